package im.getsocial.sdk.communities;

public final class LabelsQuery {
    SearchTerm searchTerm;
    boolean flag;

    SearchTerm searchTerm() {
        return searchTerm;
    }
}

package im.getsocial.sdk.communities;

public final class TagsQuery {
    SearchTerm searchTerm;
    boolean flag;
    PostActivityTarget target;

    SearchTerm searchTerm() {
        return searchTerm;
    }

    public PostActivityTarget getTarget() {
        return target;
    }
}

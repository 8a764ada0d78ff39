package im.getsocial.sdk.communities;

public final class UsersQuery {
    SearchTerm searchTerm;

    SearchTerm searchTerm() {
        return searchTerm;
    }
}

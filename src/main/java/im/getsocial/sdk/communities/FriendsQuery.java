package im.getsocial.sdk.communities;

public final class FriendsQuery {
    UserId userId;

    public UserId getUserId() {
        return userId;
    }
}

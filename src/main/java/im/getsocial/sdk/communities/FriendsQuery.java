/*
 * Holds an optional UserId, null until withUserId sets it; the setter chains.
 */
package im.getsocial.sdk.communities;

public final class FriendsQuery {
    UserId userId;

    public FriendsQuery withUserId(UserId userId) {
        this.userId = userId;
        return this;
    }

    public UserId getUserId() {
        return userId;
    }
}

package im.getsocial.sdk.communities;

import im.getsocial.sdk.GetSocial;

import java.util.Collections;

/**
 * A user's id. The current user's id is read when it is needed, from GetSocial.getCurrentUser().
 */
public final class UserId {
    private final String id;

    UserId(String id) {
        this.id = id;
    }

    public static UserId create(String id) {
        return new UserId(id);
    }

    /**
     * A null id marks the current user. It is resolved again on each asString call, so the result
     * follows sign-in changes.
     */
    public static UserId currentUser() {
        return new UserId(null);
    }

    /**
     * The id; for the current user, null while no user is signed in.
     */
    String asString() {
        if (id != null) {
            return id;
        }
        User user = GetSocial.getCurrentUser();
        return user == null ? null : user.getId();
    }

    UserIdList toUserIdList() {
        return new UserIdList(Collections.singletonList(this));
    }
}

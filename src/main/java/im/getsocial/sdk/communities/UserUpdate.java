package im.getsocial.sdk.communities;

import im.getsocial.sdk.remote.api.model.UserUpdateData;

/**
 * The outcome of a user update.
 */
public final class UserUpdate {
    final UserUpdateData data;

    /**
     * Wraps the backend data as given; only this package builds one.
     */
    UserUpdate(UserUpdateData data) {
        this.data = data;
    }
}

package im.getsocial.sdk;

import im.getsocial.sdk.communities.User;

/**
 * The SDK's entry point.
 */
public final class GetSocial {
    private static User currentUser;

    private GetSocial() {
    }

    /**
     * The signed-in user, or null before one is known.
     */
    public static User getCurrentUser() {
        return currentUser;
    }
}

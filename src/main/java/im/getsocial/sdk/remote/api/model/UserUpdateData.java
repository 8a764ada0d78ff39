package im.getsocial.sdk.remote.api.model;

/**
 * The server's answer to a user update.
 */
public final class UserUpdateData {
}

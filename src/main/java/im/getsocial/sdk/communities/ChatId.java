package im.getsocial.sdk.communities;

/**
 * A chat given by its id or by the other user of a private chat.
 */
public final class ChatId {
    String id;
    UserId userId;

    public String getId() {
        return id;
    }

    public UserId getUserId() {
        return userId;
    }
}

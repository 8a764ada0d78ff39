package im.getsocial.sdk.communities;

/**
 * A chat given by its id or by the other user of a private chat.
 */
public final class ChatId {
    String id;
    UserId userId;

    /**
     * Each factory sets exactly one of id and userId and leaves the other null. Check which is set
     * before reading.
     */
    private ChatId() {
    }

    public static ChatId create(String id) {
        final ChatId chatId = new ChatId();
        chatId.id = id;
        return chatId;
    }

    public static ChatId create(UserId userId) {
        final ChatId chatId = new ChatId();
        chatId.userId = userId;
        return chatId;
    }

    public String getId() {
        return id;
    }

    public UserId getUserId() {
        return userId;
    }
}

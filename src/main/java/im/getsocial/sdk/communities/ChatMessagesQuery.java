package im.getsocial.sdk.communities;

public final class ChatMessagesQuery {
    ChatId chatId;

    public ChatId getChatId() {
        return chatId;
    }
}

/*
 * Names the chat whose messages to read; built only through create, which stores the given ChatId.
 */
package im.getsocial.sdk.communities;

public final class ChatMessagesQuery {
    ChatId chatId;

    private ChatMessagesQuery() {
    }

    public static ChatMessagesQuery create(ChatId chatId) {
        final ChatMessagesQuery query = new ChatMessagesQuery();
        query.chatId = chatId;
        return query;
    }

    public ChatId getChatId() {
        return chatId;
    }
}

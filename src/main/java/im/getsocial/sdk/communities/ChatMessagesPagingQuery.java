package im.getsocial.sdk.communities;

/**
 * A page of a chat's messages, after the next cursor or before the previous one.
 */
public final class ChatMessagesPagingQuery {
    ChatMessagesQuery query;
    String nextMessagesCursor;
    String previousMessagesCursor;

    public ChatMessagesQuery getQuery() {
        return query;
    }

    public String getNextMessagesCursor() {
        return nextMessagesCursor;
    }

    public String getPreviousMessagesCursor() {
        return previousMessagesCursor;
    }
}

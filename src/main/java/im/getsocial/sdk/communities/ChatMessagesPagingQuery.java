/*
 * Wraps a ChatMessagesQuery with two optional cursors. Create is the only way to build one, and
 * each with-method sets one cursor and returns this for chaining.
 */
package im.getsocial.sdk.communities;

/**
 * A page of a chat's messages, after the next cursor or before the previous one.
 */
public final class ChatMessagesPagingQuery {
    ChatMessagesQuery query;
    /**
     * The two cursors are independent fields. Both may be set or both left null, and this class
     * does not choose between them; both stay null until set.
     */
    String nextMessagesCursor;
    String previousMessagesCursor;

    private ChatMessagesPagingQuery() {
    }

    public static ChatMessagesPagingQuery create(ChatMessagesQuery query) {
        final ChatMessagesPagingQuery pagingQuery = new ChatMessagesPagingQuery();
        pagingQuery.query = query;
        return pagingQuery;
    }

    public ChatMessagesPagingQuery withNextMessagesCursor(String nextMessagesCursor) {
        this.nextMessagesCursor = nextMessagesCursor;
        return this;
    }

    public ChatMessagesPagingQuery withPreviousMessagesCursor(String previousMessagesCursor) {
        this.previousMessagesCursor = previousMessagesCursor;
        return this;
    }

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

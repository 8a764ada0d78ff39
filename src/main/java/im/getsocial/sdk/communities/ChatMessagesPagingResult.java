package im.getsocial.sdk.communities;

import java.util.List;

/**
 * A page of chat messages with the cursors to the next, the previous and the latest page.
 */
public final class ChatMessagesPagingResult {
    public final List<ChatMessage> messages;
    public final String nextCursor;
    public final String previousCursor;
    public final String latestCursor;

    /**
     * All three cursors and the list are stored as given. None is checked, so any may be null.
     */
    public ChatMessagesPagingResult(List<ChatMessage> messages, String nextCursor, String previousCursor, String latestCursor) {
        this.messages = messages;
        this.nextCursor = nextCursor;
        this.previousCursor = previousCursor;
        this.latestCursor = latestCursor;
    }
}

package im.getsocial.sdk.communities;

/**
 * What a user may do in a topic or a group. An action is sent by its ordinal, which is the wire
 * value of its ActionType: REACT stands for FEED_POST_INTERACT (which also grants COMMENT) and
 * POST for FEED_POST.
 */
public enum CommunitiesAction {
    /**
     * The ordinal is what gets sent, so reordering these constants changes their meaning.
     */
    REACT,
    POST,
    COMMENT
}

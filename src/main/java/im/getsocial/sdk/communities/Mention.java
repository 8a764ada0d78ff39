package im.getsocial.sdk.communities;

/**
 * A mention in an activity's text, from start to end.
 */
public final class Mention {
    public final int start;
    public final int end;
    public final String userId;
    public final Type type;

    /**
     * Start and end are stored as given, with no check against the text or each other.
     */
    public Mention(int start, int end, String userId, Type type) {
        this.start = start;
        this.end = end;
        this.userId = userId;
        this.type = type;
    }

    public enum Type {
        APP,
        USER
    }
}

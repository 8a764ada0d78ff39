package im.getsocial.sdk.communities;

/**
 * Which activities to read by their poll. The values are the wire values (PollStatusValue).
 */
public enum PollStatus {
    /**
     * Wire values: renumbering a constant changes what is sent.
     */
    WITHOUT_POLL(0),
    WITH_POLL(1);

    private final int value;

    PollStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

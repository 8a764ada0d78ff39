/*
 * Maps 0 to WITHOUT_POLL and 1 to WITH_POLL; findByValue scans the constants and returns null for
 * any other code.
 */
package im.getsocial.sdk.internal.model;

public enum PollStatusValue {
    WITHOUT_POLL(0),
    WITH_POLL(1);

    public final int value;

    PollStatusValue(int value) {
        this.value = value;
    }

    public static PollStatusValue findByValue(int value) {
        for (PollStatusValue item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}

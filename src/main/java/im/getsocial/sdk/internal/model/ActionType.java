/*
 * Two action kinds, each with an integer code.
 */
package im.getsocial.sdk.internal.model;

public enum ActionType {
    FEED_POST_INTERACT(0),
    FEED_POST(1);

    public final int value;

    ActionType(int value) {
        this.value = value;
    }

    /**
     * Linear scan: a code of 1 gives FEED_POST, and an unknown code such as 2 gives null.
     */
    public static ActionType findByValue(int value) {
        for (ActionType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}

/*
 * Assigns entity kinds the integer codes 0 to 7. findByValue scans values() linearly and returns
 * null for any code outside that set, for example 8 or -1.
 */
package im.getsocial.sdk.internal.model;

public enum EntityTypeValue {
    HASHTAG(0),
    LABEL(1),
    GROUP(2),
    USER(3),
    TOPIC(4),
    APP(5),
    ACTIVITY(6),
    UNKNOWN(7);

    public final int value;

    EntityTypeValue(int value) {
        this.value = value;
    }

    public static EntityTypeValue findByValue(int value) {
        for (EntityTypeValue item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}

package im.getsocial.sdk.communities;

/**
 * The kind of a communities entity. The values are the wire values (EntityTypeValue).
 */
public enum CommunitiesEntityType {
    /**
     * The numbers are sent on the wire, so renumbering breaks matching with the server.
     */
    HASHTAG(0),
    LABEL(1),
    GROUP(2),
    USER(3),
    TOPIC(4),
    APP(5),
    ACTIVITY(6),
    UNKNOWN(7);

    private final int value;

    CommunitiesEntityType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Null for a value no constant has.
     */
    public static CommunitiesEntityType findByValue(int value) {
        // Scans all eight constants. Callers must handle null for an unknown value.
        for (CommunitiesEntityType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}

package im.getsocial.sdk.communities;

/**
 * A member's role in a group. The values are the wire values (RoleValue).
 */
public enum Role {
    ADMIN(0),
    MEMBER(1),
    OWNER(2);

    private final int value;

    Role(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Null for a value no constant has.
     */
    public static Role findByValue(int value) {
        // A first match wins, so the wire values must stay unique across constants.
        for (Role item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}

package im.getsocial.sdk.communities;

/**
 * A member's status in a group. The values are the wire values (MemberStatusValue; MEMBER is APPROVED).
 */
public enum MemberStatus {
    /**
     * The numbers are sent on the wire. Renumbering changes what is sent and what findByValue maps
     * server numbers to.
     */
    MEMBER(0),
    APPROVAL_PENDING(1),
    INVITATION_PENDING(2);

    private final int value;

    MemberStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Null for a value no constant has.
     */
    public static MemberStatus findByValue(int value) {
        for (MemberStatus item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}

/*
 * Maps the integer codes 0, 1 and 2 to member status constants; findByValue scans every constant
 * and returns null for any other code, such as 3.
 */
package im.getsocial.sdk.internal.model;

public enum MemberStatusValue {
    APPROVED(0),
    APPROVAL_PENDING(1),
    INVITATION_PENDING(2);

    public final int value;

    MemberStatusValue(int value) {
        this.value = value;
    }

    public static MemberStatusValue findByValue(int value) {
        for (MemberStatusValue item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}

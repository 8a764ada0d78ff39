/*
 * Maps integer codes 0, 1 and 2 to ADMIN, MEMBER and OWNER; findByValue returns null for any other
 * code.
 */
package im.getsocial.sdk.internal.model;

public enum RoleValue {
    ADMIN(0),
    MEMBER(1),
    OWNER(2);

    public final int value;

    RoleValue(int value) {
        this.value = value;
    }

    public static RoleValue findByValue(int value) {
        for (RoleValue item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}

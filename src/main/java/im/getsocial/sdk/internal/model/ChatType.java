/*
 * Lists the two chat kinds with integer codes and looks one up by its code.
 */
package im.getsocial.sdk.internal.model;

public enum ChatType {
    PRIVATE(0),
    GROUP(1);

    public final int value;

    ChatType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any code other than 0 and 1.
     */
    public static ChatType findByValue(int value) {
        for (ChatType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}

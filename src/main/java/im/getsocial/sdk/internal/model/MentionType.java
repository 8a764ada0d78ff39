/*
 * Maps integer code 0 to the single APP constant; findByValue returns null for every other code.
 */
package im.getsocial.sdk.internal.model;

public enum MentionType {
    APP(0);

    public final int value;

    MentionType(int value) {
        this.value = value;
    }

    public static MentionType findByValue(int value) {
        for (MentionType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}

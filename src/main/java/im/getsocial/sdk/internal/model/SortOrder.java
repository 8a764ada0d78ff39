package im.getsocial.sdk.internal.model;

public enum SortOrder {
    WITHOUT_POLL(0),
    WITH_POLL(1);

    public final int value;

    SortOrder(int value) {
        this.value = value;
    }

    public static SortOrder findByValue(int value) {
        for (SortOrder item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}

package im.getsocial.sdk.notifications;

/**
 * The app icon badge a sent notification sets: a value, or an increase of the current one.
 */
public final class NotificationBadge {
    Integer value;
    Integer increase;

    public Integer getValue() {
        return value;
    }

    public Integer getIncrease() {
        return increase;
    }
}

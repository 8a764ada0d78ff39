package im.getsocial.sdk.notifications;

/**
 * The app icon badge a sent notification sets: a value, or an increase of the current one.
 */
public final class NotificationBadge {
    Integer value;
    Integer increase;

    /**
     * Only the factories build one, so exactly one of value and increase is set and the other
     * stays null.
     */
    private NotificationBadge() {
    }

    public static NotificationBadge setTo(int value) {
        final NotificationBadge badge = new NotificationBadge();
        badge.value = value;
        return badge;
    }

    public static NotificationBadge increaseBy(int increase) {
        final NotificationBadge badge = new NotificationBadge();
        badge.increase = increase;
        return badge;
    }

    public Integer getValue() {
        return value;
    }

    public Integer getIncrease() {
        return increase;
    }
}

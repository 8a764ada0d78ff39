package im.getsocial.sdk.notifications;

/**
 * A button shown on a notification: its title and the id reported when it is pressed.
 */
public final class NotificationButton {
    private final String title;
    private final String id;

    private NotificationButton(String title, String id) {
        this.title = title;
        this.id = id;
    }

    /**
     * Both are stored as given, with no check; either may be null.
     */
    public static NotificationButton create(String title, String id) {
        return new NotificationButton(title, id);
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }
}

package im.getsocial.sdk.notifications;

/**
 * Receives the notifications that arrive while the app runs.
 */
public interface OnNotificationReceivedListener {
    /**
     * NotificationsComponent holds one listener; setting another replaces it.
     */
    void onNotificationReceived(Notification notification);
}

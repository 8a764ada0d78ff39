package im.getsocial.sdk.notifications.internal.components;

public class NotificationsComponent {
}

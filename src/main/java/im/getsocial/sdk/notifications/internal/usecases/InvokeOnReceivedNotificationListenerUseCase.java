/*
 * Hands a received visible push payload to the OnNotificationReceivedListener held by the
 * notifications component. When no listener is set, it logs an error and drops the payload.
 * Otherwise it posts delivery, which passes the payload's Notification to the listener.
 */
package im.getsocial.sdk.notifications.internal.usecases;

import im.getsocial.sdk.internal.core.di.Inject;
import im.getsocial.sdk.internal.core.usecase.UseCase;
import im.getsocial.sdk.notifications.OnNotificationReceivedListener;
import im.getsocial.sdk.notifications.internal.components.NotificationsComponent;
import im.getsocial.sdk.notifications.internal.payload.VisiblePayload;

public class InvokeOnReceivedNotificationListenerUseCase extends UseCase {
  @Inject NotificationsComponent notificationsComponent;

  public final void onReceive(final VisiblePayload payload) {
    // Read once, so the listener that is logged is the same one captured in the posted delivery.
    OnNotificationReceivedListener listener = notificationsComponent.getListener();
    if (listener == null) {
      logger.error("[InvokeOnReceivedNotificationListenerUseCase.onReceive]: OnNotificationReceivedListener is not set");
      return;
    }

    logger.debug("[InvokeOnReceivedNotificationListenerUseCase.onReceive]: Pass %s to %s", payload.getCategory(), listener);
    post(() -> deliver(listener, payload));
  }

  private static void deliver(final OnNotificationReceivedListener listener, final VisiblePayload payload) {
    listener.onNotificationReceived(payload.getNotification());
  }
}

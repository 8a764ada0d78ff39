package im.getsocial.sdk.notifications.internal.usecases;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.actions.ActionListener;
import im.getsocial.sdk.internal.core.di.Inject;
import im.getsocial.sdk.internal.core.di.Injector;
import im.getsocial.sdk.notifications.internal.payload.VisiblePayload;

/**
 * Handles a clicked notification: its action goes to the SDK's ActionListener.
 */
public final class NotificationClickHandler {
  @Inject ActionListener actionListener;

  public NotificationClickHandler() {
    // Injected in the constructor, so actionListener is set before handle can run.
    Injector.inject(this);
  }

  public void handle(VisiblePayload payload) {
    // VisiblePayload always builds a Notification, so only the action can be null here.
    Action action = payload.getNotification().action;
    // A notification without an action only brings the app up.
    if (action != null) {
      actionListener.handleAction(action);
    }
  }
}

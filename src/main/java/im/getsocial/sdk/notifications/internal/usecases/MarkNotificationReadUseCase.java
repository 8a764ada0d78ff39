/*
 * Marks a notification as read in two steps. It posts a local mark to the notifications component,
 * and it executes a remote mark through the API component with the current user id and the sandbox
 * flag, reporting completion or failure.
 */
package im.getsocial.sdk.notifications.internal.usecases;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.auth.session.UserSession;
import im.getsocial.sdk.internal.core.di.Inject;
import im.getsocial.sdk.internal.core.di.Named;
import im.getsocial.sdk.internal.core.di.Optional;
import im.getsocial.sdk.internal.core.usecase.UseCase;
import im.getsocial.sdk.notifications.internal.components.NotificationsComponent;

public final class MarkNotificationReadUseCase extends UseCase {
  /**
   * Boxed and optionally injected, then passed as is to the remote markRead call.
   */
  @Inject @Optional @Named("ios_sandbox") Boolean sandbox;
  @Inject UserSession session;
  @Inject NotificationsComponent notificationsComponent;

  public final void markRead(final String notificationId, final CompletionCallback completion, final FailureCallback failure) {
    // The local mark does not wait for the server, and nothing here reverses it if the remote call
    // fails.
    post(() -> markLocally(notificationId));
    execute(() -> markRemotely(notificationId), completion, failure);
  }

  private void markLocally(String id) {
    notificationsComponent.markLocally(id);
  }

  private Task markRemotely(String notificationId) {
    return component().markRead(notificationId, session.getUserId(), sandbox);
  }
}

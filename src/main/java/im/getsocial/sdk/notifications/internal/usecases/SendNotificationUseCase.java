/*
 * Sends a ServerNotification to a target. Inside the task given to execute, it checks the attached
 * media for notification use and then asks the component to send the notification, reporting
 * completion or failure through the callbacks.
 */
package im.getsocial.sdk.notifications.internal.usecases;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.core.usecase.UseCase;
import im.getsocial.sdk.internal.media.model.MediaPurpose;
import im.getsocial.sdk.internal.media.validation.MediaValidator;
import im.getsocial.sdk.notifications.SendNotificationTarget;
import im.getsocial.sdk.notifications.internal.payload.ServerNotification;

public final class SendNotificationUseCase extends UseCase {
  public final void send(final SendNotificationTarget target,
                         final ServerNotification notification,
                         final CompletionCallback completion,
                         final FailureCallback failure) {
    execute(() -> dispatch(notification, target), completion, failure);
  }

  private Task dispatch(ServerNotification serverNotification, SendNotificationTarget target) {
    // Runs first inside the executed task, ahead of building the send request.
    MediaValidator.validate(serverNotification.media, MediaPurpose.NOTIFICATION_MEDIA);
    return component().sendNotification(target, serverNotification);
  }
}

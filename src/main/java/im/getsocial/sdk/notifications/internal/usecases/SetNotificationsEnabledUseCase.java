/*
 * Turns notifications on or off by executing the component's setEnabled request with the given
 * flag and reporting completion or failure.
 */
package im.getsocial.sdk.notifications.internal.usecases;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.core.usecase.UseCase;

public final class SetNotificationsEnabledUseCase extends UseCase {
  public final void setEnabled(boolean isEnabled, CompletionCallback completion, FailureCallback failure) {
    execute(() -> updateEnabled(isEnabled), completion, failure);
  }

  private Task updateEnabled(boolean isEnabled) {
    return component().setEnabled(isEnabled);
  }
}

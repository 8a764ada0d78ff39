/*
 * Asks the component whether a notification listener is registered and hands the Boolean answer to
 * the success callback, or else calls the failure callback.
 */
package im.getsocial.sdk.notifications.internal.usecases;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.Request;
import im.getsocial.sdk.internal.core.usecase.UseCase;

public final class NotificationListenerCheckUseCase extends UseCase {

  public final void check(final Callback<Boolean> success, final FailureCallback failure) {
    executeForResult(this::hasListener, success, failure);
  }

  private Request hasListener() {
    return component().checkListener();
  }

}

/*
 * Counts the notifications that match a NotificationsQuery. executeValidated checks that the query
 * is non-null, then asks the component for the count and hands the Integer result or a failure to
 * the callbacks.
 */
package im.getsocial.sdk.notifications.internal.usecases;

import static im.getsocial.sdk.internal.validation.Validations.isNotNull;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.Request;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.core.usecase.UseCase;
import im.getsocial.sdk.internal.validation.Validations;
import im.getsocial.sdk.notifications.NotificationsQuery;

public final class GetNotificationsCountUseCase extends UseCase {

  public final void getCount(
    final NotificationsQuery query,
    final Callback<Integer> success,
    final FailureCallback failure
  ) {
    executeValidated(
      () -> validateQuery(query),
      () -> count(query),
      success, failure);
  }

  /**
   * Only a null query is rejected; its filters are not checked here.
   */
  private static Task validateQuery(NotificationsQuery query) {
    return Validations.validate(
      isNotNull(query, "NotificationsQuery")
    );
  }

  private Request count(final NotificationsQuery query) {
    return component().getCount(query);
  }
}

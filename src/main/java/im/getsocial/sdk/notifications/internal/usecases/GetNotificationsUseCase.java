/*
 * Fetches one page of notifications for a PagingQuery. executeValidated runs validateQuery first
 * and, if it passes, requests the page from the component, handing a PagingResult or a failure to
 * the callbacks.
 */
package im.getsocial.sdk.notifications.internal.usecases;

import static im.getsocial.sdk.internal.validation.Validations.isNotNull;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.internal.Request;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.core.usecase.UseCase;
import im.getsocial.sdk.internal.core.util.Checks;
import im.getsocial.sdk.internal.validation.Validations;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationsQuery;

public final class GetNotificationsUseCase extends UseCase {

  public final void getNotifications(
    final PagingQuery<NotificationsQuery> pagingQuery,
    final Callback<PagingResult<Notification>> success,
    final FailureCallback failure
  ) {
    executeValidated(
      () -> validateQuery(pagingQuery),
      () -> fetch(pagingQuery),
      success, failure);
  }

  /**
   * The null check is evaluated at once, but the limit check is passed as a lambda, so getLimit is
   * not called while the arguments are built, which matters when the query is null.
   */
  private static Task validateQuery(PagingQuery pagingQuery) {
    return Validations.validate(
      isNotNull(pagingQuery, "Query"),
      () -> checkLimit(pagingQuery)
    );
  }

  private static Task checkLimit(final PagingQuery pagingQuery) {
    // A limit of 0 or below fails, and any limit of 1 or more passes.
    return Checks.positive.check(pagingQuery.getLimit() > 0, "Limit should be greater than zero");
  }

  private Request fetch(final PagingQuery pagingQuery) {
    return component().getNotifications(pagingQuery);
  }
}

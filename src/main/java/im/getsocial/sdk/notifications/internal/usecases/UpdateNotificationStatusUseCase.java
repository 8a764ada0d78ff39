/*
 * Updates the status of a list of notifications in three places: the status cache when the status
 * counts as read, local storage when the component has one, and the server through the component's
 * updateStatus request. The cache and storage updates do not wait for the server's result.
 */
package im.getsocial.sdk.notifications.internal.usecases;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.core.di.Inject;
import im.getsocial.sdk.internal.core.di.Injector;
import im.getsocial.sdk.internal.core.usecase.UseCase;
import im.getsocial.sdk.notifications.internal.NotificationStorage;
import im.getsocial.sdk.notifications.internal.cache.NotificationStatusCache;
import im.getsocial.sdk.notifications.internal.components.NotificationsComponent;

import java.util.Arrays;
import java.util.List;

public final class UpdateNotificationStatusUseCase extends UseCase {
  @Inject NotificationsComponent notificationsComponent;
  @Inject NotificationStatusCache statusCache;

  public UpdateNotificationStatusUseCase() {
    // Injects its own fields on construction, so the component and cache are set before
    // updateStatus runs.
    Injector.inject(this);
  }

  public final void updateStatus(final List<String> ids, final String status, final CompletionCallback completion, final FailureCallback failure) {
    // Only "consumed" and "ignored" count as read and are added to the status cache; any other
    // status skips it.
    List<String> readStatuses = Arrays.asList("consumed", "ignored");
    if (readStatuses.contains(status)) {
      statusCache.add(ids);
    }

    NotificationStorage storage = notificationsComponent.storage();
    // Storage may be absent, and then only the cache and the server are updated.
    if (storage != null) {
      post(() -> updateStorage(storage, ids, status));
    }

    execute(() -> updateRemote(ids, status), completion, failure);
  }

  private static void updateStorage(NotificationStorage storage, List ids, String status) {
    storage.updateStatus(ids, status);
  }

  private Task updateRemote(List ids, String status) {
    return component().updateStatus(ids, status);
  }
}

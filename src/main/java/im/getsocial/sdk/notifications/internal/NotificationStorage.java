/*
 * Remembers the last status set for each notification id in a concurrent map; unknown ids read as
 * null, and a null id or status throws.
 */
package im.getsocial.sdk.notifications.internal;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The statuses of notifications on this device, by id.
 */
public final class NotificationStorage {
  private final Map<String, String> statuses = new ConcurrentHashMap<>();

  public void updateStatus(List<String> ids, String status) {
    for (String id : ids) {
      statuses.put(id, status);
    }
  }

  public String getStatus(String id) {
    return statuses.get(id);
  }
}

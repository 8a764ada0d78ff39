package im.getsocial.sdk.notifications.internal.cache;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ids of the notifications consumed or ignored on this device.
 */
public final class NotificationStatusCache {
  private final Set<String> ids = ConcurrentHashMap.newKeySet();

  /**
   * Each id is kept once, and nothing here removes any. A null id throws NullPointerException.
   */
  public void add(List<String> ids) {
    this.ids.addAll(ids);
  }

  public boolean contains(String id) {
    return ids.contains(id);
  }
}

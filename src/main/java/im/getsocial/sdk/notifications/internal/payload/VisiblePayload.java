/*
 * Parses a visible push payload into its category, an attribution map and a Notification holding
 * the id and the action. Missing keys give a null category and id, an empty attribution map and no
 * action; NotificationPayloadReader casts to this type when isSilent returns false.
 */
package im.getsocial.sdk.notifications.internal.payload;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.notifications.Notification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * A payload that shows a notification:
 * {"id": ..., "category": ..., "attribution": {...}, "action": {"type": ..., "data": {...}}}.
 * The attribution is tracked when the notification is clicked.
 */
public final class VisiblePayload extends PushPayload {
  private final String category;
  private final Map<String, String> attribution;
  private final Notification notification;

  /**
   * Example: {"id":"n1","action":{"type":"open_url","data":{"$url":"u"}}} gives id n1, an open_url
   * action with data {$url=u}, a null category and an empty attribution map.
   */
  VisiblePayload(JSONObject json) {
    category = json.optString("category", null);
    attribution = toMap(json.optJSONObject("attribution"));
    JSONObject action = json.optJSONObject("action");
    notification = new Notification(json.optString("id", null), new ArrayList<>(), null, null, null, null, null,
      action == null ? null : Action.create(action.optString("type", null), toMap(action.optJSONObject("data"))),
      null, null, null);
  }

  @Override
  public final boolean isSilent() {
    return false;
  }

  public String getCategory() {
    return category;
  }

  public Map<String, String> getAttribution() {
    return attribution;
  }

  public Notification getNotification() {
    return notification;
  }

  /**
   * Flattens one level: each value becomes its string form, so a number 5 comes out as "5"; a null
   * object gives an empty map.
   */
  private static Map<String, String> toMap(JSONObject json) {
    Map<String, String> map = new HashMap<>();
    if (json != null) {
      Iterator<String> it = json.keys();
      while (it.hasNext()) {
        String key = it.next();
        map.put(key, json.optString(key));
      }
    }
    return map;
  }
}

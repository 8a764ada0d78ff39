/*
 * Parses a push payload JSON string into a silent or a visible payload, chosen by the numeric "s"
 * field. parse treats the whole string as the payload. parseAttribution first searches the nested
 * objects for a "gs_data" entry and parses that. JSON errors escape unchecked through
 * @SneakyThrows.
 */
package im.getsocial.sdk.notifications.internal.payload;

import im.getsocial.sdk.internal.metadata.logging.Logger;
import im.getsocial.sdk.internal.metadata.logging.LogFactory;

import java.util.Iterator;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PushPayload {
  private static final Logger logger = LogFactory.getLogger(PushPayload.class);

  public abstract boolean isSilent();

  @SneakyThrows
  public static PushPayload parse(String payload) {
    return parseJson(new JSONObject(payload));
  }

  @SneakyThrows
  public static PushPayload parseAttribution(String payload) {
    JSONObject root = new JSONObject(payload);
    JSONObject json = findGsData(root);
    // A payload with no gs_data object anywhere fails here instead of returning null.
    if (json == null) throw new JSONException("Failed to find gsdata key");
    return parseJson(json);
  }

  private static PushPayload parseJson(JSONObject json) {
    // Pretty-printing with an indent of 2 can throw JSONException, so the fallback logs the
    // compact form.
    try {
      logger.error("Trying to parse: " + json.toString(2));
    } catch (JSONException e) {
      logger.error("Failed to parse: " + json.toString());
    }
    // A missing "s" defaults to 0, so only a present, non-zero value marks the payload silent.
    boolean isSilent = json.optLong("s", 0) != 0;
    if (isSilent) {
      return new SilentPayload();
    } else {
      return new VisiblePayload(json);
    }
  }

  // Searches nested objects depth-first for the "gs_data" entry.
  private static JSONObject findGsData(JSONObject node) {
    if (node.has("gs_data")) {
      // If gs_data is not an object this returns null for this node, and the parent goes on
      // searching its remaining keys.
      return node.optJSONObject("gs_data");
    } else {
      Iterator<String> it = node.keys();
      while (it.hasNext()) {
        String key = it.next();
        JSONObject json = node.optJSONObject(key);
        if (json != null) {
          JSONObject result = findGsData(json);
          if (result != null) return result;
        }
      }
    }
    return null;
  }
}

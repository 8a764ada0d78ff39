package im.getsocial.sdk.internal.metadata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds a key's value in the SDK's JSON config by walking the key's parents from the top.
 */
public final class MetaDataReader {
    private final JSONObject config;

    public MetaDataReader(String json) {
        try {
            config = new JSONObject(json);
        } catch (JSONException e) {
            // Rethrown unchecked, so constructing a reader needs no catch. The JSON error is kept
            // as the cause.
            throw new IllegalArgumentException("Invalid SDK config", e);
        }
    }

    /**
     * The value as a string, or null when the key or one of its parents is missing.
     */
    public String get(MetaDataKey key) {
        JSONObject node = config;
        for (MetaDataKey parent : key.getParents()) {
            // A parent that is missing or is not an object both end the walk with null.
            node = node.optJSONObject(parent.getName());
            if (node == null) {
                return null;
            }
        }
        // Numbers and booleans come back as text, so 5 gives "5".
        return node.has(key.getName()) ? node.optString(key.getName()) : null;
    }
}

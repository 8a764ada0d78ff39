/*
 * Holds a user's id, display name, avatar URL, property map and identity map as public final
 * fields. The maps are kept by reference, so whoever passed them can still change their contents.
 */
package im.getsocial.sdk.communities;

import java.util.Map;

/**
 * A user as others see it.
 */
public class User {
    public final String id;
    public final String displayName;
    public final String avatarUrl;
    public final Map<String, String> properties;
    public final Map<String, String> identities;

    public User(String id, String displayName, String avatarUrl, Map<String, String> properties, Map<String, String> identities) {
        this.id = id;
        this.displayName = displayName;
        this.avatarUrl = avatarUrl;
        this.properties = properties;
        this.identities = identities;
    }

    public String getId() {
        return id;
    }
}

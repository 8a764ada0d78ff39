/*
 * Immutable description of an entity: its type, id, default flag, follower count, name, url and a
 * map of per-action permissions.
 */
package im.getsocial.sdk.communities;

import java.util.Map;

/**
 * The entity an activity is posted in.
 */
public final class CommunitiesEntity {
    public final CommunitiesEntityType type;
    public final String id;
    public final boolean isDefault;
    public final int followersCount;
    public final String name;
    public final String url;
    /**
     * Keyed by CommunitiesAction and stored as passed; this class does not interpret actions that
     * are missing from the map.
     */
    public final Map<CommunitiesAction, Boolean> permissions;

    public CommunitiesEntity(CommunitiesEntityType type, String id, boolean isDefault, int followersCount, String name, String url,
                             Map<CommunitiesAction, Boolean> permissions) {
        this.type = type;
        this.id = id;
        this.isDefault = isDefault;
        this.followersCount = followersCount;
        this.name = name;
        this.url = url;
        this.permissions = permissions;
    }

    /**
     * GetType and getId return the same values as the public fields type and id.
     */
    public CommunitiesEntityType getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}

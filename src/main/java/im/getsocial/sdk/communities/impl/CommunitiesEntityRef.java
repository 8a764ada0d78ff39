package im.getsocial.sdk.communities.impl;

import im.getsocial.sdk.communities.CommunitiesEntityType;

import java.util.Collections;
import java.util.List;

/**
 * One or more entities of one type, given by id.
 */
public final class CommunitiesEntityRef {
    private final CommunitiesEntityType type;
    private final List<String> ids;

    public CommunitiesEntityRef(CommunitiesEntityType type, List<String> ids) {
        this.type = type;
        this.ids = ids;
    }

    /**
     * One entity of the given type.
     */
    public static CommunitiesEntityRef entity(CommunitiesEntityType type, String id) {
        // singletonList gives an unmodifiable list of exactly one id, even when that id is null.
        return new CommunitiesEntityRef(type, Collections.singletonList(id));
    }

    public static CommunitiesEntityRef activity(String activityId) {
        return entity(CommunitiesEntityType.ACTIVITY, activityId);
    }

    public CommunitiesEntityType getType() {
        return type;
    }

    public List<String> getIds() {
        return ids;
    }

    /**
     * The first id, or null when there is none.
     */
    public String getId() {
        // A null list and an empty list both give null. A list whose first id is null gives null
        // as well.
        return ids == null || ids.isEmpty() ? null : ids.get(0);
    }
}

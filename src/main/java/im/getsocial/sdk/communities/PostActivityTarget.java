/*
 * Wraps one entity reference naming where an activity is posted; forEntity builds it from a type
 * and a single id.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.communities.impl.CommunitiesEntityRef;

/**
 * Where an activity is posted.
 */
public final class PostActivityTarget {
    /**
     * Package-private, so only code in this package reads the reference.
     */
    CommunitiesEntityRef ids;

    PostActivityTarget(CommunitiesEntityRef ids) {
        this.ids = ids;
    }

    public static PostActivityTarget forEntity(CommunitiesEntityType type, String id) {
        return new PostActivityTarget(CommunitiesEntityRef.entity(type, id));
    }
}

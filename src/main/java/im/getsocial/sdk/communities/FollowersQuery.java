/*
 * Names one entity by type and id; forEntity is the only way to build it, through
 * CommunitiesEntityRef.entity.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.communities.impl.CommunitiesEntityRef;

public final class FollowersQuery {
    CommunitiesEntityRef ids;

    private FollowersQuery() {
    }

    public static FollowersQuery forEntity(CommunitiesEntityType type, String id) {
        final FollowersQuery query = new FollowersQuery();
        query.ids = CommunitiesEntityRef.entity(type, id);
        return query;
    }
}

package im.getsocial.sdk.communities;

import im.getsocial.sdk.communities.impl.CommunitiesEntityRef;

import java.util.Collections;

public final class FollowersQuery {
    CommunitiesEntityRef ids;

    private FollowersQuery() {
    }

    public static FollowersQuery forEntity(CommunitiesEntityType type, String id) {
        final FollowersQuery query = new FollowersQuery();
        query.ids = new CommunitiesEntityRef(type, Collections.singletonList(id));
        return query;
    }
}

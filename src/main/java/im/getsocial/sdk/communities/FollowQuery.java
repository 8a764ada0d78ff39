/*
 * Names several entities of one type, given as a list of ids; built only through forEntities.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.communities.impl.CommunitiesEntityRef;

import java.util.List;

public final class FollowQuery {
    CommunitiesEntityRef ids;

    private FollowQuery() {
    }

    public static FollowQuery forEntities(CommunitiesEntityType type, List<String> ids) {
        final FollowQuery query = new FollowQuery();
        query.ids = new CommunitiesEntityRef(type, ids);
        return query;
    }
}

package im.getsocial.sdk.communities;

import im.getsocial.sdk.communities.impl.CommunitiesEntityRef;

public final class FollowQuery {
    CommunitiesEntityRef ids;
}

package im.getsocial.sdk.communities;

import im.getsocial.sdk.communities.impl.CommunitiesEntityRef;

public final class ReactionsQuery {
    CommunitiesEntityRef ids;
    String reaction;

    public String getReaction() {
        return reaction;
    }
}

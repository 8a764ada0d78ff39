package im.getsocial.sdk.communities;

import im.getsocial.sdk.communities.impl.CommunitiesEntityRef;

public final class AnnouncementsQuery {
    CommunitiesEntityRef ids;
    PollStatus pollStatus;

    AnnouncementsQuery(CommunitiesEntityRef ids) {
        this.ids = ids;
    }

    public AnnouncementsQuery withPollStatus(PollStatus pollStatus) {
        this.pollStatus = pollStatus;
        return this;
    }
}

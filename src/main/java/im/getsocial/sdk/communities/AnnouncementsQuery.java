package im.getsocial.sdk.communities;

import im.getsocial.sdk.communities.impl.CommunitiesEntityRef;

/**
 * Query for the announcements of one entity. ForEntity builds the entity reference, and
 * withPollStatus optionally narrows the query and returns this for chaining.
 */
public final class AnnouncementsQuery {
    CommunitiesEntityRef ids;
    PollStatus pollStatus;

    /**
     * Package-private, so outside code builds instances through forEntity.
     */
    AnnouncementsQuery(CommunitiesEntityRef ids) {
        this.ids = ids;
    }

    public static AnnouncementsQuery forEntity(CommunitiesEntityType type, String id) {
        return new AnnouncementsQuery(CommunitiesEntityRef.entity(type, id));
    }

    public AnnouncementsQuery withPollStatus(PollStatus pollStatus) {
        this.pollStatus = pollStatus;
        return this;
    }
}

/*
 * Selects the reactions on one activity, optionally narrowed to a single reaction value.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.communities.impl.CommunitiesEntityRef;

public final class ReactionsQuery {
    CommunitiesEntityRef ids;
    String reaction;

    private ReactionsQuery() {
    }

    /**
     * With the constructor private, this is the only public way to build a query; it sets ids to
     * exactly one activity.
     */
    public static ReactionsQuery forActivity(String activityId) {
        final ReactionsQuery query = new ReactionsQuery();
        query.ids = CommunitiesEntityRef.activity(activityId);
        return query;
    }

    /**
     * Replaces any earlier filter and returns the same instance.
     */
    public ReactionsQuery filterByReaction(String reaction) {
        this.reaction = reaction;
        return this;
    }

    public String getReaction() {
        return reaction;
    }
}

package im.getsocial.sdk.communities;

import im.getsocial.sdk.communities.impl.CommunitiesEntityRef;
import im.getsocial.sdk.json.serializer.Key;

/**
 * Query for the votes on one activity's poll. It can be narrowed to a single option.
 */
public class VotesQuery {
    @Key("pollOptionId")
    private String pollOptionId;

    /**
     * Package-private so that CommunityQueryMapper.entityRef can read it.
     */
    @Key("ids")
    CommunitiesEntityRef ids;

    /**
     * Leaves ids null. Only forActivity sets it.
     */
    VotesQuery() {
    }

    private VotesQuery(CommunitiesEntityRef entityRef) {
        this.ids = entityRef;
    }

    /**
     * Creates query that allows to filter votes by activity id.
     *
     * @param activityId ID of activity for which the votes can be returned.
     * @return instance of {@link VotesQuery} which allows to filter votes by activityId
     */
    public static VotesQuery forActivity(String activityId) {
        return new VotesQuery(CommunitiesEntityRef.activity(activityId));
    }

    /**
     * Filters users who voted for a certain option.
     *
     * @param pollOptionId ID of poll option for which the votes can be returned
     * @return {@link VotesQuery} instance that filters votes by a poll option id
     */
    public VotesQuery filterByPollOptionId(String pollOptionId) {
        // Changes this instance and returns it. A second call replaces the earlier option id.
        this.pollOptionId = pollOptionId;
        return this;
    }

    public String getPollOptionId() {
        return pollOptionId;
    }
}

package im.getsocial.sdk.communities;

import java.util.Map;

/**
 * A user suggested as a friend, with the number of friends in common.
 */
public final class SuggestedFriend extends User {
    public final int mutualFriendsCount;

    /**
     * Passes the user fields to User unchanged and adds the mutual friends count as given.
     */
    public SuggestedFriend(String id, String displayName, String avatarUrl, Map<String, String> properties, Map<String, String> identities,
                           int mutualFriendsCount) {
        super(id, displayName, avatarUrl, properties, identities);
        this.mutualFriendsCount = mutualFriendsCount;
    }
}

/*
 * Pairs a user with the set of votes they cast, both stored as given.
 */
package im.getsocial.sdk.communities;

import java.util.Set;

public final class UserVotes {
    public final User user;
    public final Set<String> votes;

    public UserVotes(User user, Set<String> votes) {
        this.user = user;
        this.votes = votes;
    }
}

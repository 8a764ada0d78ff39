/*
 * Pairs a user with the set of reactions that user gave, both stored as given.
 */
package im.getsocial.sdk.communities;

import java.util.Set;

public final class UserReactions {
    public final User user;
    public final Set<String> reactions;

    public UserReactions(User user, Set<String> reactions) {
        this.user = user;
        this.reactions = reactions;
    }
}

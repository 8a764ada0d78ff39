/*
 * A User extended with a verified flag and a Membership. The five user fields go to the User
 * constructor first, then the two extra fields are set.
 */
package im.getsocial.sdk.communities;

import java.util.Map;

/**
 * A user with the membership in a group.
 */
public final class GroupMember extends User {
    public final boolean isVerified;
    public final Membership membership;

    public GroupMember(String id, String displayName, String avatarUrl, Map<String, String> properties, Map<String, String> identities,
                       boolean isVerified, Membership membership) {
        super(id, displayName, avatarUrl, properties, identities);
        this.isVerified = isVerified;
        this.membership = membership;
    }
}

/*
 * Built by create with a fixed group and user list, then given an optional status and role by
 * chaining. The two with-methods mutate and return the same instance.
 */
package im.getsocial.sdk.communities;

/**
 * Sets the status and role of users in a group.
 */
public final class UpdateGroupMembersQuery {
    /**
     * Final, so the group and users cannot change after create; only status and role can be set
     * later.
     */
    final String groupId;
    final UserIdList users;
    MemberStatus status;
    /**
     * Null until withRole is called, and the same holds for status until withMemberStatus.
     */
    Role role;
    String invitationToken;

    private UpdateGroupMembersQuery(String groupId, UserIdList users) {
        this.groupId = groupId;
        this.users = users;
    }

    public static UpdateGroupMembersQuery create(String groupId, UserIdList users) {
        return new UpdateGroupMembersQuery(groupId, users);
    }

    public UpdateGroupMembersQuery withMemberStatus(MemberStatus status) {
        this.status = status;
        return this;
    }

    public UpdateGroupMembersQuery withRole(Role role) {
        this.role = role;
        return this;
    }

    public String getGroupId() {
        return groupId;
    }

    public UserIdList getUsers() {
        return users;
    }

    public MemberStatus getStatus() {
        return status;
    }

    public Role getRole() {
        return role;
    }
}

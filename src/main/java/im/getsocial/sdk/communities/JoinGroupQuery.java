package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/**
 * Query to join a group.
 */
public class JoinGroupQuery {
    @Key("internalQuery")
    UpdateGroupMembersQuery internalQuery;

    private JoinGroupQuery() {
    }

    public JoinGroupQuery(String groupId) {
        // Always targets the current user. It asks for APPROVAL_PENDING status with the MEMBER
        // role.
        internalQuery = UpdateGroupMembersQuery.create(groupId, UserId.currentUser().toUserIdList());
        internalQuery.withMemberStatus(MemberStatus.APPROVAL_PENDING);
        internalQuery.withRole(Role.MEMBER);
    }

    /**
     * Sets the invitation token used to join the group.
     *
     * @param invitationToken Token to be able to join a private group.
     * @return instance of JoinGroupQuery that carries the invitation token
     */
    public JoinGroupQuery withInvitationToken(String invitationToken) {
        // Stored on the wrapped query, which is the object CommunityQueryMapper.joinQuery returns,
        // so the token is sent with the join. A later call overwrites it.
        internalQuery.invitationToken = invitationToken;
        return this;
    }

    /**
     * Returns id of a group in this query.
     *
     * @return String representing an id of the group.
     */
    public String getGroupId() {
        return internalQuery.getGroupId();
    }

    /**
     * Returns the invitation token of this query.
     *
     * @return String representing an invitation token.
     */
    public String getInvitationToken() {
        return internalQuery.invitationToken;
    }
}

/*
 * Public wrapper around an UpdateGroupMembersQuery. Create builds the inner query from the group
 * id and users, and each with-method forwards to it and returns this wrapper.
 */
package im.getsocial.sdk.communities;

public final class AddGroupMembersQuery {
    /**
     * Set in create, the only way to obtain an instance, before any with-method can run.
     */
    UpdateGroupMembersQuery internalQuery;

    private AddGroupMembersQuery() {
    }

    public static AddGroupMembersQuery create(String groupId, UserIdList users) {
        final AddGroupMembersQuery query = new AddGroupMembersQuery();
        query.internalQuery = UpdateGroupMembersQuery.create(groupId, users);
        return query;
    }

    public AddGroupMembersQuery withMemberStatus(MemberStatus status) {
        internalQuery.withMemberStatus(status);
        return this;
    }

    public AddGroupMembersQuery withRole(Role role) {
        internalQuery.withRole(role);
        return this;
    }
}

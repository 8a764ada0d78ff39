/*
 * Names a group and the users to remove from it, both fixed by create. The private constructor
 * leaves create as the only public way to build one.
 */
package im.getsocial.sdk.communities;

public final class RemoveGroupMembersQuery {
    String groupId;
    UserIdList users;

    private RemoveGroupMembersQuery() {
    }

    public static RemoveGroupMembersQuery create(String groupId, UserIdList users) {
        final RemoveGroupMembersQuery query = new RemoveGroupMembersQuery();
        query.groupId = groupId;
        query.users = users;
        return query;
    }

    public String getGroupId() {
        return groupId;
    }

    public UserIdList getUsers() {
        return users;
    }
}

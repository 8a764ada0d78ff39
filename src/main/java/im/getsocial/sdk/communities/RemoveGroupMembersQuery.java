package im.getsocial.sdk.communities;

public final class RemoveGroupMembersQuery {
    String groupId;
    UserIdList users;

    public String getGroupId() {
        return groupId;
    }

    public UserIdList getUsers() {
        return users;
    }
}

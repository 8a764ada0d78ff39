package im.getsocial.sdk.communities;

public final class MembersQuery {
    String groupId;
    MemberStatus status;
    Role role;

    public String getGroupId() {
        return groupId;
    }

    public MemberStatus getStatus() {
        return status;
    }

    public Role getRole() {
        return role;
    }
}

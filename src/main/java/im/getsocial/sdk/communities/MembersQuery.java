/*
 * Builds a filter for listing a group's members. create fixes the group id, and the two
 * with-methods set an optional status and role on the same instance and return it for chaining.
 * Fields left unset stay null.
 */
package im.getsocial.sdk.communities;

public final class MembersQuery {
    String groupId;
    MemberStatus status;
    Role role;

    private MembersQuery() {
    }

    public static MembersQuery create(String groupId) {
        final MembersQuery query = new MembersQuery();
        query.groupId = groupId;
        return query;
    }

    public MembersQuery withMemberStatus(MemberStatus status) {
        this.status = status;
        return this;
    }

    public MembersQuery withRole(Role role) {
        this.role = role;
        return this;
    }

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

package im.getsocial.sdk.communities;

public final class AddGroupMembersQuery {
    UpdateGroupMembersQuery internalQuery;
}

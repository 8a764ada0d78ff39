/*
 * Pairs a target entity with paging parameters. It has no methods.
 */
package im.getsocial.sdk.internal.model;

public final class FollowersQueryData {
    public CommunitiesEntityData target;
    public PagingParams paging;
}

/*
 * Groups a user id with paging parameters, without any methods.
 */
package im.getsocial.sdk.internal.model;

public final class FriendsQueryData {
    public String userId;
    public PagingParams paging;
}

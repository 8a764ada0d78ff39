/*
 * Lists the backend calls, one method each, and each returns its decoded result directly. There
 * are two calling styles: some methods take the session id as a separate first argument, and
 * others take a single request struct. AddFriendsRequest, for instance, carries its session id as
 * field 1. Response types such as ActivitiesV2Response are the structs whose read methods decode
 * the reply.
 */
package im.getsocial.sdk.internal.model;

import java.util.List;
import java.util.Map;

/**
 * The backend's remote methods, one per RPC. Failures are not declared: a ServerError from the
 * backend, a ProtocolException or an I/O failure reaches the caller as thrown.
 */
public interface ApiService {
    FetchResponse authenticateSdk(FetchRequest request);

    ListResponse authenticateSdkAllInOne(ListRequest request);

    /**
     * Returns a boxed Boolean rather than a struct, as several calls below do, such as setReferrer
     * and trackLatency.
     */
    Boolean updateSession(String sessionId, CommonProperties request);

    /**
     * The request type is ActionResponse, whose write emits only the stop marker, so no user
     * fields travel in this body.
     */
    ActionResponse updateUser(String sessionId, ActionResponse request);

    /**
     * ActionParams has no fields, so the body is an empty struct; the same holds for
     * removeIdentity and getPrivateUserByIdentity.
     */
    ActionResponse addIdentity(String sessionId, ActionParams request);

    ActionResponse removeIdentity(String sessionId, ActionParams request);

    ActionResponse getPrivateUserByIdentity(String sessionId, ActionParams request);

    ItemResult getUsers(ItemQuery request);

    GetUsersByIdResponse getUsersById(GetUsersByIdRequest request);

    /**
     * The session id goes inside AddFriendsRequest; the reply's friendsCount is boxed and is null
     * when the reply omits it.
     */
    AddFriendsResponse addFriends(AddFriendsRequest request);

    PresenceResult removeFriends(PresenceRequest request);

    Integer setFriends(String sessionId, List<String> friendIds);

    Integer setFriendsByIdentity(String sessionId, String provider, List<String> providerIds);

    /**
     * AreFriendsRequest writes no fields, and the reply maps each string key to a Boolean.
     */
    AreFriendsResponse areFriends(AreFriendsRequest request);

    FriendsV2Result getFriendsV2(FriendsV2Params request);

    TokenResult getSuggestedFriendsV2(TokenRequest request);

    DeleteResponse getTopics(DeleteRequest request);

    ResolveResult getTopic(ResolveRequest request);

    FollowEntitiesResponse followEntities(FollowEntitiesParams request);

    CounterResult unfollowEntities(CounterRequest request);

    GetEntityFollowersResponse getEntityFollowers(GetEntityFollowersParams request);

    IsFollowingResponse isFollowing(IsFollowingRequest request);

    LeaderboardResult getLabels(LeaderboardRequest request);

    FriendResult getHashtags(FriendRequest request);

    CreateGroupResponse createGroup(CreateGroupRequest request);

    UpdateGroupResponse updateGroup(UpdateGroupRequest request);

    DeleteGroupsResponse deleteGroups(DeleteGroupsRequest request);

    AvatarResult getGroups(AvatarRequest request);

    EventResult getGroup(EventRequest request);

    UpdateGroupMembersResponse updateGroupMembers(UpdateGroupMembersRequest request);

    ProfileResult removeGroupMembers(ProfileRequest request);

    /**
     * AreGroupMembersRequest writes no fields, and the reply maps string keys to MembershipData
     * structs.
     */
    AreGroupMembersResponse areGroupMembers(AreGroupMembersRequest request);

    GroupMembersResponse getGroupMembers(GroupMembersParams params);

    ChatsResponse getChats(ChatsParams params);

    ChannelResult getChat(ChannelRequest params);

    ChatMessagesResponse getChatMessages(ChatMessagesParams params);

    SendChatMessageResponse sendChatMessage(SendChatMessageParams params);

    InviteUrlResponse createInviteUrl(String sessionId, InviteUrlParams params);

    ProcessAppOpenResponse processAppOpen(String sessionId, ProcessAppOpenParams body);

    List<ReferrerUser> getReferredUsersV2(String sessionId, String event, Integer limit, Integer offset);

    List<ReferrerUser> getReferrerUsers(String sessionId, String event, Integer limit, Integer offset);

    Boolean setReferrer(String sessionId, String referrerId, String event, Map<String, String> customData);

    /**
     * The events go as a list of AnalyticsEvent structs, each a name with string properties.
     */
    Boolean trackAnalyticsEvents(String sessionId, CommonProperties commonProperties, List<AnalyticsEvent> events);

    Boolean registerPushTarget(String sessionId, PushTargetData pushTarget);

    Boolean setPushNotificationsEnabled(String sessionId, Boolean status);

    Boolean isPushNotificationsEnabled(String sessionId);

    SendNotificationResponse sendNotification(SendNotificationParams sendNotificationParams);

    Boolean setNotificationsStatus(String sessionId, SetNotificationsStatusParams setNotificationsStatusParams);

    NotificationsResponse getNotifications(GetNotificationsParams params);

    CreatePromoCodeResponse createPromoCode(CreatePromoCodeParams createPromoCodeParams);

    PromoCodeV2Response getPromoCodeV2(PromoCodeV2Params params);

    ClaimPromoCodeV2Response claimPromoCodeV2(ClaimPromoCodeV2Params params);

    ActionResponse getPrivateUser(String sessionId, String userId);

    /**
     * ActivitiesV2Params carries a cursor and paging, and the reply carries nextCursor alongside
     * the activities.
     */
    ActivitiesV2Response getActivitiesV2(ActivitiesV2Params activitiesV2Params);

    /**
     * ActivityByIdParams writes no fields, so this request's body is an empty struct; the reply
     * holds one activity.
     */
    ActivityByIdResponse getActivityByID(ActivityByIdParams getActivityByIdParams);

    GetAnnouncementsResponse getAnnouncements(GetAnnouncementsRequest request);

    CreateActivityResponse createActivity(CreateActivityRequest request);

    UpdateActivityResponse updateActivity(UpdateActivityRequest request);

    DeleteActivitiesResponse deleteActivities(DeleteActivitiesRequest request);

    GetReactionsResponse getReactions(GetReactionsRequest request);

    GetVotesResponse getVotes(GetVotesRequest request);

    CreateReactionResponse createReaction(CreateReactionRequest request);

    CreateVoteResponse createVote(CreateVoteRequest request);

    DeleteReactionResponse deleteReaction(DeleteReactionRequest request);

    DeleteVoteResponse deleteVote(DeleteVoteRequest request);

    CreateBookmarkResponse createBookmark(CreateBookmarkRequest request);

    DeleteBookmarkResponse deleteBookmark(DeleteBookmarkRequest request);

    ReportEntityResponse reportEntityV2(ReportEntityRequest request);

    /**
     * The receipt and signature are raw byte arrays, and the two flags are boxed Booleans.
     */
    ValidateIapResponse validateIAP(String sessionId, byte[] receipt, byte[] signature, String checkpoint, Boolean isSubscription, Boolean validateOnline);

    Boolean trackLatency(LatencyParams params);
}

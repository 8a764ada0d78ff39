package im.getsocial.sdk.internal.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import im.getsocial.sdk.internal.core.rpc.ProtocolException;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.stubs.backend.BackendStandIn;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.transport.TIOStreamTransport;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Every ApiService call through a real ApiClient over HTTP, answered by the backend stand-in.
 */
public class ApiClientTest {
    /**
     * Shared by all tests in the class. It is created once before them and closed once after them.
     */
    private static BackendStandIn backend;
    private static ApiClient client;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendStandIn.start();
        client = new ApiClient(new ProtoReader(backend.url()));
    }

    @AfterClass
    public static void stopBackend() {
        // Runs after all tests and releases what start() opened.
        backend.close();
    }

    @Test
    public void everyCallReturnsWhatTheBackendComputedFromIt() {
        final Set<String> called = new TreeSet<>();
        // The dynamic proxy forwards each ApiService call to the real client by reflection. It
        // records the method name before invoking, so a call that throws is still counted.
        final ApiService api = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class<?>[] {ApiService.class}, (proxy, method, args) -> {
                    called.add(method.getName());
                    try {
                        return method.invoke(client, args);
                    } catch (InvocationTargetException e) {
                        // Rethrowing the cause hands the caller the client's own exception instead
                        // of the reflection wrapper.
                        throw e.getCause();
                    }
                });
        final List<String> ab = Arrays.asList("a", "b");

        // auth and users
        final FetchRequest fetch = new FetchRequest();
        fetch.appId = "app";
        final FetchResponse auth = api.authenticateSdk(fetch);
        assertEquals("session-app", auth.sessionId);
        assertEquals("user-app", auth.user.id);
        final String s = auth.sessionId;
        assertNotNull(api.authenticateSdkAllInOne(new ListRequest()));
        assertTrue(api.updateSession(s, new CommonProperties()));
        assertNotNull(api.updateUser(s, new ActionResponse()));
        assertNotNull(api.addIdentity(s, new ActionParams()));
        assertNotNull(api.removeIdentity(s, new ActionParams()));
        assertNotNull(api.getPrivateUserByIdentity(s, new ActionParams()));
        assertNotNull(api.getPrivateUser(s, "user-app"));
        assertNotNull(api.getUsers(new ItemQuery()));
        assertNotNull(api.getUsersById(new GetUsersByIdRequest()));

        // friends, follows, topics, labels, tags, referrals
        assertEquals(Integer.valueOf(3), api.setFriendsByIdentity(s, "facebook", Arrays.asList("x", "y", "z")));
        // The count of ids applied comes back: three identities above give 3, and the two ids in
        // ab give 2.
        assertEquals(Integer.valueOf(2), api.setFriends(s, ab));
        // The expected map matches the ids just passed to setFriends, so this check depends on
        // that call coming first.
        assertEquals(Map.of("a", true, "b", true), api.areFriends(new AreFriendsRequest()).result);
        final TokenResult suggested = api.getSuggestedFriendsV2(new TokenRequest());
        assertEquals("b", suggested.friends.get(1).user.id);
        assertNotNull(api.addFriends(new AddFriendsRequest()));
        assertNotNull(api.removeFriends(new PresenceRequest()));
        assertNotNull(api.getFriendsV2(new FriendsV2Params()));
        final CounterRequest unfollow = new CounterRequest();
        unfollow.ids = new HashSet<>(ab);
        assertNotNull(api.unfollowEntities(unfollow));
        // After unfollowEntities with a and b, both are expected to read back false.
        assertEquals(Map.of("a", false, "b", false), api.isFollowing(new IsFollowingRequest()).result);
        assertNotNull(api.followEntities(new FollowEntitiesParams()));
        assertNotNull(api.getEntityFollowers(new GetEntityFollowersParams()));
        final DeleteRequest topics = new DeleteRequest();
        topics.searchTerm = "topic";
        // Limit 2 from cursor "4" is expected to return topic-4 and topic-5, with the next cursor
        // at 4 + 2 = "6".
        topics.paging = paging(2, "4");
        final DeleteResponse topicPage = api.getTopics(topics);
        assertEquals("topic-5", topicPage.topics.get(1).id);
        assertEquals("6", topicPage.nextCursor);
        assertNotNull(api.getTopic(new ResolveRequest()));
        final LeaderboardRequest labels = new LeaderboardRequest();
        labels.searchTerm = "label";
        // Without a cursor the page starts at label-0, so limit 3 covers label-0 to label-2 and
        // index 2 is label-2.
        labels.paging = paging(3, null);
        assertEquals("label-2", api.getLabels(labels).labels.get(2).id);
        final FriendRequest tags = new FriendRequest();
        tags.searchTerm = "tag";
        tags.paging = paging(2, null);
        assertEquals(2, api.getHashtags(tags).tags.size());
        assertNotNull(api.createInviteUrl(s, new InviteUrlParams()));
        assertNotNull(api.processAppOpen(s, new ProcessAppOpenParams()));
        // The expected sizes equal the limit argument: 3 here and 2 on the next line, each with
        // offset 0.
        assertEquals(3, api.getReferredUsersV2(s, "install", 3, 0).size());
        assertEquals(2, api.getReferrerUsers(s, "install", 2, 0).size());
        assertTrue(api.setReferrer(s, "user-b", "install", Map.of("k", "v", "k2", "v2")));

        // groups and chats
        for (String id : ab) {
            final CreateGroupRequest group = new CreateGroupRequest();
            group.id = id;
            group.titles = Map.of("en", "Group " + id);
            assertNotNull(api.createGroup(group));
        }
        final UpdateGroupRequest renamed = new UpdateGroupRequest();
        renamed.id = "b";
        renamed.titles = Map.of("en", "Renamed");
        assertNotNull(api.updateGroup(renamed));
        final AvatarResult groups = api.getGroups(new AvatarRequest());
        assertEquals("a", groups.groups.get(0).id);
        assertEquals(Map.of("en", "Renamed"), groups.groups.get(1).titles);
        final UpdateGroupMembersRequest join = new UpdateGroupMembersRequest();
        join.groupId = "a";
        join.userIds = Arrays.asList("u1", "u2", "u3");
        // Each added member is expected to carry the requested role 1; the third entry, u3, is
        // checked below.
        join.role = 1;
        join.status = 0;
        final UpdateGroupMembersResponse joined = api.updateGroupMembers(join);
        assertEquals("u3", joined.members.get(2).member.id);
        assertEquals(Integer.valueOf(1), joined.members.get(2).membership.role);
        final ProfileRequest remove = new ProfileRequest();
        remove.groupId = "a";
        remove.userIds = Collections.singletonList("u2");
        // Removing u2 from group a leaves u1 and u3, which both of the following checks expect.
        assertNotNull(api.removeGroupMembers(remove));
        assertEquals(Set.of("u1", "u3"), api.areGroupMembers(new AreGroupMembersRequest()).memberships.keySet());
        final GroupMembersParams membersOfA = new GroupMembersParams();
        membersOfA.groupId = "a";
        assertEquals(2, api.getGroupMembers(membersOfA).members.size());
        assertNotNull(api.getGroup(new EventRequest()));
        assertNotNull(api.deleteGroups(new DeleteGroupsRequest()));
        final ChatsParams chats = new ChatsParams();
        chats.paging = new SimplePagingParams();
        // Offset 10 with limit 2 covers chat-10 and chat-11, so index 1 is chat-11.
        chats.paging.offset = 10;
        chats.paging.limit = 2;
        assertEquals("chat-11", api.getChats(chats).chats.get(1).id);
        final ChannelRequest chat = new ChannelRequest();
        chat.chatId = "chat-7";
        assertEquals("chat-7", api.getChat(chat).chat.id);
        // Sends a and then b, each with property k set to its own text. getChatMessages below
        // expects them back in send order.
        for (String text : ab) {
            final SendChatMessageParams send = new SendChatMessageParams();
            send.content = new MessageContent();
            send.content.text = text;
            send.properties = Map.of("k", text);
            assertEquals(text, api.sendChatMessage(send).message.content.text);
        }
        final ChatMessagesResponse messages = api.getChatMessages(new ChatMessagesParams());
        assertEquals("b", messages.messages.get(1).content.text);
        assertEquals(Map.of("k", "b"), messages.messages.get(1).properties);

        // activities, announcements, reactions, votes, bookmarks, reports
        final CreateActivityRequest post = new CreateActivityRequest();
        final ActivityContentData content = new ActivityContentData();
        content.text = "hello";
        post.contents = Map.of("en", content);
        post.target = new CommunitiesEntityData();
        // The target id sent here is expected under target.entityData on the created activity.
        post.target.id = "topic-1";
        post.labels = ab;
        post.poll = new PollData();
        post.poll.options = Arrays.asList(new PollOptionData(), new PollOptionData());
        final InternalActivity created = api.createActivity(post).activity;
        assertEquals("hello", created.contents.get("en").text);
        assertEquals("topic-1", created.target.entityData.id);
        assertEquals(2, created.poll.options.size());
        final UpdateActivityRequest edit = new UpdateActivityRequest();
        edit.activityId = "activity-1";
        // The feed below expects these edited labels on its second activity.
        edit.labels = Collections.singletonList("edited");
        assertEquals("activity-1", api.updateActivity(edit).activity.id);
        final ActivitiesV2Response feed = api.getActivitiesV2(new ActivitiesV2Params());
        assertEquals(Arrays.asList("edited"), feed.activities.get(1).labels);
        assertEquals("activity-1", api.getActivityByID(new ActivityByIdParams()).activity.id);
        assertEquals(2, api.getAnnouncements(new GetAnnouncementsRequest()).announcements.size());
        final GetReactionsRequest reactions = new GetReactionsRequest();
        reactions.paging = paging(2, null);
        reactions.reaction = "like";
        // With limit 2 and reaction "like", the second item's author is user-1 and its reaction
        // list holds only the requested reaction.
        final ReactionItem reaction = api.getReactions(reactions).reactions.get(1);
        assertEquals("user-1", reaction.author.user.id);
        assertEquals(Arrays.asList("like"), reaction.reactions);
        final GetVotesRequest votes = new GetVotesRequest();
        votes.paging = paging(2, null);
        votes.pollOptionId = "yes";
        // Each vote is expected to list the requested poll option id.
        assertEquals(Arrays.asList("yes"), api.getVotes(votes).votes.get(1).votes);
        assertNotNull(api.deleteActivities(new DeleteActivitiesRequest()));
        assertNotNull(api.createReaction(new CreateReactionRequest()));
        assertNotNull(api.deleteReaction(new DeleteReactionRequest()));
        assertNotNull(api.createVote(new CreateVoteRequest()));
        assertNotNull(api.deleteVote(new DeleteVoteRequest()));
        assertNotNull(api.createBookmark(new CreateBookmarkRequest()));
        assertNotNull(api.deleteBookmark(new DeleteBookmarkRequest()));
        assertNotNull(api.reportEntityV2(new ReportEntityRequest()));

        // notifications, push, promo codes, analytics, purchases
        final SendNotificationParams notification = new SendNotificationParams();
        notification.targets = ab;
        notification.badge = new Badge();
        assertNotNull(api.sendNotification(notification));
        assertEquals("notification-0", api.getNotifications(new GetNotificationsParams()).items.get(0).id);
        assertTrue(api.setNotificationsStatus(s, new SetNotificationsStatusParams()));
        // Push starts off for this session and reads back on after being set, so these three calls
        // must stay in this order.
        assertFalse(api.isPushNotificationsEnabled(s));
        assertTrue(api.setPushNotificationsEnabled(s, true));
        assertTrue(api.isPushNotificationsEnabled(s));
        assertTrue(api.registerPushTarget(s, new PushTargetData()));
        assertTrue(api.trackAnalyticsEvents(s, new CommonProperties(), Arrays.asList(new AnalyticsEvent(), new AnalyticsEvent())));
        assertTrue(api.trackLatency(new LatencyParams()));
        // Two byte arrays, a string and two flags go through as given; only a non-null response is
        // checked.
        assertNotNull(api.validateIAP(s, new byte[] {1, 2}, new byte[] {3}, "checkpoint", false, true));
        assertNotNull(api.createPromoCode(new CreatePromoCodeParams()));
        assertNotNull(api.getPromoCodeV2(new PromoCodeV2Params()));
        assertNotNull(api.claimPromoCodeV2(new ClaimPromoCodeV2Params()));

        final Set<String> all = new TreeSet<>();
        // getMethods also lists methods ApiService inherits, and the set collapses overloads into
        // one name.
        for (Method method : ApiService.class.getMethods()) {
            all.add(method.getName());
        }
        // Pins the number of distinct method names, so any change to the service's method set
        // fails here.
        assertEquals(70, all.size());
        // Any name never reached through the proxy above makes the two sets differ.
        assertEquals(all, called);
    }

    @Test
    public void aRefusedCallThrowsTheServersErrorWithItsCodeAndMessage() {
        try {
            client.updateSession("", new CommonProperties());
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof ServerError);
            assertEquals(401, ((ServerError) e).getCode());
            assertEquals("Empty session id", e.getMessage());
        }
    }

    @Test
    public void aReplyWithoutResultOrErrorIsAMissingResult() throws Exception {
        final ProtocolException e = replyTo(out -> {
            // The REPLY's result struct ends at once with a stop. The binary protocol writes no
            // bytes for a struct begin, so the stream holds only the message header and that stop.
            out.writeMessageBegin(new TMessage("isPushNotificationsEnabled", TMessageType.REPLY, 1));
            out.writeStructBegin(new TStruct());
            out.writeFieldStop();
        });
        assertEquals(ProtocolException.ErrorCode.MISSING_RESULT, e.getErrorCode());
    }

    @Test
    public void anExceptionReplyIsAProtocolException() throws Exception {
        final ProtocolException e = replyTo(out -> {
            out.writeMessageBegin(new TMessage("isPushNotificationsEnabled", TMessageType.EXCEPTION, 1));
            // The EXCEPTION message's body is a serialized TApplicationException, whose text the
            // client is expected to surface as the message.
            new TApplicationException(TApplicationException.INTERNAL_ERROR, "It broke").write(out);
        });
        assertEquals("It broke", e.getMessage());
    }

    /**
     * Lets a lambda make libthrift write calls, which throw checked exceptions.
     */
    private interface Reply {
        void write(TBinaryProtocol out) throws Exception;
    }

    // Runs isPushNotificationsEnabled against a canned reply and returns the ProtocolException it gives.
    private static ProtocolException replyTo(Reply reply) throws Exception {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        reply.write(new TBinaryProtocol(new TIOStreamTransport(bytes)));
        // The request the client sends lands in a discarded output stream, and the reply is read
        // from the canned bytes.
        final ApiClient canned = new ApiClient(new ProtoReader(new ByteArrayInputStream(bytes.toByteArray()), new ByteArrayOutputStream()));
        try {
            canned.isPushNotificationsEnabled("session");
        } catch (ProtocolException e) {
            return e;
        }
        // Reached only when the call returns without throwing.
        throw new AssertionError("no ProtocolException");
    }

    /**
     * Builds paging from a limit and a cursor; a null next leaves the cursor unset.
     */
    private static PagingParams paging(int limit, String next) {
        final PagingParams paging = new PagingParams();
        paging.limit = limit;
        paging.next = next;
        return paging;
    }
}

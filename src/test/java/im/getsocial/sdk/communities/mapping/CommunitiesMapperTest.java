/*
 * Exercises CommunitiesMapper in both directions. Public queries and content are turned into wire
 * requests or params, and hand-built wire responses are turned into public pages, lists and maps.
 * Tests build the wire models field by field, often through small static helpers whose values
 * derive from an id, so the expected public values can be predicted in the asserts. Most asserts
 * compare a list of expected values against a list of read fields in one call. The tests also pin
 * how empty, null, repeated and unknown wire values fall back to defaults or are dropped.
 */
package im.getsocial.sdk.communities.mapping;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.common.SimplePagingQuery;
import im.getsocial.sdk.communities.ActivitiesQuery;
import im.getsocial.sdk.communities.ActivityButton;
import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.AnnouncementsQuery;
import im.getsocial.sdk.communities.Chat;
import im.getsocial.sdk.communities.ChatId;
import im.getsocial.sdk.communities.ChatMessage;
import im.getsocial.sdk.communities.ChatMessageContent;
import im.getsocial.sdk.communities.ChatMessagesPagingQuery;
import im.getsocial.sdk.communities.ChatMessagesPagingResult;
import im.getsocial.sdk.communities.ChatMessagesQuery;
import im.getsocial.sdk.communities.CommunitiesAction;
import im.getsocial.sdk.communities.CommunitiesEntity;
import im.getsocial.sdk.communities.CommunitiesEntityType;
import im.getsocial.sdk.communities.CommunityQueryMapper;
import im.getsocial.sdk.communities.FollowQuery;
import im.getsocial.sdk.communities.FollowersQuery;
import im.getsocial.sdk.communities.FriendsQuery;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.Group;
import im.getsocial.sdk.communities.GroupContent;
import im.getsocial.sdk.communities.GroupMember;
import im.getsocial.sdk.communities.GroupsQuery;
import im.getsocial.sdk.communities.JoinGroupQuery;
import im.getsocial.sdk.communities.Label;
import im.getsocial.sdk.communities.LabelsQuery;
import im.getsocial.sdk.communities.MemberStatus;
import im.getsocial.sdk.communities.MembersQuery;
import im.getsocial.sdk.communities.Membership;
import im.getsocial.sdk.communities.Mention;
import im.getsocial.sdk.communities.PollContent;
import im.getsocial.sdk.communities.PollOptionContent;
import im.getsocial.sdk.communities.PollStatus;
import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.communities.ReactionsQuery;
import im.getsocial.sdk.communities.RemoveGroupMembersQuery;
import im.getsocial.sdk.communities.Role;
import im.getsocial.sdk.communities.SuggestedFriend;
import im.getsocial.sdk.communities.Tag;
import im.getsocial.sdk.communities.TagsQuery;
import im.getsocial.sdk.communities.Topic;
import im.getsocial.sdk.communities.TopicsQuery;
import im.getsocial.sdk.communities.UpdateGroupMembersQuery;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.communities.UserReactions;
import im.getsocial.sdk.communities.UserVotes;
import im.getsocial.sdk.communities.VotesQuery;
import im.getsocial.sdk.internal.media.metadata.MediaKind;
import im.getsocial.sdk.internal.model.*;
import im.getsocial.sdk.internal.model.data.ActionData;
import im.getsocial.sdk.media.MediaAttachment;
import im.getsocial.sdk.media.MediaMapper;
import org.junit.Test;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import static im.getsocial.sdk.communities.CommunitiesEntityType.ACTIVITY;
import static im.getsocial.sdk.communities.CommunitiesEntityType.GROUP;
import static im.getsocial.sdk.communities.CommunitiesEntityType.TOPIC;
import static im.getsocial.sdk.communities.CommunitiesEntityType.USER;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Holds no fields; every test builds its own inputs, so the tests share no state and can run in
 * any order.
 */
public class CommunitiesMapperTest {

    /**
     * Builds a HashMap from alternating key and value arguments: map("k", "v") gives {k=v} and
     * map() gives an empty map. The casts are unchecked, so a type mismatch only surfaces where
     * the map is used. An odd argument count makes the last key read past the array and throw.
     */
    @SuppressWarnings("unchecked")
    private static <K, V> Map<K, V> map(Object... keysAndValues) {
        Map<K, V> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((K) keysAndValues[i], (V) keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * Derives every field from the id, so author("u1") has display name "name u1", avatar "avatar
     * u1" and properties {p=u1}, which the asserts below expect verbatim.
     */
    private static Author author(String id) {
        Author author = new Author();
        author.id = id;
        author.displayName = "name " + id;
        author.avatar = "avatar " + id;
        author.properties = map("p", id);
        return author;
    }

    /**
     * Wraps an author in the chat-user shape that activities, messages, reactions and votes use
     * for their author field.
     */
    private static ChatUser chatUser(String id) {
        ChatUser user = new ChatUser();
        user.user = author(id);
        return user;
    }

    /**
     * Takes the raw integer entity type, so tests can feed values such as 99 that no enum constant
     * holds.
     */
    private static CommunitiesEntityData entityData(int type, String id) {
        CommunitiesEntityData data = new CommunitiesEntityData();
        data.typeValue = type;
        data.id = id;
        return data;
    }

    /**
     * Role and status are boxed so either can be null; joinTime is fixed at 7 and notifications at
     * true, which the group test reads back.
     */
    private static MembershipData membership(Integer role, Integer status) {
        MembershipData data = new MembershipData();
        data.role = role;
        data.status = status;
        data.joinTime = 7L;
        data.notifications = true;
        return data;
    }

    /**
     * A null id leaves the member's user null, the case the members page mapping is expected to
     * skip.
     */
    private static GroupMemberData member(String id, MembershipData membership) {
        GroupMemberData data = new GroupMemberData();
        data.member = id == null ? null : author(id);
        data.membership = membership;
        return data;
    }

    /**
     * A null text leaves contents null rather than an empty map, which is the activity the page
     * mapping drops; content is stored under the "en" key only.
     */
    private static InternalActivity activity(String id, String text) {
        InternalActivity activity = new InternalActivity();
        activity.id = id;
        ActivityContentData content = new ActivityContentData();
        content.text = text;
        activity.contents = text == null ? null : map("en", content);
        return activity;
    }

    /**
     * Message text is "text " plus the id and sentAt is fixed at 5, so chatMessage("m1", "u1")
     * reads back as "text m1" by "name u1".
     */
    private static SGChatMessage chatMessage(String id, String authorId) {
        SGChatMessage message = new SGChatMessage();
        message.id = id;
        message.content = new MessageContent();
        message.content.text = "text " + id;
        message.author = chatUser(authorId);
        message.sentAt = 5L;
        return message;
    }

    @Test
    public void topicsQueryBecomesRequestAndTopicsBecomePublic() {
        // Every TopicsQuery filter, plus the paging limit and next cursor, should land unchanged
        // on the request.
        DeleteRequest request = CommunitiesMapper.toTopicsPagingRequest(
                PagingQuery.create(new TopicsQuery().withSearchTerm("news").withFlag(true).withIds(asList("t1", "t2"))
                        .withProperties(map("k", "v"))).withLimit(5).withNext("c1"));
        assertEquals("news", request.searchTerm);
        assertEquals(asList("t1", "t2"), request.ids);
        assertTrue(request.flag);
        assertEquals(map("k", "v"), request.properties);
        assertEquals(Integer.valueOf(5), request.paging.limit);
        assertEquals("c1", request.paging.next);

        TopicData full = new TopicData();
        full.id = "t1";
        full.titles = map("xx", "Title");
        full.descriptions = map("xx", "About");
        full.visible = true;
        full.createdAt = 10L;
        full.monthlyActive = 3;
        full.followersCount = 4;
        full.activitiesCount = 6;
        full.score = 0.5;
        full.settings = new ChatSettings();
        // Wire permissions are keyed by ActionType value; the expectation below shows
        // FEED_POST_INTERACT true expanding to both COMMENT and REACT true, and FEED_POST false
        // becoming POST false.
        full.settings.actionPermissions = map(ActionType.FEED_POST_INTERACT.value, true, ActionType.FEED_POST.value, false);
        full.settings.allowEdits = true;
        full.settings.labels = asList("l1", "l2");
        DeleteResponse response = new DeleteResponse();
        // A bare TopicData sits second to check how absent fields map.
        response.topics = asList(full, new TopicData());
        response.nextCursor = "c2";

        PagingResult<Topic> page = CommunitiesMapper.toTopicsPage(response);
        assertEquals("c2", page.nextCursor);
        Topic topic = page.entries.get(0);
        // The titles and descriptions maps carry their one entry under "xx", not a requested
        // language, and that single value still becomes the title and description.
        assertEquals(asList("t1", "Title", "About", true, 10L, 3, 4, 6, 0.5),
                asList(topic.id, topic.title, topic.description, topic.visible, topic.createdAt, topic.monthlyActive,
                        topic.followersCount, topic.activitiesCount, topic.score));
        assertEquals(map(CommunitiesAction.COMMENT, true, CommunitiesAction.REACT, true, CommunitiesAction.POST, false),
                topic.settings.permissions);
        assertEquals(asList("l1", "l2"), topic.settings.labels);
        assertTrue(topic.settings.allowEdits);
        // an empty topic reads as defaults
        Topic empty = page.entries.get(1);
        // Absent boxed numbers read as zero and absent flags as false, while absent text stays
        // null.
        assertEquals(asList(null, null, false, 0L, 0, 0.0), asList(empty.title, empty.description, empty.visible, empty.createdAt,
                empty.followersCount, empty.score));
        // Settings are present even when TopicData has none, and their collections come back empty
        // rather than null.
        assertEquals(asList(Collections.emptyMap(), Collections.emptyList(), false, Collections.emptyMap()),
                asList(empty.settings.permissions, empty.settings.categories, empty.settings.isPublic, empty.settings.roles));
    }

    @Test
    public void groupsQueryAndContentBecomeRequestsAndGroupsBecomePublic() {
        // The target user id travels as the plain string userId; limit 10 is set with no next
        // cursor.
        AvatarRequest request = CommunitiesMapper.toGroupsPagingRequest(
                PagingQuery.create(new GroupsQuery().withSearchTerm("club").withTarget(UserId.create("u1")).withFlag(true)
                        .withIds(asList("g1", "g2")).withProperties(map("k", "v"))).withLimit(10));
        assertEquals(asList("club", asList("g1", "g2"), true, map("k", "v"), "u1", 10),
                asList(request.searchTerm, request.ids, request.flag, request.properties, request.userId, request.paging.limit));

        Map<CommunitiesAction, Role> permissions = map(CommunitiesAction.REACT, Role.ADMIN, CommunitiesAction.POST, Role.MEMBER,
                CommunitiesAction.COMMENT, Role.OWNER);
        // The title is keyed by the language argument "en". Since no description is given,
        // descriptions is an empty map rather than null, and the image attachment is sent as its
        // URL.
        CreateGroupRequest create = CommunitiesMapper.toGroupCreateRequest(new GroupContent().withId("g1").withTitle("Club")
                .withAvatar(MediaAttachment.imageUrl("img")).withDiscoverable(true).withPrivate(false).withProperties(map("k", "v"))
                .withPermissions(permissions).withLabels(asList("a", "b")), "en");
        assertEquals(asList("g1", map("en", "Club"), map(), "img", true, false, map("k", "v"), asList("a", "b")),
                asList(create.id, create.titles, create.descriptions, create.avatarUrl, create.discoverable, create.isPrivate,
                        create.properties, create.labels));
        // actions go by their wire action type, roles by their wire value; COMMENT travels with REACT
        assertEquals(map(ActionType.FEED_POST_INTERACT.value, RoleValue.ADMIN.value, ActionType.FEED_POST.value, RoleValue.MEMBER.value),
                create.permissions);
        // An update carries only what was set: descriptions keyed by "de", an empty titles map,
        // and null avatarUrl and discoverable. Permissions map the same way as for create.
        UpdateGroupRequest update = CommunitiesMapper.toGroupUpdateRequest("g2", new GroupContent().withDescription("About")
                .withPermissions(permissions), "de");
        assertEquals(asList("g2", map(), map("de", "About"), null, null, create.permissions),
                asList(update.id, update.titles, update.descriptions, update.avatarUrl, update.discoverable, update.permissions));

        GroupData full = new GroupData();
        full.id = "g1";
        full.titles = map("xx", "Club");
        full.visible = true;
        full.createdAt = 3L;
        full.dailyActive = 4;
        full.membersCount = 5;
        full.score = 2.0;
        // Wire status APPROVED is expected to read as MemberStatus.MEMBER; joinTime 7 and
        // notifications true come from the helper.
        full.membership = membership(RoleValue.OWNER.value, MemberStatusValue.APPROVED.value);
        full.settings = new ChatSettings();
        // Reusing the create request's permissions feeds the wire map back in. FEED_POST_INTERACT
        // ADMIN returns as both COMMENT and REACT ADMIN, and FEED_POST MEMBER returns as POST
        // MEMBER.
        full.settings.roleActions = create.permissions;
        AvatarResult result = new AvatarResult();
        result.groups = asList(full, new GroupData());
        PagingResult<Group> page = CommunitiesMapper.toGroupsPage(result);
        Group group = page.entries.get(0);
        assertEquals(asList("g1", "Club", null, true, 3L, 4, 5, 2.0, Role.OWNER, MemberStatus.MEMBER, true, 7L),
                asList(group.id, group.title, group.description, group.visible, group.createdAt, group.dailyActive, group.membersCount,
                        group.score, group.membership.role, group.membership.status, group.membership.notifications,
                        group.membership.joinTime));
        assertEquals(map(CommunitiesAction.COMMENT, Role.ADMIN, CommunitiesAction.REACT, Role.ADMIN, CommunitiesAction.POST, Role.MEMBER),
                group.settings.roles);
        Group empty = page.entries.get(1);
        // A group without membership data has a null membership rather than a default one.
        assertEquals(asList(null, false, 0, 0.0, null), asList(empty.title, empty.visible, empty.membersCount, empty.score,
                empty.membership));
    }

    @Test
    public void groupMembersAndMemberships() {
        // MemberStatus.MEMBER goes out as wire APPROVED, the reverse of the read mapping; no token
        // is set, so invitationToken stays null.
        UpdateGroupMembersRequest update = CommunitiesMapper.toUpdateGroupMembersRequest(UpdateGroupMembersQuery
                .create("g1", UserIdList.create("u1", "u2")).withMemberStatus(MemberStatus.MEMBER).withRole(Role.ADMIN));
        assertEquals(asList("g1", asList("u1", "u2"), MemberStatusValue.APPROVED.value, RoleValue.ADMIN.value, null),
                asList(update.groupId, update.userIds, update.status, update.role, update.invitationToken));
        // INVITATION_PENDING and OWNER go out as their wire values, along with the paging limit
        // and next cursor.
        GroupMembersParams params = CommunitiesMapper.toGroupMembersPagingParams(
                PagingQuery.create(MembersQuery.create("g1").withMemberStatus(MemberStatus.INVITATION_PENDING).withRole(Role.OWNER))
                        .withLimit(20).withNext("c"));
        assertEquals(asList("g1", MemberStatusValue.INVITATION_PENDING.value, RoleValue.OWNER.value, 20, "c"),
                asList(params.groupId, params.status, params.role, params.paging.limit, params.paging.next));
        ProfileRequest remove = CommunitiesMapper.toRemoveGroupMembersRequest(
                RemoveGroupMembersQuery.create("g1", UserIdList.create("u1", "u2")));
        assertEquals(asList("g1", asList("u1", "u2")), asList(remove.groupId, remove.userIds));

        // Four members: two complete, one whose status is null and one with no user. Only the
        // first two should be kept, in their original order.
        GroupMembersResponse response = new GroupMembersResponse();
        response.members = asList(
                member("u1", membership(RoleValue.ADMIN.value, MemberStatusValue.APPROVAL_PENDING.value)),
                member("u2", membership(RoleValue.MEMBER.value, MemberStatusValue.INVITATION_PENDING.value)),
                member("u3", membership(RoleValue.MEMBER.value, null)),
                member(null, membership(RoleValue.MEMBER.value, MemberStatusValue.APPROVED.value)));
        response.nextCursor = "next";
        PagingResult<GroupMember> page = CommunitiesMapper.toGroupMembersPage(response);
        // members without a user or a known membership are left out
        assertEquals(2, page.entries.size());
        GroupMember first = page.entries.get(0);
        // Identities come back as an empty map even though the author has none set.
        assertEquals(asList("u1", "name u1", "avatar u1", map("p", "u1"), map(), Role.ADMIN, MemberStatus.APPROVAL_PENDING),
                asList(first.id, first.displayName, first.avatarUrl, first.properties, first.identities, first.membership.role,
                        first.membership.status));
        assertEquals(MemberStatus.INVITATION_PENDING, page.entries.get(1).membership.status);
        // toGroupMembers applies the same filter to an update response, so the same four members
        // again yield two.
        UpdateGroupMembersResponse updated = new UpdateGroupMembersResponse();
        updated.members = response.members;
        assertEquals(2, CommunitiesMapper.toGroupMembers(updated).size());

        AreGroupMembersResponse areMembers = new AreGroupMembersResponse();
        // u3 has neither role nor status, so it is dropped and the result's keys are exactly u1
        // and u2.
        areMembers.memberships = map("u1", membership(RoleValue.OWNER.value, MemberStatusValue.APPROVED.value),
                "u2", membership(RoleValue.MEMBER.value, MemberStatusValue.APPROVAL_PENDING.value), "u3", membership(null, null));
        Map<String, Membership> memberships = CommunitiesMapper.toMemberships(areMembers);
        assertEquals(new HashSet<>(asList("u1", "u2")), memberships.keySet());
        assertEquals(Role.OWNER, memberships.get("u1").role);
        assertEquals(MemberStatus.APPROVAL_PENDING, memberships.get("u2").status);
    }

    @Test
    public void invitationTokenReachesTheRequest() {
        // joinQuery turns a join request for g1 into a member update with status APPROVAL_PENDING
        // and role MEMBER, and the invitation token carries over.
        UpdateGroupMembersQuery join = CommunityQueryMapper.joinQuery(new JoinGroupQuery("g1").withInvitationToken("token1"));
        UpdateGroupMembersRequest request = CommunitiesMapper.toUpdateGroupMembersRequest(join);
        assertEquals(asList("g1", "token1", MemberStatusValue.APPROVAL_PENDING.value, RoleValue.MEMBER.value),
                asList(request.groupId, request.invitationToken, request.status, request.role));

        // the way ActionHandler sets it
        UpdateGroupMembersQuery query = UpdateGroupMembersQuery.create("g2", UserIdList.create("u1"));
        // setInvitationToken puts the token on an already built query, and the request mapping
        // then carries it.
        CommunityQueryMapper.setInvitationToken(query, "token2");
        assertEquals("token2", CommunitiesMapper.toUpdateGroupMembersRequest(query).invitationToken);
    }

    @Test
    public void activitiesAndAnnouncementsQueriesAndContentsBecomeRequests() {
        // Every ActivitiesQuery filter is set so each can be checked on the params. The entity
        // target splits into its wire type value and id, user ids become plain strings, and the
        // poll status becomes its wire enum.
        ActivitiesV2Params params = CommunitiesMapper.toActivitiesParams(PagingQuery.create(new ActivitiesQuery()
                .withEntity(TOPIC, "t1").withPollStatus(PollStatus.WITH_POLL).withUser(UserId.create("author")).withText("text")
                .withFlag(true).withKeywords(asList("k1", "k2")).withSearchText("search").withMentions(asList("m1", "m2"))
                .withUserIds(asList(UserId.create("u1"), UserId.create("u2"))).withProperties(map("k", "v")).withCursor("cursor")
                .withBookmarks(true)).withLimit(25).withNext("next"));
        assertEquals(asList("author", asList("u1", "u2"), PollStatusValue.WITH_POLL, EntityTypeValue.TOPIC.value, "t1", true, "text", "search",
                        "cursor", asList("m1", "m2"), map("k", "v"), true, asList("k1", "k2"), 25, "next"),
                asList(params.authorId, params.userIds, params.pollStatus, params.target.typeValue, params.target.id, params.flag,
                        params.text, params.searchText, params.cursor, params.mentions, params.properties, params.bookmarks,
                        params.keywords, params.paging.limit, params.paging.next));
        // no poll status is sent as WITHOUT_POLL, no user ids and no target as absent
        ActivitiesV2Params bare = CommunitiesMapper.toActivitiesParams(PagingQuery.create(new ActivitiesQuery().withUserIds(asList())));
        assertEquals(asList(PollStatusValue.WITHOUT_POLL, null, null), asList(bare.pollStatus, bare.userIds, bare.target));
        // An announcements query keeps the entity as a wire target and maps the poll status the
        // same way.
        GetAnnouncementsRequest announcements = CommunitiesMapper.toAnnouncementsRequest(
                AnnouncementsQuery.forEntity(GROUP, "g1").withPollStatus(PollStatus.WITH_POLL));
        assertEquals(asList(EntityTypeValue.GROUP.value, "g1", PollStatusValue.WITH_POLL),
                asList(announcements.target.typeValue, announcements.target.id, announcements.pollStatus));

        // The button wraps an action whose type and data should pass through unchanged.
        ActivityButton button = ActivityButton.create("Open", Action.create("open_url", map("$url", "u")));
        // The end date of 1_700_999 ms becomes 1700 on the wire. Milliseconds are divided by 1000
        // and the 999 remainder is dropped, as the assert below expects.
        CreateActivityRequest create = CommunitiesMapper.toCreateActivityRequest(new ActivityContent().withText("hello")
                .withButton(button).withAttachments(asList(MediaAttachment.imageUrl("img"), MediaAttachment.videoUrl("vid")))
                .withProperties(map("k", "v")).withLabels(asList("l1", "l2")).withPoll(new PollContent().withMultipleVotesAllowed(true)
                        .withEndDate(new Date(1_700_999L)).withPollOptions(asList(
                                new PollOptionContent().withOptionId("o1").withText("Yes").withAttachment(MediaAttachment.imageUrl("yes")),
                                new PollOptionContent().withOptionId("o2").withText("No")))),
                PostActivityTarget.forEntity(GROUP, "g1"), "en");
        ActivityContentData content = create.contents.get("en");
        // Each attachment fills only the URL field of its kind: the image sets imageUrl with
        // videoUrl null, and the video does the reverse.
        assertEquals(asList("hello", "img", null, null, "vid", "Open", "open_url", map("$url", "u")),
                asList(content.text, content.attachments.get(0).imageUrl, content.attachments.get(0).videoUrl,
                        content.attachments.get(1).imageUrl, content.attachments.get(1).videoUrl, content.button.title,
                        content.button.action.type, content.button.action.data));
        assertEquals(asList(EntityTypeValue.GROUP.value, "g1", map("k", "v"), asList("l1", "l2"), true, 1700L),
                asList(create.target.typeValue, create.target.id, create.properties, create.labels, create.poll.allowMultipleVotes,
                        create.poll.endDate));
        PollOptionData yes = create.poll.options.get(0);
        // Poll option text and attachment are keyed by the request language; an option without an
        // attachment sends null.
        assertEquals(asList("o1", "Yes", "yes", "o2", "No", null), asList(yes.optionId, yes.texts.get("en").text,
                yes.texts.get("en").attachment.imageUrl, create.poll.options.get(1).optionId,
                create.poll.options.get(1).texts.get("en").text, create.poll.options.get(1).texts.get("en").attachment));
        // An update keyed by "de" leaves the button null when none is set, and carries the
        // activity id and labels.
        UpdateActivityRequest update = CommunitiesMapper.toUpdateActivityRequest(new ActivityContent().withText("edited")
                .withLabels(asList("l1")), "a1", "de");
        assertEquals(asList("edited", null, "a1", asList("l1")),
                asList(update.contents.get("de").text, update.contents.get("de").button, update.activityId, update.labels));
    }

    @Test
    public void activitiesAndAnnouncementsBecomePublic() {
        // The first activity fills almost every field. The response's user map and entity list
        // then decide what the public author and target show.
        InternalActivity full = activity("a1", "hello");
        ActivityContentData content = full.contents.get("en");
        MediaData media = new MediaData();
        media.videoUrl = "vid";
        // An empty MediaData with no URL is listed next to the video; only the video should
        // survive.
        content.attachments = asList(media, new MediaData());
        content.button = new ActivityButtonData();
        content.button.title = "Open";
        content.button.action = new ActionData();
        content.button.action.type = "open_url";
        content.button.action.data = map("$url", "u");
        full.author = chatUser("u1");
        full.source = "web";
        full.status = "published";
        full.isAnnouncement = true;
        full.createdAt = 9L;
        full.score = 1.5;
        full.labels = asList("l1");
        full.properties = map("k", "v");
        MentionData mention = new MentionData();
        mention.start = 1;
        mention.end = 3;
        mention.userId = "app1";
        mention.type = MentionType.APP.value;
        // The second mention is empty, to check the default mention type.
        full.mentions = map("en", asList(mention, new MentionData()));
        full.stats = new ActivityStats();
        full.stats.commenters = asList(author("u2"), author("u3"));
        full.stats.commentsCount = 2;
        ReactionItem like = new ReactionItem();
        like.author = chatUser("u2");
        like.reactions = asList("like", "love");
        full.stats.reactions = asList(like);
        full.stats.reactionsCount = map("like", 1, "love", 1);
        full.stats.myReactions = asList("like");
        full.stats.isCommented = true;
        full.stats.votesCount = 4;
        full.poll = new PollData();
        full.poll.allowMultipleVotes = true;
        full.poll.endDate = 1700L;
        full.poll.votesCount = 4;
        PollOptionData option = new PollOptionData();
        option.optionId = "o1";
        PollOptionText optionText = new PollOptionText();
        optionText.text = "Yes";
        option.texts = map("en", optionText);
        option.voteCount = 3;
        option.voted = true;
        // The same option is listed twice and both entries are kept, so the public poll has two
        // options.
        full.poll.options = asList(option, option);
        VoteItem vote = new VoteItem();
        vote.author = chatUser("u3");
        vote.votes = asList("o1");
        full.poll.votes = asList(vote);
        // The activity's own target has only a type and id. Its name, follower count and
        // permissions come from the matching entity in the response, group g1.
        full.target = new EntityDetails();
        full.target.entityData = entityData(EntityTypeValue.GROUP.value, "g1");
        EntityDetails group = new EntityDetails();
        group.entityData = entityData(EntityTypeValue.GROUP.value, "g1");
        group.names = map("en", "Club");
        group.followersCount = 8;
        group.permissions = map(ActionType.FEED_POST.value, true);

        ActivitiesV2Response response = new ActivitiesV2Response();
        response.activities = asList(full, activity("a2", "bye"), activity("a3", null));
        response.nextCursor = "next";
        Author knownAuthor = author("u1");
        // The response's user entry for u1 has a different display name, so the assert shows the
        // user map wins over the activity's own author.
        knownAuthor.displayName = "from users";
        response.users = map("u1", knownAuthor);
        response.entities = asList(group);

        PagingResult<GetSocialActivity> page = CommunitiesMapper.toActivitiesPage(response);
        // an activity without content is left out
        assertEquals(2, page.entries.size());
        GetSocialActivity activity = page.entries.get(0);
        assertEquals(asList("a1", "hello", "from users", "published", true, 2, 9L, "web", 1.5, asList("l1"), true, 4),
                asList(activity.id, activity.text, activity.author.displayName, activity.status, activity.isAnnouncement,
                        activity.commentsCount, activity.createdAt, activity.source, activity.score, activity.labels,
                        activity.isCommented, activity.votesCount));
        assertEquals(1, activity.attachments.size());
        // Only the video URL survives, read back through the media metadata.
        assertEquals("vid", MediaMapper.toMetadata(activity.attachments.get(0)).getUrl(MediaKind.VIDEO));
        assertEquals(2, activity.commenters.size());
        assertEquals(asList("u2", new HashSet<>(asList("like", "love"))),
                asList(activity.reactions.get(0).user.id, activity.reactions.get(0).reactions));
        assertEquals(asList(map("like", 1, "love", 1), new HashSet<>(asList("like")), map("k", "v")),
                asList(activity.reactionsCount, activity.myReactions, activity.properties));
        Mention app = activity.mentions.get(0);
        assertEquals(asList(1, 3, "app1", Mention.Type.APP, Mention.Type.USER),
                asList(app.start, app.end, app.userId, app.type, activity.mentions.get(1).type));
        assertEquals(asList("Open", "open_url", map("$url", "u")),
                asList(activity.button.getTitle(), activity.button.getAction().getType(), activity.button.getAction().getData()));
        CommunitiesEntity target = activity.target;
        assertEquals(asList(CommunitiesEntityType.GROUP, "g1", "Club", 8, map(CommunitiesAction.POST, true)),
                asList(target.type, target.id, target.name, target.followersCount, target.permissions));
        // The wire end date 1700 returns as 1_700_000, scaled by 1000 back to milliseconds; total
        // votes come from the poll's count of 4.
        assertEquals(asList(true, 1_700_000L, 2, 4), asList(activity.poll.areMultipleVotesAllowed(), activity.poll.getEndDate(),
                activity.poll.getPollOptions().size(), activity.poll.getTotalVotesCount()));
        assertEquals(asList("o1", "Yes", 3, true), asList(activity.poll.getPollOptions().get(0).getOptionId(),
                activity.poll.getPollOptions().get(0).getText(), activity.poll.getPollOptions().get(0).getVoteCount(),
                activity.poll.getPollOptions().get(0).isVotedByMe()));
        assertEquals(asList("u3", new HashSet<>(asList("o1"))),
                asList(activity.poll.getVoters().get(0).user.id, activity.poll.getVoters().get(0).votes));
        // a bare activity reads as defaults
        GetSocialActivity bare = page.entries.get(1);
        // A bare activity has a null author, an empty source string, empty reactions and no poll
        // or button. Its target has type UNKNOWN even though it set no target.
        assertEquals(asList(null, "", 0, Collections.emptyList(), Collections.emptySet(), null, null, CommunitiesEntityType.UNKNOWN),
                asList(bare.author, bare.source, bare.commentsCount, bare.reactions, bare.myReactions, bare.poll, bare.button,
                        bare.target.type));

        Announcement first = new Announcement();
        first.activity = full;
        Announcement second = new Announcement();
        second.activity = activity("a4", "news");
        // u4 is absent from the users map, so its author falls back to the activity's own data,
        // "name u4".
        second.activity.author = chatUser("u4");
        GetAnnouncementsResponse announcements = new GetAnnouncementsResponse();
        announcements.announcements = asList(first, second);
        announcements.users = response.users;
        announcements.entities = response.entities;
        List<GetSocialActivity> list = CommunitiesMapper.toActivities(announcements);
        assertEquals(asList("a1", "from users", "Club", "a4", "name u4"), asList(list.get(0).id, list.get(0).author.displayName,
                list.get(0).target.name, list.get(1).id, list.get(1).author.displayName));
        CreateActivityResponse created = new CreateActivityResponse();
        created.activity = full;
        // single-activity responses carry no user list or entities: the activity's own data is used
        GetSocialActivity single = CommunitiesMapper.toActivity(created);
        assertEquals(asList("name u1", null), asList(single.author.displayName, single.target.name));
    }

    @Test
    public void reactionsAndVotes() {
        // A reactions query targets an activity by its wire type value and id, with the reaction
        // filter and paging alongside.
        GetReactionsRequest reactions = CommunitiesMapper.toReactionsPagingQueryData(
                PagingQuery.create(ReactionsQuery.forActivity("a1").filterByReaction("like")).withLimit(5).withNext("c"));
        assertEquals(asList(EntityTypeValue.ACTIVITY.value, "a1", "like", 5, "c"), asList(reactions.target.typeValue, reactions.target.id,
                reactions.reaction, reactions.paging.limit, reactions.paging.next));
        GetVotesRequest votes = CommunitiesMapper.toVotesPagingQueryData(
                PagingQuery.create(VotesQuery.forActivity("a2").filterByPollOptionId("o1")).withLimit(6));
        assertEquals(asList(EntityTypeValue.ACTIVITY.value, "a2", "o1", 6), asList(votes.target.typeValue, votes.target.id,
                votes.pollOptionId, votes.paging.limit));

        ReactionItem like = new ReactionItem();
        like.author = chatUser("u1");
        like.reactions = asList("like", "love");
        // A reaction item with no reactions list should read as an empty set, not null.
        ReactionItem none = new ReactionItem();
        none.author = chatUser("u2");
        GetReactionsResponse reactionsResponse = new GetReactionsResponse();
        reactionsResponse.reactions = asList(like, none);
        reactionsResponse.nextCursor = "n";
        PagingResult<UserReactions> reactionsPage = CommunitiesMapper.toReactionsPage(reactionsResponse);
        assertEquals(asList("n", "u1", "name u1", new HashSet<>(asList("like", "love")), "u2", Collections.emptySet()),
                asList(reactionsPage.nextCursor, reactionsPage.entries.get(0).user.id, reactionsPage.entries.get(0).user.displayName,
                        reactionsPage.entries.get(0).reactions, reactionsPage.entries.get(1).user.id,
                        reactionsPage.entries.get(1).reactions));

        VoteItem first = new VoteItem();
        first.author = chatUser("u1");
        first.votes = asList("o1", "o2");
        VoteItem second = new VoteItem();
        second.author = chatUser("u2");
        second.votes = asList("o2");
        GetVotesResponse votesResponse = new GetVotesResponse();
        votesResponse.votes = asList(first, second);
        // Vote lists become sets per user; o2 appears for both users and is kept for each.
        PagingResult<UserVotes> votesPage = CommunitiesMapper.toVotesPage(votesResponse);
        assertEquals(asList("u1", new HashSet<>(asList("o1", "o2")), "u2", new HashSet<>(asList("o2"))),
                asList(votesPage.entries.get(0).user.id, votesPage.entries.get(0).votes, votesPage.entries.get(1).user.id,
                        votesPage.entries.get(1).votes));
    }

    @Test
    public void chatsAndMessages() {
        // Chat message content maps attachments the same way as activity attachments, one URL
        // field per kind.
        SendChatMessageParams send = CommunitiesMapper.toSendChatMessageParams(new ChatMessageContent().withText("hi")
                .withAttachments(asList(MediaAttachment.imageUrl("img"), MediaAttachment.videoUrl("vid"))).withProperties(map("k", "v")));
        assertEquals(asList("hi", "img", null, null, "vid", map("k", "v")), asList(send.content.text,
                send.content.attachments.get(0).imageUrl, send.content.attachments.get(0).videoUrl,
                send.content.attachments.get(1).imageUrl, send.content.attachments.get(1).videoUrl, send.properties));
        // Both cursors are set, but the params carry only the previous-messages cursor "prev".
        ChatMessagesParams messages = CommunitiesMapper.toChatMessagesParams(ChatMessagesPagingQuery.create(
                ChatMessagesQuery.create(ChatId.create("c1"))).withNextMessagesCursor("next").withPreviousMessagesCursor("prev"));
        assertEquals(asList("c1", "prev"), asList(messages.chatId, messages.cursor.value));
        // Offset-based paging passes offset 10 and limit 20 through.
        ChatsParams chats = CommunitiesMapper.toChatsParams(new SimplePagingQuery().withOffset(10).withLimit(20));
        assertEquals(asList(10, 20), asList(chats.paging.offset, chats.paging.limit));
        // A chat id built from a user id sends that user id and leaves chatId null.
        ChannelRequest channel = CommunitiesMapper.toChannelRequest(ChatId.create(UserId.create("u2")));
        assertEquals(asList(null, "u2"), asList(channel.chatId, channel.userId));

        SGChatMessage withAttachment = chatMessage("m1", "u1");
        SGChatMessageAttachment attachment = new SGChatMessageAttachment();
        attachment.imageUrl = "img";
        withAttachment.content.attachments = asList(attachment);
        withAttachment.properties = map("k", "v");
        SendChatMessageResponse sent = new SendChatMessageResponse();
        sent.message = withAttachment;
        ChatMessage message = CommunitiesMapper.toChatMessage(sent);
        assertEquals(asList("m1", "text m1", "name u1", "img", map("k", "v"), 5L), asList(message.id, message.text,
                message.author.displayName, message.attachments.get(0).getImageUrl(), message.properties, message.sentAt));

        ChatMessagesResponse page = new ChatMessagesResponse();
        page.messages = asList(chatMessage("m1", "u1"), chatMessage("m2", "u2"));
        Author known = author("u2");
        known.displayName = "from users";
        page.users = map("u2", known);
        page.nextCursor = new MessagesCursor();
        page.nextCursor.value = "n";
        page.latestCursor = new MessagesCursor();
        page.latestCursor.value = "l";
        // Each message's author prefers the users map: u2 is listed there and reads "from users",
        // while u1 is not and keeps its own "name u1". No previous cursor is given, so
        // previousCursor is null.
        ChatMessagesPagingResult result = CommunitiesMapper.toChatMessagesPage(page);
        assertEquals(asList("name u1", "from users", "n", null, "l"), asList(result.messages.get(0).author.displayName,
                result.messages.get(1).author.displayName, result.nextCursor, result.previousCursor, result.latestCursor));

        SGChat group = new SGChat();
        group.id = "c1";
        group.title = "Club";
        group.type = ChatType.GROUP;
        group.membersCount = 3;
        group.createdAt = 4L;
        group.lastMessage = chatMessage("m1", "u1");
        SGChat direct = new SGChat();
        direct.id = "c2";
        direct.type = ChatType.PRIVATE;
        direct.otherMember = chatUser("u2");
        ChatsResponse chatsResponse = new ChatsResponse();
        chatsResponse.chats = asList(group, direct);
        chatsResponse.nextCursor = "n";
        PagingResult<Chat> chatsPage = CommunitiesMapper.toChatsPage(chatsResponse);
        Chat first = chatsPage.entries.get(0);
        Chat second = chatsPage.entries.get(1);
        // The group chat has no other member. The private chat has no last message and a default
        // members count of 0.
        assertEquals(asList("c1", "Club", true, 3, 4L, "m1", null), asList(first.id, first.title, first.isGroup, first.membersCount,
                first.createdAt, first.lastMessage.id, first.otherMember));
        assertEquals(asList("c2", false, 0, null, "u2"), asList(second.id, second.isGroup, second.membersCount, second.lastMessage,
                second.otherMember.id));
        ChannelResult channelResult = new ChannelResult();
        channelResult.chat = direct;
        // A channel result maps its single chat the same way.
        assertEquals("c2", CommunitiesMapper.toChat(channelResult).id);
    }

    @Test
    public void friendsAndSuggestedFriends() {
        // The friends query sends the target user id as a plain string, with paging.
        FriendsQueryData query = CommunitiesMapper.toFriendsPagingQueryData(PagingQuery.create(new FriendsQuery().withUserId(UserId.create("u1")))
                .withLimit(7).withNext("c"));
        assertEquals(asList("u1", 7, "c"), asList(query.userId, query.paging.limit, query.paging.next));

        UsersResponse friends = new UsersResponse();
        friends.users = asList(author("u2"), author("u3"));
        friends.nextCursor = "n";
        PagingResult<User> friendsPage = CommunitiesMapper.toFriendsPage(friends);
        assertEquals(asList("u2", "name u2", "avatar u2", map("p", "u2"), "u3", "n"), asList(friendsPage.entries.get(0).id,
                friendsPage.entries.get(0).displayName, friendsPage.entries.get(0).avatarUrl, friendsPage.entries.get(0).properties,
                friendsPage.entries.get(1).id, friendsPage.nextCursor));

        SuggestedFriendData suggested = new SuggestedFriendData();
        suggested.user = author("u4");
        suggested.user.identities = map("fb", "x");
        suggested.mutualFriendsCount = 2;
        TokenResult result = new TokenResult();
        // The second suggestion has no user at all.
        result.friends = asList(suggested, new SuggestedFriendData());
        PagingResult<SuggestedFriend> suggestedPage = CommunitiesMapper.toSuggestedFriendsPage(result);
        SuggestedFriend friend = suggestedPage.entries.get(0);
        assertEquals(asList("u4", "name u4", map("fb", "x"), 2), asList(friend.id, friend.displayName, friend.identities,
                friend.mutualFriendsCount));
        // a suggestion without a user still counts
        SuggestedFriend empty = suggestedPage.entries.get(1);
        // Its id is null, its maps are empty rather than null, and its mutual friend count is
        // zero.
        assertEquals(asList(null, map(), map(), 0), asList(empty.id, empty.properties, empty.identities, empty.mutualFriendsCount));

        AreFriendsResponse areFriends = new AreFriendsResponse();
        // u2 maps to null and u3 is missing from the response. toFlagMap returns an entry for each
        // requested id, with false for both.
        areFriends.result = map("u1", true, "u2", null);
        assertEquals(map("u1", true, "u2", false, "u3", false),
                CommunitiesMapper.toFlagMap(new HashSet<>(asList("u1", "u2", "u3")), areFriends));
    }

    @Test
    public void followChecksAndFollowers() {
        // The entity type goes out as its wire value and the id list as a set.
        CounterRequest unfollow = CommunitiesMapper.toCounterRequest(FollowQuery.forEntities(TOPIC, asList("t1", "t2")));
        assertEquals(asList(EntityTypeValue.TOPIC.value, new HashSet<>(asList("t1", "t2"))), asList(unfollow.entityType, unfollow.ids));
        FollowingQueryData following = CommunitiesMapper.toFollowingQueryData(FollowQuery.forEntities(USER, asList("u1", "u2")));
        assertEquals(asList(EntityTypeValue.USER.value, new HashSet<>(asList("u1", "u2"))), asList(following.entityType, following.ids));
        // The follow check also carries the user whose follows are checked.
        FollowCheckData check = CommunitiesMapper.toFollowCheckData(FollowQuery.forEntities(GROUP, asList("g1", "g2")),
                UserId.create("me"));
        assertEquals(asList(EntityTypeValue.GROUP.value, new HashSet<>(asList("g1", "g2")), "me"),
                asList(check.entityType, check.ids, check.userId));
        FollowersQueryData followers = CommunitiesMapper.toFollowersPagingQueryData(
                PagingQuery.create(FollowersQuery.forEntity(TOPIC, "t1")).withLimit(3).withNext("c"));
        assertEquals(asList(EntityTypeValue.TOPIC.value, "t1", 3, "c"), asList(followers.target.typeValue, followers.target.id,
                followers.paging.limit, followers.paging.next));

        UserPage users = new UserPage();
        users.users = asList(author("u1"), author("u2"));
        users.nextCursor = "n";
        PagingResult<User> page = CommunitiesMapper.toUsersPage(users);
        assertEquals(asList("u1", "u2", "n"), asList(page.entries.get(0).id, page.entries.get(1).id, page.nextCursor));

        IsFollowingResponse isFollowing = new IsFollowingResponse();
        isFollowing.result = map("t1", true);
        // Ids the response leaves out read as false.
        assertEquals(map("t1", true, "t2", false), CommunitiesMapper.toFlagMap(new HashSet<>(asList("t1", "t2")), isFollowing));
    }

    @Test
    public void labelsAndTags() {
        // Search term, flag and paging pass through to the labels request.
        LeaderboardRequest labels = CommunitiesMapper.toLabelsPagingRequest(
                PagingQuery.create(new LabelsQuery().withSearchTerm("sport").withFlag(true)).withLimit(4).withNext("c"));
        assertEquals(asList("sport", true, 4, "c"), asList(labels.searchTerm, labels.flag, labels.paging.limit, labels.paging.next));
        // With no flag set, the request's flag is false; the tag target is sent as a wire type
        // value and id.
        FriendRequest tags = CommunitiesMapper.toTagsPagingRequest(
                PagingQuery.create(new TagsQuery().withSearchTerm("cats").withTarget(PostActivityTarget.forEntity(TOPIC, "t1")))
                        .withLimit(9));
        assertEquals(asList("cats", false, EntityTypeValue.TOPIC.value, "t1", 9), asList(tags.searchTerm, tags.flag,
                tags.target.typeValue, tags.target.id, tags.paging.limit));
        // Without a target, toTagsRequest leaves the target null.
        assertNull(CommunitiesMapper.toTagsRequest(new TagsQuery()).target);

        // The wire fields are read into Label in pairs: visible into followersCount, createdAt
        // into activitiesCount, dailyActive into isFollower and monthlyActive into popularity, as
        // the assert below shows.
        LabelData label = new LabelData();
        label.id = "sport";
        label.visible = 3;
        label.createdAt = 4;
        label.dailyActive = true;
        label.monthlyActive = 0.7;
        LeaderboardResult labelResult = new LeaderboardResult();
        labelResult.labels = asList(label, new LabelData());
        labelResult.nextCursor = "n";
        PagingResult<Label> labelPage = CommunitiesMapper.toLabelsPage(labelResult);
        Label first = labelPage.entries.get(0);
        Label empty = labelPage.entries.get(1);
        assertEquals(asList("sport", 3, 4, true, 0.7, "n"), asList(first.name, first.followersCount, first.activitiesCount,
                first.isFollower, first.popularity, labelPage.nextCursor));
        assertEquals(asList(null, 0, false, 0.0), asList(empty.name, empty.followersCount, empty.isFollower, empty.popularity));

        // TagData maps onto Tag with the same field pairing as labels.
        TagData tag = new TagData();
        tag.id = "cats";
        tag.visible = 5;
        tag.createdAt = 6;
        tag.dailyActive = false;
        tag.monthlyActive = 0.2;
        FriendResult tagResult = new FriendResult();
        tagResult.tags = asList(tag, new TagData());
        PagingResult<Tag> tagPage = CommunitiesMapper.toTagsPage(tagResult);
        Tag cats = tagPage.entries.get(0);
        assertEquals(asList("cats", 5, 6, false, 0.2), asList(cats.getName(), cats.getFollowersCount(), cats.getActivitiesCount(),
                cats.isFollower(), cats.getPopularity()));
        assertEquals(asList(null, 0, 0.0), asList(tagPage.entries.get(1).getName(), tagPage.entries.get(1).getActivitiesCount(),
                tagPage.entries.get(1).getPopularity()));
    }

    @Test
    public void unknownWireValuesFallBack() {
        // The unknown wire value 99 is used for an entity type, a mention type, a role, a status
        // and action types to check each fallback.
        InternalActivity unknownType = activity("a1", "x");
        unknownType.target = new EntityDetails();
        unknownType.target.entityData = entityData(99, "e1");
        MentionData mention = new MentionData();
        mention.type = 99;
        unknownType.mentions = map("en", asList(mention));
        ActivityByIdResponse response = new ActivityByIdResponse();
        response.activity = unknownType;
        GetSocialActivity activity = CommunitiesMapper.toActivity(response);
        // The unknown entity type reads as UNKNOWN but keeps its id, and the unknown mention type
        // reads as USER.
        assertEquals(asList(CommunitiesEntityType.UNKNOWN, "e1", Mention.Type.USER),
                asList(activity.target.type, activity.target.id, activity.mentions.get(0).type));

        AreGroupMembersResponse memberships = new AreGroupMembersResponse();
        memberships.memberships = map("u1", membership(99, MemberStatusValue.APPROVED.value),
                "u2", membership(RoleValue.ADMIN.value, 99));
        // A membership whose role or status is unknown is dropped, so both entries go and the map
        // is empty.
        assertTrue(CommunitiesMapper.toMemberships(memberships).isEmpty());

        ChatSettings settings = new ChatSettings();
        settings.actionPermissions = map(99, true);
        settings.roleActions = map(99, RoleValue.ADMIN.value);
        TopicData topic = new TopicData();
        topic.settings = settings;
        DeleteResponse topics = new DeleteResponse();
        topics.topics = asList(topic);
        Topic mapped = CommunitiesMapper.toTopicsPage(topics).entries.get(0);
        // Unknown action types are dropped from both permissions and roles instead of failing the
        // mapping.
        assertTrue(mapped.settings.permissions.isEmpty());
        assertTrue(mapped.settings.roles.isEmpty());
    }
}

package im.getsocial.sdk.communities;

import im.getsocial.sdk.communities.impl.CommunitiesEntityRef;
import im.getsocial.sdk.media.MediaAttachment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Builds communities queries and contents for tests in other packages.
 */
public final class Fixtures {

    public static CommunitiesEntityRef ref(CommunitiesEntityType type, String... ids) {
        return new CommunitiesEntityRef(type, Arrays.asList(ids));
    }

    public static PostActivityTarget target(CommunitiesEntityType type, String... ids) {
        return new PostActivityTarget(ref(type, ids));
    }

    public static UserId user(String id) {
        return new UserId(id);
    }

    public static TopicsQuery topics(String term, boolean flag, List<String> ids, Map<String, String> properties) {
        TopicsQuery q = new TopicsQuery();
        q.searchTerm = new SearchTerm(term);
        q.flag = flag;
        q.ids = ids;
        q.properties = properties;
        return q;
    }

    public static GroupsQuery groups(String term, String targetUser, boolean flag, List<String> ids, Map<String, String> properties) {
        GroupsQuery q = new GroupsQuery();
        q.searchTerm = new SearchTerm(term);
        q.target = new UserId(targetUser);
        q.flag = flag;
        q.ids = ids;
        q.properties = properties;
        return q;
    }

    public static LabelsQuery labels(String term, boolean flag) {
        LabelsQuery q = new LabelsQuery();
        q.searchTerm = new SearchTerm(term);
        q.flag = flag;
        return q;
    }

    public static TagsQuery tags(String term, boolean flag, PostActivityTarget target) {
        TagsQuery q = new TagsQuery();
        q.searchTerm = new SearchTerm(term);
        q.flag = flag;
        q.target = target;
        return q;
    }

    public static ActivitiesQuery activities(CommunitiesEntityRef ids, PollStatus pollStatus, String user, String text, boolean flag,
                                             List<String> keywords, String searchText, List<String> mentions, List<String> userIds,
                                             Map<String, String> properties, String cursor, boolean bookmarks) {
        ActivitiesQuery q = new ActivitiesQuery();
        q.ids = ids;
        q.pollStatus = pollStatus;
        q.user = user == null ? null : new UserId(user);
        q.text = text;
        q.flag = flag;
        q.keywords = keywords;
        q.searchText = searchText;
        q.mentions = mentions;
        if (userIds != null) {
            q.userIds = new ArrayList<>();
            for (String id : userIds) {
                q.userIds.add(new UserId(id));
            }
        }
        q.properties = properties;
        q.cursor = cursor;
        q.bookmarks = bookmarks;
        return q;
    }

    public static FollowQuery follow(CommunitiesEntityRef ref) {
        FollowQuery q = new FollowQuery();
        q.ids = ref;
        return q;
    }

    public static FollowersQuery followers(CommunitiesEntityRef ref) {
        FollowersQuery q = new FollowersQuery();
        q.ids = ref;
        return q;
    }

    public static ReactionsQuery reactions(CommunitiesEntityRef ref, String reaction) {
        ReactionsQuery q = new ReactionsQuery();
        q.ids = ref;
        q.reaction = reaction;
        return q;
    }

    public static FriendsQuery friends(String userId) {
        FriendsQuery q = new FriendsQuery();
        q.userId = new UserId(userId);
        return q;
    }

    public static MembersQuery members(String groupId, MemberStatus status, Role role) {
        MembersQuery q = new MembersQuery();
        q.groupId = groupId;
        q.status = status;
        q.role = role;
        return q;
    }

    public static RemoveGroupMembersQuery removeMembers(String groupId, String... users) {
        RemoveGroupMembersQuery q = new RemoveGroupMembersQuery();
        q.groupId = groupId;
        q.users = UserIdList.create(users);
        return q;
    }

    public static ActivityContent content(String text, ActivityButton button, List<MediaAttachment> attachments,
                                          Map<String, String> properties, List<String> labels, PollContent poll) {
        ActivityContent c = new ActivityContent();
        c.text = text;
        c.button = button;
        c.attachments = attachments;
        c.properties = properties;
        c.labels = labels;
        c.poll = poll;
        return c;
    }

    public static PollContent poll(boolean multipleVotes, Date endDate, PollOptionContent... options) {
        PollContent p = new PollContent();
        p.allowMultipleVotes = multipleVotes;
        p.endDate = endDate;
        p.options = Arrays.asList(options);
        return p;
    }

    public static PollOptionContent option(String id, String text, MediaAttachment attachment) {
        PollOptionContent o = new PollOptionContent();
        o.optionId = id;
        o.text = text;
        o.attachment = attachment;
        return o;
    }

    public static GroupContent group(String id, String title, String description, MediaAttachment avatar, Boolean discoverable,
                                     Boolean isPrivate, Map<String, String> properties, Map<CommunitiesAction, Role> permissions,
                                     List<String> labels) {
        GroupContent g = new GroupContent();
        g.id = id;
        g.title = title;
        g.description = description;
        g.avatar = avatar;
        g.discoverable = discoverable;
        g.isPrivate = isPrivate;
        g.properties = properties;
        g.permissions = permissions;
        g.labels = labels;
        return g;
    }

    public static ChatId chat(String id, String userId) {
        ChatId c = new ChatId();
        c.id = id;
        c.userId = userId == null ? null : new UserId(userId);
        return c;
    }

    public static ChatMessageContent message(String text, List<MediaAttachment> attachments, Map<String, String> properties) {
        ChatMessageContent m = new ChatMessageContent();
        m.text = text;
        m.attachments = attachments;
        m.properties = properties;
        return m;
    }

    public static ChatMessagesPagingQuery messages(ChatId chatId, String next, String previous) {
        ChatMessagesPagingQuery q = new ChatMessagesPagingQuery();
        q.query = new ChatMessagesQuery();
        q.query.chatId = chatId;
        q.nextMessagesCursor = next;
        q.previousMessagesCursor = previous;
        return q;
    }
}

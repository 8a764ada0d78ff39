/*
 * Converts between the SDK's public communities types (topics, groups, tags, labels, activities,
 * polls, memberships, members, friends, chats and their queries) and the internal wire model
 * classes, in both directions. Inbound, response objects become public entities or PagingResult
 * pages through ValueConverter.toPagingResult and ValueConverter.toList, with absent values
 * replaced by ValueConverter and CollectionConverter defaults. Activities, reactions, votes and
 * chat messages resolve their authors against a users map carried by list responses, and activity
 * targets against the response's entities list; single-item responses map with an empty lookup
 * instead. Outbound, query and content objects are read through CommunityQueryMapper and written
 * into freshly created request objects, with localisable text placed under the caller's locale
 * name. The class holds no fields, and every method is static.
 */
package im.getsocial.sdk.communities.mapping;

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.actions.handlers.converters.ActionConverter;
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
import im.getsocial.sdk.communities.CommunitiesSettings;
import im.getsocial.sdk.communities.CommunityQueryMapper;
import im.getsocial.sdk.communities.FollowQuery;
import im.getsocial.sdk.communities.FollowersQuery;
import im.getsocial.sdk.communities.FriendsQuery;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.Group;
import im.getsocial.sdk.communities.GroupContent;
import im.getsocial.sdk.communities.GroupMember;
import im.getsocial.sdk.communities.GroupsQuery;
import im.getsocial.sdk.communities.Label;
import im.getsocial.sdk.communities.LabelsQuery;
import im.getsocial.sdk.communities.MemberStatus;
import im.getsocial.sdk.communities.MembersQuery;
import im.getsocial.sdk.communities.Membership;
import im.getsocial.sdk.communities.Mention;
import im.getsocial.sdk.communities.Poll;
import im.getsocial.sdk.communities.PollContent;
import im.getsocial.sdk.communities.PollOption;
import im.getsocial.sdk.communities.PollOptionContent;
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
import im.getsocial.sdk.communities.UserReactions;
import im.getsocial.sdk.communities.UserVotes;
import im.getsocial.sdk.communities.VotesQuery;
import im.getsocial.sdk.communities.impl.CommunitiesEntityRef;
import im.getsocial.sdk.core.mapping.users.UserMapper;
import im.getsocial.sdk.internal.converters.ValueConverter;
import im.getsocial.sdk.internal.media.metadata.MediaKind;
import im.getsocial.sdk.internal.media.metadata.MediaMetadata;
import im.getsocial.sdk.internal.metadata.collections.CollectionConverter;
import im.getsocial.sdk.internal.model.ActionType;
import im.getsocial.sdk.internal.model.ActivitiesV2Params;
import im.getsocial.sdk.internal.model.ActivitiesV2Response;
import im.getsocial.sdk.internal.model.ActivityButtonData;
import im.getsocial.sdk.internal.model.ActivityByIdResponse;
import im.getsocial.sdk.internal.model.ActivityContentData;
import im.getsocial.sdk.internal.model.ActivityStats;
import im.getsocial.sdk.internal.model.Announcement;
import im.getsocial.sdk.internal.model.AreFriendsResponse;
import im.getsocial.sdk.internal.model.AreGroupMembersResponse;
import im.getsocial.sdk.internal.model.Author;
import im.getsocial.sdk.internal.model.AvatarRequest;
import im.getsocial.sdk.internal.model.AvatarResult;
import im.getsocial.sdk.internal.model.ChannelRequest;
import im.getsocial.sdk.internal.model.ChannelResult;
import im.getsocial.sdk.internal.model.ChatMessagesParams;
import im.getsocial.sdk.internal.model.ChatMessagesResponse;
import im.getsocial.sdk.internal.model.ChatSettings;
import im.getsocial.sdk.internal.model.ChatType;
import im.getsocial.sdk.internal.model.ChatsParams;
import im.getsocial.sdk.internal.model.ChatsResponse;
import im.getsocial.sdk.internal.model.CommunitiesEntityData;
import im.getsocial.sdk.internal.model.CounterRequest;
import im.getsocial.sdk.internal.model.CreateActivityRequest;
import im.getsocial.sdk.internal.model.CreateActivityResponse;
import im.getsocial.sdk.internal.model.CreateGroupRequest;
import im.getsocial.sdk.internal.model.DeleteRequest;
import im.getsocial.sdk.internal.model.DeleteResponse;
import im.getsocial.sdk.internal.model.EntityDetails;
import im.getsocial.sdk.internal.model.EntityTypeValue;
import im.getsocial.sdk.internal.model.FollowCheckData;
import im.getsocial.sdk.internal.model.FollowersQueryData;
import im.getsocial.sdk.internal.model.FollowingQueryData;
import im.getsocial.sdk.internal.model.FriendRequest;
import im.getsocial.sdk.internal.model.FriendResult;
import im.getsocial.sdk.internal.model.FriendsQueryData;
import im.getsocial.sdk.internal.model.GetAnnouncementsRequest;
import im.getsocial.sdk.internal.model.GetAnnouncementsResponse;
import im.getsocial.sdk.internal.model.GetReactionsRequest;
import im.getsocial.sdk.internal.model.GetReactionsResponse;
import im.getsocial.sdk.internal.model.GetVotesRequest;
import im.getsocial.sdk.internal.model.GetVotesResponse;
import im.getsocial.sdk.internal.model.GroupData;
import im.getsocial.sdk.internal.model.GroupMemberData;
import im.getsocial.sdk.internal.model.GroupMembersParams;
import im.getsocial.sdk.internal.model.GroupMembersResponse;
import im.getsocial.sdk.internal.model.InternalActivity;
import im.getsocial.sdk.internal.model.IsFollowingResponse;
import im.getsocial.sdk.internal.model.LabelData;
import im.getsocial.sdk.internal.model.LeaderboardRequest;
import im.getsocial.sdk.internal.model.LeaderboardResult;
import im.getsocial.sdk.internal.model.MediaData;
import im.getsocial.sdk.internal.model.MemberStatusValue;
import im.getsocial.sdk.internal.model.MembershipData;
import im.getsocial.sdk.internal.model.MentionData;
import im.getsocial.sdk.internal.model.MentionType;
import im.getsocial.sdk.internal.model.MessageContent;
import im.getsocial.sdk.internal.model.MessagesCursor;
import im.getsocial.sdk.internal.model.PollData;
import im.getsocial.sdk.internal.model.PollOptionData;
import im.getsocial.sdk.internal.model.PollOptionText;
import im.getsocial.sdk.internal.model.PollStatusValue;
import im.getsocial.sdk.internal.model.ProfileRequest;
import im.getsocial.sdk.internal.model.ReactionItem;
import im.getsocial.sdk.internal.model.RoleValue;
import im.getsocial.sdk.internal.model.SGChat;
import im.getsocial.sdk.internal.model.SGChatMessage;
import im.getsocial.sdk.internal.model.SGChatMessageAttachment;
import im.getsocial.sdk.internal.model.SendChatMessageParams;
import im.getsocial.sdk.internal.model.SendChatMessageResponse;
import im.getsocial.sdk.internal.model.SuggestedFriendData;
import im.getsocial.sdk.internal.model.TagData;
import im.getsocial.sdk.internal.model.TokenResult;
import im.getsocial.sdk.internal.model.TopicData;
import im.getsocial.sdk.internal.model.UpdateActivityRequest;
import im.getsocial.sdk.internal.model.UpdateActivityResponse;
import im.getsocial.sdk.internal.model.UpdateGroupMembersRequest;
import im.getsocial.sdk.internal.model.UpdateGroupMembersResponse;
import im.getsocial.sdk.internal.model.UpdateGroupRequest;
import im.getsocial.sdk.internal.model.UserPage;
import im.getsocial.sdk.internal.model.UsersResponse;
import im.getsocial.sdk.internal.model.VoteItem;
import im.getsocial.sdk.invites.LocalizableText;
import im.getsocial.sdk.media.MediaAttachment;
import im.getsocial.sdk.media.MediaMapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CommunitiesMapper {

    /**
     * The private constructor keeps this static-only class from being instantiated.
     */
    private CommunitiesMapper() {
    }

    /**
     * Null title and description maps are replaced with empty maps before LocalizableText picks
     * the localised string. Unset flags, timestamps and counters fall back to ValueConverter
     * defaults, and score defaults to 0.0. Settings go through toCommunitiesSettings, which also
     * accepts null, so the topic always gets a settings object.
     */
    public static Topic toTopic(TopicData from) {
        Map<String, String> titles = from.titles == null ? new HashMap<String, String>() : from.titles;
        Map<String, String> descriptions = from.descriptions == null ? new HashMap<String, String>() : from.descriptions;
        return new Topic(
                from.id,
                new LocalizableText(titles).getLocalisedString(),
                new LocalizableText(descriptions).getLocalisedString(),
                ValueConverter.orDefault(from.visible),
                ValueConverter.orDefault(from.createdAt),
                ValueConverter.orDefault(from.monthlyActive),
                ValueConverter.orDefault(from.followersCount),
                ValueConverter.orDefault(from.activitiesCount),
                toCommunitiesSettings(from.settings),
                ValueConverter.orDefault(from.score, 0.0)
        );
    }

    /**
     * Unlike toTopic, titles and descriptions are handed to LocalizableText without a null check.
     * The membership argument is null when the server sent none or when its role or status does
     * not decode (see toMembership).
     */
    public static Group toGroup(GroupData from) {
        return new Group(
                from.id,
                new LocalizableText(from.titles).getLocalisedString(),
                new LocalizableText(from.descriptions).getLocalisedString(),
                ValueConverter.orDefault(from.visible),
                ValueConverter.orDefault(from.createdAt),
                ValueConverter.orDefault(from.dailyActive),
                ValueConverter.orDefault(from.followersCount),
                ValueConverter.orDefault(from.activitiesCount),
                ValueConverter.orDefault(from.membersCount),
                toMembership(from.membership),
                toCommunitiesSettings(from.settings),
                ValueConverter.orDefault(from.score, 0.0)
        );
    }

    /**
     * Only id, visibility, creation time and activity figures are carried over; monthlyActive
     * defaults to 0.0 when absent.
     */
    public static Tag toTag(TagData from) {
        return new Tag(
                from.id,
                ValueConverter.orDefault(from.visible),
                ValueConverter.orDefault(from.createdAt),
                ValueConverter.orDefault(from.dailyActive),
                ValueConverter.orDefault(from.monthlyActive, 0.0)
        );
    }

    /**
     * Maps a label with exactly the same field handling as toTag.
     */
    public static Label toLabel(LabelData from) {
        return new Label(
                from.id,
                ValueConverter.orDefault(from.visible),
                ValueConverter.orDefault(from.createdAt),
                ValueConverter.orDefault(from.dailyActive),
                ValueConverter.orDefault(from.monthlyActive, 0.0)
        );
    }

    /**
     * Returns a Membership only when both role and status decode to known values; a null input, an
     * absent or unrecognised role, or an absent or unrecognised status each give null. For
     * example, data with role OWNER and a status value MemberStatusValue does not know yields
     * null, not a membership with a null status.
     */
    private static Membership toMembership(MembershipData from) {
        // The final local is assigned exactly once on every branch below, so the compiler enforces
        // that each path decides the role.
        final Role role;
        if (from == null) {
            return null;
        }
        if (from.role != null) {
            RoleValue fromRole = RoleValue.findByValue(from.role);
            if (fromRole != null) {
                switch (fromRole) {
                    case ADMIN:
                        role = Role.ADMIN;
                        break;
                    case MEMBER:
                        role = Role.MEMBER;
                        break;
                    case OWNER:
                        role = Role.OWNER;
                        break;
                    default:
                        role = null;
                        break;
                }
            } else {
                role = null;
            }
        } else {
            role = null;
        }
        // A role is required; without one the whole membership is dropped, and the status is not
        // examined at all.
        if (role == null) {
            return null;
        }

        final MemberStatus status;
        if (from.status != null) {
            MemberStatusValue fromStatus = MemberStatusValue.findByValue(from.status);
            if (fromStatus != null) {
                switch (fromStatus) {
                    case APPROVED:
                        // The wire value APPROVED corresponds to the public MEMBER status;
                        // toMemberStatusValue applies the reverse mapping when building requests.
                        status = MemberStatus.MEMBER;
                        break;
                    case APPROVAL_PENDING:
                        status = MemberStatus.APPROVAL_PENDING;
                        break;
                    case INVITATION_PENDING:
                        status = MemberStatus.INVITATION_PENDING;
                        break;
                    default:
                        status = null;
                        break;
                }
            } else {
                status = null;
            }
        } else {
            status = null;
        }
        // As with the role, an unknown status discards the membership rather than building a
        // partial one.
        if (status == null) {
            return null;
        }

        // notifications and joinTime fall back to ValueConverter defaults when the server omits
        // them.
        return new Membership(role, status, ValueConverter.orDefault(from.notifications), ValueConverter.orDefault(from.joinTime));
    }

    /**
     * A null ChatSettings is swapped for an empty instance so every field below falls through the
     * orEmpty and orDefault helpers instead of needing its own null check.
     */
    private static CommunitiesSettings toCommunitiesSettings(ChatSettings from) {
        if (from == null) {
            from = new ChatSettings();
        }
        // The Integer keys of actionPermissions and roleActions are wire ActionType values;
        // toPermissionMap and toRoleMap expand them into public CommunitiesAction keys.
        return new CommunitiesSettings(
                toPermissionMap(CollectionConverter.orEmpty(from.actionPermissions)),
                CollectionConverter.orEmpty(from.labels),
                ValueConverter.orDefault(from.allowEdits),
                ValueConverter.orDefault(from.isPublic),
                toRoleMap(CollectionConverter.orEmpty(from.roleActions)),
                CollectionConverter.orEmpty(from.categories)
        );
    }

    /**
     * Yields the first value in the map's iteration order, or null for a null or empty map. It is
     * used to pick a single localisation of activity contents, mentions, entity names and poll
     * option texts; when a map has several entries, which one is picked depends on that iteration
     * order.
     */
    private static <T> T firstValue(Map<String, T> localizableText) {
        return localizableText == null ? null : localizableText.isEmpty() ? null : localizableText.values().iterator().next();
    }

    /**
     * Each wire action id can expand to several public actions, which all receive the same role.
     * For example, an entry keyed by FEED_POST_INTERACT's value produces both COMMENT and REACT
     * entries, while ids that decode to null or to other action types expand to nothing and are
     * left out. The role stored is whatever Role.findByValue returns for the raw value.
     */
    private static Map<CommunitiesAction, Role> toRoleMap(final Map<Integer, Integer> map) {
        final Map<CommunitiesAction, Role> result = new HashMap<>();
        for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
            for (CommunitiesAction action : toActions(ActionType.findByValue(entry.getKey()))) {
                result.put(action, Role.findByValue(entry.getValue()));
            }
        }
        return result;
    }

    /**
     * Same expansion as toRoleMap, but the boolean permission flag is copied to every resulting
     * action; ids that expand to no action contribute nothing.
     */
    private static Map<CommunitiesAction, Boolean> toPermissionMap(final Map<Integer, Boolean> map) {
        final Map<CommunitiesAction, Boolean> result = new HashMap<>();
        for (Map.Entry<Integer, Boolean> entry : map.entrySet()) {
            for (CommunitiesAction action : toActions(ActionType.findByValue(entry.getKey()))) {
                result.put(action, entry.getValue());
            }
        }
        return result;
    }

    /**
     * Only FEED_POST_INTERACT (to COMMENT and REACT) and FEED_POST (to POST) have public
     * counterparts; null and every other ActionType give an empty array, so callers can loop over
     * the result without checks.
     */
    private static CommunitiesAction[] toActions(final ActionType actionType) {
        if (actionType == null) {
            return new CommunitiesAction[]{};
        }
        switch (actionType) {
            case FEED_POST_INTERACT:
                return new CommunitiesAction[]{CommunitiesAction.COMMENT, CommunitiesAction.REACT};
            case FEED_POST:
                return new CommunitiesAction[]{CommunitiesAction.POST};
            default:
                return new CommunitiesAction[]{};
        }
    }

    /**
     * Builds the public activity from the first localisation of its contents and returns null when
     * there is none. The users map supplies fuller author records for commenters, reactions and
     * poll voters, and parentRef, when one was found in the response's entities, describes the
     * source entity in place of the activity's bare target.
     */
    private static GetSocialActivity toActivity(InternalActivity activity, Author author, Map<String, Author> users, EntityDetails parentRef) {
        ActivityContentData from = firstValue(activity.contents);
        if (from == null) {
            return null;
        }
        // author is the looked-up user record and may be null; ValueConverter.toUser combines it
        // with the activity's own author entry.
        User user = ValueConverter.toUser(author, activity.author);
        ActivityStats stats = activity.stats;
        Poll poll = null;
        // Without stats, reactions and commenters become empty lists; the counters further down
        // pass null into their default helpers for the same case.
        List<ReactionItem> raters = stats == null ? new ArrayList<ReactionItem>() : stats.reactions;
        List<Author> commenters = stats == null ? new ArrayList<Author>() : stats.commenters;
        List<MentionData> mentions = firstValue(activity.mentions);
        // A missing source is replaced so the activity never receives null for it.
        String text = activity.source == null ? "" : activity.source;

        PollData pollData = activity.poll;
        // A poll is built only when the poll data has at least one option; poll data with null or
        // empty options leaves poll null. The end date goes through ValueConverter.toTimestamp and
        // votes resolve their voters through the users map.
        if (pollData != null && pollData.options != null && pollData.options.size() != 0) {
            poll = new Poll(ValueConverter.orDefault(pollData.allowMultipleVotes), ValueConverter.toTimestamp(pollData.endDate),
                    ValueConverter.toList(pollData.options, CommunitiesMapper::toPollOption),
                    ValueConverter.toList(pollData.votes, vote -> toUserVotes(users, vote)),
                    ValueConverter.orDefault(pollData.votesCount)
            );
        }

        // The source entity comes from parentRef when it was resolved, otherwise from
        // activity.target; myReactions is copied into a new HashSet so the activity gets its own
        // set.
        return new GetSocialActivity(
                activity.id,
                from.text,
                user,
                ValueConverter.toList(from.attachments, CommunitiesMapper::toMediaAttachment),
                activity.status,
                ValueConverter.orDefault(activity.isAnnouncement),
                ValueConverter.toSet(commenters, commenter -> toUser(users, commenter)),
                ValueConverter.orDefault(stats == null ? null : stats.commentsCount),
                ValueConverter.toList(raters, reaction -> toUserReactions(users, reaction)),
                CollectionConverter.orEmpty(stats == null ? null : stats.reactionsCount),
                new HashSet<>(CollectionConverter.orEmpty(stats == null ? null : stats.myReactions)),
                CollectionConverter.orEmpty(activity.properties),
                ValueConverter.orDefault(activity.createdAt),
                ValueConverter.toList(mentions, CommunitiesMapper::toMention),
                from.button == null ? null : ActivityButton.create(from.button.title, ActionConverter.toAction(from.button.action)),
                toEntity(parentRef == null ? activity.target : parentRef),
                text,
                poll, ValueConverter.orDefault(activity.score, 0.0),
                CollectionConverter.orEmpty(activity.labels),
                ValueConverter.orDefault(stats == null ? null : stats.isCommented),
                ValueConverter.orDefault(stats == null ? null : stats.votesCount)
        );
    }

    /**
     * Null details or null entityData are replaced by an empty CommunitiesEntityData, so the type
     * ends up UNKNOWN and the id null. A type value CommunitiesEntityType does not recognise also
     * becomes UNKNOWN, names are reduced to their first value, and permissions are expanded
     * through toPermissionMap.
     */
    private static CommunitiesEntity toEntity(EntityDetails parentRef) {
        CommunitiesEntityData data = parentRef == null || parentRef.entityData == null ? new CommunitiesEntityData() : parentRef.entityData;
        CommunitiesEntityType type;
        if (data.typeValue == null) {
            type = CommunitiesEntityType.UNKNOWN;
        } else {
            type = CommunitiesEntityType.findByValue(data.typeValue);
            if (type == null) {
                type = CommunitiesEntityType.UNKNOWN;
            }
        }
        return new CommunitiesEntity(
                type,
                data.id,
                ValueConverter.orDefault(parentRef == null ? null : parentRef.isDefault),
                ValueConverter.orDefault(parentRef == null ? null : parentRef.followersCount),
                firstValue(parentRef == null ? null : parentRef.names),
                parentRef == null ? null : parentRef.url,
                toPermissionMap(CollectionConverter.orEmpty(parentRef == null ? null : parentRef.permissions))
        );
    }

    /**
     * Takes the map first so it can be called from a lambda that holds the response's users.
     */
    private static UserReactions toUserReactions(Map<String, Author> map, ReactionItem reaction) {
        // Delegates to the (reaction, users) overload with the arguments swapped.
        return toUserReactions(reaction, map);
    }

    // the author argument is not used: activities from single responses carry no user lookup
    private static GetSocialActivity toActivity(InternalActivity activity, Author author) {
        // Passing an empty users map and a null parentRef means the author is taken from
        // activity.author alone and the entity from activity.target.
        return toActivity(activity, null, new HashMap<String, Author>(), null);
    }

    /**
     * Character positions start and end default through ValueConverter when absent; the mention
     * type is decoded by toMentionType.
     */
    static Mention toMention(MentionData from) {
        return new Mention(
                ValueConverter.orDefault(from.start),
                ValueConverter.orDefault(from.end),
                from.userId,
                toMentionType(from.type)
        );
    }

    /**
     * Only the APP type maps to APP; every other known type, an unknown value and null all fall
     * back to USER.
     */
    private static Mention.Type toMentionType(Integer typeValue) {
        if (typeValue != null) {
            MentionType from = MentionType.findByValue(typeValue);
            if (from != null) {
                switch (from) {
                    case APP:
                        return Mention.Type.APP;
                    default:
                        return Mention.Type.USER;
                }
            }
        }
        return Mention.Type.USER;
    }

    /**
     * Null in gives null out; otherwise MediaMapper builds the attachment from the image and video
     * URLs.
     */
    static MediaAttachment toMediaAttachment(MediaData from) {
        if (from == null) {
            return null;
        }
        return MediaMapper.toAttachment(from.imageUrl, from.videoUrl);
    }

    /**
     * Sets false for each requested id that the server left out or returned null for. For ids {a,
     * b} and a result of {a: true}, the returned map is {a: true, b: false}. The response's own
     * map is modified and returned, so from.result must be non-null.
     */
    public static Map<String, Boolean> toFlagMap(Set<String> ids, IsFollowingResponse from) {
        Map<String, Boolean> map = from.result;
        for (String id : ids) {
            if (map.get(id) == null) {
                map.put(id, false);
            }
        }
        return map;
    }

    /**
     * Same filling of missing ids with false as the IsFollowingResponse overload, applied to the
     * friendship check result.
     */
    public static Map<String, Boolean> toFlagMap(Set<String> ids, AreFriendsResponse from) {
        Map<String, Boolean> map = from.result;
        for (String id : ids) {
            if (map.get(id) == null) {
                map.put(id, false);
            }
        }
        return map;
    }

    /**
     * The DeleteResponse here carries the topics list and the next cursor; each topic goes through
     * toTopic.
     */
    public static PagingResult<Topic> toTopicsPage(DeleteResponse from) {
        return ValueConverter.toPagingResult(
                from.topics, from.nextCursor,
                CommunitiesMapper::toTopic
        );
    }

    /**
     * No users map is available, so each reaction's user is built from the author embedded in the
     * reaction item.
     */
    public static PagingResult<UserReactions> toReactionsPage(GetReactionsResponse from) {
        return ValueConverter.toPagingResult(
                from.reactions, from.nextCursor,
                reaction -> toUserReactions(reaction)
        );
    }

    /**
     * Passing null users makes toUserReactions skip the lookup and use the reaction's own author.
     */
    private static UserReactions toUserReactions(ReactionItem reaction) {
        return toUserReactions(reaction, null);
    }

    /**
     * Argument order lets the poll-vote lambda in toActivity pass the captured users map first.
     */
    private static UserVotes toUserVotes(Map<String, Author> map, VoteItem vote) {
        return toUserVotes(vote, map);
    }

    /**
     * Returns null for a null poll. Each option gets a texts map with a single entry keyed by
     * locName, holding the option text and its attachment converted through toMediaData.
     */
    private static PollData toPollData(PollContent from, String locName) {
        if (from == null) {
            return null;
        }
        PollData to = new PollData();
        to.allowMultipleVotes = from.areMultipleVotesAllowed();
        Date endDate = from.getEndDate();
        // the end date is sent in seconds
        to.endDate = endDate == null ? null : endDate.getTime() / 1000;
        to.options = new ArrayList<>();
        for (PollOptionContent optionContent : from.getPollOptions()) {
            PollOptionData option = new PollOptionData();
            option.optionId = optionContent.getOptionId();
            PollOptionText text = new PollOptionText();
            text.text = optionContent.getText();
            text.attachment = toMediaData(optionContent.getAttachment());
            option.texts = new HashMap<>();
            option.texts.put(locName, text);
            to.options.add(option);
        }
        return to;
    }

    /**
     * Reads text and attachment from the first localisation of the option, so the option is
     * expected to carry at least one entry in texts; vote count and voted flag default when
     * absent.
     */
    static PollOption toPollOption(PollOptionData from) {
        PollOptionText text = firstValue(from.texts);
        return new PollOption(
                from.optionId,
                text.text,
                toMediaAttachment(text.attachment),
                ValueConverter.orDefault(from.voteCount),
                ValueConverter.orDefault(from.voted)
        );
    }

    /**
     * Prefers the author record held in users under the vote's user id, and falls back to the
     * vote's embedded user when the map is null or empty or has no such id. The voter's choices
     * are copied into a new set.
     */
    private static UserVotes toUserVotes(final VoteItem vote, final Map<String, Author> users) {
        Author author = (users == null || users.isEmpty()) ? null : users.get(vote.author.user.id);
        author = author == null ? vote.author.user : author;
        return new UserVotes(
                ValueConverter.toUser(author, vote.author),
                new HashSet<>(CollectionConverter.orEmpty(vote.votes))
        );
    }

    /**
     * Votes from a paged response carry no users map, so each voter comes from the vote item
     * itself.
     */
    public static PagingResult<UserVotes> toVotesPage(GetVotesResponse from) {
        return ValueConverter.toPagingResult(
                from.votes, from.nextCursor,
                (VoteItem vote) -> toUserVotes(vote)
        );
    }

    /**
     * Passing null users skips the lookup in the two-argument overload.
     */
    private static UserVotes toUserVotes(VoteItem vote) {
        return toUserVotes(vote, null);
    }

    /**
     * Same author resolution as toUserVotes: the users map entry wins, otherwise the reaction's
     * embedded user is used; reactions are copied into a new set.
     */
    private static UserReactions toUserReactions(final ReactionItem reaction, final Map<String, Author> users) {
        Author author = (users == null || users.isEmpty()) ? null : users.get(reaction.author.user.id);
        author = author == null ? reaction.author.user : author;
        return new UserReactions(
                ValueConverter.toUser(author, reaction.author),
                new HashSet<>(CollectionConverter.orEmpty(reaction.reactions))
        );
    }

    /**
     * Each user in the page is converted by UserMapper.toUser; the cursor is passed through to the
     * paging result.
     */
    public static PagingResult<User> toUsersPage(final UserPage from) {
        return ValueConverter.toPagingResult(
                from.users, from.nextCursor,
                UserMapper::toUser
        );
    }

    /**
     * The whole response is captured so each activity can resolve its author and target entity; an
     * activity without contents maps to null.
     */
    public static PagingResult<GetSocialActivity> toActivitiesPage(final ActivitiesV2Response from) {
        return ValueConverter.toPagingResult(
                from.activities, from.nextCursor,
                (InternalActivity activity) -> toActivity(from, activity)
        );
    }

    /**
     * The author is looked up only when the activity has an author with a user; response.users is
     * used both here and for commenters, reactions and votes, and the target is matched against
     * response.entities.
     */
    private static GetSocialActivity toActivity(final ActivitiesV2Response response, final InternalActivity from) {
        Author author = (from.author == null || from.author.user == null) ? null : response.users.get(from.author.user.id);
        return toActivity(from, author, response.users, toEntityDetails(from.target, response.entities));
    }

    /**
     * Returns null when there is no member author or when the membership does not decode (unknown
     * role or status). Identity lists default to empty and properties go through
     * UserMapper.toProperties.
     */
    public static GroupMember toGroupMember(GroupMemberData from) {
        Author author = from.member;
        if (author == null) {
            return null;
        }
        Membership membership = toMembership(from.membership);

        if (membership == null) {
            return null;
        }

        return new GroupMember(
                author.id,
                author.displayName,
                author.avatar,
                UserMapper.toProperties(author.properties),
                CollectionConverter.orEmpty(author.identities),
                false,
                membership
        );
    }

    /**
     * Linear search for the first included entity whose entityData equals the target's, relying on
     * CommunitiesEntityData.equals. It returns null when the target has no data or nothing
     * matches, in which case toActivity falls back to the activity's own target; include must be
     * non-null.
     */
    private static EntityDetails toEntityDetails(final EntityDetails details, final List<EntityDetails> include) {
        if (details == null || details.entityData == null) {
            return null;
        }
        for (EntityDetails entityDetails : include) {
            if (entityDetails.entityData != null && details.entityData.equals(entityDetails.entityData)) {
                return entityDetails;
            }
        }
        return null;
    }

    /**
     * Each announcement is mapped with the whole response so authors and targets resolve against
     * its users and entities.
     */
    public static List<GetSocialActivity> toActivities(final GetAnnouncementsResponse from) {
        return ValueConverter.toList(
                from.announcements,
                announcement -> toAnnouncementActivity(from, announcement)
        );
    }

    private static GetSocialActivity toAnnouncementActivity(final GetAnnouncementsResponse response, final Announcement from) {
        // Only author.user is null-checked here, so each announcement is expected to carry an
        // activity with an author.
        Author author = from.activity.author.user == null ? null : response.users.get(from.activity.author.user.id);
        return toActivity(from.activity, author, response.users, toEntityDetails(from.activity.target, response.entities));
    }

    /**
     * A single created activity maps without a users map or entity lookup.
     */
    public static GetSocialActivity toActivity(final CreateActivityResponse from) {
        return toActivity(from.activity, null);
    }

    /**
     * An updated activity maps the same way as a created one.
     */
    public static GetSocialActivity toActivity(final UpdateActivityResponse from) {
        return toActivity(from.activity, null);
    }

    /**
     * An activity fetched by id maps the same way, with its author and target taken from the
     * activity itself.
     */
    public static GetSocialActivity toActivity(final ActivityByIdResponse from) {
        return toActivity(from.activity, null);
    }

    /**
     * The AvatarResult here carries the groups list and next cursor; each group goes through
     * toGroup.
     */
    public static PagingResult<Group> toGroupsPage(AvatarResult from) {
        return ValueConverter.toPagingResult(
                from.groups, from.nextCursor,
                CommunitiesMapper::toGroup
        );
    }

    /**
     * The LeaderboardResult here carries the labels list and next cursor.
     */
    public static PagingResult<Label> toLabelsPage(LeaderboardResult from) {
        return ValueConverter.toPagingResult(
                from.labels, from.nextCursor,
                CommunitiesMapper::toLabel
        );
    }

    /**
     * The FriendResult here carries the tags list and next cursor.
     */
    public static PagingResult<Tag> toTagsPage(FriendResult from) {
        return ValueConverter.toPagingResult(
                from.tags, from.nextCursor,
                CommunitiesMapper::toTag
        );
    }

    /**
     * Members whose author or membership cannot be mapped come back from toGroupMember as null.
     */
    public static List<GroupMember> toGroupMembers(UpdateGroupMembersResponse from) {
        return ValueConverter.toList(
                from.members,
                CommunitiesMapper::toGroupMember
        );
    }

    /**
     * Same member conversion as toGroupMembers, wrapped in a paging result with the response
     * cursor.
     */
    public static PagingResult<GroupMember> toGroupMembersPage(GroupMembersResponse from) {
        return ValueConverter.toPagingResult(
                from.members, from.nextCursor,
                CommunitiesMapper::toGroupMember
        );
    }

    /**
     * Entries whose membership does not decode are left out, so the result can hold fewer keys
     * than the response; for {u1: admin approved, u2: unknown role} only u1 is returned.
     * from.memberships must be non-null.
     */
    public static Map<String, Membership> toMemberships(AreGroupMembersResponse from) {
        Map<String, MembershipData> map = from.memberships;
        Map<String, Membership> memberships = new HashMap<>();
        for (Map.Entry<String, MembershipData> entry : map.entrySet()) {
            Membership membership = toMembership(entry.getValue());
            if (membership != null) {
                memberships.put(entry.getKey(), membership);
            }
        }
        return memberships;
    }

    /**
     * Title and description go under the single locName key only when set, otherwise their maps
     * stay empty. Only the avatar's image URL is sent, properties are copied into a new map,
     * permissions are converted by toRoleIdMap and the labels list is passed as is.
     */
    public static CreateGroupRequest toGroupCreateRequest(GroupContent from, String locName) {
        CreateGroupRequest to = new CreateGroupRequest();
        to.id = from.getId();
        to.titles = new HashMap<>();
        if (from.getTitle() != null) {
            to.titles.put(locName, from.getTitle());
        }
        to.descriptions = new HashMap<>();
        if (from.getDescription() != null) {
            to.descriptions.put(locName, from.getDescription());
        }
        to.avatarUrl = from.getAvatar() == null ? null : from.getAvatar().getImageUrl();
        to.discoverable = from.isDiscoverable();
        to.isPrivate = from.isPrivate();
        to.properties = new HashMap<>(from.getProperties());
        to.permissions = toRoleIdMap(from.getPermissions());
        to.labels = from.getLabels();
        return to;
    }

    /**
     * Same field mapping as toGroupCreateRequest except that the group id comes from the id
     * parameter rather than from the content.
     */
    public static UpdateGroupRequest toGroupUpdateRequest(String id, GroupContent from, String locName) {
        UpdateGroupRequest to = new UpdateGroupRequest();
        to.id = id;
        to.titles = new HashMap<>();
        if (from.getTitle() != null) {
            to.titles.put(locName, from.getTitle());
        }
        to.descriptions = new HashMap<>();
        if (from.getDescription() != null) {
            to.descriptions.put(locName, from.getDescription());
        }
        to.avatarUrl = from.getAvatar() == null ? null : from.getAvatar().getImageUrl();
        to.discoverable = from.isDiscoverable();
        to.isPrivate = from.isPrivate();
        to.properties = new HashMap<>(from.getProperties());
        to.permissions = toRoleIdMap(from.getPermissions());
        to.labels = from.getLabels();
        return to;
    }

    /**
     * COMMENT is never sent and actions with a null role are dropped. Keys are CommunitiesAction
     * ordinals, so reordering that enum changes the keys sent. For {POST: ADMIN, COMMENT: MEMBER}
     * the result holds one entry, POST's ordinal mapped to ADMIN's getValue().
     */
    private static Map<Integer, Integer> toRoleIdMap(Map<CommunitiesAction, Role> permissions) {
        Map<Integer, Integer> roleActions = new HashMap<>();
        for (CommunitiesAction action : permissions.keySet()) {
            if (action != CommunitiesAction.COMMENT) {
                Role role = permissions.get(action);
                if (role != null) {
                    roleActions.put(action.ordinal(), role.getValue());
                }
            }
        }
        return roleActions;
    }

    /**
     * All content goes under a single locName localisation. Attachments go through toMediaData,
     * the target is resolved through CommunityQueryMapper.entityRef, properties and labels are
     * copied into new collections, and the poll is included only on creation.
     */
    public static CreateActivityRequest toCreateActivityRequest(ActivityContent from, PostActivityTarget target, String locName) {
        CreateActivityRequest to = new CreateActivityRequest();
        to.contents = new HashMap<>();
        ActivityContentData contentData = new ActivityContentData();
        to.contents.put(locName, contentData);
        contentData.button = toActivityButtonData(from.getButton());
        contentData.text = from.getText();
        contentData.attachments = ValueConverter.toList(from.getAttachments(), attachment -> toMediaData(attachment));
        to.target = toCommunitiesEntityData(CommunityQueryMapper.entityRef(target));
        to.properties = new HashMap<>(from.getProperties());
        to.labels = new ArrayList<>(from.getLabels());
        to.poll = toPollData(from.getPoll(), locName);
        return to;
    }

    /**
     * Unlike the create request, no target and no poll are set; the activity is identified by
     * activityId.
     */
    public static UpdateActivityRequest toUpdateActivityRequest(ActivityContent from, String activityId, String locName) {
        UpdateActivityRequest to = new UpdateActivityRequest();
        to.contents = new HashMap<>();
        ActivityContentData contentData = new ActivityContentData();
        to.contents.put(locName, contentData);
        contentData.button = toActivityButtonData(from.getButton());
        contentData.text = from.getText();
        contentData.attachments = ValueConverter.toList(from.getAttachments(), attachment -> toMediaData(attachment));
        to.activityId = activityId;
        to.properties = new HashMap<>(from.getProperties());
        to.labels = new ArrayList<>(from.getLabels());
        return to;
    }

    /**
     * Null stays null; the button's action is converted to its model form by ActionConverter.
     */
    private static ActivityButtonData toActivityButtonData(ActivityButton from) {
        if (from == null) {
            return null;
        }
        ActivityButtonData to = new ActivityButtonData();
        to.title = from.getTitle();
        to.action = ActionConverter.toModel(from.getAction());
        return to;
    }

    /**
     * Returns null when the media has neither an image nor a video URL. Unlike toMediaData it does
     * not check its input for null before handing it to MediaMapper.
     */
    private static SGChatMessageAttachment toChatMessageAttachment(MediaAttachment from) {
        MediaMetadata metadata = MediaMapper.toMetadata(from);
        SGChatMessageAttachment to = new SGChatMessageAttachment();
        to.imageUrl = metadata.getUrl(MediaKind.IMAGE);
        to.videoUrl = metadata.getUrl(MediaKind.VIDEO);
        if (to.imageUrl == null && to.videoUrl == null) {
            return null;
        }
        return to;
    }

    /**
     * Null in gives null out, and media resolving to neither an image nor a video URL also gives
     * null.
     */
    private static MediaData toMediaData(MediaAttachment from) {
        if (from == null) {
            return null;
        }
        MediaMetadata metadata = MediaMapper.toMetadata(from);
        MediaData to = new MediaData();
        to.imageUrl = metadata.getUrl(MediaKind.IMAGE);
        to.videoUrl = metadata.getUrl(MediaKind.VIDEO);
        if (to.imageUrl == null && to.videoUrl == null) {
            return null;
        }
        return to;
    }

    /**
     * Every filter is read from the query through CommunityQueryMapper accessors; the poll status
     * raw value is decoded with PollStatusValue.findByValue and paging parameters come from the
     * paging query.
     */
    public static ActivitiesV2Params toActivitiesParams(PagingQuery<ActivitiesQuery> from) {
        ActivitiesQuery query = from.getQuery();
        ActivitiesV2Params to = new ActivitiesV2Params();
        to.authorId = CommunityQueryMapper.userIdValue(CommunityQueryMapper.activitiesUser(query));
        List<String> userIds = CommunityQueryMapper.activitiesUserIds(query);
        if (userIds != null) {
            // userIds is set only when user ids are given.
            to.userIds = userIds;
        }
        // A poll status value that PollStatusValue does not recognise leaves whatever findByValue
        // returns for it.
        to.pollStatus = PollStatusValue.findByValue(CommunityQueryMapper.activitiesPollStatusValue(query));
        to.target = toCommunitiesEntityData(CommunityQueryMapper.entityRef(query));
        to.flag = CommunityQueryMapper.activitiesFlag(query);
        to.text = CommunityQueryMapper.activitiesText(query);
        to.searchText = CommunityQueryMapper.activitiesSearch(query);
        to.cursor = CommunityQueryMapper.activitiesCursor(query);
        to.mentions = CommunityQueryMapper.activitiesMentions(query);
        to.properties = CommunityQueryMapper.activitiesExtras(query);
        to.bookmarks = CommunityQueryMapper.activitiesBookmarks(query);
        to.keywords = CommunityQueryMapper.activitiesKeywords(query);
        to.paging = ValueConverter.toPagingParams(from);
        return to;
    }

    /**
     * Only the target entity and poll status filter are sent for announcements; there is no
     * paging.
     */
    public static GetAnnouncementsRequest toAnnouncementsRequest(AnnouncementsQuery from) {
        GetAnnouncementsRequest to = new GetAnnouncementsRequest();
        to.target = toCommunitiesEntityData(CommunityQueryMapper.entityRef(from));
        to.pollStatus = PollStatusValue.findByValue(CommunityQueryMapper.announcementsPollStatusValue(from));
        return to;
    }

    /**
     * The entity reference and its type must be non-null, because toEntityType switches on the
     * type; the id collection is copied into a new HashSet, so duplicate ids collapse.
     */
    public static CounterRequest toCounterRequest(FollowQuery from) {
        CounterRequest result = new CounterRequest();
        CommunitiesEntityRef ref = CommunityQueryMapper.entityRef(from);
        result.entityType = toEntityType(ref.getType()).value;
        result.ids = new HashSet<>(ref.getIds());
        return result;
    }

    /**
     * Same construction as toCounterRequest: entity type value plus the deduplicated id set.
     */
    public static FollowingQueryData toFollowingQueryData(FollowQuery from) {
        FollowingQueryData result = new FollowingQueryData();
        CommunitiesEntityRef ref = CommunityQueryMapper.entityRef(from);
        result.entityType = toEntityType(ref.getType()).value;
        result.ids = new HashSet<>(ref.getIds());
        return result;
    }

    /**
     * Adds the user id whose follow status is checked to the same entity type and id set.
     */
    public static FollowCheckData toFollowCheckData(FollowQuery query, UserId userId) {
        FollowCheckData result = new FollowCheckData();
        CommunitiesEntityRef ref = CommunityQueryMapper.entityRef(query);
        result.entityType = toEntityType(ref.getType()).value;
        result.ids = new HashSet<>(ref.getIds());
        result.userId = CommunityQueryMapper.userIdValue(userId);
        return result;
    }

    /**
     * The DeleteRequest here carries the topic search term, ids, flag and property filter.
     */
    public static DeleteRequest toTopicsRequest(TopicsQuery from) {
        DeleteRequest to = new DeleteRequest();
        to.searchTerm = CommunityQueryMapper.topicName(from);
        to.ids = CommunityQueryMapper.topicIds(from);
        to.flag = CommunityQueryMapper.topicFlag(from);
        to.properties = CommunityQueryMapper.topicMap(from);
        return to;
    }

    /**
     * The AvatarRequest here carries the group search term, ids, flag, property filter and the
     * target user id.
     */
    public static AvatarRequest toGroupsRequest(GroupsQuery from) {
        AvatarRequest to = new AvatarRequest();
        to.searchTerm = CommunityQueryMapper.groupName(from);
        to.ids = CommunityQueryMapper.groupIds(from);
        to.flag = CommunityQueryMapper.groupFlag(from);
        to.properties = CommunityQueryMapper.groupMap(from);
        to.userId = CommunityQueryMapper.groupTarget(from);
        return to;
    }

    /**
     * Builds the non-paged request first and then adds paging parameters.
     */
    public static DeleteRequest toTopicsPagingRequest(PagingQuery<TopicsQuery> from) {
        DeleteRequest to = toTopicsRequest(from.getQuery());
        to.paging = ValueConverter.toPagingParams(from);
        return to;
    }

    /**
     * Same two-step construction for groups.
     */
    public static AvatarRequest toGroupsPagingRequest(PagingQuery<GroupsQuery> from) {
        AvatarRequest to = toGroupsRequest(from.getQuery());
        to.paging = ValueConverter.toPagingParams(from);
        return to;
    }

    /**
     * Labels are filtered only by search term and flag.
     */
    public static LeaderboardRequest toLabelsRequest(LabelsQuery from) {
        LeaderboardRequest to = new LeaderboardRequest();
        to.searchTerm = CommunityQueryMapper.labelName(from);
        to.flag = CommunityQueryMapper.labelFlag(from);
        return to;
    }

    /**
     * Same two-step construction for labels.
     */
    public static LeaderboardRequest toLabelsPagingRequest(PagingQuery<LabelsQuery> from) {
        LeaderboardRequest to = toLabelsRequest(from.getQuery());
        to.paging = ValueConverter.toPagingParams(from);
        return to;
    }

    /**
     * The target entity is set only when the query names one; otherwise the field keeps its
     * default.
     */
    public static FriendRequest toTagsRequest(TagsQuery from) {
        FriendRequest to = new FriendRequest();
        to.searchTerm = CommunityQueryMapper.tagName(from);
        to.flag = CommunityQueryMapper.tagFlag(from);
        if (from.getTarget() != null) {
            to.target = toCommunitiesEntityData(CommunityQueryMapper.entityRef(from.getTarget()));
        }
        return to;
    }

    public static FriendRequest toTagsPagingRequest(PagingQuery<TagsQuery> from) {
        FriendRequest to = toTagsRequest(from.getQuery());
        to.paging = ValueConverter.toPagingParams(from);
        return to;
    }

    /**
     * Only the target entity is sent; the paging variant adds paging on top.
     */
    public static FollowersQueryData toFollowersQueryData(FollowersQuery from) {
        FollowersQueryData to = new FollowersQueryData();
        to.target = toCommunitiesEntityData(CommunityQueryMapper.entityRef(from));
        return to;
    }

    public static FollowersQueryData toFollowersPagingQueryData(PagingQuery<FollowersQuery> from) {
        FollowersQueryData to = toFollowersQueryData(from.getQuery());
        to.paging = ValueConverter.toPagingParams(from);
        return to;
    }

    /**
     * The reaction filter is passed unchanged from the query together with the target entity.
     */
    public static GetReactionsRequest toReactionsPagingQueryData(PagingQuery<ReactionsQuery> from) {
        GetReactionsRequest to = new GetReactionsRequest();
        to.paging = ValueConverter.toPagingParams(from);
        to.target = toCommunitiesEntityData(CommunityQueryMapper.entityRef(from.getQuery()));
        to.reaction = from.getQuery().getReaction();
        return to;
    }

    /**
     * The poll option id filter is passed unchanged from the query together with the target
     * entity.
     */
    public static GetVotesRequest toVotesPagingQueryData(PagingQuery<VotesQuery> from) {
        GetVotesRequest to = new GetVotesRequest();
        to.paging = ValueConverter.toPagingParams(from);
        to.target = toCommunitiesEntityData(CommunityQueryMapper.entityRef(from.getQuery()));
        to.pollOptionId = from.getQuery().getPollOptionId();
        return to;
    }

    /**
     * A missing user is replaced with an empty Author so the friend is built with null fields
     * instead of failing; the mutual friends count defaults when absent.
     */
    public static SuggestedFriend toSuggestedFriend(SuggestedFriendData from) {
        Author author = from.user == null ? new Author() : from.user;
        Map<String, String> properties = UserMapper.toProperties(author.properties);
        return new SuggestedFriend(
                author.id,
                author.displayName,
                author.avatar,
                properties,
                CollectionConverter.orEmpty(author.identities),
                ValueConverter.orDefault(from.mutualFriendsCount));
    }

    public static FriendsQueryData toFriendsPagingQueryData(PagingQuery<FriendsQuery> from) {
        FriendsQueryData to = toFriendsQueryData(from.getQuery());
        to.paging = ValueConverter.toPagingParams(from);
        return to;
    }

    /**
     * Only the user id whose friends are listed is sent.
     */
    public static FriendsQueryData toFriendsQueryData(FriendsQuery from) {
        FriendsQueryData data = new FriendsQueryData();
        data.userId = CommunityQueryMapper.userIdValue(from.getUserId());
        return data;
    }

    /**
     * The TokenResult here carries the suggested friends list and next cursor.
     */
    public static PagingResult<SuggestedFriend> toSuggestedFriendsPage(TokenResult from) {
        return ValueConverter.toPagingResult(
                from.friends, from.nextCursor,
                CommunitiesMapper::toSuggestedFriend
        );
    }

    /**
     * Friends are plain users converted by UserMapper.toUser.
     */
    public static PagingResult<User> toFriendsPage(UsersResponse from) {
        return ValueConverter.toPagingResult(
                from.users, from.nextCursor,
                UserMapper::toUser
        );
    }

    /**
     * Returns null for a null ref or a ref without type, so toEntityType never receives null from
     * here. Only the single id from getId() is sent, while the follow requests use the id
     * collection.
     */
    private static CommunitiesEntityData toCommunitiesEntityData(CommunitiesEntityRef ref) {
        if (ref == null || ref.getType() == null) {
            return null;
        }
        CommunitiesEntityData data = new CommunitiesEntityData();
        data.typeValue = toEntityType(ref.getType()).value;
        data.id = ref.getId();
        return data;
    }

    /**
     * Any type not listed falls to UNKNOWN; a null type throws NullPointerException, since a Java
     * switch on a null enum does.
     */
    private static EntityTypeValue toEntityType(final CommunitiesEntityType type) {
        switch (type) {
            case HASHTAG:
                return EntityTypeValue.HASHTAG;
            case LABEL:
                return EntityTypeValue.LABEL;
            case GROUP:
                return EntityTypeValue.GROUP;
            case USER:
                return EntityTypeValue.USER;
            case TOPIC:
                return EntityTypeValue.TOPIC;
            case APP:
                return EntityTypeValue.APP;
            case ACTIVITY:
                return EntityTypeValue.ACTIVITY;
            default:
                return EntityTypeValue.UNKNOWN;
        }
    }

    /**
     * Users become id strings through CommunityQueryMapper; status and role are encoded by the
     * helpers below and stay null when not given.
     */
    public static UpdateGroupMembersRequest toUpdateGroupMembersRequest(UpdateGroupMembersQuery from) {
        UpdateGroupMembersRequest to = new UpdateGroupMembersRequest();
        to.groupId = from.getGroupId();
        to.userIds = CommunityQueryMapper.userIdStrings(from.getUsers());
        to.status = toMemberStatusValue(from.getStatus());
        to.role = toRoleValue(from.getRole());
        to.invitationToken = CommunityQueryMapper.invitationToken(from);
        return to;
    }

    /**
     * Builds the filter params first and then adds paging.
     */
    public static GroupMembersParams toGroupMembersPagingParams(PagingQuery<MembersQuery> from) {
        GroupMembersParams to = toGroupMembersParams(from.getQuery());
        to.paging = ValueConverter.toPagingParams(from);
        return to;
    }

    /**
     * Status and role filters are encoded to wire values and are null when the query leaves them
     * unset.
     */
    public static GroupMembersParams toGroupMembersParams(MembersQuery from) {
        GroupMembersParams to = new GroupMembersParams();
        to.groupId = from.getGroupId();
        to.status = toMemberStatusValue(from.getStatus());
        to.role = toRoleValue(from.getRole());
        return to;
    }

    /**
     * Inverse of the role decoding in toMembership; null stays null so the field is simply not
     * set.
     */
    private static Integer toRoleValue(Role from) {
        if (from == null) {
            return null;
        }
        switch (from) {
            case ADMIN:
                return RoleValue.ADMIN.value;
            case OWNER:
                return RoleValue.OWNER.value;
            case MEMBER:
                return RoleValue.MEMBER.value;
            default:
                return null;
        }
    }

    /**
     * Inverse of the status decoding in toMembership: public MEMBER is sent as APPROVED.
     */
    private static Integer toMemberStatusValue(MemberStatus from) {
        if (from == null) {
            return null;
        }
        switch (from) {
            case MEMBER:
                return MemberStatusValue.APPROVED.value;
            case APPROVAL_PENDING:
                return MemberStatusValue.APPROVAL_PENDING.value;
            case INVITATION_PENDING:
                return MemberStatusValue.INVITATION_PENDING.value;
            default:
                return null;
        }
    }

    /**
     * The ProfileRequest here carries the group id and the user ids to remove.
     */
    public static ProfileRequest toRemoveGroupMembersRequest(RemoveGroupMembersQuery from) {
        ProfileRequest to = new ProfileRequest();
        to.groupId = from.getGroupId();
        to.userIds = CommunityQueryMapper.userIdStrings(from.getUsers());
        return to;
    }

    /**
     * Attachments that resolve to no image or video URL become null through
     * toChatMessageAttachment; the properties map is assigned by reference.
     */
    public static SendChatMessageParams toSendChatMessageParams(ChatMessageContent from) {
        SendChatMessageParams to = new SendChatMessageParams();
        MessageContent messageContent = new MessageContent();
        messageContent.text = from.getText();
        messageContent.attachments = ValueConverter.toList(from.getAttachments(), attachment -> toChatMessageAttachment(attachment));
        to.content = messageContent;
        to.properties = from.getProperties();
        return to;
    }

    /**
     * With an empty author map, the sender comes from the message itself unless it is the current
     * user.
     */
    public static ChatMessage toChatMessage(SendChatMessageResponse from) {
        return toChatMessage(from.message, new HashMap<String, Author>());
    }

    /**
     * Null or empty cursors leave the cursor value unset; when both are non-empty the previous
     * cursor wins because it is assigned second. For next = "n" and previous = "p", value ends up
     * "p".
     */
    public static ChatMessagesParams toChatMessagesParams(ChatMessagesPagingQuery from) {
        ChatMessagesQuery query = from.getQuery();
        ChatMessagesParams to = new ChatMessagesParams();
        to.chatId = query.getChatId().getId();
        to.userId = CommunityQueryMapper.userIdValue(query.getChatId().getUserId());

        MessagesCursor messagesCursor = new MessagesCursor();
        if (from.getNextMessagesCursor() != null && !from.getNextMessagesCursor().isEmpty()) {
            messagesCursor.value = from.getNextMessagesCursor();
        }
        if (from.getPreviousMessagesCursor() != null && !from.getPreviousMessagesCursor().isEmpty()) {
            messagesCursor.value = from.getPreviousMessagesCursor();
        }
        to.cursor = messagesCursor;
        return to;
    }

    /**
     * Chats use simple paging parameters only.
     */
    public static ChatsParams toChatsParams(SimplePagingQuery from) {
        ChatsParams to = new ChatsParams();
        to.paging = ValueConverter.toSimplePagingParams(from);
        return to;
    }

    /**
     * Unwraps the chat from the result and maps it with toChat.
     */
    public static Chat toChat(ChannelResult from) {
        return toChat(from.chat);
    }

    /**
     * The chat id and the optional user id identify the chat to fetch.
     */
    public static ChannelRequest toChannelRequest(ChatId from) {
        ChannelRequest to = new ChannelRequest();
        to.chatId = from.getId();
        to.userId = CommunityQueryMapper.userIdValue(from.getUserId());
        return to;
    }

    /**
     * Each message resolves its author against from.users; a message with no content maps to null
     * and is added to the list as it is.
     */
    public static ChatMessagesPagingResult toChatMessagesPage(final ChatMessagesResponse from) {
        List<ChatMessage> chatMessages = new ArrayList<>();
        for (SGChatMessage message : from.messages) {
            chatMessages.add(toChatMessage(message, from.users));
        }
        // All three cursors go through ValueConverter.toCursor before being handed to the paging
        // result.
        String nextCursor = ValueConverter.toCursor(from.nextCursor);
        String previousCursor = ValueConverter.toCursor(from.previousCursor);
        String latestCursor = ValueConverter.toCursor(from.latestCursor);

        return new ChatMessagesPagingResult(chatMessages, nextCursor, previousCursor, latestCursor);
    }

    /**
     * Null messages and messages without content give null. If the sender's id equals the current
     * user's id, compared ignoring case, the SDK's current user object is used; otherwise the
     * authorMap entry is combined with the message author, so from.author must be non-null.
     */
    private static ChatMessage toChatMessage(SGChatMessage from, Map<String, Author> authorMap) {
        if (from == null) {
            return null;
        }
        MessageContent messageContent = from.content;
        if (messageContent == null) {
            return null;
        }
        return new ChatMessage(
                from.id,
                messageContent.text,
                (GetSocial.getCurrentUser() != null && from.author.user != null &&
                        GetSocial.getCurrentUser().getId().equalsIgnoreCase(from.author.user.id)) ? GetSocial.getCurrentUser() :
                        ValueConverter.toUser(from.author.user != null ? authorMap.get(from.author.user.id) : null, from.author),
                ValueConverter.toList(messageContent.attachments, CommunitiesMapper::toMediaAttachment),
                CollectionConverter.orEmpty(from.properties),
                ValueConverter.orDefault(from.sentAt)
        );
    }

    /**
     * Each chat in the page is mapped with toChat; the cursor is passed through.
     */
    public static PagingResult<Chat> toChatsPage(final ChatsResponse from) {
        return ValueConverter.toPagingResult(
                from.chats, from.nextCursor,
                (SGChat chat) -> toChat(chat)
        );
    }

    /**
     * isGroup is true only for ChatType.GROUP. The last message maps with an empty author map and
     * the other member without a lookup record.
     */
    private static Chat toChat(final SGChat from) {
        return new Chat(
                from.id,
                from.title,
                from.avatarUrl,
                from.type == ChatType.GROUP,
                ValueConverter.orDefault(from.createdAt),
                ValueConverter.orDefault(from.membersCount),
                toChatMessage(from.lastMessage, new HashMap<String, Author>()),
                ValueConverter.toUser(null, from.otherMember)
        );
    }

    /**
     * Null in gives null out; otherwise MediaMapper builds the attachment from the chat
     * attachment's URLs.
     */
    static MediaAttachment toMediaAttachment(SGChatMessageAttachment from) {
        if (from == null) {
            return null;
        }
        return MediaMapper.toAttachment(from.imageUrl, from.videoUrl);
    }

    /**
     * Prefers the record stored in map under the author's id and falls back to the given author
     * when the map is null or empty or has no such id.
     */
    private static User toUser(Map<String, Author> map, final Author author) {
        Author from = (map == null || map.isEmpty()) ? null : map.get(author.id);
        return UserMapper.toUser(from != null ? from : author);
    }

}

/*
 * Static bridge from code outside the communities package to fields and methods of the query
 * objects, with a few factories, id conversions, a poll status default and one check on activity
 * queries. Most accessors return the field as it is and do not guard against a null query
 * argument. The name accessors built on searchTerm(), and the UserId helpers, return null when the
 * underlying value is absent. No state is kept, and the private constructor blocks instances.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.communities.impl.CommunitiesEntityRef;
import im.getsocial.sdk.internal.ValidationResult;
import im.getsocial.sdk.internal.metadata.util.StringUtils;
import im.getsocial.sdk.remote.api.model.UserUpdateData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Gives SDK internals access to package-private members of the communities API.
 */
public final class CommunityQueryMapper {
    private CommunityQueryMapper() {
        // no instance
    }

    /**
     * Each entityRef overload returns the query's ids reference itself, which identifies the
     * entity the query targets.
     */
    public static CommunitiesEntityRef entityRef(FollowersQuery followersQuery) {
        return followersQuery.ids;
    }

    public static CommunitiesEntityRef entityRef(ActivitiesQuery activitiesQuery) {
        return activitiesQuery.ids;
    }

    public static PollStatus activitiesPollStatus(ActivitiesQuery activitiesQuery) {
        return activitiesQuery.pollStatus;
    }

    public static CommunitiesEntityRef entityRef(AnnouncementsQuery announcementsQuery) {
        return announcementsQuery.ids;
    }

    public static CommunitiesEntityRef entityRef(ReactionsQuery reactionsQuery) {
        return reactionsQuery.ids;
    }

    public static CommunitiesEntityRef entityRef(VotesQuery votesQuery) {
        return votesQuery.ids;
    }

    public static CommunitiesEntityRef entityRef(FollowQuery followQuery) {
        return followQuery.ids;
    }

    public static CommunitiesEntityRef entityRef(PostActivityTarget activityTarget) {
        return activityTarget.ids;
    }

    /**
     * Delegates to the query's own ids() method rather than reading a field.
     */
    public static List<String> ids(RemoveActivitiesQuery query) {
        return query.ids();
    }

    public static List<String> ids(RemoveGroupsQuery query) {
        return query.ids();
    }

    /**
     * searchTerm() is called twice: once for the null check and once for the value. A missing
     * search term gives null rather than an empty string.
     */
    public static String topicName(TopicsQuery topicsQuery) {
        if (topicsQuery.searchTerm() == null) {
            return null;
        }
        return topicsQuery.searchTerm().asString();
    }

    public static String labelName(LabelsQuery labelsQuery) {
        if (labelsQuery.searchTerm() == null) {
            return null;
        }
        return labelsQuery.searchTerm().asString();
    }

    public static String tagName(TagsQuery tagsQuery) {
        if (tagsQuery.searchTerm() == null) {
            return null;
        }
        return tagsQuery.searchTerm().asString();
    }

    public static String userName(UsersQuery usersQuery) {
        if (usersQuery.searchTerm() == null) {
            return null;
        }
        return usersQuery.searchTerm().asString();
    }

    public static PostActivityTarget postActivityTarget(CommunitiesEntityRef entityRef) {
        return new PostActivityTarget(entityRef);
    }

    /**
     * Builds the query from the entity ref, then applies the given poll status through
     * withPollStatus.
     */
    public static AnnouncementsQuery announcementsQuery(CommunitiesEntityRef entityRef, PollStatus pollStatus) {
        return new AnnouncementsQuery(entityRef).withPollStatus(pollStatus);
    }

    public static boolean identityValue(Identity identity) {
        return identity.flag();
    }

    public static String userIdValue(UserId userId) {
        if (userId == null) {
            return null;
        }

        return userId.asString();
    }

    /**
     * A null UserId gives a null list rather than an empty one. ActionHandler passes
     * UserId.currentUser() here to name the joining user.
     */
    public static UserIdList userIdList(UserId userId) {
        if (userId == null) {
            return null;
        }
        return userId.toUserIdList();
    }

    /**
     * Unlike userIdValue, this does not check for null, so the list argument must be non-null.
     */
    public static List<String> userIdStrings(UserIdList userIdList) {
        return userIdList.asStrings();
    }

    public static String groupName(GroupsQuery groupsQuery) {
        if (groupsQuery.searchTerm() == null) {
            return null;
        }
        return groupsQuery.searchTerm().asString();
    }

    /**
     * Same null rule as the name accessors: a missing target gives null, and otherwise its
     * asString form is returned.
     */
    public static String groupTarget(GroupsQuery groupsQuery) {
        if (groupsQuery.target() == null) {
            return null;
        }
        return groupsQuery.target().asString();
    }

    public static UserUpdate userUpdate(UserUpdateData updateResponse) {
        return new UserUpdate(updateResponse);
    }

    public static UserId activitiesUser(ActivitiesQuery activitiesQuery) {
        return activitiesQuery.user;
    }

    public static String activitiesText(ActivitiesQuery activitiesQuery) {
        return activitiesQuery.text;
    }

    /**
     * A null poll status is reported as the value of WITHOUT_POLL by pollStatusValue.
     */
    public static Integer activitiesPollStatusValue(ActivitiesQuery activitiesQuery) {
        return pollStatusValue(activitiesQuery.pollStatus);
    }

    public static boolean activitiesFlag(ActivitiesQuery activitiesQuery) {
        return activitiesQuery.flag;
    }

    public static boolean topicFlag(TopicsQuery topicQuery) {
        return topicQuery.flag;
    }


    public static boolean groupFlag(GroupsQuery groupsQuery) {
        return groupsQuery.flag;
    }


    public static boolean labelFlag(LabelsQuery labelsQuery) {
        return labelsQuery.flag;
    }


    public static boolean tagFlag(TagsQuery tagsQuery) {
        return tagsQuery.flag;
    }


    public static List<String> topicIds(TopicsQuery topicQuery) {
        return topicQuery.ids;
    }


    public static List<String> activitiesKeywords(ActivitiesQuery activitiesQuery) {
        return activitiesQuery.keywords;
    }


    public static String activitiesSearch(ActivitiesQuery activitiesQuery) {
        return activitiesQuery.searchText;
    }


    public static List<String> activitiesMentions(ActivitiesQuery activitiesQuery) {
        return activitiesQuery.mentions;
    }


    /**
     * A null or empty userIds list gives null, not an empty list. Otherwise each UserId is turned
     * into its string in order, so two ids give a two-element list.
     */
    public static List<String> activitiesUserIds(ActivitiesQuery activitiesQuery) {
        if (activitiesQuery.userIds != null) {
            List<UserId> userIdList = activitiesQuery.userIds;
            if (userIdList != null && !userIdList.isEmpty()) {
                List<String> list = new ArrayList<>();
                for (UserId userId : userIdList) {
                    list.add(userId.asString());
                }
                return list;
            }
        }
        return null;
    }


    public static Map<String, String> topicMap(TopicsQuery topicsQuery) {
        return topicsQuery.properties;
    }


    public static Map<String, String> activitiesExtras(ActivitiesQuery activitiesQuery) {
        return activitiesQuery.properties;
    }


    public static String activitiesCursor(ActivitiesQuery activitiesQuery) {
        return activitiesQuery.cursor;
    }

    /**
     * Read by validateActivitiesQuery together with searchText.
     */
    public static boolean activitiesBookmarks(ActivitiesQuery activitiesQuery) {
        return activitiesQuery.bookmarks;
    }


    public static List<String> groupIds(GroupsQuery groupsQuery) {
        return groupsQuery.ids;
    }


    public static Map<String, String> groupMap(GroupsQuery groupsQuery) {
        return groupsQuery.properties;
    }


    /**
     * Uses the same default as activitiesPollStatusValue: a missing status counts as WITHOUT_POLL.
     */
    public static Integer announcementsPollStatusValue(AnnouncementsQuery announcementsQuery) {
        return pollStatusValue(announcementsQuery.pollStatus);
    }

    public static String invitationToken(UpdateGroupMembersQuery groupMembersQuery) {
        return groupMembersQuery.invitationToken;
    }

    /**
     * Mutates the given query in place. ActionHandler calls this after building its query and
     * before executing it.
     */
    public static void setInvitationToken(UpdateGroupMembersQuery groupMembersQuery, String invitationToken) {
        groupMembersQuery.invitationToken = invitationToken;
    }

    /**
     * Returns the wrapped query itself, so changes made through the result affect the wrapper too.
     * joinQuery below does the same.
     */
    public static UpdateGroupMembersQuery addMembersQuery(AddGroupMembersQuery addGroupMembersQuery) {
        return addGroupMembersQuery.internalQuery;
    }

    public static UpdateGroupMembersQuery joinQuery(JoinGroupQuery joinGroupQuery) {
        return joinGroupQuery.internalQuery;
    }

    /**
     * Shared default for both poll-status accessors. Without it, a query with no poll status set
     * would yield null.
     */
    private static Integer pollStatusValue(PollStatus pollStatus) {
        if (pollStatus != null) {
            return pollStatus.getValue();
        }
        return PollStatus.WITHOUT_POLL.getValue();
    }

    /**
     * Fails only when a non-empty search text is combined with the bookmarks flag. The failure
     * carries error code 204. For example, searchText "cats" with bookmarks true fails, while an
     * empty searchText with bookmarks true succeeds.
     */
    public static ValidationResult validateActivitiesQuery(ActivitiesQuery query) {
        ValidationResult discardBookmarksResult = ValidationResult.success();
        if(StringUtils.isNotEmpty(query.searchText) && query.bookmarks) {
            discardBookmarksResult = ValidationResult.failure(new GetSocialError(204,
                    "bookmarks/reactions/votes filters can't be combined with other filters in the same query"));
        }
        return discardBookmarksResult;
    }

    /**
     * Builds a target whose ref holds the entity's type and a one-element list with its id.
     */
    public static PostActivityTarget entityTarget(CommunitiesEntity entity) {
        return new PostActivityTarget(new CommunitiesEntityRef(entity.getType(),
                Collections.singletonList(entity.getId())));
    }
}

package im.getsocial.sdk.communities;

import im.getsocial.sdk.communities.impl.CommunitiesEntityRef;

import java.util.List;
import java.util.Map;

/**
 * Which activities to read. Its values are read through CommunityQueryMapper.
 */
public final class ActivitiesQuery {
    CommunitiesEntityRef ids;
    PollStatus pollStatus;
    UserId user;
    String text;
    boolean flag;
    List<String> keywords;
    String searchText;
    List<String> mentions;
    List<UserId> userIds;
    Map<String, String> properties;
    String cursor;
    boolean bookmarks;
}

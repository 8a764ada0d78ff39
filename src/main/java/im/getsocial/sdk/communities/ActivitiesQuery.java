/*
 * Mutable builder of activity filters. Each with-method stores one value and returns this, so
 * calls chain, and a later call to the same method overwrites the earlier value. Unset references
 * stay null and the two booleans default to false. The fields are package-private and have no
 * getters.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.communities.impl.CommunitiesEntityRef;

import java.util.List;
import java.util.Map;

/**
 * Which activities to read. Its values are read through CommunityQueryMapper.
 */
public final class ActivitiesQuery {
    /**
     * Set by withEntity from a single type and id through CommunitiesEntityRef.entity.
     */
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

    /**
     * Replaces any earlier entity, so the query holds one target reference at a time.
     */
    public ActivitiesQuery withEntity(CommunitiesEntityType type, String id) {
        this.ids = CommunitiesEntityRef.entity(type, id);
        return this;
    }

    public ActivitiesQuery withPollStatus(PollStatus pollStatus) {
        this.pollStatus = pollStatus;
        return this;
    }

    public ActivitiesQuery withUser(UserId user) {
        this.user = user;
        return this;
    }

    public ActivitiesQuery withText(String text) {
        this.text = text;
        return this;
    }

    public ActivitiesQuery withFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    /**
     * The list is stored as passed, so later changes the caller makes to it show in the query.
     */
    public ActivitiesQuery withKeywords(List<String> keywords) {
        this.keywords = keywords;
        return this;
    }

    public ActivitiesQuery withSearchText(String searchText) {
        this.searchText = searchText;
        return this;
    }

    public ActivitiesQuery withMentions(List<String> mentions) {
        this.mentions = mentions;
        return this;
    }

    public ActivitiesQuery withUserIds(List<UserId> userIds) {
        this.userIds = userIds;
        return this;
    }

    public ActivitiesQuery withProperties(Map<String, String> properties) {
        this.properties = properties;
        return this;
    }

    /**
     * A page cursor kept on the query itself, separate from any cursor a wrapping PagingQuery
     * holds.
     */
    public ActivitiesQuery withCursor(String cursor) {
        this.cursor = cursor;
        return this;
    }

    public ActivitiesQuery withBookmarks(boolean bookmarks) {
        this.bookmarks = bookmarks;
        return this;
    }
}

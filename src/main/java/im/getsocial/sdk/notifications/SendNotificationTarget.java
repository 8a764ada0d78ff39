package im.getsocial.sdk.notifications;

import im.getsocial.sdk.communities.UserIdList;

import java.util.ArrayList;
import java.util.List;

/**
 * Whom a notification is sent to: placeholders (such as the user's friends) and user ids.
 */
public final class SendNotificationTarget {
    /**
     * Defaults are empty, so the getters return null only when a with method was given null. Each
     * with method replaces its list rather than adding to it.
     */
    List<String> placeholders = new ArrayList<>();
    UserIdList userIds = UserIdList.create();

    public SendNotificationTarget withPlaceholders(List<String> placeholders) {
        this.placeholders = placeholders;
        return this;
    }

    public SendNotificationTarget withUserIds(UserIdList userIds) {
        this.userIds = userIds;
        return this;
    }

    public List<String> getPlaceholders() {
        return placeholders;
    }

    public UserIdList getUserIds() {
        return userIds;
    }
}

/*
 * A mutable filter for listing or counting notifications through NotificationsComponent; each with
 * method stores the list as given, without copying, and returns this for chaining. All fields
 * start null.
 */
package im.getsocial.sdk.notifications;

import java.util.List;

/**
 * Which notifications to read: by type, status and action type. A null list matches any.
 */
public final class NotificationsQuery {
    List<String> types;
    List<String> statuses;
    List<String> actions;

    /**
     * Calling again replaces the earlier list rather than adding to it.
     */
    public NotificationsQuery withTypes(List<String> types) {
        this.types = types;
        return this;
    }

    public NotificationsQuery withStatuses(List<String> statuses) {
        this.statuses = statuses;
        return this;
    }

    public NotificationsQuery withActions(List<String> actions) {
        this.actions = actions;
        return this;
    }

    public List<String> getTypes() {
        return types;
    }

    public List<String> getStatuses() {
        return statuses;
    }

    public List<String> getActions() {
        return actions;
    }
}

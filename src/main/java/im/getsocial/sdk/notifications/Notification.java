/*
 * Holds one notification's data in public final fields set once by the constructor; lists and
 * objects are stored as passed, not copied. VisiblePayload builds one from a push payload with
 * only the id, an empty button list and the action filled in, so readers must expect the other
 * fields to be null.
 */
package im.getsocial.sdk.notifications;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.internal.api.model.ButtonData;
import im.getsocial.sdk.internal.model.MediaData;
import im.getsocial.sdk.media.MediaAttachment;

import java.util.List;

/**
 * A notification as the user receives it. Badge, action buttons, media and authors are kept as
 * the backend sends them.
 */
public final class Notification {
    public final String id;
    /**
     * May be empty: a Notification built from a push payload gets a new empty list here.
     */
    public final List<NotificationButton> buttons;
    public final Integer badge;
    public final List<ButtonData> actionButtons;
    /** Milliseconds. */
    public final Long createdAt;
    public final MediaData media;
    public final List<String> authors;
    /**
     * Null when the payload carried no action; NotificationClickHandler checks for that before
     * passing it on.
     */
    public final Action action;
    public final MediaAttachment mediaAttachment;
    public final User sender;
    public final NotificationCustomization customization;

    public Notification(String id, List<NotificationButton> buttons, Integer badge, List<ButtonData> actionButtons,
                        Long createdAt, MediaData media, List<String> authors, Action action,
                        MediaAttachment mediaAttachment, User sender, NotificationCustomization customization) {
        this.id = id;
        this.buttons = buttons;
        this.badge = badge;
        this.actionButtons = actionButtons;
        this.createdAt = createdAt;
        this.media = media;
        this.authors = authors;
        this.action = action;
        this.mediaAttachment = mediaAttachment;
        this.sender = sender;
        this.customization = customization;
    }
}

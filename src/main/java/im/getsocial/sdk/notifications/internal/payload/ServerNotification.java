/*
 * A mutable holder for an outgoing notification: the caller fills the public fields and hands it
 * to NotificationsComponent.sendNotification, which converts it together with the target into send
 * parameters.
 */
package im.getsocial.sdk.notifications.internal.payload;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.internal.media.metadata.MediaMetadata;
import im.getsocial.sdk.internal.model.ChatUser;
import im.getsocial.sdk.notifications.NotificationBadge;
import im.getsocial.sdk.notifications.NotificationButton;
import im.getsocial.sdk.notifications.NotificationCustomization;

import java.util.List;
import java.util.Map;

/**
 * A notification to send. Content, authors and sender go to the backend as they are.
 */
public final class ServerNotification {
  public Map<String, String> content;
  public List<String> authors;
  public ChatUser sender;
  public String id;
  public Action actions;
  public List<NotificationButton> buttons;
  public NotificationCustomization customization;
  public NotificationBadge badge;
  /**
   * An attachment becomes this through MediaMapper.toMetadata.
   */
  public MediaMetadata media;
}

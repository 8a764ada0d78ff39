/*
 * Converts between the SDK's notification objects and the API request and response models, in both
 * directions. Outgoing, toSendParams copies a ServerNotification's content, sender, actions,
 * buttons, badge and targets into SendNotificationParams. It creates a single CustomizationData
 * only when there is media or a non-empty customization field. Incoming, toNotifications indexes
 * the response's authors by id and maps each NotificationItem through toNotification, which
 * resolves the sender's author from that map and rebuilds the media attachment and
 * NotificationCustomization. The query conversions build GetNotificationsParams, and the paged
 * variant adds paging; every method is static and keeps no state.
 */
package im.getsocial.sdk.notifications.internal.converters;

import im.getsocial.sdk.actions.handlers.converters.ActionConverter;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.communities.CommunityQueryMapper;
import im.getsocial.sdk.internal.model.Author;
import im.getsocial.sdk.internal.model.Badge;
import im.getsocial.sdk.internal.api.model.ButtonData;
import im.getsocial.sdk.internal.api.model.CustomizationData;
import im.getsocial.sdk.internal.api.model.NotificationItem;
import im.getsocial.sdk.internal.model.GetNotificationsParams;
import im.getsocial.sdk.internal.model.NotificationsResponse;
import im.getsocial.sdk.internal.model.SendNotificationParams;
import im.getsocial.sdk.internal.converters.ValueConverter;
import im.getsocial.sdk.internal.core.util.CollectionUtils;
import im.getsocial.sdk.internal.media.metadata.MediaKind;
import im.getsocial.sdk.media.MediaAttachment;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationButton;
import im.getsocial.sdk.notifications.NotificationCustomization;
import im.getsocial.sdk.notifications.NotificationsQuery;
import im.getsocial.sdk.notifications.SendNotificationTarget;
import im.getsocial.sdk.notifications.internal.payload.ServerNotification;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class NotificationConverter {

  /**
   * Private so the class cannot be instantiated, since every member is static.
   */
  private NotificationConverter() {
  }

  /**
   * The customization starts as null and is created on demand: media supplies the image and video
   * URLs, and each non-empty background, title-color or text-color value creates it through
   * ensureCustomization if it is still null.
   */
  public static SendNotificationParams toSendParams(final ServerNotification serverNotification, final SendNotificationTarget target) {
    SendNotificationParams params = new SendNotificationParams();
    params.content = serverNotification.content;
    params.authors = serverNotification.authors;
    CustomizationData customization = null;
    if (serverNotification.media != null) {
      customization = new CustomizationData();
      // Both kinds are read from the same media object, so one attachment can fill both imageUrl
      // and videoUrl.
      customization.imageUrl = serverNotification.media.getUrl(MediaKind.IMAGE);
      customization.videoUrl = serverNotification.media.getUrl(MediaKind.VIDEO);
    }

    params.sender = serverNotification.sender;
    params.id = serverNotification.id;
    params.actions = ActionConverter.toModel(serverNotification.actions);
    // Each button goes through toButtonData, which copies only its title and id.
    params.buttons = ValueConverter.toList(serverNotification.buttons, NotificationConverter::toButtonData);

    NotificationCustomization notificationCustomization = serverNotification.customization;
    if (notificationCustomization != null) {
      // A null or zero-length string counts as unset and leaves the customization untouched, so an
      // empty background value adds nothing.
      if (notificationCustomization.getBackgroundImageConfiguration() != null && notificationCustomization.getBackgroundImageConfiguration().length() > 0) {
        customization = ensureCustomization(customization);
        customization.backgroundImage = notificationCustomization.getBackgroundImageConfiguration();
      }

      if (notificationCustomization.getTitleColor() != null && notificationCustomization.getTitleColor().length() > 0) {
        customization = ensureCustomization(customization);
        customization.titleColor = notificationCustomization.getTitleColor();
      }

      if (notificationCustomization.getTextColor() != null && notificationCustomization.getTextColor().length() > 0) {
        customization = ensureCustomization(customization);
        customization.textColor = notificationCustomization.getTextColor();
      }
    }
    // Null when there was no media and every customization field was null or empty, so no empty
    // object is sent.
    params.customization = customization;
    // The badge is sent only when set, with value and increase copied as given.
    if (serverNotification.badge != null) {
      Badge badge = new Badge();
      badge.value = serverNotification.badge.getValue();
      badge.increase = serverNotification.badge.getIncrease();
      params.badge = badge;
    }

    // Placeholders come first, then the user ids as strings, in one list; for example, two
    // placeholders and three user ids give five targets in that order.
    List<String> targets = new ArrayList<>();
    targets.addAll(target.getPlaceholders());
    targets.addAll(CommunityQueryMapper.userIdStrings(target.getUserIds()));
    params.targets = targets;

    return params;
  }

  /**
   * Package-visible mapping used for each outgoing button, copying only title and id.
   */
  static ButtonData toButtonData(NotificationButton notificationButton) {
    ButtonData buttonData = new ButtonData();
    buttonData.title = notificationButton.getTitle();
    buttonData.id = notificationButton.getId();
    return buttonData;
  }

  /**
   * Copies only the type, status and action filters; no paging is set here.
   */
  public static GetNotificationsParams toRequest(final NotificationsQuery query) {
    final GetNotificationsParams request = new GetNotificationsParams();
    request.types = query.getTypes();
    request.statuses = query.getStatuses();
    request.actions = query.getActions();

    return request;
  }

  /**
   * Reuses toRequest for the filters, then attaches paging that ValueConverter derives from the
   * PagingQuery.
   */
  public static GetNotificationsParams toPagedRequest(final PagingQuery<NotificationsQuery> query) {
    final GetNotificationsParams request = toRequest(query.getQuery());
    request.paging = ValueConverter.toPagingParams(query);

    return request;
  }

  /**
   * Hands back the existing object, so each later field adds to one CustomizationData instead of
   * replacing the fields set before it.
   */
  private static CustomizationData ensureCustomization(final CustomizationData existing) {
    if (existing != null) {
      return existing;
    }
    return new CustomizationData();
  }

  /**
   * Inverse of toButtonData, applied to each button of an incoming item.
   */
  static NotificationButton toNotificationButton(ButtonData buttonData) {
    return NotificationButton.create(buttonData.title, buttonData.id);
  }

  public static PagingResult<Notification> toNotifications(final NotificationsResponse response) {
    // Authors are indexed once per response, so every item resolves its sender from the same map.
    final Map<String, Author> authors = CollectionUtils.mapById(response.authors);

    // nextCursor is passed through so the caller can request the next page.
    return ValueConverter.toPagingResult(response.items, response.nextCursor,
      notificationItem -> toNotification(authors, notificationItem)
    );
  }

  private static Notification toNotification(final Map<String, Author> authors, final NotificationItem notificationItem) {
    // The author is looked up only when the sender has a user; with no user, or a user id missing
    // from the map, null is passed along with the raw sender.
    User user = ValueConverter.toUser(
      notificationItem.sender.user == null ? null : authors.get(notificationItem.sender.user.id),
      notificationItem.sender
    );

    // Video wins over image: an item with both URLs becomes a video attachment, one with only an
    // image URL an image attachment, and no customization or neither URL gives null.
    MediaAttachment mediaAttachment = notificationItem.customization != null ?
      (notificationItem.customization.videoUrl != null ?
        MediaAttachment.videoUrl(notificationItem.customization.videoUrl) :
        (notificationItem.customization.imageUrl != null ?
          MediaAttachment.imageUrl(notificationItem.customization.imageUrl) :
          null)) :
      null;

    final List<NotificationButton> buttons = ValueConverter.toList(notificationItem.buttons, NotificationConverter::toNotificationButton);

    // Rebuilt only when the item carries customization data, with the three fields copied as they
    // are, nulls included.
    NotificationCustomization customization = null;
    CustomizationData customizationData = notificationItem.customization;
    if (customizationData != null) {
      customization = NotificationCustomization.withBackgroundImageConfiguration(customizationData.backgroundImage)
        .withTextColor(customizationData.textColor)
        .withTitleColor(customizationData.titleColor);
    }

    // createdAt is converted through ValueConverter.toTimestamp, while badge, action buttons,
    // media and authors pass through unchanged.
    return new Notification(notificationItem.id,
      buttons, notificationItem.badge, notificationItem.actionButtons, ValueConverter.toTimestamp(notificationItem.createdAt),
      notificationItem.media,
      notificationItem.authors, ActionConverter.toAction(notificationItem.actions), mediaAttachment, user,
      customization);
  }
}

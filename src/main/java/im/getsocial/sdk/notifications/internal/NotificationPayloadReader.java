package im.getsocial.sdk.notifications.internal;

import android.content.Intent;

import im.getsocial.sdk.notifications.internal.payload.PushPayload;
import im.getsocial.sdk.notifications.internal.payload.VisiblePayload;

/**
 * Reads the push payload a notification's Intent carries.
 */
public final class NotificationPayloadReader {
  /**
   * The Intent extra that holds the payload's JSON.
   */
  public static final String PAYLOAD = "im.getsocial.sdk.notifications.PAYLOAD";

  private NotificationPayloadReader() {
  }

  /**
   * The visible payload, or null when the Intent carries none or a silent one.
   */
  public static VisiblePayload read(Intent intent) {
    String json = intent.getStringExtra(PAYLOAD);
    if (json == null) {
      return null;
    }
    PushPayload payload = PushPayload.parse(json);
    // The cast requires every payload that is not silent to be a VisiblePayload; any other subtype
    // would throw ClassCastException here.
    return payload.isSilent() ? null : (VisiblePayload) payload;
  }
}

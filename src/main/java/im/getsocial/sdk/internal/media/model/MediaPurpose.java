package im.getsocial.sdk.internal.media.model;

/**
 * What media is validated for.
 */
public enum MediaPurpose {
    /**
     * MediaValidator puts this in its error message.
     */
    NOTIFICATION_MEDIA
}

package im.getsocial.sdk.internal.media.validation;

import im.getsocial.sdk.internal.media.metadata.MediaKind;
import im.getsocial.sdk.internal.media.metadata.MediaMetadata;
import im.getsocial.sdk.internal.media.model.MediaPurpose;

public final class MediaValidator {

    private MediaValidator() {
    }

    /**
     * No media passes; each URL given must be an http or https URL, else an
     * IllegalArgumentException is thrown.
     */
    public static void validate(MediaMetadata media, MediaPurpose purpose) {
        // Absent media is allowed.
        if (media == null) {
            return;
        }
        // The image URL is checked first, so its error wins when both URLs are bad.
        for (MediaKind kind : MediaKind.values()) {
            final String url = media.getUrl(kind);
            if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
                throw new IllegalArgumentException("Invalid " + kind + " URL for " + purpose + ": " + url);
            }
        }
    }
}

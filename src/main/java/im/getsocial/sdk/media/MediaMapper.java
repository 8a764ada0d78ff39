/*
 * Converts between URL pairs, MediaAttachment and MediaMetadata, copying the two URLs unchanged in
 * either direction.
 */
package im.getsocial.sdk.media;

import im.getsocial.sdk.internal.media.metadata.MediaMetadata;

public final class MediaMapper {

    private MediaMapper() {
    }

    /**
     * Null when neither URL is given.
     */
    public static MediaAttachment toAttachment(String imageUrl, String videoUrl) {
        if (imageUrl == null && videoUrl == null) {
            return null;
        }
        return new MediaAttachment(imageUrl, videoUrl);
    }

    /**
     * The attachment must not be null, since its fields are read directly.
     */
    public static MediaMetadata toMetadata(MediaAttachment attachment) {
        return new MediaMetadata(attachment.imageUrl, attachment.videoUrl);
    }
}

/*
 * Holds an attachment's two URLs and returns one of them by kind.
 */
package im.getsocial.sdk.internal.media.metadata;

/**
 * The URLs of an attachment, by kind.
 */
public final class MediaMetadata {
    private final String imageUrl;
    private final String videoUrl;

    public MediaMetadata(String imageUrl, String videoUrl) {
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
    }

    public String getUrl(MediaKind kind) {
        // Any kind but IMAGE, null included, gives the video URL.
        return kind == MediaKind.IMAGE ? imageUrl : videoUrl;
    }
}

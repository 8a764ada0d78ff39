/*
 * Holds an image URL or a video URL; each of the two factories sets one and leaves the other null.
 */
package im.getsocial.sdk.media;

/**
 * An image or a video given by URL.
 */
public final class MediaAttachment {
    final String imageUrl;
    final String videoUrl;

    /**
     * Package-private so MediaMapper can set both URLs at once.
     */
    MediaAttachment(String imageUrl, String videoUrl) {
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
    }

    public static MediaAttachment imageUrl(String url) {
        return new MediaAttachment(url, null);
    }

    public static MediaAttachment videoUrl(String url) {
        return new MediaAttachment(null, url);
    }

    public String getImageUrl() {
        return imageUrl;
    }
}

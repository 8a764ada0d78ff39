package im.getsocial.sdk.internal.metadata.errors;

/**
 * Nothing on the device can open a URL.
 */
public final class UrlOpenException extends Exception {

    public UrlOpenException(String url, Throwable cause) {
        // The message names the URL. The cause is null when there was no Context.
        super("Cannot open " + url, cause);
    }
}

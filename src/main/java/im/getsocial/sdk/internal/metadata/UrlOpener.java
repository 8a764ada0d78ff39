package im.getsocial.sdk.internal.metadata;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import im.getsocial.sdk.internal.metadata.errors.UrlOpenException;

/**
 * Opens a URL with whatever on the device views it, through the host's Context.
 */
public final class UrlOpener {
    private final Context context;

    public UrlOpener(Context context) {
        this.context = context;
    }

    public void openUrl(String url) throws UrlOpenException {
        // Started without a Context (plain Java), nothing opens URLs.
        if (context == null) {
            throw new UrlOpenException(url, null);
        }
        // Uri.parse does not validate, so a malformed URL only fails if no viewer matches it.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The Context is no Activity, so the viewer starts in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app on the device handles the intent.
            throw new UrlOpenException(url, e);
        }
    }
}

package im.getsocial.sdk.notifications.internal.strategy;

import android.content.Context;
import android.content.Intent;

/**
 * What the SDK does with a notification Intent the host received.
 */
abstract class NotificationStrategy {
    /**
     * Gets the same Context and Intent the receiver was given.
     */
    public abstract void onReceive(Context context, Intent intent);
}

package im.getsocial.sdk.notifications.internal.strategy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The receiver the manifest declares: it hands a received notification Intent to
 * ActionReceivedStrategy.
 */
public final class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A new strategy per broadcast, so no state carries over from one receipt to the next.
        new ActionReceivedStrategy().onReceive(context, intent);
    }
}

/*
 * Handles a received notification broadcast only by logging its intent action at debug level;
 * nothing else is done with the context or intent.
 */
package im.getsocial.sdk.notifications.internal.strategy;

import android.content.Context;
import android.content.Intent;

import im.getsocial.sdk.internal.metadata.logging.Logger;
import im.getsocial.sdk.internal.metadata.logging.LogFactory;

class ActionReceivedStrategy extends NotificationStrategy {
    private static final Logger LOG = LogFactory.getLogger(ActionReceivedStrategy.class);

    @Override
    public final void onReceive(Context context, Intent intent) {
        LOG.debug("Notification received with action [%s]", intent.getAction());
    }
}

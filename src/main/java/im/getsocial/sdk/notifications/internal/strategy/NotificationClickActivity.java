/*
 * Turns a tapped notification's intent into app behaviour. A short-lived activity reads the
 * payload, records a click event, hands the payload to a click handler and then closes itself.
 * Injection runs in the constructor, so the tracker is set before any lifecycle callback uses it.
 */
package im.getsocial.sdk.notifications.internal.strategy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import im.getsocial.sdk.internal.core.di.Injector;
import im.getsocial.sdk.internal.core.di.Inject;
import im.getsocial.sdk.internal.metadata.logging.Logger;
import im.getsocial.sdk.internal.metadata.logging.LogFactory;
import im.getsocial.sdk.internal.analytics.events.EventTracker;
import im.getsocial.sdk.notifications.internal.components.NotificationsComponent;
import im.getsocial.sdk.notifications.internal.payload.VisiblePayload;
import im.getsocial.sdk.notifications.internal.NotificationPayloadReader;
import im.getsocial.sdk.notifications.internal.usecases.NotificationClickHandler;

public class NotificationClickActivity extends Activity {

    private static final Logger LOG = LogFactory.getLogger(NotificationClickActivity.class);

    @Inject
    NotificationsComponent notificationsComponent;
    @Inject
    EventTracker eventTracker;

    public NotificationClickActivity() {
        Injector.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LOG.info("NotificationClickActivity.onCreate()");
        processNotificationClick(getIntent());
        // Finishing right after handling keeps the activity off screen, and it finishes even when
        // no payload was found.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LOG.info("NotificationClickActivity.onNewIntent()");
        // Handles the new intent passed in, not the one from getIntent(), when a running instance
        // is reused.
        processNotificationClick(intent);
        finish();
    }

    private void processNotificationClick(Intent intent) {
        LOG.info("NotificationClickActivity.processNotificationClick()");

        VisiblePayload payload = NotificationPayloadReader.read(intent);
        // A null payload means the intent carried no readable notification, so neither tracking
        // nor handling runs.
        if (payload == null) {
            LOG.info("NotificationClickActivity.processNotificationClick -> No notification to process.");
            return;
        }
        // The click is tracked before handling, so it stays recorded even if the handler throws.
        eventTracker.track("push_notification_clicked", payload.getAttribution());

        LOG.info("NotificationClickActivity.processNotificationClick(" + payload.getCategory() + ")");
        new NotificationClickHandler().handle(payload);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch goes to an external touch utility under the "im.getsocial" key before normal
        // dispatch.
        DetectTouchUtils.activityOnTouch("im.getsocial", ev);
        return super.dispatchTouchEvent(ev);
    }
}

/*
 * Runs the notification click activity and the broadcast receiver under Robolectric against a
 * fresh BackendStandIn server, after NotificationsTest.start has initialised the SDK and waited
 * for a user. setUp wraps the injected ApiService in a dynamic proxy that forwards each call and
 * then copies that call's third argument into tracked. It binds an EventTracker built on that
 * proxy, and an ActionListener that collects actions into handled, so the tests can read what the
 * activity sent and dispatched.
 */
package im.getsocial.sdk.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.actions.ActionListener;
import im.getsocial.sdk.internal.analytics.events.EventTracker;
import im.getsocial.sdk.internal.auth.session.UserSession;
import im.getsocial.sdk.internal.core.di.Inject;
import im.getsocial.sdk.internal.core.di.Injector;
import im.getsocial.sdk.internal.model.AnalyticsEvent;
import im.getsocial.sdk.internal.model.ApiService;
import im.getsocial.sdk.notifications.internal.NotificationPayloadReader;
import im.getsocial.sdk.notifications.internal.strategy.NotificationClickActivity;
import im.getsocial.sdk.notifications.internal.strategy.NotificationReceiver;
import im.getsocial.stubs.backend.BackendStandIn;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Android parts: the click activity and the receiver, after the start against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationClickActivityTest {
    /**
     * CopyOnWriteArrayList lets the test thread read these lists while SDK code may still be
     * adding to them.
     */
    private final List<Action> handled = new CopyOnWriteArrayList<>();
    private final List<AnalyticsEvent> tracked = new CopyOnWriteArrayList<>();
    private BackendStandIn backend;

    /**
     * Injector.inject fills these fields, giving the test the SDK's own ApiService and
     * UserSession.
     */
    static final class Sdk {
        @Inject ApiService apiService;
        @Inject UserSession session;
    }

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() throws Exception {
        // The server must be up first, because start hands its url() to GetSocial.init.
        backend = BackendStandIn.start();
        NotificationsTest.start(backend);
        final Sdk sdk = new Sdk();
        Injector.inject(sdk);
        // Calls go on to the stand-in; the events it took are recorded.
        final ApiService recording = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class<?>[] {ApiService.class}, (proxy, method, args) -> {
                    try {
                        // sdk.apiService is read when each call arrives, so injection must have
                        // happened before the first call goes through the proxy.
                        final Object result = method.invoke(sdk.apiService, args);
                        // Events are recorded only after the forwarded call returned normally, and
                        // only calls whose third argument is a List of AnalyticsEvent can pass
                        // this cast.
                        tracked.addAll((List<AnalyticsEvent>) args[2]);
                        return result;
                    } catch (InvocationTargetException e) {
                        // Unwraps the reflective wrapper, so callers of the proxy see the
                        // ApiService's own exception.
                        throw e.getCause();
                    }
                });
        Injector.bind(EventTracker.class, new EventTracker(recording, sdk.session));
        Injector.bind(ActionListener.class, (ActionListener) handled::add);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void aClickIsTrackedWithItsAttributionAndItsActionHandled() throws Exception {
        final Intent intent = new Intent().putExtra(NotificationPayloadReader.PAYLOAD, "{\"id\": \"n-1\", \"category\": \"chat\", "
                + "\"attribution\": {\"campaign\": \"c-1\", \"source\": \"push\"}, \"action\": {\"type\": \"open_url\", \"data\": {\"$url\": \"https://a\"}}}");

        // setup() drives the activity through its lifecycle, and by the time it returns the
        // activity has already finished itself.
        assertTrue(Robolectric.buildActivity(NotificationClickActivity.class, intent).setup().get().isFinishing());
        assertEquals("open_url", handled.get(0).getType());
        // Tracking has not necessarily happened when setup returns, so this waits up to 250 × 20
        // ms = 5 s for the first recorded event.
        for (int i = 0; i < 250 && tracked.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals("push_notification_clicked", tracked.get(0).name);
        // The payload's attribution object becomes the tracked event's properties.
        assertEquals(Map.of("campaign", "c-1", "source", "push"), tracked.get(0).properties);
    }

    @Test
    public void anIntentWithoutPayloadIsNeitherTrackedNorHandled() throws Exception {
        assertTrue(Robolectric.buildActivity(NotificationClickActivity.class, new Intent()).setup().get().isFinishing());
        // A fixed 200 ms pause gives any late tracking call time to show up before the test
        // asserts that none happened.
        Thread.sleep(200);
        assertTrue(handled.isEmpty());
        assertTrue(tracked.isEmpty());
    }

    @Test
    public void theReceiverHandsTheIntentToTheActionStrategy() {
        final List<String> logged = new CopyOnWriteArrayList<>();
        // FINE is needed so the strategy's message is published to the handler added below.
        final Logger logger = Logger.getLogger("im.getsocial.sdk.notifications.internal.strategy.ActionReceivedStrategy");
        logger.setLevel(Level.FINE);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });

        new NotificationReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent("im.getsocial.sdk.ACTION"));
        // The logged message must name the intent's action string exactly.
        assertEquals(List.of("Notification received with action [im.getsocial.sdk.ACTION]"), logged);
    }
}

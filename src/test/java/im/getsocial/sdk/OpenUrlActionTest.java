/*
 * Checks the open_url action under Robolectric, with the SDK initialized on the Robolectric
 * application so that started activities can be inspected through its shadow. It covers a missing
 * $url, a URL that is viewed and a URL no activity resolves, and at the end compares the exact log
 * of ActionListener's logger.
 */
package im.getsocial.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.actions.ActionListener;
import im.getsocial.sdk.internal.core.di.Injector;
import im.getsocial.stubs.backend.BackendStandIn;

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * open_url from the start with the host's Context, under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenUrlActionTest {

    @Test
    public void openUrlViewsTheUrlAndOnlyLogsWhatNothingOpens() throws Exception {
        final Logger actionLogger = Logger.getLogger(ActionListener.class.getName());
        final ActionsTest.LogCapture handler = new ActionsTest.LogCapture();
        actionLogger.addHandler(handler);
        try (BackendStandIn backend = BackendStandIn.start()) {
            final Application app = RuntimeEnvironment.getApplication();
            // Passing the Application gives the SDK a Context to start activities from; the other
            // test classes initialize without one.
            GetSocial.init(app, "{\"appId\": \"app\"}", backend.url());
            GetSocialTest.await(() -> GetSocial.getCurrentUser() != null, 5000);
            final ActionsTest.ListenerHolder holder = new ActionsTest.ListenerHolder();
            Injector.inject(holder);

            holder.listener.handleAction(Action.create("open_url", Map.of()));
            holder.listener.handleAction(Action.create("open_url", Map.of("$url", "https://example.org/page")));
            // Read right after the call with no wait; the first call, lacking $url, started
            // nothing, so this is the view Intent.
            final Intent viewed = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, viewed.getAction());
            assertEquals("https://example.org/page", viewed.getDataString());
            // The queue is now empty, so the two calls started exactly one activity.
            assertNull(shadowOf(app).getNextStartedActivity());

            // From now on only activities the package manager resolves start: none views this URL.
            shadowOf(app).checkActivities(true);
            holder.listener.handleAction(Action.create("open_url", Map.of("$url", "unknown://page")));
            assertNull(shadowOf(app).getNextStartedActivity());
            // The three messages: the missing $url, then the failure and its exception for the
            // unresolved URL.
            assertEquals(List.of("open_url action should contain $url", "Failed to open URL",
                    "im.getsocial.sdk.internal.metadata.errors.UrlOpenException: Cannot open unknown://page"), handler.messages);
        } finally {
            // Removed even when an assertion fails, so the handler does not stay on the shared
            // logger.
            actionLogger.removeHandler(handler);
        }
    }
}

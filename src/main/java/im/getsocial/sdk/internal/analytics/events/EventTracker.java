/*
 * Builds one analytics event from a name and properties and sends it on a background thread of its
 * own. Each call starts a new daemon thread, so track returns at once and calls do not wait for
 * one another. The order in which events reach the backend is therefore not fixed.
 */
package im.getsocial.sdk.internal.analytics.events;

import im.getsocial.sdk.internal.auth.session.UserSession;
import im.getsocial.sdk.internal.metadata.logging.LogFactory;
import im.getsocial.sdk.internal.metadata.logging.Logger;
import im.getsocial.sdk.internal.model.AnalyticsEvent;
import im.getsocial.sdk.internal.model.ApiService;
import im.getsocial.sdk.internal.model.CommonProperties;

import java.util.Collections;
import java.util.Map;

/**
 * Sends analytics events to the backend in the background; a failure is only logged.
 */
public final class EventTracker {
    private static final Logger logger = LogFactory.getLogger(EventTracker.class);

    private final ApiService apiService;
    private final UserSession session;

    public EventTracker(ApiService apiService, UserSession session) {
        this.apiService = apiService;
        this.session = session;
    }

    public void track(String name, Map<String, String> properties) {
        final AnalyticsEvent event = new AnalyticsEvent();
        event.name = name;
        event.properties = properties;
        // The lambda reads session.getSessionId when the thread runs, not when track is called.
        final Thread thread = new Thread(() -> {
            try {
                apiService.trackAnalyticsEvents(session.getSessionId(), new CommonProperties(), Collections.singletonList(event));
            } catch (Exception e) {
                // Every Exception is caught, so a failed send ends the thread after a warning, and
                // the caller gets no signal.
                logger.warn("Failed to track " + name + ": " + e);
            }
        }, "getsocial-events");
        // As a daemon thread, a pending send does not keep the JVM alive at exit, so that event
        // can be lost.
        thread.setDaemon(true);
        thread.start();
    }
}

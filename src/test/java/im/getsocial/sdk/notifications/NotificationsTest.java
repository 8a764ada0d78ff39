/*
 * Exercises the notifications use cases end to end against a BackendStandIn server started fresh
 * for each test. setUp starts the server, initialises GetSocial with its URL, waits for a current
 * user, and then fills the Sdk holder, so tests can inspect the component, status cache,
 * ApiService and session directly. Every use-case callback feeds one shared blocking queue, and
 * outcome() takes its next entry. Each test therefore calls a use case and then reads its result,
 * its error or "done", in the order they were queued. The assertions expect the notifications to
 * come back with ids notification-N, numbered in send order from 0.
 */
package im.getsocial.sdk.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.internal.auth.session.UserSession;
import im.getsocial.sdk.internal.core.di.Inject;
import im.getsocial.sdk.internal.core.di.Injector;
import im.getsocial.sdk.internal.media.metadata.MediaMetadata;
import im.getsocial.sdk.internal.model.ApiService;
import im.getsocial.sdk.internal.model.Author;
import im.getsocial.sdk.internal.model.ChatUser;
import im.getsocial.sdk.notifications.internal.cache.NotificationStatusCache;
import im.getsocial.sdk.notifications.internal.components.NotificationsComponent;
import im.getsocial.sdk.notifications.internal.payload.PushPayload;
import im.getsocial.sdk.notifications.internal.payload.ServerNotification;
import im.getsocial.sdk.notifications.internal.payload.SilentPayload;
import im.getsocial.sdk.notifications.internal.payload.VisiblePayload;
import im.getsocial.sdk.notifications.internal.usecases.GetNotificationsCountUseCase;
import im.getsocial.sdk.notifications.internal.usecases.GetNotificationsUseCase;
import im.getsocial.sdk.notifications.internal.usecases.InvokeOnReceivedNotificationListenerUseCase;
import im.getsocial.sdk.notifications.internal.usecases.MarkNotificationReadUseCase;
import im.getsocial.sdk.notifications.internal.usecases.NotificationListenerCheckUseCase;
import im.getsocial.sdk.notifications.internal.usecases.SendNotificationUseCase;
import im.getsocial.sdk.notifications.internal.usecases.SetNotificationsEnabledUseCase;
import im.getsocial.sdk.notifications.internal.usecases.UpdateNotificationStatusUseCase;
import im.getsocial.stubs.backend.BackendStandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The notifications use cases and payloads, from the start against the backend stand-in.
 */
public class NotificationsTest {
    /**
     * Holds every callback outcome in arrival order: the string "done", a GetSocialError, or a use
     * case's result.
     */
    private final BlockingQueue<Object> outcomes = new LinkedBlockingQueue<>();
    private final Sdk sdk = new Sdk();
    private BackendStandIn backend;

    /**
     * Injector.inject fills these fields with the SDK's own instances, once start has run.
     */
    static final class Sdk {
        @Inject NotificationsComponent component;
        @Inject NotificationStatusCache statusCache;
        @Inject ApiService apiService;
        @Inject UserSession session;
    }

    /**
     * Starts the SDK against the stand-in and waits until it has a session.
     */
    static void start(BackendStandIn backend) throws InterruptedException {
        // BackendStandIn's authenticateSdk answers any non-empty app id that is not refused, here
        // with session "session-app-n".
        GetSocial.init("{\"appId\": \"app-n\"}", backend.url());
        // Polls up to 250 × 20 ms = 5 s; if no user has appeared by then, assertNotNull fails the
        // test.
        for (int i = 0; i < 250 && GetSocial.getCurrentUser() == null; i++) {
            Thread.sleep(20);
        }
        assertNotNull(GetSocial.getCurrentUser());
    }

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        start(backend);
        Injector.inject(sdk);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    private Object outcome() throws InterruptedException {
        // Returns null after 5 s, so a callback that never fires shows up as a failed assertion
        // instead of a hang.
        return outcomes.poll(5, TimeUnit.SECONDS);
    }

    private CompletionCallback done() {
        return () -> outcomes.add("done");
    }

    private FailureCallback failed() {
        // Failures share the queue with results, so an unexpected error fails the next
        // assertEquals or cast rather than being lost.
        return outcomes::add;
    }

    private <T> Callback<T> result() {
        return outcomes::add;
    }

    private void assertFails(String message) throws InterruptedException {
        // If the next outcome is not an error, this cast throws and the test fails.
        final GetSocialError error = (GetSocialError) outcome();
        assertEquals(ErrorCode.ILLEGAL_ARGUMENT, error.getCode());
        assertEquals(message, error.getMessage());
    }

    private static NotificationsQuery query(List<String> statuses, List<String> actions) {
        // Narrows the query to type "direct"; a null statuses or actions list is passed through as
        // given.
        return new NotificationsQuery().withTypes(Collections.singletonList("direct")).withStatuses(statuses).withActions(actions);
    }

    private static ServerNotification notification(String actionType, String imageUrl) {
        final ServerNotification notification = new ServerNotification();
        // Every notification built here targets user u-1 through the action's $user_id data.
        notification.actions = Action.create(actionType, Collections.singletonMap("$user_id", "u-1"));
        notification.buttons = Arrays.asList(NotificationButton.create("Open", "open"), NotificationButton.create("Skip", "skip"));
        // The empty title colour is sent on purpose; the paging test expects it to come back as
        // null.
        notification.customization = NotificationCustomization.withBackgroundImageConfiguration("bg").withTextColor("#fff").withTitleColor("");
        notification.media = new MediaMetadata(imageUrl, null);
        notification.sender = new ChatUser();
        notification.sender.user = new Author();
        notification.sender.user.id = "sender-1";
        notification.badge = NotificationBadge.setTo(3);
        return notification;
    }

    private void send(ServerNotification notification) {
        final SendNotificationTarget target = new SendNotificationTarget().withPlaceholders(Collections.singletonList("friends"))
                .withUserIds(UserIdList.create("u-1", "u-2"));
        // Only done() or failed() is queued, so each send adds exactly one outcome.
        new SendNotificationUseCase().send(target, notification, done(), failed());
    }

    // notification-0 and notification-2 open a URL, notification-1 adds a friend.
    private void sendThree() throws InterruptedException {
        for (String type : Arrays.asList("open_url", "add_friend", "open_url")) {
            send(notification(type, "https://img/" + type + ".png"));
            // Waiting for each send before starting the next keeps the server's numbering in the
            // same order as the loop.
            assertEquals("done", outcome());
        }
    }

    @SuppressWarnings("unchecked")
    private List<String> list(PagingQuery<NotificationsQuery> query) throws InterruptedException {
        new GetNotificationsUseCase().getNotifications(query, result(), failed());
        final List<String> ids = new ArrayList<>();
        // A failure outcome makes this cast throw, which fails the calling test.
        for (Notification notification : ((PagingResult<Notification>) outcome()).entries) {
            ids.add(notification.id);
        }
        return ids;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void sentNotificationsAreListedPageByPage() throws Exception {
        sendThree();

        // Three notifications exist and the limit is 2, so the first page holds notification-0 and
        // notification-1. The next cursor is expected to be "2", the offset just past them.
        new GetNotificationsUseCase().getNotifications(PagingQuery.create(new NotificationsQuery()).withLimit(2), result(), failed());
        final PagingResult<Notification> page = (PagingResult<Notification>) outcome();
        assertEquals("2", page.nextCursor);
        assertEquals(2, page.entries.size());
        final Notification second = page.entries.get(1);
        assertEquals("notification-1", second.id);
        assertEquals("skip", second.buttons.get(1).getId());
        assertEquals("add_friend", second.action.getType());
        assertEquals("https://img/add_friend.png", second.mediaAttachment.getImageUrl());
        assertEquals("#fff", second.customization.getTextColor());
        // The "" sent as the title colour is read back as null.
        assertNull(second.customization.getTitleColor());
        assertEquals("sender-1", second.sender.getId());
        assertEquals(Integer.valueOf(3), second.badge);
        // Resuming from cursor "2" with limit 2 leaves only notification-2.
        assertEquals(Arrays.asList("notification-2"), list(PagingQuery.create(new NotificationsQuery()).withLimit(2).withNext("2")));
    }

    @Test
    public void countsTheNotificationsAQueryMatches() throws Exception {
        sendThree();

        // Two of the three sent notifications carry open_url, so the count is 2.
        new GetNotificationsCountUseCase().getCount(query(null, Collections.singletonList("open_url")), result(), failed());
        assertEquals(2, outcome());
    }

    @Test
    public void markReadMarksLocallyAndOnTheServer() throws Exception {
        sendThree();

        for (String id : Arrays.asList("notification-0", "notification-2")) {
            new MarkNotificationReadUseCase().markRead(id, done(), failed());
            assertEquals("done", outcome());
        }
        // Local marks are kept per id: notification-1 was never marked.
        assertTrue(sdk.component.isMarkedLocally("notification-2"));
        assertFalse(sdk.component.isMarkedLocally("notification-1"));
        // The server's read filter returns both marked ids in send order.
        assertEquals(Arrays.asList("notification-0", "notification-2"), list(PagingQuery.create(query(Collections.singletonList("read"), null)).withLimit(5)));
    }

    @Test
    public void onlyConsumedAndIgnoredGoToTheStatusCacheEveryStatusToStorageAndServer() throws Exception {
        sendThree();

        final List<String> statuses = Arrays.asList("consumed", "ignored", "read");
        for (int i = 0; i < 3; i++) {
            // Notification i gets statuses.get(i): 0 consumed, 1 ignored, 2 read.
            new UpdateNotificationStatusUseCase().updateStatus(Collections.singletonList("notification-" + i), statuses.get(i), done(), failed());
            assertEquals("done", outcome());
        }
        // The status cache takes consumed and ignored but not read, while storage and the server
        // hold all three statuses.
        assertTrue(sdk.statusCache.contains("notification-0"));
        assertTrue(sdk.statusCache.contains("notification-1"));
        assertFalse(sdk.statusCache.contains("notification-2"));
        assertEquals("read", sdk.component.storage().getStatus("notification-2"));
        assertEquals(Arrays.asList("notification-0", "notification-1"), list(PagingQuery.create(query(statuses.subList(0, 2), null)).withLimit(5)));
    }

    @Test
    public void pushNotificationsAreDisabledAndEnabled() throws Exception {
        // false runs first and true last, and after each call the server's flag is read straight
        // through ApiService with the current session id.
        for (boolean enabled : new boolean[] {false, true}) {
            new SetNotificationsEnabledUseCase().setEnabled(enabled, done(), failed());
            assertEquals("done", outcome());
            assertEquals(enabled, sdk.apiService.isPushNotificationsEnabled(sdk.session.getSessionId()));
        }
    }

    @Test
    public void theReceivedListenerGetsNothingUntilItIsSet() throws Exception {
        final InvokeOnReceivedNotificationListenerUseCase invoke = new InvokeOnReceivedNotificationListenerUseCase();
        new NotificationListenerCheckUseCase().check(result(), failed());
        assertEquals(false, outcome());
        // With no listener set, this delivery is dropped; the later assertions show that n-0 never
        // reaches the queue.
        invoke.onReceive((VisiblePayload) PushPayload.parse("{\"id\": \"n-0\"}"));

        sdk.component.setListener(notification -> outcomes.add(notification.id));
        new NotificationListenerCheckUseCase().check(result(), failed());
        assertEquals(true, outcome());
        invoke.onReceive((VisiblePayload) PushPayload.parse("{\"id\": \"n-1\"}"));
        invoke.onReceive((VisiblePayload) PushPayload.parse("{\"id\": \"n-2\"}"));
        // n-1 and n-2 arrive in delivery order, and the 200 ms poll confirms nothing else, n-0
        // included, was queued.
        assertEquals("n-1", outcome());
        assertEquals("n-2", outcome());
        assertNull(outcomes.poll(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void checkedMistakesEndInTheFailureCallbackBeforeAnyRequest() throws Exception {
        // Each checked mistake puts an ILLEGAL_ARGUMENT error on the queue, with the exact message
        // asserted below.
        new GetNotificationsUseCase().getNotifications(null, result(), failed());
        assertFails("Query should not be null");
        new GetNotificationsUseCase().getNotifications(PagingQuery.create(new NotificationsQuery()).withLimit(0), result(), failed());
        assertFails("Limit should be greater than zero");
        new GetNotificationsCountUseCase().getCount(null, result(), failed());
        assertFails("NotificationsQuery should not be null");
        send(notification("open_url", "file:///image.png"));
        assertFails("Invalid IMAGE URL for NOTIFICATION_MEDIA: file:///image.png");

        // An unfiltered count of 0 shows that the rejected send stored nothing on the server.
        new GetNotificationsCountUseCase().getCount(new NotificationsQuery(), result(), failed());
        assertEquals(0, outcome());
    }

    @Test
    public void payloadsParseAsSilentOrVisible() {
        // An "s" key makes the payload silent; without it, the payload parses as visible.
        assertTrue(PushPayload.parse("{\"s\": 1, \"id\": \"n-0\"}") instanceof SilentPayload);
        final VisiblePayload visible = (VisiblePayload) PushPayload.parse("{\"id\": \"n-1\", \"category\": \"chat\", "
                + "\"attribution\": {\"campaign\": \"c-1\", \"source\": \"push\"}, \"action\": {\"type\": \"open_url\", \"data\": {\"$url\": \"https://a\"}}}");
        assertEquals("chat", visible.getCategory());
        assertEquals(Map.of("campaign", "c-1", "source", "push"), visible.getAttribution());
        assertEquals("n-1", visible.getNotification().id);
        assertEquals(Map.of("$url", "https://a"), visible.getNotification().action.getData());

        // parseAttribution takes the notification from link.params.gs_data and passes over other
        // keys such as "x".
        final PushPayload attributed = PushPayload.parseAttribution("{\"link\": {\"x\": 1, \"params\": {\"gs_data\": {\"id\": \"n-2\"}}}}");
        assertEquals("n-2", ((VisiblePayload) attributed).getNotification().id);
        try {
            // Without gs_data under params, parsing throws a JSONException.
            PushPayload.parseAttribution("{\"link\": {\"params\": {}}}");
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof JSONException);
        }
    }
}

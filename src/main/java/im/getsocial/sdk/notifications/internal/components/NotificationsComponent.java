/*
 * Holds the notifications state the use cases share and wraps each backend call as a Request or
 * Task. Building one of these makes no call: the lambda runs only when the returned Task or
 * Request is run, and it reads the session id and the listener at that moment, so a session set up
 * later is still used. NotificationConverter shapes the queries going to ApiService and the
 * results coming back.
 */
package im.getsocial.sdk.notifications.internal.components;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.internal.Request;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.auth.session.UserSession;
import im.getsocial.sdk.internal.metadata.collections.CollectionConverter;
import im.getsocial.sdk.internal.model.ApiService;
import im.getsocial.sdk.internal.model.SetNotificationsStatusParams;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationsQuery;
import im.getsocial.sdk.notifications.OnNotificationReceivedListener;
import im.getsocial.sdk.notifications.SendNotificationTarget;
import im.getsocial.sdk.notifications.internal.NotificationStorage;
import im.getsocial.sdk.notifications.internal.converters.NotificationConverter;
import im.getsocial.sdk.notifications.internal.payload.ServerNotification;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The notifications state the use cases share (the listener, the storage, the ids marked read
 * here) and the notifications calls they make to the backend, with the session's id.
 */
public class NotificationsComponent {
    private final ApiService apiService;
    private final UserSession session;
    private final NotificationStorage storage;
    /**
     * Ids marked read on this device only; a concurrent set, so adding and checking from several
     * threads is allowed.
     */
    private final Set<String> markedRead = ConcurrentHashMap.newKeySet();
    /**
     * Volatile so a listener set on one thread is seen by a Request running on another.
     */
    private volatile OnNotificationReceivedListener listener;

    /**
     * The storage may be null.
     */
    public NotificationsComponent(ApiService apiService, UserSession session, NotificationStorage storage) {
        this.apiService = apiService;
        this.session = session;
        this.storage = storage;
    }

    public OnNotificationReceivedListener getListener() {
        return listener;
    }

    public void setListener(OnNotificationReceivedListener listener) {
        this.listener = listener;
    }

    public NotificationStorage storage() {
        return storage;
    }

    public void markLocally(String id) {
        markedRead.add(id);
    }

    public boolean isMarkedLocally(String id) {
        return markedRead.contains(id);
    }

    /**
     * Reads the listener when the Request runs, not when it is built, so a later setListener
     * changes its answer.
     */
    public Request<Boolean> checkListener() {
        return () -> listener != null;
    }

    /**
     * Converts the paging query into an API request, calls the backend and converts the returned
     * page into Notification objects.
     */
    public Request<PagingResult<Notification>> getNotifications(PagingQuery<NotificationsQuery> query) {
        return () -> NotificationConverter.toNotifications(apiService.getNotifications(NotificationConverter.toPagedRequest(query)));
    }

    /**
     * There is no count call: every notification the query matches is listed, and counted.
     */
    public Request<Integer> getCount(NotificationsQuery query) {
        return () -> CollectionConverter.orEmpty(apiService.getNotifications(NotificationConverter.toRequest(query)).items).size();
    }

    public Task sendNotification(SendNotificationTarget target, ServerNotification notification) {
        return () -> apiService.sendNotification(NotificationConverter.toSendParams(notification, target));
    }

    public Task setEnabled(boolean enabled) {
        return () -> apiService.setPushNotificationsEnabled(session.getSessionId(), enabled);
    }

    /**
     * Marks one id as read for the given user and sandbox flag; updateStatus instead sends any
     * status with both of these left null.
     */
    public Task markRead(String id, String userId, Boolean sandbox) {
        return () -> setStatus(Collections.singletonList(id), "read", userId, sandbox);
    }

    public Task updateStatus(List<String> ids, String status) {
        return () -> setStatus(ids, status, null, null);
    }

    /**
     * Shared by markRead and updateStatus; the session id is taken when the Task runs.
     */
    private void setStatus(List<String> ids, String status, String userId, Boolean sandbox) {
        final SetNotificationsStatusParams params = new SetNotificationsStatusParams();
        params.ids = ids;
        params.status = status;
        params.userId = userId;
        params.sandbox = sandbox;
        apiService.setNotificationsStatus(session.getSessionId(), params);
    }
}

/*
 * Stands in for the backend's notification, push, promo code, analytics, latency and in-app
 * purchase RPCs (see BackendStandIn). It validates no purchase.
 */
package im.getsocial.stubs.backend;

import static im.getsocial.stubs.backend.BackendStandIn.empty;
import static im.getsocial.stubs.backend.BackendStandIn.request;

import im.getsocial.stubs.backend.BackendStandIn.Handler;
import im.getsocial.stubs.backend.BackendStandIn.Struct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class NotificationsHandlers {
    // The notifications sent, as NotificationItem structs, and each one's status by item id.
    private final List<Struct> items = new ArrayList<>();
    private final Map<String, String> statuses = new HashMap<>();
    private final Map<String, Boolean> pushEnabled = new HashMap<>();

    void register(Map<String, Handler> handlers) {
        // SendNotificationParams {2 badge {1 value}, 4 authors, 5 sender, 7 actions, 8 buttons,
        // 9 customization} is kept as NotificationItem {1 id notification-N, 2 buttons, 3 badge,
        // 5 createdAt, 7 authors, 8 actions, 9 customization, 10 sender}, "unread" until changed.
        handlers.put("sendNotification", request(req -> {
            final String id = "notification-" + items.size();
            items.add(Struct.of(1, id, 2, req.at(8), 3, req.struct(2).at(1), 5, System.currentTimeMillis() / 1000,
                    7, req.at(4), 8, req.at(7), 9, req.at(9), 10, req.struct(5)));
            statuses.put(id, "unread");
            return new Struct();
        }));
        // GetNotificationsParams {1 types, 2 statuses, 3 action types, 4 paging {1 limit, 2 next}}:
        // the notifications that match each list given (all sent ones are of type "direct"), one
        // page of them with paging, as {1 their senders, 2 items, 3 next cursor while more follow}.
        handlers.put("getNotifications", request(req -> {
            final List<Struct> matching = new ArrayList<>();
            for (Struct item : items) {
                if (matches(req, 1, "direct") && matches(req, 2, statuses.get(item.str(1)))
                        && matches(req, 3, item.struct(8).str(1))) {
                    matching.add(item);
                }
            }
            final Struct paging = req.struct(4);
            final int from = Math.min(matching.size(), paging.str(2) == null ? 0 : Integer.parseInt(paging.str(2)));
            final int to = paging.isEmpty() ? matching.size() : Math.min(matching.size(), from + paging.i32(1, 0));
            final List<Struct> page = new ArrayList<>(matching.subList(from, to));
            final List<Struct> senders = new ArrayList<>();
            for (Struct item : page) {
                if (!item.struct(10).struct(1).isEmpty()) {
                    senders.add(item.struct(10).struct(1));
                }
            }
            return Struct.of(1, senders, 2, page, 3, to < matching.size() ? String.valueOf(to) : null);
        }));
        // (session, SetNotificationsStatusParams {1 ids, 2 status}) -> true, the status kept.
        handlers.put("setNotificationsStatus", args -> {
            for (String id : args.struct(2).<String>items(1)) {
                statuses.put(id, args.struct(2).str(2));
            }
            return true;
        });
        // (session, enabled) -> the flag given; isPushNotificationsEnabled(session) -> the flag kept.
        handlers.put("setPushNotificationsEnabled", args -> {
            pushEnabled.put(args.str(1), (Boolean) args.at(2));
            return args.at(2);
        });
        handlers.put("isPushNotificationsEnabled", args -> pushEnabled.getOrDefault(args.str(1), false));
        // These answer true and record nothing, whereas the backend stores the push target and the
        // events it is sent.
        for (String method : List.of("registerPushTarget", "trackAnalyticsEvents", "trackLatency")) {
            handlers.put(method, args -> true);
        }
        // ValidateIapResponse carries no valid purchase: nothing is validated.
        empty(handlers, "validateIAP", "createPromoCode", "getPromoCodeV2");
    }

    // A list field that is not given matches every value.
    private static boolean matches(Struct query, int id, String value) {
        return query.items(id).isEmpty() || query.items(id).contains(value);
    }
}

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
    private final List<String> notified = new ArrayList<>();
    private final Map<String, Boolean> pushEnabled = new HashMap<>();

    void register(Map<String, Handler> handlers) {
        // SendNotificationParams {1 targets, 2 badge}; getNotifications answers {1 authors {1 id}},
        // one author per target notified so far.
        handlers.put("sendNotification", request(req -> {
            notified.addAll(req.<String>items(1));
            return new Struct();
        }));
        handlers.put("getNotifications", args -> {
            final List<Struct> authors = new ArrayList<>();
            for (String target : notified) {
                authors.add(Struct.of(1, target));
            }
            return Struct.of(1, authors);
        });
        // (session, enabled) -> the flag given; isPushNotificationsEnabled(session) -> the flag kept.
        handlers.put("setPushNotificationsEnabled", args -> {
            pushEnabled.put(args.str(1), (Boolean) args.at(2));
            return args.at(2);
        });
        handlers.put("isPushNotificationsEnabled", args -> pushEnabled.getOrDefault(args.str(1), false));
        for (String method : List.of("setNotificationsStatus", "registerPushTarget", "trackAnalyticsEvents", "trackLatency")) {
            handlers.put(method, args -> true);
        }
        // ValidateIapResponse carries no valid purchase: nothing is validated.
        empty(handlers, "validateIAP", "createPromoCode", "getPromoCodeV2");
    }
}

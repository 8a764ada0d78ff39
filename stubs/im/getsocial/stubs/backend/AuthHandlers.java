/*
 * Stands in for the backend's SDK authentication, session and user RPCs (see BackendStandIn).
 */
package im.getsocial.stubs.backend;

import static im.getsocial.stubs.backend.BackendStandIn.empty;

import im.getsocial.stubs.backend.BackendStandIn.Handler;
import im.getsocial.stubs.backend.BackendStandIn.Refused;
import im.getsocial.stubs.backend.BackendStandIn.Struct;

import java.util.Map;

final class AuthHandlers {
    private final Map<String, Refused> refusedApps;

    AuthHandlers(Map<String, Refused> refusedApps) {
        this.refusedApps = refusedApps;
    }

    void register(Map<String, Handler> handlers) {
        // FetchRequest {1 appId} -> FetchResponse {1 sessionId, 2 user {1 id}}; no app id or a refused one, no session.
        handlers.put("authenticateSdk", args -> {
            final String appId = args.struct(1).str(1);
            if (appId == null || appId.isEmpty()) {
                throw new Refused(403, "Unknown app id");
            }
            if (refusedApps.containsKey(appId)) {
                throw refusedApps.get(appId);
            }
            return Struct.of(1, "session-" + appId, 2, Struct.of(1, "user-" + appId));
        });
        handlers.put("updateSession", args -> true);
        // The user struct sent is the user answered.
        handlers.put("updateUser", args -> args.struct(2));
        empty(handlers, "authenticateSdkAllInOne", "addIdentity", "removeIdentity",
                "getPrivateUserByIdentity", "getPrivateUser", "getUsers", "getUsersById");
    }
}

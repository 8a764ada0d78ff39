/*
 * Stands in for the backend's friends, follow, topic, label, tag, invite and referral RPCs (see
 * BackendStandIn).
 */
package im.getsocial.stubs.backend;

import static im.getsocial.stubs.backend.BackendStandIn.empty;
import static im.getsocial.stubs.backend.BackendStandIn.page;
import static im.getsocial.stubs.backend.BackendStandIn.request;

import im.getsocial.stubs.backend.BackendStandIn.Handler;
import im.getsocial.stubs.backend.BackendStandIn.Struct;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class SocialHandlers {
    private final Set<String> friends = new LinkedHashSet<>();
    private final Set<String> unfollowed = new LinkedHashSet<>();

    void register(Map<String, Handler> handlers) {
        // setFriends(session, ids) and setFriendsByIdentity(session, provider, ids) answer the count.
        handlers.put("setFriends", args -> setFriends(args.items(2)));
        handlers.put("setFriendsByIdentity", args -> setFriends(args.items(3)));
        handlers.put("areFriends", args -> Struct.of(1, flags(friends, true)));
        handlers.put("getSuggestedFriendsV2", args -> {
            final List<Struct> suggested = new ArrayList<>();
            for (String id : friends) {
                suggested.add(Struct.of(1, Struct.of(1, id)));
            }
            return Struct.of(1, suggested);
        });
        // CounterRequest {1 entityType, 2 ids}; isFollowing answers false for the ids unfollowed.
        handlers.put("unfollowEntities", request(req -> {
            unfollowed.addAll(req.<String>items(2));
            return new Struct();
        }));
        handlers.put("isFollowing", args -> Struct.of(1, flags(unfollowed, false)));
        // Requests {1 searchTerm, .. paging {1 limit, 2 next}} -> {1 items {1 id}, 2 nextCursor}.
        handlers.put("getTopics", request(req -> page(req.str(1), req.struct(2))));
        handlers.put("getLabels", request(req -> page(req.str(1), req.struct(2))));
        handlers.put("getHashtags", request(req -> page(req.str(1), req.struct(3))));
        // (session, event, offset, limit) -> `limit` referrer users.
        handlers.put("getReferredUsersV2", args -> referrers(args.i32(4, 0)));
        handlers.put("getReferrerUsers", args -> referrers(args.i32(4, 0)));
        handlers.put("setReferrer", args -> true);
        empty(handlers, "addFriends", "removeFriends", "getFriendsV2", "getTopic",
                "followEntities", "getEntityFollowers", "createInviteUrl", "processAppOpen");
    }

    private Integer setFriends(Collection<String> ids) {
        friends.clear();
        friends.addAll(ids);
        return ids.size();
    }

    private static Map<String, Boolean> flags(Set<String> ids, boolean flag) {
        final Map<String, Boolean> flags = new LinkedHashMap<>();
        for (String id : ids) {
            flags.put(id, flag);
        }
        return flags;
    }

    private static List<Struct> referrers(int limit) {
        final List<Struct> users = new ArrayList<>();
        for (int i = 0; i < limit; i++) {
            users.add(new Struct());
        }
        return users;
    }
}

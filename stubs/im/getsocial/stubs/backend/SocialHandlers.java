/*
 * Stands in for the backend's friends, follow, topic, label, tag, invite, referral and promo code
 * claim RPCs (see BackendStandIn).
 */
package im.getsocial.stubs.backend;

import static im.getsocial.stubs.backend.BackendStandIn.empty;
import static im.getsocial.stubs.backend.BackendStandIn.page;
import static im.getsocial.stubs.backend.BackendStandIn.request;

import im.getsocial.stubs.backend.BackendStandIn.Handler;
import im.getsocial.stubs.backend.BackendStandIn.Refused;
import im.getsocial.stubs.backend.BackendStandIn.Struct;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class SocialHandlers {
    // Each user's friends, by session id.
    private final Map<String, Set<String>> friends = new LinkedHashMap<>();
    private final Set<String> unfollowed = new LinkedHashSet<>();
    // The promo codes claimed, as "session id/code".
    private final Set<String> claims = new HashSet<>();

    void register(Map<String, Handler> handlers) {
        // setFriends(session, ids) and setFriendsByIdentity(session, provider, ids) answer the count.
        handlers.put("setFriends", args -> setFriends(args.str(1), args.items(2)));
        handlers.put("setFriendsByIdentity", args -> setFriends(args.str(1), args.items(3)));
        // AddFriendsRequest {1 sessionId, 2 userIds} -> {1 friendsCount}, that user's count.
        handlers.put("addFriends", request(req -> {
            final Set<String> userFriends = friendsOf(req.str(1));
            userFriends.addAll(req.items(2));
            return Struct.of(1, userFriends.size());
        }));
        // areFriends and getSuggestedFriendsV2 name no user: they answer every user's friends.
        handlers.put("areFriends", args -> Struct.of(1, flags(allFriends(), true)));
        handlers.put("getSuggestedFriendsV2", args -> {
            final List<Struct> suggested = new ArrayList<>();
            for (String id : allFriends()) {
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
        // ClaimPromoCodeV2Params {1 sessionId, 2 code} -> {1 code}, once per user; a repeat is refused.
        handlers.put("claimPromoCodeV2", request(req -> {
            if (!claims.add(req.str(1) + "/" + req.str(2))) {
                throw new Refused(409, "Promo code already claimed");
            }
            return Struct.of(1, req.str(2));
        }));
        empty(handlers, "removeFriends", "getFriendsV2", "getTopic",
                "followEntities", "getEntityFollowers", "createInviteUrl", "processAppOpen");
    }

    private Integer setFriends(String sessionId, Collection<String> ids) {
        friendsOf(sessionId).clear();
        friendsOf(sessionId).addAll(ids);
        return ids.size();
    }

    private Set<String> friendsOf(String sessionId) {
        return friends.computeIfAbsent(sessionId, id -> new LinkedHashSet<>());
    }

    private Set<String> allFriends() {
        final Set<String> all = new LinkedHashSet<>();
        friends.values().forEach(all::addAll);
        return all;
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

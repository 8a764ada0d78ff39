/*
 * Stands in for the backend's group, chat, activity, announcement, reaction, vote, bookmark and
 * report RPCs (see BackendStandIn).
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
import java.util.List;
import java.util.Map;

/**
 * Keeps groups, memberships, chat messages and activities in memory, in insertion order, and
 * answers the registered RPCs from them; several handlers ignore their arguments or build fixed
 * answers, unlike the real backend.
 */
final class CommunitiesHandlers {
    private final Map<String, Struct> groups = new LinkedHashMap<>();
    private final Map<String, Map<String, Struct>> members = new LinkedHashMap<>();
    private final List<Struct> messages = new ArrayList<>();
    private final Map<String, Struct> activities = new LinkedHashMap<>();

    void register(Map<String, Handler> handlers) {
        // Create/UpdateGroupRequest {1 id, 2 titles, 3 descriptions} is kept as GroupData.
        handlers.put("createGroup", request(this::saveGroup));
        handlers.put("updateGroup", request(this::saveGroup));
        handlers.put("getGroups", args -> Struct.of(1, new ArrayList<>(groups.values())));
        // UpdateGroupMembersRequest {1 groupId, 2 userIds, 3 status, 4 role, 5 invitationToken} -> {1 members}:
        // sets the role and status it carries and keeps the others; a member with no role gets MEMBER (1).
        // It validates no invitation token.
        handlers.put("updateGroupMembers", request(req -> {
            final Map<String, Struct> group = members.computeIfAbsent(req.str(1), id -> new LinkedHashMap<>());
            for (String userId : req.<String>items(2)) {
                final Struct member = group.computeIfAbsent(userId, id -> new Struct());
                member.putAll(Struct.of(1, req.at(4), 2, req.at(3)));
                member.putIfAbsent((short) 1, 1);
            }
            return Struct.of(1, membersOf(group, req.<String>items(2)));
        }));
        // ProfileRequest {1 groupId, 2 userIds}.
        handlers.put("removeGroupMembers", request(req -> {
            members.getOrDefault(req.str(1), new LinkedHashMap<>()).keySet().removeAll(req.items(2));
            return new Struct();
        }));
        handlers.put("areGroupMembers", args -> {
            final Map<String, Struct> memberships = new LinkedHashMap<>();
            members.values().forEach(memberships::putAll);
            return Struct.of(1, memberships);
        });
        handlers.put("getGroupMembers", request(req -> {
            final Map<String, Struct> group = members.getOrDefault(req.str(1), new LinkedHashMap<>());
            return Struct.of(1, membersOf(group, group.keySet()));
        }));
        // ChatsParams {1 paging {1 offset, 2 limit}} -> {1 chats {1 id}}.
        handlers.put("getChats", request(req -> {
            final Struct paging = req.struct(1);
            final List<Struct> chats = new ArrayList<>();
            // Builds ids from the paging alone, with no stored chats behind them: offset 2 and
            // limit 3 give chat-2, chat-3 and chat-4. The real backend lists actual chats instead.
            for (int i = paging.i32(1, 0); i < paging.i32(1, 0) + paging.i32(2, 0); i++) {
                chats.add(Struct.of(1, "chat-" + i));
            }
            return Struct.of(1, chats);
        }));
        handlers.put("getChat", request(req -> Struct.of(1, Struct.of(1, req.str(1)))));
        // SendChatMessageParams {1 content, 2 properties} -> {1 message {1 id, 2 content, 3 properties}}.
        handlers.put("sendChatMessage", request(req -> {
            final Struct message = Struct.of(1, "message-" + messages.size(), 2, req.at(1), 3, req.at(2));
            messages.add(message);
            return Struct.of(1, message);
        }));
        handlers.put("getChatMessages", args -> Struct.of(1, new ArrayList<>(messages)));
        // CreateActivityRequest {1 contents, 2 target, 3 properties, 4 labels, 5 poll} -> {1 activity}.
        handlers.put("createActivity", request(req ->
                saveActivity("activity-" + activities.size(), req.at(1), req.at(2), req.at(3), req.at(4), req.at(5))));
        // UpdateActivityRequest {1 contents, 2 activityId, 3 properties, 4 labels} -> {1 activity}.
        handlers.put("updateActivity", request(req ->
                saveActivity(req.str(2), req.at(1), null, req.at(3), req.at(4), null)));
        handlers.put("getActivitiesV2", args -> Struct.of(1, new ArrayList<>(activities.values())));
        // Ignores the id asked for and answers the last activity in insertion order, or null when
        // there is none. An update keeps an activity's original place in that order. The real
        // backend answers the activity with the requested id.
        handlers.put("getActivityByID", args -> Struct.of(1, last(activities.values())));
        handlers.put("getAnnouncements", args -> {
            final List<Struct> announcements = new ArrayList<>();
            for (Struct activity : activities.values()) {
                announcements.add(Struct.of(1, activity));
            }
            return Struct.of(1, announcements);
        });
        // Get{Reactions,Votes}Request {1 paging, 2 target, 3 reaction or pollOptionId}: a page of users.
        handlers.put("getReactions", request(req -> Struct.of(1, byUsers(req))));
        handlers.put("getVotes", request(req -> Struct.of(1, byUsers(req))));
        empty(handlers, "deleteGroups", "getGroup", "deleteActivities", "createReaction",
                "createVote", "deleteReaction", "deleteVote", "createBookmark", "deleteBookmark", "reportEntityV2");
    }

    private Struct saveGroup(Struct args) {
        groups.put(args.str(1), Struct.of(1, args.str(1), 2, args.at(2), 3, args.at(3)));
        return new Struct();
    }

    private static List<Struct> membersOf(Map<String, Struct> group, Collection<String> userIds) {
        final List<Struct> list = new ArrayList<>();
        for (String userId : userIds) {
            list.add(Struct.of(1, Struct.of(1, userId), 2, group.get(userId)));
        }
        return list;
    }

    // InternalActivity {1 id, 2 contents, 7 poll, 9 properties, 11 target {1 entityData}, 13 labels}.
    private Struct saveActivity(String id, Object contents, Object target, Object properties, Object labels,
            Object poll) {
        final Struct activity = Struct.of(1, id, 2, contents, 7, poll, 9, properties,
                11, target == null ? null : Struct.of(1, target), 13, labels);
        activities.put(id, activity);
        return Struct.of(1, activity);
    }

    private static Struct last(Collection<Struct> values) {
        Struct last = null;
        for (Struct value : values) {
            last = value;
        }
        return last;
    }

    // ReactionItem / VoteItem {1 author {1 user {1 id}}, 2 [the reaction or poll option asked for]}.
    private static List<Struct> byUsers(Struct args) {
        final List<Struct> items = new ArrayList<>();
        for (Struct user : page("user", args.struct(1)).<Struct>items(1)) {
            items.add(Struct.of(1, Struct.of(1, user), 2, List.of(args.str(3))));
        }
        return items;
    }
}

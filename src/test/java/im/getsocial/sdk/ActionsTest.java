/*
 * Checks how the injected ActionListener handles add_friend, claim_promo_code and add_group_member
 * actions, through what it logs and what reaches the backend started by BackendStandIn. Each test
 * starts the backend, captures ActionListener's logger, initializes the SDK and waits for a
 * current user before taking the listener from the injector. Every handle call waits for one more
 * log message, so each action, valid or not, must log something before the next one runs.
 */
package im.getsocial.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.actions.ActionListener;
import im.getsocial.sdk.internal.core.di.Inject;
import im.getsocial.sdk.internal.core.di.Injector;
import im.getsocial.stubs.backend.BackendStandIn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The actions the start's ActionListener carries out against the backend stand-in, seen in its log
 * (open_url: OpenUrlActionTest).
 */
public class ActionsTest {
    /**
     * Logger.getLogger returns the one shared logger for this name, so the handler is removed in
     * tearDown to keep it from collecting later tests' messages.
     */
    private final Logger actionLogger = Logger.getLogger(ActionListener.class.getName());
    private final LogCapture handler = new LogCapture();
    private final List<String> log = handler.messages;
    private BackendStandIn backend;
    private ActionListener actions;

    /**
     * Gives Injector a field to fill with the SDK's ActionListener.
     */
    static final class ListenerHolder {
        @Inject ActionListener listener;
    }

    /** Keeps the messages logged. */
    static final class LogCapture extends Handler {
        /**
         * Copy-on-write so the test can read the list while messages are still being added.
         */
        final List<String> messages = new CopyOnWriteArrayList<>();

        @Override
        public void publish(LogRecord record) {
            messages.add(record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        actionLogger.addHandler(handler);
        GetSocial.init("{\"appId\": \"app\"}", backend.url());
        // Waits up to 5 s for initialization; await fails the test if no user appears.
        GetSocialTest.await(() -> GetSocial.getCurrentUser() != null, 5000);
        final ListenerHolder holder = new ListenerHolder();
        Injector.inject(holder);
        actions = holder.listener;
    }

    @After
    public void tearDown() {
        actionLogger.removeHandler(handler);
        backend.close();
    }

    /**
     * Builds the data map from alternating keys and values, so an odd count fails on the missing
     * value; ("$user_id", "user-2") gives {$user_id=user-2}. It then waits until the log grows
     * past its size before the call.
     */
    private void handle(String type, String... keysAndValues) throws InterruptedException {
        final Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        final int logged = log.size();
        actions.handleAction(Action.create(type, data));
        GetSocialTest.await(() -> log.size() > logged, 5000);
    }

    @Test
    public void addFriendAddsTheUserToTheCurrentUsersFriends() throws Exception {
        handle("add_friend");
        handle("add_friend", "$user_id", "user-2");

        assertEquals(List.of("add_friend action should contain $user_id", "Friend added: 1"), log);
        // Only the valid action reaches the backend; the one without $user_id stops at its log
        // message.
        assertEquals(1, backend.received("addFriends").size());
    }

    @Test
    public void claimPromoCodeClaimsOncePerUser() throws Exception {
        handle("claim_promo_code");
        handle("claim_promo_code", "$promo_code", "SPRING");
        handle("claim_promo_code", "$promo_code", "SPRING");

        assertEquals(List.of("claim_promo_code action should contain $promo_code",
                "PromoCode claimed: PromoCode{code=SPRING}",
                "Failed to claim promo code: Promo code already claimed"), log);
        // The call without a code sends nothing, while both SPRING claims reach the backend and
        // the second is refused there.
        assertEquals(2, backend.received("claimPromoCodeV2").size());
    }

    @Test
    public void addGroupMemberJoinsWithTheTokenRoleAndStatusOrApprovesTheUser() throws Exception {
        handle("add_group_member", "$user_id", "user-app");
        handle("add_group_member", "$group_id", "g");
        handle("add_group_member", "$group_id", "g", "$invitation_token", "token-1", "$role", "1");
        handle("add_group_member", "$group_id", "g", "$invitation_token", "token-1", "$role", "1", "$status", "1");
        handle("add_group_member", "$group_id", "g", "$user_id", "user-new");

        assertEquals(List.of("add_group_member action should contain $group_id",
                "add_group_member action should contain $user_id or $invitation_token parameters",
                "add_group_member action should contain $role and $status parameters"), log.subList(0, 3));
        // One member each: the approved user, sent with no role, comes back as a member.
        assertTrue(log.get(3).matches("GroupMember joined: \\[[^,]+\\]"));
        assertTrue(log.get(4).matches("GroupMember approved: \\[[^,]+\\]"));
        final List<Map<Short, Object>> sent = backend.received("updateGroupMembers");
        // The join carries the group, the current user's id, both numeric parameters as 1 and the
        // token.
        assertEquals(Map.of((short) 1, "g", (short) 2, List.of("user-app"), (short) 3, 1, (short) 4, 1,
                (short) 5, "token-1"), sent.get(0).get((short) 1));
        // Approving sends the given user id and 0 under key 3, with no token.
        assertEquals(Map.of((short) 1, "g", (short) 2, List.of("user-new"), (short) 3, 0), sent.get(1).get((short) 1));
        // Only the join and the approval arrive, so the three invalid actions sent nothing.
        assertEquals(2, sent.size());
    }
}

/*
 * Checks SDK initialization against the backend BackendStandIn starts: a successful
 * authentication, a refusal that is retried and two refusals that are not. The handler records
 * every message of SdkInitializer's logger into initLog, which the refusal tests read; await is
 * shared with the other test classes to poll for results that arrive asynchronously.
 */
package im.getsocial.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import im.getsocial.sdk.internal.auth.session.UserSession;
import im.getsocial.sdk.internal.core.di.Inject;
import im.getsocial.sdk.internal.core.di.Injector;
import im.getsocial.sdk.internal.metadata.initialization.SdkInitializer;
import im.getsocial.stubs.backend.BackendStandIn;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Initialization from the start against the backend stand-in.
 */
public class GetSocialTest {
    /**
     * Copy-on-write so the test thread can read it while messages are still being added.
     */
    private final List<String> initLog = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler() {
        @Override
        public void publish(LogRecord record) {
            initLog.add(record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };
    private BackendStandIn backend;

    static final class SessionHolder {
        @Inject UserSession session;
    }

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start();
        // Attached before each init so the first failure message is captured.
        Logger.getLogger(SdkInitializer.class.getName()).addHandler(handler);
    }

    @After
    public void tearDown() {
        Logger.getLogger(SdkInitializer.class.getName()).removeHandler(handler);
        backend.close();
    }

    /**
     * Polls every 20 ms until the condition holds or the time runs out, then asserts it once more,
     * so a timeout fails the test; 5000 ms allows about 250 polls.
     */
    static void await(BooleanSupplier condition, long millis) throws InterruptedException {
        final long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void initAuthenticatesWithTheAppIdFromTheConfig() throws Exception {
        GetSocial.init("{\"appId\": \"app-1\", \"debug\": true}", backend.url());

        await(() -> GetSocial.getCurrentUser() != null, 5000);
        // The test expects ids built from the app id: app-1 gives user-app-1 and session-app-1.
        assertEquals("user-app-1", GetSocial.getCurrentUser().getId());
        final SessionHolder holder = new SessionHolder();
        Injector.inject(holder);
        assertEquals("session-app-1", holder.session.getSessionId());
    }

    @Test
    public void aRetryableRefusalIsRetried() throws Exception {
        backend.refuseApp("app-2", 503, "Try later");
        GetSocial.init("{\"appId\": \"app-2\"}", backend.url());

        await(() -> initLog.contains("Initialization failed, retry in 10 seconds."), 5000);
        assertTrue(initLog.get(0).contains("code=503, message=Try later"));
        assertEquals(null, GetSocial.getCurrentUser());
        backend.acceptApp("app-2");
        // 15 s exceeds the 10-second retry delay the log announces, so the retry has time to
        // succeed after acceptApp.
        await(() -> GetSocial.getCurrentUser() != null, 15000);
        assertEquals("user-app-2", GetSocial.getCurrentUser().getId());
    }

    @Test
    public void signatureMismatchAndDisabledPlatformAreNotRetried() throws Exception {
        for (int code : new int[] {ErrorCode.APP_SIGNATURE_MISMATCH, ErrorCode.PLATFORM_DISABLED}) {
            // Cleared for each code so the wait for exactly one message applies to this round
            // only.
            initLog.clear();
            backend.refuseApp("app-3", code, "Refused");
            GetSocial.init("{\"appId\": \"app-3\"}", backend.url());

            await(() -> initLog.size() == 1, 5000);
            // Gives a retry message, if one were logged, time to appear before the checks.
            Thread.sleep(200);
            assertTrue(initLog.get(0).contains("code=" + code));
            assertFalse(initLog.contains("Initialization failed, retry in 10 seconds."));
        }
    }
}

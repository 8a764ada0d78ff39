package im.getsocial.sdk;

import im.getsocial.sdk.communities.User;
import im.getsocial.stubs.backend.BackendStandIn;

/**
 * The README's example: starts the backend stand-in, starts the SDK against it, waits for
 * initialization and prints the current user.
 */
public final class Example {

    public static void main(String[] args) throws Exception {
        // Closing the backend when main ends, whether or not initialization finished.
        try (BackendStandIn backend = BackendStandIn.start()) {
            GetSocial.init("{\"appId\": \"example-app\"}", backend.url());
            // At most 100 waits of 50 ms, so about 5 seconds before giving up.
            for (int i = 0; i < 100 && GetSocial.getCurrentUser() == null; i++) {
                Thread.sleep(50);
            }
            final User user = GetSocial.getCurrentUser();
            System.out.println(user == null ? "Not initialized" : "Current user: " + user.getId());
        }
    }
}

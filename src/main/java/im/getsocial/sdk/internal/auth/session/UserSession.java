/*
 * Holds the session id and user in volatile fields so any thread sees the latest values written.
 * set writes the two fields one after the other, so the pair is not replaced as a single step.
 */
package im.getsocial.sdk.internal.auth.session;

import im.getsocial.sdk.communities.User;

/**
 * The session the backend gave at authentication, and its user.
 */
public final class UserSession {
    private volatile String sessionId;
    private volatile User user;

    public void set(String sessionId, User user) {
        this.sessionId = sessionId;
        this.user = user;
    }

    public String getSessionId() {
        return sessionId;
    }

    public User getUser() {
        return user;
    }

    public String getUserId() {
        // Copied to a local so the null check and getId see the same user even if set runs in
        // between.
        final User current = user;
        return current == null ? null : current.getId();
    }
}

/*
 * Holds one user's membership in a group as immutable public fields, each set once by the
 * constructor.
 */
package im.getsocial.sdk.communities;

/**
 * A user's role and status in a group.
 */
public final class Membership {
    public final Role role;
    public final MemberStatus status;
    public final boolean notifications;
    /**
     * Stored exactly as passed; the constructor converts nothing.
     */
    public final long joinTime;

    public Membership(Role role, MemberStatus status, boolean notifications, long joinTime) {
        this.role = role;
        this.status = status;
        this.notifications = notifications;
        this.joinTime = joinTime;
    }
}

/*
 * Immutable group snapshot: id, title, description, visibility, creation time, four counts, a
 * Membership, settings and a score.
 */
package im.getsocial.sdk.communities;

public final class Group {
    public final String id;
    public final String title;
    public final String description;
    public final boolean visible;
    public final long createdAt;
    public final int dailyActive;
    public final int followersCount;
    public final int activitiesCount;
    public final int membersCount;
    /**
     * Stored as given; this class does not derive it from settings or counts.
     */
    public final Membership membership;
    public final CommunitiesSettings settings;
    public final double score;

    /**
     * Four int arguments sit side by side (dailyActive, followersCount, activitiesCount,
     * membersCount), so call sites must keep their order. Each is assigned unchanged.
     */
    public Group(String id, String title, String description, boolean visible, long createdAt, int dailyActive, int followersCount,
                 int activitiesCount, int membersCount, Membership membership, CommunitiesSettings settings, double score) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.visible = visible;
        this.createdAt = createdAt;
        this.dailyActive = dailyActive;
        this.followersCount = followersCount;
        this.activitiesCount = activitiesCount;
        this.membersCount = membersCount;
        this.membership = membership;
        this.settings = settings;
        this.score = score;
    }
}

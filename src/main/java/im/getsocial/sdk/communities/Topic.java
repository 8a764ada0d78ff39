/*
 * Immutable snapshot of one topic with its title, visibility, counters, settings and score. All of
 * these are set once in the constructor.
 */
package im.getsocial.sdk.communities;

public final class Topic {
    public final String id;
    public final String title;
    public final String description;
    public final boolean visible;
    /**
     * Stored as passed; the constructor converts nothing, so its unit is whatever the caller
     * supplies.
     */
    public final long createdAt;
    public final int monthlyActive;
    /**
     * Counts are plain ints stored as given, with no default or clamping applied here.
     */
    public final int followersCount;
    public final int activitiesCount;
    public final CommunitiesSettings settings;
    public final double score;

    public Topic(String id, String title, String description, boolean visible, long createdAt, int monthlyActive, int followersCount,
                 int activitiesCount, CommunitiesSettings settings, double score) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.visible = visible;
        this.createdAt = createdAt;
        this.monthlyActive = monthlyActive;
        this.followersCount = followersCount;
        this.activitiesCount = activitiesCount;
        this.settings = settings;
        this.score = score;
    }
}

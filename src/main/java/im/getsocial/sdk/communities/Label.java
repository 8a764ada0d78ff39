/*
 * Immutable label statistics: a name, follower and activity counts, an isFollower flag and a
 * popularity score, each stored as given.
 */
package im.getsocial.sdk.communities;

/**
 * A label, counted like a tag.
 */
public final class Label {
    public final String name;
    public final int followersCount;
    public final int activitiesCount;
    public final boolean isFollower;
    public final double popularity;

    public Label(String name, int followersCount, int activitiesCount, boolean isFollower, double popularity) {
        this.name = name;
        this.followersCount = followersCount;
        this.activitiesCount = activitiesCount;
        this.isFollower = isFollower;
        this.popularity = popularity;
    }
}

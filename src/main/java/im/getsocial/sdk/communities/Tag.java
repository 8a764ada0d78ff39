package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

/**
 * Represents information about a tag.
 */

public class Tag {
    @Key("name")
    private final String name;

    @Key("followersCount")
    private final int followersCount;

    @Key("activitiesCount")
    private final int activitiesCount;

    /**
     * Serialized under isFollowedByMe, while the field and getter use isFollower.
     */
    @Key("isFollowedByMe")
    private final boolean isFollower;

    /**
     * A primitive double, so getPopularity boxes it and never returns null.
     */
    @Key("popularity")
    private final double popularity;

    public Tag(String name, int followersCount, int activitiesCount, boolean isFollower, double popularity) {
        this.name = name;
        this.followersCount = followersCount;
        this.activitiesCount = activitiesCount;
        this.isFollower = isFollower;
        this.popularity = popularity;
    }

    /**
     * Returns the name of a tag.
     *
     * @return String representing a name of a tag.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns number of users following a tag.
     *
     * @return Number of users following a tag.
     */
    public int getFollowersCount() {
        return followersCount;
    }

    /**
     * Returns number of activities with this tag.
     *
     * @return Number of activities with this tag.
     */
    public int getActivitiesCount() {
        return activitiesCount;
    }

    /**
     * Returns whether the current user is a follower of this tag.
     *
     * @return {@code true} if a user is a follower of this tag, {@code false} otherwise
     */
    public boolean isFollower() {
        return isFollower;
    }

    /**
     * Returns the popularity of this tag.
     *
     * @return Popularity of this tag.
     */
    public Double getPopularity() {
        return popularity;
    }

    @Override
    public String toString() {
        // Each field after the first starts on a new line. For a name of "news", the output begins
        // Tag{, _name='news' and then \n, _followersCount=...
        return "Tag{" +
                ", _name='" + name + '\'' +
                "\n, _followersCount=" + followersCount +
                "\n, _activitiesCount=" + activitiesCount +
                "\n, _isFollower=" + isFollower +
                "\n, _popularity=" + popularity +
                "\n}";
    }
}

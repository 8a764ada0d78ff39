/*
 * Immutable value object. Its single constructor assigns each of its 22 arguments to the
 * same-named public final field, in declaration order, with no checks or copies.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.media.MediaAttachment;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A post, comment or announcement with its author, counts and the entity it is posted in.
 */
public final class GetSocialActivity {
    public final String id;
    public final String text;
    public final User author;
    public final List<MediaAttachment> attachments;
    public final String status;
    public final boolean isAnnouncement;
    /**
     * A Set of User objects, so which entries count as duplicates depends on how User defines
     * equality.
     */
    public final Set<User> commenters;
    /**
     * Kept separately from commenters, so nothing here ties this count to that set's size.
     */
    public final int commentsCount;
    public final List<UserReactions> reactions;
    /**
     * Maps each reaction name to a number, held apart from the reactions list.
     */
    public final Map<String, Integer> reactionsCount;
    public final Set<String> myReactions;
    public final Map<String, String> properties;
    public final long createdAt;
    public final List<Mention> mentions;
    public final ActivityButton button;
    /**
     * The entity the activity is posted in, with that entity's own permissions map.
     */
    public final CommunitiesEntity target;
    public final String source;
    public final Poll poll;
    public final double score;
    public final List<String> labels;
    public final boolean isCommented;
    public final int votesCount;

    /**
     * The argument order matches the field order. Swapping two arguments of the same type, such as
     * commentsCount and votesCount or text and status, still compiles but fills the wrong fields.
     */
    public GetSocialActivity(String id, String text, User author, List<MediaAttachment> attachments, String status, boolean isAnnouncement,
                             Set<User> commenters, int commentsCount, List<UserReactions> reactions, Map<String, Integer> reactionsCount,
                             Set<String> myReactions, Map<String, String> properties, long createdAt, List<Mention> mentions,
                             ActivityButton button, CommunitiesEntity target, String source, Poll poll, double score, List<String> labels,
                             boolean isCommented, int votesCount) {
        this.id = id;
        this.text = text;
        this.author = author;
        this.attachments = attachments;
        this.status = status;
        this.isAnnouncement = isAnnouncement;
        this.commenters = commenters;
        this.commentsCount = commentsCount;
        this.reactions = reactions;
        this.reactionsCount = reactionsCount;
        this.myReactions = myReactions;
        this.properties = properties;
        this.createdAt = createdAt;
        this.mentions = mentions;
        this.button = button;
        this.target = target;
        this.source = source;
        this.poll = poll;
        this.score = score;
        this.labels = labels;
        this.isCommented = isCommented;
        this.votesCount = votesCount;
    }
}

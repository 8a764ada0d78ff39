package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;
import im.getsocial.sdk.media.MediaAttachment;

/**
 * Represents a PollOption object.
 */
public class PollOption {
    /**
     * The JSON keys differ from the field names: optionId maps to pollOptionId.
     */
    @Key("optionId")
    private final String pollOptionId;

    @Key("text")
    private final String text;

    @Key("attachment")
    private final MediaAttachment attachment;

    /**
     * Taken as given and never recomputed. Nothing here keeps the option counts in step with the
     * poll's totalVotes.
     */
    @Key("voteCount")
    private final int voteCount;

    @Key("isVotedByMe")
    private final boolean isVotedByMe;

    /**
     * Stores every value as passed, with no null or range checks.
     */
    public PollOption(String pollOptionId, String text, MediaAttachment attachment, int voteCount, boolean isVotedByMe) {
        this.pollOptionId = pollOptionId;
        this.text = text;
        this.attachment = attachment;
        this.voteCount = voteCount;
        this.isVotedByMe = isVotedByMe;
    }

    /**
     * Returns an ID of the option.
     *
     * @return An ID of the option.
     */
    public String getOptionId() {
        return pollOptionId;
    }

    /**
     * Returns the text of the option.
     *
     * @return The text of the option.
     */
    public String getText() {
        return text;
    }

    /**
     * Returns the attachment of the option.
     *
     * @return An object containing the attachment.
     */
    public MediaAttachment getAttachment() {
        return attachment;
    }

    /**
     * Returns current votes in this option.
     *
     * @return The vote count in this option.
     */
    public int getVoteCount() {
        return voteCount;
    }

    /**
     * Returns if this option is voted by the current user.
     *
     * @return {@code true} if this option is voted by the current user, {@code false} otherwise
     */
    public boolean isVotedByMe() {
        return isVotedByMe;
    }
}

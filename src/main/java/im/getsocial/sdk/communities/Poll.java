package im.getsocial.sdk.communities;

import im.getsocial.sdk.json.serializer.Key;

import java.util.List;

/**
 * Represents a Poll object.
 */
public class Poll {
    /**
     * All fields are final and set only by the constructor. Some keys differ from the field names:
     * knownVoters maps to votes, and totalVotes maps to totalVoters.
     */
    @Key("allowMultipleVotes")
    private final boolean allowMultipleVotes;

    @Key("endDate")
    private final Long endDate;

    @Key("options")
    private final List<PollOption> pollOptions;

    @Key("knownVoters")
    private final List<UserVotes> votes;

    /**
     * Kept separately from the voter list and not derived from its size, so the two can differ.
     */
    @Key("totalVotes")
    private final int totalVoters;

    public Poll(boolean allowMultipleVotes, Long endDate, List<PollOption> pollOptions, List<UserVotes> votes, int totalVoters) {
        this.allowMultipleVotes = allowMultipleVotes;
        this.endDate = endDate;
        // Lists are stored as given, not copied, so later changes by the caller show through the
        // getters.
        this.pollOptions = pollOptions;
        this.votes = votes;
        this.totalVoters = totalVoters;
    }

    /**
     * Returns if multiple votes are allowed for a poll.
     *
     * @return {@code true} if multiple votes are allowed, {@code false} otherwise
     */
    public boolean areMultipleVotesAllowed() {
        return allowMultipleVotes;
    }

    /**
     * Returns the end date of the poll.
     *
     * @return End date of the poll.
     */
    public Long getEndDate() {
        return endDate;
    }

    /**
     * Returns a list of options users can vote for in poll
     *
     * @return List of poll options
     */
    public List<PollOption> getPollOptions() {
        return pollOptions;
    }

    /**
     * Returns a list containing information about known users who voted in poll.
     *
     * @return List of users who have voted in the poll
     */
    public List<UserVotes> getVoters() {
        return votes;
    }

    /**
     * Returns a total votes count of the poll.
     *
     * @return Total number of votes in the poll
     */
    public int getTotalVotesCount() {
        return totalVoters;
    }
}

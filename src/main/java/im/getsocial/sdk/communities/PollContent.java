/*
 * Describes a poll to attach to content. It is built by chaining with-methods on one mutable
 * instance, where each setter stores its argument as is and returns this.
 */
package im.getsocial.sdk.communities;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class PollContent {
    boolean allowMultipleVotes;
    Date endDate;
    /**
     * Starts as an empty list, so getPollOptions gives a non-null list until withPollOptions
     * replaces it; a null passed there is stored and returned as null.
     */
    List<PollOptionContent> options = new ArrayList<>();

    public PollContent withMultipleVotesAllowed(boolean allowMultipleVotes) {
        this.allowMultipleVotes = allowMultipleVotes;
        return this;
    }

    public PollContent withEndDate(Date endDate) {
        this.endDate = endDate;
        return this;
    }

    public PollContent withPollOptions(List<PollOptionContent> options) {
        this.options = options;
        return this;
    }

    public boolean areMultipleVotesAllowed() {
        return allowMultipleVotes;
    }

    public Date getEndDate() {
        return endDate;
    }

    public List<PollOptionContent> getPollOptions() {
        return options;
    }
}

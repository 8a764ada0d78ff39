package im.getsocial.sdk.communities;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class PollContent {
    boolean allowMultipleVotes;
    Date endDate;
    List<PollOptionContent> options = new ArrayList<>();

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

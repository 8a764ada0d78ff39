package im.getsocial.sdk.communities;

import im.getsocial.sdk.media.MediaAttachment;

public final class PollOptionContent {
    String optionId;
    String text;
    MediaAttachment attachment;

    public String getOptionId() {
        return optionId;
    }

    public String getText() {
        return text;
    }

    public MediaAttachment getAttachment() {
        return attachment;
    }
}

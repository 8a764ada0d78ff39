/*
 * Describes one poll option as an id, text and optional media attachment. Each is set by a
 * chaining with-method that overwrites the previous value and returns the same instance; unset
 * fields read back as null.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.media.MediaAttachment;

public final class PollOptionContent {
    String optionId;
    String text;
    MediaAttachment attachment;

    public PollOptionContent withOptionId(String optionId) {
        this.optionId = optionId;
        return this;
    }

    public PollOptionContent withText(String text) {
        this.text = text;
        return this;
    }

    public PollOptionContent withAttachment(MediaAttachment attachment) {
        this.attachment = attachment;
        return this;
    }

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

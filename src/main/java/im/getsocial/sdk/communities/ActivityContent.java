/*
 * Mutable builder for the content of a new activity. The with-methods set a field and return this,
 * and the getters hand back the stored objects. Properties and labels start as empty collections,
 * so their getters return non-null until a with-method replaces them, possibly with null. Text,
 * attachments, button and poll stay null when unset.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.media.MediaAttachment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What an activity posts: text, attachments, a button, properties, labels and a poll.
 */
public final class ActivityContent {
    String text;
    List<MediaAttachment> attachments;
    ActivityButton button;
    /**
     * The getter returns this same map, so callers can add entries to the default map through
     * getProperties.
     */
    Map<String, String> properties = new HashMap<>();
    List<String> labels = new ArrayList<>();
    PollContent poll;

    public ActivityContent withText(String text) {
        this.text = text;
        return this;
    }

    public ActivityContent withAttachments(List<MediaAttachment> attachments) {
        this.attachments = attachments;
        return this;
    }

    public ActivityContent withButton(ActivityButton button) {
        this.button = button;
        return this;
    }

    /**
     * Replaces the default map rather than merging into it, so entries added earlier through
     * getProperties are dropped.
     */
    public ActivityContent withProperties(Map<String, String> properties) {
        this.properties = properties;
        return this;
    }

    public ActivityContent withLabels(List<String> labels) {
        this.labels = labels;
        return this;
    }

    public ActivityContent withPoll(PollContent poll) {
        this.poll = poll;
        return this;
    }

    public String getText() {
        return text;
    }

    public List<MediaAttachment> getAttachments() {
        return attachments;
    }

    public ActivityButton getButton() {
        return button;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public List<String> getLabels() {
        return labels;
    }

    public PollContent getPoll() {
        return poll;
    }
}

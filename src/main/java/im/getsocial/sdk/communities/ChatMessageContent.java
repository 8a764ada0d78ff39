/*
 * Mutable builder for a message to send. It has chaining setters for text, attachments and
 * properties, and getters that return the stored objects.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.media.MediaAttachment;

import java.util.List;
import java.util.Map;

public final class ChatMessageContent {
    String text;
    List<MediaAttachment> attachments;
    /**
     * Unlike ActivityContent, properties has no default map, so getProperties returns null until
     * withProperties is called.
     */
    Map<String, String> properties;

    public ChatMessageContent withText(String text) {
        this.text = text;
        return this;
    }

    public ChatMessageContent withAttachments(List<MediaAttachment> attachments) {
        this.attachments = attachments;
        return this;
    }

    public ChatMessageContent withProperties(Map<String, String> properties) {
        this.properties = properties;
        return this;
    }

    public String getText() {
        return text;
    }

    public List<MediaAttachment> getAttachments() {
        return attachments;
    }

    public Map<String, String> getProperties() {
        return properties;
    }
}

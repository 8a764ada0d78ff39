/*
 * Immutable chat message holding text, author, attachments, properties and send time; the list and
 * map are held as passed in.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.media.MediaAttachment;

import java.util.List;
import java.util.Map;

public final class ChatMessage {
    public final String id;
    public final String text;
    public final User author;
    public final List<MediaAttachment> attachments;
    public final Map<String, String> properties;
    public final long sentAt;

    /**
     * Stores each argument unchanged; sentAt is a long kept exactly as given.
     */
    public ChatMessage(String id, String text, User author, List<MediaAttachment> attachments, Map<String, String> properties, long sentAt) {
        this.id = id;
        this.text = text;
        this.author = author;
        this.attachments = attachments;
        this.properties = properties;
        this.sentAt = sentAt;
    }
}

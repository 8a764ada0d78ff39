/*
 * Holds one chat message decoded from a tagged binary stream: an id, nested content,
 * string-to-string properties, a send time and a nested author. `read` fills each field only when
 * its type id matches, and skips mismatched or unknown fields, which leaves them null. `equals`
 * and `hashCode` cover all five fields in the same order, so they agree with each other.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.MapHeader;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;
import java.util.HashMap;
import java.util.Map;

public final class SGChatMessage {
    public String id;
    public MessageContent content;
    /**
     * Null when field 3 is absent or mistyped, and an empty map when it is sent with zero entries;
     * equals treats these two cases as different.
     */
    public Map<String, String> properties;
    public Long sentAt;
    public ChatUser author;

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object == null) return false;
        if (!(object instanceof SGChatMessage)) return false;
        final SGChatMessage model = (SGChatMessage) object;
        final String localId = this.id;
        final String remoteId = model.id;
        // Fields are compared in declaration order with a null-safe test. Identical references,
        // both null included, match at once; otherwise the local value's equals decides, and the
        // first mismatch returns false.
        if (localId == remoteId || (localId != null && localId.equals(remoteId))) {
            final MessageContent localContent = this.content;
            final MessageContent remoteContent = model.content;
            if (localContent == remoteContent || (localContent != null && localContent.equals(remoteContent))) {
                final Map<String, String> localProperties = this.properties;
                final Map<String, String> remoteProperties = model.properties;
                if (localProperties == remoteProperties || (localProperties != null && localProperties.equals(remoteProperties))) {
                    final Long localSentAt = this.sentAt;
                    final Long remoteSentAt = model.sentAt;
                    if (localSentAt == remoteSentAt || (localSentAt != null && localSentAt.equals(remoteSentAt))) {
                        final ChatUser localAuthor = this.author;
                        final ChatUser remoteAuthor = model.author;
                        if (localAuthor == remoteAuthor || (localAuthor != null && localAuthor.equals(remoteAuthor))) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final String localId = this.id;
        // Chains the five field hashes by XOR and multiplication with 0x811c9dc5, seeded by XOR
        // with 0x1000193, so the result depends on field order. A null field counts as 0.
        final int _localIdHash = ((localId != null ? localId.hashCode() : 0) ^ 0x1000193) * 0x811c9dc5;
        final MessageContent localContent = this.content;
        final int _localContentHash = (_localIdHash ^ (localContent != null ? localContent.hashCode() : 0)) * 0x811c9dc5;
        final Map<String, String> localProperties = this.properties;
        final int _localPropertiesHash = (_localContentHash ^ (localProperties != null ? localProperties.hashCode() : 0)) * 0x811c9dc5;
        final Long localSentAt = this.sentAt;
        final int _localSentAtHash = (_localPropertiesHash ^ (localSentAt != null ? localSentAt.hashCode() : 0)) * 0x811c9dc5;
        final ChatUser localAuthor = this.author;
        final int _localAuthorHash = (_localSentAtHash ^ (localAuthor != null ? localAuthor.hashCode() : 0)) * 0x811c9dc5;
        return _localAuthorHash;
    }

    @Override
    public final String toString() {
        return "SGChatMessage{" +
                "id=" + id +
                ", content=" + content +
                ", properties=" + properties +
                ", sentAt=" + sentAt +
                ", author=" + author +
                "}";
    }

    // ----[ PROTO ]--------------------------------------------------------------------------------------------------------

    public static SGChatMessage read(final ProtoReader reader) {
        final SGChatMessage _instance = new SGChatMessage();
        FieldTag _tag;
        // Loops until a tag with type id 0, so nested reads of content and author must each stop
        // at their own end marker for this loop to stay aligned.
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    if (_tag.typeId == 11) {
                        _instance.id = reader.readString();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 2:
                    if (_tag.typeId == 12) {
                        _instance.content = MessageContent.read(reader);
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 3:
                    if (_tag.typeId == 13) {
                        // Each entry is read as a key string then a value string, key first. A
                        // repeated key keeps only the later value, so the map may hold fewer
                        // entries than the header size.
                        final MapHeader _mapHeader = reader.readMapBegin();
                        final Map<String, String> _map = new HashMap<String, String>(_mapHeader.size);
                        for (int _i = 0; _i < _mapHeader.size; _i++) {
                            final String _mapKey = reader.readString();
                            final String _mapValue = reader.readString();
                            _map.put(_mapKey, _mapValue);
                        }
                        _instance.properties = _map;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 4:
                    if (_tag.typeId == 10) {
                        // Type id 10 is read as a 64-bit number. A mismatch is skipped, and sentAt
                        // remains null rather than 0.
                        _instance.sentAt = reader.readI64();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 5:
                    if (_tag.typeId == 12) {
                        // The author is a nested struct (type id 12) decoded by ChatUser.read on
                        // the same reader.
                        _instance.author = ChatUser.read(reader);
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                default:
                    ProtocolUtils.skip(reader, _tag.typeId);
                    break;
            }
        }
        return _instance;
    }
}

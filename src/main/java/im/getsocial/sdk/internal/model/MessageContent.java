/*
 * Holds a chat message body of text plus a list of attachments and converts it both ways over a
 * ProtoReader. write emits only the non-null fields, then a stop marker, and read rebuilds an
 * instance field by field until type id 0. equals and hashCode compare both fields by value, so
 * two decoded copies of the same message are equal.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ListHeader;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MessageContent {
    public String text;
    public List<SGChatMessageAttachment> attachments;

    /**
     * src must not be null, since its fields are read directly; a null text or a null attachments
     * list is left out of the output rather than written as empty.
     */
    public static void write(final ProtoReader writer, final MessageContent src) {
        if (src.text != null) {
            writer.writeFieldBegin(1, (byte) 11);
            writer.writeString(src.text);
        }
        if (src.attachments != null) {
            writer.writeFieldBegin(2, (byte) 15);
            // The list header carries the element type id and the count, and each element that
            // follows is encoded by SGChatMessageAttachment.write.
            writer.writeListBegin((byte) 12, src.attachments.size());
            for (final SGChatMessageAttachment _e0 : src.attachments) {
                SGChatMessageAttachment.write(writer, _e0);
            }
        }
        writer.writeFieldStop();
    }

    public static MessageContent read(final ProtoReader reader) {
        final MessageContent _instance = new MessageContent();
        FieldTag _tag;
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    if (_tag.typeId == 11) {
                        _instance.text = reader.readString();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 2:
                    if (_tag.typeId == 15) {
                        final ListHeader _h0 = reader.readListBegin();
                        // The header size is used as the capacity; a negative size makes the
                        // ArrayList constructor throw IllegalArgumentException.
                        final List<SGChatMessageAttachment> _v0 = new ArrayList<>(_h0.size);
                        for (int _i0 = 0; _i0 < _h0.size; _i0++) {
                            _v0.add(SGChatMessageAttachment.read(reader));
                        }
                        _instance.attachments = _v0;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof returns false for null, and because the class is final no subclass can make
        // equals asymmetric.
        if (!(o instanceof MessageContent)) {
            return false;
        }
        final MessageContent other = (MessageContent) o;
        return Objects.equals(text, other.text)
            && Objects.equals(attachments, other.attachments);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, attachments);
    }
}

/*
 * Encodes and decodes a text string and an optional MediaData attachment over a ProtoReader, as
 * fields 1 and 2. write omits null fields before the stop marker; read fills fields until type id
 * 0 and skips everything else.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;

public final class PollOptionText {
    public String text;
    public MediaData attachment;

    public static void write(final ProtoReader writer, final PollOptionText src) {
        if (src.text != null) {
            writer.writeFieldBegin(1, (byte) 11);
            writer.writeString(src.text);
        }
        if (src.attachment != null) {
            writer.writeFieldBegin(2, (byte) 12);
            // The attachment is written as a nested record through MediaData.write, right after
            // its field header.
            MediaData.write(writer, src.attachment);
        }
        writer.writeFieldStop();
    }

    public static PollOptionText read(final ProtoReader reader) {
        final PollOptionText _instance = new PollOptionText();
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
                    // A nested attachment is read whole by MediaData.read; field 2 with any other
                    // type id is skipped and attachment stays null.
                    if (_tag.typeId == 12) {
                        _instance.attachment = MediaData.read(reader);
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

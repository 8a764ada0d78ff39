/*
 * Wraps one string value and encodes or decodes it over a ProtoReader as field 1.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;

public final class MessagesCursor {
    public String value;

    /**
     * A null value writes nothing for field 1, so the output holds only the stop marker.
     */
    public static void write(final ProtoReader writer, final MessagesCursor src) {
        if (src.value != null) {
            writer.writeFieldBegin(1, (byte) 11);
            writer.writeString(src.value);
        }
        writer.writeFieldStop();
    }

    public static MessagesCursor read(final ProtoReader reader) {
        final MessagesCursor _instance = new MessagesCursor();
        FieldTag _tag;
        // Any field other than id 1 with the string type id is skipped, so a wrongly typed field 1
        // leaves value null; a repeated field 1 keeps the last string.
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    if (_tag.typeId == 11) {
                        _instance.value = reader.readString();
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

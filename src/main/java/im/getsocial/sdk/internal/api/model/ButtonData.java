/*
 * Converts a button's title and id to and from the RPC field format. write emits each non-null
 * field under its field id, and read loops over tags, filling the fields it knows and skipping the
 * rest.
 */
package im.getsocial.sdk.internal.api.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;

public final class ButtonData {
    public String title;
    public String id;

    /**
     * Null fields are left out entirely, so the reading side keeps them null rather than getting
     * an empty string.
     */
    public static void write(final ProtoReader writer, final ButtonData src) {
        if (src.title != null) {
            writer.writeFieldBegin(1, (byte) 11);
            writer.writeString(src.title);
        }
        if (src.id != null) {
            writer.writeFieldBegin(2, (byte) 11);
            writer.writeString(src.id);
        }
        // Closes the field list that read's loop consumes up to its ending tag.
        writer.writeFieldStop();
    }

    public static ButtonData read(final ProtoReader reader) {
        final ButtonData _instance = new ButtonData();
        FieldTag _tag;
        // A tag with type id 0 ends the loop. An unknown field id, or a known id with an
        // unexpected type, is skipped so that the remaining tags still parse, and a repeated field
        // id overwrites the earlier value.
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    if (_tag.typeId == 11) {
                        _instance.title = reader.readString();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 2:
                    if (_tag.typeId == 11) {
                        _instance.id = reader.readString();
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

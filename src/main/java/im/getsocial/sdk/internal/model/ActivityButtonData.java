/*
 * Holds a button's title and its ActionData, serialized as a struct with the title under field id
 * 1 and the action under id 2. write and read agree on these ids and type ids, so a field that is
 * null when written stays null when read.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;
import im.getsocial.sdk.internal.model.data.ActionData;

public final class ActivityButtonData {
    public String title;
    public ActionData action;

    /**
     * Null fields are left out, and the stop marker always closes the struct.
     */
    public static void write(final ProtoReader writer, final ActivityButtonData src) {
        if (src.title != null) {
            writer.writeFieldBegin(1, (byte) 11);
            writer.writeString(src.title);
        }
        if (src.action != null) {
            writer.writeFieldBegin(2, (byte) 12);
            ActionData.write(writer, src.action);
        }
        writer.writeFieldStop();
    }

    public static ActivityButtonData read(final ProtoReader reader) {
        final ActivityButtonData _instance = new ActivityButtonData();
        FieldTag _tag;
        // Stops at type id 0; an empty struct yields an instance with both fields null.
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    // The type id must be 11, the one write uses; otherwise the value is skipped.
                    if (_tag.typeId == 11) {
                        _instance.title = reader.readString();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 2:
                    if (_tag.typeId == 12) {
                        _instance.action = ActionData.read(reader);
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                // Any other field id is skipped by its type.
                default:
                    ProtocolUtils.skip(reader, _tag.typeId);
                    break;
            }
        }
        return _instance;
    }
}

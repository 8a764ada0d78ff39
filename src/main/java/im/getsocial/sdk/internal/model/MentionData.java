/*
 * Decodes a text mention from a ProtoReader stream: start and end ints, a user id string and a
 * type int. read walks field tags until one has type id 0 and fills only the fields whose field id
 * and type id both match, so any missing or mistyped field stays null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;

public final class MentionData {
    /**
     * start and end are stored as sent; read checks neither their order nor their range against
     * any text.
     */
    public Integer start;
    public Integer end;
    public String userId;
    public Integer type;

    public static MentionData read(final ProtoReader reader) {
        final MentionData _instance = new MentionData();
        FieldTag _tag;
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    if (_tag.typeId == 8) {
                        _instance.start = reader.readI32();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 2:
                    if (_tag.typeId == 8) {
                        _instance.end = reader.readI32();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 3:
                    if (_tag.typeId == 11) {
                        _instance.userId = reader.readString();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 4:
                    if (_tag.typeId == 8) {
                        // The raw int is kept; MentionType.findByValue maps 0 to APP and returns
                        // null for other values.
                        _instance.type = reader.readI32();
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

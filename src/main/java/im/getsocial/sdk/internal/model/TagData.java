/*
 * Decodes a tag record from the reader into nullable members, field by field, until a tag with
 * type id 0 ends the struct.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;

public final class TagData {
    public String id;
    public Integer visible;
    /**
     * createdAt is read as a 32-bit value here, so it holds only what an i32 field can carry.
     */
    public Integer createdAt;
    public Boolean dailyActive;
    public Double monthlyActive;

    /**
     * Field numbers map to members as 1 id (string, 11), 2 visible (i32, 8), 3 createdAt (i32, 8),
     * 4 dailyActive (bool, 2) and 5 monthlyActive (double, 4). A known number with any other type
     * id is skipped, not converted; for example a field 2 sent with type id 2 leaves visible null.
     */
    public static TagData read(final ProtoReader reader) {
        final TagData _instance = new TagData();
        FieldTag _tag;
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
                    if (_tag.typeId == 8) {
                        _instance.visible = reader.readI32();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 3:
                    if (_tag.typeId == 8) {
                        _instance.createdAt = reader.readI32();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 4:
                    if (_tag.typeId == 2) {
                        _instance.dailyActive = reader.readBool();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 5:
                    if (_tag.typeId == 4) {
                        _instance.monthlyActive = reader.readDouble();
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

/*
 * Decodes a membership record from a ProtoReader stream into four nullable fields: role and status
 * as ints, a join time as a long and a notifications flag. read loops over field tags until one
 * has type id 0. It stores a field only when both its field id and its type id match, and hands
 * anything unknown or mistyped to ProtocolUtils.skip.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;

public final class MembershipData {
    /**
     * Null means the field was absent or arrived with an unexpected type id; the raw int is kept
     * as sent, with no conversion to an enum.
     */
    public Integer role;
    public Integer status;
    public Long joinTime;
    public Boolean notifications;

    public static MembershipData read(final ProtoReader reader) {
        final MembershipData _instance = new MembershipData();
        FieldTag _tag;
        // A repeated field id overwrites the earlier value, because each case simply assigns.
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    if (_tag.typeId == 8) {
                        _instance.role = reader.readI32();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 2:
                    if (_tag.typeId == 8) {
                        _instance.status = reader.readI32();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 3:
                    if (_tag.typeId == 10) {
                        _instance.joinTime = reader.readI64();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 4:
                    if (_tag.typeId == 2) {
                        _instance.notifications = reader.readBool();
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

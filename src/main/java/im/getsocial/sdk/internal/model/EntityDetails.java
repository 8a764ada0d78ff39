/*
 * Decodes an entity record that holds nested entity data, a default flag, a follower count, a
 * string-to-string names map, a URL and an int-to-boolean permission map, from field ids 1 to 6.
 * Each known id is stored only when its wire type id matches the one this code checks. A mismatch
 * or an unknown id is skipped, and the member keeps its null value. Any subset of members may
 * therefore be null in the returned instance.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.MapHeader;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;
import java.util.HashMap;
import java.util.Map;

public final class EntityDetails {
    public CommunitiesEntityData entityData;
    public Boolean isDefault;
    public Integer followersCount;
    public Map<String, String> names;
    public String url;
    /**
     * Holds the map decoded from field 6, with 32-bit integer keys and boolean values.
     */
    public Map<Integer, Boolean> permissions;

    public static EntityDetails read(final ProtoReader reader) {
        final EntityDetails _instance = new EntityDetails();
        FieldTag _tag;
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    if (_tag.typeId == 12) {
                        // CommunitiesEntityData.read has to consume that struct through its own
                        // stop tag so that this loop resumes at the next header of EntityDetails.
                        _instance.entityData = CommunitiesEntityData.read(reader);
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 2:
                    if (_tag.typeId == 2) {
                        _instance.isDefault = reader.readBool();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 3:
                    if (_tag.typeId == 8) {
                        // The value is boxed into an Integer, so null means the field was absent
                        // or arrived with a type other than 8.
                        _instance.followersCount = reader.readI32();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 4:
                    if (_tag.typeId == 13) {
                        final MapHeader _h0 = reader.readMapBegin();
                        // The HashMap is presized from the header count. A duplicate key on the
                        // wire overwrites the earlier value, so keys a, b, a under header size 3
                        // give 2 entries, and a keeps its last value.
                        final Map<String, String> _v0 = new HashMap<>(_h0.size);
                        for (int _i0 = 0; _i0 < _h0.size; _i0++) {
                            // The key is read into a local first so that it is read before its
                            // value.
                            final String _k0 = reader.readString();
                            _v0.put(_k0, reader.readString());
                        }
                        _instance.names = _v0;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 5:
                    if (_tag.typeId == 11) {
                        _instance.url = reader.readString();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 6:
                    if (_tag.typeId == 13) {
                        final MapHeader _h0 = reader.readMapBegin();
                        final Map<Integer, Boolean> _v0 = new HashMap<>(_h0.size);
                        for (int _i0 = 0; _i0 < _h0.size; _i0++) {
                            // This uses the same map pattern as field 4, but each key is read as a
                            // 32-bit integer and each value as a boolean.
                            final Integer _k0 = reader.readI32();
                            _v0.put(_k0, reader.readBool());
                        }
                        _instance.permissions = _v0;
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

/*
 * Decodes a GroupData record from a ProtoReader. read loops over field tags until it reaches a tag
 * with type id 0, and switches on the field id to fill one public field for each id from 1 to 12.
 * Each case checks the type id before reading and otherwise skips the value, so a type mismatch
 * leaves that field null instead of misreading the stream. Titles and descriptions are
 * string-to-string maps, while membership and settings are nested structs decoded by
 * MembershipData.read and ChatSettings.read. Every scalar field uses a boxed type, so a field
 * absent from the stream is null rather than 0 or false.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.MapHeader;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;
import java.util.HashMap;
import java.util.Map;

public final class GroupData {
    public String id;
    public Map<String, String> titles;
    public Map<String, String> descriptions;
    public MembershipData membership;
    public ChatSettings settings;
    public Double score;
    public Boolean visible;
    public Long createdAt;
    public Integer dailyActive;
    public Integer followersCount;
    public Integer activitiesCount;
    public Integer membersCount;

    public static GroupData read(final ProtoReader reader) {
        final GroupData _instance = new GroupData();
        FieldTag _tag;
        // readFieldBegin is called once per iteration, and the tag it returns drives both the loop
        // exit and the switch.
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
                    if (_tag.typeId == 13) {
                        final MapHeader _h0 = reader.readMapBegin();
                        // Capacity comes from the header size, and the loop reads a key string and
                        // then a value string for each entry, so a repeated key keeps the later
                        // value.
                        final Map<String, String> _v0 = new HashMap<>(_h0.size);
                        for (int _i0 = 0; _i0 < _h0.size; _i0++) {
                            final String _k0 = reader.readString();
                            _v0.put(_k0, reader.readString());
                        }
                        _instance.titles = _v0;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 3:
                    if (_tag.typeId == 13) {
                        // The layout is the same as field 2, but the map for field 3 is built
                        // separately, so titles and descriptions never share an instance.
                        final MapHeader _h0 = reader.readMapBegin();
                        final Map<String, String> _v0 = new HashMap<>(_h0.size);
                        for (int _i0 = 0; _i0 < _h0.size; _i0++) {
                            final String _k0 = reader.readString();
                            _v0.put(_k0, reader.readString());
                        }
                        _instance.descriptions = _v0;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 4:
                    if (_tag.typeId == 12) {
                        _instance.membership = MembershipData.read(reader);
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 5:
                    if (_tag.typeId == 12) {
                        _instance.settings = ChatSettings.read(reader);
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 6:
                    // Field 6 is read only under the type id this file pairs with readDouble; any
                    // other type id leaves score null.
                    if (_tag.typeId == 4) {
                        _instance.score = reader.readDouble();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 7:
                    if (_tag.typeId == 2) {
                        _instance.visible = reader.readBool();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 8:
                    // createdAt is a 64-bit read into a Long, while fields 9 to 12 are 32-bit
                    // reads into Integer.
                    if (_tag.typeId == 10) {
                        _instance.createdAt = reader.readI64();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 9:
                    if (_tag.typeId == 8) {
                        _instance.dailyActive = reader.readI32();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 10:
                    if (_tag.typeId == 8) {
                        _instance.followersCount = reader.readI32();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 11:
                    if (_tag.typeId == 8) {
                        _instance.activitiesCount = reader.readI32();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 12:
                    if (_tag.typeId == 8) {
                        _instance.membersCount = reader.readI32();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                // Field ids outside 1 to 12 are handed to ProtocolUtils.skip with their type id,
                // so the loop can move on to the next tag.
                default:
                    ProtocolUtils.skip(reader, _tag.typeId);
                    break;
            }
        }
        // A repeated field id overwrites the earlier value, because each case assigns without
        // checking.
        return _instance;
    }
}

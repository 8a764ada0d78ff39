/*
 * Decodes an InternalActivity from a ProtoReader, filling up to 14 fields by field id in a single
 * tag loop that stops at type id 0. Nested structs (author, stats, poll, target, and each content
 * value or mention element) are handed to their own read methods, while maps and lists are built
 * inline from their headers. Each case checks the type id first and skips the value on a mismatch,
 * so that field stays null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ListHeader;
import im.getsocial.sdk.internal.core.rpc.protocol.MapHeader;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InternalActivity {
    public String id;
    public Map<String, ActivityContentData> contents;
    public ChatUser author;
    public ActivityStats stats;
    /**
     * Each key maps to its own list of MentionData, read from field 5.
     */
    public Map<String, List<MentionData>> mentions;
    public String source;
    public PollData poll;
    public Boolean isAnnouncement;
    public Map<String, String> properties;
    public Long createdAt;
    public EntityDetails target;
    public Double score;
    public List<String> labels;
    public String status;

    public static InternalActivity read(final ProtoReader reader) {
        final InternalActivity _instance = new InternalActivity();
        FieldTag _tag;
        // One tag is read per iteration, and the loop exits on a tag whose type id is 0.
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
                        // Keys are strings, and each value is a full ActivityContentData struct
                        // read directly after its key.
                        final Map<String, ActivityContentData> _v0 = new HashMap<>(_h0.size);
                        for (int _i0 = 0; _i0 < _h0.size; _i0++) {
                            final String _k0 = reader.readString();
                            _v0.put(_k0, ActivityContentData.read(reader));
                        }
                        _instance.contents = _v0;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 3:
                    if (_tag.typeId == 12) {
                        // author is read as a ChatUser struct, not as the Author type that
                        // GroupMemberData uses.
                        _instance.author = ChatUser.read(reader);
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 4:
                    if (_tag.typeId == 12) {
                        _instance.stats = ActivityStats.read(reader);
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 5:
                    if (_tag.typeId == 13) {
                        // Field 5 nests a list inside each map entry: for each entry the key
                        // string comes first, then a list header, then that many MentionData
                        // structs.
                        final MapHeader _h0 = reader.readMapBegin();
                        final Map<String, List<MentionData>> _v0 = new HashMap<>(_h0.size);
                        for (int _i0 = 0; _i0 < _h0.size; _i0++) {
                            final String _k0 = reader.readString();
                            final ListHeader _h1 = reader.readListBegin();
                            // Example: an entry with key k and a list header of size 2 reads two
                            // MentionData structs before the next key; a size of 0 stores an empty
                            // list under k.
                            final List<MentionData> _v1 = new ArrayList<>(_h1.size);
                            for (int _i1 = 0; _i1 < _h1.size; _i1++) {
                                _v1.add(MentionData.read(reader));
                            }
                            // The inner list is stored only after all its elements are read, and a
                            // repeated key replaces the earlier list.
                            _v0.put(_k0, _v1);
                        }
                        _instance.mentions = _v0;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 6:
                    if (_tag.typeId == 11) {
                        _instance.source = reader.readString();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 7:
                    if (_tag.typeId == 12) {
                        // poll is read only when field 7 carries the struct type id 12.
                        _instance.poll = PollData.read(reader);
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 8:
                    // isAnnouncement stays null when field 8 is absent, which is distinct from
                    // false.
                    if (_tag.typeId == 2) {
                        _instance.isAnnouncement = reader.readBool();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 9:
                    if (_tag.typeId == 13) {
                        // properties uses the same key-then-value string layout as the string maps
                        // in GroupData.
                        final MapHeader _h0 = reader.readMapBegin();
                        final Map<String, String> _v0 = new HashMap<>(_h0.size);
                        for (int _i0 = 0; _i0 < _h0.size; _i0++) {
                            final String _k0 = reader.readString();
                            _v0.put(_k0, reader.readString());
                        }
                        _instance.properties = _v0;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 10:
                    if (_tag.typeId == 10) {
                        _instance.createdAt = reader.readI64();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 11:
                    if (_tag.typeId == 12) {
                        _instance.target = EntityDetails.read(reader);
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 12:
                    if (_tag.typeId == 4) {
                        _instance.score = reader.readDouble();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 13:
                    if (_tag.typeId == 15) {
                        // labels is a list of plain strings sized by its header; a header size of
                        // 0 gives an empty list rather than null.
                        final ListHeader _h0 = reader.readListBegin();
                        final List<String> _v0 = new ArrayList<>(_h0.size);
                        for (int _i0 = 0; _i0 < _h0.size; _i0++) {
                            _v0.add(reader.readString());
                        }
                        _instance.labels = _v0;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 14:
                    if (_tag.typeId == 11) {
                        _instance.status = reader.readString();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                // Ids above 14 are passed to ProtocolUtils.skip with their type id, so the loop
                // can move on to the next tag.
                default:
                    ProtocolUtils.skip(reader, _tag.typeId);
                    break;
            }
        }
        // Fields that never appeared remain null, so callers must null-check every member, the
        // collections included.
        return _instance;
    }
}

/*
 * Decodes seven optional statistics fields of an activity under ids 1 to 7: two lists of structs,
 * two 32-bit counts, a string-to-count map, a string list and a boolean. The class has only a read
 * method. The counts and the flag are boxed, so a field missing from the message reads as null,
 * not as 0 or false.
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

public final class ActivityStats {
    public List<ReactionItem> reactions;
    public List<Author> commenters;
    public Integer commentsCount;
    public Map<String, Integer> reactionsCount;
    public List<String> myReactions;
    public Boolean isCommented;
    public Integer votesCount;

    public static ActivityStats read(final ProtoReader reader) {
        final ActivityStats _instance = new ActivityStats();
        FieldTag _tag;
        // Reads headers until type id 0; each known id is decoded only when its type id matches,
        // otherwise the value is skipped and the field stays null.
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    if (_tag.typeId == 15) {
                        final ListHeader _h0 = reader.readListBegin();
                        // The header count presizes the list and bounds the loop; a negative count
                        // would make the ArrayList constructor throw.
                        final List<ReactionItem> _v0 = new ArrayList<>(_h0.size);
                        for (int _i0 = 0; _i0 < _h0.size; _i0++) {
                            _v0.add(ReactionItem.read(reader));
                        }
                        _instance.reactions = _v0;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 2:
                    if (_tag.typeId == 15) {
                        final ListHeader _h0 = reader.readListBegin();
                        final List<Author> _v0 = new ArrayList<>(_h0.size);
                        for (int _i0 = 0; _i0 < _h0.size; _i0++) {
                            _v0.add(Author.read(reader));
                        }
                        // If field 2 appears twice, the later list replaces the earlier one.
                        _instance.commenters = _v0;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 3:
                    if (_tag.typeId == 8) {
                        // Type id 8 pairs with readI32; a 0 here is a real zero, unlike the null
                        // left by an absent field.
                        _instance.commentsCount = reader.readI32();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 4:
                    if (_tag.typeId == 13) {
                        final MapHeader _h0 = reader.readMapBegin();
                        // Keys are strings and values are 32-bit ints; for example, entries (x,3)
                        // then (x,5) leave x mapped to 5, since put keeps the last value.
                        final Map<String, Integer> _v0 = new HashMap<>(_h0.size);
                        for (int _i0 = 0; _i0 < _h0.size; _i0++) {
                            final String _k0 = reader.readString();
                            _v0.put(_k0, reader.readI32());
                        }
                        _instance.reactionsCount = _v0;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 5:
                    if (_tag.typeId == 15) {
                        final ListHeader _h0 = reader.readListBegin();
                        // The strings are read one after another with no per-element header,
                        // exactly as many as the list header counts.
                        final List<String> _v0 = new ArrayList<>(_h0.size);
                        for (int _i0 = 0; _i0 < _h0.size; _i0++) {
                            _v0.add(reader.readString());
                        }
                        _instance.myReactions = _v0;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 6:
                    if (_tag.typeId == 2) {
                        _instance.isCommented = reader.readBool();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 7:
                    if (_tag.typeId == 8) {
                        _instance.votesCount = reader.readI32();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                // Any other id is skipped by its type.
                default:
                    ProtocolUtils.skip(reader, _tag.typeId);
                    break;
            }
        }
        return _instance;
    }
}

/*
 * Encodes and decodes one vote entry, an author struct plus a list of strings. write and read use
 * the same field numbers and type ids, so what write emits can be read back by read with the same
 * layout. The author is delegated to ChatUser.write and ChatUser.read.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ListHeader;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;
import java.util.ArrayList;
import java.util.List;

public final class VoteItem {
    public ChatUser author;
    public List<String> votes;

    /**
     * A null author or votes list omits its field, and read then leaves that member null; an empty
     * votes list is written with a count of 0 and read back as an empty list.
     */
    public static void write(final ProtoReader writer, final VoteItem src) {
        if (src.author != null) {
            writer.writeFieldBegin(1, (byte) 12);
            ChatUser.write(writer, src.author);
        }
        if (src.votes != null) {
            writer.writeFieldBegin(2, (byte) 15);
            writer.writeListBegin((byte) 11, src.votes.size());
            for (final String _e0 : src.votes) {
                writer.writeString(_e0);
            }
        }
        writer.writeFieldStop();
    }

    public static VoteItem read(final ProtoReader reader) {
        final VoteItem _instance = new VoteItem();
        FieldTag _tag;
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    if (_tag.typeId == 12) {
                        _instance.author = ChatUser.read(reader);
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 2:
                    if (_tag.typeId == 15) {
                        final ListHeader _h0 = reader.readListBegin();
                        // The element type in the list header is not consulted; the loop reads as
                        // many strings as the header's size states, and a size of 0 gives an empty
                        // list.
                        final List<String> _v0 = new ArrayList<>(_h0.size);
                        for (int _i0 = 0; _i0 < _h0.size; _i0++) {
                            _v0.add(reader.readString());
                        }
                        _instance.votes = _v0;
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

/*
 * Encodes and decodes one poll option over a ProtoReader: an option id, a map of texts keyed by
 * string, a vote count and a voted flag. The map is written as a header holding the key and value
 * type ids and a count. Alternating string keys and PollOptionText records follow, and read takes
 * them back in the same order into a HashMap. Null fields are omitted on write and stay null on
 * read when absent or mistyped.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.MapHeader;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;
import java.util.HashMap;
import java.util.Map;

public final class PollOptionData {
    public String optionId;
    /**
     * Keys are written as they are; neither method checks or normalises them.
     */
    public Map<String, PollOptionText> texts;
    public Integer voteCount;
    public Boolean voted;

    public static void write(final ProtoReader writer, final PollOptionData src) {
        if (src.optionId != null) {
            writer.writeFieldBegin(1, (byte) 11);
            writer.writeString(src.optionId);
        }
        if (src.texts != null) {
            writer.writeFieldBegin(2, (byte) 13);
            // The header count is texts.size(), so for two entries the stream holds the header,
            // then key, value, key, value.
            writer.writeMapBegin((byte) 11, (byte) 12, src.texts.size());
            for (final Map.Entry<String, PollOptionText> _e0 : src.texts.entrySet()) {
                writer.writeString(_e0.getKey());
                PollOptionText.write(writer, _e0.getValue());
            }
        }
        if (src.voteCount != null) {
            writer.writeFieldBegin(3, (byte) 8);
            writer.writeI32(src.voteCount);
        }
        if (src.voted != null) {
            writer.writeFieldBegin(4, (byte) 2);
            writer.writeBool(src.voted);
        }
        writer.writeFieldStop();
    }

    public static PollOptionData read(final ProtoReader reader) {
        final PollOptionData _instance = new PollOptionData();
        FieldTag _tag;
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    if (_tag.typeId == 11) {
                        _instance.optionId = reader.readString();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 2:
                    if (_tag.typeId == 13) {
                        final MapHeader _h0 = reader.readMapBegin();
                        // HashMap does not keep the stream's key order, and a key repeated in the
                        // stream keeps only its last PollOptionText.
                        final Map<String, PollOptionText> _v0 = new HashMap<>(_h0.size);
                        for (int _i0 = 0; _i0 < _h0.size; _i0++) {
                            // Each key is read before its value, matching the key-then-value order
                            // that write uses.
                            final String _k0 = reader.readString();
                            _v0.put(_k0, PollOptionText.read(reader));
                        }
                        _instance.texts = _v0;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 3:
                    if (_tag.typeId == 8) {
                        _instance.voteCount = reader.readI32();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 4:
                    if (_tag.typeId == 2) {
                        _instance.voted = reader.readBool();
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

/*
 * Encodes and decodes an action as a type string plus a string-to-string data map; write and read
 * agree on field numbers 1 and 2 and on their type ids.
 */
package im.getsocial.sdk.internal.model.data;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.MapHeader;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;
import java.util.HashMap;
import java.util.Map;

public final class ActionData {
    public String type;
    public Map<String, String> data;

    /**
     * Either member may be null and is then left out. A non-null but empty data map is written
     * with a count of 0 and read back as an empty map.
     */
    public static void write(final ProtoReader writer, final ActionData src) {
        if (src.type != null) {
            writer.writeFieldBegin(1, (byte) 11);
            writer.writeString(src.type);
        }
        if (src.data != null) {
            writer.writeFieldBegin(2, (byte) 13);
            writer.writeMapBegin((byte) 11, (byte) 11, src.data.size());
            // Pairs go out in the map's own iteration order, and read loads them into a HashMap,
            // so their order does not survive a round trip.
            for (final Map.Entry<String, String> _e0 : src.data.entrySet()) {
                writer.writeString(_e0.getKey());
                writer.writeString(_e0.getValue());
            }
        }
        writer.writeFieldStop();
    }

    public static ActionData read(final ProtoReader reader) {
        final ActionData _instance = new ActionData();
        FieldTag _tag;
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    if (_tag.typeId == 11) {
                        _instance.type = reader.readString();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 2:
                    if (_tag.typeId == 13) {
                        final MapHeader _h0 = reader.readMapBegin();
                        // Each key is read before its value, matching the order write emits them.
                        // A key repeated on the wire keeps its last value, so the map may hold
                        // fewer entries than the header's size.
                        final Map<String, String> _v0 = new HashMap<>(_h0.size);
                        for (int _i0 = 0; _i0 < _h0.size; _i0++) {
                            final String _k0 = reader.readString();
                            _v0.put(_k0, reader.readString());
                        }
                        _instance.data = _v0;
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

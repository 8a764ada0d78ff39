/*
 * Holds an id, display name, avatar and two string-to-string maps for one user, and converts them
 * to and from the ProtoReader field stream. write emits each non-null field under a fixed id and
 * type tag, then a stop marker. read loops over tags until it meets type 0 and fills the matching
 * fields, so both methods must keep the same id and type pairs. equals and hashCode compare all
 * five fields by value.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.MapHeader;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class Author {
    public String id;
    public String displayName;
    public String avatar;
    public Map<String, String> identities;
    public Map<String, String> properties;

    /**
     * Null fields are left out rather than written empty, so read leaves them null on the other
     * side.
     */
    public static void write(final ProtoReader writer, final Author src) {
        if (src.id != null) {
            writer.writeFieldBegin(1, (byte) 11);
            writer.writeString(src.id);
        }
        if (src.displayName != null) {
            writer.writeFieldBegin(2, (byte) 11);
            writer.writeString(src.displayName);
        }
        if (src.avatar != null) {
            writer.writeFieldBegin(3, (byte) 11);
            writer.writeString(src.avatar);
        }
        if (src.identities != null) {
            writer.writeFieldBegin(4, (byte) 13);
            // A map is written as its key type, value type and entry count, then alternating key
            // and value strings; the count must equal the number of entries written or the reader
            // loses its place.
            writer.writeMapBegin((byte) 11, (byte) 11, src.identities.size());
            for (final Map.Entry<String, String> _e0 : src.identities.entrySet()) {
                writer.writeString(_e0.getKey());
                writer.writeString(_e0.getValue());
            }
        }
        if (src.properties != null) {
            writer.writeFieldBegin(5, (byte) 13);
            writer.writeMapBegin((byte) 11, (byte) 11, src.properties.size());
            for (final Map.Entry<String, String> _e0 : src.properties.entrySet()) {
                writer.writeString(_e0.getKey());
                writer.writeString(_e0.getValue());
            }
        }
        // Ends the struct; without it read would keep consuming tags that belong to whatever
        // follows.
        writer.writeFieldStop();
    }

    public static Author read(final ProtoReader reader) {
        final Author _instance = new Author();
        FieldTag _tag;
        // Fields may arrive in any order; a repeated id overwrites the earlier value, and absent
        // ids leave their fields null.
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    if (_tag.typeId == 11) {
                        _instance.id = reader.readString();
                    } else {
                        // A mismatched type tag is skipped instead of read, which keeps the reader
                        // aligned with the next tag.
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 2:
                    if (_tag.typeId == 11) {
                        _instance.displayName = reader.readString();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 3:
                    if (_tag.typeId == 11) {
                        _instance.avatar = reader.readString();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 4:
                    if (_tag.typeId == 13) {
                        final MapHeader _h0 = reader.readMapBegin();
                        // Pre-sized from the header count; a repeated key keeps the last value, so
                        // a count of 3 with two equal keys yields 2 entries.
                        final Map<String, String> _v0 = new HashMap<>(_h0.size);
                        for (int _i0 = 0; _i0 < _h0.size; _i0++) {
                            final String _k0 = reader.readString();
                            _v0.put(_k0, reader.readString());
                        }
                        _instance.identities = _v0;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 5:
                    if (_tag.typeId == 13) {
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
                default:
                    // Unknown field ids are skipped, so extra fields in the stream are ignored.
                    ProtocolUtils.skip(reader, _tag.typeId);
                    break;
            }
        }
        return _instance;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Author)) {
            return false;
        }
        final Author other = (Author) o;
        // Compares all five fields null-safely; maps compare by their entries, not by identity.
        return Objects.equals(id, other.id)
            && Objects.equals(displayName, other.displayName)
            && Objects.equals(avatar, other.avatar)
            && Objects.equals(identities, other.identities)
            && Objects.equals(properties, other.properties);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal authors hash equally.
        return Objects.hash(id, displayName, avatar, identities, properties);
    }
}

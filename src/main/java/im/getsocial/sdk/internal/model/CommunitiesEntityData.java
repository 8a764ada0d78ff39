/*
 * Pairs an integer type value with a string id and converts them to and from the ProtoReader
 * stream. write and read use the same ids, 1 for the i32 and 2 for the string, and equals compares
 * both fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;
import java.util.Objects;

public final class CommunitiesEntityData {
    /**
     * Boxed, so null means the field is omitted on write and absent after read.
     */
    public Integer typeValue;
    public String id;

    public static void write(final ProtoReader writer, final CommunitiesEntityData src) {
        if (src.typeValue != null) {
            writer.writeFieldBegin(1, (byte) 8);
            // typeValue is unboxed here; tag 8 is the type that read expects for this field.
            writer.writeI32(src.typeValue);
        }
        if (src.id != null) {
            writer.writeFieldBegin(2, (byte) 11);
            writer.writeString(src.id);
        }
        writer.writeFieldStop();
    }

    public static CommunitiesEntityData read(final ProtoReader reader) {
        final CommunitiesEntityData _instance = new CommunitiesEntityData();
        FieldTag _tag;
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    // Any type other than 8 under field 1 is skipped rather than read, which
                    // leaves typeValue null.
                    if (_tag.typeId == 8) {
                        _instance.typeValue = reader.readI32();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 2:
                    if (_tag.typeId == 11) {
                        _instance.id = reader.readString();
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommunitiesEntityData)) {
            return false;
        }
        final CommunitiesEntityData other = (CommunitiesEntityData) o;
        // Compares both fields null-safely; two instances with null ids and equal typeValue are
        // equal.
        return Objects.equals(typeValue, other.typeValue)
            && Objects.equals(id, other.id);
    }

    @Override
    public int hashCode() {
        // Hashes the two fields that equals uses.
        return Objects.hash(typeValue, id);
    }
}

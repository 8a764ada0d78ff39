/*
 * Reads one encoded value of a given type code and discards it, recursing into structs, maps, sets
 * and lists. A reader that meets an unexpected field can call this and land on the next field tag.
 */
package im.getsocial.sdk.internal.core.rpc.util;

import im.getsocial.sdk.internal.core.rpc.ProtocolException;
import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ListHeader;
import im.getsocial.sdk.internal.core.rpc.protocol.MapHeader;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

/**
 * Reads past one value of any type, so unknown or mistyped fields leave the stream aligned.
 */
public final class ProtocolUtils {

    private ProtocolUtils() {
    }

    /**
     * Consumes exactly the bytes the value occupies. An unknown type code throws, since its length
     * cannot be known.
     */
    public static void skip(ProtoReader reader, byte typeId) {
        switch (typeId) {
            case 2: // bool
            case 3: // byte
                reader.readByte();
                break;
            case 6: // i16
                reader.readI16();
                break;
            case 8: // i32
                reader.readI32();
                break;
            // A double is eight bytes like an i64, so both are skipped the same way.
            case 4: // double
            case 10: // i64
                reader.readI64();
                break;
            case 11: // string or binary
                reader.readBinary();
                break;
            case 12: // struct
                FieldTag tag;
                // The loop ends once readFieldBegin has consumed the nested struct's stop byte.
                while ((tag = reader.readFieldBegin()).typeId != 0) {
                    skip(reader, tag.typeId);
                }
                break;
            case 13: // map
                final MapHeader map = reader.readMapBegin();
                // Each entry is a key then a value. A size of 0 reads only the header.
                for (int i = 0; i < map.size; i++) {
                    skip(reader, map.keyType);
                    skip(reader, map.valueType);
                }
                break;
            case 14: // set
            case 15: // list
                final ListHeader list = reader.readListBegin();
                for (int i = 0; i < list.size; i++) {
                    skip(reader, list.elementType);
                }
                break;
            default:
                throw new ProtocolException(ProtocolException.ErrorCode.PROTOCOL_ERROR, "Unknown type " + typeId);
        }
    }
}

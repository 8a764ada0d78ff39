/*
 * Response struct with no fields: write emits only the stop marker, and read consumes and discards
 * every field it meets.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;

public final class ActionResponse {

    public static void write(final ProtoReader writer, final ActionResponse src) {
        writer.writeFieldStop();
    }

    public static ActionResponse read(final ProtoReader reader) {
        final ActionResponse _instance = new ActionResponse();
        FieldTag _tag;
        // Loops until a header with type id 0 ends the struct; each field is skipped by its type
        // id so the reader stays aligned on the next header.
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                default:
                    ProtocolUtils.skip(reader, _tag.typeId);
                    break;
            }
        }
        return _instance;
    }
}

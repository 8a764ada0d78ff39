/*
 * Decodes a server error from the reader into an exception that keeps the numeric code beside the
 * message.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;

/**
 * The error a reply carries in its field 1: the server's code (field 1) and message (field 2).
 */
public final class ServerError extends Exception {
    private final int code;

    private ServerError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Reads until a tag with type id 0. Field 1 counts only as an i32 (8) and field 2 only as a
     * string (11); anything else is skipped. Without field 1 the code stays 0, without field 2 the
     * message stays null, and a repeated field keeps its last value.
     */
    public static ServerError read(final ProtoReader reader) {
        int code = 0;
        String message = null;
        FieldTag tag;
        while ((tag = reader.readFieldBegin()).typeId != 0) {
            if (tag.fieldId == 1 && tag.typeId == 8) {
                code = reader.readI32();
            } else if (tag.fieldId == 2 && tag.typeId == 11) {
                message = reader.readString();
            } else {
                ProtocolUtils.skip(reader, tag.typeId);
            }
        }
        return new ServerError(code, message);
    }
}

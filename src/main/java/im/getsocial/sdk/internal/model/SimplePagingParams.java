/*
 * Writes offset and limit as optional i32 fields 1 and 2, then a stop marker; a null one is
 * omitted while 0 is written, so 0 and absent reach the server differently.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class SimplePagingParams {
    public Integer offset;
    public Integer limit;

    public static void write(final ProtoReader writer, final SimplePagingParams src) {
        if (src.offset != null) {
            writer.writeFieldBegin(1, (byte) 8);
            writer.writeI32(src.offset);
        }
        if (src.limit != null) {
            writer.writeFieldBegin(2, (byte) 8);
            writer.writeI32(src.limit);
        }
        writer.writeFieldStop();
    }
}

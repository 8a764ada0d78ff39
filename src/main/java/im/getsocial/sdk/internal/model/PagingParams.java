/*
 * Encodes paging options, an int limit as field 1 and a next string as field 2, leaving out each
 * one that is null and always ending with a stop marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class PagingParams {
    public Integer limit;
    public String next;

    public static void write(final ProtoReader writer, final PagingParams src) {
        if (src.limit != null) {
            writer.writeFieldBegin(1, (byte) 8);
            writer.writeI32(src.limit);
        }
        if (src.next != null) {
            writer.writeFieldBegin(2, (byte) 11);
            writer.writeString(src.next);
        }
        writer.writeFieldStop();
    }
}

/*
 * Writes a chats listing request whose only field is an optional SimplePagingParams struct,
 * followed by the stop marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class ChatsParams {
    public SimplePagingParams paging;

    public static void write(final ProtoReader writer, final ChatsParams src) {
        if (src.paging != null) {
            writer.writeFieldBegin(1, (byte) 12);
            SimplePagingParams.write(writer, src.paging);
        }
        writer.writeFieldStop();
    }
}

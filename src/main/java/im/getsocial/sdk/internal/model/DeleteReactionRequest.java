/*
 * Serializes DeleteReactionRequest as an empty struct, which writes only the stop marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class DeleteReactionRequest {

    public static void write(final ProtoReader writer, final DeleteReactionRequest src) {
        writer.writeFieldStop();
    }
}

/*
 * Writes a DeleteVoteRequest as a struct with no fields, so only a stop marker is written.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class DeleteVoteRequest {

    public static void write(final ProtoReader writer, final DeleteVoteRequest src) {
        writer.writeFieldStop();
    }
}

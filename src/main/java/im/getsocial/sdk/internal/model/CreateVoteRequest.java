/*
 * Serializes a CreateVoteRequest with no fields, so only a stop marker is written.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class CreateVoteRequest {

    public static void write(final ProtoReader writer, final CreateVoteRequest src) {
        writer.writeFieldStop();
    }
}

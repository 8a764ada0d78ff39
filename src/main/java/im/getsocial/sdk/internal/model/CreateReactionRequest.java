/*
 * Writes a CreateReactionRequest as an empty struct, which is just the field-stop marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class CreateReactionRequest {

    public static void write(final ProtoReader writer, final CreateReactionRequest src) {
        writer.writeFieldStop();
    }
}

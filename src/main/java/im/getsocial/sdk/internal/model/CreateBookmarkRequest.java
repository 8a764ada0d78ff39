/*
 * Writes a CreateBookmarkRequest as an empty struct, so only the field-stop marker is emitted.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class CreateBookmarkRequest {

    public static void write(final ProtoReader writer, final CreateBookmarkRequest src) {
        writer.writeFieldStop();
    }
}

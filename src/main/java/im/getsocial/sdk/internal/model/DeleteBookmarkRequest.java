/*
 * Serializes DeleteBookmarkRequest as an empty struct, emitting only the stop marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class DeleteBookmarkRequest {

    public static void write(final ProtoReader writer, final DeleteBookmarkRequest src) {
        writer.writeFieldStop();
    }
}

/*
 * Writes a request with no fields; the output is only the stop marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class ResolveRequest {

    public static void write(final ProtoReader writer, final ResolveRequest src) {
        writer.writeFieldStop();
    }
}

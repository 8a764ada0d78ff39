/*
 * Writes a presence request that carries no fields, so its encoding is only the stop marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class PresenceRequest {

    public static void write(final ProtoReader writer, final PresenceRequest src) {
        writer.writeFieldStop();
    }
}

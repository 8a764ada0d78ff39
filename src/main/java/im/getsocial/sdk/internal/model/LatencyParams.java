/*
 * Writes a LatencyParams as only a field-stop marker, since it has no fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class LatencyParams {

    public static void write(final ProtoReader writer, final LatencyParams src) {
        writer.writeFieldStop();
    }
}

/*
 * Writes a request with no fields, so only the stop marker is written.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class ReportEntityRequest {

    public static void write(final ProtoReader writer, final ReportEntityRequest src) {
        writer.writeFieldStop();
    }
}

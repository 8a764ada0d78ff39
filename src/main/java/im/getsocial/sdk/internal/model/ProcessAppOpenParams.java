/*
 * Writes app open parameters that carry no fields, so the encoding is just the stop marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class ProcessAppOpenParams {

    public static void write(final ProtoReader writer, final ProcessAppOpenParams src) {
        writer.writeFieldStop();
    }
}

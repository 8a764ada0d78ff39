/*
 * Writes a record with no fields, producing only the stop marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class PushTargetData {

    public static void write(final ProtoReader writer, final PushTargetData src) {
        writer.writeFieldStop();
    }
}

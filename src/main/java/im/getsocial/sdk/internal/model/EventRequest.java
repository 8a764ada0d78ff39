/*
 * Serializes EventRequest as an empty struct, which is a single stop marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class EventRequest {

    public static void write(final ProtoReader writer, final EventRequest src) {
        writer.writeFieldStop();
    }
}

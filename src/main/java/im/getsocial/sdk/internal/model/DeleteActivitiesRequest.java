/*
 * Writes a DeleteActivitiesRequest as a struct with no fields: a lone stop marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class DeleteActivitiesRequest {

    public static void write(final ProtoReader writer, final DeleteActivitiesRequest src) {
        writer.writeFieldStop();
    }
}

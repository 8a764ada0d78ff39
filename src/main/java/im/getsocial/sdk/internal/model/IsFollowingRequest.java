/*
 * Writes an IsFollowingRequest as only a field-stop marker, since it has no fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class IsFollowingRequest {

    public static void write(final ProtoReader writer, final IsFollowingRequest src) {
        writer.writeFieldStop();
    }
}

/*
 * Request with no fields: write emits only the stop marker, giving an empty struct.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class AreGroupMembersRequest {

    public static void write(final ProtoReader writer, final AreGroupMembersRequest src) {
        writer.writeFieldStop();
    }
}

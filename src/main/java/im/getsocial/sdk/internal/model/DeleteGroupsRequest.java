/*
 * Writes a DeleteGroupsRequest with no fields, so the output is just the field-stop marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class DeleteGroupsRequest {

    public static void write(final ProtoReader writer, final DeleteGroupsRequest src) {
        writer.writeFieldStop();
    }
}

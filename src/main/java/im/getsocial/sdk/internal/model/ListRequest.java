/*
 * Writes a ListRequest as only a field-stop marker, since it declares no fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class ListRequest {

    public static void write(final ProtoReader writer, final ListRequest src) {
        writer.writeFieldStop();
    }
}

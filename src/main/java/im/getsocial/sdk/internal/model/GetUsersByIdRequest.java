/*
 * Writes a GetUsersByIdRequest as only a field-stop marker, since the class has no fields to
 * write.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class GetUsersByIdRequest {

    public static void write(final ProtoReader writer, final GetUsersByIdRequest src) {
        writer.writeFieldStop();
    }
}

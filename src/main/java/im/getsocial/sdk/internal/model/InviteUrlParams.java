/*
 * Writes an InviteUrlParams as only a field-stop marker, since it holds no fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class InviteUrlParams {

    public static void write(final ProtoReader writer, final InviteUrlParams src) {
        writer.writeFieldStop();
    }
}

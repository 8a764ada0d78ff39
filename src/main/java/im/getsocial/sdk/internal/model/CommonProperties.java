/*
 * Emits only the field-stop marker, so it encodes a struct with no fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class CommonProperties {

    public static void write(final ProtoReader writer, final CommonProperties src) {
        writer.writeFieldStop();
    }
}

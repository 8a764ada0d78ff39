/*
 * Serializes CreatePromoCodeParams as a struct with no fields: only the stop marker is written.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class CreatePromoCodeParams {

    public static void write(final ProtoReader writer, final CreatePromoCodeParams src) {
        writer.writeFieldStop();
    }
}

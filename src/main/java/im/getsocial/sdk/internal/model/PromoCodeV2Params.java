/*
 * Writes parameters with no fields, so the output is only the stop marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class PromoCodeV2Params {

    public static void write(final ProtoReader writer, final PromoCodeV2Params src) {
        writer.writeFieldStop();
    }
}

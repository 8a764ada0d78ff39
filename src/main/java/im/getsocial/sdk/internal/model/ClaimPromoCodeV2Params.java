/*
 * Writes a promo code claim: the session id as string field 1 and the code as string field 2, each
 * omitted when null, then the stop marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class ClaimPromoCodeV2Params {
    public String sessionId;
    public String code;

    public static void write(final ProtoReader writer, final ClaimPromoCodeV2Params src) {
        if (src.sessionId != null) {
            writer.writeFieldBegin(1, (byte) 11);
            writer.writeString(src.sessionId);
        }
        if (src.code != null) {
            writer.writeFieldBegin(2, (byte) 11);
            writer.writeString(src.code);
        }
        writer.writeFieldStop();
    }
}

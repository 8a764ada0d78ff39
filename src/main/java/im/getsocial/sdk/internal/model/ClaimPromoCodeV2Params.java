package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class ClaimPromoCodeV2Params {

    public static void write(final ProtoReader writer, final ClaimPromoCodeV2Params src) {
        writer.writeFieldStop();
    }
}

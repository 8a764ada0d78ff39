package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class AnalyticsEvent {

    public static void write(final ProtoReader writer, final AnalyticsEvent src) {
        writer.writeFieldStop();
    }
}

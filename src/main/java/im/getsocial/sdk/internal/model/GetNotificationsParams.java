package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class GetNotificationsParams {

    public static void write(final ProtoReader writer, final GetNotificationsParams src) {
        writer.writeFieldStop();
    }
}

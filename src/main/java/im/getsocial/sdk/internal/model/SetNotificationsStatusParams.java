package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class SetNotificationsStatusParams {

    public static void write(final ProtoReader writer, final SetNotificationsStatusParams src) {
        writer.writeFieldStop();
    }
}

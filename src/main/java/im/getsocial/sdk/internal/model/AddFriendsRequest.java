package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class AddFriendsRequest {

    public static void write(final ProtoReader writer, final AddFriendsRequest src) {
        writer.writeFieldStop();
    }
}

/*
 * Writes a chat id and a user id as string fields 1 and 2, skipping any that are null, then the
 * stop marker that ends the struct.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class ChannelRequest {
    public String chatId;
    public String userId;

    public static void write(final ProtoReader writer, final ChannelRequest src) {
        if (src.chatId != null) {
            writer.writeFieldBegin(1, (byte) 11);
            writer.writeString(src.chatId);
        }
        if (src.userId != null) {
            writer.writeFieldBegin(2, (byte) 11);
            writer.writeString(src.userId);
        }
        writer.writeFieldStop();
    }
}

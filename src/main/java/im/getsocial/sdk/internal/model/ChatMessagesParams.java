/*
 * Writes a messages request: chat id and user id as strings, then an optional MessagesCursor
 * nested struct, each omitted when null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class ChatMessagesParams {
    public String chatId;
    public String userId;
    public MessagesCursor cursor;

    public static void write(final ProtoReader writer, final ChatMessagesParams src) {
        if (src.chatId != null) {
            writer.writeFieldBegin(1, (byte) 11);
            writer.writeString(src.chatId);
        }
        if (src.userId != null) {
            writer.writeFieldBegin(2, (byte) 11);
            writer.writeString(src.userId);
        }
        if (src.cursor != null) {
            writer.writeFieldBegin(3, (byte) 12);
            // MessagesCursor.write emits the cursor's own fields and stop marker inside field 3.
            MessagesCursor.write(writer, src.cursor);
        }
        writer.writeFieldStop();
    }
}

/*
 * Request carrying a session id and the user ids to add, written as field 1 (a string) and field 2
 * (a list of strings).
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import java.util.List;

public final class AddFriendsRequest {
    public String sessionId;
    public List<String> userIds;

    public static void write(final ProtoReader writer, final AddFriendsRequest src) {
        if (src.sessionId != null) {
            writer.writeFieldBegin(1, (byte) 11);
            writer.writeString(src.sessionId);
        }
        // A null list is left out entirely, while an empty list is sent with a count of 0.
        if (src.userIds != null) {
            writer.writeFieldBegin(2, (byte) 15);
            writer.writeListBegin((byte) 11, src.userIds.size());
            for (final String _e0 : src.userIds) {
                writer.writeString(_e0);
            }
        }
        writer.writeFieldStop();
    }
}

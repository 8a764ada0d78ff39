/*
 * Encodes a group-membership update: a group id, the member user ids, a status and a role as i32
 * values, and an invitation token. Each is written only when non-null, followed by the stop
 * marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import java.util.List;

public final class UpdateGroupMembersRequest {
    public String groupId;
    public List<String> userIds;
    public Integer status;
    public Integer role;
    public String invitationToken;

    public static void write(final ProtoReader writer, final UpdateGroupMembersRequest src) {
        if (src.groupId != null) {
            writer.writeFieldBegin(1, (byte) 11);
            writer.writeString(src.groupId);
        }
        if (src.userIds != null) {
            writer.writeFieldBegin(2, (byte) 15);
            writer.writeListBegin((byte) 11, src.userIds.size());
            for (final String _e0 : src.userIds) {
                writer.writeString(_e0);
            }
        }
        // status and role are boxed so that null omits them; their integer values are passed
        // through as given, with no range check here.
        if (src.status != null) {
            writer.writeFieldBegin(3, (byte) 8);
            writer.writeI32(src.status);
        }
        if (src.role != null) {
            writer.writeFieldBegin(4, (byte) 8);
            writer.writeI32(src.role);
        }
        if (src.invitationToken != null) {
            writer.writeFieldBegin(5, (byte) 11);
            writer.writeString(src.invitationToken);
        }
        writer.writeFieldStop();
    }
}

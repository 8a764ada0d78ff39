/*
 * Writes GroupMembersParams as fields 1 to 4 in ascending order: groupId as a string, status and
 * role as 32-bit ints, and paging as a nested struct via PagingParams.write. Null fields are
 * omitted, and a stop marker closes the struct in every case.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class GroupMembersParams {
    public String groupId;
    public Integer status;
    public Integer role;
    public PagingParams paging;

    public static void write(final ProtoReader writer, final GroupMembersParams src) {
        if (src.groupId != null) {
            writer.writeFieldBegin(1, (byte) 11);
            writer.writeString(src.groupId);
        }
        if (src.status != null) {
            writer.writeFieldBegin(2, (byte) 8);
            writer.writeI32(src.status);
        }
        if (src.role != null) {
            writer.writeFieldBegin(3, (byte) 8);
            writer.writeI32(src.role);
        }
        if (src.paging != null) {
            writer.writeFieldBegin(4, (byte) 12);
            PagingParams.write(writer, src.paging);
        }
        writer.writeFieldStop();
    }
}

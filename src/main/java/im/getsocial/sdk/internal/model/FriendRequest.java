/*
 * Writes a FriendRequest whose search term, target entity, paging and flag go out as fields 1 to
 * 4, each only when non-null, followed by the stop marker. The target and paging members are
 * nested structs, so each gets a type-12 header and its body is written by its own class's write
 * method.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class FriendRequest {
    public String searchTerm;
    public CommunitiesEntityData target;
    public PagingParams paging;
    public Boolean flag;

    public static void write(final ProtoReader writer, final FriendRequest src) {
        if (src.searchTerm != null) {
            writer.writeFieldBegin(1, (byte) 11);
            writer.writeString(src.searchTerm);
        }
        if (src.target != null) {
            writer.writeFieldBegin(2, (byte) 12);
            CommunitiesEntityData.write(writer, src.target);
        }
        if (src.paging != null) {
            writer.writeFieldBegin(3, (byte) 12);
            PagingParams.write(writer, src.paging);
        }
        if (src.flag != null) {
            writer.writeFieldBegin(4, (byte) 2);
            writer.writeBool(src.flag);
        }
        writer.writeFieldStop();
    }
}

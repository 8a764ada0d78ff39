/*
 * Writes a GetVotesRequest as tagged fields 1 to 3 in ascending order, leaves out any that are
 * null and closes with a field-stop marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class GetVotesRequest {
    public PagingParams paging;
    public CommunitiesEntityData target;
    public String pollOptionId;

    public static void write(final ProtoReader writer, final GetVotesRequest src) {
        if (src.paging != null) {
            writer.writeFieldBegin(1, (byte) 12);
            PagingParams.write(writer, src.paging);
        }
        if (src.target != null) {
            writer.writeFieldBegin(2, (byte) 12);
            CommunitiesEntityData.write(writer, src.target);
        }
        if (src.pollOptionId != null) {
            writer.writeFieldBegin(3, (byte) 11);
            writer.writeString(src.pollOptionId);
        }
        // The stop marker is what ends a reader's field loop; a request whose fields are all null
        // writes only this marker.
        writer.writeFieldStop();
    }
}

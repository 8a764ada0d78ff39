package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class DeleteRequest {
    public String searchTerm;
    public PagingParams paging;

    public static void write(final ProtoReader writer, final DeleteRequest src) {
        if (src.searchTerm != null) {
            writer.writeFieldBegin(1, (byte) 11);
            writer.writeString(src.searchTerm);
        }
        if (src.paging != null) {
            writer.writeFieldBegin(2, (byte) 12);
            PagingParams.write(writer, src.paging);
        }
        writer.writeFieldStop();
    }
}

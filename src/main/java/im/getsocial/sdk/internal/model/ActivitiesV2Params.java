package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import java.util.List;

public final class ActivitiesV2Params {
    public String authorId;
    public List<String> userIds;
    public SortOrder sortOrder;
    public CommunitiesEntityData target;
    public Boolean flag;
    public String cursor;
    public List<String> keywords;
    public PagingParams paging;

    public static void write(final ProtoReader writer, final ActivitiesV2Params src) {
        if (src.authorId != null) {
            writer.writeFieldBegin(1, (byte) 11);
            writer.writeString(src.authorId);
        }
        if (src.userIds != null) {
            writer.writeFieldBegin(2, (byte) 15);
            writer.writeListBegin((byte) 11, src.userIds.size());
            for (final String _e0 : src.userIds) {
                writer.writeString(_e0);
            }
        }
        if (src.sortOrder != null) {
            writer.writeFieldBegin(3, (byte) 8);
            writer.writeI32(src.sortOrder.value);
        }
        if (src.target != null) {
            writer.writeFieldBegin(4, (byte) 12);
            CommunitiesEntityData.write(writer, src.target);
        }
        if (src.flag != null) {
            writer.writeFieldBegin(5, (byte) 2);
            writer.writeBool(src.flag);
        }
        if (src.cursor != null) {
            writer.writeFieldBegin(6, (byte) 11);
            writer.writeString(src.cursor);
        }
        if (src.keywords != null) {
            writer.writeFieldBegin(7, (byte) 15);
            writer.writeListBegin((byte) 11, src.keywords.size());
            for (final String _e0 : src.keywords) {
                writer.writeString(_e0);
            }
        }
        if (src.paging != null) {
            writer.writeFieldBegin(8, (byte) 12);
            PagingParams.write(writer, src.paging);
        }
        writer.writeFieldStop();
    }
}

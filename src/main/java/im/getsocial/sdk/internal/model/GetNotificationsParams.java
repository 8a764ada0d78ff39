/*
 * Writes three optional string lists (types, statuses, actions) as fields 1 to 3 and paging as
 * struct field 4, then the stop marker. Each list is a header with element type 11 and its count,
 * followed by the strings in list order. A non-null empty list still writes its header with size
 * 0, while a null list writes nothing.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import java.util.List;

public final class GetNotificationsParams {
    public List<String> types;
    public List<String> statuses;
    public List<String> actions;
    public PagingParams paging;

    public static void write(final ProtoReader writer, final GetNotificationsParams src) {
        if (src.types != null) {
            writer.writeFieldBegin(1, (byte) 15);
            writer.writeListBegin((byte) 11, src.types.size());
            for (final String _e0 : src.types) {
                writer.writeString(_e0);
            }
        }
        if (src.statuses != null) {
            writer.writeFieldBegin(2, (byte) 15);
            writer.writeListBegin((byte) 11, src.statuses.size());
            for (final String _e0 : src.statuses) {
                writer.writeString(_e0);
            }
        }
        if (src.actions != null) {
            writer.writeFieldBegin(3, (byte) 15);
            writer.writeListBegin((byte) 11, src.actions.size());
            for (final String _e0 : src.actions) {
                writer.writeString(_e0);
            }
        }
        if (src.paging != null) {
            // Paging is framed by a type-12 header and encoded by PagingParams.write.
            writer.writeFieldBegin(4, (byte) 12);
            PagingParams.write(writer, src.paging);
        }
        writer.writeFieldStop();
    }
}

/*
 * Writes a DeleteRequest by emitting each of its five members only when non-null, with ids 1 to 5
 * and their wire type ids, and then a stop marker. The paging member is a nested struct whose body
 * is written by PagingParams.write after its header.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import java.util.List;
import java.util.Map;

public final class DeleteRequest {
    public String searchTerm;
    public PagingParams paging;
    public List<String> ids;
    public Boolean flag;
    public Map<String, String> properties;

    public static void write(final ProtoReader writer, final DeleteRequest src) {
        if (src.searchTerm != null) {
            writer.writeFieldBegin(1, (byte) 11);
            writer.writeString(src.searchTerm);
        }
        if (src.paging != null) {
            // Type id 12 marks a nested struct, and PagingParams.write supplies its contents right
            // after this header.
            writer.writeFieldBegin(2, (byte) 12);
            PagingParams.write(writer, src.paging);
        }
        if (src.ids != null) {
            writer.writeFieldBegin(3, (byte) 15);
            // The list header carries element type 11 and the count. For example, three ids yield
            // size 3 followed by three strings.
            writer.writeListBegin((byte) 11, src.ids.size());
            for (final String _e0 : src.ids) {
                writer.writeString(_e0);
            }
        }
        if (src.flag != null) {
            writer.writeFieldBegin(4, (byte) 2);
            writer.writeBool(src.flag);
        }
        if (src.properties != null) {
            writer.writeFieldBegin(5, (byte) 13);
            // Properties go out as string-to-string pairs, with the key written before the value
            // for each entry.
            writer.writeMapBegin((byte) 11, (byte) 11, src.properties.size());
            for (final Map.Entry<String, String> _e0 : src.properties.entrySet()) {
                writer.writeString(_e0.getKey());
                writer.writeString(_e0.getValue());
            }
        }
        writer.writeFieldStop();
    }
}

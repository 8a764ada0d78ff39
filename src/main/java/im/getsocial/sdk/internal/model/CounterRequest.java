/*
 * Writes a counter request: an i32 entity type in field 1 and a set of string ids in field 2, each
 * omitted when null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import java.util.Set;

public final class CounterRequest {
    public Integer entityType;
    public Set<String> ids;

    public static void write(final ProtoReader writer, final CounterRequest src) {
        if (src.entityType != null) {
            writer.writeFieldBegin(1, (byte) 8);
            writer.writeI32(src.entityType);
        }
        if (src.ids != null) {
            writer.writeFieldBegin(2, (byte) 14);
            // Elements follow in the Set's iteration order, after a header with the string element
            // type and the set size.
            writer.writeListBegin((byte) 11, src.ids.size());
            for (final String _e0 : src.ids) {
                writer.writeString(_e0);
            }
        }
        writer.writeFieldStop();
    }
}

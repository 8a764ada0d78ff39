/*
 * Serializes a group-creation request one field at a time. Each non-null member gets a header
 * carrying its field id (1 to 9, in ascending order) and a wire type id, then its value, and a
 * stop marker closes the struct. Null members are not written at all, so a reader sees them as
 * absent. Maps and the label list are written as a header with element type ids and a count,
 * followed by the entries in the collection's own iteration order.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import java.util.List;
import java.util.Map;

public final class CreateGroupRequest {
    public String id;
    public Map<String, String> titles;
    public Map<String, String> descriptions;
    public String avatarUrl;
    public Boolean discoverable;
    public Boolean isPrivate;
    public Map<String, String> properties;
    /**
     * Each permission entry is an int key and an int value, and both are written as 32-bit
     * integers under type id 8.
     */
    public Map<Integer, Integer> permissions;
    public List<String> labels;

    public static void write(final ProtoReader writer, final CreateGroupRequest src) {
        // The readers in this package match a field on both its id and its type id and skip it on
        // any mismatch, so each id and type pair here has to agree with the reading side.
        if (src.id != null) {
            writer.writeFieldBegin(1, (byte) 11);
            writer.writeString(src.id);
        }
        if (src.titles != null) {
            writer.writeFieldBegin(2, (byte) 13);
            // The map header lists the key type, the value type (both 11, string) and the entry
            // count. For example, two titles give size 2 followed by four strings, with the key
            // before the value for each entry.
            writer.writeMapBegin((byte) 11, (byte) 11, src.titles.size());
            for (final Map.Entry<String, String> _e0 : src.titles.entrySet()) {
                writer.writeString(_e0.getKey());
                writer.writeString(_e0.getValue());
            }
        }
        if (src.descriptions != null) {
            writer.writeFieldBegin(3, (byte) 13);
            writer.writeMapBegin((byte) 11, (byte) 11, src.descriptions.size());
            for (final Map.Entry<String, String> _e0 : src.descriptions.entrySet()) {
                writer.writeString(_e0.getKey());
                writer.writeString(_e0.getValue());
            }
        }
        if (src.avatarUrl != null) {
            writer.writeFieldBegin(4, (byte) 11);
            writer.writeString(src.avatarUrl);
        }
        if (src.discoverable != null) {
            writer.writeFieldBegin(5, (byte) 2);
            // The Boolean is auto-unboxed here, and the null check above is what keeps this from
            // throwing NullPointerException.
            writer.writeBool(src.discoverable);
        }
        if (src.isPrivate != null) {
            writer.writeFieldBegin(6, (byte) 2);
            writer.writeBool(src.isPrivate);
        }
        if (src.properties != null) {
            writer.writeFieldBegin(7, (byte) 13);
            writer.writeMapBegin((byte) 11, (byte) 11, src.properties.size());
            for (final Map.Entry<String, String> _e0 : src.properties.entrySet()) {
                writer.writeString(_e0.getKey());
                writer.writeString(_e0.getValue());
            }
        }
        if (src.permissions != null) {
            writer.writeFieldBegin(8, (byte) 13);
            // Type id 8 is used for both key and value, so each entry becomes two 32-bit integers.
            writer.writeMapBegin((byte) 8, (byte) 8, src.permissions.size());
            for (final Map.Entry<Integer, Integer> _e0 : src.permissions.entrySet()) {
                writer.writeI32(_e0.getKey());
                writer.writeI32(_e0.getValue());
            }
        }
        if (src.labels != null) {
            writer.writeFieldBegin(9, (byte) 15);
            // Unlike the map header, the list header carries only one element type (11, string)
            // and the count. A non-null empty list still writes this header with size 0.
            writer.writeListBegin((byte) 11, src.labels.size());
            for (final String _e0 : src.labels) {
                writer.writeString(_e0);
            }
        }
        // The stop marker ends the struct, and the read loops in this package stop only on type id
        // 0.
        writer.writeFieldStop();
    }
}

/*
 * Query for a page of activities. Its thirteen optional filter and paging fields are written in
 * declaration order under field ids 1 to 13. Only non-null fields are written, so a field left
 * null is absent from the message rather than sent as an empty value, and the class has only a
 * write method.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import java.util.List;
import java.util.Map;

public final class ActivitiesV2Params {
    public String authorId;
    public List<String> userIds;
    public PollStatusValue pollStatus;
    public CommunitiesEntityData target;
    public Boolean flag;
    public String cursor;
    public List<String> keywords;
    public PagingParams paging;
    public String text;
    public String searchText;
    public List<String> mentions;
    public Map<String, String> properties;
    public Boolean bookmarks;

    /**
     * Each present field is a header of field id and type id, followed by its value. These files
     * pair type id 11 with strings, 15 with lists, 8 with 32-bit ints, 12 with nested structs, 2
     * with booleans and 13 with maps.
     */
    public static void write(final ProtoReader writer, final ActivitiesV2Params src) {
        if (src.authorId != null) {
            writer.writeFieldBegin(1, (byte) 11);
            writer.writeString(src.authorId);
        }
        if (src.userIds != null) {
            writer.writeFieldBegin(2, (byte) 15);
            // The list header carries the element type id and the count, and the elements follow
            // with no per-element header; an empty list writes a count of 0 and nothing after it.
            writer.writeListBegin((byte) 11, src.userIds.size());
            for (final String _e0 : src.userIds) {
                writer.writeString(_e0);
            }
        }
        if (src.pollStatus != null) {
            writer.writeFieldBegin(3, (byte) 8);
            // The enum is sent as its value field, written as a 32-bit int.
            writer.writeI32(src.pollStatus.value);
        }
        if (src.target != null) {
            writer.writeFieldBegin(4, (byte) 12);
            CommunitiesEntityData.write(writer, src.target);
        }
        if (src.flag != null) {
            writer.writeFieldBegin(5, (byte) 2);
            // The null check above keeps this unboxing from throwing NullPointerException.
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
        if (src.text != null) {
            writer.writeFieldBegin(9, (byte) 11);
            writer.writeString(src.text);
        }
        if (src.searchText != null) {
            writer.writeFieldBegin(10, (byte) 11);
            writer.writeString(src.searchText);
        }
        if (src.mentions != null) {
            writer.writeFieldBegin(11, (byte) 15);
            writer.writeListBegin((byte) 11, src.mentions.size());
            for (final String _e0 : src.mentions) {
                writer.writeString(_e0);
            }
        }
        if (src.properties != null) {
            writer.writeFieldBegin(12, (byte) 13);
            // Key and value type ids are both 11, strings, and the entries come out in the map's
            // own iteration order.
            writer.writeMapBegin((byte) 11, (byte) 11, src.properties.size());
            for (final Map.Entry<String, String> _e0 : src.properties.entrySet()) {
                writer.writeString(_e0.getKey());
                writer.writeString(_e0.getValue());
            }
        }
        if (src.bookmarks != null) {
            writer.writeFieldBegin(13, (byte) 2);
            writer.writeBool(src.bookmarks);
        }
        // Closes the struct; when every field is null, this marker is all that is written.
        writer.writeFieldStop();
    }
}

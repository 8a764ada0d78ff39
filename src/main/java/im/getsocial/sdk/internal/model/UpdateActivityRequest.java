/*
 * Encodes an activity update as a struct: per-key content structs, the activity id, a string
 * property map and a label list, each written only when non-null, then a stop marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import java.util.List;
import java.util.Map;

public final class UpdateActivityRequest {
    public Map<String, ActivityContentData> contents;
    public String activityId;
    public Map<String, String> properties;
    public List<String> labels;

    public static void write(final ProtoReader writer, final UpdateActivityRequest src) {
        if (src.contents != null) {
            writer.writeFieldBegin(1, (byte) 13);
            // The contents map is declared with string keys (11) and struct values (12). Each
            // value is written by ActivityContentData.write right after its key, and the count
            // comes from the same map that is iterated.
            writer.writeMapBegin((byte) 11, (byte) 12, src.contents.size());
            for (final Map.Entry<String, ActivityContentData> _e0 : src.contents.entrySet()) {
                writer.writeString(_e0.getKey());
                ActivityContentData.write(writer, _e0.getValue());
            }
        }
        if (src.activityId != null) {
            writer.writeFieldBegin(2, (byte) 11);
            writer.writeString(src.activityId);
        }
        if (src.properties != null) {
            writer.writeFieldBegin(3, (byte) 13);
            writer.writeMapBegin((byte) 11, (byte) 11, src.properties.size());
            for (final Map.Entry<String, String> _e0 : src.properties.entrySet()) {
                writer.writeString(_e0.getKey());
                writer.writeString(_e0.getValue());
            }
        }
        // An empty labels list is still sent as a zero-length list, unlike null, which omits field
        // 4.
        if (src.labels != null) {
            writer.writeFieldBegin(4, (byte) 15);
            writer.writeListBegin((byte) 11, src.labels.size());
            for (final String _e0 : src.labels) {
                writer.writeString(_e0);
            }
        }
        writer.writeFieldStop();
    }
}

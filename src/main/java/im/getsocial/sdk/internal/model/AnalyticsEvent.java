/*
 * One analytics event, a name and string properties, written as a two-field struct;
 * ApiService.trackAnalyticsEvents sends a list of these.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import java.util.Map;

public final class AnalyticsEvent {
    public String name;
    public Map<String, String> properties;

    public static void write(final ProtoReader writer, final AnalyticsEvent src) {
        if (src.name != null) {
            writer.writeFieldBegin(1, (byte) 11);
            writer.writeString(src.name);
        }
        if (src.properties != null) {
            writer.writeFieldBegin(2, (byte) 13);
            // The map header gives the key and value type ids (both 11, strings) and the entry
            // count; the pairs follow in the map's iteration order.
            writer.writeMapBegin((byte) 11, (byte) 11, src.properties.size());
            for (final Map.Entry<String, String> _e0 : src.properties.entrySet()) {
                writer.writeString(_e0.getKey());
                writer.writeString(_e0.getValue());
            }
        }
        writer.writeFieldStop();
    }
}

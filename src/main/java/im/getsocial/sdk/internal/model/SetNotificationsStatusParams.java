/*
 * Writes the parameters for setting notification status as a struct: an id list, a status string,
 * a user id and a sandbox flag, each only when non-null, then a stop marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import java.util.List;

public final class SetNotificationsStatusParams {
    public List<String> ids;
    public String status;
    public String userId;
    public Boolean sandbox;

    public static void write(final ProtoReader writer, final SetNotificationsStatusParams src) {
        if (src.ids != null) {
            writer.writeFieldBegin(1, (byte) 15);
            writer.writeListBegin((byte) 11, src.ids.size());
            for (final String _e0 : src.ids) {
                writer.writeString(_e0);
            }
        }
        if (src.status != null) {
            writer.writeFieldBegin(2, (byte) 11);
            writer.writeString(src.status);
        }
        if (src.userId != null) {
            writer.writeFieldBegin(3, (byte) 11);
            writer.writeString(src.userId);
        }
        // sandbox is a boxed Boolean so that null means leave it out; false is still written as
        // field 4 with the bool type id 2.
        if (src.sandbox != null) {
            writer.writeFieldBegin(4, (byte) 2);
            writer.writeBool(src.sandbox);
        }
        writer.writeFieldStop();
    }
}

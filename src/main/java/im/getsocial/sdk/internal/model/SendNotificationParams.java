package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import java.util.List;

public final class SendNotificationParams {
    public List<String> targets;
    public Badge badge;

    public static void write(final ProtoReader writer, final SendNotificationParams src) {
        if (src.targets != null) {
            writer.writeFieldBegin(1, (byte) 15);
            writer.writeListBegin((byte) 11, src.targets.size());
            for (final String _e0 : src.targets) {
                writer.writeString(_e0);
            }
        }
        if (src.badge != null) {
            writer.writeFieldBegin(2, (byte) 12);
            Badge.write(writer, src.badge);
        }
        writer.writeFieldStop();
    }
}

/*
 * Writes the target entity as struct field 1 and the poll status as 32-bit field 2, then the stop
 * marker. Members that are null are left out.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class GetAnnouncementsRequest {
    public CommunitiesEntityData target;
    public PollStatusValue pollStatus;

    public static void write(final ProtoReader writer, final GetAnnouncementsRequest src) {
        if (src.target != null) {
            writer.writeFieldBegin(1, (byte) 12);
            CommunitiesEntityData.write(writer, src.target);
        }
        if (src.pollStatus != null) {
            writer.writeFieldBegin(2, (byte) 8);
            // Only the enum's numeric value goes on the wire, not its name.
            writer.writeI32(src.pollStatus.value);
        }
        writer.writeFieldStop();
    }
}

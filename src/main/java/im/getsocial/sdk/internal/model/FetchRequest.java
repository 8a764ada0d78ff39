/*
 * Writes a FetchRequest whose only member, appId, goes out as string field 1 when non-null. The
 * stop marker is written in every case.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class FetchRequest {
    public String appId;

    public static void write(final ProtoReader writer, final FetchRequest src) {
        if (src.appId != null) {
            writer.writeFieldBegin(1, (byte) 11);
            writer.writeString(src.appId);
        }
        writer.writeFieldStop();
    }
}

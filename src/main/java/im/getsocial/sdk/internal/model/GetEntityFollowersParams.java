/*
 * Writes GetEntityFollowersParams as a struct with no fields, which is only the stop marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class GetEntityFollowersParams {

    public static void write(final ProtoReader writer, final GetEntityFollowersParams src) {
        writer.writeFieldStop();
    }
}

/*
 * Writes FollowEntitiesParams as a struct with no fields: only the stop marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class FollowEntitiesParams {

    public static void write(final ProtoReader writer, final FollowEntitiesParams src) {
        writer.writeFieldStop();
    }
}

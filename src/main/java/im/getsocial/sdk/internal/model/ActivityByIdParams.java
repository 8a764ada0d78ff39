/*
 * Request with no fields: write sends only the stop marker, giving an empty struct.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class ActivityByIdParams {

    public static void write(final ProtoReader writer, final ActivityByIdParams src) {
        writer.writeFieldStop();
    }
}

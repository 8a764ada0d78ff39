/*
 * Encodes a token request that has no fields: only the stop marker is written, and src is not
 * read.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class TokenRequest {

    public static void write(final ProtoReader writer, final TokenRequest src) {
        writer.writeFieldStop();
    }
}

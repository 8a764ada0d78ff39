/*
 * Parses a DeleteReactionResponse by skipping each field by its type until the stop tag, and
 * returns an instance that holds nothing.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;

public final class DeleteReactionResponse {

    public static DeleteReactionResponse read(final ProtoReader reader) {
        final DeleteReactionResponse _instance = new DeleteReactionResponse();
        FieldTag _tag;
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                default:
                    // Every field id reaches this default branch, so the struct's content is read
                    // past and discarded.
                    ProtocolUtils.skip(reader, _tag.typeId);
                    break;
            }
        }
        return _instance;
    }
}

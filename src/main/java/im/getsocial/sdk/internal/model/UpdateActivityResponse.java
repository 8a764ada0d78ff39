/*
 * Decodes the reply to an activity update and keeps only field 1, the updated activity, which is
 * decoded by InternalActivity.read.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;

public final class UpdateActivityResponse {
    public InternalActivity activity;

    /**
     * If field 1 is missing or has a type id other than 12, activity stays null, and the struct is
     * still consumed up to its stop tag.
     */
    public static UpdateActivityResponse read(final ProtoReader reader) {
        final UpdateActivityResponse _instance = new UpdateActivityResponse();
        FieldTag _tag;
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    if (_tag.typeId == 12) {
                        _instance.activity = InternalActivity.read(reader);
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                default:
                    ProtocolUtils.skip(reader, _tag.typeId);
                    break;
            }
        }
        return _instance;
    }
}

/*
 * Reads a FetchResponse that holds a session id (string, field 1) and an Author (struct, field 2).
 * A known field that arrives with the wrong type id is skipped, as is any unknown id, and the
 * member stays null. The loop ends on the type-0 stop tag.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;

public final class FetchResponse {
    public String sessionId;
    public Author user;

    public static FetchResponse read(final ProtoReader reader) {
        final FetchResponse _instance = new FetchResponse();
        FieldTag _tag;
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    if (_tag.typeId == 11) {
                        _instance.sessionId = reader.readString();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 2:
                    if (_tag.typeId == 12) {
                        // Author.read decodes the nested struct and has to leave the reader at
                        // this struct's next field header for the loop to continue correctly.
                        _instance.user = Author.read(reader);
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

/*
 * Decodes a response without known fields: read sends every field tag to ProtocolUtils.skip until
 * a tag with type id 0 arrives and then returns an empty instance.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;

public final class ReportEntityResponse {

    public static ReportEntityResponse read(final ProtoReader reader) {
        final ReportEntityResponse _instance = new ReportEntityResponse();
        FieldTag _tag;
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                default:
                    ProtocolUtils.skip(reader, _tag.typeId);
                    break;
            }
        }
        return _instance;
    }
}

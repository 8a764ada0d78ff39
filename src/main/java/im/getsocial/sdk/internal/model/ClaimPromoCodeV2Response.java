/*
 * Reads a response carrying one code string in field 1; everything else in the struct is skipped.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;

public final class ClaimPromoCodeV2Response {
    public String code;

    public static ClaimPromoCodeV2Response read(final ProtoReader reader) {
        final ClaimPromoCodeV2Response _instance = new ClaimPromoCodeV2Response();
        FieldTag _tag;
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    if (_tag.typeId == 11) {
                        // Only a string tag fills code; if field 1 arrives with another type it is
                        // skipped and code stays null, just as when field 1 is absent.
                        _instance.code = reader.readString();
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

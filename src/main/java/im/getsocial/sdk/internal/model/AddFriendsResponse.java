/*
 * Decodes the response of ApiService.addFriends, a single friendsCount under field id 1.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;

public final class AddFriendsResponse {
    public Integer friendsCount;

    public static AddFriendsResponse read(final ProtoReader reader) {
        final AddFriendsResponse _instance = new AddFriendsResponse();
        FieldTag _tag;
        // Loops until type id 0, skipping unknown ids and any field 1 whose type id is not 8, the
        // type these files read with readI32.
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    if (_tag.typeId == 8) {
                        // Boxed, so null means the field was absent, not a count of 0.
                        _instance.friendsCount = reader.readI32();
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

/*
 * Decodes one suggested friend: a user struct read by Author.read and a mutual-friends count, with
 * unknown or mistyped fields skipped.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;

public final class SuggestedFriendData {
    public Author user;
    public Integer mutualFriendsCount;

    /**
     * Each case checks the type id as well as the field number, so a field 1 that is not a struct
     * (12) or a field 2 that is not an i32 (8) is skipped and leaves its member null. Fields
     * absent from the input also stay null.
     */
    public static SuggestedFriendData read(final ProtoReader reader) {
        final SuggestedFriendData _instance = new SuggestedFriendData();
        FieldTag _tag;
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    if (_tag.typeId == 12) {
                        _instance.user = Author.read(reader);
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 2:
                    if (_tag.typeId == 8) {
                        _instance.mutualFriendsCount = reader.readI32();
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

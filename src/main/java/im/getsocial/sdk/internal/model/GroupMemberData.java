/*
 * Decodes a GroupMemberData that pairs an Author (field 1) with its MembershipData (field 2), each
 * read by that type's own read method. Other field ids, or these ids under a non-struct type id,
 * are skipped and leave the matching field null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;

public final class GroupMemberData {
    public Author member;
    public MembershipData membership;

    public static GroupMemberData read(final ProtoReader reader) {
        final GroupMemberData _instance = new GroupMemberData();
        FieldTag _tag;
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    // Type id 12 is the one every nested struct in these model files is written
                    // and read under.
                    if (_tag.typeId == 12) {
                        _instance.member = Author.read(reader);
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 2:
                    if (_tag.typeId == 12) {
                        _instance.membership = MembershipData.read(reader);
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

package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;

public final class ChatUser {

    public static ChatUser read(final ProtoReader reader) {
        final ChatUser _instance = new ChatUser();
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

    @Override
    public boolean equals(Object o) {
        return o instanceof ChatUser;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}

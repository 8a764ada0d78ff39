package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;

public final class ChatSettings {

    public static ChatSettings read(final ProtoReader reader) {
        final ChatSettings _instance = new ChatSettings();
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
        return o instanceof ChatSettings;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}

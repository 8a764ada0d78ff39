/*
 * Wraps a single Author as nested struct field 1; write and read mirror each other, and equals and
 * hashCode delegate to that Author.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;
import java.util.Objects;

public final class ChatUser {
    public Author user;

    public static void write(final ProtoReader writer, final ChatUser src) {
        if (src.user != null) {
            // Author.write emits the author's fields and its own stop marker, after which this
            // struct's stop marker follows.
            writer.writeFieldBegin(1, (byte) 12);
            Author.write(writer, src.user);
        }
        writer.writeFieldStop();
    }

    public static ChatUser read(final ProtoReader reader) {
        final ChatUser _instance = new ChatUser();
        FieldTag _tag;
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    if (_tag.typeId == 12) {
                        // Author.read consumes the nested struct through its stop marker; a
                        // missing field 1 leaves user null.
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatUser)) {
            return false;
        }
        final ChatUser other = (ChatUser) o;
        // Equality rests entirely on Author.equals, which compares all of the author's fields.
        return Objects.equals(user, other.user);
    }

    @Override
    public int hashCode() {
        return Objects.hash(user);
    }
}

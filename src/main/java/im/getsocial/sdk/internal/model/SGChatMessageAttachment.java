/*
 * Holds an image address and a video address for a chat message, and can both write and read them.
 * `write` emits each non-null field with its field id and string type id 11, then a stop marker.
 * `read` consumes the same layout until a tag with type id 0. Because write omits null fields and
 * read leaves absent fields null, writing an attachment and reading it back gives an equal one.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;

public final class SGChatMessageAttachment {
    public String imageUrl;
    public String videoUrl;

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object == null) return false;
        if (!(object instanceof SGChatMessageAttachment)) return false;
        final SGChatMessageAttachment model = (SGChatMessageAttachment) object;
        final String localImageUrl = this.imageUrl;
        final String remoteImageUrl = model.imageUrl;
        if (localImageUrl == remoteImageUrl || (localImageUrl != null && localImageUrl.equals(remoteImageUrl))) {
            final String localVideoUrl = this.videoUrl;
            final String remoteVideoUrl = model.videoUrl;
            if (localVideoUrl == remoteVideoUrl || (localVideoUrl != null && localVideoUrl.equals(remoteVideoUrl))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final String localImageUrl = this.imageUrl;
        final int _localImageUrlHash = ((localImageUrl != null ? localImageUrl.hashCode() : 0) ^ 0x1000193) * 0x811c9dc5;
        final String localVideoUrl = this.videoUrl;
        final int _localVideoUrlHash = (_localImageUrlHash ^ (localVideoUrl != null ? localVideoUrl.hashCode() : 0)) * 0x811c9dc5;
        return _localVideoUrlHash;
    }

    @Override
    public final String toString() {
        return "SGChatMessageAttachment{" +
                "imageUrl=" + imageUrl +
                ", videoUrl=" + videoUrl +
                "}";
    }

    // ----[ PROTO ]--------------------------------------------------------------------------------------------------------

    public static void write(final ProtoReader writer, final SGChatMessageAttachment src) {
        // A null field is left out entirely rather than written empty. So an imageUrl of "" is
        // written and read back as "", while a null one comes back null.
        if (src.imageUrl != null) {
            writer.writeFieldBegin(1, (byte) 11);
            writer.writeString(src.imageUrl);
        }
        if (src.videoUrl != null) {
            writer.writeFieldBegin(2, (byte) 11);
            writer.writeString(src.videoUrl);
        }
        // The stop marker ends the struct, and read keeps reading fields until it sees type id 0,
        // so it must come after the last field.
        writer.writeFieldStop();
    }

    public static SGChatMessageAttachment read(final ProtoReader reader) {
        final SGChatMessageAttachment _instance = new SGChatMessageAttachment();
        FieldTag _tag;
        // Fields may arrive in any order, since each one is routed by its field id; a repeated
        // field id keeps the later value.
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    if (_tag.typeId == 11) {
                        _instance.imageUrl = reader.readString();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 2:
                    if (_tag.typeId == 11) {
                        _instance.videoUrl = reader.readString();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                default:
                    // Field ids other than 1 and 2 are skipped by type id, leaving the reader at
                    // the next tag.
                    ProtocolUtils.skip(reader, _tag.typeId);
                    break;
            }
        }
        return _instance;
    }
}

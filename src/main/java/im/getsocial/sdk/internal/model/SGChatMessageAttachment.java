package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;

/**
 * An attachment holding optional image and video URLs. Either one, both or neither may be set.
 */
public final class SGChatMessageAttachment {
    public String imageURL;
    public String videoURL;

    /**
     * Two attachments are equal when both URLs match, with null equal only to null.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object == null) return false;
        if (!(object instanceof SGChatMessageAttachment)) return false;
        final SGChatMessageAttachment model = (SGChatMessageAttachment) object;
        final String localImageURL = this.imageURL;
        final String remoteImageURL = model.imageURL;
        if (localImageURL == remoteImageURL || (localImageURL != null && localImageURL.equals(remoteImageURL))) {
            final String localVideoURL = this.videoURL;
            final String remoteVideoURL = model.videoURL;
            if (localVideoURL == remoteVideoURL || (localVideoURL != null && localVideoURL.equals(remoteVideoURL))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final String localImageURL = this.imageURL;
        // The image URL is mixed with a seed first, then the video URL is folded in. Swapping the
        // two values generally changes the hash.
        final int _localImageURLHash = ((localImageURL != null ? localImageURL.hashCode() : 0) ^ 0x1000193) * 0x811c9dc5;
        final String localVideoURL = this.videoURL;
        final int _localVideoURLHash = (_localImageURLHash ^ (localVideoURL != null ? localVideoURL.hashCode() : 0)) * 0x811c9dc5;
        return _localVideoURLHash;
    }

    @Override
    public final String toString() {
        return "SGChatMessageAttachment{" +
                "imageURL=" + imageURL +
                ", videoURL=" + videoURL +
                "}";
    }

    // ----[ PROTO ]--------------------------------------------------------------------------------------------------------

    public static void write(final ProtoReader writer, final SGChatMessageAttachment src) {
        // Null fields are omitted rather than written, so read leaves them null. This round-trips
        // an unset URL.
        if (src.imageURL != null) {
            writer.writeFieldBegin(1, (byte) 11);
            writer.writeString(src.imageURL);
        }
        if (src.videoURL != null) {
            writer.writeFieldBegin(2, (byte) 11);
            writer.writeString(src.videoURL);
        }
        // The stop marker ends the struct. Without it, read would keep consuming the bytes that
        // follow as fields of this attachment.
        writer.writeFieldStop();
    }

    public static SGChatMessageAttachment read(final ProtoReader reader) {
        final SGChatMessageAttachment _instance = new SGChatMessageAttachment();
        FieldTag _tag;
        // This mirrors write: ids 1 and 2 are strings, and decoding ends at the type-0 stop tag.
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    if (_tag.typeId == 11) {
                        _instance.imageURL = reader.readString();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 2:
                    if (_tag.typeId == 11) {
                        _instance.videoURL = reader.readString();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                // Unknown ids are skipped, so extra fields from a newer writer are ignored.
                default:
                    ProtocolUtils.skip(reader, _tag.typeId);
                    break;
            }
        }
        return _instance;
    }
}

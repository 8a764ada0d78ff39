/*
 * Converts a MediaData, which holds two optional strings for an image URL and a video URL, to and
 * from the protocol stream. write emits field 1 and then field 2, omits nulls and ends with a stop
 * marker. read accepts the two fields in any order and skips anything else. A null field is not
 * written, and read leaves a field null when it is absent.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;

public final class MediaData {
    public String imageUrl;
    public String videoUrl;

    public static void write(final ProtoReader writer, final MediaData src) {
        if (src.imageUrl != null) {
            writer.writeFieldBegin(1, (byte) 11);
            writer.writeString(src.imageUrl);
        }
        if (src.videoUrl != null) {
            writer.writeFieldBegin(2, (byte) 11);
            writer.writeString(src.videoUrl);
        }
        writer.writeFieldStop();
    }

    public static MediaData read(final ProtoReader reader) {
        final MediaData _instance = new MediaData();
        FieldTag _tag;
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    // Only the string type id fills imageUrl; any other type id for field 1 is
                    // skipped.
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
                    ProtocolUtils.skip(reader, _tag.typeId);
                    break;
            }
        }
        return _instance;
    }
}

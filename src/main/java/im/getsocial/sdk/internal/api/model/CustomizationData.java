/*
 * Converts a notification's customization to and from the RPC field format: image and video URLs,
 * a background image, and title and text colours, all optional strings. write emits only non-null
 * fields under field ids 1 to 5 and then a stop marker. read walks tags until type id 0 and fills
 * a fresh instance, so fields missing from the input stay null.
 */
package im.getsocial.sdk.internal.api.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;

public final class CustomizationData {
    public String imageUrl;
    public String videoUrl;
    public String backgroundImage;
    public String titleColor;
    public String textColor;

    /**
     * read dispatches on field id, so the order here does not matter to it. What matters is
     * keeping ids 1 to 5 stable, since read maps each id to exactly one field.
     */
    public static void write(final ProtoReader writer, final CustomizationData src) {
        if (src.imageUrl != null) {
            writer.writeFieldBegin(1, (byte) 11);
            writer.writeString(src.imageUrl);
        }
        if (src.videoUrl != null) {
            writer.writeFieldBegin(2, (byte) 11);
            writer.writeString(src.videoUrl);
        }
        if (src.backgroundImage != null) {
            writer.writeFieldBegin(3, (byte) 11);
            writer.writeString(src.backgroundImage);
        }
        if (src.titleColor != null) {
            writer.writeFieldBegin(4, (byte) 11);
            writer.writeString(src.titleColor);
        }
        if (src.textColor != null) {
            writer.writeFieldBegin(5, (byte) 11);
            writer.writeString(src.textColor);
        }
        writer.writeFieldStop();
    }

    public static CustomizationData read(final ProtoReader reader) {
        final CustomizationData _instance = new CustomizationData();
        FieldTag _tag;
        // Example: tags for field 4 and then field 1, followed by the ending tag, fill titleColor
        // and imageUrl and leave the other three fields null.
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    // A field is read as a string only when its tag carries the same type id that
                    // write uses before writeString. A mismatched type is skipped rather than
                    // misread, which leaves the field null.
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
                case 3:
                    if (_tag.typeId == 11) {
                        _instance.backgroundImage = reader.readString();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 4:
                    if (_tag.typeId == 11) {
                        _instance.titleColor = reader.readString();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 5:
                    if (_tag.typeId == 11) {
                        _instance.textColor = reader.readString();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                // Field ids above 5 are skipped without failing, so input carrying extra fields
                // still reads.
                default:
                    ProtocolUtils.skip(reader, _tag.typeId);
                    break;
            }
        }
        return _instance;
    }
}

/*
 * Holds an activity's content: text, media attachments and an optional button, written and read as
 * one struct with field ids 1 to 3. write skips null fields and read leaves any field it never
 * sees as null, so fields left null on the writing side come back null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ListHeader;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;
import java.util.ArrayList;
import java.util.List;

public final class ActivityContentData {
    public String text;
    public List<MediaData> attachments;
    public ActivityButtonData button;

    public static void write(final ProtoReader writer, final ActivityContentData src) {
        if (src.text != null) {
            writer.writeFieldBegin(1, (byte) 11);
            writer.writeString(src.text);
        }
        if (src.attachments != null) {
            writer.writeFieldBegin(2, (byte) 15);
            // Element type id 12 marks nested structs; each attachment follows as a MediaData
            // struct with no per-element header.
            writer.writeListBegin((byte) 12, src.attachments.size());
            for (final MediaData _e0 : src.attachments) {
                MediaData.write(writer, _e0);
            }
        }
        if (src.button != null) {
            writer.writeFieldBegin(3, (byte) 12);
            // The button nests through ActivityButtonData.write, which ends with its own stop
            // marker before this struct continues.
            ActivityButtonData.write(writer, src.button);
        }
        writer.writeFieldStop();
    }

    public static ActivityContentData read(final ProtoReader reader) {
        final ActivityContentData _instance = new ActivityContentData();
        FieldTag _tag;
        // Decodes field by field until type id 0; each known id checks its type id first and skips
        // the value on a mismatch.
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    if (_tag.typeId == 11) {
                        _instance.text = reader.readString();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 2:
                    if (_tag.typeId == 15) {
                        final ListHeader _h0 = reader.readListBegin();
                        // Capacity comes from the header count, and the loop reads exactly that
                        // many MediaData structs; a count of 0 gives an empty, non-null list.
                        final List<MediaData> _v0 = new ArrayList<>(_h0.size);
                        for (int _i0 = 0; _i0 < _h0.size; _i0++) {
                            _v0.add(MediaData.read(reader));
                        }
                        _instance.attachments = _v0;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 3:
                    if (_tag.typeId == 12) {
                        _instance.button = ActivityButtonData.read(reader);
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                // Unknown field ids are skipped by type so the reader stays aligned on the next
                // header.
                default:
                    ProtocolUtils.skip(reader, _tag.typeId);
                    break;
            }
        }
        return _instance;
    }
}

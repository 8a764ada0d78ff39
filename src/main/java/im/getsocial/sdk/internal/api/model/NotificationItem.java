/*
 * Reads one notification from the RPC field format into public fields; there is no write side
 * here. The loop takes tags until one with type id 0 and dispatches by field id. Plain values go
 * straight through the reader, nested records go through the read methods of ButtonData,
 * MediaData, ActionData, CustomizationData and ChatUser, and lists go through a size header
 * followed by that many elements. Fields absent from the input, or sent with an unexpected type,
 * stay null.
 */
package im.getsocial.sdk.internal.api.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ListHeader;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;
import im.getsocial.sdk.internal.model.ChatUser;
import im.getsocial.sdk.internal.model.MediaData;
import im.getsocial.sdk.internal.model.data.ActionData;
import java.util.ArrayList;
import java.util.List;

public final class NotificationItem {
    public String id;
    public List<ButtonData> buttons;
    /**
     * Boxed, so an absent badge stays null instead of reading as 0; ValueConverter.orDefault turns
     * null into 0 where a plain int is needed.
     */
    public Integer badge;
    public List<ButtonData> actionButtons;
    /**
     * Boxed for the same reason as badge, so a missing time stays null.
     */
    public Long createdAt;
    public MediaData media;
    /**
     * Holds the strings as read, in wire order.
     */
    public List<String> authors;
    public ActionData actions;
    public CustomizationData customization;
    public ChatUser sender;

    public static NotificationItem read(final ProtoReader reader) {
        final NotificationItem _instance = new NotificationItem();
        FieldTag _tag;
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    if (_tag.typeId == 11) {
                        _instance.id = reader.readString();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 2:
                    if (_tag.typeId == 15) {
                        // The header's size decides how many ButtonData records follow. The list
                        // is presized to it and each element is read in order, and a size of 0
                        // gives an empty, non-null list, which differs from the field being
                        // absent.
                        final ListHeader _h0 = reader.readListBegin();
                        final List<ButtonData> _v0 = new ArrayList<>(_h0.size);
                        for (int _i0 = 0; _i0 < _h0.size; _i0++) {
                            _v0.add(ButtonData.read(reader));
                        }
                        // A repeated field 2 replaces the earlier list rather than appending to
                        // it.
                        _instance.buttons = _v0;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 3:
                    if (_tag.typeId == 8) {
                        _instance.badge = reader.readI32();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 4:
                    // Same layout as buttons but under field 4. The two lists are filled
                    // independently, so a message can carry either, both or neither.
                    if (_tag.typeId == 15) {
                        final ListHeader _h0 = reader.readListBegin();
                        final List<ButtonData> _v0 = new ArrayList<>(_h0.size);
                        for (int _i0 = 0; _i0 < _h0.size; _i0++) {
                            _v0.add(ButtonData.read(reader));
                        }
                        _instance.actionButtons = _v0;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 5:
                    if (_tag.typeId == 10) {
                        _instance.createdAt = reader.readI64();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 6:
                    if (_tag.typeId == 12) {
                        _instance.media = MediaData.read(reader);
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 7:
                    // Same list layout as the button fields, except each element is read as a
                    // plain string.
                    if (_tag.typeId == 15) {
                        final ListHeader _h0 = reader.readListBegin();
                        final List<String> _v0 = new ArrayList<>(_h0.size);
                        for (int _i0 = 0; _i0 < _h0.size; _i0++) {
                            _v0.add(reader.readString());
                        }
                        _instance.authors = _v0;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 8:
                    // Each nested record is read in full by its own read method, which consumes
                    // its fields before this loop takes the next tag.
                    if (_tag.typeId == 12) {
                        _instance.actions = ActionData.read(reader);
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 9:
                    if (_tag.typeId == 12) {
                        _instance.customization = CustomizationData.read(reader);
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 10:
                    if (_tag.typeId == 12) {
                        _instance.sender = ChatUser.read(reader);
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                // Unknown ids are passed to ProtocolUtils.skip so that the fields after them still
                // parse.
                default:
                    ProtocolUtils.skip(reader, _tag.typeId);
                    break;
            }
        }
        return _instance;
    }
}

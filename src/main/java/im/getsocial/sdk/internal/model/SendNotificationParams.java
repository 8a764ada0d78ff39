/*
 * Serializes send-notification parameters into the writer as one struct: each non-null member
 * becomes a field header carrying its number and a type id, then its value, and a stop marker ends
 * the struct. Nested structs are handed to the static write of Badge, ChatUser, ActionData,
 * ButtonData and CustomizationData.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.model.ButtonData;
import im.getsocial.sdk.internal.api.model.CustomizationData;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.model.data.ActionData;
import java.util.List;
import java.util.Map;

public final class SendNotificationParams {
    public List<String> targets;
    public Badge badge;
    public Map<String, String> content;
    public List<String> authors;
    public ChatUser sender;
    public String id;
    public ActionData actions;
    public List<ButtonData> buttons;
    public CustomizationData customization;

    /**
     * Fields are written in number order 1 to 9; a null member is left out, while an empty list or
     * map is still sent with a count of 0.
     */
    public static void write(final ProtoReader writer, final SendNotificationParams src) {
        if (src.targets != null) {
            writer.writeFieldBegin(1, (byte) 15);
            // Type id 15 is followed by a list header whose element type 11 matches the
            // writeString calls; its count comes from size(), so the loop writes exactly that many
            // elements.
            writer.writeListBegin((byte) 11, src.targets.size());
            for (final String _e0 : src.targets) {
                writer.writeString(_e0);
            }
        }
        if (src.badge != null) {
            writer.writeFieldBegin(2, (byte) 12);
            Badge.write(writer, src.badge);
        }
        if (src.content != null) {
            writer.writeFieldBegin(3, (byte) 13);
            // Pairs follow the map's own iteration order, key then value.
            writer.writeMapBegin((byte) 11, (byte) 11, src.content.size());
            for (final Map.Entry<String, String> _e0 : src.content.entrySet()) {
                writer.writeString(_e0.getKey());
                writer.writeString(_e0.getValue());
            }
        }
        if (src.authors != null) {
            writer.writeFieldBegin(4, (byte) 15);
            writer.writeListBegin((byte) 11, src.authors.size());
            for (final String _e0 : src.authors) {
                writer.writeString(_e0);
            }
        }
        if (src.sender != null) {
            writer.writeFieldBegin(5, (byte) 12);
            ChatUser.write(writer, src.sender);
        }
        if (src.id != null) {
            writer.writeFieldBegin(6, (byte) 11);
            writer.writeString(src.id);
        }
        if (src.actions != null) {
            writer.writeFieldBegin(7, (byte) 12);
            ActionData.write(writer, src.actions);
        }
        if (src.buttons != null) {
            writer.writeFieldBegin(8, (byte) 15);
            writer.writeListBegin((byte) 12, src.buttons.size());
            for (final ButtonData _e0 : src.buttons) {
                ButtonData.write(writer, _e0);
            }
        }
        if (src.customization != null) {
            writer.writeFieldBegin(9, (byte) 12);
            CustomizationData.write(writer, src.customization);
        }
        // Written even if every member was null, which gives an empty struct.
        writer.writeFieldStop();
    }
}

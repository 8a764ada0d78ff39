/*
 * Decodes chat settings from the ProtoReader stream: an int-to-boolean map, two string lists, two
 * optional booleans and an int-to-int map. read fills a field only when the tag's type matches
 * what that field expects, and it skips everything else until the type-0 tag. There is no write
 * method. equals and hashCode compare all six fields by content, so settings read twice from
 * identical data compare equal.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ListHeader;
import im.getsocial.sdk.internal.core.rpc.protocol.MapHeader;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ChatSettings {
    /**
     * Keyed by 32-bit integers read from the stream; if the response omits it, this is null, not
     * an empty map.
     */
    public Map<Integer, Boolean> actionPermissions;
    public List<String> labels;
    /**
     * Boxed Booleans, so an omitted field stays null, which is distinct from false.
     */
    public Boolean allowEdits;
    public Boolean isPublic;
    public Map<Integer, Integer> roleActions;
    public List<String> categories;

    public static ChatSettings read(final ProtoReader reader) {
        final ChatSettings _instance = new ChatSettings();
        FieldTag _tag;
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    if (_tag.typeId == 13) {
                        final MapHeader _h0 = reader.readMapBegin();
                        // Each entry is an i32 key followed by a bool value; a repeated key keeps
                        // the last value, so entries (1,true) then (1,false) leave {1=false}.
                        final Map<Integer, Boolean> _v0 = new HashMap<>(_h0.size);
                        for (int _i0 = 0; _i0 < _h0.size; _i0++) {
                            final Integer _k0 = reader.readI32();
                            _v0.put(_k0, reader.readBool());
                        }
                        _instance.actionPermissions = _v0;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 2:
                    if (_tag.typeId == 15) {
                        final ListHeader _h0 = reader.readListBegin();
                        // Strings are appended in stream order; duplicates are kept because this
                        // is a List.
                        final List<String> _v0 = new ArrayList<>(_h0.size);
                        for (int _i0 = 0; _i0 < _h0.size; _i0++) {
                            _v0.add(reader.readString());
                        }
                        _instance.labels = _v0;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 3:
                    if (_tag.typeId == 2) {
                        // The result of readBool is boxed into the Boolean field.
                        _instance.allowEdits = reader.readBool();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 4:
                    if (_tag.typeId == 2) {
                        _instance.isPublic = reader.readBool();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 5:
                    if (_tag.typeId == 13) {
                        final MapHeader _h0 = reader.readMapBegin();
                        // Both key and value are i32 here, read key first and then value.
                        final Map<Integer, Integer> _v0 = new HashMap<>(_h0.size);
                        for (int _i0 = 0; _i0 < _h0.size; _i0++) {
                            final Integer _k0 = reader.readI32();
                            _v0.put(_k0, reader.readI32());
                        }
                        _instance.roleActions = _v0;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 6:
                    if (_tag.typeId == 15) {
                        final ListHeader _h0 = reader.readListBegin();
                        final List<String> _v0 = new ArrayList<>(_h0.size);
                        for (int _i0 = 0; _i0 < _h0.size; _i0++) {
                            _v0.add(reader.readString());
                        }
                        // Field 6 is decoded exactly like field 2 but stored separately.
                        _instance.categories = _v0;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                default:
                    // Unknown ids are skipped by their type tag.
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
        if (!(o instanceof ChatSettings)) {
            return false;
        }
        final ChatSettings other = (ChatSettings) o;
        // List fields compare by order and maps by entries; null equals only null.
        return Objects.equals(actionPermissions, other.actionPermissions)
            && Objects.equals(labels, other.labels)
            && Objects.equals(allowEdits, other.allowEdits)
            && Objects.equals(isPublic, other.isPublic)
            && Objects.equals(roleActions, other.roleActions)
            && Objects.equals(categories, other.categories);
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so equal settings hash equally.
        return Objects.hash(actionPermissions, labels, allowEdits, isPublic, roleActions, categories);
    }
}

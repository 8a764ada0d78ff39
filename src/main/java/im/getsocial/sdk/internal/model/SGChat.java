/*
 * Holds one chat decoded from a tagged binary stream: strings, 64-bit and 32-bit numbers, three
 * nested structs and an enum. `read` walks field tags until type id 0 and dispatches on the field
 * id. It reads a value only when the type id matches and skips mismatched or unknown fields, which
 * leaves that member null. Nested structs are decoded by their own read methods on the same
 * reader, and each must consume exactly its struct so the outer loop resumes on the next tag.
 * `equals` and `hashCode` use the same eleven fields in declaration order.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.ProtocolException;
import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;

public final class SGChat {
    public String id;
    public String title;
    public String avatarUrl;
    /**
     * Boxed so that an absent field 4 stays null, which equals and hashCode keep distinct from an
     * explicit 0.
     */
    public Long createdAt;
    public Long updatedAt;
    public String createdBy;
    /**
     * Null when field 7 is absent or not sent with type id 8; compared by value, not by reference.
     */
    public Integer membersCount;
    public ChatSettings settings;
    public SGChatMessage lastMessage;
    /**
     * Only ever set to a constant that ChatType.findByValue recognises; any other number on the
     * wire makes the whole read throw.
     */
    public ChatType type;
    public ChatUser otherMember;

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object == null) return false;
        if (!(object instanceof SGChat)) return false;
        final SGChat model = (SGChat) object;
        final String localId = this.id;
        final String remoteId = model.id;
        // Each check is null-safe and nested, so the first differing field returns false. For
        // example, two chats identical except updatedAt 5 versus 6 pass the first four checks and
        // fail the fifth.
        if (localId == remoteId || (localId != null && localId.equals(remoteId))) {
            final String localTitle = this.title;
            final String remoteTitle = model.title;
            if (localTitle == remoteTitle || (localTitle != null && localTitle.equals(remoteTitle))) {
                final String localAvatarUrl = this.avatarUrl;
                final String remoteAvatarUrl = model.avatarUrl;
                if (localAvatarUrl == remoteAvatarUrl || (localAvatarUrl != null && localAvatarUrl.equals(remoteAvatarUrl))) {
                    final Long localCreatedAt = this.createdAt;
                    final Long remoteCreatedAt = model.createdAt;
                    // Two separately boxed Longs outside the small cached range are distinct
                    // objects, so the reference test fails and equals does the value comparison.
                    // Two boxings of 1700L, for instance, match only through equals.
                    if (localCreatedAt == remoteCreatedAt || (localCreatedAt != null && localCreatedAt.equals(remoteCreatedAt))) {
                        final Long localUpdatedAt = this.updatedAt;
                        final Long remoteUpdatedAt = model.updatedAt;
                        if (localUpdatedAt == remoteUpdatedAt || (localUpdatedAt != null && localUpdatedAt.equals(remoteUpdatedAt))) {
                            final String localCreatedBy = this.createdBy;
                            final String remoteCreatedBy = model.createdBy;
                            if (localCreatedBy == remoteCreatedBy || (localCreatedBy != null && localCreatedBy.equals(remoteCreatedBy))) {
                                final Integer localMembersCount = this.membersCount;
                                final Integer remoteMembersCount = model.membersCount;
                                if (localMembersCount == remoteMembersCount || (localMembersCount != null && localMembersCount.equals(remoteMembersCount))) {
                                    final ChatSettings localSettings = this.settings;
                                    final ChatSettings remoteSettings = model.settings;
                                    if (localSettings == remoteSettings || (localSettings != null && localSettings.equals(remoteSettings))) {
                                        final SGChatMessage localLastMessage = this.lastMessage;
                                        final SGChatMessage remoteLastMessage = model.lastMessage;
                                        if (localLastMessage == remoteLastMessage || (localLastMessage != null && localLastMessage.equals(remoteLastMessage))) {
                                            final ChatType localType = this.type;
                                            final ChatType remoteType = model.type;
                                            if (localType == remoteType || (localType != null && localType.equals(remoteType))) {
                                                final ChatUser localOtherMember = this.otherMember;
                                                final ChatUser remoteOtherMember = model.otherMember;
                                                if (localOtherMember == remoteOtherMember || (localOtherMember != null && localOtherMember.equals(remoteOtherMember))) {
                                                    return true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final String localId = this.id;
        // Starts from the id hash XOR 0x1000193 times 0x811c9dc5, then folds in each later field
        // by XOR and multiplying again, in declaration order. A null field folds in 0, and
        // overflow wraps. Any field that equals compares also changes this value, so equal chats
        // always hash alike.
        final int _localIdHash = ((localId != null ? localId.hashCode() : 0) ^ 0x1000193) * 0x811c9dc5;
        final String localTitle = this.title;
        final int _localTitleHash = (_localIdHash ^ (localTitle != null ? localTitle.hashCode() : 0)) * 0x811c9dc5;
        final String localAvatarUrl = this.avatarUrl;
        final int _localAvatarUrlHash = (_localTitleHash ^ (localAvatarUrl != null ? localAvatarUrl.hashCode() : 0)) * 0x811c9dc5;
        final Long localCreatedAt = this.createdAt;
        final int _localCreatedAtHash = (_localAvatarUrlHash ^ (localCreatedAt != null ? localCreatedAt.hashCode() : 0)) * 0x811c9dc5;
        final Long localUpdatedAt = this.updatedAt;
        final int _localUpdatedAtHash = (_localCreatedAtHash ^ (localUpdatedAt != null ? localUpdatedAt.hashCode() : 0)) * 0x811c9dc5;
        final String localCreatedBy = this.createdBy;
        final int _localCreatedByHash = (_localUpdatedAtHash ^ (localCreatedBy != null ? localCreatedBy.hashCode() : 0)) * 0x811c9dc5;
        final Integer localMembersCount = this.membersCount;
        final int _localMembersCountHash = (_localCreatedByHash ^ (localMembersCount != null ? localMembersCount.hashCode() : 0)) * 0x811c9dc5;
        final ChatSettings localSettings = this.settings;
        final int _localSettingsHash = (_localMembersCountHash ^ (localSettings != null ? localSettings.hashCode() : 0)) * 0x811c9dc5;
        final SGChatMessage localLastMessage = this.lastMessage;
        final int _localLastMessageHash = (_localSettingsHash ^ (localLastMessage != null ? localLastMessage.hashCode() : 0)) * 0x811c9dc5;
        final ChatType localType = this.type;
        final int _localTypeHash = (_localLastMessageHash ^ (localType != null ? localType.hashCode() : 0)) * 0x811c9dc5;
        final ChatUser localOtherMember = this.otherMember;
        final int _localOtherMemberHash = (_localTypeHash ^ (localOtherMember != null ? localOtherMember.hashCode() : 0)) * 0x811c9dc5;
        return _localOtherMemberHash;
    }

    @Override
    public final String toString() {
        return "SGChat{" +
                "id=" + id +
                ", title=" + title +
                ", avatarUrl=" + avatarUrl +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", createdBy=" + createdBy +
                ", membersCount=" + membersCount +
                ", settings=" + settings +
                ", lastMessage=" + lastMessage +
                ", type=" + type +
                ", otherMember=" + otherMember +
                "}";
    }

    // ----[ PROTO ]--------------------------------------------------------------------------------------------------------

    public static SGChat read(final ProtoReader reader) {
        final SGChat _instance = new SGChat();
        FieldTag _tag;
        // readFieldBegin is called once per field. The tag with type id 0 is the struct's end
        // marker and is consumed by the loop test itself.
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
                    if (_tag.typeId == 11) {
                        _instance.title = reader.readString();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 3:
                    if (_tag.typeId == 11) {
                        _instance.avatarUrl = reader.readString();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 4:
                    if (_tag.typeId == 10) {
                        // Type id 10 carries a 64-bit value. A field 4 sent with any other type is
                        // skipped, and createdAt stays null rather than being misread.
                        _instance.createdAt = reader.readI64();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 5:
                    if (_tag.typeId == 10) {
                        _instance.updatedAt = reader.readI64();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 6:
                    if (_tag.typeId == 11) {
                        _instance.createdBy = reader.readString();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 7:
                    if (_tag.typeId == 8) {
                        // Type id 8 carries a 32-bit value, read straight into the boxed Integer.
                        _instance.membersCount = reader.readI32();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 8:
                    if (_tag.typeId == 12) {
                        // Type id 12 marks a nested struct. ChatSettings.read consumes it up to
                        // its own end marker, so this loop continues at the next field of the
                        // chat.
                        _instance.settings = ChatSettings.read(reader);
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 9:
                    if (_tag.typeId == 12) {
                        // Decoded with the same nested reader used for messages elsewhere, so the
                        // last message carries its content, properties, send time and author.
                        _instance.lastMessage = SGChatMessage.read(reader);
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 10:
                    if (_tag.typeId == 8) {
                        // The enum travels as a 32-bit number and is mapped through
                        // ChatType.findByValue. A null result means the number is not a known
                        // constant, and instead of skipping it the read throws ProtocolException.
                        // The caller then gets no partial chat. Unlike an unknown field id, an
                        // unknown enum value is therefore fatal.
                        final int _enumValue = reader.readI32();
                        final ChatType _enumInstance = ChatType.findByValue(_enumValue);
                        if (_enumInstance == null) {
                            throw new ProtocolException(ProtocolException.ErrorCode.PROTOCOL_ERROR, "Unexpected value for enum-type SGChatType: " + _enumValue);
                        }
                        _instance.type = _enumInstance;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 11:
                    if (_tag.typeId == 12) {
                        // Decoded with the same ChatUser reader used for a message author.
                        _instance.otherMember = ChatUser.read(reader);
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                default:
                    // Unknown field ids, and any field id added later to the stream, are skipped
                    // by type id, so the known fields still decode.
                    ProtocolUtils.skip(reader, _tag.typeId);
                    break;
            }
        }
        return _instance;
    }
}

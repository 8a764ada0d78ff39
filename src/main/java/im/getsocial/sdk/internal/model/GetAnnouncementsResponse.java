/*
 * Decodes one page of announcements from a tagged binary stream into four public fields, and gives
 * it value semantics. `read` loops over field tags until it meets a tag with type id 0. It fills a
 * known field only when the tag's type id matches the expected one and skips everything else, so a
 * missing or mistyped field stays null instead of aborting the decode. `equals` and `hashCode`
 * cover the same four fields in the same order, so they agree with each other.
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

public final class GetAnnouncementsResponse {
    public List<Announcement> announcements;
    public List<EntityDetails> entities;
    public Map<String, Author> users;
    /**
     * Stays null unless field 4 arrives with type id 11; if field 4 appears twice, the later value
     * wins, as for every field here.
     */
    public String nextCursor;

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object == null) return false;
        if (!(object instanceof GetAnnouncementsResponse)) return false;
        final GetAnnouncementsResponse model = (GetAnnouncementsResponse) object;
        final List<Announcement> localAnnouncements = this.announcements;
        final List<Announcement> remoteAnnouncements = model.announcements;
        // The fields are compared one by one. A field matches when both references are the same,
        // including both null, or when the local value is non-null and its equals accepts the
        // other. The first mismatch falls through to false. For example, two separate ArrayLists
        // each holding the same announcement match through List.equals.
        if (localAnnouncements == remoteAnnouncements || (localAnnouncements != null && localAnnouncements.equals(remoteAnnouncements))) {
            final List<EntityDetails> localEntities = this.entities;
            final List<EntityDetails> remoteEntities = model.entities;
            if (localEntities == remoteEntities || (localEntities != null && localEntities.equals(remoteEntities))) {
                final Map<String, Author> localUsers = this.users;
                final Map<String, Author> remoteUsers = model.users;
                if (localUsers == remoteUsers || (localUsers != null && localUsers.equals(remoteUsers))) {
                    final String localNextCursor = this.nextCursor;
                    final String remoteNextCursor = model.nextCursor;
                    if (localNextCursor == remoteNextCursor || (localNextCursor != null && localNextCursor.equals(remoteNextCursor))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final List<Announcement> localAnnouncements = this.announcements;
        // Seeds with the first field's hash XOR 0x1000193 and multiplies by 0x811c9dc5. Each later
        // field is XORed into the running value and multiplied again, with int overflow wrapping
        // silently. A null field contributes 0, and because the steps chain, moving a value to
        // another field changes the result.
        final int _localAnnouncementsHash = ((localAnnouncements != null ? localAnnouncements.hashCode() : 0) ^ 0x1000193) * 0x811c9dc5;
        final List<EntityDetails> localEntities = this.entities;
        final int _localEntitiesHash = (_localAnnouncementsHash ^ (localEntities != null ? localEntities.hashCode() : 0)) * 0x811c9dc5;
        final Map<String, Author> localUsers = this.users;
        final int _localUsersHash = (_localEntitiesHash ^ (localUsers != null ? localUsers.hashCode() : 0)) * 0x811c9dc5;
        final String localNextCursor = this.nextCursor;
        final int _localNextCursorHash = (_localUsersHash ^ (localNextCursor != null ? localNextCursor.hashCode() : 0)) * 0x811c9dc5;
        return _localNextCursorHash;
    }

    @Override
    public final String toString() {
        return "GetAnnouncementsResponse{" +
                "announcements=" + announcements +
                ", entities=" + entities +
                ", users=" + users +
                ", nextCursor=" + nextCursor +
                "}";
    }

    // ----[ PROTO ]--------------------------------------------------------------------------------------------------------

    public static GetAnnouncementsResponse read(final ProtoReader reader) {
        final GetAnnouncementsResponse _instance = new GetAnnouncementsResponse();
        FieldTag _tag;
        // A tag with type id 0 ends this struct, so the loop consumes exactly its fields and
        // leaves the reader just past them for any enclosing read.
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    // Field 1 is decoded as a list only when tagged with type 15. Any other type
                    // is skipped, which leaves announcements null rather than failing.
                    if (_tag.typeId == 15) {
                        final ListHeader _listHeader = reader.readListBegin();
                        // The header size serves as both capacity and element count, and each
                        // Announcement.read consumes one nested struct in stream order. A size of
                        // 0 gives an empty list rather than null, which equals treats as different
                        // from an absent field.
                        final List<Announcement> _list = new ArrayList<Announcement>(_listHeader.size);
                        for (int _i = 0; _i < _listHeader.size; _i++) {
                            _list.add(Announcement.read(reader));
                        }
                        _instance.announcements = _list;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 2:
                    if (_tag.typeId == 15) {
                        final ListHeader _listHeader = reader.readListBegin();
                        final List<EntityDetails> _list = new ArrayList<EntityDetails>(_listHeader.size);
                        for (int _i = 0; _i < _listHeader.size; _i++) {
                            _list.add(EntityDetails.read(reader));
                        }
                        _instance.entities = _list;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 3:
                    if (_tag.typeId == 13) {
                        final MapHeader _mapHeader = reader.readMapBegin();
                        // Each entry is read as a key string followed by an Author struct, in that
                        // order. A repeated key overwrites the earlier entry, so the map can end
                        // up smaller than the header size.
                        final Map<String, Author> _map = new HashMap<String, Author>(_mapHeader.size);
                        for (int _i = 0; _i < _mapHeader.size; _i++) {
                            final String _mapKey = reader.readString();
                            final Author _mapValue = Author.read(reader);
                            _map.put(_mapKey, _mapValue);
                        }
                        _instance.users = _map;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 4:
                    if (_tag.typeId == 11) {
                        _instance.nextCursor = reader.readString();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                // Unknown field ids are skipped according to their type id, so extra fields in the
                // stream do not stop the known ones from decoding.
                default:
                    ProtocolUtils.skip(reader, _tag.typeId);
                    break;
            }
        }
        return _instance;
    }
}

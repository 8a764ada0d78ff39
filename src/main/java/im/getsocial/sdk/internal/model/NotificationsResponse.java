/*
 * Decodes a notifications page from a ProtoReader: a list of authors, a list of notification items
 * and a next cursor string. read loops over field tags until type id 0. Each list case reads a
 * header, then reads that many elements through Author.read or NotificationItem.read, and assigns
 * the finished list. Missing or mistyped fields stay null rather than becoming empty lists.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.api.model.NotificationItem;
import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ListHeader;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;
import java.util.ArrayList;
import java.util.List;

public final class NotificationsResponse {
    public List<Author> authors;
    public List<NotificationItem> items;
    public String nextCursor;

    public static NotificationsResponse read(final ProtoReader reader) {
        final NotificationsResponse _instance = new NotificationsResponse();
        FieldTag _tag;
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    if (_tag.typeId == 15) {
                        final ListHeader _h0 = reader.readListBegin();
                        // Elements keep stream order; a header size of 0 gives an empty list,
                        // which is distinct from the null left by an absent field.
                        final List<Author> _v0 = new ArrayList<>(_h0.size);
                        for (int _i0 = 0; _i0 < _h0.size; _i0++) {
                            _v0.add(Author.read(reader));
                        }
                        _instance.authors = _v0;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 2:
                    if (_tag.typeId == 15) {
                        final ListHeader _h0 = reader.readListBegin();
                        // A negative header size makes the ArrayList constructor throw
                        // IllegalArgumentException before any item is read.
                        final List<NotificationItem> _v0 = new ArrayList<>(_h0.size);
                        for (int _i0 = 0; _i0 < _h0.size; _i0++) {
                            _v0.add(NotificationItem.read(reader));
                        }
                        _instance.items = _v0;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 3:
                    if (_tag.typeId == 11) {
                        _instance.nextCursor = reader.readString();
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

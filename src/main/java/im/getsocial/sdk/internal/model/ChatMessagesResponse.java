/*
 * Decodes one page of chat messages: an SGChatMessage list, a map from string key to Author, and
 * three MessagesCursor structs named next, previous and latest. The read loop dispatches on field
 * id and decodes nested types through their own read methods. It skips unknown ids or unexpected
 * type tags so the stream stays aligned until the type-0 tag ends the struct.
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

public final class ChatMessagesResponse {
    public List<SGChatMessage> messages;
    public Map<String, Author> users;
    public MessagesCursor nextCursor;
    public MessagesCursor previousCursor;
    public MessagesCursor latestCursor;

    public static ChatMessagesResponse read(final ProtoReader reader) {
        final ChatMessagesResponse _instance = new ChatMessagesResponse();
        FieldTag _tag;
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    if (_tag.typeId == 15) {
                        final ListHeader _h0 = reader.readListBegin();
                        // Sized from the header count; each SGChatMessage.read call consumes one
                        // nested struct, in stream order.
                        final List<SGChatMessage> _v0 = new ArrayList<>(_h0.size);
                        for (int _i0 = 0; _i0 < _h0.size; _i0++) {
                            _v0.add(SGChatMessage.read(reader));
                        }
                        _instance.messages = _v0;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 2:
                    if (_tag.typeId == 13) {
                        final MapHeader _h0 = reader.readMapBegin();
                        // Each key is read as a string and then its value as a nested Author
                        // struct; a repeated key keeps the last Author read.
                        final Map<String, Author> _v0 = new HashMap<>(_h0.size);
                        for (int _i0 = 0; _i0 < _h0.size; _i0++) {
                            final String _k0 = reader.readString();
                            _v0.put(_k0, Author.read(reader));
                        }
                        _instance.users = _v0;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 3:
                    if (_tag.typeId == 12) {
                        // The three cursor fields share one type but use separate ids 3, 4 and 5,
                        // so each one fills only from its own id and any missing one stays null.
                        _instance.nextCursor = MessagesCursor.read(reader);
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 4:
                    if (_tag.typeId == 12) {
                        _instance.previousCursor = MessagesCursor.read(reader);
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 5:
                    if (_tag.typeId == 12) {
                        _instance.latestCursor = MessagesCursor.read(reader);
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                default:
                    // Unknown field ids are passed to ProtocolUtils.skip with their type tag
                    // instead of being decoded.
                    ProtocolUtils.skip(reader, _tag.typeId);
                    break;
            }
        }
        return _instance;
    }
}

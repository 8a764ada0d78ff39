package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.ProtocolException;
import im.getsocial.sdk.internal.core.rpc.client.BaseApiClient;
import im.getsocial.sdk.internal.core.rpc.client.ServiceCall;
import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ListHeader;
import im.getsocial.sdk.internal.core.rpc.protocol.MessageMetadata;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;
import java.util.ArrayList;

// API client. Each nested call class writes its arguments to the protocol and reads
// the call's result (field 0) or server error (field 1) back from it.
public class ApiClient extends BaseApiClient implements ApiService {

    /**
     * This call sends a session id, an event and paging values, and receives a list of
     * ReferrerUser.
     */
    private static final class GetReferredUsersV2Request extends ServiceCall {

        private final String sessionId;

        private final String event;

        private final Integer offset;

        private final Integer limit;

        /**
         * Every argument is required. A null fails here with the argument's name, at construction
         * time, instead of later while the message is being written.
         */
        GetReferredUsersV2Request(String sessionId, String event, Integer offset, Integer limit) {
            // The super call has to come first, so the null checks run after the call's name is
            // set. Each check runs before its field is assigned, so a failed check leaves no
            // partly built call in use.
            super("getReferredUsersV2", (byte) 1);
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            if (event == null) {
                throw new NullPointerException("event");
            }
            this.event = event;
            if (offset == null) {
                throw new NullPointerException("offset");
            }
            this.offset = offset;
            if (limit == null) {
                throw new NullPointerException("limit");
            }
            this.limit = limit;
        }

        @Override
        protected final void send(ProtoReader protoWriter) {
            // Field ids 1 to 4 and their type codes must match the server's argument order for
            // getReferredUsersV2. Type code 11 goes with writeString and 8 with writeI32, so
            // changing a field's Java type means changing its code too.
            protoWriter.writeFieldBegin(1, (byte) 11);
            protoWriter.writeString(sessionId);
            protoWriter.writeFieldBegin(2, (byte) 11);
            protoWriter.writeString(event);
            protoWriter.writeFieldBegin(3, (byte) 8);
            // intValue() cannot throw here, because the constructor already rejected a null offset
            // or limit.
            protoWriter.writeI32(offset.intValue());
            protoWriter.writeFieldBegin(4, (byte) 8);
            protoWriter.writeI32(limit.intValue());
            // The stop marker ends the argument struct. Without it the receiver keeps reading the
            // next bytes as field headers.
            protoWriter.writeFieldStop();
        }

        @Override
        protected final Object receive(ProtoReader protoReader, MessageMetadata extensionRegistry) {
            try {
                ServerError error = null;
                ArrayList<ReferrerUser> result = null;

                // Fields are read until a field whose type code is 0, which ends the struct.
                // Without that check the loop would run past the end of the message.
                while (true) {
                    FieldTag tag = protoReader.readFieldBegin();
                    if (tag.typeId == 0) {
                        break;
                    }
                    switch (tag.fieldId) {
                        case 1:
                            switch (tag.typeId) {
                                case 12:
                                    error = ServerError.read(protoReader);
                                    break;
                                default:
                                    // Field 1 with any type other than 12 is skipped instead of
                                    // failing, so the error slot stays null and the result or
                                    // MISSING_RESULT path decides the outcome.
                                    ProtocolUtils.skip(protoReader, tag.typeId);
                            }
                            break;
                        case 0:
                            switch (tag.typeId) {
                                case 15:
                                    ListHeader header = protoReader.readListBegin();
                                    // The list is sized from the count in the list header before
                                    // any element is read. A count of 0 gives an empty, non-null
                                    // list, which still counts as a result, so an empty page is
                                    // returned instead of raising MISSING_RESULT.
                                    result = new ArrayList<>(header.size);
                                    for (int i = 0; i < header.size; ++i) {
                                        result.add(ReferrerUser.read(protoReader));
                                    }
                                    break;
                                default:
                                    // Field 0 with a type other than 15 is skipped, so result
                                    // stays null. This is how a changed result type shows up here:
                                    // as MISSING_RESULT, or as the server error if one was sent.
                                    ProtocolUtils.skip(protoReader, tag.typeId);
                            }
                            break;
                        // Unknown field ids are skipped by type, so the server can add fields
                        // without breaking this reader. Skipping also keeps the stream aligned for
                        // the next field header.
                        default:
                            ProtocolUtils.skip(protoReader, tag.typeId);
                    }
                }

                // A result wins over an error: if the server sends both field 0 and field 1, the
                // result is returned and the error is dropped. Only when field 0 never arrived is
                // the error thrown, and only when neither arrived does the call fail with
                // MISSING_RESULT.
                if (result != null) {
                    return result;
                }
                if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        // Rethrows any throwable without it having to be declared.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * This call sends a session id and app-open params, and receives a ProcessAppOpenResponse.
     */
    private static final class ProcessAppOpenRequest extends ServiceCall {

        private final String sessionId;

        private final ProcessAppOpenParams request;

        /**
         * Both the session id and the params are required, and a null fails here with the
         * argument's name.
         */
        ProcessAppOpenRequest(String sessionId, ProcessAppOpenParams request) {
            super("processAppOpen", (byte) 1);
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader protoWriter) {
            protoWriter.writeFieldBegin(1, (byte) 11);
            protoWriter.writeString(sessionId);
            // Type code 12 marks a nested struct, and the params object writes its own fields and
            // end marker inside it. The outer writeFieldStop then closes the argument struct.
            protoWriter.writeFieldBegin(2, (byte) 12);
            ProcessAppOpenParams.write(protoWriter, request);
            protoWriter.writeFieldStop();
        }

        @Override
        protected final Object receive(ProtoReader protoReader, MessageMetadata extensionRegistry) {
            try {
                ProcessAppOpenResponse result = null;
                ServerError error = null;

                while (true) {
                    FieldTag tag = protoReader.readFieldBegin();
                    if (tag.typeId == 0) {
                        break;
                    }
                    switch (tag.fieldId) {
                        case 1:
                            switch (tag.typeId) {
                                case 12:
                                    error = ServerError.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, tag.typeId);
                            }
                            break;
                        case 0:
                            switch (tag.typeId) {
                                // Only a struct (type 12) is accepted as the result. Any other
                                // type for field 0 is skipped, and a missing result is reported
                                // after the loop.
                                case 12:
                                    result = ProcessAppOpenResponse.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, tag.typeId);
                            }
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, tag.typeId);
                    }
                }

                if (result != null) {
                    return result;
                }
                if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        // Rethrows any throwable without it having to be declared.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * This call sends a session id and invite params, and receives an InviteUrlResponse.
     */
    private static final class CreateInviteUrlRequest extends ServiceCall {

        private final String sessionId;

        private final InviteUrlParams request;

        /**
         * Both the session id and the invite params are required, and a null fails here with the
         * argument's name.
         */
        CreateInviteUrlRequest(String sessionId, InviteUrlParams request) {
            super("createInviteUrl", (byte) 1);
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader protoWriter) {
            protoWriter.writeFieldBegin(1, (byte) 11);
            protoWriter.writeString(sessionId);
            // The invite params go in as field 2, a nested struct, after the session id in field
            // 1. The server matches arguments by field id, so the ids must not be swapped.
            protoWriter.writeFieldBegin(2, (byte) 12);
            InviteUrlParams.write(protoWriter, request);
            protoWriter.writeFieldStop();
        }

        @Override
        protected final Object receive(ProtoReader protoReader, MessageMetadata extensionRegistry) {
            try {
                InviteUrlResponse result = null;
                ServerError error = null;

                while (true) {
                    FieldTag tag = protoReader.readFieldBegin();
                    if (tag.typeId == 0) {
                        break;
                    }
                    switch (tag.fieldId) {
                        case 1:
                            switch (tag.typeId) {
                                case 12:
                                    error = ServerError.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, tag.typeId);
                            }
                            break;
                        case 0:
                            switch (tag.typeId) {
                                // Field 0 must be a struct to be read as InviteUrlResponse. Any
                                // other type is skipped, and the call ends in the error or
                                // MISSING_RESULT path.
                                case 12:
                                    result = InviteUrlResponse.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, tag.typeId);
                            }
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, tag.typeId);
                    }
                }

                if (result != null) {
                    return result;
                }
                if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        // Rethrows any throwable without it having to be declared.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * This call sends chat message params and receives a SendChatMessageResponse.
     */
    private static final class SendChatMessageRequest extends ServiceCall {

        private final SendChatMessageParams request;

        /**
         * This call takes no separate session id, so the params struct is the only argument, sent
         * as field 1.
         */
        SendChatMessageRequest(SendChatMessageParams request) {
            super("sendChatMessage", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader protoWriter) {
            // Field id 1 here holds the params struct, not a session id as in the calls above, so
            // the field ids are specific to each method.
            protoWriter.writeFieldBegin(1, (byte) 12);
            SendChatMessageParams.write(protoWriter, request);
            protoWriter.writeFieldStop();
        }

        @Override
        protected final Object receive(ProtoReader protoReader, MessageMetadata extensionRegistry) {
            try {
                SendChatMessageResponse result = null;
                ServerError error = null;

                while (true) {
                    FieldTag tag = protoReader.readFieldBegin();
                    if (tag.typeId == 0) {
                        break;
                    }
                    switch (tag.fieldId) {
                        case 1:
                            switch (tag.typeId) {
                                case 12:
                                    error = ServerError.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, tag.typeId);
                            }
                            break;
                        case 0:
                            switch (tag.typeId) {
                                // A result of type 12 is read as SendChatMessageResponse, and any
                                // other type for field 0 is skipped.
                                case 12:
                                    result = SendChatMessageResponse.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, tag.typeId);
                            }
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, tag.typeId);
                    }
                }

                if (result != null) {
                    return result;
                }
                if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        // Rethrows any throwable without it having to be declared.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * This call sends chat message query params and receives a ChatMessagesResponse.
     */
    private static final class GetChatMessagesRequest extends ServiceCall {

        private final ChatMessagesParams request;

        /**
         * The params are required, and a null fails here instead of inside write().
         */
        GetChatMessagesRequest(ChatMessagesParams request) {
            super("getChatMessages", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader protoWriter) {
            // The params struct is the only argument, sent as field 1 with type code 12.
            protoWriter.writeFieldBegin(1, (byte) 12);
            ChatMessagesParams.write(protoWriter, request);
            protoWriter.writeFieldStop();
        }

        @Override
        protected final Object receive(ProtoReader protoReader, MessageMetadata extensionRegistry) {
            try {
                ChatMessagesResponse result = null;
                ServerError error = null;

                while (true) {
                    FieldTag tag = protoReader.readFieldBegin();
                    if (tag.typeId == 0) {
                        break;
                    }
                    switch (tag.fieldId) {
                        case 1:
                            switch (tag.typeId) {
                                case 12:
                                    error = ServerError.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, tag.typeId);
                            }
                            break;
                        case 0:
                            switch (tag.typeId) {
                                // Field 0 is read as ChatMessagesResponse only when it is a
                                // struct, and other types are skipped.
                                case 12:
                                    result = ChatMessagesResponse.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, tag.typeId);
                            }
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, tag.typeId);
                    }
                }

                if (result != null) {
                    return result;
                }
                if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        // Rethrows any throwable without it having to be declared.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * This call sends a ChannelRequest and receives a ChannelResult.
     */
    private static final class GetChatRequest extends ServiceCall {

        private final ChannelRequest request;

        /**
         * The channel request is required, and a null fails here with the name "request".
         */
        GetChatRequest(ChannelRequest request) {
            super("getChat", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader protoWriter) {
            // The ChannelRequest struct is written as field 1. The server matches arguments by
            // this id, not by order.
            protoWriter.writeFieldBegin(1, (byte) 12);
            ChannelRequest.write(protoWriter, request);
            protoWriter.writeFieldStop();
        }

        @Override
        protected final Object receive(ProtoReader protoReader, MessageMetadata extensionRegistry) {
            try {
                ChannelResult result = null;
                ServerError error = null;

                while (true) {
                    FieldTag tag = protoReader.readFieldBegin();
                    if (tag.typeId == 0) {
                        break;
                    }
                    switch (tag.fieldId) {
                        case 1:
                            switch (tag.typeId) {
                                case 12:
                                    error = ServerError.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, tag.typeId);
                            }
                            break;
                        case 0:
                            switch (tag.typeId) {
                                // The result is read as ChannelResult only when field 0 is a
                                // struct, and other types are skipped.
                                case 12:
                                    result = ChannelResult.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, tag.typeId);
                            }
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, tag.typeId);
                    }
                }

                if (result != null) {
                    return result;
                }
                if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        // Rethrows any throwable without it having to be declared.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * This call sends chat list params and receives a ChatsResponse.
     */
    private static final class GetChatsRequest extends ServiceCall {

        private final ChatsParams request;

        /**
         * The chats params are required, and a null fails here.
         */
        GetChatsRequest(ChatsParams request) {
            super("getChats", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader protoWriter) {
            // The params struct is the only argument, sent as field 1.
            protoWriter.writeFieldBegin(1, (byte) 12);
            ChatsParams.write(protoWriter, request);
            protoWriter.writeFieldStop();
        }

        @Override
        protected final Object receive(ProtoReader protoReader, MessageMetadata extensionRegistry) {
            try {
                ChatsResponse result = null;
                ServerError error = null;

                while (true) {
                    FieldTag tag = protoReader.readFieldBegin();
                    if (tag.typeId == 0) {
                        break;
                    }
                    switch (tag.fieldId) {
                        case 1:
                            switch (tag.typeId) {
                                case 12:
                                    error = ServerError.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, tag.typeId);
                            }
                            break;
                        case 0:
                            switch (tag.typeId) {
                                // Field 0 of type 12 becomes ChatsResponse, and any other type is
                                // skipped.
                                case 12:
                                    result = ChatsResponse.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, tag.typeId);
                            }
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, tag.typeId);
                    }
                }

                if (result != null) {
                    return result;
                }
                if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        // Rethrows any throwable without it having to be declared.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * This call sends group member params and receives a GroupMembersResponse.
     */
    private static final class GetGroupMembersRequest extends ServiceCall {

        private final GroupMembersParams request;

        /**
         * The group members params are required, and a null fails here.
         */
        GetGroupMembersRequest(GroupMembersParams request) {
            super("getGroupMembers", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader protoWriter) {
            // The params struct is the only argument, sent as field 1 with type code 12.
            protoWriter.writeFieldBegin(1, (byte) 12);
            GroupMembersParams.write(protoWriter, request);
            protoWriter.writeFieldStop();
        }

        @Override
        protected final Object receive(ProtoReader protoReader, MessageMetadata extensionRegistry) {
            try {
                GroupMembersResponse result = null;
                ServerError error = null;

                while (true) {
                    FieldTag tag = protoReader.readFieldBegin();
                    if (tag.typeId == 0) {
                        break;
                    }
                    switch (tag.fieldId) {
                        case 1:
                            switch (tag.typeId) {
                                case 12:
                                    error = ServerError.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, tag.typeId);
                            }
                            break;
                        case 0:
                            switch (tag.typeId) {
                                // Field 0 of type 12 becomes GroupMembersResponse, and any other
                                // type is skipped.
                                case 12:
                                    result = GroupMembersResponse.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, tag.typeId);
                            }
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, tag.typeId);
                    }
                }

                if (result != null) {
                    return result;
                }
                if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        // Rethrows any throwable without it having to be declared.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}

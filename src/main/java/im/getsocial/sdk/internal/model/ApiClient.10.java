package im.getsocial.sdk.internal.model;
import im.getsocial.sdk.internal.core.thrift.ProtocolException;
import im.getsocial.sdk.internal.core.thrift.ProtocolException.ErrorCode;
import im.getsocial.sdk.internal.core.thrift.protocol.ExtensionRegistry;
import im.getsocial.sdk.internal.core.thrift.protocol.FieldTag;
import im.getsocial.sdk.internal.core.thrift.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.thrift.service.BaseApiClient;
import im.getsocial.sdk.internal.core.thrift.service.BaseCall;
import im.getsocial.sdk.internal.core.thrift.util.ProtocolUtils;
import java.util.List;

public class ApiClient extends BaseApiClient implements ApiService {
    /**
     * Call for "addFriends". It sends one request struct and returns an AddFriendsResponse or
     * throws the server's error.
     */
    private static final class AddFriendsCall extends BaseCall {
        private final AddFriendsRequest request;

        AddFriendsCall(AddFriendsRequest request) {
            super("addFriends", (byte) 1);
            // A null request is rejected here at construction, so send never has to handle null.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader protoReader) {
            // The request goes out as argument field 1 with struct type 12, and the stop marker
            // after it closes the argument struct.
            protoReader.writeFieldBegin(1, (byte) 12);
            AddFriendsRequest.write(protoReader, this.request);
            protoReader.writeFieldStop();
        }

        @Override
        protected final Object receive(ProtoReader protoReader, ExtensionRegistry extensionRegistry) {
            try {
                AddFriendsResponse addFriendsResponse = null;
                ServerError serverError = null;
                // Field 0 carries the result, field 1 a server error; anything else is skipped.
                while (true) {
                    FieldTag field = protoReader.readFieldBegin();
                    // Type id 0 is the stop marker that ends the reply struct. No field id is read
                    // for it, so this test must come before the field id checks.
                    if (field.typeId == (short) 0) {
                        break;
                    } else if (field.fieldId != (short) 0) {
                        if (field.fieldId != (short) 1) {
                            // Unknown fields are skipped by their declared type so the reader
                            // stays aligned with the stream. Newer replies with extra fields still
                            // parse.
                            ProtocolUtils.skip(protoReader, field.typeId);
                        } else if (field.typeId == 12) {
                            // Type 12 is a struct. If several field 1 entries arrive, the last one
                            // read is kept.
                            serverError = ServerError.read(protoReader);
                        } else {
                            // Field 1 with an unexpected type is skipped rather than read as a
                            // ServerError, which would misread the stream.
                            ProtocolUtils.skip(protoReader, field.typeId);
                        }
                    } else if (field.typeId == 12) {
                        // If field 0 repeats, the later value overwrites the earlier one.
                        addFriendsResponse = AddFriendsResponse.read(protoReader);
                    } else {
                        // Field 0 of the wrong type is skipped, so a malformed result ends up as
                        // the missing-result error.
                        ProtocolUtils.skip(protoReader, field.typeId);
                    }
                }
                // The result is checked before the server error, so if a reply carries both fields
                // the result wins and the error is dropped.
                if (addFriendsResponse != null) {
                    return addFriendsResponse;
                }
                if (serverError != null) {
                    throw serverError;
                }
                // Reached when the stop marker comes before any usable field 0 or field 1,
                // including when either had the wrong type and was skipped.
                throw new ProtocolException(ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable error) {
                // Rethrows the ServerError, the ProtocolException or any reader failure as it is,
                // without wrapping, so callers can catch the concrete type.
                throw rethrow(error);
            }
        }

        // Throws the given throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Never returns normally. The unchecked cast lets any throwable, checked or not, leave
            // a method that declares none, and the RuntimeException return type lets callers write
            // "throw rethrow(e)" so the compiler sees the branch end.
            throw (T) thrown;
        }
    }

    /**
     * Call for "areFriends". It has the same wire shape as AddFriendsCall, but the reply is read
     * as an AreFriendsResponse.
     */
    private static final class AreFriendsCall extends BaseCall {
        private final AreFriendsRequest request;

        AreFriendsCall(AreFriendsRequest request) {
            super("areFriends", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader protoReader) {
            protoReader.writeFieldBegin(1, (byte) 12);
            AreFriendsRequest.write(protoReader, this.request);
            protoReader.writeFieldStop();
        }

        @Override
        protected final Object receive(ProtoReader protoReader, ExtensionRegistry extensionRegistry) {
            try {
                AreFriendsResponse areFriendsResponse = null;
                ServerError serverError = null;
                // Field 0 carries the result, field 1 a server error; anything else is skipped.
                while (true) {
                    FieldTag field = protoReader.readFieldBegin();
                    if (field.typeId == (short) 0) {
                        break;
                    } else if (field.fieldId != (short) 0) {
                        if (field.fieldId != (short) 1) {
                            ProtocolUtils.skip(protoReader, field.typeId);
                        } else if (field.typeId == 12) {
                            serverError = ServerError.read(protoReader);
                        } else {
                            ProtocolUtils.skip(protoReader, field.typeId);
                        }
                    } else if (field.typeId == 12) {
                        areFriendsResponse = AreFriendsResponse.read(protoReader);
                    } else {
                        ProtocolUtils.skip(protoReader, field.typeId);
                    }
                }
                if (areFriendsResponse != null) {
                    return areFriendsResponse;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new ProtocolException(ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable error) {
                throw rethrow(error);
            }
        }

        // Throws the given throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * The reply is a 32-bit integer in field 0, not a struct.
     */
    private static final class FriendIdCall extends BaseCall {
        private String userId;

        protected FriendIdCall() {
            super(null, (byte) 0);
        }

        @Override
        protected final void send(ProtoReader protoReader) {
            // Type 11 is a string. The user id is sent as the only argument, field 1.
            protoReader.writeFieldBegin(1, (byte) 11);
            protoReader.writeString(this.userId);
            protoReader.writeFieldStop();
        }

        @Override
        protected final Object receive(ProtoReader protoReader, ExtensionRegistry extensionRegistry) {
            try {
                Integer valueOf = null;
                ServerError serverError = null;
                // Field 0 carries the result, field 1 a server error; anything else is skipped.
                while (true) {
                    FieldTag field = protoReader.readFieldBegin();
                    if (field.typeId == (short) 0) {
                        break;
                    } else if (field.fieldId != (short) 0) {
                        if (field.fieldId != (short) 1) {
                            ProtocolUtils.skip(protoReader, field.typeId);
                        } else if (field.typeId == 12) {
                            serverError = ServerError.read(protoReader);
                        } else {
                            ProtocolUtils.skip(protoReader, field.typeId);
                        }
                    } else if (field.typeId == 8) {
                        valueOf = Integer.valueOf(protoReader.readI32());
                    } else {
                        ProtocolUtils.skip(protoReader, field.typeId);
                    }
                }
                // Checked as non-null rather than non-zero, so 0 is still returned as a valid
                // result.
                if (valueOf != null) {
                    return valueOf;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new ProtocolException(ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable error) {
                throw rethrow(error);
            }
        }

        // Throws the given throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * The reply is a 32-bit integer in field 0.
     */
    private static final class FriendIdentityCall extends BaseCall {
        private String identityType;
        private String identityValue;

        protected FriendIdentityCall() {
            super(null, (byte) 0);
        }

        @Override
        protected final void send(ProtoReader protoReader) {
            // Two string arguments follow in fixed order: the identity type as field 1, then the
            // identity value as field 2.
            protoReader.writeFieldBegin(1, (byte) 11);
            protoReader.writeString(this.identityType);
            protoReader.writeFieldBegin(2, (byte) 11);
            protoReader.writeString(this.identityValue);
            protoReader.writeFieldStop();
        }

        @Override
        protected final Object receive(ProtoReader protoReader, ExtensionRegistry extensionRegistry) {
            try {
                Integer valueOf = null;
                ServerError serverError = null;
                // Field 0 carries the result, field 1 a server error; anything else is skipped.
                while (true) {
                    FieldTag field = protoReader.readFieldBegin();
                    if (field.typeId == (short) 0) {
                        break;
                    } else if (field.fieldId != (short) 0) {
                        if (field.fieldId != (short) 1) {
                            ProtocolUtils.skip(protoReader, field.typeId);
                        } else if (field.typeId == 12) {
                            serverError = ServerError.read(protoReader);
                        } else {
                            ProtocolUtils.skip(protoReader, field.typeId);
                        }
                    } else if (field.typeId == 8) {
                        valueOf = Integer.valueOf(protoReader.readI32());
                    } else {
                        ProtocolUtils.skip(protoReader, field.typeId);
                    }
                }
                if (valueOf != null) {
                    return valueOf;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new ProtocolException(ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable error) {
                throw rethrow(error);
            }
        }

        // Throws the given throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Call for "getFriendsV2". It sends one request struct and returns a GetFriendsV2Response or
     * throws the server's error.
     */
    private static final class GetFriendsV2Call extends BaseCall {
        private final GetFriendsV2Request request;

        GetFriendsV2Call(GetFriendsV2Request request) {
            super("getFriendsV2", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader protoReader) {
            protoReader.writeFieldBegin(1, (byte) 12);
            GetFriendsV2Request.write(protoReader, this.request);
            protoReader.writeFieldStop();
        }

        @Override
        protected final Object receive(ProtoReader protoReader, ExtensionRegistry extensionRegistry) {
            try {
                GetFriendsV2Response getFriendsV2Response = null;
                ServerError serverError = null;
                // Field 0 carries the result, field 1 a server error; anything else is skipped.
                while (true) {
                    FieldTag field = protoReader.readFieldBegin();
                    if (field.typeId == (short) 0) {
                        break;
                    } else if (field.fieldId != (short) 0) {
                        if (field.fieldId != (short) 1) {
                            ProtocolUtils.skip(protoReader, field.typeId);
                        } else if (field.typeId == 12) {
                            serverError = ServerError.read(protoReader);
                        } else {
                            ProtocolUtils.skip(protoReader, field.typeId);
                        }
                    } else if (field.typeId == 12) {
                        getFriendsV2Response = GetFriendsV2Response.read(protoReader);
                    } else {
                        ProtocolUtils.skip(protoReader, field.typeId);
                    }
                }
                if (getFriendsV2Response != null) {
                    return getFriendsV2Response;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new ProtocolException(ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable error) {
                throw rethrow(error);
            }
        }

        // Throws the given throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Call for "getUsersById". It sends one request struct and returns a GetUsersByIdResponse or
     * throws the server's error.
     */
    private static final class GetUsersByIdCall extends BaseCall {
        private final GetUsersByIdRequest request;

        GetUsersByIdCall(GetUsersByIdRequest request) {
            super("getUsersById", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader protoReader) {
            protoReader.writeFieldBegin(1, (byte) 12);
            GetUsersByIdRequest.write(protoReader, this.request);
            protoReader.writeFieldStop();
        }

        @Override
        protected final Object receive(ProtoReader protoReader, ExtensionRegistry extensionRegistry) {
            try {
                GetUsersByIdResponse getUsersByIdResponse = null;
                ServerError serverError = null;
                // Field 0 carries the result, field 1 a server error; anything else is skipped.
                while (true) {
                    FieldTag field = protoReader.readFieldBegin();
                    if (field.typeId == (short) 0) {
                        break;
                    } else if (field.fieldId != (short) 0) {
                        if (field.fieldId != (short) 1) {
                            ProtocolUtils.skip(protoReader, field.typeId);
                        } else if (field.typeId == 12) {
                            serverError = ServerError.read(protoReader);
                        } else {
                            ProtocolUtils.skip(protoReader, field.typeId);
                        }
                    } else if (field.typeId == 12) {
                        getUsersByIdResponse = GetUsersByIdResponse.read(protoReader);
                    } else {
                        ProtocolUtils.skip(protoReader, field.typeId);
                    }
                }
                if (getUsersByIdResponse != null) {
                    return getUsersByIdResponse;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new ProtocolException(ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable error) {
                throw rethrow(error);
            }
        }

        // Throws the given throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Call for "removeFriends". It takes a PresenceRequest and reads the reply as a
     * PresenceResult, so its types differ from the method name pattern of the other calls.
     */
    private static final class RemoveFriendsCall extends BaseCall {
        private final PresenceRequest request;

        RemoveFriendsCall(PresenceRequest request) {
            super("removeFriends", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader protoReader) {
            protoReader.writeFieldBegin(1, (byte) 12);
            PresenceRequest.write(protoReader, this.request);
            protoReader.writeFieldStop();
        }

        @Override
        protected final Object receive(ProtoReader protoReader, ExtensionRegistry extensionRegistry) {
            try {
                PresenceResult presenceResult = null;
                ServerError serverError = null;
                // Field 0 carries the result, field 1 a server error; anything else is skipped.
                while (true) {
                    FieldTag field = protoReader.readFieldBegin();
                    if (field.typeId == (short) 0) {
                        break;
                    } else if (field.fieldId != (short) 0) {
                        if (field.fieldId != (short) 1) {
                            ProtocolUtils.skip(protoReader, field.typeId);
                        } else if (field.typeId == 12) {
                            serverError = ServerError.read(protoReader);
                        } else {
                            ProtocolUtils.skip(protoReader, field.typeId);
                        }
                    } else if (field.typeId == 12) {
                        presenceResult = PresenceResult.read(protoReader);
                    } else {
                        ProtocolUtils.skip(protoReader, field.typeId);
                    }
                }
                if (presenceResult != null) {
                    return presenceResult;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new ProtocolException(ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable error) {
                throw rethrow(error);
            }
        }

        // Throws the given throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Call for "setFriendsByIdentity". It sends three arguments and reads an i32 result.
     */
    private static final class SetFriendsByIdentityCall extends BaseCall {
        private final String provider;
        private final List<String> providerIds;
        private final String sessionId;

        SetFriendsByIdentityCall(String sessionId, String provider, List<String> providerIds) {
            super("setFriendsByIdentity", (byte) 1);
            // Each argument is null-checked before it is stored. A failure names the offending
            // argument, and no partly built call can escape.
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            if (provider == null) {
                throw new NullPointerException("provider");
            }
            this.provider = provider;
            if (providerIds == null) {
                throw new NullPointerException("providerIds");
            }
            this.providerIds = providerIds;
        }

        @Override
        protected final void send(ProtoReader protoReader) {
            // Argument order on the wire is session id (field 1), provider (field 2), then the id
            // list (field 3, type 15 list). The field ids must match the server's argument
            // numbering, not the constructor's parameter order.
            protoReader.writeFieldBegin(1, (byte) 11);
            protoReader.writeString(this.sessionId);
            protoReader.writeFieldBegin(2, (byte) 11);
            protoReader.writeString(this.provider);
            protoReader.writeFieldBegin(3, (byte) 15);
            // The list header declares the element type (11, string) and the count before the
            // elements. The count comes from size() and must equal the number of strings the loop
            // writes. For example, three ids give a header count of 3 followed by 3 strings, and
            // an empty list writes a header with count 0 and no elements.
            protoReader.writeListBegin((byte) 11, this.providerIds.size());
            // Elements are written in the list's iteration order. If the list is changed between
            // the size() call and this loop, the header no longer matches the elements.
            for (String providerId : this.providerIds) {
                protoReader.writeString(providerId);
            }
            protoReader.writeFieldStop();
        }

        @Override
        protected final Object receive(ProtoReader protoReader, ExtensionRegistry extensionRegistry) {
            try {
                Integer valueOf = null;
                ServerError serverError = null;
                // Field 0 carries the result, field 1 a server error; anything else is skipped.
                while (true) {
                    FieldTag field = protoReader.readFieldBegin();
                    if (field.typeId == (short) 0) {
                        break;
                    } else if (field.fieldId != (short) 0) {
                        if (field.fieldId != (short) 1) {
                            ProtocolUtils.skip(protoReader, field.typeId);
                        } else if (field.typeId == 12) {
                            serverError = ServerError.read(protoReader);
                        } else {
                            ProtocolUtils.skip(protoReader, field.typeId);
                        }
                    } else if (field.typeId == 8) {
                        valueOf = Integer.valueOf(protoReader.readI32());
                    } else {
                        ProtocolUtils.skip(protoReader, field.typeId);
                    }
                }
                if (valueOf != null) {
                    return valueOf;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new ProtocolException(ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable error) {
                throw rethrow(error);
            }
        }

        // Throws the given throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Call for "setFriends". It sends a session id and a list of user ids and reads an i32 result.
     */
    private static final class SetFriendsCall extends BaseCall {
        private final String sessionId;
        private final List<String> userIds;

        SetFriendsCall(String sessionId, List<String> userIds) {
            super("setFriends", (byte) 1);
            // The session id and the list are checked separately, so the NullPointerException
            // message names whichever one is missing.
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            if (userIds == null) {
                throw new NullPointerException("userIds");
            }
            this.userIds = userIds;
        }

        @Override
        protected final void send(ProtoReader protoReader) {
            // The session id is field 1 as a string, and the user id list is field 2 as a list of
            // strings.
            protoReader.writeFieldBegin(1, (byte) 11);
            protoReader.writeString(this.sessionId);
            protoReader.writeFieldBegin(2, (byte) 15);
            // The header count comes from size() and must match the strings the loop writes. Two
            // ids give count 2 followed by two strings, and an empty list sends count 0 with no
            // elements.
            protoReader.writeListBegin((byte) 11, this.userIds.size());
            for (String userId : this.userIds) {
                protoReader.writeString(userId);
            }
            protoReader.writeFieldStop();
        }

        @Override
        protected final Object receive(ProtoReader protoReader, ExtensionRegistry extensionRegistry) {
            try {
                Integer valueOf = null;
                ServerError serverError = null;
                // Field 0 carries the result, field 1 a server error; anything else is skipped.
                while (true) {
                    FieldTag field = protoReader.readFieldBegin();
                    if (field.typeId == (short) 0) {
                        break;
                    } else if (field.fieldId != (short) 0) {
                        if (field.fieldId != (short) 1) {
                            ProtocolUtils.skip(protoReader, field.typeId);
                        } else if (field.typeId == 12) {
                            serverError = ServerError.read(protoReader);
                        } else {
                            ProtocolUtils.skip(protoReader, field.typeId);
                        }
                    } else if (field.typeId == 8) {
                        valueOf = Integer.valueOf(protoReader.readI32());
                    } else {
                        ProtocolUtils.skip(protoReader, field.typeId);
                    }
                }
                // Checked as non-null rather than non-zero, so a returned 0 is still a valid
                // result.
                if (valueOf != null) {
                    return valueOf;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new ProtocolException(ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable error) {
                throw rethrow(error);
            }
        }

        // Throws the given throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}

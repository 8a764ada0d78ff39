package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.ProtocolException;
import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.MessageHeader;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;

// Nested call wrappers that write the arguments and read the results of the remote service calls.
public class ApiClient extends im.getsocial.sdk.internal.core.rpc.service.BaseApiClient implements ApiService {

    /**
     * Call for "getUsers". The request is sent as argument field 1. The reply is either an
     * ItemResult in field 0 or a ServerError in field 1.
     */
    private static final class GetUsersCall extends im.getsocial.sdk.internal.core.rpc.service.ServiceCall {

        private final ItemQuery request;

        GetUsersCall(ItemQuery request) {
            // The name passed here identifies the remote method, so it must match the server side
            // exactly.
            super("getUsers", (byte) 1);
            // Null is rejected at construction so that writeArgs never has to serialize a missing
            // struct.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void writeArgs(ProtoReader protoReader) {
            // Argument ids start at 1 and must match the ids the server expects. writeFieldStop
            // closes the argument list.
            protoReader.writeFieldBegin(1, (byte) 12);
            ItemQuery.write(protoReader, request);
            protoReader.writeFieldStop();
        }

        @Override
        protected final Object readResult(ProtoReader protoReader, MessageHeader fieldTag) {
            try {
                ItemResult apiItemResult = null;
                ServerError serverError = null;
                while (true) {
                    FieldTag fieldTag2 = protoReader.readFieldBegin();
                    // Type 0 ends the field list. Each reply is read until this marker, so every
                    // field before it must be consumed, or skipped, to keep the reader aligned.
                    if (fieldTag2.type == 0) {
                        break;
                    }
                    // Field 0 carries the normal result and field 1 carries a ServerError. Any
                    // other id is skipped, so fields the server adds later do not break this
                    // client.
                    switch (fieldTag2.id) {
                        case (short) 0:
                            switch (fieldTag2.type) {
                                case (short) 12:
                                    // If field 0 appears more than once, the last copy read is the
                                    // one returned.
                                    apiItemResult = ItemResult.read(protoReader);
                                    break;
                                // The id is expected but the type is not, so the value is skipped
                                // rather than misread. The variable stays null, and the checks
                                // after the loop then treat it as absent.
                                default:
                                    ProtocolUtils.skip(protoReader, fieldTag2.type);
                                    break;
                            }
                            break;
                        case (short) 1:
                            switch (fieldTag2.type) {
                                case (short) 12:
                                    serverError = ServerError.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, fieldTag2.type);
                                    break;
                            }
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, fieldTag2.type);
                            break;
                    }
                }
                // The result is checked before the error. If a reply carries both field 0 and
                // field 1, the result wins and the error is dropped. Swapping these checks would
                // turn such replies into failures.
                if (apiItemResult != null) {
                    return apiItemResult;
                }
                if (serverError != null) {
                    // Only reached when field 0 was absent or had the wrong type. The server error
                    // is then raised to the caller.
                    throw serverError;
                }
                // Reached only when the stop marker came first, or when every field was skipped
                // for an unexpected id or type. An empty reply is reported as a missing result,
                // never as null.
                throw new ProtocolException(
                        ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable e) {
                // Rethrows the original exception, including the ProtocolException and ServerError
                // thrown just above, without wrapping it. Callers can therefore catch the exact
                // type they expect.
                throw rethrow(e);
            }
        }

        /**
         * Sneaky rethrow. The cast to T is unchecked and erased at runtime, so any Throwable,
         * checked or not, leaves readResult unchanged even though readResult declares no checked
         * exceptions. The RuntimeException return type exists only so callers can write "throw
         * rethrow(e)", which tells the compiler the branch ends. The method itself always throws
         * and never returns.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Call for "getPrivateUserByIdentity". It sends the session id as field 1 and the identity as
     * field 2, and returns an ActionResponse.
     */
    private static final class GetPrivateUserByIdentityCall extends im.getsocial.sdk.internal.core.rpc.service.ServiceCall {

        private final String sessionId;
        private final ActionParams identity;

        GetPrivateUserByIdentityCall(String sessionId, ActionParams identity) {
            super("getPrivateUserByIdentity", (byte) 1);
            // Both arguments are required. The checks run in declaration order, so a null
            // sessionId is reported even when identity is also null.
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            if (identity == null) {
                throw new NullPointerException("identity");
            }
            this.identity = identity;
        }

        @Override
        protected final void writeArgs(ProtoReader protoReader) {
            // The session id comes first as field 1, a string, and then the identity struct as
            // field 2. Changing these ids or their types breaks the match with the server's
            // argument list.
            protoReader.writeFieldBegin(1, (byte) 11);
            protoReader.writeString(sessionId);
            protoReader.writeFieldBegin(2, (byte) 12);
            ActionParams.write(protoReader, identity);
            protoReader.writeFieldStop();
        }

        @Override
        protected final Object readResult(ProtoReader protoReader, MessageHeader fieldTag) {
            try {
                ActionResponse privateIdentityUser = null;
                ServerError serverError = null;
                while (true) {
                    FieldTag fieldTag2 = protoReader.readFieldBegin();
                    if (fieldTag2.type == 0) {
                        break;
                    }
                    switch (fieldTag2.id) {
                        case (short) 0:
                            switch (fieldTag2.type) {
                                case (short) 12:
                                    privateIdentityUser = ActionResponse.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, fieldTag2.type);
                                    break;
                            }
                            break;
                        case (short) 1:
                            switch (fieldTag2.type) {
                                case (short) 12:
                                    serverError = ServerError.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, fieldTag2.type);
                                    break;
                            }
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, fieldTag2.type);
                            break;
                    }
                }
                if (privateIdentityUser != null) {
                    return privateIdentityUser;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new ProtocolException(
                        ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Call for "removeIdentity". Its arguments match those of addIdentity. The reply's field 0 is
     * read as the updated ActionResponse.
     */
    private static final class RemoveIdentityCall extends im.getsocial.sdk.internal.core.rpc.service.ServiceCall {

        private final String sessionId;
        private final ActionParams identity;

        RemoveIdentityCall(String sessionId, ActionParams identity) {
            super("removeIdentity", (byte) 1);
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            if (identity == null) {
                throw new NullPointerException("identity");
            }
            this.identity = identity;
        }

        @Override
        protected final void writeArgs(ProtoReader protoReader) {
            protoReader.writeFieldBegin(1, (byte) 11);
            protoReader.writeString(sessionId);
            protoReader.writeFieldBegin(2, (byte) 12);
            ActionParams.write(protoReader, identity);
            protoReader.writeFieldStop();
        }

        @Override
        protected final Object readResult(ProtoReader protoReader, MessageHeader fieldTag) {
            try {
                ActionResponse user = null;
                ServerError serverError = null;
                while (true) {
                    FieldTag fieldTag2 = protoReader.readFieldBegin();
                    if (fieldTag2.type == 0) {
                        break;
                    }
                    switch (fieldTag2.id) {
                        case (short) 0:
                            switch (fieldTag2.type) {
                                case (short) 12:
                                    user = ActionResponse.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, fieldTag2.type);
                                    break;
                            }
                            break;
                        case (short) 1:
                            switch (fieldTag2.type) {
                                case (short) 12:
                                    serverError = ServerError.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, fieldTag2.type);
                                    break;
                            }
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, fieldTag2.type);
                            break;
                    }
                }
                if (user != null) {
                    return user;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new ProtocolException(
                        ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Call for "addIdentity". It is laid out the same way as removeIdentity and differs only in
     * the remote method name.
     */
    private static final class AddIdentityCall extends im.getsocial.sdk.internal.core.rpc.service.ServiceCall {

        private final String sessionId;
        private final ActionParams identity;

        AddIdentityCall(String sessionId, ActionParams identity) {
            super("addIdentity", (byte) 1);
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            if (identity == null) {
                throw new NullPointerException("identity");
            }
            this.identity = identity;
        }

        @Override
        protected final void writeArgs(ProtoReader protoReader) {
            protoReader.writeFieldBegin(1, (byte) 11);
            protoReader.writeString(sessionId);
            protoReader.writeFieldBegin(2, (byte) 12);
            ActionParams.write(protoReader, identity);
            protoReader.writeFieldStop();
        }

        @Override
        protected final Object readResult(ProtoReader protoReader, MessageHeader fieldTag) {
            try {
                ActionResponse user = null;
                ServerError serverError = null;
                while (true) {
                    FieldTag fieldTag2 = protoReader.readFieldBegin();
                    if (fieldTag2.type == 0) {
                        break;
                    }
                    switch (fieldTag2.id) {
                        case (short) 0:
                            switch (fieldTag2.type) {
                                case (short) 12:
                                    user = ActionResponse.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, fieldTag2.type);
                                    break;
                            }
                            break;
                        case (short) 1:
                            switch (fieldTag2.type) {
                                case (short) 12:
                                    serverError = ServerError.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, fieldTag2.type);
                                    break;
                            }
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, fieldTag2.type);
                            break;
                    }
                }
                if (user != null) {
                    return user;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new ProtocolException(
                        ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Call for "updateUser". The same ActionResponse type serves as the request that is sent and
     * as the result that is read back.
     */
    private static final class UpdateUserCall extends im.getsocial.sdk.internal.core.rpc.service.ServiceCall {

        private final String sessionId;
        private final ActionResponse request;

        UpdateUserCall(String sessionId, ActionResponse request) {
            super("updateUser", (byte) 1);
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
        protected final void writeArgs(ProtoReader protoReader) {
            protoReader.writeFieldBegin(1, (byte) 11);
            protoReader.writeString(sessionId);
            protoReader.writeFieldBegin(2, (byte) 12);
            // Serialized with the same writer that the read path below pairs with
            // ActionResponse.read.
            ActionResponse.write(protoReader, request);
            protoReader.writeFieldStop();
        }

        @Override
        protected final Object readResult(ProtoReader protoReader, MessageHeader fieldTag) {
            try {
                ActionResponse user = null;
                ServerError serverError = null;
                while (true) {
                    FieldTag fieldTag2 = protoReader.readFieldBegin();
                    if (fieldTag2.type == 0) {
                        break;
                    }
                    switch (fieldTag2.id) {
                        case (short) 0:
                            switch (fieldTag2.type) {
                                case (short) 12:
                                    user = ActionResponse.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, fieldTag2.type);
                                    break;
                            }
                            break;
                        case (short) 1:
                            switch (fieldTag2.type) {
                                case (short) 12:
                                    serverError = ServerError.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, fieldTag2.type);
                                    break;
                            }
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, fieldTag2.type);
                            break;
                    }
                }
                if (user != null) {
                    return user;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new ProtocolException(
                        ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Call for "updateSession". Unlike the other calls its result is a boolean, read from field 0
     * with type 2.
     */
    private static final class UpdateSessionCall extends im.getsocial.sdk.internal.core.rpc.service.ServiceCall {

        private final String sessionId;
        private final CommonProperties superProperties;

        UpdateSessionCall(String sessionId, CommonProperties superProperties) {
            super("updateSession", (byte) 1);
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            if (superProperties == null) {
                throw new NullPointerException("superProperties");
            }
            this.superProperties = superProperties;
        }

        @Override
        protected final void writeArgs(ProtoReader protoReader) {
            protoReader.writeFieldBegin(1, (byte) 11);
            protoReader.writeString(sessionId);
            protoReader.writeFieldBegin(2, (byte) 12);
            CommonProperties.write(protoReader, superProperties);
            protoReader.writeFieldStop();
        }

        @Override
        protected final Object readResult(ProtoReader protoReader, MessageHeader fieldTag) {
            try {
                Boolean bool = null;
                ServerError serverError = null;
                while (true) {
                    FieldTag fieldTag2 = protoReader.readFieldBegin();
                    if (fieldTag2.type == 0) {
                        break;
                    }
                    switch (fieldTag2.id) {
                        case (short) 0:
                            switch (fieldTag2.type) {
                                // Only type 2 is read as a boolean, and any other type for field 0
                                // is skipped. The Boolean is boxed so that null can mean absent,
                                // which is distinct from false.
                                case (short) 2:
                                    bool = protoReader.readBool();
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, fieldTag2.type);
                                    break;
                            }
                            break;
                        case (short) 1:
                            switch (fieldTag2.type) {
                                case (short) 12:
                                    serverError = ServerError.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, fieldTag2.type);
                                    break;
                            }
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, fieldTag2.type);
                            break;
                    }
                }
                // A false reply is still a result and is returned. Only a missing field counts as
                // absent.
                if (bool != null) {
                    return bool;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new ProtocolException(
                        ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Call for "authenticateSdkAllInOne". It takes a single ListRequest with no session id, which
     * makes it usable before a session exists, and returns a ListResponse.
     */
    private static final class AuthenticateSdkAllInOneCall extends im.getsocial.sdk.internal.core.rpc.service.ServiceCall {

        private final ListRequest request;

        AuthenticateSdkAllInOneCall(ListRequest request) {
            super("authenticateSdkAllInOne", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void writeArgs(ProtoReader protoReader) {
            protoReader.writeFieldBegin(1, (byte) 12);
            ListRequest.write(protoReader, request);
            protoReader.writeFieldStop();
        }

        @Override
        protected final Object readResult(ProtoReader protoReader, MessageHeader fieldTag) {
            try {
                ListResponse initializeRequest = null;
                ServerError serverError = null;
                while (true) {
                    FieldTag fieldTag2 = protoReader.readFieldBegin();
                    if (fieldTag2.type == 0) {
                        break;
                    }
                    switch (fieldTag2.id) {
                        case (short) 0:
                            switch (fieldTag2.type) {
                                case (short) 12:
                                    initializeRequest = ListResponse.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, fieldTag2.type);
                                    break;
                            }
                            break;
                        case (short) 1:
                            switch (fieldTag2.type) {
                                case (short) 12:
                                    serverError = ServerError.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, fieldTag2.type);
                                    break;
                            }
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, fieldTag2.type);
                            break;
                    }
                }
                if (initializeRequest != null) {
                    return initializeRequest;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new ProtocolException(
                        ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Call for "authenticateSdk". It takes a single FetchRequest with no session id and returns a
     * FetchResponse.
     */
    private static final class AuthenticateSdkCall extends im.getsocial.sdk.internal.core.rpc.service.ServiceCall {

        private final FetchRequest request;

        AuthenticateSdkCall(FetchRequest request) {
            super("authenticateSdk", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void writeArgs(ProtoReader protoReader) {
            protoReader.writeFieldBegin(1, (byte) 12);
            FetchRequest.write(protoReader, request);
            protoReader.writeFieldStop();
        }

        @Override
        protected final Object readResult(ProtoReader protoReader, MessageHeader fieldTag) {
            try {
                FetchResponse fetchResponse = null;
                ServerError serverError = null;
                while (true) {
                    FieldTag fieldTag2 = protoReader.readFieldBegin();
                    if (fieldTag2.type == 0) {
                        break;
                    }
                    switch (fieldTag2.id) {
                        case (short) 0:
                            switch (fieldTag2.type) {
                                case (short) 12:
                                    fetchResponse = FetchResponse.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, fieldTag2.type);
                                    break;
                            }
                            break;
                        case (short) 1:
                            switch (fieldTag2.type) {
                                case (short) 12:
                                    serverError = ServerError.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, fieldTag2.type);
                                    break;
                            }
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, fieldTag2.type);
                            break;
                    }
                }
                if (fetchResponse != null) {
                    return fetchResponse;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new ProtocolException(
                        ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Call with a single string argument and a string result. It is built with a null name and a
     * zero byte, unlike the named calls above.
     */
    private static final class StringCall extends im.getsocial.sdk.internal.core.rpc.service.ServiceCall {
        private String sessionId;

        protected StringCall() {
            super(null, (byte) 0);
        }

        @Override
        protected final void writeArgs(ProtoReader protoReader) {
            // Writes sessionId as field 1. The field is not set anywhere in this class.
            protoReader.writeFieldBegin(1, (byte) 11);
            protoReader.writeString(sessionId);
            protoReader.writeFieldStop();
        }

        /**
         * This reader has no branch for a ServerError field. Any field other than 0 is skipped,
         * and no try/rethrow wrapper is needed because nothing checked is thrown here.
         */
        @Override
        protected final Object readResult(ProtoReader protoReader, MessageHeader fieldTag) {
            String str = null;
            while (true) {
                FieldTag fieldTag2 = protoReader.readFieldBegin();
                if (fieldTag2.type == 0) {
                    break;
                }
                switch (fieldTag2.id) {
                    case (short) 0:
                        switch (fieldTag2.type) {
                            // Only type 11, a string, is accepted for field 0. Any other type is
                            // skipped and leads to the missing-result exception below.
                            case (short) 11:
                                str = protoReader.readString();
                                break;
                            default:
                                ProtocolUtils.skip(protoReader, fieldTag2.type);
                                break;
                        }
                        break;
                    default:
                        ProtocolUtils.skip(protoReader, fieldTag2.type);
                        break;
                }
            }
            // An empty string still counts as a result. Only an absent field 0 fails.
            if (str != null) {
                return str;
            }
            throw new ProtocolException(
                    ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
        }
    }
}

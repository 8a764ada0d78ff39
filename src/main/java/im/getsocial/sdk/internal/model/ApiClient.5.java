package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.RpcException;
import im.getsocial.sdk.internal.core.rpc.protocol.FieldMetadata;
import im.getsocial.sdk.internal.core.rpc.protocol.MessageMetadata;
import im.getsocial.sdk.internal.core.rpc.protocol.Protocol;
import im.getsocial.sdk.internal.core.rpc.service.MethodCall;
import im.getsocial.sdk.internal.core.rpc.service.ServiceClient;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtil;

public class ApiClient extends ServiceClient implements ApiService {

    /**
     * Call object for "getNotifications". Its argument goes out as a single struct in field 1, and
     * the reply is a NotificationsResponse in field 0 or a ServerError in field 1.
     */
    private static final class GetNotificationsRequest extends MethodCall {
        private final GetNotificationsParams request;

        /**
         * A null argument is rejected here, so write never meets a missing parameter.
         */
        GetNotificationsRequest(GetNotificationsParams request) {
            super("getNotifications", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void write(Protocol protocol) {
            // The argument struct is sent as field 1 with type 12 (struct). The id and type have
            // to match what the server reads for this method.
            protocol.writeFieldBegin(1, (byte) 12);
            GetNotificationsParams.write(protocol, this.request);
            // The stop marker closes the argument struct. Without it the reader on the other side
            // would keep looking for more fields.
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(Protocol protocol, MessageMetadata metadata) {
            try {
                NotificationsResponse notificationsResponse = null;
                ServerError serverError = null;
                // Fields can come in any order. A repeated id overwrites the value read earlier
                // for that id.
                while (true) {
                    FieldMetadata readFieldBegin = protocol.readFieldBegin();
                    // Type 0 is the stop marker that ends the reply struct; any other type means
                    // another field header follows.
                    if (readFieldBegin.type == (byte) 0) {
                        break;
                    }
                    switch (readFieldBegin.id) {
                        case 0:
                            // Field 0 holds the successful result and is decoded only when it
                            // arrives as a struct (type 12). Under any other type it is skipped,
                            // so a mismatched result counts as absent rather than failing the
                            // decode.
                            if (readFieldBegin.type == (byte) 12) {
                                notificationsResponse = NotificationsResponse.read(protocol);
                                break;
                            }
                            // Skipping consumes the value's bytes so the next readFieldBegin
                            // starts at a field header.
                            ProtocolUtil.skip(protocol, readFieldBegin.type);
                            break;
                        case 1:
                            // Field 1 holds the server-side error struct. A wrong type is skipped
                            // here, just as for field 0.
                            if (readFieldBegin.type == (byte) 12) {
                                serverError = ServerError.read(protocol);
                                break;
                            }
                            ProtocolUtil.skip(protocol, readFieldBegin.type);
                            break;
                        // Unknown field ids are skipped, not rejected, so a reply with extra
                        // fields still decodes.
                        default:
                            ProtocolUtil.skip(protocol, readFieldBegin.type);
                            break;
                    }
                }
                // The result field wins over the error field: if a reply carries both field 0 and
                // field 1, the result is returned and the error is dropped.
                if (notificationsResponse != null) {
                    return notificationsResponse;
                }
                if (serverError != null) {
                    throw serverError;
                }
                // Reached when the reply ends without a usable field 0 or field 1, for example an
                // empty struct or fields that had the wrong type and were skipped.
                throw new RpcException(RpcException.Kind.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                // Any Throwable, including a checked ServerError or RpcException, leaves through
                // sneakyThrow unchanged and unwrapped, so callers see the original type even
                // though read declares no checked exceptions.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Call object for "setNotificationsStatus". It sends a session string and a params struct, and
     * the reply is a boolean result or a ServerError.
     */
    private static final class SetNotificationsStatusRequest extends MethodCall {
        private final String sessionId;
        private final SetNotificationsStatusParams query;

        /**
         * Both arguments are required. The null check for the second argument reports the name
         * "query", which is the field name, not the parameter name.
         */
        SetNotificationsStatusRequest(String sessionId, SetNotificationsStatusParams setNotificationsStatusParams) {
            super("setNotificationsStatus", (byte) 1);
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            if (setNotificationsStatusParams == null) {
                throw new NullPointerException("query");
            }
            this.query = setNotificationsStatusParams;
        }

        @Override
        protected final void write(Protocol protocol) {
            // The session id is written first as field 1 with type 11 (string), and then the
            // params struct as field 2.
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(this.sessionId);
            protocol.writeFieldBegin(2, (byte) 12);
            SetNotificationsStatusParams.write(protocol, this.query);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(Protocol protocol, MessageMetadata metadata) {
            try {
                Boolean bool = null;
                ServerError serverError = null;
                while (true) {
                    FieldMetadata readFieldBegin = protocol.readFieldBegin();
                    if (readFieldBegin.type == (byte) 0) {
                        break;
                    }
                    switch (readFieldBegin.id) {
                        case 0:
                            // The result here is a boolean (type 2), not a struct, so it goes
                            // straight to protocol.readBool.
                            if (readFieldBegin.type == (byte) 2) {
                                bool = protocol.readBool();
                                break;
                            }
                            ProtocolUtil.skip(protocol, readFieldBegin.type);
                            break;
                        case 1:
                            if (readFieldBegin.type == (byte) 12) {
                                serverError = ServerError.read(protocol);
                                break;
                            }
                            ProtocolUtil.skip(protocol, readFieldBegin.type);
                            break;
                        default:
                            ProtocolUtil.skip(protocol, readFieldBegin.type);
                            break;
                    }
                }
                // A false result still returns: the check is for a missing Boolean, not a false
                // value.
                if (bool != null) {
                    return bool;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new RpcException(RpcException.Kind.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Call object for "sendNotification". It has one struct argument in field 1, and the reply is
     * a SendNotificationResponse or a ServerError.
     */
    private static final class SendNotificationRequest extends MethodCall {
        private final SendNotificationParams request;

        SendNotificationRequest(SendNotificationParams sendNotificationParams) {
            super("sendNotification", (byte) 1);
            if (sendNotificationParams == null) {
                throw new NullPointerException("request");
            }
            this.request = sendNotificationParams;
        }

        @Override
        protected final void write(Protocol protocol) {
            protocol.writeFieldBegin(1, (byte) 12);
            SendNotificationParams.write(protocol, this.request);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(Protocol protocol, MessageMetadata metadata) {
            try {
                SendNotificationResponse sendNotificationResponse = null;
                ServerError serverError = null;
                while (true) {
                    FieldMetadata readFieldBegin = protocol.readFieldBegin();
                    if (readFieldBegin.type == (byte) 0) {
                        break;
                    }
                    switch (readFieldBegin.id) {
                        case 0:
                            if (readFieldBegin.type == (byte) 12) {
                                sendNotificationResponse = SendNotificationResponse.read(protocol);
                                break;
                            }
                            ProtocolUtil.skip(protocol, readFieldBegin.type);
                            break;
                        case 1:
                            if (readFieldBegin.type == (byte) 12) {
                                serverError = ServerError.read(protocol);
                                break;
                            }
                            ProtocolUtil.skip(protocol, readFieldBegin.type);
                            break;
                        default:
                            ProtocolUtil.skip(protocol, readFieldBegin.type);
                            break;
                    }
                }
                if (sendNotificationResponse != null) {
                    return sendNotificationResponse;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new RpcException(RpcException.Kind.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Call object for "getPromoCodeV2". It has one struct argument in field 1, and the reply is a
     * PromoCodeV2Response or a ServerError.
     */
    private static final class GetPromoCodeV2Request extends MethodCall {
        private final PromoCodeV2Params request;

        GetPromoCodeV2Request(PromoCodeV2Params promoCodeV2Params) {
            super("getPromoCodeV2", (byte) 1);
            if (promoCodeV2Params == null) {
                throw new NullPointerException("request");
            }
            this.request = promoCodeV2Params;
        }

        @Override
        protected final void write(Protocol protocol) {
            protocol.writeFieldBegin(1, (byte) 12);
            PromoCodeV2Params.write(protocol, this.request);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(Protocol protocol, MessageMetadata metadata) {
            try {
                PromoCodeV2Response promoCodeV2Response = null;
                ServerError serverError = null;
                while (true) {
                    FieldMetadata readFieldBegin = protocol.readFieldBegin();
                    if (readFieldBegin.type == (byte) 0) {
                        break;
                    }
                    switch (readFieldBegin.id) {
                        case 0:
                            if (readFieldBegin.type == (byte) 12) {
                                promoCodeV2Response = PromoCodeV2Response.read(protocol);
                                break;
                            }
                            ProtocolUtil.skip(protocol, readFieldBegin.type);
                            break;
                        case 1:
                            if (readFieldBegin.type == (byte) 12) {
                                serverError = ServerError.read(protocol);
                                break;
                            }
                            ProtocolUtil.skip(protocol, readFieldBegin.type);
                            break;
                        default:
                            ProtocolUtil.skip(protocol, readFieldBegin.type);
                            break;
                    }
                }
                if (promoCodeV2Response != null) {
                    return promoCodeV2Response;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new RpcException(RpcException.Kind.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Call object for "claimPromoCodeV2". It has one struct argument in field 1, and the reply is
     * a ClaimPromoCodeV2Response or a ServerError.
     */
    private static final class ClaimPromoCodeV2Request extends MethodCall {
        private final ClaimPromoCodeV2Params request;

        ClaimPromoCodeV2Request(ClaimPromoCodeV2Params claimPromoCodeV2Params) {
            super("claimPromoCodeV2", (byte) 1);
            if (claimPromoCodeV2Params == null) {
                throw new NullPointerException("request");
            }
            this.request = claimPromoCodeV2Params;
        }

        @Override
        protected final void write(Protocol protocol) {
            protocol.writeFieldBegin(1, (byte) 12);
            ClaimPromoCodeV2Params.write(protocol, this.request);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(Protocol protocol, MessageMetadata metadata) {
            try {
                ClaimPromoCodeV2Response claimPromoCodeV2Response = null;
                ServerError serverError = null;
                while (true) {
                    FieldMetadata readFieldBegin = protocol.readFieldBegin();
                    if (readFieldBegin.type == (byte) 0) {
                        break;
                    }
                    switch (readFieldBegin.id) {
                        case 0:
                            if (readFieldBegin.type == (byte) 12) {
                                claimPromoCodeV2Response = ClaimPromoCodeV2Response.read(protocol);
                                break;
                            }
                            ProtocolUtil.skip(protocol, readFieldBegin.type);
                            break;
                        case 1:
                            if (readFieldBegin.type == (byte) 12) {
                                serverError = ServerError.read(protocol);
                                break;
                            }
                            ProtocolUtil.skip(protocol, readFieldBegin.type);
                            break;
                        default:
                            ProtocolUtil.skip(protocol, readFieldBegin.type);
                            break;
                    }
                }
                if (claimPromoCodeV2Response != null) {
                    return claimPromoCodeV2Response;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new RpcException(RpcException.Kind.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Call object for "createPromoCode". It has one struct argument in field 1, and the reply is a
     * CreatePromoCodeResponse or a ServerError.
     */
    private static final class CreatePromoCodeRequest extends MethodCall {
        private final CreatePromoCodeParams request;

        CreatePromoCodeRequest(CreatePromoCodeParams createPromoCodeParams) {
            super("createPromoCode", (byte) 1);
            if (createPromoCodeParams == null) {
                throw new NullPointerException("request");
            }
            this.request = createPromoCodeParams;
        }

        @Override
        protected final void write(Protocol protocol) {
            protocol.writeFieldBegin(1, (byte) 12);
            CreatePromoCodeParams.write(protocol, this.request);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(Protocol protocol, MessageMetadata metadata) {
            try {
                CreatePromoCodeResponse createPromoCodeResponse = null;
                ServerError serverError = null;
                while (true) {
                    FieldMetadata readFieldBegin = protocol.readFieldBegin();
                    if (readFieldBegin.type == (byte) 0) {
                        break;
                    }
                    switch (readFieldBegin.id) {
                        case 0:
                            if (readFieldBegin.type == (byte) 12) {
                                createPromoCodeResponse = CreatePromoCodeResponse.read(protocol);
                                break;
                            }
                            ProtocolUtil.skip(protocol, readFieldBegin.type);
                            break;
                        case 1:
                            if (readFieldBegin.type == (byte) 12) {
                                serverError = ServerError.read(protocol);
                                break;
                            }
                            ProtocolUtil.skip(protocol, readFieldBegin.type);
                            break;
                        default:
                            ProtocolUtil.skip(protocol, readFieldBegin.type);
                            break;
                    }
                }
                if (createPromoCodeResponse != null) {
                    return createPromoCodeResponse;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new RpcException(RpcException.Kind.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Call object for "getActivitiesV2". It has one struct argument in field 1, and the reply is
     * an ActivitiesV2Response or a ServerError.
     */
    private static final class GetActivitiesV2Request extends MethodCall {
        private final ActivitiesV2Params request;

        GetActivitiesV2Request(ActivitiesV2Params activitiesV2Params) {
            super("getActivitiesV2", (byte) 1);
            if (activitiesV2Params == null) {
                throw new NullPointerException("request");
            }
            this.request = activitiesV2Params;
        }

        @Override
        protected final void write(Protocol protocol) {
            protocol.writeFieldBegin(1, (byte) 12);
            ActivitiesV2Params.write(protocol, this.request);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(Protocol protocol, MessageMetadata metadata) {
            try {
                ActivitiesV2Response activitiesV2Response = null;
                ServerError serverError = null;
                while (true) {
                    FieldMetadata readFieldBegin = protocol.readFieldBegin();
                    if (readFieldBegin.type == (byte) 0) {
                        break;
                    }
                    switch (readFieldBegin.id) {
                        case 0:
                            if (readFieldBegin.type == (byte) 12) {
                                activitiesV2Response = ActivitiesV2Response.read(protocol);
                                break;
                            }
                            ProtocolUtil.skip(protocol, readFieldBegin.type);
                            break;
                        case 1:
                            if (readFieldBegin.type == (byte) 12) {
                                serverError = ServerError.read(protocol);
                                break;
                            }
                            ProtocolUtil.skip(protocol, readFieldBegin.type);
                            break;
                        default:
                            ProtocolUtil.skip(protocol, readFieldBegin.type);
                            break;
                    }
                }
                if (activitiesV2Response != null) {
                    return activitiesV2Response;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new RpcException(RpcException.Kind.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Call object for "getActivityByID". The wire method name keeps the upper-case "ID" even
     * though the class name does not, and it must match the server exactly.
     */
    private static final class GetActivityByIdRequest extends MethodCall {
        private final ActivityByIdParams request;

        GetActivityByIdRequest(ActivityByIdParams activityByIdParams) {
            super("getActivityByID", (byte) 1);
            if (activityByIdParams == null) {
                throw new NullPointerException("request");
            }
            this.request = activityByIdParams;
        }

        @Override
        protected final void write(Protocol protocol) {
            protocol.writeFieldBegin(1, (byte) 12);
            ActivityByIdParams.write(protocol, this.request);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(Protocol protocol, MessageMetadata metadata) {
            try {
                ActivityByIdResponse activityByIdResponse = null;
                ServerError serverError = null;
                while (true) {
                    FieldMetadata readFieldBegin = protocol.readFieldBegin();
                    if (readFieldBegin.type == (byte) 0) {
                        break;
                    }
                    switch (readFieldBegin.id) {
                        case 0:
                            if (readFieldBegin.type == (byte) 12) {
                                activityByIdResponse = ActivityByIdResponse.read(protocol);
                                break;
                            }
                            ProtocolUtil.skip(protocol, readFieldBegin.type);
                            break;
                        case 1:
                            if (readFieldBegin.type == (byte) 12) {
                                serverError = ServerError.read(protocol);
                                break;
                            }
                            ProtocolUtil.skip(protocol, readFieldBegin.type);
                            break;
                        default:
                            ProtocolUtil.skip(protocol, readFieldBegin.type);
                            break;
                    }
                }
                if (activityByIdResponse != null) {
                    return activityByIdResponse;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new RpcException(RpcException.Kind.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Call object for "getPrivateUser". It takes two required strings, a session id and a user id,
     * and the reply is decoded as an ActionResponse or a ServerError.
     */
    private static final class GetPrivateUserRequest extends MethodCall {
        private final String sessionId;
        private final String userId;

        GetPrivateUserRequest(String sessionId, String userId) {
            super("getPrivateUser", (byte) 1);
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            if (userId == null) {
                throw new NullPointerException("userId");
            }
            this.userId = userId;
        }

        @Override
        protected final void write(Protocol protocol) {
            // Field 1 is the session id and field 2 is the user id, both strings (type 11).
            // Swapping the ids would send each value under the other's name.
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(this.sessionId);
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(this.userId);
            protocol.writeFieldStop();
        }

        @Override
        protected final Object read(Protocol protocol, MessageMetadata metadata) {
            try {
                ActionResponse actionResponse = null;
                ServerError serverError = null;
                while (true) {
                    FieldMetadata readFieldBegin = protocol.readFieldBegin();
                    if (readFieldBegin.type == (byte) 0) {
                        break;
                    }
                    switch (readFieldBegin.id) {
                        case 0:
                            if (readFieldBegin.type == (byte) 12) {
                                actionResponse = ActionResponse.read(protocol);
                                break;
                            }
                            ProtocolUtil.skip(protocol, readFieldBegin.type);
                            break;
                        case 1:
                            if (readFieldBegin.type == (byte) 12) {
                                serverError = ServerError.read(protocol);
                                break;
                            }
                            ProtocolUtil.skip(protocol, readFieldBegin.type);
                            break;
                        default:
                            ProtocolUtil.skip(protocol, readFieldBegin.type);
                            break;
                    }
                }
                // The same precedence as the other calls applies: a present ActionResponse is
                // returned even if an error struct was also read.
                if (actionResponse != null) {
                    return actionResponse;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new RpcException(RpcException.Kind.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}

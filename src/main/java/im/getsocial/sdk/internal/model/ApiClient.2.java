package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.common.thrift.ProtocolException;
import im.getsocial.sdk.internal.common.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.common.thrift.protocol.MessageHeader;
import im.getsocial.sdk.internal.common.thrift.protocol.Protocol;
import im.getsocial.sdk.internal.common.thrift.service.BaseApiClient;
import im.getsocial.sdk.internal.common.thrift.service.ProtoMessage;
import im.getsocial.sdk.internal.common.thrift.util.ProtocolUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class ApiClient extends BaseApiClient implements ApiService {

    @Override
    public final Boolean getsocial(String sessionId, String appId, String deviceId, Map<String, String> properties) {
        try {
            try {
                // This branch never runs; it only makes ServerError throwable inside the try so
                // that the catch clause below compiles, because Java rejects catching a checked
                // exception that the try block cannot throw. The same pair of dead throws appears
                // in every method of this class for the same reason.
                if (false) {
                    throw (ServerError) null;
                }
                // Dead for the same reason: it keeps IOException catchable whatever the wrapped
                // call declares.
                if (false) {
                    throw (IOException) null;
                }
                // Every overload follows the same pattern: build the request message, which
                // rejects null arguments, then pass it to the shared call in the base class.
                // Overloads are told apart only by their parameter types, so adding one with a
                // matching signature would be ambiguous.
                return getsocial(new SetReferrerRequest(sessionId, appId, deviceId, properties));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public final Boolean getsocial(String sessionId, CommonProperties commonProperties, List<AnalyticsEvent> events) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return getsocial(new TrackAnalyticsEventsRequest(sessionId, commonProperties, events));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public final Boolean getsocial(String sessionId, PushTargetData pushTarget) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return getsocial(new RegisterPushTargetRequest(sessionId, pushTarget));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public final Boolean getsocial(String sessionId, Boolean status) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return getsocial(new SetPushNotificationsEnabledRequest(sessionId, status));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public final Boolean getsocial(String sessionId) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return getsocial(new IsPushNotificationsEnabledRequest(sessionId));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public final SendNotificationResponse getsocial(SendNotificationParams sendNotificationParams) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return getsocial(new SendNotificationRequest(sendNotificationParams));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public final Boolean getsocial(String sessionId, SetNotificationsStatusParams setNotificationsStatusParams) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return getsocial(new SetNotificationsStatusRequest(sessionId, setNotificationsStatusParams));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public final NotificationsResponse getsocial(GetNotificationsParams params) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return getsocial(new GetNotificationsRequest(params));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public final CreatePromoCodeResponse getsocial(CreatePromoCodeParams createPromoCodeParams) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return getsocial(new CreatePromoCodeRequest(createPromoCodeParams));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }


    @Override
    public final PromoCodeV2Response getsocial(PromoCodeV2Params params) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return getsocial(new GetPromoCodeV2Request(params));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public final ClaimPromoCodeV2Response getsocial(ClaimPromoCodeV2Params params) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return getsocial(new ClaimPromoCodeV2Request(params));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public final ActionResponse getsocial(String sessionId, String userId) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return getsocial(new GetPrivateUserRequest(sessionId, userId));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public final GetActivitiesV2Response getsocial(ActivitiesV2Params activitiesV2Params) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return getsocial(new GetActivitiesV2Request(activitiesV2Params));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public final ActivityByIdResponse getsocial(ActivityByIdParams getActivityByIdParams) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return getsocial(new GetActivityByIdRequest(getActivityByIdParams));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * The parameter is already a request object, so it is wrapped in a separate Call message. The
     * same holds for the activity, reaction, vote, bookmark and report methods below.
     */
    @Override
    public final GetAnnouncementsResponse getsocial(GetAnnouncementsRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return getsocial(new GetAnnouncementsCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public final CreateActivityResponse getsocial(CreateActivityRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return getsocial(new CreateActivityCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public final UpdateActivityResponse getsocial(UpdateActivityRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return getsocial(new UpdateActivityCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public final DeleteActivitiesResponse getsocial(DeleteActivitiesRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return getsocial(new DeleteActivitiesCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public final GetReactionsResponse getsocial(GetReactionsRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return getsocial(new GetReactionsCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public final GetVotesResponse getsocial(GetVotesRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return getsocial(new GetVotesCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public final CreateReactionResponse getsocial(CreateReactionRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return getsocial(new CreateReactionCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public final CreateVoteResponse getsocial(CreateVoteRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return getsocial(new CreateVoteCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public final DeleteReactionResponse getsocial(DeleteReactionRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return getsocial(new DeleteReactionCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public final DeleteVoteResponse getsocial(DeleteVoteRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return getsocial(new DeleteVoteCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public final CreateBookmarkResponse getsocial(CreateBookmarkRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return getsocial(new CreateBookmarkCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public final DeleteBookmarkResponse getsocial(DeleteBookmarkRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return getsocial(new DeleteBookmarkCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public final ReportEntityResponse getsocial(ReportEntityRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return getsocial(new ReportEntityCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * The receipt and signature are passed through as raw bytes, and every argument must be
     * non-null or construction fails before anything is sent.
     */
    @Override
    public final ValidateIapResponse getsocial(
        String sessionId, byte[] receipt, byte[] signature, String checkpoint, Boolean isSubscription, Boolean validateOnline
    ) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return getsocial(new ValidateIapRequest(sessionId, receipt, signature, checkpoint, isSubscription, validateOnline));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public final Boolean getsocial(LatencyParams params) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return getsocial(new TrackLatencyRequest(params));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Message for the trackLatency call, which carries one struct argument and reads back a
     * Boolean or a ServerError.
     */
    private static final class TrackLatencyRequest extends ProtoMessage {

        private final LatencyParams request;

        TrackLatencyRequest(LatencyParams request) {
            // The name must match the remote method exactly. The byte is the message kind given to
            // the base class.
            super("trackLatency", (byte) 1);
            // Rejecting null here means a malformed call fails on the caller's thread before any
            // bytes are written.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void getsocial(Protocol printer) {
            // Field 1 with type code 12, a struct, followed by the struct body. The id and type
            // must match what the server expects for this argument.
            printer.getsocial(1, (byte) 12);
            LatencyParams.getsocial(printer, request);
            // Runs only after the last argument field has been written.
            printer.getsocial();
        }

        @Override
        protected final Object getsocial(Protocol reader, MessageHeader result) {
            try {
                Boolean okResult = null;
                ServerError errorResult = null;

                while (true) {
                    FieldHeader field = reader.acquisition();
                    // A type of 0 ends the struct. The check must come before the switch, because
                    // a stop header carries no usable id.
                    if (field.attribution == 0) {
                        break;
                    }
                    switch (field.acquisition) {
                        case 1:
                            switch (field.attribution) {
                                case 12:
                                    errorResult = ServerError.getsocial(reader);
                                    break;
                                default:
                                    ProtocolUtil.getsocial(reader, field.attribution);
                                    break;
                            }
                            break;
                        case 0:
                            switch (field.attribution) {
                                // Type code 2 is a boolean. A field 0 carrying any other type is
                                // skipped, and okResult stays null.
                                case 2:
                                    okResult = reader.mau();
                                    break;
                                default:
                                    ProtocolUtil.getsocial(reader, field.attribution);
                                    break;
                            }
                            break;
                        default:
                            ProtocolUtil.getsocial(reader, field.attribution);
                            break;
                    }
                }

                // A success value takes priority, so if a reply carries both fields the result is
                // returned and the error is ignored.
                if (okResult != null) {
                    return okResult;
                }
                if (errorResult != null) {
                    // The server's error is thrown as-is, which lets callers catch ServerError
                    // directly.
                    throw errorResult;
                }
                // Reached when neither field arrived, for example an empty reply that holds only
                // the stop marker.
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable undeclared) {
                throw rethrow$(undeclared);
            }
        }

        /**
         * A local copy of the outer helper with the same erasure trick.
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Message for the validateIAP call, with six required arguments sent as fields 1 to 6 in
     * parameter order.
     */
    private static final class ValidateIapRequest extends ProtoMessage {

        private final String sessionId;
        private final byte[] receipt;
        private final byte[] signature;
        private final String checkpoint;
        private final Boolean isSubscription;
        private final Boolean validateOnline;

        ValidateIapRequest(
            String sessionId, byte[] receipt, byte[] signature, String checkpoint, Boolean isSubscription, Boolean validateOnline
        ) {
            super("validateIAP", (byte) 1);
            // Checks run in field order, so when several arguments are null the exception names
            // the first one in that order.
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            if (receipt == null) {
                throw new NullPointerException("receipt");
            }
            // The array reference is stored as given, so changes made to it before the message is
            // written are what gets sent.
            this.receipt = receipt;
            if (signature == null) {
                throw new NullPointerException("signature");
            }
            this.signature = signature;
            if (checkpoint == null) {
                throw new NullPointerException("checkpoint");
            }
            this.checkpoint = checkpoint;
            if (isSubscription == null) {
                throw new NullPointerException("isSubscription");
            }
            this.isSubscription = isSubscription;
            if (validateOnline == null) {
                throw new NullPointerException("validateOnline");
            }
            this.validateOnline = validateOnline;
        }

        @Override
        protected final void getsocial(Protocol printer) {
            // Type code 11 is used for both the strings and the byte arrays. Field ids 1 to 6 must
            // stay aligned with the server's argument numbering.
            printer.getsocial(1, (byte) 11);
            printer.getsocial(sessionId);
            printer.getsocial(2, (byte) 11);
            printer.getsocial(receipt);
            printer.getsocial(3, (byte) 11);
            printer.getsocial(signature);
            printer.getsocial(4, (byte) 11);
            printer.getsocial(checkpoint);
            // Type code 2 is a boolean. The wrappers were checked for null in the constructor, so
            // unboxing here cannot throw.
            printer.getsocial(5, (byte) 2);
            printer.getsocial(isSubscription.booleanValue());
            printer.getsocial(6, (byte) 2);
            printer.getsocial(validateOnline.booleanValue());
            printer.getsocial();
        }

        /**
         * Same read loop as trackLatency, except field 0 is expected as a struct, type 12, that
         * decodes to ValidateIapResponse.
         */
        @Override
        protected final Object getsocial(Protocol reader, MessageHeader result) {
            try {
                ValidateIapResponse okResult = null;
                ServerError errorResult = null;

                while (true) {
                    FieldHeader field = reader.acquisition();
                    if (field.attribution == 0) {
                        break;
                    }
                    switch (field.acquisition) {
                        case 1:
                            switch (field.attribution) {
                                case 12:
                                    errorResult = ServerError.getsocial(reader);
                                    break;
                                default:
                                    ProtocolUtil.getsocial(reader, field.attribution);
                                    break;
                            }
                            break;
                        case 0:
                            switch (field.attribution) {
                                case 12:
                                    okResult = ValidateIapResponse.getsocial(reader);
                                    break;
                                default:
                                    ProtocolUtil.getsocial(reader, field.attribution);
                                    break;
                            }
                            break;
                        default:
                            ProtocolUtil.getsocial(reader, field.attribution);
                            break;
                    }
                }

                // If the reply carries both a result and an error, the result wins. If it carries
                // neither, a MISSING_RESULT ProtocolException is thrown.
                if (okResult != null) {
                    return okResult;
                }
                if (errorResult != null) {
                    throw errorResult;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable undeclared) {
                throw rethrow$(undeclared);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}

package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.transport.ApiCallException;
import im.getsocial.sdk.internal.core.transport.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.transport.protocol.FieldTag;
import im.getsocial.sdk.internal.core.transport.protocol.ExtensionRegistry;
import im.getsocial.sdk.internal.core.transport.util.ProtocolUtils;
import im.getsocial.sdk.internal.core.transport.service.ApiCall;
import im.getsocial.sdk.internal.core.transport.service.BaseApiClient;

/**
 * Client for the follow, label, topic and suggested-friends calls. Each call is a private nested
 * class that writes one request struct as field 1 and reads a reply holding field 0 (result) or
 * field 1 (error).
 */
public class ApiClient extends BaseApiClient implements ApiService {

    /**
     * Wraps one isFollowing request. The null check in the constructor lets the call fail at
     * construction, not later while its arguments are written.
     */
    private static final class IsFollowingCall extends ApiCall {
        private final IsFollowingRequest request;

        IsFollowingCall(IsFollowingRequest request) {
            // The name string is passed as given to the base call. Keep it identical to the
            // operation name the server expects.
            super("isFollowing", (byte) 1);
            // A null request is rejected here, so writeArguments can always pass this.request to
            // the writer without a check.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void writeArguments(ProtoReader out) {
            // The request goes out as field id 1 with tag type 12, the same type readResult
            // accepts for a struct. The id must match the argument id the server reads.
            out.writeFieldBegin((byte) 1, (byte) 12);
            IsFollowingRequest.write(out, this.request);
            out.writeFieldEnd();
        }

        /**
         * Reads fields until a tag of type 0 ends the list. Field 0 becomes the result and field 1
         * the server error. Any other id, or either id with a type other than 12, is skipped, so
         * extra fields do not break decoding.
         */
        @Override
        protected final Object readResult(ProtoReader in, ExtensionRegistry er) {
            try {
                IsFollowingResult isFollowingResult = null;
                ServerError isFollowingError = null;

                FieldTag tag;
                // The assignment inside the condition reads each tag exactly once. Type 0 is the
                // stop marker, so its id is never switched on.
                while ((tag = in.readFieldBegin()).type != 0) {
                    switch (tag.id) {
                        case 0:
                            // Only type 12 is decoded as the result struct. A mismatched type is
                            // skipped, not misread, and leaves the result null.
                            if (tag.type == 12) {
                                isFollowingResult = IsFollowingResult.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.type);
                            }
                            break;
                        // Field 1 carries a ServerError. It is thrown below, not returned.
                        case 1:
                            if (tag.type == 12) {
                                isFollowingError = ServerError.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.type);
                            }
                            break;
                        // Unknown field ids are skipped by their type, so the stream stays aligned
                        // for the next tag.
                        default:
                            ProtocolUtils.skip(in, tag.type);
                    }
                }

                // If both fields are present, the result takes precedence and the error is
                // dropped. A repeated field 0 keeps the last value read.
                if (isFollowingResult != null) {
                    return isFollowingResult;
                }

                // A ServerError is thrown directly, so callers see the server's error type rather
                // than a wrapper.
                if (isFollowingError != null) {
                    throw isFollowingError;
                }

                // Neither field arrived, or both had the wrong type. An empty reply with only the
                // stop tag ends here.
                throw new ApiCallException(ApiCallException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                // Every throwable, including the ServerError and ApiCallException thrown above, is
                // rethrown unchanged without being wrapped. The "throw" keyword only satisfies the
                // compiler, because sneakyThrow never returns.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so a checked exception passes through without
            // being declared. The RuntimeException return type exists only so callers can write
            // "throw sneakyThrow(...)".
            throw (T) thrown;
        }
    }

    /**
     * Wraps one getEntityFollowers request. It uses the same field 1 request and field 0 or 1
     * reply layout as IsFollowingCall.
     */
    private static final class GetEntityFollowersCall extends ApiCall {
        private final GetEntityFollowersRequest request;

        GetEntityFollowersCall(GetEntityFollowersRequest request) {
            super("getEntityFollowers", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void writeArguments(ProtoReader out) {
            out.writeFieldBegin((byte) 1, (byte) 12);
            GetEntityFollowersRequest.write(out, this.request);
            out.writeFieldEnd();
        }

        /**
         * Same decoding rules: the result wins over the error, and a missing result raises
         * MISSING_RESULT.
         */
        @Override
        protected final Object readResult(ProtoReader in, ExtensionRegistry er) {
            try {
                GetEntityFollowersResult getEntityFollowersResult = null;
                ServerError getEntityFollowersError = null;

                FieldTag tag;
                while ((tag = in.readFieldBegin()).type != 0) {
                    switch (tag.id) {
                        case 0:
                            if (tag.type == 12) {
                                getEntityFollowersResult = GetEntityFollowersResult.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.type);
                            }
                            break;
                        case 1:
                            if (tag.type == 12) {
                                getEntityFollowersError = ServerError.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.type);
                            }
                            break;
                        default:
                            ProtocolUtils.skip(in, tag.type);
                    }
                }

                if (getEntityFollowersResult != null) {
                    return getEntityFollowersResult;
                }

                if (getEntityFollowersError != null) {
                    throw getEntityFollowersError;
                }

                throw new ApiCallException(ApiCallException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Unlike the other calls, this one takes no request argument and passes a null name and a zero
     * byte to the base call. The request field is not final.
     */
    private static final class LazyCall extends ApiCall {
        private LazyRequest request;

        protected LazyCall() {
            super(null, (byte) 0);
        }

        @Override
        protected final void writeArguments(ProtoReader out) {
            out.writeFieldBegin((byte) 1, (byte) 12);
            LazyRequest.write(out, this.request);
            out.writeFieldEnd();
        }

        /**
         * Same decoding as the other calls, with LazyResult in field 0 and ServerError in field 1.
         */
        @Override
        protected final Object readResult(ProtoReader in, ExtensionRegistry er) {
            try {
                LazyResult lazyResult = null;
                ServerError lazyError = null;

                FieldTag tag;
                while ((tag = in.readFieldBegin()).type != 0) {
                    switch (tag.id) {
                        case 0:
                            if (tag.type == 12) {
                                lazyResult = LazyResult.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.type);
                            }
                            break;
                        case 1:
                            if (tag.type == 12) {
                                lazyError = ServerError.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.type);
                            }
                            break;
                        default:
                            ProtocolUtils.skip(in, tag.type);
                    }
                }

                if (lazyResult != null) {
                    return lazyResult;
                }

                if (lazyError != null) {
                    throw lazyError;
                }

                throw new ApiCallException(ApiCallException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Wraps one getLabels request and rejects a null request at construction.
     */
    private static final class GetLabelsCall extends ApiCall {
        private final GetLabelsRequest request;

        GetLabelsCall(GetLabelsRequest request) {
            super("getLabels", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void writeArguments(ProtoReader out) {
            out.writeFieldBegin((byte) 1, (byte) 12);
            GetLabelsRequest.write(out, this.request);
            out.writeFieldEnd();
        }

        /**
         * Field 0 is GetLabelsResult and field 1 is ServerError. Mismatched types and unknown ids
         * are skipped.
         */
        @Override
        protected final Object readResult(ProtoReader in, ExtensionRegistry er) {
            try {
                GetLabelsResult getLabelsResult = null;
                ServerError getLabelsError = null;

                FieldTag tag;
                while ((tag = in.readFieldBegin()).type != 0) {
                    switch (tag.id) {
                        case 0:
                            if (tag.type == 12) {
                                getLabelsResult = GetLabelsResult.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.type);
                            }
                            break;
                        case 1:
                            if (tag.type == 12) {
                                getLabelsError = ServerError.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.type);
                            }
                            break;
                        default:
                            ProtocolUtils.skip(in, tag.type);
                    }
                }

                if (getLabelsResult != null) {
                    return getLabelsResult;
                }

                if (getLabelsError != null) {
                    throw getLabelsError;
                }

                throw new ApiCallException(ApiCallException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Wraps one getSuggestedFriendsV2 request. The name string carries the V2 suffix and must
     * match the server operation exactly.
     */
    private static final class GetSuggestedFriendsV2Call extends ApiCall {
        private final GetSuggestedFriendsV2Request request;

        GetSuggestedFriendsV2Call(GetSuggestedFriendsV2Request request) {
            super("getSuggestedFriendsV2", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void writeArguments(ProtoReader out) {
            out.writeFieldBegin((byte) 1, (byte) 12);
            GetSuggestedFriendsV2Request.write(out, this.request);
            out.writeFieldEnd();
        }

        /**
         * Field 0 is GetSuggestedFriendsV2Result and field 1 is ServerError. The result is
         * preferred when both are present.
         */
        @Override
        protected final Object readResult(ProtoReader in, ExtensionRegistry er) {
            try {
                GetSuggestedFriendsV2Result getSuggestedFriendsV2Result = null;
                ServerError getSuggestedFriendsV2Error = null;

                FieldTag tag;
                while ((tag = in.readFieldBegin()).type != 0) {
                    switch (tag.id) {
                        case 0:
                            if (tag.type == 12) {
                                getSuggestedFriendsV2Result = GetSuggestedFriendsV2Result.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.type);
                            }
                            break;
                        case 1:
                            if (tag.type == 12) {
                                getSuggestedFriendsV2Error = ServerError.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.type);
                            }
                            break;
                        default:
                            ProtocolUtils.skip(in, tag.type);
                    }
                }

                if (getSuggestedFriendsV2Result != null) {
                    return getSuggestedFriendsV2Result;
                }

                if (getSuggestedFriendsV2Error != null) {
                    throw getSuggestedFriendsV2Error;
                }

                throw new ApiCallException(ApiCallException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Wraps one unfollowEntities request and rejects a null request at construction.
     */
    private static final class UnfollowEntitiesCall extends ApiCall {
        private final UnfollowEntitiesRequest request;

        UnfollowEntitiesCall(UnfollowEntitiesRequest request) {
            super("unfollowEntities", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void writeArguments(ProtoReader out) {
            out.writeFieldBegin((byte) 1, (byte) 12);
            UnfollowEntitiesRequest.write(out, this.request);
            out.writeFieldEnd();
        }

        /**
         * Field 0 is UnfollowEntitiesResult and field 1 is ServerError. A reply with neither
         * raises MISSING_RESULT.
         */
        @Override
        protected final Object readResult(ProtoReader in, ExtensionRegistry er) {
            try {
                UnfollowEntitiesResult unfollowEntitiesResult = null;
                ServerError unfollowEntitiesError = null;

                FieldTag tag;
                while ((tag = in.readFieldBegin()).type != 0) {
                    switch (tag.id) {
                        case 0:
                            if (tag.type == 12) {
                                unfollowEntitiesResult = UnfollowEntitiesResult.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.type);
                            }
                            break;
                        case 1:
                            if (tag.type == 12) {
                                unfollowEntitiesError = ServerError.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.type);
                            }
                            break;
                        default:
                            ProtocolUtils.skip(in, tag.type);
                    }
                }

                if (unfollowEntitiesResult != null) {
                    return unfollowEntitiesResult;
                }

                if (unfollowEntitiesError != null) {
                    throw unfollowEntitiesError;
                }

                throw new ApiCallException(ApiCallException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Wraps one followEntities request and rejects a null request at construction.
     */
    private static final class FollowEntitiesCall extends ApiCall {
        private final FollowEntitiesRequest request;

        FollowEntitiesCall(FollowEntitiesRequest request) {
            super("followEntities", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void writeArguments(ProtoReader out) {
            out.writeFieldBegin((byte) 1, (byte) 12);
            FollowEntitiesRequest.write(out, this.request);
            out.writeFieldEnd();
        }

        /**
         * Field 0 is FollowEntitiesResult and field 1 is ServerError. Unknown ids are skipped.
         */
        @Override
        protected final Object readResult(ProtoReader in, ExtensionRegistry er) {
            try {
                FollowEntitiesResult followEntitiesResult = null;
                ServerError followEntitiesError = null;

                FieldTag tag;
                while ((tag = in.readFieldBegin()).type != 0) {
                    switch (tag.id) {
                        case 0:
                            if (tag.type == 12) {
                                followEntitiesResult = FollowEntitiesResult.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.type);
                            }
                            break;
                        case 1:
                            if (tag.type == 12) {
                                followEntitiesError = ServerError.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.type);
                            }
                            break;
                        default:
                            ProtocolUtils.skip(in, tag.type);
                    }
                }

                if (followEntitiesResult != null) {
                    return followEntitiesResult;
                }

                if (followEntitiesError != null) {
                    throw followEntitiesError;
                }

                throw new ApiCallException(ApiCallException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Wraps one getTopics request, which is distinct from the single-topic getTopic call below.
     */
    private static final class GetTopicsCall extends ApiCall {
        private final GetTopicsRequest request;

        GetTopicsCall(GetTopicsRequest request) {
            super("getTopics", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void writeArguments(ProtoReader out) {
            out.writeFieldBegin((byte) 1, (byte) 12);
            GetTopicsRequest.write(out, this.request);
            out.writeFieldEnd();
        }

        /**
         * Field 0 is GetTopicsResult and field 1 is ServerError. The result is preferred when both
         * are present.
         */
        @Override
        protected final Object readResult(ProtoReader in, ExtensionRegistry er) {
            try {
                GetTopicsResult getTopicsResult = null;
                ServerError getTopicsError = null;

                FieldTag tag;
                while ((tag = in.readFieldBegin()).type != 0) {
                    switch (tag.id) {
                        case 0:
                            if (tag.type == 12) {
                                getTopicsResult = GetTopicsResult.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.type);
                            }
                            break;
                        case 1:
                            if (tag.type == 12) {
                                getTopicsError = ServerError.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.type);
                            }
                            break;
                        default:
                            ProtocolUtils.skip(in, tag.type);
                    }
                }

                if (getTopicsResult != null) {
                    return getTopicsResult;
                }

                if (getTopicsError != null) {
                    throw getTopicsError;
                }

                throw new ApiCallException(ApiCallException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Wraps one getTopic request. Its name differs from getTopics only by the final "s", so the
     * two must not be swapped.
     */
    private static final class GetTopicCall extends ApiCall {
        private final GetTopicRequest request;

        GetTopicCall(GetTopicRequest request) {
            super("getTopic", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void writeArguments(ProtoReader out) {
            out.writeFieldBegin((byte) 1, (byte) 12);
            GetTopicRequest.write(out, this.request);
            out.writeFieldEnd();
        }

        /**
         * Field 0 is GetTopicResult and field 1 is ServerError. A reply with neither raises
         * MISSING_RESULT.
         */
        @Override
        protected final Object readResult(ProtoReader in, ExtensionRegistry er) {
            try {
                GetTopicResult getTopicResult = null;
                ServerError getTopicError = null;

                FieldTag tag;
                while ((tag = in.readFieldBegin()).type != 0) {
                    switch (tag.id) {
                        case 0:
                            if (tag.type == 12) {
                                getTopicResult = GetTopicResult.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.type);
                            }
                            break;
                        case 1:
                            if (tag.type == 12) {
                                getTopicError = ServerError.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.type);
                            }
                            break;
                        default:
                            ProtocolUtils.skip(in, tag.type);
                    }
                }

                if (getTopicResult != null) {
                    return getTopicResult;
                }

                if (getTopicError != null) {
                    throw getTopicError;
                }

                throw new ApiCallException(ApiCallException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}

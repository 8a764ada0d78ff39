package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.ProtocolException;
import im.getsocial.sdk.internal.core.rpc.client.BaseApiClient;
import im.getsocial.sdk.internal.core.rpc.client.MethodCall;
import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.MessageInfo;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;

/**
 * Each nested call class pairs one remote method name with one request type, writes that request
 * as argument field 1, and reads a reply where field 0 is the response and field 1 is a
 * ServerError.
 */
public class ApiClient extends BaseApiClient implements ApiService {

    /**
     * Sends deleteBookmark with a DeleteBookmarkRequest and returns a DeleteBookmarkResponse.
     */
    private static final class DeleteBookmarkCall extends MethodCall {
        private final DeleteBookmarkRequest request;

        DeleteBookmarkCall(DeleteBookmarkRequest request) {
            // The string is the method name sent for this call, and the byte is passed unchanged
            // to MethodCall.
            super("deleteBookmark", (byte) 1);
            // A null request fails here at construction, before anything is written. writeArgs can
            // therefore pass the field on without checking it.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void writeArgs(final ProtoReader protoReader) {
            // The request goes out as field id 1 with type code 12. Begin and end must stay paired
            // around the write so the argument list stays well formed.
            protoReader.writeFieldBegin(1, (byte) 12);
            // The request type's own static writer serializes its fields between the begin and end
            // markers.
            DeleteBookmarkRequest.write(protoReader, request);
            protoReader.writeFieldEnd();
        }

        // Field 0 holds the result, field 1 a server error; other fields are skipped.
        @Override
        protected final Object readResult(ProtoReader protoReader, MessageInfo info) {
            try {
                // Both slots start as null; a non-null value afterwards means that field was
                // present with the expected type code.
                DeleteBookmarkResponse deleteBookmarkResponse = null;
                ServerError serverError = null;
                while (true) {
                    final FieldTag field = protoReader.readFieldBegin();
                    // Type code 0 is the stop marker that ends the field list. Only this check
                    // leaves the loop, so a reply without it keeps reading until the reader itself
                    // throws.
                    if (field.type == 0) {
                        break;
                    }
                    switch (field.id) {
                        case 0:
                            // Field 0 is decoded only when tagged with type code 12, the struct
                            // code also used for the request in writeArgs. With any other type
                            // code it is skipped, and the reply can then end in MISSING_RESULT.
                            if (field.type == 12) {
                                // If field 0 appears more than once, the last occurrence replaces
                                // the earlier one.
                                deleteBookmarkResponse = DeleteBookmarkResponse.read(protoReader);
                                break;
                            }
                            // Skipping consumes the field's bytes so the next readFieldBegin
                            // starts at a field boundary. Leaving them unread would misalign every
                            // later field.
                            ProtocolUtils.skip(protoReader, field.type);
                            break;
                        case 1:
                            if (field.type == 12) {
                                // ServerError is itself thrown at the end of the method, so it is
                                // a Throwable read straight off the wire. A repeated field 1 keeps
                                // only the last one.
                                serverError = ServerError.read(protoReader);
                                break;
                            }
                            ProtocolUtils.skip(protoReader, field.type);
                            break;
                        default:
                            // Unknown field ids are consumed and ignored, so replies carrying
                            // extra fields still decode.
                            ProtocolUtils.skip(protoReader, field.type);
                            break;
                    }
                }
                // The result is checked before the error, so a reply carrying both a response and
                // a server error returns the response and drops the error.
                if (deleteBookmarkResponse != null) {
                    return deleteBookmarkResponse;
                }
                if (serverError != null) {
                    throw serverError;
                }
                // Reached when the stop marker arrives with no usable field 0 or 1, including an
                // empty reply or one whose fields had the wrong type code.
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable e) {
                // Every Throwable is rethrown unchanged, so a ServerError or ProtocolException
                // reaches the caller as itself and is not wrapped. A failure inside the reader
                // propagates the same way.
                throw sneakyThrow(e);
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased at runtime, so the original exception object
            // is thrown. The return type only lets callers write "throw sneakyThrow(e)" so the
            // compiler sees the branch end.
            throw (T) thrown;
        }
    }

    /**
     * Sends createBookmark with a CreateBookmarkRequest and returns a CreateBookmarkResponse. It
     * follows the same argument and reply layout as DeleteBookmarkCall.
     */
    private static final class CreateBookmarkCall extends MethodCall {
        private final CreateBookmarkRequest request;

        CreateBookmarkCall(CreateBookmarkRequest request) {
            super("createBookmark", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void writeArgs(final ProtoReader protoReader) {
            protoReader.writeFieldBegin(1, (byte) 12);
            CreateBookmarkRequest.write(protoReader, request);
            protoReader.writeFieldEnd();
        }

        @Override
        protected final Object readResult(ProtoReader protoReader, MessageInfo info) {
            // Field 0 holds the response and field 1 a server error; any other field is skipped. A
            // present response takes precedence over an error.
            try {
                CreateBookmarkResponse createBookmarkResponse = null;
                ServerError serverError = null;
                while (true) {
                    final FieldTag field = protoReader.readFieldBegin();
                    if (field.type == 0) {
                        break;
                    }
                    switch (field.id) {
                        case 0:
                            if (field.type == 12) {
                                createBookmarkResponse = CreateBookmarkResponse.read(protoReader);
                                break;
                            }
                            ProtocolUtils.skip(protoReader, field.type);
                            break;
                        case 1:
                            if (field.type == 12) {
                                serverError = ServerError.read(protoReader);
                                break;
                            }
                            ProtocolUtils.skip(protoReader, field.type);
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, field.type);
                            break;
                    }
                }
                if (createBookmarkResponse != null) {
                    return createBookmarkResponse;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        /**
         * This is the same unchecked rethrow as in DeleteBookmarkCall. Each nested class keeps its
         * own private copy.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Writes an EngagementRequest as argument field 1 and decodes an EngagementResponse from field
     * 0 of the reply, with a server error taken from field 1.
     */
    private static final class PendingReactionCall extends MethodCall {
        private EngagementRequest request;

        /**
         * The method name and the byte passed to MethodCall are null and 0, and the request field
         * starts unset.
         */
        protected PendingReactionCall() {
            super(null, (byte) 0);
        }

        @Override
        protected final void writeArgs(final ProtoReader protoReader) {
            protoReader.writeFieldBegin(1, (byte) 12);
            EngagementRequest.write(protoReader, request);
            protoReader.writeFieldEnd();
        }

        @Override
        protected final Object readResult(ProtoReader protoReader, MessageInfo info) {
            // Decoding matches the other calls: the response wins over an error, and a reply with
            // neither ends in MISSING_RESULT.
            try {
                EngagementResponse engagementResponse = null;
                ServerError serverError = null;
                while (true) {
                    final FieldTag field = protoReader.readFieldBegin();
                    if (field.type == 0) {
                        break;
                    }
                    switch (field.id) {
                        case 0:
                            if (field.type == 12) {
                                engagementResponse = EngagementResponse.read(protoReader);
                                break;
                            }
                            ProtocolUtils.skip(protoReader, field.type);
                            break;
                        case 1:
                            if (field.type == 12) {
                                serverError = ServerError.read(protoReader);
                                break;
                            }
                            ProtocolUtils.skip(protoReader, field.type);
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, field.type);
                            break;
                    }
                }
                if (engagementResponse != null) {
                    return engagementResponse;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * The method name sent is "reportEntityV2", not the class name. Keep the string as written
     * when renaming.
     */
    private static final class ReportEntityCall extends MethodCall {
        private final ReportEntityRequest request;

        ReportEntityCall(ReportEntityRequest request) {
            super("reportEntityV2", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void writeArgs(final ProtoReader protoReader) {
            protoReader.writeFieldBegin(1, (byte) 12);
            ReportEntityRequest.write(protoReader, request);
            protoReader.writeFieldEnd();
        }

        @Override
        protected final Object readResult(ProtoReader protoReader, MessageInfo info) {
            // Field 0 is a ReportEntityResponse and field 1 a server error; everything else is
            // consumed and ignored.
            try {
                ReportEntityResponse reportEntityResponse = null;
                ServerError serverError = null;
                while (true) {
                    final FieldTag field = protoReader.readFieldBegin();
                    if (field.type == 0) {
                        break;
                    }
                    switch (field.id) {
                        case 0:
                            if (field.type == 12) {
                                reportEntityResponse = ReportEntityResponse.read(protoReader);
                                break;
                            }
                            ProtocolUtils.skip(protoReader, field.type);
                            break;
                        case 1:
                            if (field.type == 12) {
                                serverError = ServerError.read(protoReader);
                                break;
                            }
                            ProtocolUtils.skip(protoReader, field.type);
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, field.type);
                            break;
                    }
                }
                if (reportEntityResponse != null) {
                    return reportEntityResponse;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Sends deleteVote with a DeleteVoteRequest and returns a DeleteVoteResponse.
     */
    private static final class DeleteVoteCall extends MethodCall {
        private final DeleteVoteRequest request;

        DeleteVoteCall(DeleteVoteRequest request) {
            super("deleteVote", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void writeArgs(final ProtoReader protoReader) {
            protoReader.writeFieldBegin(1, (byte) 12);
            DeleteVoteRequest.write(protoReader, request);
            protoReader.writeFieldEnd();
        }

        @Override
        protected final Object readResult(ProtoReader protoReader, MessageInfo info) {
            // Field 0 is a DeleteVoteResponse and field 1 a server error. A reply carrying neither
            // raises MISSING_RESULT.
            try {
                DeleteVoteResponse deleteVoteResponse = null;
                ServerError serverError = null;
                while (true) {
                    final FieldTag field = protoReader.readFieldBegin();
                    if (field.type == 0) {
                        break;
                    }
                    switch (field.id) {
                        case 0:
                            if (field.type == 12) {
                                deleteVoteResponse = DeleteVoteResponse.read(protoReader);
                                break;
                            }
                            ProtocolUtils.skip(protoReader, field.type);
                            break;
                        case 1:
                            if (field.type == 12) {
                                serverError = ServerError.read(protoReader);
                                break;
                            }
                            ProtocolUtils.skip(protoReader, field.type);
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, field.type);
                            break;
                    }
                }
                if (deleteVoteResponse != null) {
                    return deleteVoteResponse;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Sends deleteReaction with a DeleteReactionRequest and returns a DeleteReactionResponse.
     */
    private static final class DeleteReactionCall extends MethodCall {
        private final DeleteReactionRequest request;

        DeleteReactionCall(DeleteReactionRequest request) {
            super("deleteReaction", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void writeArgs(final ProtoReader protoReader) {
            protoReader.writeFieldBegin(1, (byte) 12);
            DeleteReactionRequest.write(protoReader, request);
            protoReader.writeFieldEnd();
        }

        @Override
        protected final Object readResult(ProtoReader protoReader, MessageInfo info) {
            // Field 0 is a DeleteReactionResponse and field 1 a server error. A response present
            // in the reply is returned even if an error was also read.
            try {
                DeleteReactionResponse deleteReactionResponse = null;
                ServerError serverError = null;
                while (true) {
                    final FieldTag field = protoReader.readFieldBegin();
                    if (field.type == 0) {
                        break;
                    }
                    switch (field.id) {
                        case 0:
                            if (field.type == 12) {
                                deleteReactionResponse = DeleteReactionResponse.read(protoReader);
                                break;
                            }
                            ProtocolUtils.skip(protoReader, field.type);
                            break;
                        case 1:
                            if (field.type == 12) {
                                serverError = ServerError.read(protoReader);
                                break;
                            }
                            ProtocolUtils.skip(protoReader, field.type);
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, field.type);
                            break;
                    }
                }
                if (deleteReactionResponse != null) {
                    return deleteReactionResponse;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Sends createVote with a CreateVoteRequest and returns a CreateVoteResponse.
     */
    private static final class CreateVoteCall extends MethodCall {
        private final CreateVoteRequest request;

        CreateVoteCall(CreateVoteRequest request) {
            super("createVote", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void writeArgs(final ProtoReader protoReader) {
            protoReader.writeFieldBegin(1, (byte) 12);
            CreateVoteRequest.write(protoReader, request);
            protoReader.writeFieldEnd();
        }

        @Override
        protected final Object readResult(ProtoReader protoReader, MessageInfo info) {
            // Field 0 is a CreateVoteResponse and field 1 a server error; fields with other ids or
            // type codes are skipped.
            try {
                CreateVoteResponse createVoteResponse = null;
                ServerError serverError = null;
                while (true) {
                    final FieldTag field = protoReader.readFieldBegin();
                    if (field.type == 0) {
                        break;
                    }
                    switch (field.id) {
                        case 0:
                            if (field.type == 12) {
                                createVoteResponse = CreateVoteResponse.read(protoReader);
                                break;
                            }
                            ProtocolUtils.skip(protoReader, field.type);
                            break;
                        case 1:
                            if (field.type == 12) {
                                serverError = ServerError.read(protoReader);
                                break;
                            }
                            ProtocolUtils.skip(protoReader, field.type);
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, field.type);
                            break;
                    }
                }
                if (createVoteResponse != null) {
                    return createVoteResponse;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Sends createReaction with a CreateReactionRequest and returns a CreateReactionResponse.
     */
    private static final class CreateReactionCall extends MethodCall {
        private final CreateReactionRequest request;

        CreateReactionCall(CreateReactionRequest request) {
            super("createReaction", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void writeArgs(final ProtoReader protoReader) {
            protoReader.writeFieldBegin(1, (byte) 12);
            CreateReactionRequest.write(protoReader, request);
            protoReader.writeFieldEnd();
        }

        @Override
        protected final Object readResult(ProtoReader protoReader, MessageInfo info) {
            // Field 0 is a CreateReactionResponse and field 1 a server error. All failures,
            // checked or not, leave through sneakyThrow unchanged.
            try {
                CreateReactionResponse createReactionResponse = null;
                ServerError serverError = null;
                while (true) {
                    final FieldTag field = protoReader.readFieldBegin();
                    if (field.type == 0) {
                        break;
                    }
                    switch (field.id) {
                        case 0:
                            if (field.type == 12) {
                                createReactionResponse = CreateReactionResponse.read(protoReader);
                                break;
                            }
                            ProtocolUtils.skip(protoReader, field.type);
                            break;
                        case 1:
                            if (field.type == 12) {
                                serverError = ServerError.read(protoReader);
                                break;
                            }
                            ProtocolUtils.skip(protoReader, field.type);
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, field.type);
                            break;
                    }
                }
                if (createReactionResponse != null) {
                    return createReactionResponse;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}

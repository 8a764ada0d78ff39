package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.common.thrift.ProtocolException;
import im.getsocial.sdk.internal.common.thrift.protocol.FieldHeader;
import im.getsocial.sdk.internal.common.thrift.protocol.MessageHeader;
import im.getsocial.sdk.internal.common.thrift.protocol.WireProtocol;
import im.getsocial.sdk.internal.common.thrift.service.BaseApiClient;
import im.getsocial.sdk.internal.common.thrift.service.RemoteCall;
import im.getsocial.sdk.internal.common.thrift.util.ProtocolUtil;

/**
 * ApiClient groups one RemoteCall subclass per service method. Each subclass holds its own copy of
 * the same read loop, so a change to the reply layout has to be made in every one of them.
 */
@SuppressWarnings("ALL")
public class ApiClient extends BaseApiClient implements ApiService {

  /**
   * Each call class serialises one request struct and reads a reply struct in which field 0 is the
   * result and field 1 is a ServerError. The classes differ only in the method name and the
   * request and response types.
   */
  private static final class GetAnnouncementsCall extends RemoteCall {

    private final GetAnnouncementsRequest request_;

    GetAnnouncementsCall(GetAnnouncementsRequest request) {
      // The service method name and message type 1 (a Thrift CALL) go into the message header,
      // which the base class writes before send is called.
      super("getAnnouncements", (byte) 1);

      // The request is checked when the call is built, so a missing argument fails here rather
      // than partway through writing to the wire.
      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request_ = request;
    }

    @Override
    protected final void send(WireProtocol writer) {
      // Every method takes one argument: a struct in field 1 of the arguments struct, followed by
      // the STOP marker.
      writer.writeFieldBegin(1, (byte)12);
      GetAnnouncementsRequest.write(writer, request_);
      writer.writeFieldStop();
    }

    @Override
    protected final Object receive(WireProtocol reader, MessageHeader context) {
      try {
        GetAnnouncementsResponse result = null;
        ServerError error = null;

        while (true) {
          FieldHeader field = reader.readFieldBegin();

          // In Thrift a type id of 0 is the STOP marker that ends a struct. It carries no field
          // id, so it must be checked before the switch reads fieldId.
          if (field.typeId == 0) {
            break;
          }

          switch (field.fieldId) {
            case 0:
              // Type 12 is a Thrift struct. A field 0 of any other type is skipped rather than
              // misread, so the stream stays aligned for the fields that follow.
              if (field.typeId == 12) {
                result = GetAnnouncementsResponse.read(reader);
              } else {
                ProtocolUtil.skip(reader, field.typeId);
              }
              break;
            case 1:
              // Field 1 holds the service's declared exception. It is only kept here and thrown
              // after the whole struct has been read, so the reader is left positioned after the
              // STOP marker.
              if (field.typeId == 12) {
                error = ServerError.read(reader);
              } else {
                ProtocolUtil.skip(reader, field.typeId);
              }
              break;
            default:
              // Unknown field ids are skipped by their type, so a server that adds fields to the
              // reply does not break this reader.
              ProtocolUtil.skip(reader, field.typeId);
          }
        }

        // A result takes priority: if the response carries both field 0 and field 1, the result is
        // returned and the error is dropped.
        if (result != null) {
          return result;
        }

        if (error != null) {
          throw error;
        }

        // Reaching here means the reply held neither a result nor a usable error, for example an
        // empty struct or fields with unexpected types that were all skipped.
        throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
      } catch (Throwable undeclared) {
        // Everything caught here is rethrown unchanged, including the ServerError thrown just
        // above and the ProtocolException for a missing result. Callers therefore see the original
        // exception type rather than a wrapper, even though receive declares no checked
        // exceptions.
        throw sneakyThrow(undeclared);
      }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is unchecked and erased at runtime, so no ClassCastException occurs and any
      // Throwable propagates as is. The RuntimeException return type is never produced; it only
      // lets callers write "throw sneakyThrow(...)" so the compiler treats the path as ending.
      throw (T) thrown;
    }
  }

  private static final class CreateActivityCall extends RemoteCall {

    private final CreateActivityRequest request_;

    CreateActivityCall(CreateActivityRequest request) {
      // The method name "createActivity" and message type 1 go into the header. The request must
      // not be null.
      super("createActivity", (byte) 1);

      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request_ = request;
    }

    @Override
    protected final void send(WireProtocol writer) {
      writer.writeFieldBegin(1, (byte)12);
      CreateActivityRequest.write(writer, request_);
      writer.writeFieldStop();
    }

    @Override
    protected final Object receive(WireProtocol reader, MessageHeader context) {
      try {
        CreateActivityResponse result = null;
        ServerError error = null;

        while (true) {
          FieldHeader field = reader.readFieldBegin();

          if (field.typeId == 0) {
            break;
          }

          switch (field.fieldId) {
            case 0:
              if (field.typeId == 12) {
                result = CreateActivityResponse.read(reader);
              } else {
                ProtocolUtil.skip(reader, field.typeId);
              }
              break;
            case 1:
              if (field.typeId == 12) {
                error = ServerError.read(reader);
              } else {
                ProtocolUtil.skip(reader, field.typeId);
              }
              break;
            default:
              ProtocolUtil.skip(reader, field.typeId);
          }
        }

        // The result is preferred over an error, and neither one means a missing-result
        // ProtocolException.
        if (result != null) {
          return result;
        }

        if (error != null) {
          throw error;
        }

        throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
      } catch (Throwable undeclared) {
        throw sneakyThrow(undeclared);
      }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  private static final class UpdateActivityCall extends RemoteCall {

    private final UpdateActivityRequest request_;

    UpdateActivityCall(UpdateActivityRequest request) {
      // The method name "updateActivity" and message type 1 go into the header. The request must
      // not be null.
      super("updateActivity", (byte) 1);

      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request_ = request;
    }

    @Override
    protected final void send(WireProtocol writer) {
      writer.writeFieldBegin(1, (byte)12);
      UpdateActivityRequest.write(writer, request_);
      writer.writeFieldStop();
    }

    @Override
    protected final Object receive(WireProtocol reader, MessageHeader context) {
      try {
        UpdateActivityResponse result = null;
        ServerError error = null;

        while (true) {
          FieldHeader field = reader.readFieldBegin();

          if (field.typeId == 0) {
            break;
          }

          switch (field.fieldId) {
            case 0:
              if (field.typeId == 12) {
                result = UpdateActivityResponse.read(reader);
              } else {
                ProtocolUtil.skip(reader, field.typeId);
              }
              break;
            case 1:
              if (field.typeId == 12) {
                error = ServerError.read(reader);
              } else {
                ProtocolUtil.skip(reader, field.typeId);
              }
              break;
            default:
              ProtocolUtil.skip(reader, field.typeId);
          }
        }

        // The result is preferred over an error, and neither one means a missing-result
        // ProtocolException.
        if (result != null) {
          return result;
        }

        if (error != null) {
          throw error;
        }

        throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
      } catch (Throwable undeclared) {
        throw sneakyThrow(undeclared);
      }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  private static final class DeleteActivitiesCall extends RemoteCall {

    private final DeleteActivitiesRequest request_;

    DeleteActivitiesCall(DeleteActivitiesRequest request) {
      // The method name "deleteActivities" and message type 1 go into the header. The request must
      // not be null.
      super("deleteActivities", (byte) 1);

      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request_ = request;
    }

    @Override
    protected final void send(WireProtocol writer) {
      writer.writeFieldBegin(1, (byte)12);
      DeleteActivitiesRequest.write(writer, request_);
      writer.writeFieldStop();
    }

    @Override
    protected final Object receive(WireProtocol reader, MessageHeader context) {
      try {
        DeleteActivitiesResponse result = null;
        ServerError error = null;

        while (true) {
          FieldHeader field = reader.readFieldBegin();

          if (field.typeId == 0) {
            break;
          }

          switch (field.fieldId) {
            case 0:
              if (field.typeId == 12) {
                result = DeleteActivitiesResponse.read(reader);
              } else {
                ProtocolUtil.skip(reader, field.typeId);
              }
              break;
            case 1:
              if (field.typeId == 12) {
                error = ServerError.read(reader);
              } else {
                ProtocolUtil.skip(reader, field.typeId);
              }
              break;
            default:
              ProtocolUtil.skip(reader, field.typeId);
          }
        }

        // The result is preferred over an error, and neither one means a missing-result
        // ProtocolException.
        if (result != null) {
          return result;
        }

        if (error != null) {
          throw error;
        }

        throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
      } catch (Throwable undeclared) {
        throw sneakyThrow(undeclared);
      }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  private static final class GetActivityCall extends RemoteCall {

    private GetActivityRequest request_;

    protected GetActivityCall() {
      // This call starts with no method name, message type 0 and no request set. send passes
      // request_ as it stands, so it must be assigned before the call is sent.
      super(null, (byte) 0);
    }

    @Override
    protected final void send(WireProtocol writer) {
      writer.writeFieldBegin(1, (byte)12);
      GetActivityRequest.write(writer, request_);
      writer.writeFieldStop();
    }

    @Override
    protected final Object receive(WireProtocol reader, MessageHeader context) {
      try {
        GetActivityResponse result = null;
        ServerError error = null;

        while (true) {
          FieldHeader field = reader.readFieldBegin();

          if (field.typeId == 0) {
            break;
          }

          switch (field.fieldId) {
            case 0:
              if (field.typeId == 12) {
                result = GetActivityResponse.read(reader);
              } else {
                ProtocolUtil.skip(reader, field.typeId);
              }
              break;
            case 1:
              if (field.typeId == 12) {
                error = ServerError.read(reader);
              } else {
                ProtocolUtil.skip(reader, field.typeId);
              }
              break;
            default:
              ProtocolUtil.skip(reader, field.typeId);
          }
        }

        // The result is preferred over an error, and neither one means a missing-result
        // ProtocolException.
        if (result != null) {
          return result;
        }

        if (error != null) {
          throw error;
        }

        throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
      } catch (Throwable undeclared) {
        throw sneakyThrow(undeclared);
      }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  private static final class GetAnnouncementsResultCall extends RemoteCall {

    private AnnouncementsResultRequest request_;

    protected GetAnnouncementsResultCall() {
      // This call starts with no method name, message type 0 and no request set. send passes
      // request_ as it stands, so it must be assigned before the call is sent.
      super(null, (byte) 0);
    }

    @Override
    protected final void send(WireProtocol writer) {
      writer.writeFieldBegin(1, (byte)12);
      AnnouncementsResultRequest.write(writer, request_);
      writer.writeFieldStop();
    }

    @Override
    protected final Object receive(WireProtocol reader, MessageHeader context) {
      try {
        AnnouncementsResult result = null;
        ServerError error = null;

        while (true) {
          FieldHeader field = reader.readFieldBegin();

          if (field.typeId == 0) {
            break;
          }

          switch (field.fieldId) {
            case 0:
              if (field.typeId == 12) {
                result = AnnouncementsResult.read(reader);
              } else {
                ProtocolUtil.skip(reader, field.typeId);
              }
              break;
            case 1:
              if (field.typeId == 12) {
                error = ServerError.read(reader);
              } else {
                ProtocolUtil.skip(reader, field.typeId);
              }
              break;
            default:
              ProtocolUtil.skip(reader, field.typeId);
          }
        }

        // The result is preferred over an error, and neither one means a missing-result
        // ProtocolException.
        if (result != null) {
          return result;
        }

        if (error != null) {
          throw error;
        }

        throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
      } catch (Throwable undeclared) {
        throw sneakyThrow(undeclared);
      }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  private static final class CreateActivityResultCall extends RemoteCall {

    private CreateActivityResultRequest request_;

    protected CreateActivityResultCall() {
      // This call starts with no method name, message type 0 and no request set. send passes
      // request_ as it stands, so it must be assigned before the call is sent.
      super(null, (byte) 0);
    }

    @Override
    protected final void send(WireProtocol writer) {
      writer.writeFieldBegin(1, (byte)12);
      CreateActivityResultRequest.write(writer, request_);
      writer.writeFieldStop();
    }

    @Override
    protected final Object receive(WireProtocol reader, MessageHeader context) {
      try {
        CreateActivityResultResponse result = null;
        ServerError error = null;

        while (true) {
          FieldHeader field = reader.readFieldBegin();

          if (field.typeId == 0) {
            break;
          }

          switch (field.fieldId) {
            case 0:
              if (field.typeId == 12) {
                result = CreateActivityResultResponse.read(reader);
              } else {
                ProtocolUtil.skip(reader, field.typeId);
              }
              break;
            case 1:
              if (field.typeId == 12) {
                error = ServerError.read(reader);
              } else {
                ProtocolUtil.skip(reader, field.typeId);
              }
              break;
            default:
              ProtocolUtil.skip(reader, field.typeId);
          }
        }

        // The result is preferred over an error, and neither one means a missing-result
        // ProtocolException.
        if (result != null) {
          return result;
        }

        if (error != null) {
          throw error;
        }

        throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
      } catch (Throwable undeclared) {
        throw sneakyThrow(undeclared);
      }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  private static final class GetReactionsCall extends RemoteCall {

    private final GetReactionsRequest request_;

    GetReactionsCall(GetReactionsRequest request) {
      // The method name "getReactions" and message type 1 go into the header. The request must not
      // be null.
      super("getReactions", (byte) 1);

      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request_ = request;
    }

    @Override
    protected final void send(WireProtocol writer) {
      writer.writeFieldBegin(1, (byte)12);
      GetReactionsRequest.write(writer, request_);
      writer.writeFieldStop();
    }

    @Override
    protected final Object receive(WireProtocol reader, MessageHeader context) {
      try {
        GetReactionsResponse result = null;
        ServerError error = null;

        while (true) {
          FieldHeader field = reader.readFieldBegin();

          if (field.typeId == 0) {
            break;
          }

          switch (field.fieldId) {
            case 0:
              if (field.typeId == 12) {
                result = GetReactionsResponse.read(reader);
              } else {
                ProtocolUtil.skip(reader, field.typeId);
              }
              break;
            case 1:
              if (field.typeId == 12) {
                error = ServerError.read(reader);
              } else {
                ProtocolUtil.skip(reader, field.typeId);
              }
              break;
            default:
              ProtocolUtil.skip(reader, field.typeId);
          }
        }

        // The result is preferred over an error, and neither one means a missing-result
        // ProtocolException.
        if (result != null) {
          return result;
        }

        if (error != null) {
          throw error;
        }

        throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
      } catch (Throwable undeclared) {
        throw sneakyThrow(undeclared);
      }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  private static final class GetVotesCall extends RemoteCall {

    private final GetVotesRequest request_;

    GetVotesCall(GetVotesRequest request) {
      // The method name "getVotes" and message type 1 go into the header. The request must not be
      // null.
      super("getVotes", (byte) 1);

      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request_ = request;
    }

    @Override
    protected final void send(WireProtocol writer) {
      writer.writeFieldBegin(1, (byte)12);
      GetVotesRequest.write(writer, request_);
      writer.writeFieldStop();
    }

    @Override
    protected final Object receive(WireProtocol reader, MessageHeader context) {
      try {
        GetVotesResponse result = null;
        ServerError error = null;

        while (true) {
          FieldHeader field = reader.readFieldBegin();

          if (field.typeId == 0) {
            break;
          }

          switch (field.fieldId) {
            case 0:
              if (field.typeId == 12) {
                result = GetVotesResponse.read(reader);
              } else {
                ProtocolUtil.skip(reader, field.typeId);
              }
              break;
            case 1:
              if (field.typeId == 12) {
                error = ServerError.read(reader);
              } else {
                ProtocolUtil.skip(reader, field.typeId);
              }
              break;
            default:
              ProtocolUtil.skip(reader, field.typeId);
          }
        }

        // The result is preferred over an error, and neither one means a missing-result
        // ProtocolException.
        if (result != null) {
          return result;
        }

        if (error != null) {
          throw error;
        }

        throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
      } catch (Throwable undeclared) {
        throw sneakyThrow(undeclared);
      }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}

package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.protocol.ProtocolException;
import im.getsocial.sdk.internal.core.protocol.service.ApiCall;
import im.getsocial.sdk.internal.core.protocol.service.BaseApiClient;
import im.getsocial.sdk.internal.core.protocol.util.ProtocolUtils;
import im.getsocial.sdk.internal.core.protocol.wire.FieldTag;
import im.getsocial.sdk.internal.core.protocol.wire.MessageMetadata;
import im.getsocial.sdk.internal.core.protocol.wire.Protocol;

// Each call writes its request as struct field 1 and reads back field 0 as the result
// or field 1 as a server error; any other field is skipped.
public class ApiClient extends BaseApiClient implements ApiService
{
  private static final class AreGroupMembersCall extends ApiCall
  {
    AreGroupMembersCall(final AreGroupMembersRequest request)
    {
      // The byte passed with the method name is a message type for the protocol layer; every call
      // in this client passes 1.
      super("areGroupMembers", (byte) 1);
      // A null request is refused here, at construction, so send never has to write a missing
      // struct.
      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override
    protected final void send(final Protocol writer)
    {
      // The request always goes out as field 1 of type 12 (struct); the receive side expects the
      // reply under field 0, or field 1 for a server error.
      writer.writeFieldBegin(1, (byte) 12);
      AreGroupMembersRequest.write(writer, request);
      // writeFieldEnd has to follow the request body so the field framing stays balanced for the
      // next field or the struct end.
      writer.writeFieldEnd();
    }

    @Override
    protected final Object receive(final Protocol reader, final MessageMetadata metadata)
    {
      try {
        AreGroupMembersResponse result = null;
        ServerError error = null;

        for (;;) {
          final FieldTag field = reader.readFieldBegin();
          // Type id 0 marks the end of the reply struct; the loop has no other exit short of an
          // exception from the reader.
          if (field.typeId == 0) {
            break;
          }

          switch (field.fieldId) {
            case 0:
              // Field 0 is taken only with type 12 (struct); any other type under the same id is
              // skipped so the reader stays aligned on the next field header rather than failing.
              switch (field.typeId) {
                case 12:
                  // If field 0 appears more than once, the last struct read replaces the earlier
                  // one.
                  result = AreGroupMembersResponse.read(reader);
                  // continue goes back to the read loop, not past the outer switch; no case falls
                  // through to the next field id.
                  continue;
                default:
                  ProtocolUtils.skip(reader, field.typeId);
                  continue;
              }
            case 1:
              switch (field.typeId) {
                case 12:
                  // Same rule as the result: a repeated field 1 keeps only the last ServerError
                  // read.
                  error = ServerError.read(reader);
                  continue;
                default:
                  ProtocolUtils.skip(reader, field.typeId);
                  continue;
              }
            default:
              // Unknown field ids are skipped by their wire type, so fields added on the server
              // side do not break older readers.
              ProtocolUtils.skip(reader, field.typeId);
              continue;
          }
        }

        // A result wins over an error: if a reply carries both field 0 and field 1, the error is
        // dropped. Only when field 0 never arrived as a struct does a ServerError get thrown.
        if (result != null) {
          return result;
        }
        if (error != null) {
          throw rethrow(error);
        }
        // Reached when the struct ends with neither field 0 nor field 1 as a struct, including an
        // empty reply or one whose fields were all skipped for a wrong type.
        throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
      } catch (final Throwable thrown) {
        // Every failure, including the ServerError and MISSING_RESULT thrown just above, passes
        // through here and is rethrown as is, so callers of receive see the original exception
        // type rather than a wrapper.
        throw rethrow(thrown);
      }
    }

    /**
     * Sneaky throw: the unchecked cast to T is erased, so any Throwable, checked or not, leaves
     * this method unwrapped and with its original type. The RuntimeException return type only lets
     * callers write "throw rethrow(x)" so the compiler sees the path end; the method itself never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T { throw (T) x; }

    private final AreGroupMembersRequest request;
  }

  private static final class RemoveGroupMembersCall extends ApiCall
  {
    RemoveGroupMembersCall(final ProfileRequest request)
    {
      // Same layout as AreGroupMembersCall: request written as struct field 1, reply read from
      // field 0 or a ServerError from field 1.
      super("removeGroupMembers", (byte) 1);
      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override
    protected final void send(final Protocol writer)
    {
      writer.writeFieldBegin(1, (byte) 12);
      ProfileRequest.write(writer, request);
      writer.writeFieldEnd();
    }

    @Override
    protected final Object receive(final Protocol reader, final MessageMetadata metadata)
    {
      try {
        ProfileResult result = null;
        ServerError error = null;

        for (;;) {
          final FieldTag field = reader.readFieldBegin();
          if (field.typeId == 0) {
            break;
          }

          switch (field.fieldId) {
            case 0:
              switch (field.typeId) {
                case 12:
                  result = ProfileResult.read(reader);
                  continue;
                default:
                  ProtocolUtils.skip(reader, field.typeId);
                  continue;
              }
            case 1:
              switch (field.typeId) {
                case 12:
                  error = ServerError.read(reader);
                  continue;
                default:
                  ProtocolUtils.skip(reader, field.typeId);
                  continue;
              }
            default:
              ProtocolUtils.skip(reader, field.typeId);
              continue;
          }
        }

        // A ProfileResult in field 0 is returned even if a ServerError also arrived.
        if (result != null) {
          return result;
        }
        if (error != null) {
          throw rethrow(error);
        }
        throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
      } catch (final Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T { throw (T) x; }

    private final ProfileRequest request;
  }

  private static final class UpdateGroupMembersCall extends ApiCall
  {
    UpdateGroupMembersCall(final UpdateGroupMembersRequest request)
    {
      // Same layout as AreGroupMembersCall: request written as struct field 1, reply read from
      // field 0 or a ServerError from field 1.
      super("updateGroupMembers", (byte) 1);
      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override
    protected final void send(final Protocol writer)
    {
      writer.writeFieldBegin(1, (byte) 12);
      UpdateGroupMembersRequest.write(writer, request);
      writer.writeFieldEnd();
    }

    @Override
    protected final Object receive(final Protocol reader, final MessageMetadata metadata)
    {
      try {
        UpdateGroupMembersResponse result = null;
        ServerError error = null;

        for (;;) {
          final FieldTag field = reader.readFieldBegin();
          if (field.typeId == 0) {
            break;
          }

          switch (field.fieldId) {
            case 0:
              switch (field.typeId) {
                case 12:
                  result = UpdateGroupMembersResponse.read(reader);
                  continue;
                default:
                  ProtocolUtils.skip(reader, field.typeId);
                  continue;
              }
            case 1:
              switch (field.typeId) {
                case 12:
                  error = ServerError.read(reader);
                  continue;
                default:
                  ProtocolUtils.skip(reader, field.typeId);
                  continue;
              }
            default:
              ProtocolUtils.skip(reader, field.typeId);
              continue;
          }
        }

        // An UpdateGroupMembersResponse in field 0 is returned even if a ServerError also arrived.
        if (result != null) {
          return result;
        }
        if (error != null) {
          throw rethrow(error);
        }
        throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
      } catch (final Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T { throw (T) x; }

    private final UpdateGroupMembersRequest request;
  }

  private static final class GetGroupCall extends ApiCall
  {
    GetGroupCall(final EventRequest request)
    {
      // Sends an EventRequest under the name "getGroup" and reads back an EventResult; the types
      // are kept as they stand, and the framing matches the other calls.
      super("getGroup", (byte) 1);
      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override
    protected final void send(final Protocol writer)
    {
      writer.writeFieldBegin(1, (byte) 12);
      EventRequest.write(writer, request);
      writer.writeFieldEnd();
    }

    @Override
    protected final Object receive(final Protocol reader, final MessageMetadata metadata)
    {
      try {
        EventResult result = null;
        ServerError error = null;

        for (;;) {
          final FieldTag field = reader.readFieldBegin();
          if (field.typeId == 0) {
            break;
          }

          switch (field.fieldId) {
            case 0:
              switch (field.typeId) {
                case 12:
                  result = EventResult.read(reader);
                  continue;
                default:
                  ProtocolUtils.skip(reader, field.typeId);
                  continue;
              }
            case 1:
              switch (field.typeId) {
                case 12:
                  error = ServerError.read(reader);
                  continue;
                default:
                  ProtocolUtils.skip(reader, field.typeId);
                  continue;
              }
            default:
              ProtocolUtils.skip(reader, field.typeId);
              continue;
          }
        }

        // An EventResult in field 0 is returned even if a ServerError also arrived.
        if (result != null) {
          return result;
        }
        if (error != null) {
          throw rethrow(error);
        }
        throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
      } catch (final Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T { throw (T) x; }

    private final EventRequest request;
  }

  private static final class GetGroupsCall extends ApiCall
  {
    GetGroupsCall(final AvatarRequest request)
    {
      // Sends an AvatarRequest under the name "getGroups" and reads back an AvatarResult; the
      // framing matches the other calls.
      super("getGroups", (byte) 1);
      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override
    protected final void send(final Protocol writer)
    {
      writer.writeFieldBegin(1, (byte) 12);
      AvatarRequest.write(writer, request);
      writer.writeFieldEnd();
    }

    @Override
    protected final Object receive(final Protocol reader, final MessageMetadata metadata)
    {
      try {
        AvatarResult result = null;
        ServerError error = null;

        for (;;) {
          final FieldTag field = reader.readFieldBegin();
          if (field.typeId == 0) {
            break;
          }

          switch (field.fieldId) {
            case 0:
              switch (field.typeId) {
                case 12:
                  result = AvatarResult.read(reader);
                  continue;
                default:
                  ProtocolUtils.skip(reader, field.typeId);
                  continue;
              }
            case 1:
              switch (field.typeId) {
                case 12:
                  error = ServerError.read(reader);
                  continue;
                default:
                  ProtocolUtils.skip(reader, field.typeId);
                  continue;
              }
            default:
              ProtocolUtils.skip(reader, field.typeId);
              continue;
          }
        }

        // An AvatarResult in field 0 is returned even if a ServerError also arrived.
        if (result != null) {
          return result;
        }
        if (error != null) {
          throw rethrow(error);
        }
        throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
      } catch (final Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T { throw (T) x; }

    private final AvatarRequest request;
  }

  private static final class DeleteGroupsCall extends ApiCall
  {
    DeleteGroupsCall(final DeleteGroupsRequest request)
    {
      // Same layout as AreGroupMembersCall: request written as struct field 1, reply read from
      // field 0 or a ServerError from field 1.
      super("deleteGroups", (byte) 1);
      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override
    protected final void send(final Protocol writer)
    {
      writer.writeFieldBegin(1, (byte) 12);
      DeleteGroupsRequest.write(writer, request);
      writer.writeFieldEnd();
    }

    @Override
    protected final Object receive(final Protocol reader, final MessageMetadata metadata)
    {
      try {
        DeleteGroupsResponse result = null;
        ServerError error = null;

        for (;;) {
          final FieldTag field = reader.readFieldBegin();
          if (field.typeId == 0) {
            break;
          }

          switch (field.fieldId) {
            case 0:
              switch (field.typeId) {
                case 12:
                  result = DeleteGroupsResponse.read(reader);
                  continue;
                default:
                  ProtocolUtils.skip(reader, field.typeId);
                  continue;
              }
            case 1:
              switch (field.typeId) {
                case 12:
                  error = ServerError.read(reader);
                  continue;
                default:
                  ProtocolUtils.skip(reader, field.typeId);
                  continue;
              }
            default:
              ProtocolUtils.skip(reader, field.typeId);
              continue;
          }
        }

        // A DeleteGroupsResponse in field 0 is returned even if a ServerError also arrived.
        if (result != null) {
          return result;
        }
        if (error != null) {
          throw rethrow(error);
        }
        throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
      } catch (final Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T { throw (T) x; }

    private final DeleteGroupsRequest request;
  }

  private static final class UpdateGroupCall extends ApiCall
  {
    UpdateGroupCall(final UpdateGroupRequest request)
    {
      // Same layout as AreGroupMembersCall: request written as struct field 1, reply read from
      // field 0 or a ServerError from field 1.
      super("updateGroup", (byte) 1);
      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override
    protected final void send(final Protocol writer)
    {
      writer.writeFieldBegin(1, (byte) 12);
      UpdateGroupRequest.write(writer, request);
      writer.writeFieldEnd();
    }

    @Override
    protected final Object receive(final Protocol reader, final MessageMetadata metadata)
    {
      try {
        UpdateGroupResponse result = null;
        ServerError error = null;

        for (;;) {
          final FieldTag field = reader.readFieldBegin();
          if (field.typeId == 0) {
            break;
          }

          switch (field.fieldId) {
            case 0:
              switch (field.typeId) {
                case 12:
                  result = UpdateGroupResponse.read(reader);
                  continue;
                default:
                  ProtocolUtils.skip(reader, field.typeId);
                  continue;
              }
            case 1:
              switch (field.typeId) {
                case 12:
                  error = ServerError.read(reader);
                  continue;
                default:
                  ProtocolUtils.skip(reader, field.typeId);
                  continue;
              }
            default:
              ProtocolUtils.skip(reader, field.typeId);
              continue;
          }
        }

        // An UpdateGroupResponse in field 0 is returned even if a ServerError also arrived.
        if (result != null) {
          return result;
        }
        if (error != null) {
          throw rethrow(error);
        }
        throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
      } catch (final Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T { throw (T) x; }

    private final UpdateGroupRequest request;
  }

  private static final class CreateGroupCall extends ApiCall
  {
    CreateGroupCall(final CreateGroupRequest request)
    {
      // Same layout as AreGroupMembersCall: request written as struct field 1, reply read from
      // field 0 or a ServerError from field 1.
      super("createGroup", (byte) 1);
      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override
    protected final void send(final Protocol writer)
    {
      writer.writeFieldBegin(1, (byte) 12);
      CreateGroupRequest.write(writer, request);
      writer.writeFieldEnd();
    }

    @Override
    protected final Object receive(final Protocol reader, final MessageMetadata metadata)
    {
      try {
        CreateGroupResponse result = null;
        ServerError error = null;

        for (;;) {
          final FieldTag field = reader.readFieldBegin();
          if (field.typeId == 0) {
            break;
          }

          switch (field.fieldId) {
            case 0:
              switch (field.typeId) {
                case 12:
                  result = CreateGroupResponse.read(reader);
                  continue;
                default:
                  ProtocolUtils.skip(reader, field.typeId);
                  continue;
              }
            case 1:
              switch (field.typeId) {
                case 12:
                  error = ServerError.read(reader);
                  continue;
                default:
                  ProtocolUtils.skip(reader, field.typeId);
                  continue;
              }
            default:
              ProtocolUtils.skip(reader, field.typeId);
              continue;
          }
        }

        // A CreateGroupResponse in field 0 is returned even if a ServerError also arrived.
        if (result != null) {
          return result;
        }
        if (error != null) {
          throw rethrow(error);
        }
        throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
      } catch (final Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T { throw (T) x; }

    private final CreateGroupRequest request;
  }

  private static final class GetHashtagsCall extends ApiCall
  {
    GetHashtagsCall(final FriendRequest request)
    {
      // Sends a FriendRequest under the name "getHashtags" and reads back a FriendResult; the
      // framing matches the other calls.
      super("getHashtags", (byte) 1);
      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override
    protected final void send(final Protocol writer)
    {
      writer.writeFieldBegin(1, (byte) 12);
      FriendRequest.write(writer, request);
      writer.writeFieldEnd();
    }

    @Override
    protected final Object receive(final Protocol reader, final MessageMetadata metadata)
    {
      try {
        FriendResult result = null;
        ServerError error = null;

        for (;;) {
          final FieldTag field = reader.readFieldBegin();
          if (field.typeId == 0) {
            break;
          }

          switch (field.fieldId) {
            case 0:
              switch (field.typeId) {
                case 12:
                  result = FriendResult.read(reader);
                  continue;
                default:
                  ProtocolUtils.skip(reader, field.typeId);
                  continue;
              }
            case 1:
              switch (field.typeId) {
                case 12:
                  error = ServerError.read(reader);
                  continue;
                default:
                  ProtocolUtils.skip(reader, field.typeId);
                  continue;
              }
            default:
              ProtocolUtils.skip(reader, field.typeId);
              continue;
          }
        }

        // A FriendResult in field 0 is returned even if a ServerError also arrived.
        if (result != null) {
          return result;
        }
        if (error != null) {
          throw rethrow(error);
        }
        throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
      } catch (final Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T { throw (T) x; }

    private final FriendRequest request;
  }

}

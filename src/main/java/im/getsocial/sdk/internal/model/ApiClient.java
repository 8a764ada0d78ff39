/*
 * Implements the service interface on top of BaseApiClient by turning each interface method into
 * one remote call: the method builds a call object, hands it to the inherited execute, and returns
 * the result. Each private nested call class checks its arguments for null in its constructor and
 * writes them in send as numbered fields followed by a stop marker. In receive it reads reply
 * fields until a tag with type code 0, keeping field 0 as the result and field 1 as a server
 * error. receive returns the result if one was read, otherwise throws the error, otherwise throws
 * a ProtocolException with MISSING_RESULT. The rethrow helpers let any throwable, checked or not,
 * leave methods that declare none. No call object holds state beyond the final fields set in its
 * constructor.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.ProtocolException;
import im.getsocial.sdk.internal.core.rpc.ProtocolException.ErrorCode;
import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ListHeader;
import im.getsocial.sdk.internal.core.rpc.protocol.MessageHeader;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.service.ApiCall;
import im.getsocial.sdk.internal.core.rpc.service.BaseApiClient;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every public method is final and has the same shape, so what differs per remote method lives
 * only in the nested call classes. The client declares no fields of its own and adds no state to
 * BaseApiClient.
 */
public class ApiClient extends BaseApiClient implements ApiService {

    /**
     * The reader goes to BaseApiClient unchanged and is not stored here. The nested calls get a
     * ProtoReader only as a parameter of send and receive, so they do not depend on this instance.
     */
    public ApiClient(ProtoReader protoReader) {
        super(protoReader);
    }

    /**
     * Sends the FetchRequest through AuthenticateSdkCall and returns the FetchResponse it reads. A
     * null request throws NullPointerException from the call's constructor, before execute runs.
     * Being a RuntimeException, it passes through both catch layers unchanged. The same holds for
     * every method below, because each call class checks its own arguments.
     */
    @Override
    public final FetchResponse authenticateSdk(FetchRequest request) {
        try {
            try {
                // These branches never run. They make the try body count as able to throw
                // ServerError and IOException, so the multi-catch below may name those types
                // whatever execute declares. Without them, catching IOException could fail to
                // compile.
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                // The call object is handed to the inherited execute, and execute's result is
                // returned as this method's declared type.
                return execute(new AuthenticateSdkCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                // ServerError, IOException and RuntimeException instances are thrown again as the
                // same object. Catching IOException and RuntimeException here first keeps them out
                // of the wrapping clause below.
                throw e;
            } catch (Exception e) {
                // Any other checked Exception becomes a RuntimeException with this message and the
                // original as its cause. Callers therefore only meet unchecked types plus the ones
                // named in the clause above.
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            // The outer catch also sees what the inner block throws, including the wrapper just
            // created and any Error, and rethrow throws each of them on as the same object. In
            // effect only the wrapping in the inner clause changes what a caller receives.
            throw rethrow(undeclared);
        }
    }

    /**
     * Same path as authenticateSdk: a ListRequest is sent through AuthenticateSdkAllInOneCall and
     * a ListResponse is read back from reply field 0.
     */
    @Override
    public final ListResponse authenticateSdkAllInOne(ListRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                // Building the call object validates and holds the request; nothing is written
                // until execute uses the object.
                return execute(new AuthenticateSdkAllInOneCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends the session id and the CommonProperties struct through UpdateSessionCall. The result
     * is the boolean from reply field 0, boxed.
     */
    @Override
    public final Boolean updateSession(String sessionId, CommonProperties request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                // A null sessionId or request throws NullPointerException here. The exception
                // names sessionId or superProperties, the names UpdateSessionCall checks.
                return execute(new UpdateSessionCall(sessionId, request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends sessionId plus an ActionResponse struct and returns the ActionResponse the server
     * sends back in field 0. Argument and result share one type.
     */
    @Override
    public final ActionResponse updateUser(String sessionId, ActionResponse request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                // A null request fails in UpdateUserCall's constructor with a NullPointerException
                // naming request.
                return execute(new UpdateUserCall(sessionId, request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends sessionId and an ActionParams identity through AddIdentityCall, then returns the
     * ActionResponse from the reply.
     */
    @Override
    public final ActionResponse addIdentity(String sessionId, ActionParams request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                // A null identity is reported as a NullPointerException naming identity, not
                // request, because that is the name AddIdentityCall checks.
                return execute(new AddIdentityCall(sessionId, request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Same wire shape as addIdentity. The only difference between AddIdentityCall and
     * RemoveIdentityCall is the method name string each passes to ApiCall.
     */
    @Override
    public final ActionResponse removeIdentity(String sessionId, ActionParams request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                // A null sessionId or identity fails before execute, as in every method here.
                return execute(new RemoveIdentityCall(sessionId, request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Also sends sessionId and ActionParams, under the name getPrivateUserByIdentity, and returns
     * an ActionResponse.
     */
    @Override
    public final ActionResponse getPrivateUserByIdentity(String sessionId, ActionParams request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                // The call object keeps the ActionParams reference without copying it, so the
                // struct is written as it stands when send runs.
                return execute(new GetPrivateUserByIdentityCall(sessionId, request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends one ItemQuery struct through GetUsersCall and returns the ItemResult from reply field
     * 0.
     */
    @Override
    public final ItemResult getUsers(ItemQuery request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                // Reply fields other than 0 and 1 are skipped inside GetUsersCall.receive, so a
                // reply with extra fields still gives a result here.
                return execute(new GetUsersCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Passes the GetUsersByIdRequest struct as argument field 1 and returns a
     * GetUsersByIdResponse.
     */
    @Override
    public final GetUsersByIdResponse getUsersById(GetUsersByIdRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new GetUsersByIdCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends AddFriendsRequest and returns AddFriendsResponse. AddFriendsCall parses the reply with
     * an if-chain that selects the same fields as the switch used in most other calls.
     */
    @Override
    public final AddFriendsResponse addFriends(AddFriendsRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new AddFriendsCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Goes through RemoveFriendsCall, which writes the PresenceRequest struct and reads a
     * PresenceResult back.
     */
    @Override
    public final PresenceResult removeFriends(PresenceRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new RemoveFriendsCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends the session id and the id list as a list of strings. The result is the i32 from reply
     * field 0, boxed. The list is held without copying, so its size and contents when send runs
     * are what go out.
     */
    @Override
    public final Integer setFriends(String sessionId, List<String> friendIds) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                // A null friendIds list fails with a NullPointerException naming userIds,
                // SetFriendsCall's own field name.
                return execute(new SetFriendsCall(sessionId, friendIds));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Like setFriends, but sends the provider string as field 2 and the providerIds list as field
     * 3, after the session id in field 1.
     */
    @Override
    public final Integer setFriendsByIdentity(String sessionId, String provider, List<String> providerIds) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new SetFriendsByIdentityCall(sessionId, provider, providerIds));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends AreFriendsRequest through AreFriendsCall and returns the AreFriendsResponse read from
     * field 0.
     */
    @Override
    public final AreFriendsResponse areFriends(AreFriendsRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new AreFriendsCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends FriendsV2Params and returns FriendsV2Result through GetFriendsV2Call.
     */
    @Override
    public final FriendsV2Result getFriendsV2(FriendsV2Params request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new GetFriendsV2Call(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends a TokenRequest under the name getSuggestedFriendsV2 and returns the TokenResult read
     * back.
     */
    @Override
    public final TokenResult getSuggestedFriendsV2(TokenRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new GetSuggestedFriendsV2Call(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * This method takes the name of the remote method its call class sends. The call object
     * decides what is sent.
     */
    @Override
    public final DeleteResponse getTopics(DeleteRequest request) {
        // Runs GetTopicsCall, which writes the DeleteRequest struct as argument field 1 and reads
        // a DeleteResponse from reply field 0.
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new GetTopicsCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * As above, the call object built here decides the request, and the method is named after it.
     */
    @Override
    public final ResolveResult getTopic(ResolveRequest request) {
        // GetTopicCall writes the ResolveRequest struct and reads a ResolveResult. A reply with
        // only a ServerError in field 1 reaches the caller as that ServerError.
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new GetTopicCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends FollowEntitiesParams and returns FollowEntitiesResponse through FollowEntitiesCall.
     */
    @Override
    public final FollowEntitiesResponse followEntities(FollowEntitiesParams request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new FollowEntitiesCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends a CounterRequest under the name unfollowEntities and returns the CounterResult read
     * back.
     */
    @Override
    public final CounterResult unfollowEntities(CounterRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new UnfollowEntitiesCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends GetEntityFollowersParams and returns GetEntityFollowersResponse.
     */
    @Override
    public final GetEntityFollowersResponse getEntityFollowers(GetEntityFollowersParams request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new GetEntityFollowersCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends IsFollowingRequest and returns IsFollowingResponse. IsFollowingCall tests for the stop
     * tag in its while condition instead of inside the loop.
     */
    @Override
    public final IsFollowingResponse isFollowing(IsFollowingRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new IsFollowingCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends a LeaderboardRequest under the name getLabels and returns the LeaderboardResult read
     * from field 0.
     */
    @Override
    public final LeaderboardResult getLabels(LeaderboardRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new GetLabelsCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends a FriendRequest under the name getHashtags and returns a FriendResult. GetHashtagsCall
     * leaves each switch case with continue, so its cases cannot fall into one another.
     */
    @Override
    public final FriendResult getHashtags(FriendRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new GetHashtagsCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends CreateGroupRequest through CreateGroupCall and returns CreateGroupResponse.
     */
    @Override
    public final CreateGroupResponse createGroup(CreateGroupRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new CreateGroupCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends UpdateGroupRequest through UpdateGroupCall and returns UpdateGroupResponse.
     */
    @Override
    public final UpdateGroupResponse updateGroup(UpdateGroupRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new UpdateGroupCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends DeleteGroupsRequest through DeleteGroupsCall and returns DeleteGroupsResponse.
     */
    @Override
    public final DeleteGroupsResponse deleteGroups(DeleteGroupsRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new DeleteGroupsCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends an AvatarRequest under the name getGroups and returns the AvatarResult read back.
     */
    @Override
    public final AvatarResult getGroups(AvatarRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new GetGroupsCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends an EventRequest under the name getGroup and returns an EventResult.
     */
    @Override
    public final EventResult getGroup(EventRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new GetGroupCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends UpdateGroupMembersRequest and returns UpdateGroupMembersResponse.
     */
    @Override
    public final UpdateGroupMembersResponse updateGroupMembers(UpdateGroupMembersRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new UpdateGroupMembersCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends a ProfileRequest under the name removeGroupMembers and returns a ProfileResult.
     */
    @Override
    public final ProfileResult removeGroupMembers(ProfileRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new RemoveGroupMembersCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends AreGroupMembersRequest and returns AreGroupMembersResponse. The call class passes the
     * server error through rethrow before throwing it, and the caller still gets the same object.
     */
    @Override
    public final AreGroupMembersResponse areGroupMembers(AreGroupMembersRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new AreGroupMembersCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends GroupMembersParams and returns GroupMembersResponse through GetGroupMembersCall.
     */
    @Override
    public final GroupMembersResponse getGroupMembers(GroupMembersParams params) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new GetGroupMembersCall(params));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends ChatsParams and returns the ChatsResponse from reply field 0.
     */
    @Override
    public final ChatsResponse getChats(ChatsParams params) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new GetChatsCall(params));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends a ChannelRequest under the name getChat and returns a ChannelResult.
     */
    @Override
    public final ChannelResult getChat(ChannelRequest params) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new GetChatCall(params));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends ChatMessagesParams and returns ChatMessagesResponse.
     */
    @Override
    public final ChatMessagesResponse getChatMessages(ChatMessagesParams params) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new GetChatMessagesCall(params));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends SendChatMessageParams and returns SendChatMessageResponse.
     */
    @Override
    public final SendChatMessageResponse sendChatMessage(SendChatMessageParams params) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new SendChatMessageCall(params));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends the session id as string field 1 and InviteUrlParams as struct field 2, and returns
     * the InviteUrlResponse.
     */
    @Override
    public final InviteUrlResponse createInviteUrl(String sessionId, InviteUrlParams params) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new CreateInviteUrlCall(sessionId, params));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Same two-field shape as createInviteUrl, with ProcessAppOpenParams sent and a
     * ProcessAppOpenResponse returned.
     */
    @Override
    public final ProcessAppOpenResponse processAppOpen(String sessionId, ProcessAppOpenParams body) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new ProcessAppOpenCall(sessionId, body));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the list of ReferrerUser read from reply field 0. A reply list of size 0 comes back
     * as an empty list, not as MISSING_RESULT.
     */
    @Override
    public final List<ReferrerUser> getReferredUsersV2(String sessionId, String event, Integer limit, Integer offset) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                // The call constructor takes offset before limit, the reverse of this method's
                // parameters, so the two are swapped here by position. With limit 20 and offset
                // 40, the call gets offset 40 and limit 20 and writes them as fields 3 and 4 in
                // that order.
                return execute(new GetReferredUsersV2Call(sessionId, event, offset, limit));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Same argument shape and list result as getReferredUsersV2, sent under the name
     * getReferrerUsers.
     */
    @Override
    public final List<ReferrerUser> getReferrerUsers(String sessionId, String event, Integer limit, Integer offset) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                // Offset and limit are swapped into the constructor's order here as well; all four
                // arguments must be non-null.
                return execute(new GetReferrerUsersCall(sessionId, event, offset, limit));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends session id, referrer id and event as string fields 1 to 3 and customData as a
     * string-to-string map in field 4. Returns the boolean from reply field 0.
     */
    @Override
    public final Boolean setReferrer(String sessionId, String referrerId, String event, Map<String, String> customData) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                // Every method follows the same pattern: build the request message, which
                // rejects null arguments, then pass it to the shared call in the base class.
                // Each method is named after the remote method its message calls, so the name
                // says what is sent.
                return execute(new SetReferrerCall(sessionId, referrerId, event, customData));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends the session id, a CommonProperties struct and the events as a list of structs, then
     * returns the boolean reply. An empty events list is allowed and sends a list of count 0.
     */
    @Override
    public final Boolean trackAnalyticsEvents(String sessionId, CommonProperties commonProperties, List<AnalyticsEvent> events) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                // Any of the three arguments being null fails in the call's constructor, in
                // parameter order.
                return execute(new TrackAnalyticsEventsCall(sessionId, commonProperties, events));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends the session id and a PushTargetData struct and returns the boolean from field 0.
     */
    @Override
    public final Boolean registerPushTarget(String sessionId, PushTargetData pushTarget) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new RegisterPushTargetCall(sessionId, pushTarget));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends the session id and the status as a boolean field and returns the boolean reply.
     */
    @Override
    public final Boolean setPushNotificationsEnabled(String sessionId, Boolean status) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                // A null status fails in the call's constructor with a NullPointerException naming
                // enabled. A non-null status is unboxed only when send writes it.
                return execute(new SetPushNotificationsEnabledCall(sessionId, status));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends only the session id and returns the boolean from reply field 0, boxed. A false reply
     * is returned as Boolean.FALSE, not treated as missing.
     */
    @Override
    public final Boolean isPushNotificationsEnabled(String sessionId) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new IsPushNotificationsEnabledCall(sessionId));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends SendNotificationParams and returns the SendNotificationResponse.
     */
    @Override
    public final SendNotificationResponse sendNotification(SendNotificationParams sendNotificationParams) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new SendNotificationCall(sendNotificationParams));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends the session id and a SetNotificationsStatusParams struct and returns the boolean
     * reply. A null params argument is reported under the name query.
     */
    @Override
    public final Boolean setNotificationsStatus(String sessionId, SetNotificationsStatusParams setNotificationsStatusParams) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new SetNotificationsStatusCall(sessionId, setNotificationsStatusParams));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends GetNotificationsParams and returns a NotificationsResponse.
     */
    @Override
    public final NotificationsResponse getNotifications(GetNotificationsParams params) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new GetNotificationsCall(params));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends CreatePromoCodeParams and returns CreatePromoCodeResponse.
     */
    @Override
    public final CreatePromoCodeResponse createPromoCode(CreatePromoCodeParams createPromoCodeParams) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new CreatePromoCodeCall(createPromoCodeParams));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }


    /**
     * Sends PromoCodeV2Params and returns PromoCodeV2Response.
     */
    @Override
    public final PromoCodeV2Response getPromoCodeV2(PromoCodeV2Params params) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new GetPromoCodeV2Call(params));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends ClaimPromoCodeV2Params and returns ClaimPromoCodeV2Response.
     */
    @Override
    public final ClaimPromoCodeV2Response claimPromoCodeV2(ClaimPromoCodeV2Params params) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new ClaimPromoCodeV2Call(params));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends the session id and the user id as two string fields and returns the ActionResponse
     * read back.
     */
    @Override
    public final ActionResponse getPrivateUser(String sessionId, String userId) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new GetPrivateUserCall(sessionId, userId));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends ActivitiesV2Params and returns ActivitiesV2Response.
     */
    @Override
    public final ActivitiesV2Response getActivitiesV2(ActivitiesV2Params activitiesV2Params) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new GetActivitiesV2Call(activitiesV2Params));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends ActivityByIdParams under the name getActivityByID and returns ActivityByIdResponse.
     */
    @Override
    public final ActivityByIdResponse getActivityByID(ActivityByIdParams getActivityByIdParams) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new GetActivityByIdCall(getActivityByIdParams));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends GetAnnouncementsRequest and returns GetAnnouncementsResponse.
     */
    @Override
    public final GetAnnouncementsResponse getAnnouncements(GetAnnouncementsRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new GetAnnouncementsCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends CreateActivityRequest and returns CreateActivityResponse.
     */
    @Override
    public final CreateActivityResponse createActivity(CreateActivityRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new CreateActivityCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends UpdateActivityRequest and returns UpdateActivityResponse.
     */
    @Override
    public final UpdateActivityResponse updateActivity(UpdateActivityRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new UpdateActivityCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends DeleteActivitiesRequest and returns DeleteActivitiesResponse.
     */
    @Override
    public final DeleteActivitiesResponse deleteActivities(DeleteActivitiesRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new DeleteActivitiesCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends GetReactionsRequest and returns GetReactionsResponse.
     */
    @Override
    public final GetReactionsResponse getReactions(GetReactionsRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new GetReactionsCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends GetVotesRequest and returns GetVotesResponse.
     */
    @Override
    public final GetVotesResponse getVotes(GetVotesRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new GetVotesCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends CreateReactionRequest and returns CreateReactionResponse.
     */
    @Override
    public final CreateReactionResponse createReaction(CreateReactionRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new CreateReactionCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends CreateVoteRequest and returns CreateVoteResponse.
     */
    @Override
    public final CreateVoteResponse createVote(CreateVoteRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new CreateVoteCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends DeleteReactionRequest and returns DeleteReactionResponse.
     */
    @Override
    public final DeleteReactionResponse deleteReaction(DeleteReactionRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new DeleteReactionCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends DeleteVoteRequest and returns DeleteVoteResponse.
     */
    @Override
    public final DeleteVoteResponse deleteVote(DeleteVoteRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new DeleteVoteCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends CreateBookmarkRequest and returns CreateBookmarkResponse.
     */
    @Override
    public final CreateBookmarkResponse createBookmark(CreateBookmarkRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new CreateBookmarkCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends DeleteBookmarkRequest and returns DeleteBookmarkResponse.
     */
    @Override
    public final DeleteBookmarkResponse deleteBookmark(DeleteBookmarkRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new DeleteBookmarkCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Goes through ReportEntityCall, which carries the name reportEntityV2, and returns
     * ReportEntityResponse.
     */
    @Override
    public final ReportEntityResponse reportEntityV2(ReportEntityRequest request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new ReportEntityCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends six separate arguments, two of them byte arrays, and returns the ValidateIapResponse
     * from reply field 0.
     */
    @Override
    public final ValidateIapResponse validateIAP(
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
                // All six arguments are required. ValidateIapCall checks them in parameter order,
                // so with both receipt and signature null the exception names receipt.
                return execute(new ValidateIapCall(sessionId, receipt, signature, checkpoint, isSubscription, validateOnline));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sends LatencyParams and returns the boolean from reply field 0.
     */
    @Override
    public final Boolean trackLatency(LatencyParams params) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new TrackLatencyCall(params));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without having to declare it.
    protected static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // No call site names T, so for throw rethrow(undeclared) Java infers T as
        // RuntimeException. The caller then needs no throws clause even when the throwable is
        // checked, and the original object is what propagates.
        throw (T) thrown;
    }

    /**
     * Remote call trackLatency: one LatencyParams struct goes out as argument field 1 and a
     * boolean comes back in reply field 0.
     */
    private static final class TrackLatencyCall extends ApiCall {

        /**
         * Set once in the constructor and never null afterwards, so send writes it without a
         * check.
         */
        private final LatencyParams request;

        TrackLatencyCall(LatencyParams request) {
            super("trackLatency", (byte) 1);
            // Checking here rather than in send makes a null request fail inside trackLatency,
            // before execute is reached.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader printer) {
            // Field id 1 with code 12, the code this file pairs with struct writers such as
            // LatencyParams.write.
            printer.writeFieldBegin(1, (byte) 12);
            LatencyParams.write(printer, request);
            // The stop marker closes the argument list after its single field.
            printer.writeFieldStop();
        }

        @Override
        protected final Object receive(ProtoReader reader, MessageHeader header) {
            // Everything in the try, including the ServerError and ProtocolException thrown at its
            // end, is caught once more and passed to rethrow.
            try {
                // Null means field 0 was not seen. readBool's result is boxed on assignment, so a
                // false reply is non-null and still counts as a result.
                Boolean okResult = null;
                ServerError errorResult = null;

                // Reads field headers until one has type code 0. Each branch consumes the field's
                // value, by reading or skipping it, so the next readFieldBegin starts at the next
                // header.
                while (true) {
                    FieldTag field = reader.readFieldBegin();
                    if (field.typeId == 0) {
                        break;
                    }
                    switch (field.fieldId) {
                        // This switch lists field 1 before field 0; the order of the cases does
                        // not change which field is matched.
                        case 1:
                            switch (field.typeId) {
                                case 12:
                                    // A second error field would replace the first; only the last
                                    // one read is kept.
                                    errorResult = ServerError.read(reader);
                                    break;
                                default:
                                    // Field 1 with a code other than 12 is skipped rather than
                                    // read as a ServerError.
                                    ProtocolUtils.skip(reader, field.typeId);
                                    break;
                            }
                            break;
                        case 0:
                            switch (field.typeId) {
                                case 2:
                                    // Only code 2 is decoded as the boolean result. Field 0 with
                                    // any other code is skipped, and okResult stays null.
                                    okResult = reader.readBool();
                                    break;
                                default:
                                    ProtocolUtils.skip(reader, field.typeId);
                                    break;
                            }
                            break;
                        default:
                            // Fields other than 0 and 1 are skipped, so a reply that carries extra
                            // fields is still accepted.
                            ProtocolUtils.skip(reader, field.typeId);
                            break;
                    }
                }

                // A result wins over an error: if both fields arrived, the ServerError is dropped
                // and the boolean is returned.
                if (okResult != null) {
                    return okResult;
                }
                if (errorResult != null) {
                    throw errorResult;
                }
                // Reached when the stop tag came before any usable field 0 or 1, for example an
                // empty reply or a field 0 with the wrong code.
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * This class's own copy of the helper; it lets receive throw any throwable, checked or
         * not, without declaring it.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Remote call validateIAP. Six scalar arguments are written one by one as fields 1 to 6, and
     * reply field 0 is read as a ValidateIapResponse struct.
     */
    private static final class ValidateIapCall extends ApiCall {

        private final String sessionId;
        /**
         * The receipt and signature arrays are kept as passed, not copied, so their contents when
         * send runs are what gets written.
         */
        private final byte[] receipt;
        private final byte[] signature;
        private final String checkpoint;
        private final Boolean isSubscription;
        private final Boolean validateOnline;

        ValidateIapCall(
            String sessionId, byte[] receipt, byte[] signature, String checkpoint, Boolean isSubscription, Boolean validateOnline
        ) {
            super("validateIAP", (byte) 1);
            // Arguments are checked in declaration order. The first null found names itself in the
            // NullPointerException, and the later ones are not checked.
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            if (receipt == null) {
                throw new NullPointerException("receipt");
            }
            this.receipt = receipt;
            if (signature == null) {
                throw new NullPointerException("signature");
            }
            this.signature = signature;
            if (checkpoint == null) {
                throw new NullPointerException("checkpoint");
            }
            this.checkpoint = checkpoint;
            // The Boolean flags are checked too because send unboxes them with booleanValue, which
            // would otherwise throw without naming the field.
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
        protected final void send(ProtoReader printer) {
            // Field 1 carries the session id under code 11, the code this file pairs with
            // writeString.
            printer.writeFieldBegin(1, (byte) 11);
            printer.writeString(sessionId);
            // Fields 2 and 3 are byte arrays, written with writeBinary under the same code 11 used
            // for strings.
            printer.writeFieldBegin(2, (byte) 11);
            printer.writeBinary(receipt);
            printer.writeFieldBegin(3, (byte) 11);
            printer.writeBinary(signature);
            // Field 4 is the checkpoint string, also under code 11.
            printer.writeFieldBegin(4, (byte) 11);
            printer.writeString(checkpoint);
            // Fields 5 and 6 use code 2 with writeBool. booleanValue unboxes flags the constructor
            // has already checked for null.
            printer.writeFieldBegin(5, (byte) 2);
            printer.writeBool(isSubscription.booleanValue());
            printer.writeFieldBegin(6, (byte) 2);
            printer.writeBool(validateOnline.booleanValue());
            // Ends the six-field argument list.
            printer.writeFieldStop();
        }

        /**
         * Reads the reply as the other calls do: field 0 as a ValidateIapResponse when its code is
         * 12, field 1 as a ServerError when its code is 12, and everything else skipped.
         */
        @Override
        protected final Object receive(ProtoReader reader, MessageHeader result) {
            try {
                ValidateIapResponse okResult = null;
                ServerError errorResult = null;

                while (true) {
                    FieldTag field = reader.readFieldBegin();
                    if (field.typeId == 0) {
                        break;
                    }
                    switch (field.fieldId) {
                        case 1:
                            switch (field.typeId) {
                                case 12:
                                    errorResult = ServerError.read(reader);
                                    break;
                                default:
                                    ProtocolUtils.skip(reader, field.typeId);
                                    break;
                            }
                            break;
                        case 0:
                            switch (field.typeId) {
                                // Code 12 is required for field 0. A field 0 with code 11 would be
                                // skipped and could end in MISSING_RESULT.
                                case 12:
                                    okResult = ValidateIapResponse.read(reader);
                                    break;
                                default:
                                    ProtocolUtils.skip(reader, field.typeId);
                                    break;
                            }
                            break;
                        default:
                            ProtocolUtils.skip(reader, field.typeId);
                            break;
                    }
                }

                // Example: a reply of field 1 (code 12) followed by field 0 (code 12) returns the
                // response and drops the error.
                if (okResult != null) {
                    return okResult;
                }
                if (errorResult != null) {
                    throw errorResult;
                }
                // With no usable field, the ProtocolException carries MISSING_RESULT.
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * The same helper as in the other call classes; each nested class has its own private
         * copy.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Remote call deleteBookmark: a DeleteBookmarkRequest goes out as argument field 1 and a
     * DeleteBookmarkResponse comes back in reply field 0.
     */
    private static final class DeleteBookmarkCall extends ApiCall {
        /**
         * Never null once the constructor returns.
         */
        private final DeleteBookmarkRequest request;

        DeleteBookmarkCall(DeleteBookmarkRequest request) {
            // The string is the method name sent for this call, and the byte is passed unchanged
            // to ApiCall.
            super("deleteBookmark", (byte) 1);
            // A null request fails here at construction, before anything is written. send can
            // therefore pass the field on without checking it.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(final ProtoReader protoReader) {
            // The request goes out as field id 1 with type code 12. The stop marker after the
            // write ends the argument list, so the list stays well formed.
            protoReader.writeFieldBegin(1, (byte) 12);
            // The request type's own static writer serializes its fields, ending them with its own
            // stop marker.
            DeleteBookmarkRequest.write(protoReader, request);
            protoReader.writeFieldStop();
        }

        // Field 0 holds the result, field 1 a server error; other fields are skipped.
        @Override
        protected final Object receive(ProtoReader protoReader, MessageHeader header) {
            // The try covers the whole read, so failures from readFieldBegin or the struct readers
            // also leave through rethrow.
            try {
                // Both locals start null, and null means the field was not seen.
                DeleteBookmarkResponse deleteBookmarkResponse = null;
                ServerError serverError = null;
                // The loop has no exit other than a tag with type code 0 or a throw.
                while (true) {
                    final FieldTag field = protoReader.readFieldBegin();
                    if (field.typeId == 0) {
                        break;
                    }
                    switch (field.fieldId) {
                        case 0:
                            // Field 0 is decoded only when tagged with type code 12, the struct
                            // code also used for the request in send. With any other type
                            // code it is skipped, and the reply can then end in MISSING_RESULT.
                            if (field.typeId == 12) {
                                deleteBookmarkResponse = DeleteBookmarkResponse.read(protoReader);
                                break;
                            }
                            ProtocolUtils.skip(protoReader, field.typeId);
                            break;
                        // Field 1 is decoded as a ServerError only with code 12, in the same way
                        // as field 0.
                        case 1:
                            if (field.typeId == 12) {
                                serverError = ServerError.read(protoReader);
                                break;
                            }
                            ProtocolUtils.skip(protoReader, field.typeId);
                            break;
                        // Any other field id is skipped, whatever its code.
                        default:
                            ProtocolUtils.skip(protoReader, field.typeId);
                            break;
                    }
                }
                // The response takes precedence over an error when both were read.
                if (deleteBookmarkResponse != null) {
                    return deleteBookmarkResponse;
                }
                // The ServerError is thrown here, caught by the catch below, and rethrown
                // unchanged.
                if (serverError != null) {
                    throw serverError;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable e) {
                // Whatever reaches this catch, including the ServerError thrown a few lines above,
                // leaves as the same object.
                throw rethrow(e);
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased at runtime, so the original exception object
            // is thrown. The return type only lets callers write "throw rethrow(e)" so the
            // compiler sees the branch end.
            throw (T) thrown;
        }
    }

    /**
     * Remote call createBookmark. It has the same shape as DeleteBookmarkCall, with
     * CreateBookmarkRequest and CreateBookmarkResponse.
     */
    private static final class CreateBookmarkCall extends ApiCall {
        private final CreateBookmarkRequest request;

        /**
         * Rejects a null request before the object exists, so no call with a missing struct can
         * reach execute.
         */
        CreateBookmarkCall(CreateBookmarkRequest request) {
            super("createBookmark", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(final ProtoReader protoReader) {
            // One struct field, id 1, code 12, then the stop marker.
            protoReader.writeFieldBegin(1, (byte) 12);
            CreateBookmarkRequest.write(protoReader, request);
            protoReader.writeFieldStop();
        }

        /**
         * Reply parsing: field 0 with code 12 is the response, field 1 with code 12 is the server
         * error, and everything else is skipped.
         */
        @Override
        protected final Object receive(ProtoReader protoReader, MessageHeader header) {
            try {
                CreateBookmarkResponse createBookmarkResponse = null;
                ServerError serverError = null;
                while (true) {
                    final FieldTag field = protoReader.readFieldBegin();
                    if (field.typeId == 0) {
                        break;
                    }
                    switch (field.fieldId) {
                        case 0:
                            // The type check guards the struct reader: a field 0 sent with another
                            // code is consumed by skip instead.
                            if (field.typeId == 12) {
                                createBookmarkResponse = CreateBookmarkResponse.read(protoReader);
                                break;
                            }
                            ProtocolUtils.skip(protoReader, field.typeId);
                            break;
                        case 1:
                            if (field.typeId == 12) {
                                serverError = ServerError.read(protoReader);
                                break;
                            }
                            ProtocolUtils.skip(protoReader, field.typeId);
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, field.typeId);
                            break;
                    }
                }
                // Example: a reply of field 0 (code 12) then stop returns the response; a reply
                // that is only the stop tag throws MISSING_RESULT.
                if (createBookmarkResponse != null) {
                    return createBookmarkResponse;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable e) {
                // Rethrown unchanged, with no wrapping.
                throw rethrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Sends a ReportEntityRequest under the method name reportEntityV2 and reads a
     * ReportEntityResponse back.
     */
    private static final class ReportEntityCall extends ApiCall {
        private final ReportEntityRequest request;

        ReportEntityCall(ReportEntityRequest request) {
            super("reportEntityV2", (byte) 1);
            // Null check at construction; the NullPointerException names request.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(final ProtoReader protoReader) {
            // Argument field 1, code 12.
            protoReader.writeFieldBegin(1, (byte) 12);
            ReportEntityRequest.write(protoReader, request);
            protoReader.writeFieldStop();
        }

        /**
         * Parses the reply into a ReportEntityResponse or a ServerError.
         */
        @Override
        protected final Object receive(ProtoReader protoReader, MessageHeader header) {
            try {
                ReportEntityResponse reportEntityResponse = null;
                ServerError serverError = null;
                while (true) {
                    final FieldTag field = protoReader.readFieldBegin();
                    if (field.typeId == 0) {
                        break;
                    }
                    switch (field.fieldId) {
                        case 0:
                            // Only code 12 leads to ReportEntityResponse.read.
                            if (field.typeId == 12) {
                                reportEntityResponse = ReportEntityResponse.read(protoReader);
                                break;
                            }
                            ProtocolUtils.skip(protoReader, field.typeId);
                            break;
                        case 1:
                            if (field.typeId == 12) {
                                serverError = ServerError.read(protoReader);
                                break;
                            }
                            ProtocolUtils.skip(protoReader, field.typeId);
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, field.typeId);
                            break;
                    }
                }
                // Result first, then error, then MISSING_RESULT. The order of these checks decides
                // what a caller sees when the reply has both fields or neither.
                if (reportEntityResponse != null) {
                    return reportEntityResponse;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Remote call deleteVote: a DeleteVoteRequest goes out and a DeleteVoteResponse comes back.
     */
    private static final class DeleteVoteCall extends ApiCall {
        private final DeleteVoteRequest request;

        /**
         * The request must be non-null and is stored by reference.
         */
        DeleteVoteCall(DeleteVoteRequest request) {
            super("deleteVote", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(final ProtoReader protoReader) {
            // A single struct argument as field 1, closed by the stop marker.
            protoReader.writeFieldBegin(1, (byte) 12);
            DeleteVoteRequest.write(protoReader, request);
            protoReader.writeFieldStop();
        }

        /**
         * Field 0 with code 12 becomes the DeleteVoteResponse, and field 1 with code 12 the
         * ServerError.
         */
        @Override
        protected final Object receive(ProtoReader protoReader, MessageHeader header) {
            try {
                DeleteVoteResponse deleteVoteResponse = null;
                ServerError serverError = null;
                while (true) {
                    final FieldTag field = protoReader.readFieldBegin();
                    if (field.typeId == 0) {
                        break;
                    }
                    switch (field.fieldId) {
                        case 0:
                            if (field.typeId == 12) {
                                deleteVoteResponse = DeleteVoteResponse.read(protoReader);
                                break;
                            }
                            ProtocolUtils.skip(protoReader, field.typeId);
                            break;
                        case 1:
                            if (field.typeId == 12) {
                                serverError = ServerError.read(protoReader);
                                break;
                            }
                            ProtocolUtils.skip(protoReader, field.typeId);
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, field.typeId);
                            break;
                    }
                }
                // A response read anywhere in the reply is returned, even if an error field came
                // after it.
                if (deleteVoteResponse != null) {
                    return deleteVoteResponse;
                }
                if (serverError != null) {
                    throw serverError;
                }
                // Neither field arrived in a usable form.
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Remote call deleteReaction, with a DeleteReactionRequest argument and a
     * DeleteReactionResponse result.
     */
    private static final class DeleteReactionCall extends ApiCall {
        private final DeleteReactionRequest request;

        DeleteReactionCall(DeleteReactionRequest request) {
            super("deleteReaction", (byte) 1);
            // Null is rejected here with the message request.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(final ProtoReader protoReader) {
            // Argument field 1 carries the request struct.
            protoReader.writeFieldBegin(1, (byte) 12);
            DeleteReactionRequest.write(protoReader, request);
            protoReader.writeFieldStop();
        }

        /**
         * Reads the reply in the same way as the other struct calls.
         */
        @Override
        protected final Object receive(ProtoReader protoReader, MessageHeader header) {
            try {
                DeleteReactionResponse deleteReactionResponse = null;
                ServerError serverError = null;
                while (true) {
                    final FieldTag field = protoReader.readFieldBegin();
                    if (field.typeId == 0) {
                        break;
                    }
                    switch (field.fieldId) {
                        case 0:
                            // A type mismatch on field 0 is skipped, not reported. It ends as
                            // MISSING_RESULT unless field 1 held an error.
                            if (field.typeId == 12) {
                                deleteReactionResponse = DeleteReactionResponse.read(protoReader);
                                break;
                            }
                            ProtocolUtils.skip(protoReader, field.typeId);
                            break;
                        case 1:
                            if (field.typeId == 12) {
                                serverError = ServerError.read(protoReader);
                                break;
                            }
                            ProtocolUtils.skip(protoReader, field.typeId);
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, field.typeId);
                            break;
                    }
                }
                // A result wins over an error.
                if (deleteReactionResponse != null) {
                    return deleteReactionResponse;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable e) {
                // Every throwable leaves unchanged.
                throw rethrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Remote call createVote: CreateVoteRequest as argument field 1 and CreateVoteResponse from
     * reply field 0.
     */
    private static final class CreateVoteCall extends ApiCall {
        private final CreateVoteRequest request;

        CreateVoteCall(CreateVoteRequest request) {
            super("createVote", (byte) 1);
            // A null request fails here, before anything is written.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(final ProtoReader protoReader) {
            // Struct field 1, then the stop marker.
            protoReader.writeFieldBegin(1, (byte) 12);
            CreateVoteRequest.write(protoReader, request);
            protoReader.writeFieldStop();
        }

        /**
         * Reads fields until the stop tag. If a field id repeats, the last value wins, because
         * each read overwrites the local.
         */
        @Override
        protected final Object receive(ProtoReader protoReader, MessageHeader header) {
            try {
                CreateVoteResponse createVoteResponse = null;
                ServerError serverError = null;
                while (true) {
                    final FieldTag field = protoReader.readFieldBegin();
                    if (field.typeId == 0) {
                        break;
                    }
                    switch (field.fieldId) {
                        case 0:
                            if (field.typeId == 12) {
                                createVoteResponse = CreateVoteResponse.read(protoReader);
                                break;
                            }
                            ProtocolUtils.skip(protoReader, field.typeId);
                            break;
                        case 1:
                            if (field.typeId == 12) {
                                serverError = ServerError.read(protoReader);
                                break;
                            }
                            ProtocolUtils.skip(protoReader, field.typeId);
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, field.typeId);
                            break;
                    }
                }
                // Example: a reply of field 1 (code 12) then stop throws that ServerError; field 0
                // (code 12), field 1 (code 12), stop returns the response.
                if (createVoteResponse != null) {
                    return createVoteResponse;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Remote call createReaction: a CreateReactionRequest goes out and a CreateReactionResponse
     * comes back.
     */
    private static final class CreateReactionCall extends ApiCall {
        private final CreateReactionRequest request;

        CreateReactionCall(CreateReactionRequest request) {
            super("createReaction", (byte) 1);
            // The null check's message is request.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(final ProtoReader protoReader) {
            // A single struct argument.
            protoReader.writeFieldBegin(1, (byte) 12);
            CreateReactionRequest.write(protoReader, request);
            protoReader.writeFieldStop();
        }

        @Override
        protected final Object receive(ProtoReader protoReader, MessageHeader header) {
            // Field 0 is a CreateReactionResponse and field 1 a server error. All failures,
            // checked or not, leave through rethrow unchanged.
            try {
                CreateReactionResponse createReactionResponse = null;
                ServerError serverError = null;
                while (true) {
                    final FieldTag field = protoReader.readFieldBegin();
                    if (field.typeId == 0) {
                        break;
                    }
                    switch (field.fieldId) {
                        case 0:
                            // Code 12 is required before CreateReactionResponse.read is called.
                            if (field.typeId == 12) {
                                createReactionResponse = CreateReactionResponse.read(protoReader);
                                break;
                            }
                            ProtocolUtils.skip(protoReader, field.typeId);
                            break;
                        case 1:
                            if (field.typeId == 12) {
                                serverError = ServerError.read(protoReader);
                                break;
                            }
                            ProtocolUtils.skip(protoReader, field.typeId);
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, field.typeId);
                            break;
                    }
                }
                // The result is returned in preference to an error.
                if (createReactionResponse != null) {
                    return createReactionResponse;
                }
                if (serverError != null) {
                    throw serverError;
                }
                // Raised when the stop tag arrives with neither a response nor an error read.
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

  /*
   * ApiClient groups one ApiCall subclass per service method. Each subclass holds its own copy of
   * the same read loop, so a change to the reply layout has to be made in every one of them.
   */
  private static final class GetAnnouncementsCall extends ApiCall {

    /**
     * Set once in the constructor and never null afterwards.
     */
    private final GetAnnouncementsRequest request_;

    /**
     * The constructor rejects null before storing.
     */
    GetAnnouncementsCall(GetAnnouncementsRequest request) {
      super("getAnnouncements", (byte) 1);

      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request_ = request;
    }

    @Override
    protected final void send(ProtoReader writer) {
      // Argument field 1 with code 12 carries the GetAnnouncementsRequest.
      writer.writeFieldBegin(1, (byte)12);
      GetAnnouncementsRequest.write(writer, request_);
      writer.writeFieldStop();
    }

    /**
     * Reads reply fields until one has code 0.
     */
    @Override
    protected final Object receive(ProtoReader reader, MessageHeader header) {
      try {
        GetAnnouncementsResponse result = null;
        ServerError error = null;

        while (true) {
          FieldTag field = reader.readFieldBegin();

          if (field.typeId == 0) {
            break;
          }

          // Here each case uses if/else with a single break, which selects the same fields as the
          // break-inside-if form used in other classes.
          switch (field.fieldId) {
            case 0:
              if (field.typeId == 12) {
                result = GetAnnouncementsResponse.read(reader);
              } else {
                ProtocolUtils.skip(reader, field.typeId);
              }
              break;
            case 1:
              if (field.typeId == 12) {
                error = ServerError.read(reader);
              } else {
                ProtocolUtils.skip(reader, field.typeId);
              }
              break;
            default:
              // The default case has no break. It is the last case, so control leaves the switch
              // and the loop continues.
              ProtocolUtils.skip(reader, field.typeId);
          }
        }

        // Result first, then error.
        if (result != null) {
          return result;
        }

        if (error != null) {
          throw error;
        }

        // MISSING_RESULT when neither field was read.
        throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
      } catch (Throwable undeclared) {
        throw rethrow(undeclared);
      }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is unchecked and erased at runtime, so no ClassCastException occurs and any
      // Throwable propagates as is. The RuntimeException return type is never produced; it only
      // lets callers write "throw rethrow(...)" so the compiler treats the path as ending.
      throw (T) thrown;
    }
  }

  /**
   * Remote call createActivity: CreateActivityRequest as argument field 1 and
   * CreateActivityResponse from reply field 0.
   */
  private static final class CreateActivityCall extends ApiCall {

    /**
     * Never null once constructed.
     */
    private final CreateActivityRequest request_;

    CreateActivityCall(CreateActivityRequest request) {
      super("createActivity", (byte) 1);

      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request_ = request;
    }

    @Override
    protected final void send(ProtoReader writer) {
      // Struct field 1, then the stop marker written below.
      writer.writeFieldBegin(1, (byte)12);
      CreateActivityRequest.write(writer, request_);
      writer.writeFieldStop();
    }

    /**
     * Same reply parsing as GetAnnouncementsCall.
     */
    @Override
    protected final Object receive(ProtoReader reader, MessageHeader header) {
      try {
        CreateActivityResponse result = null;
        ServerError error = null;

        while (true) {
          FieldTag field = reader.readFieldBegin();

          if (field.typeId == 0) {
            break;
          }

          switch (field.fieldId) {
            case 0:
              // Only code 12 is read as a CreateActivityResponse.
              if (field.typeId == 12) {
                result = CreateActivityResponse.read(reader);
              } else {
                ProtocolUtils.skip(reader, field.typeId);
              }
              break;
            case 1:
              if (field.typeId == 12) {
                error = ServerError.read(reader);
              } else {
                ProtocolUtils.skip(reader, field.typeId);
              }
              break;
            default:
              // The last case, so no break is needed.
              ProtocolUtils.skip(reader, field.typeId);
          }
        }

        // A response beats an error when both are present.
        if (result != null) {
          return result;
        }

        if (error != null) {
          throw error;
        }

        // The reply was empty or had no usable field.
        throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
      } catch (Throwable undeclared) {
        throw rethrow(undeclared);
      }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Remote call updateActivity: an UpdateActivityRequest goes out and an UpdateActivityResponse
   * comes back.
   */
  private static final class UpdateActivityCall extends ApiCall {

    private final UpdateActivityRequest request_;

    UpdateActivityCall(UpdateActivityRequest request) {
      super("updateActivity", (byte) 1);

      // A null request stops construction with a NullPointerException.
      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request_ = request;
    }

    @Override
    protected final void send(ProtoReader writer) {
      // Argument field 1, code 12.
      writer.writeFieldBegin(1, (byte)12);
      UpdateActivityRequest.write(writer, request_);
      writer.writeFieldStop();
    }

    /**
     * Field 0 with code 12 is the result and field 1 with code 12 is the error.
     */
    @Override
    protected final Object receive(ProtoReader reader, MessageHeader header) {
      try {
        UpdateActivityResponse result = null;
        ServerError error = null;

        while (true) {
          FieldTag field = reader.readFieldBegin();

          if (field.typeId == 0) {
            break;
          }

          switch (field.fieldId) {
            case 0:
              if (field.typeId == 12) {
                result = UpdateActivityResponse.read(reader);
              } else {
                ProtocolUtils.skip(reader, field.typeId);
              }
              break;
            case 1:
              if (field.typeId == 12) {
                error = ServerError.read(reader);
              } else {
                ProtocolUtils.skip(reader, field.typeId);
              }
              break;
            default:
              ProtocolUtils.skip(reader, field.typeId);
          }
        }

        // Example: a reply of field 0 (code 12) then stop returns the UpdateActivityResponse.
        if (result != null) {
          return result;
        }

        if (error != null) {
          throw error;
        }

        // MISSING_RESULT when the stop tag comes first.
        throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
      } catch (Throwable undeclared) {
        throw rethrow(undeclared);
      }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Remote call deleteActivities: DeleteActivitiesRequest as argument field 1 and
   * DeleteActivitiesResponse from reply field 0.
   */
  private static final class DeleteActivitiesCall extends ApiCall {

    private final DeleteActivitiesRequest request_;

    DeleteActivitiesCall(DeleteActivitiesRequest request) {
      super("deleteActivities", (byte) 1);

      // A null request fails here with a NullPointerException naming request.
      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request_ = request;
    }

    @Override
    protected final void send(ProtoReader writer) {
      // One struct argument, then stop.
      writer.writeFieldBegin(1, (byte)12);
      DeleteActivitiesRequest.write(writer, request_);
      writer.writeFieldStop();
    }

    /**
     * Field 0 with code 12 is the response and field 1 with code 12 the server error; other fields
     * are skipped.
     */
    @Override
    protected final Object receive(ProtoReader reader, MessageHeader header) {
      try {
        DeleteActivitiesResponse result = null;
        ServerError error = null;

        while (true) {
          FieldTag field = reader.readFieldBegin();

          if (field.typeId == 0) {
            break;
          }

          switch (field.fieldId) {
            case 0:
              // A field 0 with another code is skipped, and result then stays null.
              if (field.typeId == 12) {
                result = DeleteActivitiesResponse.read(reader);
              } else {
                ProtocolUtils.skip(reader, field.typeId);
              }
              break;
            case 1:
              if (field.typeId == 12) {
                error = ServerError.read(reader);
              } else {
                ProtocolUtils.skip(reader, field.typeId);
              }
              break;
            default:
              ProtocolUtils.skip(reader, field.typeId);
          }
        }

        // If both arrived, the response is returned and the error dropped.
        if (result != null) {
          return result;
        }

        if (error != null) {
          throw error;
        }

        // Neither field was usable.
        throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
      } catch (Throwable undeclared) {
        throw rethrow(undeclared);
      }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Remote call getReactions: a GetReactionsRequest goes out and a GetReactionsResponse comes
   * back.
   */
  private static final class GetReactionsCall extends ApiCall {

    private final GetReactionsRequest request_;

    GetReactionsCall(GetReactionsRequest request) {
      super("getReactions", (byte) 1);

      // Null is rejected before the field is set.
      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request_ = request;
    }

    @Override
    protected final void send(ProtoReader writer) {
      // Argument field 1 with code 12.
      writer.writeFieldBegin(1, (byte)12);
      GetReactionsRequest.write(writer, request_);
      writer.writeFieldStop();
    }

    /**
     * Same parsing as the other struct calls: the result in field 0, the error in field 1.
     */
    @Override
    protected final Object receive(ProtoReader reader, MessageHeader header) {
      try {
        GetReactionsResponse result = null;
        ServerError error = null;

        while (true) {
          FieldTag field = reader.readFieldBegin();

          if (field.typeId == 0) {
            break;
          }

          switch (field.fieldId) {
            case 0:
              // Only code 12 is read as a GetReactionsResponse.
              if (field.typeId == 12) {
                result = GetReactionsResponse.read(reader);
              } else {
                ProtocolUtils.skip(reader, field.typeId);
              }
              break;
            case 1:
              if (field.typeId == 12) {
                error = ServerError.read(reader);
              } else {
                ProtocolUtils.skip(reader, field.typeId);
              }
              break;
            default:
              ProtocolUtils.skip(reader, field.typeId);
          }
        }

        // The result takes precedence over the error.
        if (result != null) {
          return result;
        }

        if (error != null) {
          throw error;
        }

        // Raised when the reply held neither a usable result nor an error.
        throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
      } catch (Throwable undeclared) {
        throw rethrow(undeclared);
      }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Remote call getVotes: GetVotesRequest as argument field 1 and GetVotesResponse from reply
   * field 0.
   */
  private static final class GetVotesCall extends ApiCall {

    private final GetVotesRequest request_;

    GetVotesCall(GetVotesRequest request) {
      super("getVotes", (byte) 1);

      // A null request fails here, before any write.
      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request_ = request;
    }

    @Override
    protected final void send(ProtoReader writer) {
      // Writes the struct as field 1.
      writer.writeFieldBegin(1, (byte)12);
      GetVotesRequest.write(writer, request_);
      writer.writeFieldStop();
    }

    /**
     * Reads until the stop tag, keeping the last field 0 and the last field 1 seen.
     */
    @Override
    protected final Object receive(ProtoReader reader, MessageHeader header) {
      try {
        GetVotesResponse result = null;
        ServerError error = null;

        while (true) {
          FieldTag field = reader.readFieldBegin();

          if (field.typeId == 0) {
            break;
          }

          switch (field.fieldId) {
            case 0:
              // Code 12 is required for the response.
              if (field.typeId == 12) {
                result = GetVotesResponse.read(reader);
              } else {
                ProtocolUtils.skip(reader, field.typeId);
              }
              break;
            case 1:
              if (field.typeId == 12) {
                error = ServerError.read(reader);
              } else {
                ProtocolUtils.skip(reader, field.typeId);
              }
              break;
            default:
              ProtocolUtils.skip(reader, field.typeId);
          }
        }

        // Example: field 0 (code 12) then field 1 (code 12) returns the GetVotesResponse and
        // ignores the error.
        if (result != null) {
          return result;
        }

        if (error != null) {
          throw error;
        }

        // Empty reply or wrong codes only.
        throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
      } catch (Throwable undeclared) {
        throw rethrow(undeclared);
      }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

    /**
     * Remote call getNotifications: GetNotificationsParams goes out as argument field 1 and a
     * NotificationsResponse comes back.
     */
    private static final class GetNotificationsCall extends ApiCall {
        /**
         * Non-null after construction.
         */
        private final GetNotificationsParams request;

        /**
         * A null argument is rejected here, so send never meets a missing parameter.
         */
        GetNotificationsCall(GetNotificationsParams request) {
            super("getNotifications", (byte) 1);
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader protocol) {
            // Field 1 with code 12, then the struct's own writer.
            protocol.writeFieldBegin(1, (byte) 12);
            GetNotificationsParams.write(protocol, this.request);
            protocol.writeFieldStop();
        }

        /**
         * Field 0 with code 12 is read as a NotificationsResponse, field 1 with code 12 as a
         * ServerError, and others are skipped.
         */
        @Override
        protected final Object receive(ProtoReader protocol, MessageHeader header) {
            try {
                NotificationsResponse notificationsResponse = null;
                ServerError serverError = null;
                while (true) {
                    FieldTag field = protocol.readFieldBegin();
                    if (field.typeId == 0) {
                        break;
                    }
                    switch (field.fieldId) {
                        case 0:
                            // A field 0 with any other code is skipped, which can lead to
                            // MISSING_RESULT.
                            if (field.typeId == 12) {
                                notificationsResponse = NotificationsResponse.read(protocol);
                                break;
                            }
                            ProtocolUtils.skip(protocol, field.typeId);
                            break;
                        case 1:
                            if (field.typeId == 12) {
                                serverError = ServerError.read(protocol);
                                break;
                            }
                            ProtocolUtils.skip(protocol, field.typeId);
                            break;
                        default:
                            ProtocolUtils.skip(protocol, field.typeId);
                            break;
                    }
                }
                // The response wins over an error.
                if (notificationsResponse != null) {
                    return notificationsResponse;
                }
                if (serverError != null) {
                    throw serverError;
                }
                // Neither field was usable.
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                // Any Throwable, including a checked ServerError or ProtocolException, leaves through
                // rethrow unchanged and unwrapped, so callers see the original type even
                // though read declares no checked exceptions.
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Remote call setNotificationsStatus: the session id string as field 1 and the
     * SetNotificationsStatusParams struct as field 2. Reply field 0 is a boolean.
     */
    private static final class SetNotificationsStatusCall extends ApiCall {
        private final String sessionId;
        /**
         * Holds the params argument under the name query.
         */
        private final SetNotificationsStatusParams query;

        SetNotificationsStatusCall(String sessionId, SetNotificationsStatusParams setNotificationsStatusParams) {
            super("setNotificationsStatus", (byte) 1);
            // sessionId is checked first, so with both arguments null the exception names
            // sessionId.
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            // A null params argument is reported as query, the field's name, not the parameter's.
            if (setNotificationsStatusParams == null) {
                throw new NullPointerException("query");
            }
            this.query = setNotificationsStatusParams;
        }

        @Override
        protected final void send(ProtoReader protocol) {
            // Field 1, code 11, the session id string.
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(this.sessionId);
            // Field 2, code 12, the params struct.
            protocol.writeFieldBegin(2, (byte) 12);
            SetNotificationsStatusParams.write(protocol, this.query);
            // Ends the two-field argument list.
            protocol.writeFieldStop();
        }

        @Override
        protected final Object receive(ProtoReader protocol, MessageHeader header) {
            try {
                // Null means no result. A false boolean is non-null and is returned.
                Boolean result = null;
                ServerError serverError = null;
                while (true) {
                    FieldTag field = protocol.readFieldBegin();
                    if (field.typeId == 0) {
                        break;
                    }
                    switch (field.fieldId) {
                        case 0:
                            // Field 0 must use code 2, the code paired with readBool.
                            if (field.typeId == 2) {
                                result = protocol.readBool();
                                break;
                            }
                            ProtocolUtils.skip(protocol, field.typeId);
                            break;
                        case 1:
                            if (field.typeId == 12) {
                                serverError = ServerError.read(protocol);
                                break;
                            }
                            ProtocolUtils.skip(protocol, field.typeId);
                            break;
                        default:
                            ProtocolUtils.skip(protocol, field.typeId);
                            break;
                    }
                }
                // Returns Boolean.TRUE or Boolean.FALSE when a usable field 0 arrived.
                if (result != null) {
                    return result;
                }
                if (serverError != null) {
                    throw serverError;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Remote call sendNotification: SendNotificationParams goes out and a SendNotificationResponse
     * comes back.
     */
    private static final class SendNotificationCall extends ApiCall {
        private final SendNotificationParams request;

        SendNotificationCall(SendNotificationParams sendNotificationParams) {
            super("sendNotification", (byte) 1);
            // The check reports the name request, although the parameter is named
            // sendNotificationParams.
            if (sendNotificationParams == null) {
                throw new NullPointerException("request");
            }
            this.request = sendNotificationParams;
        }

        @Override
        protected final void send(ProtoReader protocol) {
            // Argument field 1 with code 12.
            protocol.writeFieldBegin(1, (byte) 12);
            SendNotificationParams.write(protocol, this.request);
            protocol.writeFieldStop();
        }

        /**
         * Field 0 with code 12 is the response and field 1 with code 12 the error.
         */
        @Override
        protected final Object receive(ProtoReader protocol, MessageHeader header) {
            try {
                SendNotificationResponse sendNotificationResponse = null;
                ServerError serverError = null;
                while (true) {
                    FieldTag field = protocol.readFieldBegin();
                    if (field.typeId == 0) {
                        break;
                    }
                    switch (field.fieldId) {
                        case 0:
                            // Code 12 is required before SendNotificationResponse.read is called.
                            if (field.typeId == 12) {
                                sendNotificationResponse = SendNotificationResponse.read(protocol);
                                break;
                            }
                            ProtocolUtils.skip(protocol, field.typeId);
                            break;
                        case 1:
                            if (field.typeId == 12) {
                                serverError = ServerError.read(protocol);
                                break;
                            }
                            ProtocolUtils.skip(protocol, field.typeId);
                            break;
                        default:
                            ProtocolUtils.skip(protocol, field.typeId);
                            break;
                    }
                }
                // The response is preferred to an error.
                if (sendNotificationResponse != null) {
                    return sendNotificationResponse;
                }
                if (serverError != null) {
                    throw serverError;
                }
                // Neither field was usable.
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Remote call getPromoCodeV2: PromoCodeV2Params out, PromoCodeV2Response back.
     */
    private static final class GetPromoCodeV2Call extends ApiCall {
        private final PromoCodeV2Params request;

        GetPromoCodeV2Call(PromoCodeV2Params promoCodeV2Params) {
            super("getPromoCodeV2", (byte) 1);
            // A null argument is reported as request.
            if (promoCodeV2Params == null) {
                throw new NullPointerException("request");
            }
            this.request = promoCodeV2Params;
        }

        @Override
        protected final void send(ProtoReader protocol) {
            // One struct argument as field 1.
            protocol.writeFieldBegin(1, (byte) 12);
            PromoCodeV2Params.write(protocol, this.request);
            protocol.writeFieldStop();
        }

        /**
         * Same reply handling as the other struct calls.
         */
        @Override
        protected final Object receive(ProtoReader protocol, MessageHeader header) {
            try {
                PromoCodeV2Response promoCodeV2Response = null;
                ServerError serverError = null;
                while (true) {
                    FieldTag field = protocol.readFieldBegin();
                    if (field.typeId == 0) {
                        break;
                    }
                    switch (field.fieldId) {
                        case 0:
                            // Only code 12 is decoded as PromoCodeV2Response.
                            if (field.typeId == 12) {
                                promoCodeV2Response = PromoCodeV2Response.read(protocol);
                                break;
                            }
                            ProtocolUtils.skip(protocol, field.typeId);
                            break;
                        case 1:
                            if (field.typeId == 12) {
                                serverError = ServerError.read(protocol);
                                break;
                            }
                            ProtocolUtils.skip(protocol, field.typeId);
                            break;
                        default:
                            ProtocolUtils.skip(protocol, field.typeId);
                            break;
                    }
                }
                // The response takes precedence.
                if (promoCodeV2Response != null) {
                    return promoCodeV2Response;
                }
                if (serverError != null) {
                    throw serverError;
                }
                // Empty or unusable reply.
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Remote call claimPromoCodeV2: ClaimPromoCodeV2Params out, ClaimPromoCodeV2Response back.
     */
    private static final class ClaimPromoCodeV2Call extends ApiCall {
        private final ClaimPromoCodeV2Params request;

        ClaimPromoCodeV2Call(ClaimPromoCodeV2Params claimPromoCodeV2Params) {
            super("claimPromoCodeV2", (byte) 1);
            // A null argument is reported as request.
            if (claimPromoCodeV2Params == null) {
                throw new NullPointerException("request");
            }
            this.request = claimPromoCodeV2Params;
        }

        @Override
        protected final void send(ProtoReader protocol) {
            // Argument field 1 with code 12.
            protocol.writeFieldBegin(1, (byte) 12);
            ClaimPromoCodeV2Params.write(protocol, this.request);
            protocol.writeFieldStop();
        }

        /**
         * Field 0 is the response and field 1 the error, both only with code 12.
         */
        @Override
        protected final Object receive(ProtoReader protocol, MessageHeader header) {
            try {
                ClaimPromoCodeV2Response claimPromoCodeV2Response = null;
                ServerError serverError = null;
                while (true) {
                    FieldTag field = protocol.readFieldBegin();
                    if (field.typeId == 0) {
                        break;
                    }
                    switch (field.fieldId) {
                        case 0:
                            // A mismatched code on field 0 leads to skip, not to an error.
                            if (field.typeId == 12) {
                                claimPromoCodeV2Response = ClaimPromoCodeV2Response.read(protocol);
                                break;
                            }
                            ProtocolUtils.skip(protocol, field.typeId);
                            break;
                        case 1:
                            if (field.typeId == 12) {
                                serverError = ServerError.read(protocol);
                                break;
                            }
                            ProtocolUtils.skip(protocol, field.typeId);
                            break;
                        default:
                            ProtocolUtils.skip(protocol, field.typeId);
                            break;
                    }
                }
                // Result first, then error.
                if (claimPromoCodeV2Response != null) {
                    return claimPromoCodeV2Response;
                }
                if (serverError != null) {
                    throw serverError;
                }
                // Neither field was usable.
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Remote call createPromoCode: CreatePromoCodeParams as argument field 1,
     * CreatePromoCodeResponse from reply field 0.
     */
    private static final class CreatePromoCodeCall extends ApiCall {
        private final CreatePromoCodeParams request;

        CreatePromoCodeCall(CreatePromoCodeParams createPromoCodeParams) {
            super("createPromoCode", (byte) 1);
            // A null argument is reported as request.
            if (createPromoCodeParams == null) {
                throw new NullPointerException("request");
            }
            this.request = createPromoCodeParams;
        }

        @Override
        protected final void send(ProtoReader protocol) {
            // One struct, then stop.
            protocol.writeFieldBegin(1, (byte) 12);
            CreatePromoCodeParams.write(protocol, this.request);
            protocol.writeFieldStop();
        }

        /**
         * Reads the reply until code 0, keeping the last field 0 and the last field 1.
         */
        @Override
        protected final Object receive(ProtoReader protocol, MessageHeader header) {
            try {
                CreatePromoCodeResponse createPromoCodeResponse = null;
                ServerError serverError = null;
                while (true) {
                    FieldTag field = protocol.readFieldBegin();
                    if (field.typeId == 0) {
                        break;
                    }
                    switch (field.fieldId) {
                        case 0:
                            // Code 12 is required for field 0.
                            if (field.typeId == 12) {
                                createPromoCodeResponse = CreatePromoCodeResponse.read(protocol);
                                break;
                            }
                            ProtocolUtils.skip(protocol, field.typeId);
                            break;
                        case 1:
                            if (field.typeId == 12) {
                                serverError = ServerError.read(protocol);
                                break;
                            }
                            ProtocolUtils.skip(protocol, field.typeId);
                            break;
                        default:
                            ProtocolUtils.skip(protocol, field.typeId);
                            break;
                    }
                }
                // Example: a reply of field 1 (code 12) then stop throws the ServerError.
                if (createPromoCodeResponse != null) {
                    return createPromoCodeResponse;
                }
                if (serverError != null) {
                    throw serverError;
                }
                // No usable field.
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Remote call getActivitiesV2: ActivitiesV2Params out, ActivitiesV2Response back.
     */
    private static final class GetActivitiesV2Call extends ApiCall {
        private final ActivitiesV2Params request;

        GetActivitiesV2Call(ActivitiesV2Params activitiesV2Params) {
            super("getActivitiesV2", (byte) 1);
            // Rejects null with the message request.
            if (activitiesV2Params == null) {
                throw new NullPointerException("request");
            }
            this.request = activitiesV2Params;
        }

        @Override
        protected final void send(ProtoReader protocol) {
            // Field 1 holds the params struct.
            protocol.writeFieldBegin(1, (byte) 12);
            ActivitiesV2Params.write(protocol, this.request);
            protocol.writeFieldStop();
        }

        /**
         * Same parsing as the other struct calls.
         */
        @Override
        protected final Object receive(ProtoReader protocol, MessageHeader header) {
            try {
                ActivitiesV2Response activitiesV2Response = null;
                ServerError serverError = null;
                while (true) {
                    FieldTag field = protocol.readFieldBegin();
                    if (field.typeId == 0) {
                        break;
                    }
                    switch (field.fieldId) {
                        case 0:
                            // Only code 12 is read as ActivitiesV2Response.
                            if (field.typeId == 12) {
                                activitiesV2Response = ActivitiesV2Response.read(protocol);
                                break;
                            }
                            ProtocolUtils.skip(protocol, field.typeId);
                            break;
                        case 1:
                            if (field.typeId == 12) {
                                serverError = ServerError.read(protocol);
                                break;
                            }
                            ProtocolUtils.skip(protocol, field.typeId);
                            break;
                        default:
                            ProtocolUtils.skip(protocol, field.typeId);
                            break;
                    }
                }
                // The response wins over the error.
                if (activitiesV2Response != null) {
                    return activitiesV2Response;
                }
                if (serverError != null) {
                    throw serverError;
                }
                // Neither field was read.
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Remote call getActivityByID: ActivityByIdParams out, ActivityByIdResponse back.
     */
    private static final class GetActivityByIdCall extends ApiCall {
        private final ActivityByIdParams request;

        GetActivityByIdCall(ActivityByIdParams activityByIdParams) {
            super("getActivityByID", (byte) 1);
            // A null argument is reported as request.
            if (activityByIdParams == null) {
                throw new NullPointerException("request");
            }
            this.request = activityByIdParams;
        }

        @Override
        protected final void send(ProtoReader protocol) {
            // Argument field 1, code 12.
            protocol.writeFieldBegin(1, (byte) 12);
            ActivityByIdParams.write(protocol, this.request);
            protocol.writeFieldStop();
        }

        /**
         * Field 0 with code 12 is the response and field 1 with code 12 the error.
         */
        @Override
        protected final Object receive(ProtoReader protocol, MessageHeader header) {
            try {
                ActivityByIdResponse activityByIdResponse = null;
                ServerError serverError = null;
                while (true) {
                    FieldTag field = protocol.readFieldBegin();
                    if (field.typeId == 0) {
                        break;
                    }
                    switch (field.fieldId) {
                        case 0:
                            // A field 0 with any other code is skipped.
                            if (field.typeId == 12) {
                                activityByIdResponse = ActivityByIdResponse.read(protocol);
                                break;
                            }
                            ProtocolUtils.skip(protocol, field.typeId);
                            break;
                        case 1:
                            if (field.typeId == 12) {
                                serverError = ServerError.read(protocol);
                                break;
                            }
                            ProtocolUtils.skip(protocol, field.typeId);
                            break;
                        default:
                            ProtocolUtils.skip(protocol, field.typeId);
                            break;
                    }
                }
                // Result before error.
                if (activityByIdResponse != null) {
                    return activityByIdResponse;
                }
                if (serverError != null) {
                    throw serverError;
                }
                // Empty or unusable reply.
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Remote call getPrivateUser: two string arguments, session id then user id, and an
     * ActionResponse from reply field 0.
     */
    private static final class GetPrivateUserCall extends ApiCall {
        private final String sessionId;
        private final String userId;

        GetPrivateUserCall(String sessionId, String userId) {
            super("getPrivateUser", (byte) 1);
            // sessionId is checked before userId, so that order decides which name the exception
            // carries when both are null.
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            // userId must be non-null too; send writes it without a check.
            if (userId == null) {
                throw new NullPointerException("userId");
            }
            this.userId = userId;
        }

        @Override
        protected final void send(ProtoReader protocol) {
            // Field 1, code 11, the session id.
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(this.sessionId);
            // Field 2, code 11, the user id.
            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(this.userId);
            // Ends the argument list after the two strings.
            protocol.writeFieldStop();
        }

        /**
         * Field 0 with code 12 is read as an ActionResponse and field 1 with code 12 as a
         * ServerError.
         */
        @Override
        protected final Object receive(ProtoReader protocol, MessageHeader header) {
            try {
                ActionResponse actionResponse = null;
                ServerError serverError = null;
                while (true) {
                    FieldTag field = protocol.readFieldBegin();
                    if (field.typeId == 0) {
                        break;
                    }
                    switch (field.fieldId) {
                        case 0:
                            // Code 12 is required before ActionResponse.read is called.
                            if (field.typeId == 12) {
                                actionResponse = ActionResponse.read(protocol);
                                break;
                            }
                            ProtocolUtils.skip(protocol, field.typeId);
                            break;
                        case 1:
                            if (field.typeId == 12) {
                                serverError = ServerError.read(protocol);
                                break;
                            }
                            ProtocolUtils.skip(protocol, field.typeId);
                            break;
                        default:
                            ProtocolUtils.skip(protocol, field.typeId);
                            break;
                    }
                }
                // The user wins over an error when both arrived.
                if (actionResponse != null) {
                    return actionResponse;
                }
                if (serverError != null) {
                    throw serverError;
                }
                // Neither field was usable.
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

	/**
	 * Remote call isPushNotificationsEnabled: only the session id goes out, and a boolean comes
	 * back in field 0.
	 */
	private static final class IsPushNotificationsEnabledCall extends ApiCall {
		private final String sessionId;

		IsPushNotificationsEnabledCall(String sessionId) {
			super("isPushNotificationsEnabled", (byte) 1);
			// The session id is the only argument and must be non-null.
			if (sessionId == null) {
				throw new NullPointerException("sessionId");
			}
			this.sessionId = sessionId;
		}

		@Override
		protected final void send(ProtoReader protocol) {
			// Field 1, code 11.
			protocol.writeFieldBegin(1, (byte) 11);
			protocol.writeString(this.sessionId);
			// The stop marker follows the single string field.
			protocol.writeFieldStop();
		}

		/**
		 * The boolean result is in field 0 with code 2, and the server error in field 1 with code
		 * 12.
		 */
		@Override
		protected final Object receive(ProtoReader protocol, MessageHeader header) {
			try {
				// Null until a usable field 0 is read. A false value is non-null and counts.
				Boolean result = null;
				ServerError serverError = null;
				while (true) {
					FieldTag field = protocol.readFieldBegin();
					if (field.typeId == 0) {
						break;
					}
					switch (field.fieldId) {
						case 0:
							// The inverted test skips a wrongly typed field 0 first, then falls to
							// readBool only for code 2; the effect is the same as the positive
							// form used elsewhere.
							if (field.typeId != 2) {
								ProtocolUtils.skip(protocol, field.typeId);
								break;
							}
							result = protocol.readBool();
							break;
						case 1:
							// Field 1 is read as a ServerError only with code 12.
							if (field.typeId != 12) {
								ProtocolUtils.skip(protocol, field.typeId);
								break;
							}
							serverError = ServerError.read(protocol);
							break;
						default:
							ProtocolUtils.skip(protocol, field.typeId);
							break;
					}
				}
				// Example: a reply of field 0 (code 2, false) then stop returns Boolean.FALSE.
				if (result != null) {
					return result;
				}
				if (serverError != null) {
					throw serverError;
				}
				// Raised when only the stop tag or unusable fields arrived.
				throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		// Rethrows any throwable without declaring it.
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

	/**
	 * Remote call setPushNotificationsEnabled: the session id as field 1 and the flag as boolean
	 * field 2. The reply is a boolean in field 0.
	 */
	private static final class SetPushNotificationsEnabledCall extends ApiCall {
		/**
		 * Non-null after construction, so unboxing in send cannot throw.
		 */
		private final Boolean enabled;
		private final String sessionId;

		SetPushNotificationsEnabledCall(String sessionId, Boolean enabled) {
			super("setPushNotificationsEnabled", (byte) 1);
			// The session id is checked before the flag.
			if (sessionId == null) {
				throw new NullPointerException("sessionId");
			}
			this.sessionId = sessionId;
			// A null flag is rejected here, under the name enabled.
			if (enabled == null) {
				throw new NullPointerException("enabled");
			}
			this.enabled = enabled;
		}

		@Override
		protected final void send(ProtoReader protocol) {
			// Field 1, code 11, the session id.
			protocol.writeFieldBegin(1, (byte) 11);
			protocol.writeString(this.sessionId);
			// Field 2 with code 2, the code paired with writeBool.
			protocol.writeFieldBegin(2, (byte) 2);
			// The Boolean is unboxed for writeBool; the constructor's null check keeps this from
			// throwing.
			protocol.writeBool(this.enabled);
			protocol.writeFieldStop();
		}

		@Override
		protected final Object receive(ProtoReader protocol, MessageHeader header) {
			try {
				Boolean result = null;
				ServerError serverError = null;
				while (true) {
					FieldTag field = protocol.readFieldBegin();
					if (field.typeId == 0) {
						break;
					}
					switch (field.fieldId) {
						case 0:
							// Only code 2 leads to readBool; any other code for field 0 is
							// skipped.
							if (field.typeId != 2) {
								ProtocolUtils.skip(protocol, field.typeId);
								break;
							}
							result = protocol.readBool();
							break;
						case 1:
							if (field.typeId != 12) {
								ProtocolUtils.skip(protocol, field.typeId);
								break;
							}
							serverError = ServerError.read(protocol);
							break;
						default:
							ProtocolUtils.skip(protocol, field.typeId);
							break;
					}
				}
				// The boolean is returned if field 0 was read, even if field 1 also arrived.
				if (result != null) {
					return result;
				}
				if (serverError != null) {
					throw serverError;
				}
				throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		// Rethrows any throwable without declaring it.
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

	/**
	 * Remote call registerPushTarget: the session id as field 1 and a PushTargetData struct as
	 * field 2. The reply is a boolean.
	 */
	private static final class RegisterPushTargetCall extends ApiCall {
		private final PushTargetData pushTargetData;
		private final String sessionId;

		RegisterPushTargetCall(String sessionId, PushTargetData pushTargetData) {
			super("registerPushTarget", (byte) 1);
			// sessionId is checked first.
			if (sessionId == null) {
				throw new NullPointerException("sessionId");
			}
			this.sessionId = sessionId;
			// A null target is reported under the name pushTargetData.
			if (pushTargetData == null) {
				throw new NullPointerException("pushTargetData");
			}
			this.pushTargetData = pushTargetData;
		}

		@Override
		protected final void send(ProtoReader protocol) {
			// Field 1, code 11, the session id.
			protocol.writeFieldBegin(1, (byte) 11);
			protocol.writeString(this.sessionId);
			// Field 2, code 12, followed by the struct's own writer.
			protocol.writeFieldBegin(2, (byte) 12);
			PushTargetData.write(protocol, this.pushTargetData);
			// Ends the two-field argument list.
			protocol.writeFieldStop();
		}

		/**
		 * Field 0 with code 2 is the boolean result and field 1 with code 12 the server error.
		 */
		@Override
		protected final Object receive(ProtoReader protocol, MessageHeader header) {
			try {
				Boolean result = null;
				ServerError serverError = null;
				while (true) {
					FieldTag field = protocol.readFieldBegin();
					if (field.typeId == 0) {
						break;
					}
					switch (field.fieldId) {
						case 0:
							// A wrongly typed field 0 is skipped, and result stays null.
							if (field.typeId != 2) {
								ProtocolUtils.skip(protocol, field.typeId);
								break;
							}
							result = protocol.readBool();
							break;
						case 1:
							if (field.typeId != 12) {
								ProtocolUtils.skip(protocol, field.typeId);
								break;
							}
							serverError = ServerError.read(protocol);
							break;
						default:
							ProtocolUtils.skip(protocol, field.typeId);
							break;
					}
				}
				// A false result is still non-null, so it is returned rather than treated as
				// missing.
				if (result != null) {
					return result;
				}
				if (serverError != null) {
					throw serverError;
				}
				throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		// Rethrows any throwable without declaring it.
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

	/**
	 * Remote call trackAnalyticsEvents: session id, a CommonProperties struct and a list of
	 * AnalyticsEvent structs go out, and a boolean comes back.
	 */
	private static final class TrackAnalyticsEventsCall extends ApiCall {
		private final CommonProperties commonProperties;
		/**
		 * Held by reference; its size and elements when send runs are what is written.
		 */
		private final List<AnalyticsEvent> events;
		private final String sessionId;

		TrackAnalyticsEventsCall(String sessionId, CommonProperties commonProperties, List<AnalyticsEvent> events) {
			super("trackAnalyticsEvents", (byte) 1);
			// Arguments are checked in the order sessionId, commonProperties, events.
			if (sessionId == null) {
				throw new NullPointerException("sessionId");
			}
			this.sessionId = sessionId;
			if (commonProperties == null) {
				throw new NullPointerException("commonProperties");
			}
			this.commonProperties = commonProperties;
			// The events list must be non-null, but it may be empty.
			if (events == null) {
				throw new NullPointerException("events");
			}
			this.events = events;
		}

		@Override
		protected final void send(ProtoReader protocol) {
			// Field 1, code 11, the session id.
			protocol.writeFieldBegin(1, (byte) 11);
			protocol.writeString(this.sessionId);
			// Field 2, code 12, the shared properties struct.
			protocol.writeFieldBegin(2, (byte) 12);
			CommonProperties.write(protocol, this.commonProperties);
			// Field 3 uses code 15, the code paired here with writeListBegin.
			protocol.writeFieldBegin(3, (byte) 15);
			// The list header gives element code 12 and the count. For 3 events this writes a
			// header with count 3, then three AnalyticsEvent structs.
			protocol.writeListBegin((byte) 12, this.events.size());
			// Elements are written in the list's iteration order.
			for (AnalyticsEvent event : this.events) {
				AnalyticsEvent.write(protocol, event);
			}
			// The stop marker follows the list; the list itself needs no end marker because its
			// header carries the count.
			protocol.writeFieldStop();
		}

		/**
		 * Field 0 with code 2 is the boolean result and field 1 with code 12 the error.
		 */
		@Override
		protected final Object receive(ProtoReader protocol, MessageHeader header) {
			try {
				Boolean result = null;
				ServerError serverError = null;
				while (true) {
					FieldTag field = protocol.readFieldBegin();
					if (field.typeId == 0) {
						break;
					}
					switch (field.fieldId) {
						case 0:
							// Any code other than 2 for field 0 is skipped.
							if (field.typeId != 2) {
								ProtocolUtils.skip(protocol, field.typeId);
								break;
							}
							result = protocol.readBool();
							break;
						case 1:
							if (field.typeId != 12) {
								ProtocolUtils.skip(protocol, field.typeId);
								break;
							}
							serverError = ServerError.read(protocol);
							break;
						default:
							ProtocolUtils.skip(protocol, field.typeId);
							break;
					}
				}
				// The boolean is returned when present, and any error read alongside it is
				// dropped.
				if (result != null) {
					return result;
				}
				if (serverError != null) {
					throw serverError;
				}
				throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		// Rethrows any throwable without declaring it.
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

	/**
	 * Remote call setReferrer: three strings and a string-to-string map go out, and a boolean
	 * comes back.
	 */
	private static final class SetReferrerCall extends ApiCall {
		/**
		 * Held by reference; entries are read only when send iterates the map.
		 */
		private final Map<String, String> customData;
		private final String event;
		private final String referrerId;
		private final String sessionId;

		SetReferrerCall(String sessionId, String referrerId, String event, Map<String, String> customData) {
			super("setReferrer", (byte) 1);
			// The four arguments are checked in order, and the first null found names itself.
			if (sessionId == null) {
				throw new NullPointerException("sessionId");
			}
			this.sessionId = sessionId;
			if (referrerId == null) {
				throw new NullPointerException("referrerId");
			}
			this.referrerId = referrerId;
			if (event == null) {
				throw new NullPointerException("event");
			}
			this.event = event;
			// customData must be non-null, though an empty map is accepted.
			if (customData == null) {
				throw new NullPointerException("customData");
			}
			this.customData = customData;
		}

		@Override
		protected final void send(ProtoReader protocol) {
			// Field 1 is the session id and field 2 the referrer id, both code 11.
			protocol.writeFieldBegin(1, (byte) 11);
			protocol.writeString(this.sessionId);
			protocol.writeFieldBegin(2, (byte) 11);
			protocol.writeString(this.referrerId);
			// Field 3, code 11, the event name.
			protocol.writeFieldBegin(3, (byte) 11);
			protocol.writeString(this.event);
			// Field 4 uses code 13, the code paired here with writeMapBegin.
			protocol.writeFieldBegin(4, (byte) 13);
			// The map header declares code 11 for both keys and values, plus the entry count. An
			// empty map sends a header with count 0 and no entries.
			protocol.writeMapBegin((byte) 11, (byte) 11, this.customData.size());
			// Entries go out in the map's iteration order, each as a key then its value.
			for (Map.Entry<String, String> entry : this.customData.entrySet()) {
				String key = entry.getKey();
				String value = entry.getValue();
				// Key before value; the reader on the other side depends on this pairing.
				protocol.writeString(key);
				protocol.writeString(value);
			}
			// Ends the four-field argument list.
			protocol.writeFieldStop();
		}

		/**
		 * Field 0 with code 2 is the boolean result and field 1 with code 12 the error.
		 */
		@Override
		protected final Object receive(ProtoReader protocol, MessageHeader header) {
			try {
				Boolean result = null;
				ServerError serverError = null;
				while (true) {
					FieldTag field = protocol.readFieldBegin();
					if (field.typeId == 0) {
						break;
					}
					switch (field.fieldId) {
						case 0:
							// A wrongly typed field 0 is skipped.
							if (field.typeId != 2) {
								ProtocolUtils.skip(protocol, field.typeId);
								break;
							}
							result = protocol.readBool();
							break;
						case 1:
							if (field.typeId != 12) {
								ProtocolUtils.skip(protocol, field.typeId);
								break;
							}
							serverError = ServerError.read(protocol);
							break;
						default:
							ProtocolUtils.skip(protocol, field.typeId);
							break;
					}
				}
				// The result is preferred over an error.
				if (result != null) {
					return result;
				}
				if (serverError != null) {
					throw serverError;
				}
				// Neither field was usable.
				throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		// Rethrows any throwable without declaring it.
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

	/**
	 * Remote call getReferrerUsers: session id, event, offset and limit go out, and a list of
	 * ReferrerUser comes back in field 0.
	 */
	private static final class GetReferrerUsersCall extends ApiCall {
		private final String event;
		/**
		 * Boxed, and checked non-null so that writeI32 can unbox it.
		 */
		private final Integer limit;
		private final Integer offset;
		private final String sessionId;

		/**
		 * The parameter order is offset then limit, matching the field numbers send uses.
		 */
		GetReferrerUsersCall(String sessionId, String event, Integer offset, Integer limit) {
			super("getReferrerUsers", (byte) 1);
			if (sessionId == null) {
				throw new NullPointerException("sessionId");
			}
			this.sessionId = sessionId;
			if (event == null) {
				throw new NullPointerException("event");
			}
			this.event = event;
			// offset and limit are checked after the strings, in that order.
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
		protected final void send(ProtoReader protocol) {
			// Field 1 is the session id and field 2 the event, both code 11.
			protocol.writeFieldBegin(1, (byte) 11);
			protocol.writeString(this.sessionId);
			protocol.writeFieldBegin(2, (byte) 11);
			protocol.writeString(this.event);
			// Field 3, offset, with code 8, the code paired with writeI32.
			protocol.writeFieldBegin(3, (byte) 8);
			// Unboxed here; the constructor has already rejected null.
			protocol.writeI32(this.offset);
			protocol.writeFieldBegin(4, (byte) 8);
			protocol.writeI32(this.limit);
			// Ends the argument list after field 4, the limit.
			protocol.writeFieldStop();
		}

		/**
		 * Field 0 with code 15 is read as a list of ReferrerUser, and field 1 with code 12 as a
		 * ServerError.
		 */
		@Override
		protected final Object receive(ProtoReader protocol, MessageHeader header) {
			try {
				ArrayList list = null;
				ServerError serverError = null;
				while (true) {
					FieldTag field = protocol.readFieldBegin();
					if (field.typeId == 0) {
						break;
					}
					switch (field.fieldId) {
						case 0:
							// Only code 15 leads to a list read; any other code for field 0 is
							// skipped.
							if (field.typeId != 15) {
								ProtocolUtils.skip(protocol, field.typeId);
								break;
							}
							// The header gives the number of elements that follow.
							ListHeader listHeader = protocol.readListBegin();
							// The header's size is both the initial capacity and the loop count. A
							// size of 0 gives an empty list, which is still a result rather than
							// MISSING_RESULT. A negative size makes the ArrayList constructor
							// throw IllegalArgumentException.
							list = new ArrayList<>(listHeader.size);
							// Reads exactly size elements. For size 2 that is two
							// ReferrerUser.read calls, in order.
							for (int i = 0; i < listHeader.size; i++) {
								list.add(ReferrerUser.read(protocol));
							}
							break;
						case 1:
							if (field.typeId != 12) {
								ProtocolUtils.skip(protocol, field.typeId);
								break;
							}
							serverError = ServerError.read(protocol);
							break;
						default:
							ProtocolUtils.skip(protocol, field.typeId);
							break;
					}
				}
				// A non-null list, even an empty one, is returned ahead of any error.
				if (list != null) {
					return list;
				}
				if (serverError != null) {
					throw serverError;
				}
				// Neither field was usable.
				throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		// Rethrows any throwable without declaring it.
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

    // API client. Each nested call class writes its arguments to the protocol and reads
    // the call's result (field 0) or server error (field 1) back from it.
    private static final class GetReferredUsersV2Call extends ApiCall {

        /**
         * Written as string field 1.
         */
        private final String sessionId;

        private final String event;

        private final Integer offset;

        private final Integer limit;

        /**
         * Takes offset before limit; ApiClient swaps its own arguments to match.
         */
        GetReferredUsersV2Call(String sessionId, String event, Integer offset, Integer limit) {
            super("getReferredUsersV2", (byte) 1);
            // Each of the four arguments is checked in order, and the first null names itself.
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
            // Field 1, code 11, the session id; field 2 follows with the event.
            protoWriter.writeFieldBegin(1, (byte) 11);
            protoWriter.writeString(sessionId);
            protoWriter.writeFieldBegin(2, (byte) 11);
            protoWriter.writeString(event);
            // Field 3 is the offset and field 4 the limit, both with code 8, the code paired with
            // writeI32.
            protoWriter.writeFieldBegin(3, (byte) 8);
            // Unboxing cannot throw here, because the constructor already rejected a null offset
            // or limit.
            protoWriter.writeI32(offset);
            protoWriter.writeFieldBegin(4, (byte) 8);
            protoWriter.writeI32(limit);
            // Ends the argument list after the limit.
            protoWriter.writeFieldStop();
        }

        /**
         * Field 0 with code 15 is a list of ReferrerUser, and field 1 with code 12 a ServerError.
         */
        @Override
        protected final Object receive(ProtoReader protoReader, MessageHeader header) {
            try {
                // The error local is declared first, but the check order at the end still puts the
                // result first.
                ServerError error = null;
                ArrayList<ReferrerUser> result = null;

                while (true) {
                    FieldTag tag = protoReader.readFieldBegin();
                    if (tag.typeId == 0) {
                        break;
                    }
                    switch (tag.fieldId) {
                        // Case 1 is listed before case 0; the order does not affect matching.
                        case 1:
                            switch (tag.typeId) {
                                case 12:
                                    error = ServerError.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, tag.typeId);
                            }
                            break;
                        // The result arrives as a list field.
                        case 0:
                            switch (tag.typeId) {
                                case 15:
                                    // The header's size sets both capacity and loop count; size 0
                                    // yields an empty list.
                                    ListHeader listHeader = protoReader.readListBegin();
                                    // A fresh list is built for each field 0 read, so a repeated
                                    // field 0 replaces the earlier list.
                                    result = new ArrayList<>(listHeader.size);
                                    // Reads one ReferrerUser per header entry, in order.
                                    for (int i = 0; i < listHeader.size; ++i) {
                                        result.add(ReferrerUser.read(protoReader));
                                    }
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, tag.typeId);
                            }
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, tag.typeId);
                    }
                }

                // An empty list is non-null and is returned as the result.
                if (result != null) {
                    return result;
                }
                if (error != null) {
                    throw error;
                }
                // No usable list or error arrived.
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable undeclared$) {
                throw rethrow(undeclared$);
            }
        }

        // Rethrows any throwable without it having to be declared.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Remote call processAppOpen: the session id as string field 1 and ProcessAppOpenParams as
     * struct field 2. A ProcessAppOpenResponse comes back.
     */
    private static final class ProcessAppOpenCall extends ApiCall {

        private final String sessionId;

        private final ProcessAppOpenParams request;

        ProcessAppOpenCall(String sessionId, ProcessAppOpenParams request) {
            super("processAppOpen", (byte) 1);
            // sessionId is checked before request.
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            // A null params struct is reported as request.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader protoWriter) {
            // Field 1, code 11.
            protoWriter.writeFieldBegin(1, (byte) 11);
            protoWriter.writeString(sessionId);
            // Field 2, code 12, then the struct's writer.
            protoWriter.writeFieldBegin(2, (byte) 12);
            ProcessAppOpenParams.write(protoWriter, request);
            // Ends the two-field argument list.
            protoWriter.writeFieldStop();
        }

        /**
         * Field 0 with code 12 is the response, field 1 with code 12 the error, and others are
         * skipped.
         */
        @Override
        protected final Object receive(ProtoReader protoReader, MessageHeader header) {
            try {
                ProcessAppOpenResponse result = null;
                ServerError error = null;

                while (true) {
                    FieldTag tag = protoReader.readFieldBegin();
                    if (tag.typeId == 0) {
                        break;
                    }
                    switch (tag.fieldId) {
                        // Error case listed first; matching does not depend on case order.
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
                                // Only code 12 is read as a ProcessAppOpenResponse.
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

                // The response wins when both arrived.
                if (result != null) {
                    return result;
                }
                if (error != null) {
                    throw error;
                }
                // Neither field was usable.
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable undeclared$) {
                throw rethrow(undeclared$);
            }
        }

        // Rethrows any throwable without it having to be declared.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Remote call createInviteUrl: the session id as field 1 and InviteUrlParams as field 2. An
     * InviteUrlResponse comes back.
     */
    private static final class CreateInviteUrlCall extends ApiCall {

        private final String sessionId;

        private final InviteUrlParams request;

        /**
         * Both arguments must be non-null; sessionId is checked first.
         */
        CreateInviteUrlCall(String sessionId, InviteUrlParams request) {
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
            // Field 1, code 11, the session id.
            protoWriter.writeFieldBegin(1, (byte) 11);
            protoWriter.writeString(sessionId);
            // Field 2, code 12, the params struct.
            protoWriter.writeFieldBegin(2, (byte) 12);
            InviteUrlParams.write(protoWriter, request);
            protoWriter.writeFieldStop();
        }

        /**
         * Same reply parsing as ProcessAppOpenCall.
         */
        @Override
        protected final Object receive(ProtoReader protoReader, MessageHeader header) {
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
                        // Field 0 is decoded only with code 12.
                        case 0:
                            switch (tag.typeId) {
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

                // The response takes precedence.
                if (result != null) {
                    return result;
                }
                if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable undeclared$) {
                throw rethrow(undeclared$);
            }
        }

        // Rethrows any throwable without it having to be declared.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Remote call sendChatMessage: SendChatMessageParams out, SendChatMessageResponse back.
     */
    private static final class SendChatMessageCall extends ApiCall {

        private final SendChatMessageParams request;

        SendChatMessageCall(SendChatMessageParams request) {
            super("sendChatMessage", (byte) 1);
            // Null is rejected with the message request.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader protoWriter) {
            // A single struct argument as field 1.
            protoWriter.writeFieldBegin(1, (byte) 12);
            SendChatMessageParams.write(protoWriter, request);
            protoWriter.writeFieldStop();
        }

        /**
         * Field 0 with code 12 is the response and field 1 with code 12 the error.
         */
        @Override
        protected final Object receive(ProtoReader protoReader, MessageHeader header) {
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
                        // A wrongly typed field 0 is skipped.
                        case 0:
                            switch (tag.typeId) {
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

                // Result first, then error.
                if (result != null) {
                    return result;
                }
                if (error != null) {
                    throw error;
                }
                // Neither field was usable.
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable undeclared$) {
                throw rethrow(undeclared$);
            }
        }

        // Rethrows any throwable without it having to be declared.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Remote call getChatMessages: ChatMessagesParams out, ChatMessagesResponse back.
     */
    private static final class GetChatMessagesCall extends ApiCall {

        private final ChatMessagesParams request;

        GetChatMessagesCall(ChatMessagesParams request) {
            super("getChatMessages", (byte) 1);
            // A null request fails here.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader protoWriter) {
            // Argument field 1, code 12.
            protoWriter.writeFieldBegin(1, (byte) 12);
            ChatMessagesParams.write(protoWriter, request);
            protoWriter.writeFieldStop();
        }

        /**
         * Same parsing as the other chat calls.
         */
        @Override
        protected final Object receive(ProtoReader protoReader, MessageHeader header) {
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
                        // Only code 12 produces a ChatMessagesResponse.
                        case 0:
                            switch (tag.typeId) {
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

                // The response is preferred over an error.
                if (result != null) {
                    return result;
                }
                if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable undeclared$) {
                throw rethrow(undeclared$);
            }
        }

        // Rethrows any throwable without it having to be declared.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Remote call getChat: a ChannelRequest goes out and a ChannelResult comes back.
     */
    private static final class GetChatCall extends ApiCall {

        private final ChannelRequest request;

        GetChatCall(ChannelRequest request) {
            super("getChat", (byte) 1);
            // A null request fails here.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader protoWriter) {
            // One struct as field 1, then stop.
            protoWriter.writeFieldBegin(1, (byte) 12);
            ChannelRequest.write(protoWriter, request);
            protoWriter.writeFieldStop();
        }

        /**
         * Field 0 with code 12 is the ChannelResult and field 1 with code 12 the error.
         */
        @Override
        protected final Object receive(ProtoReader protoReader, MessageHeader header) {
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
                        // A wrongly typed field 0 is skipped.
                        case 0:
                            switch (tag.typeId) {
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

                // The result wins over the error.
                if (result != null) {
                    return result;
                }
                if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable undeclared$) {
                throw rethrow(undeclared$);
            }
        }

        // Rethrows any throwable without it having to be declared.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Remote call getChats: ChatsParams out, ChatsResponse back.
     */
    private static final class GetChatsCall extends ApiCall {

        private final ChatsParams request;

        GetChatsCall(ChatsParams request) {
            super("getChats", (byte) 1);
            // A null request fails here.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader protoWriter) {
            // Argument field 1 with code 12.
            protoWriter.writeFieldBegin(1, (byte) 12);
            ChatsParams.write(protoWriter, request);
            protoWriter.writeFieldStop();
        }

        /**
         * Reads until code 0, keeping the last field 0 and the last field 1.
         */
        @Override
        protected final Object receive(ProtoReader protoReader, MessageHeader header) {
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
                        // Only code 12 is read as a ChatsResponse.
                        case 0:
                            switch (tag.typeId) {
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

                // Example: a reply of field 0 (code 12) then stop returns the ChatsResponse.
                if (result != null) {
                    return result;
                }
                if (error != null) {
                    throw error;
                }
                // Neither field was usable.
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable undeclared$) {
                throw rethrow(undeclared$);
            }
        }

        // Rethrows any throwable without it having to be declared.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Remote call getGroupMembers: GroupMembersParams out, GroupMembersResponse back.
     */
    private static final class GetGroupMembersCall extends ApiCall {

        private final GroupMembersParams request;

        GetGroupMembersCall(GroupMembersParams request) {
            super("getGroupMembers", (byte) 1);
            // A null request fails here.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader protoWriter) {
            // Argument field 1, code 12.
            protoWriter.writeFieldBegin(1, (byte) 12);
            GroupMembersParams.write(protoWriter, request);
            protoWriter.writeFieldStop();
        }

        /**
         * Same parsing as the chat calls.
         */
        @Override
        protected final Object receive(ProtoReader protoReader, MessageHeader header) {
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
                        // Code 12 is required for field 0.
                        case 0:
                            switch (tag.typeId) {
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

                // The response takes precedence.
                if (result != null) {
                    return result;
                }
                if (error != null) {
                    throw error;
                }
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable undeclared$) {
                throw rethrow(undeclared$);
            }
        }

        // Rethrows any throwable without it having to be declared.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

  // Each call writes its request as struct field 1 and reads back field 0 as the result
  // or field 1 as a server error; any other field is skipped.
  private static final class AreGroupMembersCall extends ApiCall
  {
    /**
     * Remote call areGroupMembers: an AreGroupMembersRequest goes out and an
     * AreGroupMembersResponse comes back.
     */
    AreGroupMembersCall(final AreGroupMembersRequest request)
    {
      super("areGroupMembers", (byte) 1);
      // A null request fails here, before the field is set.
      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override
    protected final void send(final ProtoReader writer)
    {
      // Argument field 1, code 12.
      writer.writeFieldBegin(1, (byte) 12);
      AreGroupMembersRequest.write(writer, request);
      // writeFieldStop has to follow the request body: it ends the argument struct, or the
      // receiver keeps reading the next bytes as field headers.
      writer.writeFieldStop();
    }

    /**
     * Field 0 with code 12 is the response and field 1 with code 12 the error; other fields are
     * skipped.
     */
    @Override
    protected final Object receive(final ProtoReader reader, final MessageHeader metadata)
    {
      try {
        AreGroupMembersResponse result = null;
        ServerError error = null;

        // An endless loop left only by the break on code 0 or by a throw.
        for (;;) {
          final FieldTag field = reader.readFieldBegin();
          if (field.typeId == 0) {
            break;
          }

          // Every inner branch ends in continue, so control never reaches the end of an inner
          // switch.
          switch (field.fieldId) {
            case 0:
              switch (field.typeId) {
                case 12:
                  result = AreGroupMembersResponse.read(reader);
                  // continue jumps to the next loop iteration. The outer switch has no break after
                  // this inner switch, so continue is what keeps case 0 from falling into case 1.
                  continue;
                default:
                  ProtocolUtils.skip(reader, field.typeId);
                  // Also continue, for the same reason: a break here would leave only the inner
                  // switch and fall into case 1.
                  continue;
              }
            // The error field is handled in the same way, and each path ends in continue.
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
              // Unknown field ids are skipped and the loop goes on.
              continue;
          }
        }

        // A response is returned even if an error was read too.
        if (result != null) {
          return result;
        }
        if (error != null) {
          // The error goes through rethrow before the throw. The catch below then rethrows it
          // again, so the caller still gets the same ServerError object.
          throw rethrow(error);
        }
        // Neither field was usable.
        throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
      } catch (final Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    /**
     * A one-line form of the shared helper.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T { throw (T) x; }

    /**
     * Declared after the methods; it is still assigned once in the constructor and never null
     * afterwards.
     */
    private final AreGroupMembersRequest request;
  }

  /**
   * Remote call removeGroupMembers: a ProfileRequest goes out and a ProfileResult comes back.
   */
  private static final class RemoveGroupMembersCall extends ApiCall
  {
    /**
     * A null request fails before the field is set.
     */
    RemoveGroupMembersCall(final ProfileRequest request)
    {
      super("removeGroupMembers", (byte) 1);
      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override
    protected final void send(final ProtoReader writer)
    {
      // Argument field 1, code 12.
      writer.writeFieldBegin(1, (byte) 12);
      ProfileRequest.write(writer, request);
      writer.writeFieldStop();
    }

    /**
     * Same loop as AreGroupMembersCall, with continue closing every branch.
     */
    @Override
    protected final Object receive(final ProtoReader reader, final MessageHeader metadata)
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
            // Field 0 is read only with code 12.
            case 0:
              switch (field.typeId) {
                case 12:
                  result = ProfileResult.read(reader);
                  // continue keeps this case from falling into case 1.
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

        // The result is returned ahead of any error.
        if (result != null) {
          return result;
        }
        if (error != null) {
          // The same ServerError object reaches the caller, after two passes through rethrow.
          throw rethrow(error);
        }
        throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
      } catch (final Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T { throw (T) x; }

    /**
     * Set once in the constructor.
     */
    private final ProfileRequest request;
  }

  /**
   * Remote call updateGroupMembers: UpdateGroupMembersRequest out, UpdateGroupMembersResponse
   * back.
   */
  private static final class UpdateGroupMembersCall extends ApiCall
  {
    UpdateGroupMembersCall(final UpdateGroupMembersRequest request)
    {
      super("updateGroupMembers", (byte) 1);
      // A null request fails here.
      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override
    protected final void send(final ProtoReader writer)
    {
      // Argument field 1, code 12.
      writer.writeFieldBegin(1, (byte) 12);
      UpdateGroupMembersRequest.write(writer, request);
      writer.writeFieldStop();
    }

    /**
     * Field 0 with code 12 is the response and field 1 with code 12 the error; each branch ends
     * with continue.
     */
    @Override
    protected final Object receive(final ProtoReader reader, final MessageHeader metadata)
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
            // Because every inner branch ends in continue, this case cannot fall through to case
            // 1.
            case 0:
              switch (field.typeId) {
                case 12:
                  result = UpdateGroupMembersResponse.read(reader);
                  continue;
                default:
                  ProtocolUtils.skip(reader, field.typeId);
                  continue;
              }
            // Error field, read only with code 12.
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

        // Result before error.
        if (result != null) {
          return result;
        }
        if (error != null) {
          // Rethrown as the same object.
          throw rethrow(error);
        }
        throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
      } catch (final Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T { throw (T) x; }

    /**
     * Never null after construction.
     */
    private final UpdateGroupMembersRequest request;
  }

  /**
   * Remote call getGroup: an EventRequest goes out and an EventResult comes back.
   */
  private static final class GetGroupCall extends ApiCall
  {
    GetGroupCall(final EventRequest request)
    {
      super("getGroup", (byte) 1);
      // A null request fails here.
      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override
    protected final void send(final ProtoReader writer)
    {
      // Argument field 1, code 12.
      writer.writeFieldBegin(1, (byte) 12);
      EventRequest.write(writer, request);
      writer.writeFieldStop();
    }

    /**
     * Same continue-based loop as the other group calls.
     */
    @Override
    protected final Object receive(final ProtoReader reader, final MessageHeader metadata)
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
            // Only code 12 is read as an EventResult.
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

        // The result wins over an error.
        if (result != null) {
          return result;
        }
        if (error != null) {
          // Rethrown as the same object.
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

  /**
   * Remote call getGroups: an AvatarRequest goes out and an AvatarResult comes back.
   */
  private static final class GetGroupsCall extends ApiCall
  {
    GetGroupsCall(final AvatarRequest request)
    {
      super("getGroups", (byte) 1);
      // A null request fails here.
      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override
    protected final void send(final ProtoReader writer)
    {
      // Argument field 1, code 12.
      writer.writeFieldBegin(1, (byte) 12);
      AvatarRequest.write(writer, request);
      writer.writeFieldStop();
    }

    /**
     * Field 0 with code 12 is the AvatarResult and field 1 with code 12 the error.
     */
    @Override
    protected final Object receive(final ProtoReader reader, final MessageHeader metadata)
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
            // Each branch of this case ends in continue, so there is no fall-through into case 1.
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

        // Result first, then error, then MISSING_RESULT.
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

  /**
   * Remote call deleteGroups: DeleteGroupsRequest out, DeleteGroupsResponse back.
   */
  private static final class DeleteGroupsCall extends ApiCall
  {
    DeleteGroupsCall(final DeleteGroupsRequest request)
    {
      super("deleteGroups", (byte) 1);
      // A null request fails here.
      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override
    protected final void send(final ProtoReader writer)
    {
      // Argument field 1, code 12.
      writer.writeFieldBegin(1, (byte) 12);
      DeleteGroupsRequest.write(writer, request);
      writer.writeFieldStop();
    }

    /**
     * Same continue-based loop as the other group calls.
     */
    @Override
    protected final Object receive(final ProtoReader reader, final MessageHeader metadata)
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
            // Field 0 is decoded only with code 12.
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

        // A response beats an error.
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

  /**
   * Remote call updateGroup: UpdateGroupRequest out, UpdateGroupResponse back.
   */
  private static final class UpdateGroupCall extends ApiCall
  {
    UpdateGroupCall(final UpdateGroupRequest request)
    {
      super("updateGroup", (byte) 1);
      // A null request fails here.
      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override
    protected final void send(final ProtoReader writer)
    {
      // Argument field 1, code 12.
      writer.writeFieldBegin(1, (byte) 12);
      UpdateGroupRequest.write(writer, request);
      writer.writeFieldStop();
    }

    /**
     * Field 0 with code 12 is the response and field 1 with code 12 the error.
     */
    @Override
    protected final Object receive(final ProtoReader reader, final MessageHeader metadata)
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
            // continue in both inner branches keeps this case separate from case 1.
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

        // The response takes precedence.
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

  /**
   * Remote call createGroup: CreateGroupRequest out, CreateGroupResponse back.
   */
  private static final class CreateGroupCall extends ApiCall
  {
    CreateGroupCall(final CreateGroupRequest request)
    {
      super("createGroup", (byte) 1);
      // A null request fails here.
      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override
    protected final void send(final ProtoReader writer)
    {
      // Argument field 1, code 12.
      writer.writeFieldBegin(1, (byte) 12);
      CreateGroupRequest.write(writer, request);
      writer.writeFieldStop();
    }

    /**
     * Same continue-based loop.
     */
    @Override
    protected final Object receive(final ProtoReader reader, final MessageHeader metadata)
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
            // Only code 12 is read as a CreateGroupResponse.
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

        // Example: field 1 (code 12) then field 0 (code 12) returns the response and discards the
        // error.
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

  /**
   * Remote call getHashtags: a FriendRequest goes out and a FriendResult comes back.
   */
  private static final class GetHashtagsCall extends ApiCall
  {
    GetHashtagsCall(final FriendRequest request)
    {
      super("getHashtags", (byte) 1);
      // A null request fails here.
      if (request == null) {
        throw new NullPointerException("request");
      }
      this.request = request;
    }

    @Override
    protected final void send(final ProtoReader writer)
    {
      // Argument field 1, code 12.
      writer.writeFieldBegin(1, (byte) 12);
      FriendRequest.write(writer, request);
      writer.writeFieldStop();
    }

    /**
     * Field 0 with code 12 is the FriendResult and field 1 with code 12 the error.
     */
    @Override
    protected final Object receive(final ProtoReader reader, final MessageHeader metadata)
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
            // continue in both branches prevents fall-through into case 1.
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

        // The result is preferred over an error.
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

    /**
     * Remote call isFollowing: an IsFollowingRequest goes out and an IsFollowingResponse comes
     * back.
     */
    private static final class IsFollowingCall extends ApiCall {
        private final IsFollowingRequest request;

        IsFollowingCall(IsFollowingRequest request) {
            super("isFollowing", (byte) 1);
            // A null request is rejected here, so send can always pass this.request to
            // the writer without a check.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader out) {
            // The request goes out as field id 1 with tag type 12, the same type receive
            // accepts for a struct. The id must match the argument id the server reads.
            out.writeFieldBegin((byte) 1, (byte) 12);
            // The struct's own writer follows the field header.
            IsFollowingRequest.write(out, this.request);
            // Ends the one-field argument list.
            out.writeFieldStop();
        }

        /**
         * Field 0 with code 12 is the response and field 1 with code 12 the error; other ids are
         * skipped.
         */
        @Override
        protected final Object receive(ProtoReader in, MessageHeader header) {
            try {
                IsFollowingResponse isFollowingResult = null;
                ServerError isFollowingError = null;

                // Declared outside the loop so the while condition can assign it and test it in
                // one expression.
                FieldTag tag;
                // Reads the next header and stops on type code 0; an empty reply ends the loop at
                // once.
                while ((tag = in.readFieldBegin()).typeId != 0) {
                    switch (tag.fieldId) {
                        // A field 0 with any code other than 12 is skipped.
                        case 0:
                            if (tag.typeId == 12) {
                                isFollowingResult = IsFollowingResponse.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.typeId);
                            }
                            break;
                        case 1:
                            if (tag.typeId == 12) {
                                isFollowingError = ServerError.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.typeId);
                            }
                            break;
                        default:
                            ProtocolUtils.skip(in, tag.typeId);
                    }
                }

                // The response is returned even if an error field also arrived.
                if (isFollowingResult != null) {
                    return isFollowingResult;
                }

                if (isFollowingError != null) {
                    throw isFollowingError;
                }

                // Neither field was usable.
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                // Every throwable, including the ServerError and ProtocolException thrown above, is
                // rethrown unchanged without being wrapped. The "throw" keyword only satisfies the
                // compiler, because rethrow never returns.
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so a checked exception passes through without
            // being declared. The RuntimeException return type exists only so callers can write
            // "throw rethrow(...)".
            throw (T) thrown;
        }
    }

    /**
     * Remote call getEntityFollowers: GetEntityFollowersParams out, GetEntityFollowersResponse
     * back.
     */
    private static final class GetEntityFollowersCall extends ApiCall {
        private final GetEntityFollowersParams request;

        GetEntityFollowersCall(GetEntityFollowersParams request) {
            super("getEntityFollowers", (byte) 1);
            // A null request fails here, before any write.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader out) {
            // The field id is given as a byte and widened; the header is field 1 with code 12, as
            // in the other struct calls.
            out.writeFieldBegin((byte) 1, (byte) 12);
            GetEntityFollowersParams.write(out, this.request);
            out.writeFieldStop();
        }

        /**
         * Same loop shape as IsFollowingCall.
         */
        @Override
        protected final Object receive(ProtoReader in, MessageHeader header) {
            try {
                GetEntityFollowersResponse getEntityFollowersResult = null;
                ServerError getEntityFollowersError = null;

                FieldTag tag;
                // Reads headers until type code 0.
                while ((tag = in.readFieldBegin()).typeId != 0) {
                    switch (tag.fieldId) {
                        // Field 0 is decoded only with code 12.
                        case 0:
                            if (tag.typeId == 12) {
                                getEntityFollowersResult = GetEntityFollowersResponse.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.typeId);
                            }
                            break;
                        case 1:
                            if (tag.typeId == 12) {
                                getEntityFollowersError = ServerError.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.typeId);
                            }
                            break;
                        default:
                            ProtocolUtils.skip(in, tag.typeId);
                    }
                }

                // The result wins over the error.
                if (getEntityFollowersResult != null) {
                    return getEntityFollowersResult;
                }

                if (getEntityFollowersError != null) {
                    throw getEntityFollowersError;
                }

                // Neither field was usable.
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Remote call getLabels: a LeaderboardRequest goes out and a LeaderboardResult comes back.
     */
    private static final class GetLabelsCall extends ApiCall {
        private final LeaderboardRequest request;

        GetLabelsCall(LeaderboardRequest request) {
            super("getLabels", (byte) 1);
            // A null request fails here.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader out) {
            // Argument field 1, code 12.
            out.writeFieldBegin((byte) 1, (byte) 12);
            LeaderboardRequest.write(out, this.request);
            out.writeFieldStop();
        }

        /**
         * Field 0 is LeaderboardResult and field 1 is ServerError. Mismatched types and unknown ids
         * are skipped.
         */
        @Override
        protected final Object receive(ProtoReader in, MessageHeader header) {
            // The try covers reading, so failures inside LeaderboardResult.read also pass through
            // rethrow.
            try {
                LeaderboardResult getLabelsResult = null;
                ServerError getLabelsError = null;

                FieldTag tag;
                // Stops on the first header with type code 0.
                while ((tag = in.readFieldBegin()).typeId != 0) {
                    switch (tag.fieldId) {
                        case 0:
                            if (tag.typeId == 12) {
                                getLabelsResult = LeaderboardResult.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.typeId);
                            }
                            break;
                        case 1:
                            if (tag.typeId == 12) {
                                getLabelsError = ServerError.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.typeId);
                            }
                            break;
                        default:
                            ProtocolUtils.skip(in, tag.typeId);
                    }
                }

                // Result first, then error.
                if (getLabelsResult != null) {
                    return getLabelsResult;
                }

                if (getLabelsError != null) {
                    throw getLabelsError;
                }

                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Remote call getSuggestedFriendsV2: a TokenRequest goes out and a TokenResult comes back.
     */
    private static final class GetSuggestedFriendsV2Call extends ApiCall {
        private final TokenRequest request;

        GetSuggestedFriendsV2Call(TokenRequest request) {
            super("getSuggestedFriendsV2", (byte) 1);
            // A null request fails here.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader out) {
            // Argument field 1, code 12.
            out.writeFieldBegin((byte) 1, (byte) 12);
            TokenRequest.write(out, this.request);
            out.writeFieldStop();
        }

        /**
         * Field 0 is TokenResult and field 1 is ServerError. The result is
         * preferred when both are present.
         */
        @Override
        protected final Object receive(ProtoReader in, MessageHeader header) {
            // Both locals start null, and null means the field was not seen.
            try {
                TokenResult getSuggestedFriendsV2Result = null;
                ServerError getSuggestedFriendsV2Error = null;

                FieldTag tag;
                // Stops on code 0; every other header's value is read or skipped.
                while ((tag = in.readFieldBegin()).typeId != 0) {
                    switch (tag.fieldId) {
                        case 0:
                            if (tag.typeId == 12) {
                                getSuggestedFriendsV2Result = TokenResult.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.typeId);
                            }
                            break;
                        case 1:
                            if (tag.typeId == 12) {
                                getSuggestedFriendsV2Error = ServerError.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.typeId);
                            }
                            break;
                        default:
                            ProtocolUtils.skip(in, tag.typeId);
                    }
                }

                if (getSuggestedFriendsV2Result != null) {
                    return getSuggestedFriendsV2Result;
                }

                // Reached only when no result was read.
                if (getSuggestedFriendsV2Error != null) {
                    throw getSuggestedFriendsV2Error;
                }

                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Remote call unfollowEntities: a CounterRequest goes out and a CounterResult comes back.
     */
    private static final class UnfollowEntitiesCall extends ApiCall {
        private final CounterRequest request;

        UnfollowEntitiesCall(CounterRequest request) {
            super("unfollowEntities", (byte) 1);
            // A null request fails here.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader out) {
            // Argument field 1, code 12.
            out.writeFieldBegin((byte) 1, (byte) 12);
            CounterRequest.write(out, this.request);
            out.writeFieldStop();
        }

        /**
         * Field 0 is CounterResult and field 1 is ServerError. A reply with neither
         * raises MISSING_RESULT.
         */
        @Override
        protected final Object receive(ProtoReader in, MessageHeader header) {
            // Failures while reading leave through rethrow as the original object.
            try {
                CounterResult unfollowEntitiesResult = null;
                ServerError unfollowEntitiesError = null;

                FieldTag tag;
                // Reads until type code 0.
                while ((tag = in.readFieldBegin()).typeId != 0) {
                    switch (tag.fieldId) {
                        case 0:
                            if (tag.typeId == 12) {
                                unfollowEntitiesResult = CounterResult.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.typeId);
                            }
                            break;
                        case 1:
                            if (tag.typeId == 12) {
                                unfollowEntitiesError = ServerError.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.typeId);
                            }
                            break;
                        default:
                            ProtocolUtils.skip(in, tag.typeId);
                    }
                }

                // Example: a reply of field 0 (code 12) then stop returns the CounterResult.
                if (unfollowEntitiesResult != null) {
                    return unfollowEntitiesResult;
                }

                if (unfollowEntitiesError != null) {
                    throw unfollowEntitiesError;
                }

                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Remote call followEntities: FollowEntitiesParams out, FollowEntitiesResponse back.
     */
    private static final class FollowEntitiesCall extends ApiCall {
        private final FollowEntitiesParams request;

        FollowEntitiesCall(FollowEntitiesParams request) {
            super("followEntities", (byte) 1);
            // A null request fails here.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader out) {
            // Argument field 1, code 12.
            out.writeFieldBegin((byte) 1, (byte) 12);
            FollowEntitiesParams.write(out, this.request);
            out.writeFieldStop();
        }

        /**
         * Field 0 is FollowEntitiesResponse and field 1 is ServerError. Unknown ids are skipped.
         */
        @Override
        protected final Object receive(ProtoReader in, MessageHeader header) {
            // Both outcomes start null until their field is read.
            try {
                FollowEntitiesResponse followEntitiesResult = null;
                ServerError followEntitiesError = null;

                FieldTag tag;
                // Reads headers until type code 0.
                while ((tag = in.readFieldBegin()).typeId != 0) {
                    switch (tag.fieldId) {
                        case 0:
                            if (tag.typeId == 12) {
                                followEntitiesResult = FollowEntitiesResponse.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.typeId);
                            }
                            break;
                        case 1:
                            if (tag.typeId == 12) {
                                followEntitiesError = ServerError.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.typeId);
                            }
                            break;
                        default:
                            ProtocolUtils.skip(in, tag.typeId);
                    }
                }

                // The response wins over an error.
                if (followEntitiesResult != null) {
                    return followEntitiesResult;
                }

                if (followEntitiesError != null) {
                    throw followEntitiesError;
                }

                // No usable field 0 or 1 arrived.
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Remote call getTopics: a DeleteRequest goes out and a DeleteResponse comes back.
     */
    private static final class GetTopicsCall extends ApiCall {
        private final DeleteRequest request;

        GetTopicsCall(DeleteRequest request) {
            super("getTopics", (byte) 1);
            // A null request fails here.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader out) {
            // Argument field 1, code 12.
            out.writeFieldBegin((byte) 1, (byte) 12);
            DeleteRequest.write(out, this.request);
            out.writeFieldStop();
        }

        /**
         * Field 0 is DeleteResponse and field 1 is ServerError. The result is preferred when both
         * are present.
         */
        @Override
        protected final Object receive(ProtoReader in, MessageHeader header) {
            // Reading failures also pass through rethrow unchanged.
            try {
                DeleteResponse getTopicsResult = null;
                ServerError getTopicsError = null;

                FieldTag tag;
                // Stops on type code 0.
                while ((tag = in.readFieldBegin()).typeId != 0) {
                    switch (tag.fieldId) {
                        case 0:
                            if (tag.typeId == 12) {
                                getTopicsResult = DeleteResponse.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.typeId);
                            }
                            break;
                        case 1:
                            if (tag.typeId == 12) {
                                getTopicsError = ServerError.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.typeId);
                            }
                            break;
                        default:
                            ProtocolUtils.skip(in, tag.typeId);
                    }
                }

                if (getTopicsResult != null) {
                    return getTopicsResult;
                }

                if (getTopicsError != null) {
                    throw getTopicsError;
                }

                // Raised when the reply held neither a usable result nor an error.
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Remote call getTopic: a ResolveRequest goes out and a ResolveResult comes back.
     */
    private static final class GetTopicCall extends ApiCall {
        private final ResolveRequest request;

        GetTopicCall(ResolveRequest request) {
            super("getTopic", (byte) 1);
            // A null request fails here.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader out) {
            // Argument field 1, code 12.
            out.writeFieldBegin((byte) 1, (byte) 12);
            ResolveRequest.write(out, this.request);
            out.writeFieldStop();
        }

        /**
         * Field 0 is ResolveResult and field 1 is ServerError. A reply with neither raises
         * MISSING_RESULT.
         */
        @Override
        protected final Object receive(ProtoReader in, MessageHeader header) {
            // Both outcomes start null.
            try {
                ResolveResult getTopicResult = null;
                ServerError getTopicError = null;

                FieldTag tag;
                // Reads headers until type code 0.
                while ((tag = in.readFieldBegin()).typeId != 0) {
                    switch (tag.fieldId) {
                        case 0:
                            if (tag.typeId == 12) {
                                getTopicResult = ResolveResult.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.typeId);
                            }
                            break;
                        case 1:
                            if (tag.typeId == 12) {
                                getTopicError = ServerError.read(in);
                            } else {
                                ProtocolUtils.skip(in, tag.typeId);
                            }
                            break;
                        default:
                            ProtocolUtils.skip(in, tag.typeId);
                    }
                }

                if (getTopicResult != null) {
                    return getTopicResult;
                }

                if (getTopicError != null) {
                    throw getTopicError;
                }

                // Only reached when neither field was decoded.
                throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Remote call addFriends: AddFriendsRequest out, AddFriendsResponse back.
     */
    private static final class AddFriendsCall extends ApiCall {
        private final AddFriendsRequest request;

        AddFriendsCall(AddFriendsRequest request) {
            super("addFriends", (byte) 1);
            // A null request fails here.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader protoReader) {
            // Argument field 1, code 12.
            protoReader.writeFieldBegin(1, (byte) 12);
            AddFriendsRequest.write(protoReader, this.request);
            protoReader.writeFieldStop();
        }

        /**
         * The reply is parsed with nested if/else instead of a switch; the cases selected are the
         * same.
         */
        @Override
        protected final Object receive(ProtoReader protoReader, MessageHeader header) {
            try {
                AddFriendsResponse addFriendsResponse = null;
                ServerError serverError = null;
                // Field 0 carries the result, field 1 a server error; anything else is skipped.
                while (true) {
                    FieldTag field = protoReader.readFieldBegin();
                    // The stop tag ends the loop before any field id is looked at.
                    if (field.typeId == 0) {
                        break;
                    } else if (field.fieldId != 0) {
                        // Inside the not-field-0 branch: any id other than 1 is skipped.
                        if (field.fieldId != 1) {
                            ProtocolUtils.skip(protoReader, field.typeId);
                        } else if (field.typeId == 12) {
                            // Field 1 with code 12 becomes the server error.
                            serverError = ServerError.read(protoReader);
                        } else {
                            ProtocolUtils.skip(protoReader, field.typeId);
                        }
                    } else if (field.typeId == 12) {
                        // Field 0 with code 12 becomes the response; field 0 with another code
                        // falls to the skip below.
                        addFriendsResponse = AddFriendsResponse.read(protoReader);
                    } else {
                        ProtocolUtils.skip(protoReader, field.typeId);
                    }
                }
                // The response is returned ahead of any error.
                if (addFriendsResponse != null) {
                    return addFriendsResponse;
                }
                if (serverError != null) {
                    throw serverError;
                }
                // Here ErrorCode is named through its import; it is the same MISSING_RESULT as
                // elsewhere.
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
     * Remote call areFriends: AreFriendsRequest out, AreFriendsResponse back.
     */
    private static final class AreFriendsCall extends ApiCall {
        private final AreFriendsRequest request;

        AreFriendsCall(AreFriendsRequest request) {
            super("areFriends", (byte) 1);
            // A null request fails here.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader protoReader) {
            // Argument field 1, code 12.
            protoReader.writeFieldBegin(1, (byte) 12);
            AreFriendsRequest.write(protoReader, this.request);
            protoReader.writeFieldStop();
        }

        /**
         * Same if/else parsing as AddFriendsCall.
         */
        @Override
        protected final Object receive(ProtoReader protoReader, MessageHeader header) {
            try {
                AreFriendsResponse areFriendsResponse = null;
                ServerError serverError = null;
                // Field 0 carries the result, field 1 a server error; anything else is skipped.
                while (true) {
                    FieldTag field = protoReader.readFieldBegin();
                    if (field.typeId == 0) {
                        break;
                    } else if (field.fieldId != 0) {
                        // Any id other than 0 or 1 is skipped.
                        if (field.fieldId != 1) {
                            ProtocolUtils.skip(protoReader, field.typeId);
                        } else if (field.typeId == 12) {
                            serverError = ServerError.read(protoReader);
                        } else {
                            ProtocolUtils.skip(protoReader, field.typeId);
                        }
                    } else if (field.typeId == 12) {
                        // Field 0 is read only with code 12.
                        areFriendsResponse = AreFriendsResponse.read(protoReader);
                    } else {
                        ProtocolUtils.skip(protoReader, field.typeId);
                    }
                }
                // Result first, then error.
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
     * Call for "getFriendsV2". It sends one request struct and returns a FriendsV2Result or
     * throws the server's error.
     */
    private static final class GetFriendsV2Call extends ApiCall {
        /**
         * Non-null after construction.
         */
        private final FriendsV2Params request;

        GetFriendsV2Call(FriendsV2Params request) {
            super("getFriendsV2", (byte) 1);
            // A null request fails here.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader protoReader) {
            // Argument field 1, code 12.
            protoReader.writeFieldBegin(1, (byte) 12);
            FriendsV2Params.write(protoReader, this.request);
            protoReader.writeFieldStop();
        }

        /**
         * Same if/else parsing as AddFriendsCall.
         */
        @Override
        protected final Object receive(ProtoReader protoReader, MessageHeader header) {
            try {
                FriendsV2Result getFriendsV2Response = null;
                ServerError serverError = null;
                // Field 0 carries the result, field 1 a server error; anything else is skipped.
                while (true) {
                    FieldTag field = protoReader.readFieldBegin();
                    if (field.typeId == 0) {
                        break;
                    } else if (field.fieldId != 0) {
                        // Ids other than 0 and 1 are skipped.
                        if (field.fieldId != 1) {
                            ProtocolUtils.skip(protoReader, field.typeId);
                        } else if (field.typeId == 12) {
                            serverError = ServerError.read(protoReader);
                        } else {
                            ProtocolUtils.skip(protoReader, field.typeId);
                        }
                    } else if (field.typeId == 12) {
                        // Field 0 with code 12 becomes the FriendsV2Result.
                        getFriendsV2Response = FriendsV2Result.read(protoReader);
                    } else {
                        ProtocolUtils.skip(protoReader, field.typeId);
                    }
                }
                // The result is returned ahead of any error.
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
     * Remote call getUsersById: GetUsersByIdRequest out, GetUsersByIdResponse back.
     */
    private static final class GetUsersByIdCall extends ApiCall {
        private final GetUsersByIdRequest request;

        GetUsersByIdCall(GetUsersByIdRequest request) {
            super("getUsersById", (byte) 1);
            // A null request fails here.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader protoReader) {
            // Argument field 1, code 12.
            protoReader.writeFieldBegin(1, (byte) 12);
            GetUsersByIdRequest.write(protoReader, this.request);
            protoReader.writeFieldStop();
        }

        /**
         * Same if/else parsing as AddFriendsCall.
         */
        @Override
        protected final Object receive(ProtoReader protoReader, MessageHeader header) {
            try {
                GetUsersByIdResponse getUsersByIdResponse = null;
                ServerError serverError = null;
                // Field 0 carries the result, field 1 a server error; anything else is skipped.
                while (true) {
                    FieldTag field = protoReader.readFieldBegin();
                    if (field.typeId == 0) {
                        break;
                    } else if (field.fieldId != 0) {
                        // Unknown ids are skipped.
                        if (field.fieldId != 1) {
                            ProtocolUtils.skip(protoReader, field.typeId);
                        } else if (field.typeId == 12) {
                            serverError = ServerError.read(protoReader);
                        } else {
                            ProtocolUtils.skip(protoReader, field.typeId);
                        }
                    } else if (field.typeId == 12) {
                        // Field 0 with code 12 becomes the response.
                        getUsersByIdResponse = GetUsersByIdResponse.read(protoReader);
                    } else {
                        ProtocolUtils.skip(protoReader, field.typeId);
                    }
                }
                // The response wins over an error.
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
     * Remote call removeFriends: a PresenceRequest goes out and a PresenceResult comes back.
     */
    private static final class RemoveFriendsCall extends ApiCall {
        private final PresenceRequest request;

        RemoveFriendsCall(PresenceRequest request) {
            super("removeFriends", (byte) 1);
            // A null request fails here.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader protoReader) {
            // Argument field 1, code 12.
            protoReader.writeFieldBegin(1, (byte) 12);
            PresenceRequest.write(protoReader, this.request);
            protoReader.writeFieldStop();
        }

        /**
         * Same if/else parsing as AddFriendsCall.
         */
        @Override
        protected final Object receive(ProtoReader protoReader, MessageHeader header) {
            try {
                PresenceResult presenceResult = null;
                ServerError serverError = null;
                // Field 0 carries the result, field 1 a server error; anything else is skipped.
                while (true) {
                    FieldTag field = protoReader.readFieldBegin();
                    if (field.typeId == 0) {
                        break;
                    } else if (field.fieldId != 0) {
                        if (field.fieldId != 1) {
                            ProtocolUtils.skip(protoReader, field.typeId);
                        } else if (field.typeId == 12) {
                            serverError = ServerError.read(protoReader);
                        } else {
                            ProtocolUtils.skip(protoReader, field.typeId);
                        }
                    } else if (field.typeId == 12) {
                        // Field 0 with code 12 is read as a PresenceResult.
                        presenceResult = PresenceResult.read(protoReader);
                    } else {
                        ProtocolUtils.skip(protoReader, field.typeId);
                    }
                }
                // Result first, then error.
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
     * Remote call setFriendsByIdentity: session id, provider and a list of provider ids go out,
     * and an i32 comes back in field 0.
     */
    private static final class SetFriendsByIdentityCall extends ApiCall {
        private final String provider;
        /**
         * Held by reference; its size and elements when send runs are what is written.
         */
        private final List<String> providerIds;
        private final String sessionId;

        SetFriendsByIdentityCall(String sessionId, String provider, List<String> providerIds) {
            super("setFriendsByIdentity", (byte) 1);
            // Arguments are checked in the order sessionId, provider, providerIds.
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            if (provider == null) {
                throw new NullPointerException("provider");
            }
            this.provider = provider;
            // The list must be non-null, but it may be empty.
            if (providerIds == null) {
                throw new NullPointerException("providerIds");
            }
            this.providerIds = providerIds;
        }

        @Override
        protected final void send(ProtoReader protoReader) {
            // Field 1, code 11, the session id.
            protoReader.writeFieldBegin(1, (byte) 11);
            protoReader.writeString(this.sessionId);
            // Field 2, code 11, the provider name.
            protoReader.writeFieldBegin(2, (byte) 11);
            protoReader.writeString(this.provider);
            // Field 3 with code 15, the list field.
            protoReader.writeFieldBegin(3, (byte) 15);
            // The list header carries element code 11 and the count. For the ids x and y that is
            // count 2 followed by two strings.
            protoReader.writeListBegin((byte) 11, this.providerIds.size());
            // Ids are written in list order.
            for (String providerId : this.providerIds) {
                protoReader.writeString(providerId);
            }
            // The stop marker follows the list elements.
            protoReader.writeFieldStop();
        }

        /**
         * Field 0 with code 8 is the integer result and field 1 with code 12 the error.
         */
        @Override
        protected final Object receive(ProtoReader protoReader, MessageHeader header) {
            try {
                // Null means no result. A reply of 0 is non-null and is returned.
                Integer result = null;
                ServerError serverError = null;
                // Field 0 carries the result, field 1 a server error; anything else is skipped.
                while (true) {
                    FieldTag field = protoReader.readFieldBegin();
                    if (field.typeId == 0) {
                        break;
                    } else if (field.fieldId != 0) {
                        if (field.fieldId != 1) {
                            ProtocolUtils.skip(protoReader, field.typeId);
                        } else if (field.typeId == 12) {
                            serverError = ServerError.read(protoReader);
                        } else {
                            ProtocolUtils.skip(protoReader, field.typeId);
                        }
                    } else if (field.typeId == 8) {
                        // readI32 is used only when field 0 has code 8; any other code is skipped.
                        result = protoReader.readI32();
                    } else {
                        ProtocolUtils.skip(protoReader, field.typeId);
                    }
                }
                // The integer wins over an error when both arrived.
                if (result != null) {
                    return result;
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
     * Remote call setFriends: the session id and a list of user ids go out, and an i32 comes back.
     */
    private static final class SetFriendsCall extends ApiCall {
        private final String sessionId;
        /**
         * Held by reference, so the list as it stands when send runs is what goes out.
         */
        private final List<String> userIds;

        SetFriendsCall(String sessionId, List<String> userIds) {
            super("setFriends", (byte) 1);
            // sessionId is checked first.
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            // A null list is reported under the name userIds.
            if (userIds == null) {
                throw new NullPointerException("userIds");
            }
            this.userIds = userIds;
        }

        @Override
        protected final void send(ProtoReader protoReader) {
            // Field 1, code 11, the session id.
            protoReader.writeFieldBegin(1, (byte) 11);
            protoReader.writeString(this.sessionId);
            // Field 2 with code 15, the list.
            protoReader.writeFieldBegin(2, (byte) 15);
            // Header with element code 11 and the list size; an empty list writes count 0 and no
            // elements.
            protoReader.writeListBegin((byte) 11, this.userIds.size());
            // One writeString per id, in list order.
            for (String userId : this.userIds) {
                protoReader.writeString(userId);
            }
            // Ends the two-field argument list.
            protoReader.writeFieldStop();
        }

        /**
         * Field 0 with code 8 is the integer result and field 1 with code 12 the error.
         */
        @Override
        protected final Object receive(ProtoReader protoReader, MessageHeader header) {
            try {
                // Null until a usable field 0 is read; a value of 0 still counts.
                Integer result = null;
                ServerError serverError = null;
                // Field 0 carries the result, field 1 a server error; anything else is skipped.
                while (true) {
                    FieldTag field = protoReader.readFieldBegin();
                    if (field.typeId == 0) {
                        break;
                    } else if (field.fieldId != 0) {
                        if (field.fieldId != 1) {
                            ProtocolUtils.skip(protoReader, field.typeId);
                        } else if (field.typeId == 12) {
                            serverError = ServerError.read(protoReader);
                        } else {
                            ProtocolUtils.skip(protoReader, field.typeId);
                        }
                    } else if (field.typeId == 8) {
                        // Only code 8 is decoded with readI32.
                        result = protoReader.readI32();
                    } else {
                        ProtocolUtils.skip(protoReader, field.typeId);
                    }
                }
                // The integer is returned ahead of any error.
                if (result != null) {
                    return result;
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

    // Nested call wrappers that write the arguments and read the results of the remote service calls.
    private static final class GetUsersCall extends ApiCall {

        /**
         * Non-null after construction.
         */
        private final ItemQuery request;

        GetUsersCall(ItemQuery request) {
            super("getUsers", (byte) 1);
            // Null is rejected at construction so that send never has to serialize a missing
            // struct.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader protoReader) {
            // Argument field 1, code 12.
            protoReader.writeFieldBegin(1, (byte) 12);
            // ItemQuery's own writer serializes the struct's fields.
            ItemQuery.write(protoReader, request);
            // Ends the argument list.
            protoReader.writeFieldStop();
        }

        /**
         * Field 0 with code 12 is the ItemResult and field 1 with code 12 the server error.
         */
        @Override
        protected final Object receive(ProtoReader protoReader, MessageHeader header) {
            try {
                // Null until a usable field 0 is read.
                ItemResult apiItemResult = null;
                ServerError serverError = null;
                while (true) {
                    FieldTag field = protoReader.readFieldBegin();
                    if (field.typeId == 0) {
                        break;
                    }
                    switch (field.fieldId) {
                        case 0:
                            switch (field.typeId) {
                                case 12:
                                    // A repeated field 0 would replace this value; the last one
                                    // read is kept.
                                    apiItemResult = ItemResult.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, field.typeId);
                                    break;
                            }
                            break;
                        case 1:
                            switch (field.typeId) {
                                case 12:
                                    serverError = ServerError.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, field.typeId);
                                    break;
                            }
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, field.typeId);
                            break;
                    }
                }
                // The result is returned ahead of any error.
                if (apiItemResult != null) {
                    return apiItemResult;
                }
                if (serverError != null) {
                    throw serverError;
                }
                // Neither field was usable.
                throw new ProtocolException(
                        ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        /**
         * Sneaky rethrow. The cast to T is unchecked and erased at runtime, so any Throwable,
         * checked or not, leaves receive unchanged even though receive declares no checked
         * exceptions. The RuntimeException return type exists only so callers can write "throw
         * rethrow(e)", which tells the compiler the branch ends. The method itself always throws
         * and never returns.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Remote call getPrivateUserByIdentity: the session id as field 1 and ActionParams as field 2.
     * An ActionResponse comes back.
     */
    private static final class GetPrivateUserByIdentityCall extends ApiCall {

        private final String sessionId;
        /**
         * Holds the ActionParams argument; never null after construction.
         */
        private final ActionParams identity;

        GetPrivateUserByIdentityCall(String sessionId, ActionParams identity) {
            super("getPrivateUserByIdentity", (byte) 1);
            // sessionId is checked before identity.
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            // A null identity is reported under that name.
            if (identity == null) {
                throw new NullPointerException("identity");
            }
            this.identity = identity;
        }

        @Override
        protected final void send(ProtoReader protoReader) {
            // Field 1, code 11, the session id.
            protoReader.writeFieldBegin(1, (byte) 11);
            protoReader.writeString(sessionId);
            // Field 2, code 12, the identity struct.
            protoReader.writeFieldBegin(2, (byte) 12);
            ActionParams.write(protoReader, identity);
            protoReader.writeFieldStop();
        }

        /**
         * Field 0 with code 12 is read as an ActionResponse and field 1 with code 12 as a
         * ServerError.
         */
        @Override
        protected final Object receive(ProtoReader protoReader, MessageHeader header) {
            try {
                ActionResponse privateIdentityUser = null;
                ServerError serverError = null;
                while (true) {
                    FieldTag field = protoReader.readFieldBegin();
                    if (field.typeId == 0) {
                        break;
                    }
                    switch (field.fieldId) {
                        case 0:
                            switch (field.typeId) {
                                case 12:
                                    // Code 12 is required before ActionResponse.read is called.
                                    privateIdentityUser = ActionResponse.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, field.typeId);
                                    break;
                            }
                            break;
                        case 1:
                            switch (field.typeId) {
                                case 12:
                                    serverError = ServerError.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, field.typeId);
                                    break;
                            }
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, field.typeId);
                            break;
                    }
                }
                // The user wins over an error.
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
     * Remote call removeIdentity: the session id and an ActionParams identity go out, and an
     * ActionResponse comes back.
     */
    private static final class RemoveIdentityCall extends ApiCall {

        private final String sessionId;
        private final ActionParams identity;

        RemoveIdentityCall(String sessionId, ActionParams identity) {
            super("removeIdentity", (byte) 1);
            // sessionId is checked before identity.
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
        protected final void send(ProtoReader protoReader) {
            // Field 1, code 11.
            protoReader.writeFieldBegin(1, (byte) 11);
            protoReader.writeString(sessionId);
            // Field 2, code 12, then the struct's writer.
            protoReader.writeFieldBegin(2, (byte) 12);
            ActionParams.write(protoReader, identity);
            protoReader.writeFieldStop();
        }

        /**
         * Same parsing as GetPrivateUserByIdentityCall.
         */
        @Override
        protected final Object receive(ProtoReader protoReader, MessageHeader header) {
            try {
                ActionResponse user = null;
                ServerError serverError = null;
                while (true) {
                    FieldTag field = protoReader.readFieldBegin();
                    if (field.typeId == 0) {
                        break;
                    }
                    switch (field.fieldId) {
                        case 0:
                            switch (field.typeId) {
                                case 12:
                                    // Field 0 is read only with code 12.
                                    user = ActionResponse.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, field.typeId);
                                    break;
                            }
                            break;
                        case 1:
                            switch (field.typeId) {
                                case 12:
                                    serverError = ServerError.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, field.typeId);
                                    break;
                            }
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, field.typeId);
                            break;
                    }
                }
                // The user is returned ahead of any error.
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
     * Remote call addIdentity: the same argument shape and result as RemoveIdentityCall, under a
     * different method name.
     */
    private static final class AddIdentityCall extends ApiCall {

        private final String sessionId;
        private final ActionParams identity;

        AddIdentityCall(String sessionId, ActionParams identity) {
            super("addIdentity", (byte) 1);
            // sessionId is checked before identity.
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
        protected final void send(ProtoReader protoReader) {
            // Field 1, code 11.
            protoReader.writeFieldBegin(1, (byte) 11);
            protoReader.writeString(sessionId);
            // Field 2, code 12, the identity struct.
            protoReader.writeFieldBegin(2, (byte) 12);
            ActionParams.write(protoReader, identity);
            protoReader.writeFieldStop();
        }

        /**
         * Field 0 with code 12 is the ActionResponse and field 1 with code 12 the error.
         */
        @Override
        protected final Object receive(ProtoReader protoReader, MessageHeader header) {
            try {
                ActionResponse user = null;
                ServerError serverError = null;
                while (true) {
                    FieldTag field = protoReader.readFieldBegin();
                    if (field.typeId == 0) {
                        break;
                    }
                    switch (field.fieldId) {
                        case 0:
                            switch (field.typeId) {
                                case 12:
                                    // A field 0 with any other code is skipped.
                                    user = ActionResponse.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, field.typeId);
                                    break;
                            }
                            break;
                        case 1:
                            switch (field.typeId) {
                                case 12:
                                    serverError = ServerError.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, field.typeId);
                                    break;
                            }
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, field.typeId);
                            break;
                    }
                }
                // Result first, then error.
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
     * Remote call updateUser: the session id and an ActionResponse struct go out, and another
     * ActionResponse comes back.
     */
    private static final class UpdateUserCall extends ApiCall {

        private final String sessionId;
        /**
         * The outgoing struct, sent as field 2.
         */
        private final ActionResponse request;

        UpdateUserCall(String sessionId, ActionResponse request) {
            super("updateUser", (byte) 1);
            // sessionId is checked before request.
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
        protected final void send(ProtoReader protoReader) {
            // Field 1, code 11.
            protoReader.writeFieldBegin(1, (byte) 11);
            protoReader.writeString(sessionId);
            // Field 2, code 12.
            protoReader.writeFieldBegin(2, (byte) 12);
            // ActionResponse serves both as the argument written here and as the result read in
            // receive.
            ActionResponse.write(protoReader, request);
            protoReader.writeFieldStop();
        }

        /**
         * Field 0 with code 12 is the updated ActionResponse and field 1 with code 12 the error.
         */
        @Override
        protected final Object receive(ProtoReader protoReader, MessageHeader header) {
            try {
                ActionResponse user = null;
                ServerError serverError = null;
                while (true) {
                    FieldTag field = protoReader.readFieldBegin();
                    if (field.typeId == 0) {
                        break;
                    }
                    switch (field.fieldId) {
                        case 0:
                            switch (field.typeId) {
                                case 12:
                                    // Code 12 is required for field 0.
                                    user = ActionResponse.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, field.typeId);
                                    break;
                            }
                            break;
                        case 1:
                            switch (field.typeId) {
                                case 12:
                                    serverError = ServerError.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, field.typeId);
                                    break;
                            }
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, field.typeId);
                            break;
                    }
                }
                // The returned object is a fresh read from the reply, not the request passed in.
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
     * Remote call updateSession: the session id and a CommonProperties struct go out, and a
     * boolean comes back.
     */
    private static final class UpdateSessionCall extends ApiCall {

        private final String sessionId;
        /**
         * Holds the CommonProperties argument under the name superProperties.
         */
        private final CommonProperties superProperties;

        UpdateSessionCall(String sessionId, CommonProperties superProperties) {
            super("updateSession", (byte) 1);
            // sessionId is checked first.
            if (sessionId == null) {
                throw new NullPointerException("sessionId");
            }
            this.sessionId = sessionId;
            // A null properties struct is reported as superProperties.
            if (superProperties == null) {
                throw new NullPointerException("superProperties");
            }
            this.superProperties = superProperties;
        }

        @Override
        protected final void send(ProtoReader protoReader) {
            // Field 1, code 11.
            protoReader.writeFieldBegin(1, (byte) 11);
            protoReader.writeString(sessionId);
            // Field 2, code 12.
            protoReader.writeFieldBegin(2, (byte) 12);
            CommonProperties.write(protoReader, superProperties);
            protoReader.writeFieldStop();
        }

        /**
         * Field 0 with code 2 is the boolean result and field 1 with code 12 the server error.
         */
        @Override
        protected final Object receive(ProtoReader protoReader, MessageHeader header) {
            try {
                // Null until a usable field 0 is read; false still counts as a result.
                Boolean result = null;
                ServerError serverError = null;
                while (true) {
                    FieldTag field = protoReader.readFieldBegin();
                    if (field.typeId == 0) {
                        break;
                    }
                    switch (field.fieldId) {
                        case 0:
                            switch (field.typeId) {
                                // Only code 2 is decoded as the boolean.
                                case 2:
                                    result = protoReader.readBool();
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, field.typeId);
                                    break;
                            }
                            break;
                        case 1:
                            switch (field.typeId) {
                                case 12:
                                    serverError = ServerError.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, field.typeId);
                                    break;
                            }
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, field.typeId);
                            break;
                    }
                }
                // The boolean is returned ahead of any error.
                if (result != null) {
                    return result;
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
     * Remote call authenticateSdkAllInOne: a ListRequest goes out and a ListResponse comes back.
     */
    private static final class AuthenticateSdkAllInOneCall extends ApiCall {

        private final ListRequest request;

        AuthenticateSdkAllInOneCall(ListRequest request) {
            super("authenticateSdkAllInOne", (byte) 1);
            // A null request fails here.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader protoReader) {
            // Argument field 1, code 12.
            protoReader.writeFieldBegin(1, (byte) 12);
            ListRequest.write(protoReader, request);
            protoReader.writeFieldStop();
        }

        /**
         * Field 0 with code 12 is the ListResponse and field 1 with code 12 the error.
         */
        @Override
        protected final Object receive(ProtoReader protoReader, MessageHeader header) {
            try {
                ListResponse result = null;
                ServerError serverError = null;
                while (true) {
                    FieldTag field = protoReader.readFieldBegin();
                    if (field.typeId == 0) {
                        break;
                    }
                    switch (field.fieldId) {
                        case 0:
                            switch (field.typeId) {
                                case 12:
                                    // Code 12 is required before ListResponse.read is called.
                                    result = ListResponse.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, field.typeId);
                                    break;
                            }
                            break;
                        case 1:
                            switch (field.typeId) {
                                case 12:
                                    serverError = ServerError.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, field.typeId);
                                    break;
                            }
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, field.typeId);
                            break;
                    }
                }
                // The result wins over an error.
                if (result != null) {
                    return result;
                }
                if (serverError != null) {
                    throw serverError;
                }
                // Neither field was usable.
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
     * Remote call authenticateSdk: a FetchRequest goes out and a FetchResponse comes back.
     */
    private static final class AuthenticateSdkCall extends ApiCall {

        private final FetchRequest request;

        AuthenticateSdkCall(FetchRequest request) {
            super("authenticateSdk", (byte) 1);
            // A null request fails here, before execute is reached.
            if (request == null) {
                throw new NullPointerException("request");
            }
            this.request = request;
        }

        @Override
        protected final void send(ProtoReader protoReader) {
            // Argument field 1, code 12.
            protoReader.writeFieldBegin(1, (byte) 12);
            FetchRequest.write(protoReader, request);
            protoReader.writeFieldStop();
        }

        /**
         * Field 0 with code 12 is the FetchResponse and field 1 with code 12 the server error;
         * other fields are skipped.
         */
        @Override
        protected final Object receive(ProtoReader protoReader, MessageHeader header) {
            try {
                FetchResponse fetchResponse = null;
                ServerError serverError = null;
                while (true) {
                    FieldTag field = protoReader.readFieldBegin();
                    if (field.typeId == 0) {
                        break;
                    }
                    switch (field.fieldId) {
                        case 0:
                            switch (field.typeId) {
                                case 12:
                                    // Only code 12 is decoded as a FetchResponse.
                                    fetchResponse = FetchResponse.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, field.typeId);
                                    break;
                            }
                            break;
                        case 1:
                            switch (field.typeId) {
                                case 12:
                                    serverError = ServerError.read(protoReader);
                                    break;
                                default:
                                    ProtocolUtils.skip(protoReader, field.typeId);
                                    break;
                            }
                            break;
                        default:
                            ProtocolUtils.skip(protoReader, field.typeId);
                            break;
                    }
                }
                // Example: a reply of field 0 (code 12) then stop returns the FetchResponse to
                // authenticateSdk.
                if (fetchResponse != null) {
                    return fetchResponse;
                }
                if (serverError != null) {
                    throw serverError;
                }
                // The stop tag arrived with neither field decoded.
                throw new ProtocolException(
                        ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
            } catch (Throwable e) {
                // The original throwable leaves unchanged and is handled by the catch layers in
                // authenticateSdk.
                throw rethrow(e);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}

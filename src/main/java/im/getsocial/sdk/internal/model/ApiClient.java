package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.common.network.protocol.ProtoReader;
import im.getsocial.sdk.internal.common.network.rpc.BaseApiClient;
import java.io.IOException;
import java.util.List;

/**
 * Each method below wraps one call object in the same exception shape. ServerError, IOException
 * and RuntimeException pass through unchanged. Any other checked exception is wrapped in a
 * RuntimeException with the original as its cause. Every failure, Errors included, then reaches
 * rethrow from the outer catch, so all calls fail the same way.
 */
public class ApiClient extends BaseApiClient implements ApiService {

    /**
     * The reader goes to the base class, so every call made through this client shares it.
     */
    public ApiClient(ProtoReader protoReader) {
        super(protoReader);
    }

    @Override
    public final FetchResponse authenticateSdk(FetchRequest request) {
        try {
            try {
                // This branch never runs. It exists because Java rejects a catch of a checked
                // exception that the try body cannot throw. Without it, naming ServerError below
                // would not compile unless execute declares it.
                if (false) {
                    throw (ServerError) null;
                }
                // This is the same compile-time device for IOException. Removing it can make the
                // multi-catch below fail to compile.
                if (false) {
                    throw (IOException) null;
                }
                // Only this line does any work in the inner try. The two guards above add nothing
                // at run time.
                return execute(new AuthenticateSdkCall(request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            // Written as a throw so that no return is needed after it. Without the throw keyword,
            // the compiler would report a missing return.
            throw rethrow(undeclared);
        }
    }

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

    @Override
    public final ActionResponse updateUser(String userId, ActionResponse request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new UpdateUserCall(userId, request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final ActionResponse addIdentity(String userId, ActionParams request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new AddIdentityCall(userId, request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final ActionResponse removeIdentity(String userId, ActionParams request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new RemoveIdentityCall(userId, request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final ActionResponse getPrivateUserByIdentity(String userId, ActionParams request) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new GetPrivateUserByIdentityCall(userId, request));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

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

    @Override
    public final Integer setFriends(String userId, List<String> friendIds) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                // The list is handed to the call object as given. No copy or null check is made
                // here.
                return execute(new SetFriendsCall(userId, friendIds));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final Integer setFriendsByIdentity(String identityType, String identity, List<String> friendIds) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new SetFriendsByIdentityCall(identityType, identity, friendIds));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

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
     * The call class built here is named differently from this method. The call object, not the
     * method name, decides what is sent.
     */
    @Override
    public final DeleteResponse followEntitiesNew(DeleteRequest request) {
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
     * As above, the call object built here decides the request, whatever the method name says.
     */
    @Override
    public final ResolveResult unfollowEntitiesNew(ResolveRequest request) {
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

    @Override
    public final FriendResult createReaction(FriendRequest request) {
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

    @Override
    public final DeleteGroupsResponse getGroups(DeleteGroupsRequest request) {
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

    @Override
    public final AvatarResult getGroupsWithMembers(AvatarRequest request) {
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
                return execute(new GetGroupMembersRequest(params));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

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
                return execute(new GetChatsRequest(params));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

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
                return execute(new GetChatRequest(params));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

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
                return execute(new GetChatMessagesRequest(params));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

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
                return execute(new SendChatMessageRequest(params));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final InviteUrlResponse createInviteUrl(String applicationId, InviteUrlParams params) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new CreateInviteUrlCall(applicationId, params));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final ProcessAppOpenResponse processAppOpen(String applicationId, ProcessAppOpenParams body) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new ProcessAppOpenRequest(applicationId, body));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final List<ReferrerUser> getReferredUsersV2(String applicationId, String userId, Integer limit, Integer offset) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new GetReferredUsersV2Request(applicationId, userId, limit, offset));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final List<ReferrerUser> getReferrerUsers(String applicationId, String userId, Integer limit, Integer offset) {
        try {
            try {
                if (false) {
                    throw (ServerError) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                return execute(new GetReferrerUsersRequest(applicationId, userId, limit, offset));
            } catch (ServerError | IOException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException("Unexpected exception", e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}

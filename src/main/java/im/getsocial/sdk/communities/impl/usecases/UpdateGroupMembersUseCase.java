/*
 * Sends a member update for one group and returns the resulting member list. The query is mapped
 * to a request, sent through the injected ApiService, and the response is mapped back to
 * GroupMember values, all inside one deferred Request given to executeForResult.
 */
package im.getsocial.sdk.communities.impl.usecases;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.GroupMember;
import im.getsocial.sdk.communities.UpdateGroupMembersQuery;
import im.getsocial.sdk.communities.mapping.CommunitiesMapper;
import im.getsocial.sdk.internal.Request;
import im.getsocial.sdk.internal.core.di.Inject;
import im.getsocial.sdk.internal.core.usecase.UseCase;
import im.getsocial.sdk.internal.model.ApiService;

import java.util.List;

/**
 * Sets the status and role of users in a group; gives the members as the backend stored them.
 */
public final class UpdateGroupMembersUseCase extends UseCase {
    @Inject ApiService apiService;

    public void execute(UpdateGroupMembersQuery query, Callback<List<GroupMember>> success, FailureCallback failure) {
        executeForResult(() -> update(query), success, failure);
    }

    private Request<List<GroupMember>> update(UpdateGroupMembersQuery query) {
        // The query is mapped inside get, so an exception from the mapping is thrown from get just
        // as one from the API call is.
        return () -> CommunitiesMapper.toGroupMembers(
                apiService.updateGroupMembers(CommunitiesMapper.toUpdateGroupMembersRequest(query)));
    }
}

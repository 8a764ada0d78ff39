/*
 * Adds the listed users as friends of the session's user and passes the friends count from the
 * response to the success callback. The work is wrapped in a deferred Request and handed, together
 * with both callbacks, to executeForResult from the UseCase base.
 */
package im.getsocial.sdk.communities.impl.usecases;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.CommunityQueryMapper;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.internal.Request;
import im.getsocial.sdk.internal.auth.session.UserSession;
import im.getsocial.sdk.internal.core.di.Inject;
import im.getsocial.sdk.internal.core.usecase.UseCase;
import im.getsocial.sdk.internal.model.AddFriendsRequest;
import im.getsocial.sdk.internal.model.ApiService;

/**
 * Adds users to the current user's friends; gives the current user's friends count.
 */
public final class AddFriendsUseCase extends UseCase {
    @Inject ApiService apiService;
    @Inject UserSession session;

    public void execute(UserIdList userIds, Callback<Integer> success, FailureCallback failure) {
        executeForResult(() -> addFriends(userIds), success, failure);
    }

    /**
     * Returns a deferred call. Nothing is read or sent until the Request's get runs, so the
     * session id is taken at that moment, not when execute was called.
     */
    private Request<Integer> addFriends(UserIdList userIds) {
        return () -> {
            final AddFriendsRequest request = new AddFriendsRequest();
            request.sessionId = session.getSessionId();
            request.userIds = CommunityQueryMapper.userIdStrings(userIds);
            // Only the count is kept from the response; everything else it carries is dropped.
            return apiService.addFriends(request).friendsCount;
        };
    }
}

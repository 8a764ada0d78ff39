/*
 * Dispatches an Action by its type string to one of four built-in behaviours: opening a URL,
 * adding a friend, claiming a promo code, or adding a group member. Each branch reads its
 * parameters from the action's data map by "$"-prefixed keys. When a required key is missing, the
 * branch logs a warning and returns; otherwise it hands the values to the UrlOpener or to a use
 * case. The use cases receive static callbacks that only log the result or the error message. A
 * type that matches no branch is ignored without logging.
 */
package im.getsocial.sdk.actions.handlers;

import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.actions.ActionListener;
import im.getsocial.sdk.communities.CommunityQueryMapper;
import im.getsocial.sdk.communities.MemberStatus;
import im.getsocial.sdk.communities.Role;
import im.getsocial.sdk.communities.UpdateGroupMembersQuery;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.communities.impl.usecases.AddFriendsUseCase;
import im.getsocial.sdk.communities.impl.usecases.UpdateGroupMembersUseCase;
import im.getsocial.sdk.internal.core.di.Inject;
import im.getsocial.sdk.internal.core.di.Injector;
import im.getsocial.sdk.internal.metadata.UrlOpener;
import im.getsocial.sdk.internal.metadata.errors.UrlOpenException;
import im.getsocial.sdk.internal.metadata.logging.Logger;
import im.getsocial.sdk.internal.metadata.logging.LogFactory;
import im.getsocial.sdk.promocodes.PromoCode;
import im.getsocial.sdk.promocodes.impl.usecases.ClaimPromoCodeUseCase;

import java.util.List;

public final class ActionHandler implements ActionListener {

    private static final Logger logger = LogFactory.getLogger(ActionListener.class);

    /**
     * Filled by Injector.inject in the constructor, so it is set before any handleAction call can
     * reach the open_url branch.
     */
    @Inject
    UrlOpener urlOpener;

    public ActionHandler() {
        Injector.inject(this);
    }

    /**
     * Carries out the built-in action types.
     */
    @Override
    public final void handleAction(Action action) {
        // The constant is the receiver of equals, so a null type matches no branch instead of
        // throwing.
        if ("open_url".equals(action.getType())) {
            String url = action.getData().get("$url");
            if (url == null) {
                logger.warn("open_url action should contain $url");
                return;
            }
            // Only UrlOpenException is caught and logged here; any other exception from openUrl
            // reaches the caller.
            try {
                urlOpener.openUrl(url);
            } catch (UrlOpenException e) {
                logger.warn("Failed to open URL");
                logger.info(e);
            }
        }
        else if ("add_friend".equals(action.getType())) {
            String newFriendsUserId = action.getData().get("$user_id");
            if (newFriendsUserId == null) {
                logger.warn("add_friend action should contain $user_id");
                return;
            }
            // The single id is wrapped in a one-element UserIdList. friendAdded receives the count
            // the use case reports.
            new AddFriendsUseCase().execute(UserIdList.create(newFriendsUserId), ActionHandler::friendAdded, ActionHandler::friendAddFailed);
        }
        else if ("claim_promo_code".equals(action.getType())) {
            String promoCode = action.getData().get("$promo_code");
            if (promoCode == null) {
                logger.warn("claim_promo_code action should contain $promo_code");
                return;
            }
            new ClaimPromoCodeUseCase().execute(promoCode, ActionHandler::promoCodeClaimed, ActionHandler::promoCodeFailed);
        }
        else if ("add_group_member".equals(action.getType())) {
            // $group_id is required by both sub-paths below, so it is checked before either is
            // chosen.
            String groupId = action.getData().get("$group_id");
            if (groupId == null) {
                logger.warn("add_group_member action should contain $group_id");
                return;
            }

            String userId = action.getData().get("$user_id");
            String invitationToken = action.getData().get("$invitation_token");

            // When both $user_id and $invitation_token are present, $user_id wins. That user is
            // set to MEMBER status, with no role and no token.
            if (userId != null) {
                UpdateGroupMembersQuery query = UpdateGroupMembersQuery
                        .create(groupId, UserIdList.create(userId))
                        .withMemberStatus(MemberStatus.MEMBER);

                new UpdateGroupMembersUseCase().execute(query, ActionHandler::groupMemberApproved, ActionHandler::groupMemberApproveFailed);
            }
            else if (invitationToken != null) {

                String role = action.getData().get("$role");
                String memberStatus = action.getData().get("$status");

                // Both values are needed because they fill the status and role of the query. If
                // either is missing, nothing is sent.
                if (role == null
                        || memberStatus == null) {
                    logger.warn("add_group_member action should contain $role and $status parameters");
                    return;
                }

                // Both parameters arrive as decimal strings. For example, "$role" = "1" is parsed
                // to 1 and looked up with Role.findByValue(1).
                Role groupRole = Role.findByValue(Integer.parseInt(role));
                MemberStatus status = MemberStatus.findByValue(Integer.parseInt(memberStatus));

                UpdateGroupMembersQuery query = UpdateGroupMembersQuery
                        .create(groupId, CommunityQueryMapper.userIdList(UserId.currentUser()))
                        .withMemberStatus(status)
                        .withRole(groupRole);

                // The token is written through the mapper rather than through a method on the
                // query.
                CommunityQueryMapper.setInvitationToken(query, invitationToken);
                new UpdateGroupMembersUseCase().execute(query, ActionHandler::groupMemberJoined, ActionHandler::groupMemberJoinFailed);
            }
            else {
                // Reached when neither $user_id nor $invitation_token is present; no request is
                // sent.
                logger.warn("add_group_member action should contain $user_id or $invitation_token parameters");
            }
        }
    }

    private static void friendAdded(Integer updatedCount) {
        logger.info("Friend added: " + updatedCount.toString());
    }

    private static void friendAddFailed(GetSocialError error) {
        logger.info("Failed to add friend: " + error.getMessage());
    }

    private static void promoCodeClaimed(PromoCode promoCode) {
        logger.info("PromoCode claimed: " + promoCode.toString());
    }

    private static void promoCodeFailed(GetSocialError error) {
        logger.info("Failed to claim promo code: " + error.getMessage());
    }

    /**
     * Logs the list the update use case passes back for the token path. The list is raw-typed, so
     * only its toString is used.
     */
    private static void groupMemberJoined(List updateSummaries) {
        logger.info("GroupMember joined: " + updateSummaries.toString());
    }

    /**
     * Failures on the two group paths are logged at error level, while the friend and promo code
     * callbacks log at info.
     */
    private static void groupMemberJoinFailed(GetSocialError error) {
        logger.error("Failed to add group member, error: " + error.getMessage());
    }

    private static void groupMemberApproved(List updateSummaries) {
        logger.info("GroupMember approved: " + updateSummaries.toString());
    }

    private static void groupMemberApproveFailed(GetSocialError error) {
        logger.error("Failed to update group member, error: " + error.getMessage());
    }
}

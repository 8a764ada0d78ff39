/*
 * Claims a promo code by sending it with the session id to the backend and wrapping the returned
 * code in a PromoCode, which the success callback receives.
 */
package im.getsocial.sdk.promocodes.impl.usecases;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.Request;
import im.getsocial.sdk.internal.auth.session.UserSession;
import im.getsocial.sdk.internal.core.di.Inject;
import im.getsocial.sdk.internal.core.usecase.UseCase;
import im.getsocial.sdk.internal.model.ApiService;
import im.getsocial.sdk.internal.model.ClaimPromoCodeV2Params;
import im.getsocial.sdk.promocodes.PromoCode;

/**
 * Claims a promo code for the current user.
 */
public final class ClaimPromoCodeUseCase extends UseCase {
    @Inject ApiService apiService;
    @Inject UserSession session;

    public void execute(String code, Callback<PromoCode> success, FailureCallback failure) {
        // Passes a supplier, so claim builds the Request only when executeForResult asks for it.
        executeForResult(() -> claim(code), success, failure);
    }

    /**
     * The code the backend returns, not the one sent, goes into the PromoCode.
     */
    private Request<PromoCode> claim(String code) {
        return () -> {
            final ClaimPromoCodeV2Params params = new ClaimPromoCodeV2Params();
            params.sessionId = session.getSessionId();
            params.code = code;
            return new PromoCode(apiService.claimPromoCodeV2(params).code);
        };
    }
}

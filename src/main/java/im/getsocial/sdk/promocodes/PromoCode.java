package im.getsocial.sdk.promocodes;

/**
 * A promo code the current user claimed.
 */
public final class PromoCode {
    private final String code;

    public PromoCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        // ActionsTest compares this exact text, for example "PromoCode{code=SPRING}"; a format
        // change breaks it.
        return "PromoCode{code=" + code + '}';
    }
}

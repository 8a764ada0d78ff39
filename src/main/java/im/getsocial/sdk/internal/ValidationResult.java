/*
 * A check's outcome, where a null error means success. The private constructor leaves success and
 * failure as the only ways to build one.
 */
package im.getsocial.sdk.internal;

import im.getsocial.sdk.GetSocialError;

/**
 * The outcome of a check: no error on success.
 */
public final class ValidationResult {
    public final GetSocialError error;

    private ValidationResult(GetSocialError error) {
        this.error = error;
    }

    public static ValidationResult success() {
        return new ValidationResult(null);
    }

    /**
     * Passing null here gives a result that cannot be told apart from success.
     */
    public static ValidationResult failure(GetSocialError error) {
        return new ValidationResult(error);
    }
}

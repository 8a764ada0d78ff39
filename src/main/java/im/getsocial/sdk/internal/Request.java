package im.getsocial.sdk.internal;

/**
 * A deferred step with a result. A failure is thrown.
 */
public interface Request<T> {
    /**
     * Reports a failure by throwing, not through an error value.
     */
    T get() throws Exception;
}

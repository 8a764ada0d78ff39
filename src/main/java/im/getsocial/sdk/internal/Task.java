package im.getsocial.sdk.internal;

/**
 * A deferred step with no result. A failure is thrown.
 */
public interface Task {
    /**
     * Reports a failure by throwing; there is no result to carry errors.
     */
    void run() throws Exception;
}

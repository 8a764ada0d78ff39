package im.getsocial.sdk;

/**
 * An error handed to a failure callback: a code from {@link ErrorCode} or the server, and a message.
 */
public final class GetSocialError extends Exception {
    /**
     * The code is kept apart from the message so callers can branch on it without parsing text.
     */
    private final int code;

    public GetSocialError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "GetSocialError{code=" + code + ", message=" + getMessage() + '}';
    }
}

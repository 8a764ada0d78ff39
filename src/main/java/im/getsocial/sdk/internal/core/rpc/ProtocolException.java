package im.getsocial.sdk.internal.core.rpc;

/**
 * A reply or a message that does not follow the protocol.
 */
public class ProtocolException extends RuntimeException {

    public enum ErrorCode {
        MISSING_RESULT,
        PROTOCOL_ERROR
    }

    /**
     * The kind of violation, kept apart from the message so callers can branch on it.
     */
    private final ErrorCode errorCode;

    public ProtocolException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}

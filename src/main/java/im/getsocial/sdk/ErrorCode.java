package im.getsocial.sdk;

/**
 * Error codes the SDK itself gives; the server's codes pass through unchanged.
 */
public final class ErrorCode {
    public static final int UNKNOWN = 0;
    public static final int ILLEGAL_ARGUMENT = 204;
    public static final int APP_SIGNATURE_MISMATCH = 301;
    public static final int PLATFORM_DISABLED = 302;

    /**
     * Holds only constants, and the private constructor keeps it from being instantiated.
     */
    private ErrorCode() {
    }
}

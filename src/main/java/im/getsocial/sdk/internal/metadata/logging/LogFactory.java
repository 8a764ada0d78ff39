/*
 * Creates a new Logger on each call, named after the class's full name.
 */
package im.getsocial.sdk.internal.metadata.logging;

public final class LogFactory {

    private LogFactory() {
    }

    public static Logger getLogger(Class<?> type) {
        return new Logger(type.getName());
    }
}

/*
 * Wraps a java.util.logging logger, mapping debug to FINE, warn to WARNING and error to SEVERE.
 */
package im.getsocial.sdk.internal.metadata.logging;

import java.util.logging.Level;

/**
 * Logs through java.util.logging. Debug messages are String.format patterns.
 */
public final class Logger {
    private final java.util.logging.Logger delegate;

    Logger(String name) {
        delegate = java.util.logging.Logger.getLogger(name);
    }

    public void debug(String format, Object... args) {
        // The format cost is paid only when FINE is enabled.
        if (delegate.isLoggable(Level.FINE)) {
            delegate.fine(String.format(format, args));
        }
    }

    public void info(String message) {
        delegate.info(message);
    }

    public void info(Throwable throwable) {
        // The throwable's toString becomes the message, and the stack trace goes with the record.
        delegate.log(Level.INFO, String.valueOf(throwable), throwable);
    }

    public void warn(String message) {
        delegate.warning(message);
    }

    public void error(String message) {
        delegate.severe(message);
    }
}

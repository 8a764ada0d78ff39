package im.getsocial.sdk.internal.core.util;

import im.getsocial.sdk.internal.Task;

public final class Checks {
    public static final Check positive = new Check();

    private Checks() {
    }

    public static final class Check {

        private Check() {
        }

        /**
         * A task that fails with the message when the condition, computed by the caller, is false.
         */
        public Task check(boolean condition, String message) {
            // The condition is fixed when check is called. The task only throws it later, when
            // run.
            return () -> {
                if (!condition) {
                    throw new IllegalArgumentException(message);
                }
            };
        }
    }
}

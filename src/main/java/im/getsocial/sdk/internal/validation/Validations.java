package im.getsocial.sdk.internal.validation;

import im.getsocial.sdk.internal.Task;

/**
 * Builds a task that runs checks in order and stops at the first that fails.
 */
public final class Validations {

    private Validations() {
    }

    /**
     * Gives the check to run; it is asked for only when the ones before it have passed.
     */
    public interface Validation {
        Task run();
    }

    public static Validation isNotNull(Object value, String name) {
        // Nothing is checked when this is called: the captured value is tested only when the task
        // from validate runs.
        return () -> () -> {
            if (value == null) {
                throw new IllegalArgumentException(name + " should not be null");
            }
        };
    }

    public static Task validate(Validation... validations) {
        return () -> {
            for (Validation validation : validations) {
                validation.run().run();
            }
        };
    }
}

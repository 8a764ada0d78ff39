/*
 * Runs blocking work off the caller's thread. Each execute variant wraps its work in a Callable
 * for submit, which runs it on one shared worker thread and posts the matching callback to one
 * shared callback thread. Both executors are static, so the work of every use case runs one task
 * at a time, in submission order. Construction injects the notifications component, so a binding
 * for it must already exist or the constructor throws.
 */
package im.getsocial.sdk.internal.core.usecase;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.Request;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.core.di.Inject;
import im.getsocial.sdk.internal.core.di.Injector;
import im.getsocial.sdk.internal.metadata.logging.LogFactory;
import im.getsocial.sdk.internal.metadata.logging.Logger;
import im.getsocial.sdk.internal.model.ServerError;
import im.getsocial.sdk.notifications.internal.components.NotificationsComponent;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

/**
 * Runs a use case's work on one background worker and delivers its outcome later on one callback
 * thread. Any throwable from the work reaches the failure callback as a GetSocialError.
 */
public abstract class UseCase {
    /**
     * Single-threaded, so one slow task delays all work queued after it.
     */
    private static final ExecutorService worker = daemonThread("getsocial-worker");
    private static final ExecutorService callbacks = daemonThread("getsocial-callbacks");

    protected final Logger logger = LogFactory.getLogger(getClass());

    @Inject NotificationsComponent component;

    protected UseCase() {
        // Runs before any subclass constructor body, so subclass Inject fields are filled too. A
        // subclass field initializer would run afterwards and overwrite its value.
        Injector.inject(this);
    }

    protected NotificationsComponent component() {
        return component;
    }

    protected void execute(Supplier<Task> task, CompletionCallback success, FailureCallback failure) {
        submit(() -> {
            // The suppliers are called here on the worker thread, not on the caller's thread.
            task.get().run();
            return null;
        }, result -> success.onSuccess(), failure);
    }

    @SuppressWarnings("unchecked")
    protected <T> void executeValidated(Supplier<Task> validation, Supplier<Request> request, Callback<T> success, FailureCallback failure) {
        submit(() -> {
            // If validation throws, for example an IllegalArgumentException from a check, no
            // request is made and the failure callback gets ILLEGAL_ARGUMENT.
            validation.get().run();
            return (T) request.get().get();
        }, success, failure);
    }

    @SuppressWarnings("unchecked")
    protected <T> void executeForResult(Supplier<Request> request, Callback<T> success, FailureCallback failure) {
        submit(() -> (T) request.get().get(), success, failure);
    }

    /**
     * Runs the code later on the callback thread.
     */
    protected void post(Runnable runnable) {
        callbacks.execute(runnable);
    }

    private <T> void submit(Callable<T> work, Callback<T> success, FailureCallback failure) {
        worker.execute(() -> {
            try {
                // Catching Throwable, Errors included, turns any failure into a failure callback
                // and keeps the worker thread alive.
                final T result = work.call();
                // Callbacks never run on the worker, so a slow callback does not hold up queued
                // work.
                post(() -> success.onSuccess(result));
            } catch (Throwable e) {
                final GetSocialError error = toError(e);
                post(() -> failure.onFailure(error));
            }
        });
    }

    /**
     * A server error keeps the server's code and message; an invalid argument gets
     * ILLEGAL_ARGUMENT; anything else UNKNOWN.
     */
    public static GetSocialError toError(Throwable e) {
        if (e instanceof ServerError) {
            return new GetSocialError(((ServerError) e).getCode(), e.getMessage());
        }
        if (e instanceof IllegalArgumentException) {
            return new GetSocialError(ErrorCode.ILLEGAL_ARGUMENT, e.getMessage());
        }
        // The message is the throwable's toString, which includes the class name, as in
        // "java.lang.NullPointerException".
        return new GetSocialError(ErrorCode.UNKNOWN, String.valueOf(e));
    }

    private static ExecutorService daemonThread(String name) {
        return Executors.newSingleThreadExecutor(runnable -> {
            final Thread thread = new Thread(runnable, name);
            // Daemon threads do not keep the JVM alive, so queued work may never run at exit.
            thread.setDaemon(true);
            return thread;
        });
    }
}

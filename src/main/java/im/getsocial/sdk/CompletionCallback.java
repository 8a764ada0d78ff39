/*
 * Success callback for an asynchronous call that completes without returning a value.
 */
package im.getsocial.sdk;

public interface CompletionCallback {
    void onSuccess();
}

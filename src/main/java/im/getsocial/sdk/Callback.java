/*
 * Success callback through which an asynchronous call hands back its result.
 */
package im.getsocial.sdk;

public interface Callback<T> {
    void onSuccess(T result);
}

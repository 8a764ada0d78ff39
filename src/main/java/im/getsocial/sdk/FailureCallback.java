/*
 * Failure callback that receives the GetSocialError of an asynchronous call that failed.
 */
package im.getsocial.sdk;

public interface FailureCallback {
    void onFailure(GetSocialError error);
}

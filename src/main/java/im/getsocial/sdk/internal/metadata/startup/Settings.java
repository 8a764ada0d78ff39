package im.getsocial.sdk.internal.metadata.startup;

/**
 * What startup read from the config; ready once the app id is known.
 */
public final class Settings {
    private volatile String appId;

    public boolean isReady() {
        return appId != null;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Package-private so only startup code sets it. Volatile, so other threads see it.
     */
    void setAppId(String appId) {
        this.appId = appId;
    }
}

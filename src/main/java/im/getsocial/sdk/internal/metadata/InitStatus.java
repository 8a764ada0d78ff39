/*
 * A one-way initialized flag. Volatile makes the mark visible to other threads.
 */
package im.getsocial.sdk.internal.metadata;

public final class InitStatus {
    private volatile boolean initialized;

    public boolean isInitialized() {
        return initialized;
    }

    public void markInitialized() {
        initialized = true;
    }
}

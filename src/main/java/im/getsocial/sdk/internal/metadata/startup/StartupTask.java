/*
 * Copies the app id from the metadata into Settings and tells each registered listener whether an
 * id was found. Repeated start calls do nothing until stop clears the synchronized running flag,
 * so the next start reads the metadata again.
 */
package im.getsocial.sdk.internal.metadata.startup;

import im.getsocial.sdk.internal.metadata.MetaDataKey;
import im.getsocial.sdk.internal.metadata.MetaDataReader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Fills the settings from the config and tells its listeners whether that succeeded. It runs once
 * until stopped.
 */
public final class StartupTask {
    private final List<StartupListener> listeners = new CopyOnWriteArrayList<>();
    private final MetaDataReader metaData;
    private final Settings settings;
    private boolean running;

    public StartupTask(MetaDataReader metaData, Settings settings) {
        this.metaData = metaData;
        this.settings = settings;
    }

    public interface StartupListener {
        void onFinished(boolean success);
    }

    public void addListener(StartupListener listener) {
        listeners.add(listener);
    }

    public void removeListener(StartupListener listener) {
        listeners.remove(listener);
    }

    public synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        final String appId = metaData.get(MetaDataKey.APP_ID);
        // A missing id is stored too, as null, before listeners are told false.
        settings.setAppId(appId);
        // Iterates a snapshot of the copy-on-write list, on the caller's thread and while the
        // task's lock is held.
        for (StartupListener listener : listeners) {
            listener.onFinished(appId != null);
        }
    }

    public synchronized void stop() {
        running = false;
    }
}

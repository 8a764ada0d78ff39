/*
 * Drives SDK initialization once settings are available. If the settings are already ready, it
 * goes straight to the ready registry. Otherwise it starts the startup task, and a listener moves
 * on to the registry after the first successful finish. When the registry reports a failure, and
 * its code is not in the non-retryable list, it schedules a new call to initialize ten seconds
 * later. That call checks every guard again.
 */
package im.getsocial.sdk.internal.metadata.initialization;

import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.metadata.InitStatus;
import im.getsocial.sdk.internal.core.di.Inject;
import im.getsocial.sdk.internal.metadata.logging.LogFactory;
import im.getsocial.sdk.internal.metadata.logging.Logger;
import im.getsocial.sdk.internal.metadata.startup.Settings;
import im.getsocial.sdk.internal.metadata.startup.StartupTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SdkInitializer {

	private static final Logger logger = LogFactory.getLogger(SdkInitializer.class);
	/**
	 * One static scheduler thread is shared by every instance, and all delayed retries run on it.
	 */
	private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

	private final Settings settings;
	private final StartupTask startupTask;
	private final InitStatus initStatus;
	// Failures with these codes are not retried.
	private final List<Integer> nonRetryableErrorCodes;

	@Inject
	SdkInitializer(Settings settings, StartupTask startupTask,
				   InitStatus initStatus) {
		this.settings = settings;
		this.startupTask = startupTask;
		this.initStatus = initStatus;
		nonRetryableErrorCodes = new ArrayList<>();
		nonRetryableErrorCodes.add(ErrorCode.APP_SIGNATURE_MISMATCH);
		nonRetryableErrorCodes.add(ErrorCode.PLATFORM_DISABLED);
	}

	public void initialize(ReadyRegistry readyRegistry) {
		// Once initialization has succeeded, both repeated calls and scheduled retries return here
		// and do nothing.
		if (initStatus.isInitialized()) {
			return;
		}

		if (settings.isReady()) {
			waitForReady(readyRegistry);
			return;
		}

		startupTask.addListener(new StartupTask.StartupListener() {
			@Override
			public void onFinished(boolean success) {
				// An unsuccessful finish leaves the listener attached, so a later successful
				// finish can still go on to the registry.
				if (!success) {
					return;
				}

				// Detach this one-shot listener before continuing.
				startupTask.stop();
				// Removing itself inside the callback means a second success event does not call
				// the registry again.
				startupTask.removeListener(this);

				waitForReady(readyRegistry);
			}
		});

		// The listener is added before the task starts, so it is already in place for the task's
		// finish report.
		startupTask.start();
	}

	private void waitForReady(final ReadyRegistry readyRegistry) {
		// This is checked again because the startup callback or a retry can arrive after
		// initialization has already completed.
		if (initStatus.isInitialized()) {
			return;
		}

		// The registry receives only a failure callback, so handling success is left entirely to
		// the registry.
		readyRegistry.onReadyForInit(error -> {
			onInitFailed(readyRegistry, error);
		});
	}

	private void onInitFailed(ReadyRegistry readyRegistry, GetSocialError e) {
		logger.error("GetSocial initialization failed, exception:\n" + e);
		// A failure with APP_SIGNATURE_MISMATCH or PLATFORM_DISABLED is only logged and never
		// retried.
		if (!nonRetryableErrorCodes.contains(e.getCode())) {
			logger.info("Initialization failed, retry in 10 seconds.");
			executor.schedule(() -> {
				retryInit(readyRegistry);
			}, 10, TimeUnit.SECONDS);
		}
	}

	private void retryInit(ReadyRegistry readyRegistry) {
		// A retry goes through the full entry path, so it may start the startup task again if the
		// settings are still not ready.
		initialize(readyRegistry);
	}

	public interface ReadyRegistry {
		void onReadyForInit(FailureCallback callback);
	}
}

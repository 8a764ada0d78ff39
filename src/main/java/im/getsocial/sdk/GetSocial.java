/*
 * Bootstraps the SDK. Each init call builds a fresh set of service objects: settings, init status,
 * user session, the API client, and the notification, analytics and action components. It binds
 * each one in the Injector under its interface or class. It then gives SdkInitializer a step that
 * authenticates on a background daemon thread. That step reads the app id from the same Settings
 * object handed to StartupTask and calls authenticateSdk. It stores the returned session id and
 * user in the shared UserSession, and only then marks InitStatus initialized. The static session
 * field points at the same UserSession, so getCurrentUser reads the object the init thread fills.
 */
package im.getsocial.sdk;

import android.content.Context;

import im.getsocial.sdk.actions.ActionListener;
import im.getsocial.sdk.actions.handlers.ActionHandler;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.core.mapping.users.UserMapper;
import im.getsocial.sdk.internal.analytics.events.EventTracker;
import im.getsocial.sdk.internal.auth.session.UserSession;
import im.getsocial.sdk.internal.core.di.Injector;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.usecase.UseCase;
import im.getsocial.sdk.internal.metadata.InitStatus;
import im.getsocial.sdk.internal.metadata.MetaDataReader;
import im.getsocial.sdk.internal.metadata.UrlOpener;
import im.getsocial.sdk.internal.metadata.initialization.SdkInitializer;
import im.getsocial.sdk.internal.metadata.startup.Settings;
import im.getsocial.sdk.internal.metadata.startup.StartupTask;
import im.getsocial.sdk.internal.model.ApiClient;
import im.getsocial.sdk.internal.model.ApiService;
import im.getsocial.sdk.internal.model.FetchRequest;
import im.getsocial.sdk.internal.model.FetchResponse;
import im.getsocial.sdk.notifications.internal.NotificationStorage;
import im.getsocial.sdk.notifications.internal.cache.NotificationStatusCache;
import im.getsocial.sdk.notifications.internal.components.NotificationsComponent;

/**
 * The SDK's entry point: {@link #init} creates the SDK's instances, binds them in the injector
 * and sets initialization going.
 */
public final class GetSocial {
    /**
     * Volatile so that a session swapped in by init on one thread is seen by getCurrentUser on
     * others. It starts as a fresh UserSession, so there is an object to read before init runs.
     */
    private static volatile UserSession session = new UserSession();

    private GetSocial() {
    }

    /**
     * Starts the SDK with its JSON config (the app id under "appId") against the backend at the
     * given address. Initialization finishes in the background. Without Android, actions open no
     * URL.
     */
    public static void init(String config, String backendUrl) {
        // Delegates with a null Context, which reaches UrlOpener unchanged.
        init(null, config, backendUrl);
    }

    /**
     * As {@link #init(String, String)}, with the host's Context, through which actions open URLs.
     */
    public static void init(Context context, String config, String backendUrl) {
        // These instances are both bound in the injector and captured by the lambda below, so the
        // background thread and injected consumers share the same state objects.
        final Settings settings = new Settings();
        final InitStatus initStatus = new InitStatus();
        final UserSession userSession = new UserSession();
        // One ApiClient serves the notifications component, the event tracker and the
        // authentication step below.
        final ApiService apiService = new ApiClient(new ProtoReader(backendUrl));
        // Replaced on every init call, so getCurrentUser always follows the most recent init.
        session = userSession;
        Injector.bind(ApiService.class, apiService);
        Injector.bind(UserSession.class, userSession);
        Injector.bind(Settings.class, settings);
        Injector.bind(InitStatus.class, initStatus);
        // StartupTask receives the raw config through MetaDataReader and the same Settings object
        // that the init thread later reads the app id from.
        Injector.bind(StartupTask.class, new StartupTask(new MetaDataReader(config), settings));
        Injector.bind(NotificationsComponent.class, new NotificationsComponent(apiService, userSession, new NotificationStorage()));
        Injector.bind(NotificationStatusCache.class, new NotificationStatusCache());
        Injector.bind(EventTracker.class, new EventTracker(apiService, userSession));
        Injector.bind(UrlOpener.class, new UrlOpener(context));
        Injector.bind(ActionListener.class, new ActionHandler());
        // All bindings are made before this line, so they already exist when Injector.create
        // builds SdkInitializer. The lambda is the step handed to initialize, and its parameter
        // receives failures.
        Injector.create(SdkInitializer.class).initialize(failure -> {
            // Authentication runs on its own thread, so init returns without waiting for the
            // network.
            final Thread thread = new Thread(() -> {
                try {
                    final FetchRequest request = new FetchRequest();
                    // The app id is read from the shared Settings when the thread runs, not parsed
                    // from the config here.
                    request.appId = settings.getAppId();
                    final FetchResponse response = apiService.authenticateSdk(request);
                    // The session id and user are stored before the status is marked, so once
                    // InitStatus reports initialized the session already holds them.
                    userSession.set(response.sessionId, UserMapper.toUser(response.user));
                    initStatus.markInitialized();
                } catch (Throwable e) {
                    // Catching Throwable routes errors as well as exceptions to the failure
                    // callback, after UseCase.toError converts them. InitStatus stays unmarked on
                    // this path.
                    failure.onFailure(UseCase.toError(e));
                }
            }, "getsocial-init");
            // Daemon, so a pending authentication does not keep the JVM from exiting.
            thread.setDaemon(true);
            thread.start();
        });
    }

    /**
     * The signed-in user, or null before one is known.
     */
    public static User getCurrentUser() {
        // Reads through the volatile field, so it sees the session installed by the latest init.
        return session.getUser();
    }
}

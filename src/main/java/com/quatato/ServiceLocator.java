/*
 * Gives the whole SDK one static place to obtain its services. A single ServiceComponent is built
 * when the class is initialized, and every public static getter reads it under a read lock and
 * delegates to it. The default component builds most collaborators lazily. Some are cached after
 * the first successful build, and others are made new on every call. Many of them need the
 * application context stored by setAppContext, and they return null until it has been set. One
 * shared SdkState store, created once, feeds the HTTP auth interceptors, presenters, lifecycle
 * observers and network monitor.
 */
package com.quatato;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.quatato.android.domain.systemcodes.ClientSystemCode;
import com.quatato.android.infrastructure.activitylifecycle.ActivitySelectors;
import com.quatato.android.infrastructure.authentication.oauth2.retrofit2.OneClientAuthentication;
import com.quatato.android.infrastructure.authentication.oauth2.retrofit2.OneClientAuthenticator;
import com.quatato.android.infrastructure.features.adminconfig.StateConnectedAdminConfigPresenter;
import com.quatato.android.infrastructure.features.adminconfig.LogConfigPresenter;
import com.quatato.android.infrastructure.features.adminconfig.LogConfigRepository;
import com.quatato.android.infrastructure.features.adminconfig.LogFilePreferencesImpl;
import com.quatato.android.infrastructure.features.adminconfig.sdkconfig.SdkConfigPresenter;
import com.quatato.android.infrastructure.features.adminconfig.sdkconfig.StateConnectedSdkConfigPresenter;
import com.quatato.android.infrastructure.features.captures.preferences.ui.StateConnectedCapturePreferencesPresenter;
import com.quatato.android.infrastructure.features.highlighter.HighlighterFeature;
import com.quatato.android.infrastructure.features.identitytransfer.TransferContractWrapper;
import com.quatato.android.infrastructure.features.interactions.ActivityContextMap;
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.AllowedInteractionsApi;
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.AllowedInteractionsLocalDataSource;
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.AllowedInteractionsResult;
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.AllowedInteractionsServerDataSource;
import com.quatato.android.infrastructure.features.interactions.allowedinteractions.InteractionsSelection;
import com.quatato.android.infrastructure.features.interactions.fragments.androidx.AndroidxFragmentFinder;
import com.quatato.android.infrastructure.features.interactions.fragments.platform.PlatformFragmentFinder;
import com.quatato.android.infrastructure.features.interactions.offline.OfflineInteractionsStore;
import com.quatato.android.infrastructure.features.interactions.offline.SqliteOfflineInteractionsStore;
import com.quatato.android.infrastructure.features.interactions.offline.OfflineManagerImpl;
import com.quatato.android.infrastructure.features.interactions.offline.OfflineManager;
import com.quatato.android.infrastructure.features.interactions.webview.WebViewInjector;
import com.quatato.android.infrastructure.features.pokerchip.PokerchipPresenterBase;
import com.quatato.android.infrastructure.features.pokerchip.StateConnectedPokerchipPresenter;
import com.quatato.android.infrastructure.features.pokerchip.PokerchipView;
import com.quatato.android.infrastructure.features.pokerchip.PokerChipFeature;
import com.quatato.android.infrastructure.features.popover.PopOverFeature;
import com.quatato.android.infrastructure.features.preview.PreviewPanel;
import com.quatato.android.infrastructure.features.preview.StateConnectedPreviewPanelPresenter;
import com.quatato.android.infrastructure.features.preview.PreviewPresenter;
import com.quatato.android.infrastructure.features.preview.PreviewView;
import com.quatato.android.infrastructure.features.touchpoints.retrofit2.Retrofit2TouchpointsRepository;
import com.quatato.android.infrastructure.features.touchpoints.retrofit2.Retrofit2TouchpointsService;
import com.quatato.android.infrastructure.login.StateConnectedLoginPresenter;
import com.quatato.android.infrastructure.network.AndroidConnectivityChecker;
import com.quatato.android.infrastructure.network.ConnectivityChecker;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.android.infrastructure.sharedpreferences.PreferenceEntry;
import com.quatato.android.infrastructure.sqlite.OfflineSchemaKt;
import com.quatato.android.infrastructure.upgrade.UpgradesList;
import com.quatato.android.infrastructure.util.FileFactory;
import com.quatato.android.infrastructure.util.FileWriterFactory;
import com.quatato.android.logging.CompositeLogger;
import com.quatato.android.state.RootStateFactory;
import com.quatato.android.state.SdkState;
import com.quatato.android.state.middleware.StateMiddlewareFactoryKt;
import com.quatato.connectivity.OneDesignTimeApi;
import com.quatato.connectivity.OneRuntimeServiceApi;
import com.quatato.connectivity.TransportImplFactory;
import com.quatato.connectivity.transport.ServiceConstants;
import com.quatato.connectivity.transport.retrofitv2.OneAddMetaInformationInterceptor;
import com.quatato.connectivity.transport.retrofitv2.RequestInterceptorsFactory;
import com.quatato.connectivity.transport.retrofitv2.ServiceInterfaceProvider;
import com.quatato.connectivity.transport.retrofitv2.ServiceInterfaceProviderImpl;
import com.quatato.highlight.HighlightManager;
import com.quatato.sdk.coroutines.CoroutineDispatchers;
import com.quatato.sdk.logging.Logger;
import com.quatato.sdk.state.FlowStore;
import com.quatato.sdk.state.FlowStoreImpl;
import com.quatato.sdk.state.Stores;
import com.quatato.utils.PreferencesStorage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as a non-instantiable holder only in practice: every member is static, and callers go
 * through the static delegating getters or through getComponent().
 */
public final class ServiceLocator {

    /**
     * Contract for the object graph the locator exposes. In the default implementation, getters
     * marked NotNull return a singleton, a cached instance, a new instance or an empty fallback.
     * Unmarked getters may return null when the application context, endpoint, database or offline
     * callbacks are not yet available, or when building the object threw.
     */
    public interface ServiceComponent {

        @NotNull
        OkHttpClient getHttpClient();

        @NotNull
        Gson getGson();

        @NotNull
        Map<Activity, ViewRegistry> getActivitySessions();

        @NotNull
        com.quatato.android.infrastructure.features.interactions.fragments.FragmentFinder<Fragment>
        getPlatformFragmentHandler();

        @NotNull
        com.quatato.android.infrastructure.features.interactions.fragments.FragmentFinder<androidx.fragment.app.Fragment>
        getAndroidxFragmentHandler();

        /**
         * The default implementation builds a new Retrofit-backed repository on each call, and
         * returns null when no endpoint is configured in the state.
         */
        com.quatato.android.repository.features.touchpoints.TouchpointRepository getTouchpointsRepository();

        @NotNull
        List<View> getTrackedViews();

        com.quatato.android.infrastructure.authentication.credentials.CredentialsStore getCredentialsManager();

        com.quatato.android.infrastructure.authentication.rememberme.RememberMeMigrator getRememberMeManager();

        com.quatato.android.infrastructure.network.ConnectionNetworkMonitor getNetworkMonitor();

        @NotNull
        ConnectivityChecker getNetworkProvider();

        com.quatato.android.services.authentication.AuthenticationService getAuthService();

        com.quatato.android.services.authentication.AuthenticationService getCachedAuthService();

        com.quatato.utils.NetworkRequestQueue getRuntimeManager();

        DesignTimeManager getDesignTimeManager();

        OneRuntimeServiceApi getRuntimeServiceApi();

        OneDesignTimeApi getDesignTimeApi();

        /**
         * The default implementation caches one instance and returns it to every caller, so
         * results delivered through it are shared SDK-wide.
         */
        @NotNull
        ResultDeliverer getInteractionStore();

        @NotNull
        com.quatato.android.infrastructure.features.identitytransfer.ContractWrapper
        getIdentityTransferStrategy();

        com.quatato.android.infrastructure.features.identitytransfer.UriTransformer
        getIdentityTransferManager();

        @NotNull
        com.quatato.android.infrastructure.ui.ActivityLifecycle getPanelUi();

        @NotNull
        com.quatato.android.infrastructure.ui.ActivityLifecycle getPopoverUi();

        @NotNull
        com.quatato.android.infrastructure.ui.ActivityLifecycle getPreviewUi();

        @NotNull
        com.quatato.android.infrastructure.ui.ActivityLifecycle getHighlighterUi();

        @NotNull
        Application.ActivityLifecycleCallbacks getLifecycleCallbacks();

        @NotNull
        com.quatato.android.infrastructure.data.MutableDataRepository<
                AllowedInteractionsResult, InteractionsSelection
                > getAllowedInteractionsRepository();

        @NotNull
        com.quatato.android.infrastructure.data.DataRepository<
                AllowedInteractionsResult,
                InteractionsSelection
                > getAllowedInteractionsData();

        com.quatato.android.infrastructure.data.DataRepository<
                PreferenceEntry,
                PreferenceEntry.PreferenceKey
                > getSharedPreferencesStore();

        com.quatato.interfaces.SessionStore getPreferenceStorage();

        @NotNull
        LogConfigPresenter getAdminConfigProvider();

        LogConfigRepository getAdminConfig();

        @NotNull
        SdkConfigPresenter getSdkConfigProvider();

        @NotNull
        ComponentCallbacks2 getConfigurationCallbacks();

        @NotNull
        FileFactory getPlatformInfo();

        @NotNull
        FileWriterFactory getDeviceInfo();

        com.quatato.interfaces.KeyValueStore getDeviceStorage();

        @NotNull
        com.quatato.android.infrastructure.upgrade.UpgradeTask getUpgradeProvider();

        @NotNull
        PokerchipView getPokerchipPresenter();

        @NotNull
        PreviewView getPreviewPresenter();

        @NotNull
        com.quatato.android.infrastructure.features.interactions.webview.WebViewAttachmentListener getWebViewPresenter();

        @NotNull
        com.quatato.sdk.state.Store<SdkState> getStateHolder();

        @NotNull
        FlowStore<SdkState> getStateStore();

        com.quatato.android.services.features.optout.OptOutService getOptOutService();

        @NotNull
        com.quatato.android.services.security.SecurityManager getSecurityService();

        @NotNull
        DeviceCodes getDeviceCodes();

        @NotNull
        com.quatato.android.infrastructure.features.captures.preferences.ui.CapturePreferencesPresenter
        getCapturePreferencesUi();

        @NotNull
        SessionManager getSessionManager();

        @NotNull
        com.quatato.android.infrastructure.login.LoginView getLoginPresenter();

        @NotNull
        Logger getLogger();

        /**
         * Forwards the user agent to the offline callbacks. The default implementation returns
         * null if those callbacks are absent or throw.
         */
        BaseResponse getCachedResponse(String userAgent);

        /**
         * Default implementation reads the current registry from the offline callbacks, whereas
         * getActiveSession returns the callbacks object itself.
         */
        ViewRegistry getSessionState();

        ViewRegistry getActiveSession();

        Activity getCurrentActivity();

        WindowManager getWindowManager();

        SyncManager getSyncManager();

        OfflineManager getOfflineManager();

        OfflineApi.OfflineApiCallbacks getOfflineApi();

        SessionAuthenticator getSessionAuthenticator();

        OfflineInteractionsStore getOfflineInteractionsStore();

        /**
         * The argument is used as the SharedPreferences file name, opened in private mode, and
         * null is returned while no application context is set.
         */
        SharedPreferences getSharedPreferences(String papiUserSession);

        SQLiteDatabase getDatabase();

        @NotNull
        CoroutineDispatchers getCoroutineDispatcher();

        boolean isOfflineEnabled();

        @NotNull
        HighlightManager getHighlighter();

        @NotNull
        ServiceInterfaceProvider getServiceInterfaceProvider();

        @NotNull
        com.quatato.android.infrastructure.util.Utilities getUtilities();
    }

    /**
     * Takes the read half of a fair read-write lock, so any number of readers may fetch the
     * component at once. The finally block releases the lock after the return value has been read.
     */
    @NotNull
    public static ServiceComponent getComponent() {

        try {
            componentLock.readLock().lock();
            return component;
        } finally {
            componentLock.readLock().unlock();
        }
    }

    /**
     * Builds a fresh default component on each call. The static field below keeps the one that the
     * delegating getters use.
     */
    public static ServiceComponent createComponent() {
        return new DefaultServiceComponent();
    }

    /**
     * Guarded by its own lock, separate from the component lock, so that context reads never wait
     * on component access.
     */
    public static Context getAppContext() {
        try {
            contextLock.readLock().lock();
            return appContext;
        } finally {
            contextLock.readLock().unlock();
        }
    }

    /**
     * Should be called before context-dependent getters are used. Until then, helpers such as the
     * database helper, preference store and network monitor stay null. Because they are only
     * cached once built, they are retried on the next call after the context appears.
     */
    public static void setAppContext(final Context newContext) {
        try {
            contextLock.writeLock().lock();
            appContext = newContext;
        } finally {
            contextLock.writeLock().unlock();
        }
    }

    /**
     * Writes the flag under the write lock, which waits for current readers of isEnabled to
     * finish. Any exception inside the body is swallowed, and the lock is still released in
     * finally.
     */
    public static void setEnabled(final boolean isEnabled) {

        try {
            flagLock.writeLock().lock();
            enabled = isEnabled;
        } catch (Exception ex) {
            // Do nothing.
        } finally {
            flagLock.writeLock().unlock();
        }
    }

    /**
     * Reads the enabled flag.
     *
     * @return the flag, or true if it could not be read.
     */
    public static boolean isEnabled() {

        try {
            flagLock.readLock().lock();
            return enabled;
        } catch (Exception ex) {
            // Reached only if reading the field or taking the lock threw. Reporting enabled in
            // that case errs towards keeping the SDK running.
            return true;
        } finally {
            flagLock.readLock().unlock();
        }
    }

    /**
     * Shared application context, written only through setAppContext and read through
     * getAppContext. It stays null until the host sets it.
     */
    private static Context appContext;
    /**
     * Defaults to false when the class is loaded, so the SDK reports itself as disabled until
     * setEnabled(true) is called.
     */
    private static boolean enabled;
    /**
     * Fair mode hands the lock to waiting threads roughly in arrival order, so a steady stream of
     * readers cannot hold off a pending context write indefinitely.
     */
    private static final ReadWriteLock contextLock = new ReentrantReadWriteLock(true);
    /**
     * Created during static initialization, before componentLock below has been assigned. This
     * works because building DefaultServiceComponent only runs field initializers and takes no
     * lock.
     */
    private static ServiceComponent component = createComponent();
    private static final ReadWriteLock componentLock = new ReentrantReadWriteLock(true);
    /**
     * Declared with the concrete type, unlike the other two locks. Like them, it is fair and is
     * used only through its read and write halves.
     */
    private static final ReentrantReadWriteLock flagLock = new ReentrantReadWriteLock(true);

    /**
     * Default graph builder. It keeps mutable caches guarded mostly by its own monitor, and it
     * guards the state store by a separate static monitor. Java monitors are reentrant, so a
     * synchronized getter can call other synchronized getters on the same thread without
     * deadlocking. For example, getSyncManager calls getOfflineManager, which calls
     * getRuntimeManager.
     */
    private static class DefaultServiceComponent implements ServiceComponent {

        /**
         * Each field below stays null until its getter succeeds once, and is then returned on
         * every later call. A field whose prerequisites were missing stays null, so the build is
         * attempted again next time.
         */
        private SQLiteOpenHelper databaseHelper;
        private SQLiteDatabase database;
        private OfflineManager offlineManager;
        private com.quatato.utils.NetworkRequestQueue runtimeManager;
        private SyncManager syncManager;
        private OkHttpClient mainHttpClient;
        private OkHttpClient basicHttpClient;
        private Gson gson;
        private com.quatato.android.infrastructure.activitylifecycle.ActivityLifecycleObserver lifecycleCallbacks;
        private ResultDeliverer interactionStore;
        private com.quatato.android.infrastructure.sharedpreferences.SharedPreferencesAccessor preferenceStore;
        private com.quatato.android.infrastructure.sharedpreferences.SharedPreferencesEntriesReader sharedPreferencesDataStore;
        private FlowStore<SdkState> stateStore;
        private com.quatato.android.infrastructure.util.Utilities utilities;
        private com.quatato.android.infrastructure.features.interactions.webview.WebViewAttachmentListener webViewPresenter;
        private com.quatato.interfaces.SessionStore preferenceStorage;
        private com.quatato.android.infrastructure.network.ConnectionNetworkMonitor networkMonitor;
        private DesignTimeManager designTimeManager;
        private ServiceInterfaceProvider serviceInterfaceProvider;
        private com.quatato.android.infrastructure.features.identitytransfer.UriTransformer  identityTransferManager;

        /**
         * Static, so it is shared by every DefaultServiceComponent instance, and distinct from the
         * instance monitor used by the other getters. getStateStore holds only this lock and calls
         * nothing that takes the instance lock, so getters already holding the instance lock can
         * call it safely.
         */
        private static final Object monitor = new Object();

        /**
         * Lazily created holder whose callbacks and sessionAuthenticator fields back several
         * getters. The getters read those fields without checking them for null and rely on their
         * catch blocks instead.
         */
        private OfflineApi offlineApiHolder;

        /**
         * Cached so that the same callbacks object is handed out every time it is requested.
         */
        private com.quatato.android.infrastructure.phoneconfiguration.PhoneConfigurationCallbacks configurationCallbacks;

        /**
         * Synchronizes on the instance, which nests safely inside the synchronized getDatabase
         * that calls it. It returns null while no context is set and builds the helper on the
         * first call after one is available.
         */
        private SQLiteOpenHelper getOrCreateDatabaseHelper() {

            synchronized (this) {
                final Context context = ServiceLocator.getAppContext();

                if (databaseHelper == null && context != null) {

                    // Opens the offline interactions database by file name, passing version 3
                    // together with the full schema statements and the migration set, so that the
                    // helper can create or migrate the stored schema.
                    databaseHelper = new com.quatato.android.infrastructure.sqlite.QuatatoSqliteOpenHelper(
                            context,
                            "OneOfflineStorage",
                            3,
                            OfflineSchemaKt.offlineSchemaStatements(),
                            com.quatato.android.infrastructure.sqlite.OfflineMigrations.create(),
                            getLogger()
                    );
                }
                return databaseHelper;
            }
        }

        /**
         * Synchronized so that concurrent callers share one OfflineApi instead of each creating
         * their own.
         */
        @NotNull
        public synchronized OfflineApi getOfflineApiHolder() {

            if (offlineApiHolder == null) {
                offlineApiHolder = new OfflineApi();
            }
            return offlineApiHolder;
        }

        /**
         * If the holder's callbacks are null, the resulting NullPointerException is caught, logged
         * and turned into a null return.
         */
        @Override
        public ViewRegistry getSessionState() {
            try {
                return getOfflineApiHolder().callbacks.getCurrentRegistry();
            } catch(Exception ex) {
                getLogger().error(ex, null);
                return null;
            }
        }

        @Override
        public synchronized OfflineApi.OfflineApiCallbacks getOfflineApi() {
            return getOfflineApiHolder().callbacks;
        }

        /**
         * With no current activity, getCurrentActivity returns null, and calling getSystemService
         * on it throws. That exception is caught, logged and turned into null, so callers must
         * handle a missing window manager.
         */
        @Override
        public WindowManager getWindowManager() {
            try {
                final Activity context = getCurrentActivity();
                // Uses the activity's own window service rather than the application context's, so
                // the manager belongs to that activity's window.
                return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            } catch (Exception ex) {
                getLogger().error(ex, null);
                return null;
            }
        }

        /**
         * Built only once the offline callbacks, preference storage, offline manager and runtime
         * manager all exist. Until then it returns null and retries on the next call. Calling
         * getOfflineManager here also drives creation of the runtime manager and the database
         * along the way.
         */
        @Override
        public SyncManager getSyncManager() {

            synchronized (this) {

                final OfflineApi.OfflineApiCallbacks apiCallbacks = getOfflineApi();

                // The null check on the callbacks happens before any other collaborator is
                // requested, so nothing is built when offline callbacks are absent.
                if (syncManager == null && apiCallbacks != null) {

                    final com.quatato.interfaces.SessionStore dataStore = getPreferenceStorage();
                    final OfflineManager offlineManager = getOfflineManager();
                    final com.quatato.utils.NetworkRequestQueue runtimeManager = getRuntimeManager();

                    // Preference storage must be present before the sync manager is created, even
                    // though it is not one of the constructor arguments.
                    if (dataStore != null && offlineManager != null && runtimeManager != null) {
                        syncManager = new SyncManager(
                                apiCallbacks,
                                getNetworkProvider(),
                               offlineManager,
                                runtimeManager,
                                getInteractionStore(),
                                getLogger()
                        );
                    }
                }
                return syncManager;
            }
        }

        /**
         * Returns the offline callbacks object itself as the view registry. This is null without
         * an exception when the holder has no callbacks, and in that case getRuntimeManager will
         * not build its queue.
         */
        @Override
        public ViewRegistry getActiveSession() {

            try {
                return getOfflineApiHolder().callbacks;
            } catch(Exception ex) {
                getLogger().error(ex, null);
                return null;
            }
        }

        /**
         * Opens the preferences file named by the argument in private mode, so only this app's UID
         * can read it. It returns null with no context, or after logging any exception.
         */
        @Override
        public SharedPreferences getSharedPreferences(String papiUserSession) {

            try {
                final Context context = ServiceLocator.getAppContext();

                if (context != null) return context.getSharedPreferences(papiUserSession, Context.MODE_PRIVATE);
                return null;

            } catch (Exception ex) {
                getLogger().error(ex, null);
                return null;
            }
        }


        /**
         * Opens the writable database once and caches it, which lets the offline stores built from
         * it share a single connection. It returns null while the helper cannot be made for lack
         * of a context.
         */
        @Override
        public synchronized SQLiteDatabase getDatabase() {

            final SQLiteOpenHelper helper = getOrCreateDatabaseHelper();

            if (database == null && helper != null) {
                // getWritableDatabase creates the file or applies pending upgrades on first open,
                // so this first call may be slow and can throw. That exception is not caught here.
                database = helper.getWritableDatabase();
            }
            return database;
        }

        /**
         * Receives each line from the HTTP logging interceptor and hands it to the SDK logger at
         * debug level as a supplier.
         */
        private void logHttpMessage(final String message) {
            getLogger().debug(null, () -> passThroughMessage(message));
        }

        /**
         * Identity function that gives the supplier lambda a named target. The message text is
         * already fully formed by the interceptor.
         */
        private static String passThroughMessage(final String message) {
            return message;
        }

        /**
         * Main client for authenticated traffic. It is built once under the instance lock and
         * cached, so every Retrofit built on it shares OkHttp's connection pool and interceptors.
         */
        @NotNull
        @Override
        public synchronized OkHttpClient getHttpClient() {

            if (mainHttpClient == null) {

                // At BASIC level, only request lines and response status lines are logged, not
                // headers or bodies. Each line goes to the SDK logger at debug level as a supplier.
                final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(
                        this::logHttpMessage
                ).setLevel(HttpLoggingInterceptor.Level.BASIC);

                // OkHttp runs application interceptors in the order they are added: design-time,
                // meta information, authorization, unauthorized handling, traffic tag, and logging
                // last. Because logging comes last, it records each request as finally sent,
                // after earlier interceptors have changed it. It also sees each response before
                // the earlier interceptors handle it. Moving it up would hide those changes from
                // the log.
                OkHttpClient.Builder builder = com.quatato.android.infrastructure.security.HttpClientSecurity.configure(
                        new OkHttpClient.Builder()
                                .connectTimeout(15L, ServiceConstants.TIME_UNIT)
                                .readTimeout(15L, ServiceConstants.TIME_UNIT)
                                .addInterceptor(RequestInterceptorsFactory.getDesignTimeRequestInterceptor())
                                .addInterceptor(new OneAddMetaInformationInterceptor())
                                .addInterceptor(createAuthInterceptor())
                                .addInterceptor(createRefreshInterceptor())
                                .addInterceptor(new com.quatato.android.infrastructure.network.okhttp.interceptors.TrafficTagInterceptor())
                                .addInterceptor(interceptor)
                                .authenticator(createAuthenticator()));

                // The authenticator set above is what OkHttp consults when a response is 401. The
                // refresh interceptor and authenticator both read the shared state store, so the
                // token state they use is the same one the authorization interceptor reads.
                mainHttpClient = builder.build();
            }

            return mainHttpClient;
        }

        /**
         * Reads credentials from the shared state store at request time, so a token change in
         * state applies to later requests without rebuilding the client.
         */
        @NotNull
        private Interceptor createAuthInterceptor() {
            return new com.quatato.android.infrastructure.authentication.oauth2.AuthorizationInterceptor(getStateHolder());
        }

        /**
         * Built on the same state store as the authorization interceptor, so both see one token
         * state.
         */
        @NotNull
        private Interceptor createRefreshInterceptor() {

            return new com.quatato.android.infrastructure.authentication.oauth2.UnauthorizedInterceptor(
                    getStateHolder()
            );
        }

        /**
         * Installed as the OkHttp authenticator rather than as an interceptor, so it runs only
         * when the server answers with an authentication challenge.
         */
        @NotNull
        private Authenticator createAuthenticator() {

            return new com.quatato.android.infrastructure.authentication.oauth2.TokenAuthenticator(getStateHolder());
        }

        // Returns null when no endpoint is configured.
        private Retrofit createRetrofit(final boolean usesCacheHeader) {


            // The endpoint comes from the current configuration state each time, so a newly
            // configured endpoint is picked up by the next Retrofit built. Retrofit is not cached
            // here.
            final String endpoint = com.quatato.android.infrastructure.configuration.ConfigurationSelectors.endpointUrl().invoke(getStateHolder().getState());

            // Both null and empty endpoints are refused, since Retrofit's baseUrl would reject
            // them. The case is logged with a system code instead of throwing.
            if (endpoint != null && !endpoint.isEmpty()) {

                // The flag selects the design-time client, which has no auth interceptors or
                // authenticator, instead of the authenticated main client. For example,
                // getCachedAuthService passes true and getAuthService passes false. The converter
                // factory creates its own Gson rather than using the cached one.
                return new Retrofit.Builder()
                        .baseUrl(endpoint)
                        .client(usesCacheHeader ? createDesignTimeHttpClient() : getHttpClient())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

            } else {
                getLogger().log(ClientSystemCode.MISSING_THINSTANCE, null);
                return null;
            }
        }

        /**
         * Returns null whenever createRetrofit does, that is, when no endpoint is configured.
         */
        private OneClientAuthentication createOneClientAuthentication(boolean usesCachedHeader) {

            final Retrofit retrofit = createRetrofit(usesCachedHeader);
            return retrofit != null ?
                    retrofit.create(OneClientAuthentication.class) : null;
        }

        /**
         * Lighter client for calls made before or outside authentication. It keeps the
         * design-time, meta information and traffic tag interceptors, but has no authorization,
         * unauthorized handling, logging or authenticator.
         */
        private synchronized OkHttpClient createDesignTimeHttpClient() {

            if (basicHttpClient == null) {

                // Uses the same 15-unit connect and read timeouts and the same security
                // configuration step as the main client, so the two differ only in their
                // interceptor chain.
                final OkHttpClient.Builder builder = com.quatato.android.infrastructure.security.HttpClientSecurity.configure(
                        new OkHttpClient.Builder()
                                .connectTimeout(15L, ServiceConstants.TIME_UNIT)
                                .readTimeout(15L, ServiceConstants.TIME_UNIT)
                                .addInterceptor(RequestInterceptorsFactory.getDesignTimeRequestInterceptor())
                                .addInterceptor(new OneAddMetaInformationInterceptor())
                                .addInterceptor(new com.quatato.android.infrastructure.network.okhttp.interceptors.TrafficTagInterceptor())
                );
                basicHttpClient = builder.build();
            }

            return basicHttpClient;

        }

        /**
         * Cached so that every caller shares one Gson, which is safe to use across threads.
         */
        @NotNull
        @Override
        public synchronized Gson getGson() {

            if (gson == null) {
                gson = new Gson();
            }

            return gson;
        }

        @NotNull
        @Override
        public Map<Activity, ViewRegistry> getActivitySessions() {
            return ActivityContextMap.INSTANCE;
        }

        @NotNull
        @Override
        public com.quatato.android.infrastructure.features.interactions.fragments.FragmentFinder<Fragment>
        getPlatformFragmentHandler() {
            return PlatformFragmentFinder.INSTANCE;
        }

        @NotNull
        @Override
        public com.quatato.android.infrastructure.features.interactions.fragments.FragmentFinder<androidx.fragment.app.Fragment>
        getAndroidxFragmentHandler() {
            return AndroidxFragmentFinder.INSTANCE;
        }


        /**
         * Exceptions from building the Retrofit service are logged and mapped to null, just like a
         * missing endpoint.
         */
        @Override
        public com.quatato.android.repository.features.touchpoints.TouchpointRepository getTouchpointsRepository() {

            try {
                final Retrofit retrofit = createRetrofit(false);
                return retrofit != null ? new Retrofit2TouchpointsRepository(
                        retrofit.create(Retrofit2TouchpointsService.class),
                        getLogger()
                ) : null;

            } catch (Exception ex) {
                getLogger().error(ex, null);
                return null;
            }
        }

        /**
         * Honours its NotNull contract by returning a new empty list instead of null when the
         * offline callbacks are missing or throw.
         */
        @NotNull
        @Override
        public List<View> getTrackedViews() {

            try {
                return getOfflineApiHolder().callbacks.getTrackedViews();

            } catch(Exception ex) {
                getLogger().error(ex, null);
                return new ArrayList<>();
            }
        }

        /**
         * Wraps the SharedPreferences-backed credentials in a migrations layer that also receives
         * the context. It returns null without a context or preference store, or after logging a
         * failure.
         */
        @Override
        public com.quatato.android.infrastructure.authentication.credentials.CredentialsStore getCredentialsManager() {

            try {
                final com.quatato.android.infrastructure.sharedpreferences.SharedPreferencesAccessor preferenceStore = getPreferenceStore();
                final Context context = ServiceLocator.getAppContext();

                // This condition tests the cached field, which getPreferenceStore has just filled
                // whenever it returned a non-null value.
                if (this.preferenceStore != null && context != null) {

                    final com.quatato.android.infrastructure.authentication.credentials.CredentialsStore credentialsStorage = new com.quatato.android.infrastructure.authentication.credentials.SharedPreferencesCredentials(
                            preferenceStore
                    );

                    return new com.quatato.android.infrastructure.authentication.credentials.SharedPreferencesCredentialsMigrations(context, credentialsStorage, getLogger()
                    );
                }
                return null;

            } catch (Exception ex) {
                getLogger().error(ex, null);
                return null;
            }
        }

        /**
         * Same layering as getCredentialsManager: a preference-backed store wrapped by a
         * migrations object that needs the application context.
         */
        @Override
        public com.quatato.android.infrastructure.authentication.rememberme.RememberMeMigrator getRememberMeManager() {

            try {
                final com.quatato.android.infrastructure.sharedpreferences.SharedPreferencesAccessor preferenceStore = getPreferenceStore();
                final Context context = ServiceLocator.getAppContext();

                if (preferenceStore != null && context != null) {

                    final com.quatato.android.infrastructure.authentication.rememberme.RememberMePreferences userPreferenceStore = new com.quatato.android.infrastructure.authentication.rememberme.RememberMePreferences(
                            preferenceStore,
                            getLogger()
                    );

                    return new com.quatato.android.infrastructure.authentication.rememberme.SharedPreferencesRememberMeMigrations(
                            context,
                            userPreferenceStore,
                            getLogger()
                    );
                }
                return null;

            } catch (Exception ex) {
                getLogger().error(ex, null);
                return null;
            }
        }

        /**
         * Requires a context before building, although only the preference accessor and logger are
         * passed to the repository.
         */
        @Override
        public LogConfigRepository getAdminConfig() {

            try {
                final com.quatato.android.infrastructure.sharedpreferences.SharedPreferencesAccessor preferenceStore = getPreferenceStore();
                final Context context = ServiceLocator.getAppContext();

                if (preferenceStore != null && context != null) {

                    return new LogFilePreferencesImpl(
                            preferenceStore,
                            getLogger()
                    );

                } return null;

            } catch (Exception ex) {
                getLogger().error(ex, null);
                return null;
            }
        }

        /**
         * Cached once a context exists. The monitor is given the state store, the logger and the
         * coroutine dispatchers.
         */
        @Override
        public com.quatato.android.infrastructure.network.ConnectionNetworkMonitor getNetworkMonitor() {

            synchronized (this) {
                if (networkMonitor == null) {
                    final Context context = ServiceLocator.getAppContext();

                    if (context != null) {
                        networkMonitor = new com.quatato.android.infrastructure.network.ConnectionNetworkMonitor(
                                context, getStateStore(), getLogger(), getCoroutineDispatcher()
                                );
                    }
                }

                return networkMonitor;
            }
        }

        /**
         * Returns a new checker on every call, built with whatever context is current. It may
         * therefore hold null if setAppContext has not run.
         */
        @NotNull
        @Override
        public ConnectivityChecker getNetworkProvider() {

            return new AndroidConnectivityChecker(
                    ServiceLocator.getAppContext()
            );
        }

        /**
         * Uses the authenticated main client. It returns null when no endpoint is configured, so
         * callers must check the result before use.
         */
        @Override
        public com.quatato.android.services.authentication.AuthenticationService getAuthService() {

            final OneClientAuthentication oneClientAuthentication = createOneClientAuthentication(false);
            return oneClientAuthentication != null ? new OneClientAuthenticator(
                    oneClientAuthentication,
                    getStateHolder()
            ) : null;
        }

        /**
         * Builds a two-layer chain once and caches it: the opt-out-aware service wraps the
         * state-aware URI service, and both read the same state store. Any construction failure is
         * logged and returns null, leaving the field unset for a retry.
         */
        @Override
        public synchronized com.quatato.android.infrastructure.features.identitytransfer.UriTransformer getIdentityTransferManager() {

            try {
                if (identityTransferManager == null) {

                    final com.quatato.android.infrastructure.features.identitytransfer.StateAwareIdentityTransferUriService stateService =
                            new com.quatato.android.infrastructure.features.identitytransfer.StateAwareIdentityTransferUriService(
                                    getStateStore(), getLogger());

                    identityTransferManager = new com.quatato.android.infrastructure.features.optout.OptOutAwareIdentityTransferService(
                                    stateService, getStateStore(), getLogger());
                }

                return identityTransferManager;
            } catch (Exception ex) {
                getLogger().error(ex, null);
                return null;
            }
        }

        /**
         * Same as getAuthService, but built on the design-time client, so its requests carry no
         * authorization header and have no token-refresh handling.
         */
        @Override
        public com.quatato.android.services.authentication.AuthenticationService getCachedAuthService() {

            final OneClientAuthentication oneClientAuthentication = createOneClientAuthentication(true);
            return oneClientAuthentication != null ? new OneClientAuthenticator(
                    oneClientAuthentication,
                    getStateHolder()
            ) : null;
        }

        /**
         * Cached once the active session, preference storage and runtime service API are all
         * available. Until then it returns null, and getOfflineManager and getSyncManager also
         * stay null.
         */
        @Override
        public com.quatato.utils.NetworkRequestQueue getRuntimeManager() {

            synchronized (this) {

                if (runtimeManager == null) {

                    final ViewRegistry activeSession = getActiveSession();
                    final com.quatato.interfaces.SessionStore dataStore = getPreferenceStorage();
                    final OneRuntimeServiceApi serviceApi = getRuntimeServiceApi();

                    // Preference storage is only required to be present; the queue is built from
                    // the service API, the active session, the state store and the logger.
                    if (activeSession != null && dataStore != null && serviceApi != null) {

                        runtimeManager = new com.quatato.utils.NetworkRequestQueue(
                                serviceApi,
                                activeSession,
                                getStateHolder(),
                                getLogger()
                        );
                    }
                }
                return runtimeManager;
            }
        }

        /**
         * Cached after the first time the design-time API is non-null, and combined with a new
         * connectivity checker built at that moment.
         */
        @Override
        public DesignTimeManager getDesignTimeManager() {

            synchronized (this) {
                if (designTimeManager == null) {

                    final OneDesignTimeApi serviceApi = getDesignTimeApi();

                    if (serviceApi != null) {

                        designTimeManager = new DesignTimeManager(
                                getNetworkProvider(),
                                serviceApi,
                                getLogger()
                        );
                    }
                }
                return designTimeManager;
            }
        }


        /**
         * Passes the device's API level so the transport factory can choose an implementation for
         * it. A new lookup is made on each call.
         */
        @Override
        public OneRuntimeServiceApi getRuntimeServiceApi() {

            return TransportImplFactory.getRuntimeServiceApi(Build.VERSION.SDK_INT);
        }

        @Override
        public OneDesignTimeApi getDesignTimeApi() {

            return TransportImplFactory.getDesignTimeServiceApi();
        }



        @NotNull
        private AllowedInteractionsApi createAllowedInteractionsApi() {

            return getServiceInterfaceProvider().getAllowedInteractionsApi();
        }

        /**
         * Cached. The provider is built over the shared state store, and
         * createAllowedInteractionsApi obtains its API from it.
         */
        @NotNull
        @Override
        public synchronized ServiceInterfaceProvider getServiceInterfaceProvider() {

            if (serviceInterfaceProvider == null) {
                serviceInterfaceProvider = new ServiceInterfaceProviderImpl(getStateHolder());
            }
            return serviceInterfaceProvider;
        }

        /**
         * Created once under the instance lock and shared by the sync manager and every other
         * caller.
         */
        @NotNull
        @Override
        public ResultDeliverer getInteractionStore() {

            synchronized (this) {

                if (interactionStore == null) {
                    interactionStore = new InteractionStoreImpl();
                }
                return interactionStore;
            }
        }

        /**
         * Returns a new store on each call, but every store wraps the same cached database. The
         * second getDatabase call returns the instance the first one opened.
         */
        @Override
        public OfflineInteractionsStore getOfflineInteractionsStore() {

            return getDatabase() != null ?
                    new SqliteOfflineInteractionsStore(
                            getDatabase(),
                            getLogger()
                    ) : null;
        }

        /**
         * Requests the interactions store before the runtime manager. Either may be null while the
         * context or session is missing, and then nothing is cached and the next call tries again.
         */
        @Override
        public OfflineManager getOfflineManager() {

            synchronized (this) {

                if (offlineManager == null) {

                    // This call opens the database if needed, so the first successful
                    // getOfflineManager may perform database creation or migration.
                    final OfflineInteractionsStore interactionsStore = getOfflineInteractionsStore();
                    final com.quatato.utils.NetworkRequestQueue runtimeManager = getRuntimeManager();

                    if (interactionsStore != null && runtimeManager != null) {

                        offlineManager = new OfflineManagerImpl(
                                interactionsStore,
                                runtimeManager,
                              getStateHolder(),
                                getLogger()
                        );
                    }
                }
                return offlineManager;
            }
        }

        /**
         * Defaults to false when the callbacks are missing or throw, so offline handling is off
         * unless the callbacks report otherwise.
         */
        @Override
        public boolean isOfflineEnabled() {

            try {
                return getOfflineApiHolder().callbacks.isOfflineEnabled();
            } catch(Exception ex) {
                getLogger().error(ex, null);
                return false;
            }
        }

        /**
         * Reads the activity from the current state snapshot through the activity selector. It
         * does not track activities itself, and it returns null after logging a failure.
         */
        @Override
        public Activity getCurrentActivity() {

            try {
                return ActivitySelectors.getActivity(getStateHolder().getState());
            } catch(Exception ex) {
                getLogger().error(ex, null);
                return null;
            }
        }

        /**
         * Reads the holder's field directly. The catch only covers a failure to create the holder,
         * since a null field is simply returned.
         */
        @Override
        public SessionAuthenticator getSessionAuthenticator() {

            try {
                return getOfflineApiHolder().sessionAuthenticator;
            } catch(Exception ex) {
                getLogger().error(ex, null);
                return null;
            }
        }

        /**
         * Returns a new presenter on every call, so each caller gets its own presenter bound to
         * the shared state store.
         */
        @NotNull
        @Override
        public LogConfigPresenter getAdminConfigProvider() {
            return new StateConnectedAdminConfigPresenter(getStateStore());
        }

        @NotNull
        @Override
        public SdkConfigPresenter getSdkConfigProvider() {

            return new StateConnectedSdkConfigPresenter(getStateStore(), getLogger());
        }

        @NotNull
        @Override
        public com.quatato.android.infrastructure.data.DataRepository<
                AllowedInteractionsResult,InteractionsSelection
                > getAllowedInteractionsData() {

            // Holds the instance lock while building, but still returns a new server data source
            // each time, over an API taken from the cached service interface provider.
            synchronized (this) {
                return new AllowedInteractionsServerDataSource(createAllowedInteractionsApi(),
                        getLogger());
            }
        }

        @NotNull
        @Override
        public com.quatato.android.infrastructure.features.identitytransfer.ContractWrapper
        getIdentityTransferStrategy() {

            return TransferContractWrapper.INSTANCE;
        }

        @NotNull
        @Override
        public com.quatato.android.infrastructure.data.MutableDataRepository<
                AllowedInteractionsResult, InteractionsSelection
                > getAllowedInteractionsRepository() {

            // New local data source per call over the cached preference accessor, which may be
            // null when no context has been set.
            return new AllowedInteractionsLocalDataSource(
                    getPreferenceStore(),
                    getLogger()
            );
        }

        /**
         * Cached once a context exists. The reader is given the device API level so it can adapt
         * how it reads preference entries.
         */
        @Override
        public com.quatato.android.infrastructure.data.DataRepository<PreferenceEntry, PreferenceEntry.PreferenceKey> getSharedPreferencesStore() {
            synchronized (this) {
                final Context context = ServiceLocator.getAppContext();

                if (sharedPreferencesDataStore == null && context != null) {
                    sharedPreferencesDataStore = new com.quatato.android.infrastructure.sharedpreferences.SharedPreferencesEntriesReader(
                            Build.VERSION.SDK_INT,
                            ServiceLocator.getAppContext(),
                            getLogger()
                    );
                }
                return sharedPreferencesDataStore;
            }

        }

        @NotNull
        @Override
        public FileFactory getPlatformInfo() {
            return FileFactory.Companion;
        }

        @NotNull
        @Override
        public FileWriterFactory getDeviceInfo() {
            return FileWriterFactory.Companion;
        }

        /**
         * Returns a new PreferencesStorage on every call, unlike getPreferenceStorage, which
         * caches one. It returns null without a context.
         */
        @Override
        public com.quatato.interfaces.KeyValueStore getDeviceStorage() {

            final Context context = ServiceLocator.getAppContext();

            if (context != null) {

                return new PreferencesStorage(
                        context,
                        getLogger()
                );
            }
            return null;
        }

        /**
         * Cached PreferencesStorage. A construction failure is logged and returns null without
         * caching, so the next call retries.
         */
        @Override
        public synchronized com.quatato.interfaces.SessionStore getPreferenceStorage() {

            if (preferenceStorage == null) {
                try {
                    final Context context = ServiceLocator.getAppContext();

                    if (context != null) {
                        preferenceStorage = new PreferencesStorage(context, getLogger());
                    }
                } catch (Exception ex) {
                    getLogger().error(ex, null);
                    return null;
                }
            }
            return preferenceStorage;
        }

        @NotNull
        @Override
        public com.quatato.android.infrastructure.upgrade.UpgradeTask getUpgradeProvider() {
            return UpgradesList.INSTANCE;
        }

        /**
         * Each call wraps a new state-connected presenter in a decorator, so callers never share
         * presenter instances.
         */
        @NotNull
        @Override
        public PokerchipView getPokerchipPresenter() {

            return new com.quatato.android.infrastructure.features.pokerchip.PokerchipPresenterDecorator(
                    createPokerchipPresenter()
            );
        }

        @NotNull
        private PokerchipPresenterBase createPokerchipPresenter() {

            return new StateConnectedPokerchipPresenter(
                    getStateStore(),
                    getLogger()
            );
        }

        /**
         * Each call builds a new presenter layer over a new state-connected panel presenter.
         */
        @NotNull
        @Override
        public PreviewView getPreviewPresenter() {
            return new com.quatato.android.infrastructure.features.preview.PreviewPresenterImpl(createPreviewPanelPresenter());
        }

        @NotNull
        private PreviewPresenter createPreviewPanelPresenter() {

            return new StateConnectedPreviewPanelPresenter(
                    getStateStore(),
                    getLogger()
            );
        }

        /**
         * Cached so that every web view attachment goes through one injector, which is
         * configuration-aware because it observes the shared state store.
         */
        @NotNull
        @Override
        public synchronized com.quatato.android.infrastructure.features.interactions.webview.WebViewAttachmentListener getWebViewPresenter() {

            if (webViewPresenter == null) {

                webViewPresenter = new com.quatato.android.infrastructure.features.interactions.webview.ConfigurationAwareWebViewInjector(
                        WebViewInjector.INSTANCE,
                        getStateStore(),
                        getLogger()
                );
            }

            return webViewPresenter;
        }

        /**
         * Not part of the interface. Several getters here use it as the single cached preference
         * accessor. Failures are logged and return null, leaving the field unset for a retry.
         */
        public synchronized com.quatato.android.infrastructure.sharedpreferences.SharedPreferencesAccessor getPreferenceStore() {

            try {
                if (preferenceStore == null) {
                    final Context context = ServiceLocator.getAppContext();

                    if (context != null) {
                        preferenceStore = new com.quatato.android.infrastructure.sharedpreferences.QuatatoSharedPreferences(
                                context, getLogger()
                        );
                    }
                }

                return preferenceStore;

            } catch (Exception ex) {
                getLogger().error(ex, null);
                return null;
            }
        }

        /**
         * The four UI features below are singletons, so every caller receives the same lifecycle
         * object for each feature.
         */
        @NotNull
        @Override
        public com.quatato.android.infrastructure.ui.ActivityLifecycle getPanelUi() {
            return PokerChipFeature.INSTANCE;
        }

        @NotNull
        @Override
        public com.quatato.android.infrastructure.ui.ActivityLifecycle getPopoverUi() {
            return PopOverFeature.INSTANCE;
        }

        @NotNull
        @Override
        public com.quatato.android.infrastructure.ui.ActivityLifecycle getHighlighterUi() {
            return HighlighterFeature.INSTANCE;
        }

        @NotNull
        @Override
        public com.quatato.android.infrastructure.ui.ActivityLifecycle getPreviewUi() {
            return PreviewPanel.INSTANCE;
        }

        /**
         * Cached from the first call, including whatever it captured then. If no context was set
         * at that moment, the weak reference holds null and the device storage is null for the
         * life of this instance.
         */
        @NotNull
        @Override
        public synchronized com.quatato.android.infrastructure.util.Utilities getUtilities() {

            if (utilities == null) {

                // A weak reference lets the cached utilities avoid keeping the context reachable
                // on their own.
                utilities = new com.quatato.android.infrastructure.util.Utilities(
                        getDeviceStorage(),
                        new WeakReference<>(ServiceLocator.getAppContext()),
                        getLogger()
                );

            }

            return utilities;
        }

        /**
         * Cached so that the same callbacks object is returned each time. A caller can then
         * unregister exactly the instance it registered.
         */
        @NotNull
        @Override
        public ComponentCallbacks2 getConfigurationCallbacks() {

            synchronized (this) {

                if (configurationCallbacks == null) {

                    configurationCallbacks = new com.quatato.android.infrastructure.phoneconfiguration.PhoneConfigurationCallbacks(
                            getStateHolder(),
                            getLogger()
                    );
                }

                return configurationCallbacks;
            }
        }

        /**
         * Cached for the same reason as the configuration callbacks: unregistering from the
         * Application needs the very object that was registered.
         */
        @NotNull
        @Override
        public Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {

            synchronized (this) {

                if (lifecycleCallbacks == null) {

                    lifecycleCallbacks = new com.quatato.android.infrastructure.activitylifecycle.ActivityLifecycleObserver(
                            getStateHolder(),
                            getLogger()
                    );
                }

                return lifecycleCallbacks;
            }
        }

        /**
         * Returns a new session manager on every call, with nothing cached here.
         */
        @NotNull
        @Override
        public SessionManager getSessionManager() {

            return new DefaultSessionManager();
        }

        @NotNull
        @Override
        public com.quatato.android.services.security.SecurityManager getSecurityService() {
            return new com.quatato.android.infrastructure.security.AndroidSecurityManager(ServiceLocator.getAppContext(), getLogger());
        }

        @NotNull
        @Override
        public DeviceCodes getDeviceCodes() {
            return DeviceCodes.getInstance();
        }

        @NotNull
        @Override
        public HighlightManager getHighlighter() {
            return HighlightManager.getInstance();
        }

        @Override
        public com.quatato.android.services.features.optout.OptOutService getOptOutService() {

            final com.quatato.interfaces.KeyValueStore deviceStorage = getDeviceStorage();
            return deviceStorage != null ? new com.quatato.android.infrastructure.features.optout.OptOutManager(deviceStorage) : null;
        }

        /**
         * Returns the same object as getStateStore, so code using the plain Store view and code
         * using the flow view dispatch to and read one state.
         */
        @NotNull
        @Override
        public com.quatato.sdk.state.Store<SdkState> getStateHolder() {

            return getStateStore();
        }

        /**
         * The root of the object graph: the auth interceptors, presenters, lifecycle observers and
         * monitors all read or dispatch through this one store.
         */
        @NotNull
        @Override
        public FlowStore<SdkState> getStateStore() {

            // Guards only creation. After the block, the field is read outside the lock, which
            // relies on it never being cleared once it has been set.
            synchronized (monitor) {

                if (stateStore == null) {

                    // Starts from a fresh SdkState and combines every feature reducer through the
                    // root reducer. Middleware is built with the same logger and dispatchers used
                    // elsewhere in the graph.
                    final com.quatato.sdk.state.Store<SdkState> stateStoreSdk = Stores.create(
                            new SdkState(),
                            false,
                            RootStateFactory.createRootReducer(),
                            StateMiddlewareFactoryKt.create(getLogger(), getCoroutineDispatcher()),
                            getLogger()
                    );

                    // Wraps the base store so that callers can observe state as a flow while
                    // dispatches still go through the base store's reducer and middleware.
                    stateStore = new FlowStoreImpl<>(stateStoreSdk, false, getLogger());
                }
            }

            return stateStore;
        }

        @NotNull
        @Override
        public com.quatato.android.infrastructure.features.captures.preferences.ui.CapturePreferencesPresenter getCapturePreferencesUi() {

            return new StateConnectedCapturePreferencesPresenter(getStateStore(), getLogger());
        }

        @NotNull
        @Override
        public com.quatato.android.infrastructure.login.LoginView getLoginPresenter() {

            return new StateConnectedLoginPresenter(
                    getStateStore(),
                    getLogger(),
                    getCoroutineDispatcher()
            );
        }

        /**
         * Returns one composite logger instance. It is safe to call while other getters are
         * mid-construction because it takes no lock.
         */
        @NotNull
        @Override
        public Logger getLogger() {

            return CompositeLogger.INSTANCE;
        }

        /**
         * Returns null both when the callbacks have no cached response and when they are missing
         * or throw.
         */
        @Override
        public BaseResponse getCachedResponse(String userAgent) {

            try {
                return getOfflineApiHolder().callbacks.getCachedResponse(userAgent);
            } catch(Exception ex) {
                getLogger().error(ex, null);
                return null;
            }
        }

        @Override
        @NotNull
        public CoroutineDispatchers getCoroutineDispatcher() {
            return CoroutineDispatchers.DEFAULT;
        }
    }

    /**
     * From here on, each static method fetches the current component under the read lock and
     * forwards the call. Caching, null returns and fallbacks are exactly those of the component's
     * method.
     */
    @NotNull
    public static ComponentCallbacks2 getConfigurationCallbacks() {
        return com.quatato.ServiceLocator.getComponent().getConfigurationCallbacks();
    }

    @NotNull
    public static ServiceInterfaceProvider getServiceInterfaceProvider() {
        return com.quatato.ServiceLocator.getComponent().getServiceInterfaceProvider();
    }

    @NotNull
    public static OkHttpClient getHttpClient() {
        return com.quatato.ServiceLocator.getComponent().getHttpClient();
    }

    @NotNull
    public static HighlightManager getHighlighter() {
        return com.quatato.ServiceLocator.getComponent().getHighlighter();
    }

    @NotNull
    public static com.quatato.android.infrastructure.ui.ActivityLifecycle getHighlighterUi() {
        return com.quatato.ServiceLocator.getComponent().getHighlighterUi();
    }

    @NotNull
    public static Gson getGson() {
        return com.quatato.ServiceLocator.getComponent().getGson();
    }

    @NotNull
    public static Map<Activity, ViewRegistry> getActivitySessions() {
        return com.quatato.ServiceLocator.getComponent().getActivitySessions();
    }

    @NotNull
    public static com.quatato.android.infrastructure.features.interactions.fragments.FragmentFinder<Fragment>
    getPlatformFragmentHandler() {
        return com.quatato.ServiceLocator.getComponent().getPlatformFragmentHandler();
    }

    @NotNull
    public static com.quatato.android.infrastructure.features.interactions.fragments.FragmentFinder<androidx.fragment.app.Fragment>
    getAndroidxFragmentHandler() {
        return com.quatato.ServiceLocator.getComponent().getAndroidxFragmentHandler();
    }

    @NotNull
    public static List<View> getTrackedViews() {

        return com.quatato.ServiceLocator.getComponent().getTrackedViews();
    }

    public static com.quatato.android.infrastructure.network.ConnectionNetworkMonitor getNetworkMonitor() {

        return com.quatato.ServiceLocator.getComponent().getNetworkMonitor();
    }

    public static DesignTimeManager getDesignTimeManager() {

        return com.quatato.ServiceLocator.getComponent().getDesignTimeManager();
    }

    public static com.quatato.android.services.authentication.AuthenticationService getAuthService() {

        return com.quatato.ServiceLocator.getComponent().getAuthService();
    }

    public static com.quatato.android.services.authentication.AuthenticationService getCachedAuthService() {

        return com.quatato.ServiceLocator.getComponent().getCachedAuthService();
    }


    public static com.quatato.utils.NetworkRequestQueue getRuntimeManager() {

        return com.quatato.ServiceLocator.getComponent().getRuntimeManager();
    }

    public static OneRuntimeServiceApi getRuntimeServiceApi() {

        return com.quatato.ServiceLocator.getComponent().getRuntimeServiceApi();
    }

    public static OneDesignTimeApi getDesignTimeApi() {

        return com.quatato.ServiceLocator.getComponent().getDesignTimeApi();
    }



    @NotNull
    public static ResultDeliverer getInteractionStore() {

        return com.quatato.ServiceLocator.getComponent().getInteractionStore();
    }

    public static OfflineInteractionsStore getOfflineInteractionsStore() {

        return com.quatato.ServiceLocator.getComponent().getOfflineInteractionsStore();
    }

    public static OfflineManager getOfflineManager() {

        return com.quatato.ServiceLocator.getComponent().getOfflineManager();
    }

    public static boolean isOfflineEnabled() {

        return com.quatato.ServiceLocator.getComponent().isOfflineEnabled();
    }

    public static Activity getCurrentActivity() {

        return com.quatato.ServiceLocator.getComponent().getCurrentActivity();
    }

    public static com.quatato.interfaces.KeyValueStore getDeviceStorage() {

        return com.quatato.ServiceLocator.getComponent().getDeviceStorage();
    }


    @NotNull
    public static LogConfigPresenter getAdminConfigProvider() {

        return com.quatato.ServiceLocator.getComponent().getAdminConfigProvider();
    }

    @NotNull
    public static SdkConfigPresenter getSdkConfigProvider() {

        return com.quatato.ServiceLocator.getComponent().getSdkConfigProvider();
    }

    @NotNull
    public static DeviceCodes getDeviceCodes() {

        return com.quatato.ServiceLocator.getComponent().getDeviceCodes();
    }

    public static com.quatato.android.services.features.optout.OptOutService getOptOutService() {

        return com.quatato.ServiceLocator.getComponent().getOptOutService();
    }

    @NotNull
    public static com.quatato.android.infrastructure.login.LoginView getLoginPresenter() {

        return com.quatato.ServiceLocator.getComponent().getLoginPresenter();
    }

    @NotNull
    public static Logger getLogger() {

        return com.quatato.ServiceLocator.getComponent().getLogger();
    }

    @NotNull
    public static com.quatato.android.infrastructure.features.identitytransfer.ContractWrapper
    getIdentityTransferStrategy() {
        return com.quatato.ServiceLocator.getComponent().getIdentityTransferStrategy();
    }

    public static com.quatato.android.infrastructure.features.identitytransfer.UriTransformer
    getIdentityTransferManager() {
        return com.quatato.ServiceLocator.getComponent().getIdentityTransferManager();
    }

    public static com.quatato.android.infrastructure.authentication.credentials.CredentialsStore getCredentialsManager() {
        return com.quatato.ServiceLocator.getComponent().getCredentialsManager();
    }

    public static com.quatato.android.infrastructure.authentication.rememberme.RememberMeMigrator getRememberMeManager() {

        return com.quatato.ServiceLocator.getComponent().getRememberMeManager();
    }

    public static LogConfigRepository getAdminConfig() {

        return com.quatato.ServiceLocator.getComponent().getAdminConfig();
    }

    public static SessionAuthenticator getSessionAuthenticator() {

        return com.quatato.ServiceLocator.getComponent().getSessionAuthenticator();
    }

    public static WindowManager getWindowManager() {

        return com.quatato.ServiceLocator.getComponent().getWindowManager();
    }

    @NotNull
    public static ConnectivityChecker getNetworkProvider() {

        return com.quatato.ServiceLocator.getComponent().getNetworkProvider();
    }

    @NotNull
    public static com.quatato.android.infrastructure.ui.ActivityLifecycle getPanelUi() {

        return com.quatato.ServiceLocator.getComponent().getPanelUi();
    }

    @NotNull
    public static com.quatato.android.infrastructure.ui.ActivityLifecycle getPopoverUi() {

        return com.quatato.ServiceLocator.getComponent().getPopoverUi();
    }

    @NotNull
    public static PokerchipView getPokerchipPresenter() {

        return com.quatato.ServiceLocator.getComponent().getPokerchipPresenter();
    }

    @NotNull
    public static com.quatato.android.infrastructure.features.interactions.webview.WebViewAttachmentListener getWebViewPresenter() {
        return com.quatato.ServiceLocator.getComponent().getWebViewPresenter();
    }

    @NotNull
    public static com.quatato.android.infrastructure.ui.ActivityLifecycle getPreviewUi() {

        return com.quatato.ServiceLocator.getComponent().getPreviewUi();
    }

    @NotNull
    public static PreviewView getPreviewPresenter() {

        return com.quatato.ServiceLocator.getComponent().getPreviewPresenter();
    }

    @NotNull
    public static Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
        return com.quatato.ServiceLocator.getComponent().getLifecycleCallbacks();
    }

    public static ViewRegistry getSessionState() {
        return com.quatato.ServiceLocator.getComponent().getSessionState();
    }

    @NotNull
    public static com.quatato.android.infrastructure.data.MutableDataRepository<
            AllowedInteractionsResult,
            InteractionsSelection
            > getAllowedInteractionsRepository() {

        return com.quatato.ServiceLocator.getComponent().getAllowedInteractionsRepository();
    }

    @NotNull
    public static com.quatato.android.infrastructure.data.DataRepository<
            AllowedInteractionsResult,
            InteractionsSelection
            > getAllowedInteractionsData() {
        return com.quatato.ServiceLocator.getComponent().getAllowedInteractionsData();
    }

    public static com.quatato.android.infrastructure.data.DataRepository<
            PreferenceEntry,
            PreferenceEntry.PreferenceKey> getSharedPreferencesStore() {
        return com.quatato.ServiceLocator.getComponent().getSharedPreferencesStore();
    }

    @NotNull
    public static com.quatato.sdk.state.Store<SdkState> getStateHolder() {
        return com.quatato.ServiceLocator.getComponent().getStateHolder();
    }

    @NotNull
    public static FlowStore<SdkState> getStateStore() {
        return com.quatato.ServiceLocator.getComponent().getStateStore();
    }

    @NotNull
    public static CoroutineDispatchers getCoroutineDispatcher() {
        return com.quatato.ServiceLocator.getComponent().getCoroutineDispatcher();
    }

    public static BaseResponse getCachedResponse(String userAgent) {
        return com.quatato.ServiceLocator.getComponent().getCachedResponse(userAgent);
    }

    public static com.quatato.android.repository.features.touchpoints.TouchpointRepository getTouchpointsRepository() {
        return com.quatato.ServiceLocator.getComponent().getTouchpointsRepository();
    }

    @NotNull
    public static SessionManager getSessionManager() {
        return com.quatato.ServiceLocator.getComponent().getSessionManager();
    }

    public static ViewRegistry getActiveSession() {
        return com.quatato.ServiceLocator.getComponent().getActiveSession();
    }

    @NotNull
    public static com.quatato.android.infrastructure.util.Utilities getUtilities() {
        return com.quatato.ServiceLocator.getComponent().getUtilities();
    }

    @NotNull
    public static com.quatato.android.infrastructure.features.captures.preferences.ui.CapturePreferencesPresenter getCapturePreferencesUi() {
        return com.quatato.ServiceLocator.getComponent().getCapturePreferencesUi();
    }

    @NotNull
    public static com.quatato.android.infrastructure.upgrade.UpgradeTask getUpgradeProvider() {
        return com.quatato.ServiceLocator.getComponent().getUpgradeProvider();
    }

    public static com.quatato.interfaces.SessionStore getPreferenceStorage() {

        return com.quatato.ServiceLocator.getComponent().getPreferenceStorage();
    }

    public static SharedPreferences getSharedPreferences(final String key) {

        return com.quatato.ServiceLocator.getComponent().getSharedPreferences(key);
    }

    @NotNull
    public static FileFactory getPlatformInfo() {

        return com.quatato.ServiceLocator.getComponent().getPlatformInfo();
    }

    @NotNull
    public static FileWriterFactory getDeviceInfo() {
        return com.quatato.ServiceLocator.getComponent().getDeviceInfo();
    }

    public static SyncManager getSyncManager() {
        return com.quatato.ServiceLocator.getComponent().getSyncManager();
    }

    public static SQLiteDatabase getDatabase() {
        return com.quatato.ServiceLocator.getComponent().getDatabase();
    }

    public static OfflineApi.OfflineApiCallbacks getOfflineApi() {
        return com.quatato.ServiceLocator.getComponent().getOfflineApi();
    }

    @NotNull
    public static com.quatato.android.services.security.SecurityManager getSecurityService() {
        return com.quatato.ServiceLocator.getComponent().getSecurityService();
    }

    /**
     * Simple negation of isEnabled. It is therefore false only when the flag is set or when
     * reading it failed.
     */
    public static boolean isDisabled() {
        return !isEnabled();
    }

    /**
     * The aliases that follow give alternative names for getters above and return the same objects
     * those getters return.
     */
    public static com.quatato.sdk.state.Store<SdkState> getStore() {
        return getStateHolder();
    }

    public static FlowStore<SdkState> getFlowStore() {
        return getStateStore();
    }

    /**
     * Exposes the sync manager through its ResponseStore type. It returns null until all the sync
     * manager's prerequisites exist.
     */
    public static ResponseStore getSyncController() {
        return getSyncManager();
    }

    public static com.quatato.android.services.security.SecurityManager getSecurityManager() {
        return getSecurityService();
    }

    /**
     * Fetches from the component directly rather than through getPlatformInfo, with the same
     * result.
     */
    public static FileFactory getFileFactory() {
        return com.quatato.ServiceLocator.getComponent().getPlatformInfo();
    }

    public static FileWriterFactory getFileWriterFactory() {
        return com.quatato.ServiceLocator.getComponent().getDeviceInfo();
    }

    public static CoroutineDispatchers getDispatcherProvider() {
        return getCoroutineDispatcher();
    }

    public static LogConfigPresenter getCommonAdminConfigProvider() {
        return getAdminConfigProvider();
    }

    /**
     * Same result as getAllowedInteractionsData: a new server data source on every call.
     */
    public static com.quatato.android.infrastructure.data.DataRepository<AllowedInteractionsResult, InteractionsSelection> getAllowedInteractions() {
        return com.quatato.ServiceLocator.getComponent().getAllowedInteractionsData();
    }

    public static Logger logger() {
        return getLogger();
    }

    /**
     * Builds a new AuthHashUtil on each call, using the application context current at that
     * moment, which is null if setAppContext has not run.
     */
    public static com.quatato.android.infrastructure.util.AuthHashUtil getAuthHashUtil() {
        return new com.quatato.android.infrastructure.util.AuthHashUtil(getAppContext());
    }
}

/*
 * Zero-argument factory passed to getOrCreate on AppComponent2's cache and on the AppContainer
 * registry. The index fixed at construction selects one switch case, and that case resolves its
 * own inputs before constructing one object. Inputs come from AppComponent2 accessors, its
 * ApplicationModule, the shared AppContainer and from further getOrCreate calls that pass other
 * ServiceProvider, ServiceFactory or ProviderFactory instances, so one invoke can set off a chain
 * of others. Networking follows such a chain: case 24 builds the authorized OkHttpClient, case 12
 * wraps it in a Retrofit, and cases 8, 14, 15 and 16 create APIs from authorizedRetrofit.
 */
package app.di7;

import account.repository.AccountApi;
import account.repository.AccountRepositoryImpl;

import accountfilter.TradeStateFactory;

import android.app.Activity;

import app.account.ui2.ListenerRegistry;
import app.account2.CreateAccountViewModel;
import app.account4.AccountViewModel;
import app.analytics.AnalyticsTracker;
import app.attachment.ImageSaveViewModel;
import app.auth.holder.SessionHolder;
import app.auth.remote.AccountSessionStore;
import app.auth.remote.SessionRepository;
import app.auth.remote.UserAuthenticator;
import app.auth.token.AuthTokenProvider;
import app.banking.BankRepository;
import app.cabinet3.CabinetConfigFactory;
import app.chart.flow2.InstrumentChartRepository;
import app.chat2.ChatMessageRepository;
import app.chat2.UploadApi;
import app.continuation2.FlagResolver;
import app.coroutines.UserApi;
import app.coroutines.UserRepository;
import app.coroutines.VerificationApi;
import app.environment.AppEnvironment;
import app.factories.ScopedViewModelFactory;
import app.feedback.FeedbackTriggerViewModel;
import app.flow9.AccountPreferences;
import app.flow9.PreferenceStore;
import app.googleauth2.GoogleAuthApi;
import app.googleauth2.GoogleAuthRepository;
import app.icons.InstrumentIconCreator;
import app.locale4.LanguageResolver;
import app.locale5.LocaleApi;
import app.localeadapter.LocaleApiAdapter;
import app.mapping2.FunctionMapper;
import app.network.config.BuildConfiguration;
import app.network.config.NetworkBaseUrlProvider;
import app.network.error.NetworkErrorMapper;
import app.pendingfilter.PendingOrdersFilter;
import app.pendingorders.PendingOrdersSyncer;
import app.pendingorders.PendingOrdersWidgetFactory;
import app.pendingorders.WidgetPendingOrdersSource;
import app.share.ShareLauncher;
import app.state5.SelectionStore;
import app.sync.work.PulseSyncer;
import app.trade.ui.ItemMapper;
import app.trading.AccountRepository;
import app.trading.TradingSessionState;
import app.trading.data.WebSocketWidgetInstrumentsRepository;
import app.trading.state.ChatRoomTracker;
import app.trading.state.TradingViewModel;
import app.ui.widgets.WidgetFlowCache;
import app.widgetconfig.PendingOrdersPresenter;

import chat.ChatRoomViewModel;
import chat.MessageSender;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import background.Container;
import background.EmptyUserApi;

import j$.util.concurrent.ConcurrentHashMap;

import app.flow.transform.u_2;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

import network2.DeviceHeaderInterceptor;
import network2.SourceHeaderInterceptor;
import network2.StateHolder;

import okhttp3.OkHttpClient;

import permissions.PermissionManager;

import refresh.pullToRefresh4;

import registry.ConcurrentRegistry;

import retrofit2.Retrofit;

import text.input.DisposableRef;

import trading.PulseRepository;

public final class ServiceProvider implements Function0 {
    /**
     * Chooses the switch case in invoke; 29 and any value without its own case go to the default
     * branch.
     */
    public final int index;
    /**
     * Component every case reads from. Cases reach the application-wide AppContainer through
     * owner.module.container.
     */
    public final AppComponent2 owner;

    public ServiceProvider(AppComponent2 appComponent2, int i) {
        this.index = i;
        this.owner = appComponent2;
    }

    /**
     * Builds the accounts repository for case 4. The AccountApi comes from AppComponent2's
     * registry under a fixed key and is created from authorizedRetrofit via BaseModule.findService
     * the first time the key is missing. The session store, socket dispatcher, general preferences
     * and user-data preferences follow, in the order the AccountRepositoryImpl constructor takes
     * them.
     */
    private final Object createAccountsRepository() {
        AppComponent2 appComponent2 = this.owner;
        ConcurrentRegistry concurrentRegistry = appComponent2.cache;
        String str = "com.garmetor.jaldalia.feature.account.`data`.AccountsApi";
        Object obj = ((ConcurrentHashMap) concurrentRegistry.map).get(str);
        Object objWrap;
        if (obj == null) {
            // Double-checked lookup; a missing service is stored as a null marker
            synchronized ((ConcurrentHashMap) concurrentRegistry.map) {
                // Re-read under the map lock, so a thread that lost the race uses the API another
                // thread already stored rather than creating a second one.
                Object created = ((ConcurrentHashMap) concurrentRegistry.map).get(str);
                if (created == null) {
                    created = BaseModule.findService(appComponent2.authorizedRetrofit());
                    if (created == null) {
                        // A null from findService is replaced by EmptyUserApi.INSTANCE.
                        // ConcurrentHashMap rejects null values, so without this the put below
                        // would throw, and later reads would keep missing the fast path.
                        created = EmptyUserApi.INSTANCE;
                    }
                    ((ConcurrentHashMap) concurrentRegistry.map).put(str, created);
                }
                objWrap = ConcurrentRegistry.wrap(created);
            }
        } else {
            objWrap = ConcurrentRegistry.wrap(obj);
        }
        AccountApi accountApi = (AccountApi) objWrap;
        AccountSessionStore sessionStore = appComponent2.module.container.getAccountManagerSessionStore();
        AccountRepository accountRepository = appComponent2.socketDispatcher();
        PreferenceStore store = appComponent2.module.container.getGeneralPreferences();
        AccountPreferences accountPreferences = appComponent2.userDataPreferences();
        return new AccountRepositoryImpl(accountApi, sessionStore, accountRepository, store, accountPreferences);
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                AppComponent2 appComponent2 = this.owner;
                UserRepository userRepository = appComponent2.commonDataRepository();
                // Accounts repository from AppComponent2's registry, passing index 4 so that
                // createAccountsRepository builds it when needed.
                AccountRepositoryImpl accountRepositoryImpl = (AccountRepositoryImpl) appComponent2.cache.getOrCreate("com.garmetor.jaldalia.feature.account.`data`.AccountsDataRepository", new ServiceProvider(appComponent2, 4));
                ApplicationModule applicationModule = appComponent2.module;
                ShareLauncher shareLauncher = applicationModule.shareLauncher();
                AppContainer appContainer = applicationModule.container;
                // Locale repository from the application-wide AppContainer registry, using the
                // same key and index 5 that case 24 passes, so both paths look up one entry.
                LanguageResolver languageResolver = (LanguageResolver) appContainer.container().getOrCreate("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository", new ServiceProvider(appComponent2, 5));
                SelectionStore selectionStore = appComponent2.promotionModel();
                CoroutineScope scope = appComponent2.scope();
                return new AccountViewModel(userRepository, accountRepositoryImpl, shareLauncher, languageResolver, selectionStore, scope);
            }
            case 1: {
                AppComponent2 appComponent2 = this.owner;
                ChatMessageRepository chatMessageRepository = appComponent2.chatsDataRepository();
                // The MessageSender lives in the AppContainer registry and is created inline with
                // the same double-checked pattern as createAccountsRepository. It uses a second
                // chatsDataRepository call, made only when the key is absent under the lock.
                ConcurrentRegistry concurrentRegistry = appComponent2.module.container.container();
                String str = "com.garmetor.common.feature.chats.domain.MessageSender";
                Object obj = ((ConcurrentHashMap) concurrentRegistry.map).get(str);
                Object objWrap;
                if (obj == null) {
                    synchronized ((ConcurrentHashMap) concurrentRegistry.map) {
                        Object obj2 = ((ConcurrentHashMap) concurrentRegistry.map).get(str);
                        if (obj2 == null) {
                            ChatMessageRepository chatMessageRepository2 = appComponent2.chatsDataRepository();
                            obj2 = new MessageSender(chatMessageRepository2);
                            ((ConcurrentHashMap) concurrentRegistry.map).put(str, obj2);
                        }
                        objWrap = ConcurrentRegistry.wrap(obj2);
                    }
                } else {
                    objWrap = ConcurrentRegistry.wrap(obj);
                }
                MessageSender messageSender = (MessageSender) objWrap;
                // Takes the AppContainer scope rather than appComponent2.scope(), as cases 21, 27
                // and the default case also do.
                CoroutineScope appScope = appComponent2.module.container.scope;
                return new ChatRoomViewModel(chatMessageRepository, messageSender, appScope);
            }
            case 2: {
                AppComponent2 appComponent2 = this.owner;
                // Pairs the trading view model with the web-socket dispatcher; no registry lookup
                // happens in this case.
                TradingViewModel webSocketModel = appComponent2.webSocketModel();
                AccountRepository accountRepository = appComponent2.webSocketDispatcher();
                return new ChatRoomTracker(webSocketModel, accountRepository);
            }
            case 3: {
                AppComponent2 appComponent2 = this.owner;
                // Feedback repository from AppComponent2's registry with index 17 as the factory;
                // case 17 builds it from the general preferences and the container storage.
                BankRepository bankRepository = (BankRepository) appComponent2.cache.getOrCreate("com.garmetor.common.feature.feedback.`data`.FeedbackDataRepository", new ServiceProvider(appComponent2, 17));
                UserRepository userRepository = appComponent2.commonDataRepository();
                AppContainer container = appComponent2.module.container;
                FlagResolver configResolver = container.getFeatureManager();
                AppEnvironment environment = AppEnvironment.Cabinet;
                CoroutineScope scope = appComponent2.scope();
                return new FeedbackTriggerViewModel(bankRepository, userRepository, configResolver, scope);
            }
            case 4:
                return createAccountsRepository();
            case 5: {
                AppComponent2 appComponent2 = this.owner;
                ApplicationModule applicationModule = appComponent2.module;
                AppContainer container = applicationModule.container;
                // Index 11 builds the LocaleApi, so the adapter below wraps whatever the
                // AppContainer registry holds under that key.
                LocaleApi api = (LocaleApi) container.container().getOrCreate("com.garmetor.common.app.`data`.locale.network.LocaleApi", new ServiceProvider(appComponent2, 11));
                LocaleApiAdapter localeApiAdapter = new LocaleApiAdapter(api);
                PreferenceStore preferenceStore = applicationModule.container.getGeneralPreferences();
                return new LanguageResolver(localeApiAdapter, preferenceStore);
            }
            case 6: {
                AppComponent2 appComponent2 = this.owner;
                CoroutineScope scope = appComponent2.scope();
                // Wraps BinaryProvider index 0 in a FunctionMapper with appComponent2's scope and
                // the constant 3. Case 25 reaches this case through its nullable registry key.
                BinaryProvider binaryProvider = new BinaryProvider(appComponent2, 0);
                return new FunctionMapper(binaryProvider, scope, 3);
            }
            case 7: {
                AppComponent2 appComponent2 = this.owner;
                ApplicationModule applicationModule = appComponent2.module;
                // Both APIs are AppContainer registry entries; indices 14 and 15 are passed as
                // their factories and build them from authorizedRetrofit.
                UserApi userApi = (UserApi) applicationModule.container.container().getOrCreate("com.garmetor.common.`data`.UserApi", new ServiceProvider(appComponent2, 14));
                AppContainer container = applicationModule.container;
                VerificationApi verificationApi = (VerificationApi) container.container().getOrCreate("com.garmetor.common.`data`.VerificationApi", new ServiceProvider(appComponent2, 15));
                AccountSessionStore sessionStore = container.getAccountManagerSessionStore();
                return new UserRepository(userApi, verificationApi, sessionStore);
            }
            case 8: {
                // Trading API straight from authorizedRetrofit, with no registry lookup in this
                // case.
                Retrofit retrofit = this.owner.authorizedRetrofit();
                return AppContainer.createTradingApi(retrofit);
            }
            case 9: {
                AppComponent2 appComponent2 = this.owner;
                AccountPreferences accountPreferences = appComponent2.userDataPreferences();
                AppContainer container = appComponent2.module.container;
                AccountSessionStore sessionStore = container.getAccountManagerSessionStore();
                PreferenceStore store = container.getGeneralPreferences();
                // Chart repository from user-data preferences, the account session store and the
                // general preferences, in that order.
                return new InstrumentChartRepository(accountPreferences, sessionStore, store);
            }
            case 10: {
                AppComponent2 appComponent2 = this.owner;
                // Reminder API from the AppContainer registry, with index 16 as the factory.
                GoogleAuthApi googleAuthApi = (GoogleAuthApi) appComponent2.module.container.container().getOrCreate("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthReminderApi", new ServiceProvider(appComponent2, 16));
                AccountPreferences accountPreferences = appComponent2.userDataPreferences();
                return new GoogleAuthRepository(googleAuthApi, accountPreferences);
            }
            case 11: {
                AppComponent2 appComponent2 = this.owner;
                AppContainer container = appComponent2.module.container;
                // Uses the Retrofit stored under the Locale-qualified key, built by ServiceFactory
                // index 9, instead of authorizedRetrofit.
                Retrofit retrofit = (Retrofit) container.container().getOrCreate("@Localeretrofit2.Retrofit", new ServiceFactory(appComponent2, 9));
                return AppContainer.createLocaleApi(retrofit);
            }
            case 12: {
                AppComponent2 appComponent2 = this.owner;
                ApplicationModule applicationModule = appComponent2.module;
                Json json = appComponent2.json();
                // The HTTP client is the Authorized-qualified AppContainer registry entry built by
                // case 24, so the Retrofit created here carries that client's authenticator and
                // interceptors.
                OkHttpClient httpClient = (OkHttpClient) applicationModule.container.container().getOrCreate("@Authorizedokhttp3.OkHttpClient", new ServiceProvider(appComponent2, 24));
                NetworkErrorMapper nonApiErrorConverter = appComponent2.nonApiErrorConverter();
                NetworkBaseUrlProvider baseUrlProvider = appComponent2.baseUrlProvider();
                return AppContainer.createRetrofit(json, httpClient, nonApiErrorConverter, baseUrlProvider);
            }
            case 13: {
                AppComponent2 appComponent2 = this.owner;
                ApplicationModule applicationModule = appComponent2.module;
                // The chat message repository takes both the socket dispatcher and the provided
                // web-socket dispatcher from AppComponent2, plus the ChatsApi entry built by
                // ServiceFactory index 0.
                CabinetApplicationDelegate application = applicationModule.container.application;
                AccountRepository accountRepository = appComponent2.socketDispatcher();
                AccountRepository websocket = appComponent2.provideWebSocketDispatcher();
                AppContainer container = applicationModule.container;
                AccountSessionStore sessionStore = container.getAccountManagerSessionStore();
                UploadApi uploadApi = (UploadApi) container.container().getOrCreate("com.garmetor.common.feature.chats.`data`.ChatsApi", new ServiceFactory(appComponent2, 0));
                return new ChatMessageRepository(application, accountRepository, websocket, sessionStore, uploadApi);
            }
            // Cases 14 to 16 each create one Retrofit API from authorizedRetrofit; they are
            // reached through the registry keys used in cases 7 and 10.
            case 14: {
                Retrofit retrofit = this.owner.authorizedRetrofit();
                return AppContainer.createUserApi(retrofit);
            }
            case 15: {
                Retrofit retrofit = this.owner.authorizedRetrofit();
                return AppContainer.createVerificationApi(retrofit);
            }
            case 16: {
                Retrofit retrofit = this.owner.authorizedRetrofit();
                return AppContainer.createGoogleAuthReminderApi(retrofit);
            }
            case 17: {
                ApplicationModule applicationModule = this.owner.module;
                // Builds the feedback repository for case 3 from the general preferences and the
                // storage reference held by BaseComponent.
                PreferenceStore preferenceStore = applicationModule.container.getGeneralPreferences();
                DisposableRef storageFactory = applicationModule.container.storage;
                AppEnvironment environment = AppEnvironment.Cabinet;
                return new BankRepository(preferenceStore, storageFactory);
            }
            case 18: {
                AppComponent2 appComponent2 = this.owner;
                AccountViewModel accountsModel = appComponent2.accountsModel();
                ListenerRegistry listenerRegistry = appComponent2.accountsNavigationMediator();
                // Uses the same accounts model and navigation mediator pair as case 22 and
                // BinaryProvider's default branch.
                return new TradeStateFactory(accountsModel, listenerRegistry);
            }
            case 19: {
                FlagResolver configResolver = this.owner.module.container.getFeatureManager();
                // Receives only the feature manager from the AppContainer.
                return new pullToRefresh4(configResolver);
            }
            case 20: {
                AppComponent2 appComponent2 = this.owner;
                ApplicationModule applicationModule = appComponent2.module;
                // Widget settings model from the AppContainer registry, built by this switch's
                // default case, which handles index 29.
                PendingOrdersFilter settingsRepository = (PendingOrdersFilter) applicationModule.container.container().getOrCreate("com.garmetor.jaldalia.feature.widget.domain.pendingorders.PendingOrdersWidgetSettingsModel", new ServiceProvider(appComponent2, 29));
                AppContainer container = applicationModule.container;
                WidgetFlowCache widgetsPresenceCache = container.getGlanceWidgetPresence();
                InstrumentIconCreator iconCreator = appComponent2.instrumentIconCreator();
                CabinetApplicationDelegate application = container.application;
                return new PendingOrdersPresenter(settingsRepository, widgetsPresenceCache, iconCreator, application);
            }
            case 21: {
                AppComponent2 appComponent2 = this.owner;
                TradingSessionState webSocketRepository = appComponent2.webSocketRepository();
                AccountRepository accountRepository = appComponent2.webSocketDispatcher();
                CoroutineScope appScope = appComponent2.module.container.scope;
                // Trading view model built on the repository, the web-socket dispatcher and the
                // AppContainer scope.
                return new TradingViewModel(webSocketRepository, accountRepository, appScope);
            }
            case 22: {
                AppComponent2 appComponent2 = this.owner;
                AccountViewModel accountsModel = appComponent2.accountsModel();
                ListenerRegistry listenerRegistry = appComponent2.accountsNavigationMediator();
                AnalyticsTracker analyticsTracker = appComponent2.module.analyticsTracker();
                // Account creation view model, which also needs the ApplicationModule analytics
                // tracker.
                return new CreateAccountViewModel(accountsModel, listenerRegistry, analyticsTracker);
            }
            case 23: {
                AppContainer container = this.owner.module.container;
                CabinetApplicationDelegate ctx = container.application;
                AccountSessionStore sessionStore = container.getAccountManagerSessionStore();
                // User-data preferences from the application delegate and the account session
                // store.
                return new AccountPreferences(ctx, sessionStore);
            }
            case 24: {
                AppComponent2 appComponent2 = this.owner;
                ApplicationModule applicationModule = appComponent2.module;
                Json json = appComponent2.json();
                AppContainer container = applicationModule.container;
                // The authenticator is an AppContainer registry entry built by ServiceFactory
                // index 17.
                UserAuthenticator userAuthenticator = (UserAuthenticator) container.container().getOrCreate("com.garmetor.common.feature.auth.`data`.UserAuthenticator", new ServiceFactory(appComponent2, 17));
                SessionRepository sessionRepository = applicationModule.container.getAuthSessionDataRepository();
                // A new AuthTokenProvider wraps the auth session repository on each run of this
                // case.
                AuthTokenProvider provider = new AuthTokenProvider(0, sessionRepository);
                AppContainer localeContainer = applicationModule.container;
                LanguageResolver languageResolver = (LanguageResolver) localeContainer.container().getOrCreate("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository", new ServiceProvider(appComponent2, 5));
                SourceHeaderInterceptor sourceHeaderInterceptor = new SourceHeaderInterceptor();
                AppContainer headersContainer = applicationModule.container;
                CabinetApplicationDelegate application = headersContainer.application;
                // Two DeviceHeaderInterceptor instances come from the same application delegate,
                // one with 0 and one with 1. createHttpClient takes them as its sixth and ninth
                // arguments, so they must not be swapped.
                DeviceHeaderInterceptor deviceHeaderInterceptor = new DeviceHeaderInterceptor(application, 0);
                BuildConfiguration buildConfiguration = headersContainer.getBuildConfiguration();
                StateHolder source = appComponent2.blockingErrorSink();
                // The container is read through its BaseComponent type and then cast to Container
                // to reach its registry.
                BaseComponent baseComponent = applicationModule.container;
                CabinetApplicationDelegate application2 = baseComponent.application;
                DeviceHeaderInterceptor deviceHeaderInterceptor2 = new DeviceHeaderInterceptor(application2, 1);
                SessionHolder sessionHolder = (SessionHolder) ((Container) baseComponent).container().getOrCreate("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler", new ServiceFactory(appComponent2, 22));
                // Argument order must follow createHttpClient's parameters: serializer,
                // authenticator, token provider, locale repository, source interceptor, first
                // device interceptor, build configuration, error sink, second device interceptor,
                // session holder.
                return AppContainer.createHttpClient(json, userAuthenticator, provider, languageResolver, sourceHeaderInterceptor, deviceHeaderInterceptor, buildConfiguration, source, deviceHeaderInterceptor2, sessionHolder);
            }
            case 25: {
                AppComponent2 appComponent2 = this.owner;
                CoroutineScope scope = appComponent2.scope();
                // Looks up the nullable-keyed coordinator factory, supplying index 6. A null
                // result falls back to ScopedViewModelFactory with appComponent2's scope and 17,
                // the same pattern CoordinatorProvider index 0 follows with 16.
                ItemMapper coordinatorFactory = (ItemMapper) appComponent2.cache.getOrCreate("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.authorized.routing.AuthorizedFlowState, com.garmetor.core.domain.di.AuthorizedFlowResult>?", new ServiceProvider(appComponent2, 6));
                return coordinatorFactory == null ? new ScopedViewModelFactory(scope, 17) : coordinatorFactory;
            }
            case 26:
                // Has no dependencies, so each run of this case returns a new mapper.
                return new NetworkErrorMapper();
            case 27: {
                ApplicationModule applicationModule = this.owner.module;
                Activity activity = applicationModule.activity;
                PermissionManager permissionManager = applicationModule.permissionManager();
                u_2 navigator = applicationModule.navigator;
                ShareLauncher shareLauncher = applicationModule.shareLauncher();
                AppContainer container = applicationModule.container;
                CabinetConfigFactory configFactory = container.getCabinetConfigFactory();
                CoroutineScope appScope = container.scope;
                // Image save view model from ApplicationModule's activity, permission manager,
                // navigator and share launcher, plus the AppContainer config factory and scope.
                return new ImageSaveViewModel(activity, permissionManager, navigator, shareLauncher, configFactory, appScope);
            }
            case 28: {
                AppComponent2 appComponent2 = this.owner;
                // Pulse repository is an AppComponent2 registry entry built by ServiceFactory
                // index 11.
                PulseRepository pulseRepository = (PulseRepository) appComponent2.cache.getOrCreate("com.garmetor.jaldalia.feature.trade.`data`.PulseDataRepository", new ServiceFactory(appComponent2, 11));
                CoroutineScope scope = appComponent2.scope();
                return new PulseSyncer(pulseRepository, scope);
            }
            default: {
                // Reached for index 29, which case 20 passes, and for any index without its own
                // case. Builds the pending-orders filter from the syncer, the widget factory, two
                // AppContainer registry entries made by ServiceFactory 18 and ProviderFactory 3,
                // and the container scope.
                AppComponent2 appComponent2 = this.owner;
                ApplicationModule applicationModule = appComponent2.module;
                PendingOrdersSyncer pendingOrdersSyncer = applicationModule.container.getPendingOrdersSyncer();
                AppContainer container = applicationModule.container;
                PendingOrdersWidgetFactory widgetFactory = container.getPendingOrdersWidgetFactory();
                WidgetPendingOrdersSource pendingOrdersSource = (WidgetPendingOrdersSource) container.container().getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.pendingorders.WidgetPendingOrdersSource", new ServiceFactory(appComponent2, 18));
                AppContainer instrumentsContainer = applicationModule.container;
                WebSocketWidgetInstrumentsRepository instrumentsRepository = (WebSocketWidgetInstrumentsRepository) instrumentsContainer.container().getOrCreate("com.garmetor.jaldalia.feature.widget.`data`.onepair.WebSocketWidgetInstrumentsRepository", new ProviderFactory(appComponent2, 3));
                CoroutineScope appScope = container.scope;
                return new PendingOrdersFilter(pendingOrdersSyncer, widgetFactory, pendingOrdersSource, instrumentsRepository, appScope);
            }
        }
    }
}

/*
 * Builds one dependency of the app graph per call: invoke switches on classId and constructs the
 * matching API, repository, HTTP client, database or model from the shared AppComponent2. A
 * dependency that is itself registered is fetched through a registry's get, which is handed a new
 * ProviderThunk carrying the id whose case builds that value, so ids chain into one another; for
 * example 0 needs 20, which needs 25. Three shared objects, the WebSocketDispatcher, the
 * BlockingErrorSink and the AccountsApi, are instead cached inline with double-checked locking on
 * the registry's ConcurrentHashMap. The thunk keeps no result of its own; it holds only its id and
 * component.
 */
package app.di6;

import account.AccountsApi;
import account.AccountsDataRepository;

import adapter.LocaleApiAdapter;

import app.auth.remote.SessionRepository;
import app.auth.remote.UserAuthenticator;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import app.di7.AppComponentProvider;
import app.di7.AppContainer;
import app.di7.BaseModule;
import component.FeatureModule;

import concurrency.BackgroundDispatcher;

import database.TradeDatabase;

import app.environment2.ApiEndpointResolver;
import app.environment2.BuildEnvironment;

import environment.AppEnvironment;

import error.UserModeAccessDeniedErrorHandler;

import app.feedback.FeedbackTriggerViewModel;

import feedbackdata.FeedbackDataRepository;

import features.FeatureManager;

import icons.InstrumentIconCreator;

import interceptor.BlockingErrorSink;
import network2.DeviceHeaderInterceptor;
import network2.SourceHeaderInterceptor;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.Json;

import locale.AppLocaleDataRepository;

import app.locale5.LocaleApi;

import localstore.LocalStorage;

import market.MarketApi;
import market.MarketRepositoryImpl;

import marketinteractor.MarketInteractor;

import network.NonApiErrorConverter;

import okhttp3.OkHttpClient;

import app.flow9.AccountPreferences;
import app.flow9.PreferenceStore;

import registry.ConcurrentRegistry;

import retrofit2.Retrofit;

import scope.NullValue;
import scope.RegistryOwner;

import storage.BaseUrlDataRepository;

import sync.SyncCoordinator;

import token.AuthTokenProvider;

import trade.HistoryApi;
import trade.SignalsApi;
import trade.TradeApi;
import trade.TradeDataRepository;
import trade.TrailingStopHandlerImpl;

import app.coroutines.UserApi;
import app.coroutines.UserRepository;
import app.coroutines.VerificationApi;

import websocket.WebSocketDispatcher;

/**
 * Provider used by the dependency registry of {@link AppComponent2}; {@code classId} selects which dependency is built.
 */
public final class ProviderThunk implements Function0 {
    /**
     * Selects the branch of invoke: 0 to 26 each build one type, and every other value, negatives
     * included, builds a UserRepository.
     */
    public final int classId;
    /**
     * Source of every dependency, reached mostly through component.core and the container behind
     * its provider.
     */
    public final AppComponent2 component;

    public ProviderThunk(AppComponent2 component, int classId) {
        this.classId = classId;
        this.component = component;
    }

    /**
     * Backs id 20, which case 0 asks for. It fetches the MarketApi from id 25 through the
     * container registry, takes the registry-shared WebSocketDispatcher, and passes it to
     * MarketRepositoryImpl together with component.webSocketDispatcher() as two separate
     * arguments, plus user preferences, the icon creator and the user repository.
     */
    private final Object createMarketRepository() {
        AppComponent2 component = this.component;
        MarketApi marketApi = (MarketApi) ((RegistryOwner) component.core.provider.container).registry()
                .get("com.garmetor.jaldalia.feature.market.`data`.MarketApi", new ProviderThunk(component, 25));
        AppContainer container = component.core.provider.container;
        ConcurrentRegistry registry = ((RegistryOwner) container).registry();
        // Fast path: a read of the concurrent map without a lock; only a miss goes on to take the
        // lock.
        Object cached = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
        Object value;
        if (cached == null) {
            // Locking the map itself makes creators take turns, and the second read inside the
            // lock stops two threads that both missed from each building and storing their own
            // dispatcher.
            synchronized ((ConcurrentHashMap) registry.map) {
                Object created = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
                if (created == null) {
                    Json json = component.json();
                    created = new WebSocketDispatcher(json);
                    ((ConcurrentHashMap) registry.map).put("com.garmetor.common.websocket.`data`.WebSocketDispatcher", created);
                }
                // unwrap turns a stored marker back into its value, as with the NullValue marker
                // of case 10.
                value = ConcurrentRegistry.unwrap(created);
            }
        } else {
            value = ConcurrentRegistry.unwrap(cached);
        }
        WebSocketDispatcher sharedDispatcher = (WebSocketDispatcher) value;
        // getClass() only dereferences the container, so a null container throws
        // NullPointerException here instead of inside a later call.
        container.getClass();
        AccountPreferences userPreferences = component.userDataPreferences();
        WebSocketDispatcher socketDispatcher = component.webSocketDispatcher();
        InstrumentIconCreator iconCreator = component.instrumentIconCreator();
        UserRepository userRepository = component.commonDataRepository();
        return new MarketRepositoryImpl(marketApi, sharedDispatcher, userPreferences, socketDispatcher, iconCreator, userRepository);
    }

    /**
     * Backs id 11, which SyncCoordinator in case 9 asks for. It combines component.json(), the
     * component's dispatcher, the registry-shared dispatcher, the TradeDatabase from id 13 and the
     * core background dispatcher.
     */
    private final Object createTrailingStopHandler() {
        AppComponent2 component = this.component;
        Json json = component.json();
        WebSocketDispatcher socketDispatcher = component.webSocketDispatcher();
        AppContainer container = component.core.provider.container;
        ConcurrentRegistry registry = ((RegistryOwner) container).registry();
        // Same lock-and-recheck lookup, under the same key and the same registry as
        // createMarketRepository and createTradeDataRepository, so whichever of them runs first
        // creates the dispatcher and the others read that entry.
        Object cached = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
        Object value;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) registry.map) {
                Object created = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
                if (created == null) {
                    // Only the thread that finds the entry still empty under the lock reads a
                    // second Json and builds the dispatcher.
                    Json dispatcherJson = component.json();
                    created = new WebSocketDispatcher(dispatcherJson);
                    ((ConcurrentHashMap) registry.map).put("com.garmetor.common.websocket.`data`.WebSocketDispatcher", created);
                }
                value = ConcurrentRegistry.unwrap(created);
            }
        } else {
            value = ConcurrentRegistry.unwrap(cached);
        }
        WebSocketDispatcher sharedDispatcher = (WebSocketDispatcher) value;
        container.getClass();
        // The TradeDatabase key maps to id 13, which creates the database from the application.
        TradeDatabase tradeDatabase = (TradeDatabase) ((RegistryOwner) component.core.provider.container).registry()
                .get("com.garmetor.jaldalia.feature.trade.`data`.TradeDatabase", new ProviderThunk(component, 13));
        BackgroundDispatcher dispatcher = component.core.dispatcher();
        return new TrailingStopHandlerImpl(json, socketDispatcher, sharedDispatcher, tradeDatabase, dispatcher);
    }

    /**
     * Backs id 12, the client stored under the Authorized OkHttpClient key that case 1 wires into
     * its Retrofit. It gathers the authenticator from id 19, a new AuthTokenProvider over the auth
     * session repository, the locale repository from id 18, the header interceptors, the build
     * environment, the shared BlockingErrorSink and the access-denied handler from id 21, and
     * passes them in that order to AppContainer.createAuthorizedHttpClient.
     */
    private final Object createAuthorizedHttpClient() {
        AppComponent2 component = this.component;
        AppContainer appContainer = component.core.provider.container;
        Json json = component.json();
        AppContainer authContainer = component.core.provider.container;
        UserAuthenticator userAuthenticator = (UserAuthenticator) ((RegistryOwner) authContainer).registry()
                .get("com.garmetor.common.feature.auth.`data`.UserAuthenticator", new ProviderThunk(component, 19));
        authContainer.getClass();
        // Created fresh on every build rather than taken from a registry.
        AuthTokenProvider tokenProvider = new AuthTokenProvider(0, component.core.provider.container.getAuthSessionDataRepository());
        BaseModule module = component.core;
        AppContainer localeContainer = module.provider.container;
        // Asking for id 18 starts the chain 18, 22, 23, 24, which builds the locale client; that
        // client takes no locale repository, so the chain never comes back to 18.
        AppLocaleDataRepository localeRepository = (AppLocaleDataRepository) ((RegistryOwner) localeContainer).registry()
                .get("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository", new ProviderThunk(component, 18));
        localeContainer.getClass();
        SourceHeaderInterceptor sourceHeaderInterceptor = new SourceHeaderInterceptor();
        // This interceptor and secondDeviceHeaderInterceptor differ only in their second argument,
        // 0 here and 1 for the other, and fill separate parameters of the factory.
        DeviceHeaderInterceptor deviceHeaderInterceptor = new DeviceHeaderInterceptor(component.core.provider.container.application, 0);
        BuildEnvironment buildEnvironment = module.provider.container.getBuildConfiguration();
        ConcurrentRegistry registry = ((RegistryOwner) component.core.provider.container).registry();
        // The BlockingErrorSink is cached with the same lock-then-recheck scheme under its own
        // key, and createLocaleHttpClient reads and fills the same entry, so both clients get one
        // sink.
        Object cached = ((ConcurrentHashMap) registry.map).get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
        Object value;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) registry.map) {
                Object created = ((ConcurrentHashMap) registry.map)
                        .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
                if (created == null) {
                    created = new BlockingErrorSink();
                    ((ConcurrentHashMap) registry.map)
                            .put("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink", created);
                }
                value = ConcurrentRegistry.unwrap(created);
            }
        } else {
            value = ConcurrentRegistry.unwrap(cached);
        }
        BlockingErrorSink errorSink = (BlockingErrorSink) value;
        AppContainer handlerContainer;
        // The assignment inside the argument list stores the container in handlerContainer, whose
        // registry then supplies the access-denied handler.
        DeviceHeaderInterceptor secondDeviceHeaderInterceptor = new DeviceHeaderInterceptor((handlerContainer = component.core.provider.container).application, 1);
        UserModeAccessDeniedErrorHandler accessDeniedHandler = (UserModeAccessDeniedErrorHandler) ((RegistryOwner) handlerContainer).registry()
                .get("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler", new ProviderThunk(component, 21));
        appContainer.getClass();
        return AppContainer.createAuthorizedHttpClient(json, userAuthenticator, tokenProvider, localeRepository, sourceHeaderInterceptor,
                deviceHeaderInterceptor, buildEnvironment, errorSink, secondDeviceHeaderInterceptor, accessDeniedHandler);
    }

    /**
     * Backs id 24, the client under the Locale OkHttpClient key that the locale Retrofit of id 23
     * uses. It takes the same authenticator, token provider type, error sink, interceptors and
     * access-denied handler as the authorized client, but no locale repository or build
     * environment, and passes them to AppContainer.createLocaleHttpClient in a different order.
     */
    private final Object createLocaleHttpClient() {
        AppComponent2 component = this.component;
        AppContainer appContainer = component.core.provider.container;
        Json json = component.json();
        AppContainer authContainer = component.core.provider.container;
        UserAuthenticator userAuthenticator = (UserAuthenticator) ((RegistryOwner) authContainer).registry()
                .get("com.garmetor.common.feature.auth.`data`.UserAuthenticator", new ProviderThunk(component, 19));
        authContainer.getClass();
        AuthTokenProvider tokenProvider = new AuthTokenProvider(0, component.core.provider.container.getAuthSessionDataRepository());
        ConcurrentRegistry registry = ((RegistryOwner) component.core.provider.container).registry();
        // Shares the BlockingErrorSink entry with createAuthorizedHttpClient; the recheck under
        // the lock keeps a concurrent build of the other client from creating a second sink.
        Object cached = ((ConcurrentHashMap) registry.map).get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
        Object value;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) registry.map) {
                Object created = ((ConcurrentHashMap) registry.map)
                        .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
                if (created == null) {
                    created = new BlockingErrorSink();
                    ((ConcurrentHashMap) registry.map)
                            .put("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink", created);
                }
                value = ConcurrentRegistry.unwrap(created);
            }
        } else {
            value = ConcurrentRegistry.unwrap(cached);
        }
        BlockingErrorSink errorSink = (BlockingErrorSink) value;
        AppContainer handlerContainer;
        CabinetApplicationDelegate application;
        // The application is captured once here and reused for the id 0 interceptor two lines
        // below.
        DeviceHeaderInterceptor secondDeviceHeaderInterceptor = new DeviceHeaderInterceptor(application = (handlerContainer = component.core.provider.container).application, 1);
        SourceHeaderInterceptor sourceHeaderInterceptor = new SourceHeaderInterceptor();
        DeviceHeaderInterceptor deviceHeaderInterceptor = new DeviceHeaderInterceptor(application, 0);
        UserModeAccessDeniedErrorHandler accessDeniedHandler = (UserModeAccessDeniedErrorHandler) ((RegistryOwner) handlerContainer).registry()
                .get("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler", new ProviderThunk(component, 21));
        appContainer.getClass();
        return AppContainer.createLocaleHttpClient(json, userAuthenticator, tokenProvider, errorSink, secondDeviceHeaderInterceptor,
                sourceHeaderInterceptor, deviceHeaderInterceptor, accessDeniedHandler);
    }

    /**
     * Backs id 26. Besides the registry-shared dispatcher and component.webSocketDispatcher(), it
     * pulls SignalsApi (id 4), HistoryApi (id 5), TradeApi (id 6) and TradeDatabase (id 13)
     * through the container registry, then adds the user preferences, Json, icon creator and user
     * repository.
     */
    private final Object createTradeDataRepository() {
        AppComponent2 component = this.component;
        AppContainer container = component.core.provider.container;
        ConcurrentRegistry registry = ((RegistryOwner) container).registry();
        Object cached = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
        Object value;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) registry.map) {
                Object created = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
                if (created == null) {
                    Json dispatcherJson = component.json();
                    created = new WebSocketDispatcher(dispatcherJson);
                    ((ConcurrentHashMap) registry.map).put("com.garmetor.common.websocket.`data`.WebSocketDispatcher", created);
                }
                value = ConcurrentRegistry.unwrap(created);
            }
        } else {
            value = ConcurrentRegistry.unwrap(cached);
        }
        WebSocketDispatcher sharedDispatcher = (WebSocketDispatcher) value;
        container.getClass();
        WebSocketDispatcher socketDispatcher = component.webSocketDispatcher();
        BaseModule module = component.core;
        SignalsApi signalsApi = (SignalsApi) ((RegistryOwner) module.provider.container).registry()
                .get("com.garmetor.jaldalia.feature.trade.`data`.SignalsApi", new ProviderThunk(component, 4));
        AccountPreferences userPreferences = component.userDataPreferences();
        AppComponentProvider provider = module.provider;
        HistoryApi historyApi = (HistoryApi) ((RegistryOwner) provider.container).registry()
                .get("com.garmetor.jaldalia.feature.trade.`data`.HistoryApi", new ProviderThunk(component, 5));
        Json json = component.json();
        TradeApi tradeApi = (TradeApi) ((RegistryOwner) provider.container).registry()
                .get("com.garmetor.jaldalia.feature.trade.`data`.TradeApi", new ProviderThunk(component, 6));
        InstrumentIconCreator iconCreator = component.instrumentIconCreator();
        TradeDatabase tradeDatabase = (TradeDatabase) ((RegistryOwner) component.core.provider.container).registry()
                .get("com.garmetor.jaldalia.feature.trade.`data`.TradeDatabase", new ProviderThunk(component, 13));
        UserRepository userRepository = component.commonDataRepository();
        return new TradeDataRepository(sharedDispatcher, socketDispatcher, signalsApi, userPreferences, historyApi, json, tradeApi,
                iconCreator, tradeDatabase, userRepository);
    }

    @Override
    public final Object invoke() {
        // Each case builds a new object; where it needs another dependency it either calls a
        // component accessor or asks a registry for it with the id of the case that builds it. Ids
        // 0 to 26 are listed and any other value falls to default.
        switch (classId) {
            case 0:
                {
                    AppComponent2 component = this.component;
                    FeatureModule module = component.core;
                    // This lookup goes through core's own registry rather than the container's; id
                    // 20 builds the MarketRepositoryImpl.
                    MarketRepositoryImpl marketRepository = (MarketRepositoryImpl) module.registry()
                            .get("com.garmetor.jaldalia.feature.market.`data`.MarketRepositoryImpl", new ProviderThunk(component, 20));
                    UserRepository userRepository = component.commonDataRepository();
                    TradeDataRepository tradeDataRepository = component.tradeDataRepository();
                    BackgroundDispatcher dispatcher = module.dispatcher();
                    return new MarketInteractor(marketRepository, userRepository, tradeDataRepository, dispatcher);
                }
            case 1:
                {
                    AppComponent2 component = this.component;
                    BaseModule module = component.core;
                    AppContainer appContainer = module.provider.container;
                    Json json = component.json();
                    // The Authorized key selects the client built by id 12, and id 17 supplies the
                    // NonApiErrorConverter under the same key that the locale Retrofit of case 23
                    // uses.
                    OkHttpClient httpClient = (OkHttpClient) ((RegistryOwner) module.provider.container).registry()
                            .get("@Authorizedokhttp3.OkHttpClient", new ProviderThunk(component, 12));
                    NonApiErrorConverter errorConverter = (NonApiErrorConverter) ((RegistryOwner) module.provider.container).registry()
                            .get("com.garmetor.core.`data`.network.NonApiErrorConverter", new ProviderThunk(component, 17));
                    ApiEndpointResolver apiEndpointResolver = component.baseUrlProvider();
                    appContainer.getClass();
                    return AppContainer.createRetrofit(json, httpClient, errorConverter, apiEndpointResolver);
                }
            case 2:
                {
                    AppComponent2 component = this.component;
                    AppContainer appContainer = component.core.provider.container;
                    // Cases 2 to 6 all start from component.retrofit(); 2 and 3 go through
                    // AppContainer helpers while 4 to 6 call retrofit.create directly.
                    Retrofit retrofit = component.retrofit();
                    appContainer.getClass();
                    return AppContainer.createUserApi(retrofit);
                }
            case 3:
                {
                    AppComponent2 component = this.component;
                    AppContainer appContainer = component.core.provider.container;
                    Retrofit retrofit = component.retrofit();
                    appContainer.getClass();
                    return AppContainer.createVerificationApi(retrofit);
                }
            case 4:
                {
                    AppComponent2 component = this.component;
                    AppContainer appContainer = component.core.provider.container;
                    Retrofit retrofit = component.retrofit();
                    appContainer.getClass();
                    return (SignalsApi) retrofit.create(SignalsApi.class);
                }
            case 5:
                {
                    AppComponent2 component = this.component;
                    AppContainer appContainer = component.core.provider.container;
                    Retrofit retrofit = component.retrofit();
                    appContainer.getClass();
                    return (HistoryApi) retrofit.create(HistoryApi.class);
                }
            case 6:
                {
                    AppComponent2 component = this.component;
                    AppContainer appContainer = component.core.provider.container;
                    Retrofit retrofit = component.retrofit();
                    appContainer.getClass();
                    return (TradeApi) retrofit.create(TradeApi.class);
                }
            case 7:
                {
                    AppContainer appContainer = this.component.core.provider.container;
                    CabinetApplicationDelegate cabinetApplicationDelegate = appContainer.application;
                    SessionRepository accountManagerSessionStore = appContainer.getAccountManagerSessionStore();
                    // Built from the application and the account manager session store, with no
                    // registry lookup.
                    return new AccountPreferences(cabinetApplicationDelegate, accountManagerSessionStore);
                }
            case 8:
                {
                    AppComponent2 component = this.component;
                    FeatureModule module = component.core;
                    // Id 14 builds the FeedbackDataRepository from the general preferences and
                    // local storage.
                    FeedbackDataRepository feedbackDataRepository = (FeedbackDataRepository) module.registry()
                            .get("com.garmetor.common.feature.feedback.`data`.FeedbackDataRepository", new ProviderThunk(component, 14));
                    UserRepository userRepository = component.commonDataRepository();
                    AppComponentProvider provider = module.provider;
                    FeatureManager featureManager = provider.container.getFeatureManager();
                    provider.container.getClass();
                    AppEnvironment environment = AppEnvironment.Cabinet;
                    BackgroundDispatcher dispatcher = module.dispatcher();
                    return new FeedbackTriggerViewModel(feedbackDataRepository, userRepository, featureManager, dispatcher);
                }
            case 9:
                {
                    AppComponent2 component = this.component;
                    TradeDataRepository tradeDataRepository = component.tradeDataRepository();
                    FeatureModule module = component.core;
                    // Ids 10 and 11 are looked up through core's registry, as in case 0.
                    AccountsDataRepository accountsDataRepository = (AccountsDataRepository) module.registry()
                            .get("com.garmetor.jaldalia.feature.account.`data`.AccountsDataRepository", new ProviderThunk(component, 10));
                    UserRepository userRepository = component.commonDataRepository();
                    TrailingStopHandlerImpl trailingStopHandler = (TrailingStopHandlerImpl) module.registry()
                            .get("com.garmetor.jaldalia.feature.trade.`data`.TrailingStopHandlerImpl", new ProviderThunk(component, 11));
                    FeedbackTriggerViewModel feedbackTrigger = component.feedbackModel();
                    BackgroundDispatcher dispatcher = module.dispatcher();
                    return new SyncCoordinator(tradeDataRepository, accountsDataRepository, userRepository, trailingStopHandler,
                            feedbackTrigger, dispatcher);
                }
            case 10:
                {
                    AppComponent2 component = this.component;
                    // The AccountsApi is cached inline in core's registry rather than through get,
                    // so when BaseModule.findService returns null the stored marker makes later
                    // calls return null at once without searching again.
                    ConcurrentRegistry registry = component.core.registry();
                    Object cached = ((ConcurrentHashMap) registry.map)
                            .get("com.garmetor.jaldalia.feature.account.`data`.AccountsApi");
                    Object value;
                    if (cached == null) {
                        synchronized ((ConcurrentHashMap) registry.map) {
                            Object created = ((ConcurrentHashMap) registry.map)
                                    .get("com.garmetor.jaldalia.feature.account.`data`.AccountsApi");
                            if (created == null) {
                                // findService runs only while holding the map lock and only when
                                // the key is still absent, so it runs once per key while the entry
                                // stays.
                                created = BaseModule.findService(component.retrofit());
                                if (created == null) {
                                    // null results are stored as a marker and unwrapped back to null
                                    created = NullValue.INSTANCE;
                                }
                                ((ConcurrentHashMap) registry.map)
                                        .put("com.garmetor.jaldalia.feature.account.`data`.AccountsApi", created);
                            }
                            value = ConcurrentRegistry.unwrap(created);
                        }
                    } else {
                        value = ConcurrentRegistry.unwrap(cached);
                    }
                    // accountsApi is null here when findService found nothing, and
                    // AccountsDataRepository receives it as is.
                    AccountsApi accountsApi = (AccountsApi) value;
                    SessionRepository sessionStore = component.core.provider.container.getAccountManagerSessionStore();
                    WebSocketDispatcher webSocketDispatcher = component.webSocketDispatcher();
                    PreferenceStore preferenceStore = component.core.provider.container.getGeneralPreferences();
                    AccountPreferences userPreferences = component.userDataPreferences();
                    return new AccountsDataRepository(accountsApi, sessionStore, webSocketDispatcher, preferenceStore, userPreferences);
                }
            case 11:
                return createTrailingStopHandler();
            case 12:
                return createAuthorizedHttpClient();
            case 13:
                // Callers reach the database through the TradeDatabase key used by the trailing
                // stop handler and the trade repository.
                return AppContainer.createTradeDatabase(this.component.core.provider.container.application);
            case 14:
                {
                    BaseModule module = this.component.core;
                    PreferenceStore preferenceStore = module.provider.container.getGeneralPreferences();
                    LocalStorage storage = module.provider.container.storage;
                    AppEnvironment environment = AppEnvironment.Cabinet;
                    return new FeedbackDataRepository(preferenceStore, storage);
                }
            case 15:
                {
                    AppComponent2 component = this.component;
                    BaseModule module = component.core;
                    AppContainer appContainer = module.provider.container;
                    BuildEnvironment buildConfiguration = appContainer.getBuildConfiguration();
                    AppContainer registryContainer = module.provider.container;
                    // Id 16 builds the BaseUrlDataRepository from the application.
                    BaseUrlDataRepository baseUrlRepository = (BaseUrlDataRepository) ((RegistryOwner) registryContainer).registry()
                            .get("com.garmetor.core.`data`.storage.BaseUrlDataRepository", new ProviderThunk(component, 16));
                    registryContainer.getClass();
                    appContainer.getClass();
                    return new ApiEndpointResolver(buildConfiguration, baseUrlRepository);
                }
            case 16:
                {
                    AppComponent2 component = this.component;
                    return new BaseUrlDataRepository(component.core.provider.container.application);
                }
            case 17:
                {
                    // Dereferences the container so that a null container fails here, although the
                    // converter does not use it.
                    this.component.core.provider.container.getClass();
                    return new NonApiErrorConverter();
                }
            case 18:
                {
                    AppComponent2 component = this.component;
                    BaseModule module = component.core;
                    AppContainer appContainer = module.provider.container;
                    LocaleApi localeApi = (LocaleApi) ((RegistryOwner) appContainer).registry()
                            .get("com.garmetor.common.app.`data`.locale.network.LocaleApi", new ProviderThunk(component, 22));
                    // The LocaleApi from id 22 is wrapped in a LocaleApiAdapter before the
                    // repository receives it.
                    LocaleApiAdapter localeApiAdapter = new LocaleApiAdapter(localeApi);
                    appContainer.getClass();
                    PreferenceStore preferenceStore = module.provider.container.getGeneralPreferences();
                    return new AppLocaleDataRepository(localeApiAdapter, preferenceStore);
                }
            case 19:
                {
                    AppComponent2 component = this.component;
                    // Built over the same auth session repository that each HTTP client's
                    // AuthTokenProvider reads.
                    return new UserAuthenticator(component.core.provider.container.getAuthSessionDataRepository());
                }
            case 20:
                return createMarketRepository();
            case 21:
                {
                    SessionRepository accountManagerSessionStore = this.component.core.provider.container.getAccountManagerSessionStore();
                    return new UserModeAccessDeniedErrorHandler(accountManagerSessionStore);
                }
            case 22:
                {
                    AppComponent2 component = this.component;
                    AppContainer appContainer = component.core.provider.container;
                    // The Locale Retrofit key maps to id 23, kept apart from the Retrofit of case
                    // 1.
                    Retrofit retrofit = (Retrofit) ((RegistryOwner) appContainer).registry()
                            .get("@Localeretrofit2.Retrofit", new ProviderThunk(component, 23));
                    appContainer.getClass();
                    return AppContainer.createLocaleApi(retrofit);
                }
            case 23:
                {
                    AppComponent2 component = this.component;
                    BaseModule module = component.core;
                    AppContainer appContainer = module.provider.container;
                    Json json = component.json();
                    // The Locale key selects the client from id 24, so locale calls go through the
                    // client that has no locale repository.
                    OkHttpClient httpClient = (OkHttpClient) ((RegistryOwner) module.provider.container).registry()
                            .get("@Localeokhttp3.OkHttpClient", new ProviderThunk(component, 24));
                    NonApiErrorConverter errorConverter = (NonApiErrorConverter) ((RegistryOwner) module.provider.container).registry()
                            .get("com.garmetor.core.`data`.network.NonApiErrorConverter", new ProviderThunk(component, 17));
                    ApiEndpointResolver apiEndpointResolver = component.baseUrlProvider();
                    appContainer.getClass();
                    return AppContainer.createLocaleRetrofit(json, httpClient, errorConverter, apiEndpointResolver);
                }
            case 24:
                return createLocaleHttpClient();
            case 25:
                {
                    AppComponent2 component = this.component;
                    AppContainer appContainer = component.core.provider.container;
                    Retrofit retrofit = component.retrofit();
                    appContainer.getClass();
                    // Uses component.retrofit(), like cases 4 to 6, not the locale Retrofit.
                    return (MarketApi) retrofit.create(MarketApi.class);
                }
            case 26:
                return createTradeDataRepository();
            default:
                {
                    AppComponent2 component = this.component;
                    BaseModule module = component.core;
                    // Ids 2 and 3 supply UserApi and VerificationApi through the container
                    // registry; the session store comes straight from the container.
                    UserApi userApi = (UserApi) ((RegistryOwner) module.provider.container).registry()
                            .get("com.garmetor.common.`data`.UserApi", new ProviderThunk(component, 2));
                    AppComponentProvider provider = module.provider;
                    VerificationApi verificationApi = (VerificationApi) ((RegistryOwner) provider.container).registry()
                            .get("com.garmetor.common.`data`.VerificationApi", new ProviderThunk(component, 3));
                    SessionRepository accountManagerSessionStore = provider.container.getAccountManagerSessionStore();
                    return new UserRepository(userApi, verificationApi, accountManagerSessionStore);
                }
        }
    }
}

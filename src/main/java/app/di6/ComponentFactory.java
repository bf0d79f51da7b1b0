/*
 * Builds, on demand, the data-layer objects of the cabinet component graph: Retrofit service
 * interfaces, repositories, OkHttp clients, Retrofit instances and a few models on top of them.
 * Each instance holds a numeric id and the CabinetComponent, and invoke switches on that id to
 * construct one kind of object per call. Dependencies kept in a registry are requested by string
 * key together with a new ComponentFactory carrying the id that can build them, so a nested
 * factory runs only if the registry calls it. Some shared objects are instead looked up and
 * created inline on the registry's ConcurrentHashMap, with the map itself used as the lock.
 */
package app.di6;

import accounts.AccountsApi;
import accounts.AccountsRepository;

import accountsdomain.AccountsModel;

import adapter.LocaleApiAdapter;

import app.AppComponent;
import app.di7.AppContainer;
import app.AppModule;
import app.di7.BaseComponent;

import appmode.AppEnvironment;

import app.auth.remote.SessionRepository;
import app.auth.remote.UserAuthenticator;

import authtoken.AuthTokenProvider;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import concurrency.ApplicationScope;

import environment.BaseUrlProvider;
import app.environment2.BuildEnvironment;

import errorhandling.UserModeAccessDeniedErrorHandler;

import feedback.FeedbackModel;

import feedbackdata.FeedbackDataRepository;

import app.continuation2.FlagResolver;

import instrument.InstrumentIconCreator;

import interceptor.BlockingErrorSink;
import network2.DeviceHeaderInterceptor;
import network2.SourceHeaderInterceptor;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.Json;

import locale.AppLocaleDataRepository;

import app.locale5.LocaleApi;

import networkerror.NonApiErrorConverter;

import okhttp3.OkHttpClient;

import portfolio.PortfolioModel;

import portfoliodata.PortfolioApi;
import portfoliodata.PortfolioDataRepository;

import portfoliosource.PortfolioDataSource;

import portfoliostate.PortfolioStore;

import app.flow9.PreferenceStore;
import preferences.UserAccountPreferences;

import text.input.DisposableRef;

import registry.Registry;

import retrofit2.Retrofit;

import scope.NullValue;
import scope.RegistryOwner;

import storage.BaseUrlDataRepository;

import sync.SyncClient;

import tradedata.HistoryApi;
import tradedata.SignalsApi;
import tradedata.TradeApi;
import trading.TradingRepository;
import tradedata.TrailingStopHandlerImpl;

import app.copiers.TradersApi;
import tradersdata.TradersRepositoryImpl;

import app.coroutines.UserApi;
import app.coroutines.UserRepository;
import app.coroutines.VerificationApi;

import websocket.WebSocketDispatcher;

/**
 * Function0 lets a registry hold this object as a no-argument supplier; the same class serves
 * every id, so a new product needs a new case plus that id passed wherever its key is requested.
 */
public final class ComponentFactory implements Function0 {
    /**
     * Selects what invoke builds: ids 0 to 28 have their own branches and any other value falls
     * through to the default.
     */
    public final int id;
    /**
     * Gives access to the per-component getters and, through parent.module.container, to the
     * container registry and application-wide services.
     */
    public final CabinetComponent component;

    public ComponentFactory(CabinetComponent component, int id) {
        this.id = id;
        this.component = component;
    }

    /**
     * Builds the PortfolioDataRepository that case 0 requests under id 4. PortfolioApi comes from
     * the container registry via id 7, which creates it from the component's Retrofit, while the
     * WebSocketDispatcher is resolved by hand from the same registry's map.
     */
    private final Object createPortfolioRepository() {
        CabinetComponent cabinetComponent = this.component;

        PortfolioApi portfolioApi = (PortfolioApi) ((RegistryOwner) cabinetComponent.parent.module.container).getRegistry()
                .getOrCreate("com.garmetor.jaldalia.feature.portfolio.`data`.PortfolioApi",
                        new ComponentFactory(cabinetComponent, 7));
        WebSocketDispatcher tradeRepository = cabinetComponent.getTradeRepository();
        Json json = cabinetComponent.getJson();

        // Double-checked lookup of the shared WebSocketDispatcher
        Registry registry = ((RegistryOwner) cabinetComponent.parent.module.container).getRegistry();
        // The first read takes no lock; only a miss enters the synchronized block, so once the
        // dispatcher is stored each later call costs a single map lookup.
        Object instance = ((ConcurrentHashMap) registry.instances).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
        Object resolved;
        if (instance == null) {
            // Locking on the map makes the re-read and put one step for every block that
            // synchronizes on this same map, so two threads that both missed still end up storing
            // a single dispatcher.
            synchronized ((ConcurrentHashMap) registry.instances) {
                // Re-read under the lock because another thread may have stored the dispatcher
                // between the first read and acquiring the lock; without this a second dispatcher
                // would be created and would overwrite the first.
                Object created = ((ConcurrentHashMap) registry.instances).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
                if (created == null) {
                    Json dispatcherJson = cabinetComponent.getJson();
                    // The same key string appears in createTradeRepository and in invoke case 1,
                    // so all three paths resolve to whatever is stored under it.
                    created = new WebSocketDispatcher(dispatcherJson);
                    ((ConcurrentHashMap) registry.instances).put("com.garmetor.common.websocket.`data`.WebSocketDispatcher", created);
                }
                // Registry.unwrap is applied on both branches, so a freshly created value and one
                // found on the first read go through the same conversion before the cast.
                resolved = Registry.unwrap(created);
            }
        } else {
            resolved = Registry.unwrap(instance);
        }
        WebSocketDispatcher webSocketDispatcher = (WebSocketDispatcher) resolved;

        InstrumentIconCreator instrumentIconCreator = cabinetComponent.getInstrumentIconCreator();

        // Two arguments share the WebSocketDispatcher type (the getTradeRepository result and the
        // registry dispatcher), so swapping them would still compile; their order must be checked
        // against the constructor by hand.
        return new PortfolioDataRepository(
                portfolioApi,
                tradeRepository,
                json,
                webSocketDispatcher,
                instrumentIconCreator
        );
    }

    /**
     * Builds the TradingRepository for id 8. It combines the registry dispatcher with three
     * service interfaces, each requested from the container registry under its own key with the id
     * that creates it: SignalsApi 18, HistoryApi 19, TradeApi 20.
     */
    private final Object createTradeRepository() {
        CabinetComponent cabinetComponent = this.component;

        // Double-checked lookup of the shared WebSocketDispatcher
        Registry registry = ((RegistryOwner) cabinetComponent.parent.module.container).getRegistry();
        // Same read, lock, re-read and store sequence as in createPortfolioRepository, on the same
        // key and map.
        Object instance = ((ConcurrentHashMap) registry.instances).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
        Object resolved;
        if (instance == null) {
            synchronized ((ConcurrentHashMap) registry.instances) {
                Object created = ((ConcurrentHashMap) registry.instances).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
                if (created == null) {
                    Json dispatcherJson = cabinetComponent.getJson();
                    created = new WebSocketDispatcher(dispatcherJson);
                    ((ConcurrentHashMap) registry.instances).put("com.garmetor.common.websocket.`data`.WebSocketDispatcher", created);
                }
                resolved = Registry.unwrap(created);
            }
        } else {
            resolved = Registry.unwrap(instance);
        }
        WebSocketDispatcher webSocketDispatcher = (WebSocketDispatcher) resolved;

        WebSocketDispatcher tradeRepository = cabinetComponent.getTradeRepository();

        AppComponent parent = cabinetComponent.parent;
        SignalsApi signalsApi = (SignalsApi) ((RegistryOwner) parent.module.container).getRegistry()
                .getOrCreate("com.garmetor.jaldalia.feature.trade.`data`.SignalsApi", new ComponentFactory(cabinetComponent, 18));
        UserAccountPreferences userDataPreferences = cabinetComponent.getUserDataPreferences();

        AppModule module = parent.module;
        HistoryApi historyApi = (HistoryApi) ((RegistryOwner) module.container).getRegistry()
                .getOrCreate("com.garmetor.jaldalia.feature.trade.`data`.HistoryApi", new ComponentFactory(cabinetComponent, 19));
        Json json = cabinetComponent.getJson();

        TradeApi tradeApi = (TradeApi) ((RegistryOwner) module.container).getRegistry()
                .getOrCreate("com.garmetor.jaldalia.feature.trade.`data`.TradeApi", new ComponentFactory(cabinetComponent, 20));
        InstrumentIconCreator instrumentIconCreator = cabinetComponent.getInstrumentIconCreator();

        SyncClient tradeDatabase = cabinetComponent.getTradeDatabase();
        UserRepository commonRepository = cabinetComponent.getCommonRepository();
        // As in the portfolio repository, the first two arguments are both WebSocketDispatcher
        // values, so only their position tells the constructor which is which.
        return new TradingRepository(webSocketDispatcher, tradeRepository, signalsApi, userDataPreferences, historyApi, json, tradeApi, instrumentIconCreator, tradeDatabase, commonRepository);
    }

    /**
     * Builds the AccountsRepository for id 13. Unlike the other hand-written lookups, AccountsApi
     * is kept in the parent's component registry rather than the container registry, so it lives
     * in a different map from the dispatcher and the error sink.
     */
    private final Object createAccountsRepository() {
        CabinetComponent cabinetComponent = this.component;
        Registry registry = cabinetComponent.parent.getComponentRegistry();

        Object instance = ((ConcurrentHashMap) registry.instances).get("com.garmetor.jaldalia.feature.account.`data`.AccountsApi");
        Object resolved;
        if (instance == null) {
            synchronized ((ConcurrentHashMap) registry.instances) {
                Object created = ((ConcurrentHashMap) registry.instances).get("com.garmetor.jaldalia.feature.account.`data`.AccountsApi");
                if (created == null) {
                    // AppContainer.createAccountsApi builds the interface from the component's
                    // Retrofit; its result may be null, which the next step handles.
                    created = AppComponent.createAccountsApi(cabinetComponent.getRetrofit());
                    // A missing service is stored as the null marker
                    if (created == null) {
                        // ConcurrentHashMap rejects null values with NullPointerException, so the
                        // marker is what allows a null result to be stored; later reads then find
                        // an entry and never call createAccountsApi again.
                        created = NullValue.INSTANCE;
                    }
                    ((ConcurrentHashMap) registry.instances).put("com.garmetor.jaldalia.feature.account.`data`.AccountsApi", created);
                }
                // Both a fresh entry and one found on the first read pass through Registry.unwrap
                // before the cast to AccountsApi.
                resolved = Registry.unwrap(created);
            }
        } else {
            resolved = Registry.unwrap(instance);
        }

        AccountsApi accountsApi = (AccountsApi) resolved;
        // The session store and general preferences come straight from the container rather than
        // through a registry key.
        SessionRepository sessionRepository = cabinetComponent.parent.module.container.getAccountManagerSessionStore();
        WebSocketDispatcher tradeRepository = cabinetComponent.getTradeRepository();
        PreferenceStore generalPreferences = cabinetComponent.parent.module.container.getGeneralPreferences();
        UserAccountPreferences userDataPreferences = cabinetComponent.getUserDataPreferences();

        return new AccountsRepository(accountsApi, sessionRepository, tradeRepository, generalPreferences, userDataPreferences);
    }

    /**
     * Builds the OkHttpClient stored under the authorized client key that case 14 feeds into the
     * main Retrofit (id 21). It gathers the authenticator (26), a fresh AuthTokenProvider, the
     * locale repository (22), header interceptors, the build configuration, the shared error sink
     * and the access-denied handler (25), then passes them all to AppContainer.createHttpClient.
     */
    private final Object createApiClient() {
        CabinetComponent cabinetComponent = this.component;

        Json json = cabinetComponent.getJson();

        UserAuthenticator userAuthenticator = (UserAuthenticator) ((RegistryOwner) cabinetComponent.parent.module.container).getRegistry()
                .getOrCreate("com.garmetor.common.feature.auth.`data`.UserAuthenticator", new ComponentFactory(cabinetComponent, 26));

        // A new AuthTokenProvider is constructed on every call over the container's auth session
        // repository; only the registry-backed dependencies are shared between calls.
        AuthTokenProvider authTokenProvider = new AuthTokenProvider(0, cabinetComponent.parent.module.container.getAuthSessionDataRepository());

        AppComponent parent = cabinetComponent.parent;
        // Requesting the locale repository can pull in ids 24, 27 and 28: LocaleApi needs the
        // locale Retrofit, which needs the client from createApiClientWithoutAuth. That chain
        // never asks for this client's key, so building it does not loop back here.
        AppLocaleDataRepository localeRepository = (AppLocaleDataRepository) ((RegistryOwner) parent.module.container).getRegistry()
                .getOrCreate("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository", new ComponentFactory(cabinetComponent, 22));

        SourceHeaderInterceptor sourceHeaderInterceptor = new SourceHeaderInterceptor();

        // The two DeviceHeaderInterceptor instances differ only in their second constructor
        // argument; createHttpClient receives them by position, the one built with 0 sixth and the
        // one built with 1 ninth, so swapping them changes the client.
        DeviceHeaderInterceptor deviceHeaderInterceptor1 = new DeviceHeaderInterceptor(cabinetComponent.parent.module.container.application, 0);

        BuildEnvironment buildConfiguration = parent.module.container.getBuildConfiguration();

        // Double-checked lookup of the shared BlockingErrorSink
        Registry registry = ((RegistryOwner) cabinetComponent.parent.module.container).getRegistry();
        // The error sink takes no dependencies; this lookup mirrors the dispatcher one on the
        // container registry's map, and createApiClientWithoutAuth uses the same key, so both
        // clients receive whichever instance ends up stored.
        Object instance = ((ConcurrentHashMap) registry.instances).get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
        Object resolved;
        if (instance == null) {
            synchronized ((ConcurrentHashMap) registry.instances) {
                Object created = ((ConcurrentHashMap) registry.instances)
                        .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
                if (created == null) {
                    created = new BlockingErrorSink();
                    ((ConcurrentHashMap) registry.instances)
                            .put("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink", created);
                }
                resolved = Registry.unwrap(created);
            }
        } else {
            resolved = Registry.unwrap(instance);
        }
        BlockingErrorSink blockingErrorSink = (BlockingErrorSink) resolved;

        AppContainer container = cabinetComponent.parent.module.container;
        DeviceHeaderInterceptor deviceHeaderInterceptor2 = new DeviceHeaderInterceptor(container.application, 1);

        UserModeAccessDeniedErrorHandler userModeAccessDeniedErrorHandler = (UserModeAccessDeniedErrorHandler) ((RegistryOwner) container).getRegistry()
                .getOrCreate("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler", new ComponentFactory(cabinetComponent, 25));

        // Returned as Object; callers reach the client through the registry and cast it to
        // OkHttpClient, as cases 14 and 27 do.
        return AppContainer.createHttpClient(
                json,
                userAuthenticator,
                authTokenProvider,
                localeRepository,
                sourceHeaderInterceptor,
                deviceHeaderInterceptor1,
                buildConfiguration,
                blockingErrorSink,
                deviceHeaderInterceptor2,
                userModeAccessDeniedErrorHandler
        );
    }

    /**
     * Builds the client for id 28, stored under the locale client key used by case 27. It takes
     * the same authenticator, token provider, error sink and access-denied handler as
     * createApiClient, but no locale repository or build configuration. The locale repository is
     * itself built through this client, so requesting it here would recurse back into id 22.
     */
    private final Object createApiClientWithoutAuth() {
        CabinetComponent cabinetComponent = this.component;

        Json json = cabinetComponent.getJson();

        UserAuthenticator userAuthenticator = (UserAuthenticator) ((RegistryOwner) cabinetComponent.parent.module.container).getRegistry()
                .getOrCreate("com.garmetor.common.feature.auth.`data`.UserAuthenticator", new ComponentFactory(cabinetComponent, 26));

        // Like createApiClient, this builds its own AuthTokenProvider rather than sharing one.
        AuthTokenProvider authTokenProvider = new AuthTokenProvider(0, cabinetComponent.parent.module.container.getAuthSessionDataRepository());

        // Double-checked lookup of the shared BlockingErrorSink
        Registry registry = ((RegistryOwner) cabinetComponent.parent.module.container).getRegistry();
        Object instance = ((ConcurrentHashMap) registry.instances).get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
        Object resolved;
        if (instance == null) {
            synchronized ((ConcurrentHashMap) registry.instances) {
                Object created = ((ConcurrentHashMap) registry.instances)
                        .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
                if (created == null) {
                    created = new BlockingErrorSink();
                    ((ConcurrentHashMap) registry.instances)
                            .put("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink", created);
                }
                resolved = Registry.unwrap(created);
            }
        } else {
            resolved = Registry.unwrap(instance);
        }
        BlockingErrorSink blockingErrorSink = (BlockingErrorSink) resolved;

        AppContainer container = cabinetComponent.parent.module.container;
        CabinetApplicationDelegate application = container.application;
        // Here the interceptor built with 1 is created first and passed fifth, and the one built
        // with 0 is passed seventh; the positions follow createPlainHttpClient's parameter order,
        // not createHttpClient's.
        DeviceHeaderInterceptor deviceHeaderInterceptor1 = new DeviceHeaderInterceptor(application, 1);

        SourceHeaderInterceptor sourceHeaderInterceptor = new SourceHeaderInterceptor();

        DeviceHeaderInterceptor deviceHeaderInterceptor2 = new DeviceHeaderInterceptor(application, 0);

        UserModeAccessDeniedErrorHandler userModeAccessDeniedErrorHandler = (UserModeAccessDeniedErrorHandler) ((RegistryOwner) container).getRegistry()
                .getOrCreate("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler", new ComponentFactory(cabinetComponent, 25));

        return AppContainer.createPlainHttpClient(
                json,
                userAuthenticator,
                authTokenProvider,
                blockingErrorSink,
                deviceHeaderInterceptor1,
                sourceHeaderInterceptor,
                deviceHeaderInterceptor2,
                userModeAccessDeniedErrorHandler
        );
    }

    @Override
    public final Object invoke() {
        // invoke keeps nothing between calls and builds a new object each time, so reuse depends
        // entirely on where the caller stores the result.
        switch (this.id) {
            // Builds a PortfolioModel: the portfolio repository comes from the component registry
            // via id 4, while the user, accounts and trading repositories come from the
            // component's own getters.
            case 0:
                {
                    CabinetComponent cabinetComponent = this.component;
                    BaseComponent parent = cabinetComponent.parent;

                    PortfolioDataRepository portfolioRepository = (PortfolioDataRepository) parent.getComponentRegistry()
                            .getOrCreate("com.garmetor.jaldalia.feature.portfolio.`data`.PortfolioDataRepository",
                            new ComponentFactory(cabinetComponent, 4));

                    UserRepository commonRepository = cabinetComponent.getCommonRepository();
                    AccountsRepository accountsRepository = cabinetComponent.getAccountsRepository();
                    AccountsModel accountsModel = parent.getAccountsModel();
                    TradingRepository tradingRepository = cabinetComponent.getTradingRepository();
                    ApplicationScope coroutineScope = parent.getCoroutineScope();

                    return new PortfolioModel(
                            portfolioRepository,
                            commonRepository,
                            accountsRepository,
                            accountsModel,
                            tradingRepository,
                            coroutineScope
                    );
                }
            // Builds the TrailingStopHandlerImpl that ModelFactory case 2 requests from the
            // component registry, resolving the shared dispatcher inline with the same key and
            // locking as the repository builders.
            case 1:
                {
                    CabinetComponent cabinetComponent = this.component;
                    Json json = cabinetComponent.getJson();
                    WebSocketDispatcher tradeRepository = cabinetComponent.getTradeRepository();

                    // Double-checked lookup of the shared WebSocketDispatcher
                    Registry registry = ((RegistryOwner) cabinetComponent.parent.module.container).getRegistry();
                    Object instance = ((ConcurrentHashMap) registry.instances)
                            .get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
                    Object resolved;
                    if (instance == null) {
                        synchronized ((ConcurrentHashMap) registry.instances) {
                            Object created = ((ConcurrentHashMap) registry.instances)
                                    .get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
                            if (created == null) {
                                Json dispatcherJson = cabinetComponent.getJson();
                                created = new WebSocketDispatcher(dispatcherJson);
                                ((ConcurrentHashMap) registry.instances)
                                        .put("com.garmetor.common.websocket.`data`.WebSocketDispatcher", created);
                            }
                            resolved = Registry.unwrap(created);
                        }
                    } else {
                        resolved = Registry.unwrap(instance);
                    }
                    WebSocketDispatcher webSocketDispatcher = (WebSocketDispatcher) resolved;

                    SyncClient tradeDatabase = cabinetComponent.getTradeDatabase();
                    ApplicationScope coroutineScope = cabinetComponent.parent.getCoroutineScope();

                    // Both the getTradeRepository value and the registry dispatcher are passed, in
                    // that order, after the Json.
                    return new TrailingStopHandlerImpl(
                            json,
                            tradeRepository,
                            webSocketDispatcher,
                            tradeDatabase,
                            coroutineScope
                    );
                }
            // Builds the FeedbackModel that ModelFactory case 2 fetches; its
            // FeedbackDataRepository is requested from the component registry with id 12, and the
            // flag resolver comes straight from the container.
            case 2:
                {
                    CabinetComponent cabinetComponent = this.component;
                    BaseComponent parent = cabinetComponent.parent;
                    FeedbackDataRepository feedbackRepository = (FeedbackDataRepository) parent.getComponentRegistry()
                            .getOrCreate("com.garmetor.common.feature.feedback.`data`.FeedbackDataRepository", new ComponentFactory(cabinetComponent, 12));

                    UserRepository commonRepository = cabinetComponent.getCommonRepository();

                    AppModule module = parent.module;
                    FlagResolver flagResolver = module.container.getFlagResolver();
                    AppEnvironment appEnvironment = AppEnvironment.Cabinet;

                    ApplicationScope coroutineScope = parent.getCoroutineScope();

                    return new FeedbackModel(
                            feedbackRepository,
                            commonRepository,
                            flagResolver,
                            coroutineScope
                    );
                }
            // Builds the TradersRepositoryImpl requested by ModelFactory's default branch, with
            // TradersApi taken from the container registry via id 11.
            case 3:
                {
                    CabinetComponent cabinetComponent = this.component;
                    AppComponent parent = cabinetComponent.parent;
                    TradersApi api = (TradersApi) ((RegistryOwner) parent.module.container).getRegistry()
                            .getOrCreate("com.garmetor.jaldalia.feature.traders.`data`.TradersApi", new ComponentFactory(cabinetComponent, 11));

                    UserAccountPreferences userDataPreferences = cabinetComponent.getUserDataPreferences();
                    SessionRepository accountManagerSessionRepository = parent.module.container.getAccountManagerSessionStore();
                    WebSocketDispatcher tradeRepository = cabinetComponent.getTradeRepository();
                    InstrumentIconCreator instrumentIconCreator = cabinetComponent.getInstrumentIconCreator();
                    SyncClient tradeDatabase = cabinetComponent.getTradeDatabase();

                    return new TradersRepositoryImpl(
                            api,
                            userDataPreferences,
                            accountManagerSessionRepository,
                            tradeRepository,
                            instrumentIconCreator,
                            tradeDatabase
                    );
                }
            // Ids 4, 8, 13, 21 and 28 delegate to the private builders above.
            case 4:
                return createPortfolioRepository();
            case 5:
                // Id 5 is requested by ModelFactory case 1 to back the BaseUrlProvider; it needs
                // only the application object.
                return new BaseUrlDataRepository(this.component.parent.module.container.application);
            case 6:
                return AppContainer.createTradeDatabase(this.component.parent.module.container.application);
            case 7:
                {
                    // Ids 7, 11, 18, 19 and 20 each turn the component's Retrofit into one service
                    // interface with Retrofit.create.
                    Retrofit retrofit = this.component.getRetrofit();
                    return (PortfolioApi) retrofit.create(PortfolioApi.class);
                }
            case 8:
                return createTradeRepository();
            case 9:
                {
                    // Builds the UserRepository from two Retrofit-backed APIs requested with ids
                    // 16 and 17 plus the account manager session store.
                    CabinetComponent cabinetComponent = this.component;
                    AppComponent parent = cabinetComponent.parent;
                    UserApi userApi = (UserApi) ((RegistryOwner) parent.module.container).getRegistry()
                            .getOrCreate("com.garmetor.common.`data`.UserApi", new ComponentFactory(cabinetComponent, 16));
                    AppModule module = parent.module;
                    VerificationApi verificationApi = (VerificationApi) ((RegistryOwner) module.container).getRegistry()
                            .getOrCreate("com.garmetor.common.`data`.VerificationApi", new ComponentFactory(cabinetComponent, 17));
                    SessionRepository sessionRepository = module.container.getAccountManagerSessionStore();
                    return new UserRepository(userApi, verificationApi, sessionRepository);
                }
            case 10:
                {
                    // Builds a PortfolioDataSource over the component's PortfolioModel and
                    // BaseUrlProvider.
                    CabinetComponent cabinetComponent = this.component;
                    PortfolioModel portfolioModel = cabinetComponent.getPortfolioModel();
                    BaseUrlProvider baseUrlProvider = cabinetComponent.getBaseUrlProvider();
                    return new PortfolioDataSource(portfolioModel, baseUrlProvider);
                }
            case 11:
                {
                    Retrofit retrofit = this.component.getRetrofit();
                    return (TradersApi) retrofit.create(TradersApi.class);
                }
            case 12:
                {
                    // Builds the FeedbackDataRepository for case 2 from the general preferences
                    // and the container's cache field.
                    AppComponent parent = this.component.parent;
                    PreferenceStore generalPreferences = parent.module.container.getGeneralPreferences();
                    DisposableRef cache = parent.module.container.cache;
                    AppEnvironment appEnvironment = AppEnvironment.Cabinet;
                    return new FeedbackDataRepository(generalPreferences, cache);
                }
            case 13:
                return createAccountsRepository();
            case 14:
                {
                    // Builds the main Retrofit: the Json, the authorized client (key filled by id
                    // 21), the NonApiErrorConverter (id 23) and the BaseUrlProvider go to
                    // AppContainer.createRetrofit. Case 27 requests the converter under the same
                    // key.
                    CabinetComponent cabinetComponent = this.component;
                    AppComponent parent = cabinetComponent.parent;
                    Json json = cabinetComponent.getJson();
                    OkHttpClient httpClient = (OkHttpClient) ((RegistryOwner) parent.module.container).getRegistry()
                            .getOrCreate("@Authorizedokhttp3.OkHttpClient", new ComponentFactory(cabinetComponent, 21));
                    NonApiErrorConverter errorConverter = (NonApiErrorConverter) ((RegistryOwner) parent.module.container).getRegistry()
                            .getOrCreate("com.garmetor.core.`data`.network.NonApiErrorConverter", new ComponentFactory(cabinetComponent, 23));
                    BaseUrlProvider baseUrlProvider = cabinetComponent.getBaseUrlProvider();
                    return AppContainer.createRetrofit(json, httpClient, errorConverter, baseUrlProvider);
                }
            case 15:
                {
                    AppContainer container = this.component.parent.module.container;
                    CabinetApplicationDelegate application = container.application;
                    SessionRepository sessionRepository = container.getAccountManagerSessionStore();
                    return new UserAccountPreferences(application, sessionRepository);
                }
            case 16:
                // These two APIs are built by AppContainer factory methods instead of a direct
                // Retrofit.create call.
                return AppContainer.createUserApi(this.component.getRetrofit());
            case 17:
                return AppContainer.createVerificationApi(this.component.getRetrofit());
            case 18:
                {
                    Retrofit retrofit = this.component.getRetrofit();
                    return (SignalsApi) retrofit.create(SignalsApi.class);
                }
            case 19:
                {
                    Retrofit retrofit = this.component.getRetrofit();
                    return (HistoryApi) retrofit.create(HistoryApi.class);
                }
            case 20:
                {
                    Retrofit retrofit = this.component.getRetrofit();
                    return (TradeApi) retrofit.create(TradeApi.class);
                }
            case 21:
                return createApiClient();
            // Builds the AppLocaleDataRepository used by createApiClient: LocaleApi (id 24) is
            // wrapped in a LocaleApiAdapter and paired with the general preferences.
            case 22:
                {
                    CabinetComponent cabinetComponent = this.component;
                    AppComponent parent = cabinetComponent.parent;
                    LocaleApi api = (LocaleApi) ((RegistryOwner) parent.module.container).getRegistry()
                            .getOrCreate("com.garmetor.common.app.`data`.locale.network.LocaleApi", new ComponentFactory(cabinetComponent, 24));
                    LocaleApiAdapter adapter = new LocaleApiAdapter(api);
                    PreferenceStore generalPreferences = parent.module.container.getGeneralPreferences();
                    return new AppLocaleDataRepository(adapter, generalPreferences);
                }
            case 23:
                return new NonApiErrorConverter();
            case 24:
                {
                    // LocaleApi uses the separate locale Retrofit from id 27, not the component's
                    // main Retrofit, so locale calls go through the client built by
                    // createApiClientWithoutAuth.
                    CabinetComponent cabinetComponent = this.component;
                    Retrofit retrofit = (Retrofit) ((RegistryOwner) cabinetComponent.parent.module.container).getRegistry()
                            .getOrCreate("@Localeretrofit2.Retrofit", new ComponentFactory(cabinetComponent, 27));
                    return AppContainer.createLocaleApi(retrofit);
                }
            case 25:
                {
                    SessionRepository sessionRepository = this.component.parent.module.container.getAccountManagerSessionStore();
                    return new UserModeAccessDeniedErrorHandler(sessionRepository);
                }
            // One key holds the authenticator for both HTTP clients; it wraps the container's auth
            // session repository.
            case 26:
                return new UserAuthenticator(this.component.parent.module.container.getAuthSessionDataRepository());
            case 27:
                {
                    // Built like case 14, but with the client under the locale key (id 28) and
                    // AppContainer.createLocaleRetrofit, so each Retrofit gets its own
                    // OkHttpClient.
                    CabinetComponent cabinetComponent = this.component;
                    AppComponent parent = cabinetComponent.parent;
                    Json json = cabinetComponent.getJson();
                    OkHttpClient httpClient = (OkHttpClient) ((RegistryOwner) parent.module.container).getRegistry()
                            .getOrCreate("@Localeokhttp3.OkHttpClient", new ComponentFactory(cabinetComponent, 28));
                    NonApiErrorConverter errorConverter = (NonApiErrorConverter) ((RegistryOwner) parent.module.container).getRegistry()
                            .getOrCreate("com.garmetor.core.`data`.network.NonApiErrorConverter", new ComponentFactory(cabinetComponent, 23));
                    BaseUrlProvider baseUrlProvider = cabinetComponent.getBaseUrlProvider();
                    return AppContainer.createLocaleRetrofit(json, httpClient, errorConverter, baseUrlProvider);
                }
            case 28:
                return createApiClientWithoutAuth();
            // Every id outside 0 to 28, negative ones included, lands here and builds a
            // PortfolioStore over the component's PortfolioModel.
            default:
                {
                    PortfolioModel portfolioModel = this.component.getPortfolioModel();
                    return new PortfolioStore(portfolioModel);
                }
        }
    }
}

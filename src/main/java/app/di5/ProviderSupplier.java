/*
 * Lazily builds the debug flow's object graph: each ProviderSupplier carries a DebugModule and a
 * case index, and invoke() switches on that index to construct one binding. Dependencies are
 * resolved through a registry with a fresh ProviderSupplier for the dependency's case, so one
 * resolve can fan out through several cases; for example, the authorized Retrofit (6) needs OkHttp
 * (7), the error mapper (8) and the base URL resolver (3), which in turn needs case 1. Bindings go
 * to three registries: the AppContainer's for shared network and storage objects, the
 * DebugComponent's for cases 21 and 23, and the DebugModule's cache for cases 0 and 16.
 */
package app.di5;

import app.di7.AppContainer;
import app.di7.BaseComponent;

import auth.AccountSessionRepository;
import app.auth.remote.AccountSessionStore;
import app.auth.remote.UserAuthenticator;

import baseurl.BaseUrlDataRepository;

import cd0.u0_2;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import app.cabinet3.AppConfig;

import app.environment2.ApiEndpointResolver;
import app.environment2.BuildEnvironment;

import dc0.d0_2;

import app.environment.CabinetViewModule;

import app.feature2.FeatureModule;

import debugnavigation.DebugFlowEventSink;

import app.events2.PushSettingsViewModel;

import background.Container;

import error.UserModeAccessDeniedErrorHandler;

import app.factories.ScopedViewModelFactory;

import features.FeatureManager;

import app.coroutine.state.b0_2;

import network2.DeviceHeaderInterceptor;
import network2.SourceHeaderInterceptor;
import network2.StateHolder;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.Json;

import locale.AppLocaleDataRepository;

import app.locale5.LocaleApi;

import localesource.LocaleApiAdapter;

import app.network.error.NetworkErrorMapper;

import app.fendemex.MockIntentExecutor;
import app.fendemex.NewYearMockFeature;

import app.flow9.AccountPreferences;
import preferences.GeneralPreferences;

import pushapi.PushNotificationTestApi;

import registry.ConcurrentRegistry;

import routing.CoordinatorFactory;

import app.copier.ScreenContentLambda;

import debug.tokens.TokenScreen;
import debug.tokens.TokenStore;

import token.AuthTokenProvider;

import app.trading.state.TradingViewModel;

import app.trading.api.InstrumentsApi;

import app.trading.AccountRepository;
import app.trading.TradingSessionState;

/**
 * Creates the debug binding selected by {@link #caseIndex}.
 */
public final class ProviderSupplier implements Function0 {
    /**
     * Values 0 to 22 select a case in invoke(); any other value, such as the 23 passed by case 18,
     * falls to the default branch.
     */
    public final int caseIndex;
    public final DebugModule module;

    public ProviderSupplier(DebugModule debugModule, int i) {
        this.caseIndex = i;
        this.module = debugModule;
    }

    /**
     * Builds the OkHttp client for the locale Retrofit (case 15). It shares the UserAuthenticator
     * (case 13), the error handler (case 12) and the blocking error holder with the authorized
     * client of case 7. It takes no locale repository or build configuration, and it orders its
     * header interceptors as device variant 1, then source, then device variant 0.
     */
    private final Object localeHttpClient() {
        DebugModule debugModule = this.module;
        AppContainer appContainer = debugModule.parent.component;
        Json json = debugModule.json();
        AppContainer appContainer2 = debugModule.parent.component;
        // Resolved from the AppContainer's registry with case 13, so this client and the
        // authorized one in case 7 look up the same entry.
        UserAuthenticator userAuthenticator = (UserAuthenticator) ((Container) appContainer2).getRegistry()
                .resolve("com.garmetor.common.feature.auth.`data`.UserAuthenticator", new ProviderSupplier(debugModule, 13));
        // getClass only throws if the AppContainer is null; it does not affect the lookup.
        appContainer2.getClass();
        AuthTokenProvider authTokenProvider = new AuthTokenProvider(0, debugModule.parent.component.getSessionStore());
        ConcurrentRegistry registry = ((Container) debugModule.parent.component).getRegistry();
        // Inline double-checked lookup of the blocking error holder: a miss locks the map and
        // checks again before storing a new StateHolder, so two threads that both miss do not each
        // store one here.
        Object cached = ((ConcurrentHashMap) registry.map).get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
        Object resolved;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) registry.map) {
                Object created = ((ConcurrentHashMap) registry.map)
                        .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
                if (created == null) {
                    created = new StateHolder();
                    ((ConcurrentHashMap) registry.map)
                            .put("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink", created);
                }
                resolved = ConcurrentRegistry.unwrap(created);
            }
        } else {
            resolved = ConcurrentRegistry.unwrap(cached);
        }
        StateHolder stateHolder = (StateHolder) resolved;
        BaseComponent baseComponent = debugModule.parent.component;
        CabinetApplicationDelegate application = baseComponent.application;
        // Two DeviceHeaderInterceptor instances with different second arguments go into the
        // client, one before and one after the SourceHeaderInterceptor.
        DeviceHeaderInterceptor deviceHeaderInterceptor = new DeviceHeaderInterceptor(application, 1);
        SourceHeaderInterceptor sourceHeaderInterceptor = new SourceHeaderInterceptor();
        DeviceHeaderInterceptor deviceHeaderInterceptor2 = new DeviceHeaderInterceptor(application, 0);
        UserModeAccessDeniedErrorHandler userModeAccessDeniedErrorHandler = (UserModeAccessDeniedErrorHandler) ((Container) baseComponent).getRegistry()
                .resolve("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler", new ProviderSupplier(debugModule, 12));
        appContainer.getClass();
        return AppContainer.provideLocaleOkHttpClient(json, userAuthenticator, authTokenProvider, stateHolder,
                deviceHeaderInterceptor, sourceHeaderInterceptor, deviceHeaderInterceptor2, userModeAccessDeniedErrorHandler);
    }

    /**
     * Builds the TradingViewModel for case 22. The dispatcher is read three times under the same
     * AppContainer key: inline here, through webSocketDispatcherCached and through
     * webSocketDispatcher. The first two go into TradingSessionState, and the third goes into the
     * view model together with the AppContainer's scope.
     */
    private final Object webSocketModel() {
        DebugModule debugModule = this.module;
        BaseComponent baseComponent = debugModule.parent.component;
        CabinetApplicationDelegate application = baseComponent.application;
        ConcurrentRegistry registry = ((Container) baseComponent).getRegistry();
        Object cached = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
        Object resolved;
        if (cached == null) {
            synchronized ((ConcurrentHashMap) registry.map) {
                Object created = ((ConcurrentHashMap) registry.map).get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
                // json() is called while this map's monitor is held and can lock the same map,
                // which Java's reentrant monitors allow.
                if (created == null) {
                    Json json = debugModule.json();
                    created = new AccountRepository(json);
                    ((ConcurrentHashMap) registry.map).put("com.garmetor.common.websocket.`data`.WebSocketDispatcher", created);
                }
                resolved = ConcurrentRegistry.unwrap(created);
            }
        } else {
            resolved = ConcurrentRegistry.unwrap(cached);
        }
        AccountRepository unwrap = (AccountRepository) resolved;
        baseComponent.getClass();
        DebugComponent debugComponent = debugModule.parent;
        // Case 4 builds this API from the authorized Retrofit, which it resolves through case 6.
        InstrumentsApi instrumentsApi = (InstrumentsApi) ((Container) debugComponent.component).getRegistry()
                .resolve("com.garmetor.common.websocket.`data`.retrofit.WebSocketRestApi", new ProviderSupplier(debugModule, 4));
        AppContainer appContainer = debugComponent.component;
        AccountRepository accountRepository = debugModule.webSocketDispatcherCached();
        appContainer.getClass();
        AccountSessionRepository sessionRepository = appContainer.getAccountManagerSessionStore();
        // Case 5 builds these preferences from the application and the account-manager session
        // store.
        AccountPreferences accountPreferences = (AccountPreferences) ((Container) appContainer).getRegistry()
                .resolve("com.garmetor.common.app.`data`.storage.UserDataPreferences", new ProviderSupplier(debugModule, 5));
        TradingSessionState sessionState = new TradingSessionState(application, unwrap, instrumentsApi, accountRepository,
                sessionRepository, accountPreferences);
        AccountRepository accountRepository2 = debugModule.webSocketDispatcher();
        b0_2 scope = appContainer.scope;
        return new TradingViewModel(sessionState, accountRepository2, scope);
    }

    /**
     * For example, case 20 builds TokenScreen by resolving case 21 in the DebugComponent's
     * registry and case 22 in the AppContainer's. When case 22 is built, webSocketModel resolves
     * case 4, which resolves case 6, which in turn resolves cases 7, 8 and 3.
     */
    @Override
    public final Object invoke() {
        DebugModule debugModule = this.module;
        switch (this.caseIndex) {
            // Supplier for the nullable coordinator-factory key that case 16 resolves, built
            // around the module's coroutine scope.
            case 0: {
                b0_2 settings = debugModule.getSettings();
                ScreenContentLambda screenContentLambda = new ScreenContentLambda(16);
                return new ScopedViewModelFactory(screenContentLambda, settings, 10);
            }
            // Base URL storage built on the application; cases 3 and 11 resolve it under the same
            // AppContainer key.
            case 1:
                return new BaseUrlDataRepository(debugModule.parent.component.application);
            // Resolved by case 19 under the mock settings key, using the AppContainer's general
            // preferences.
            case 2: {
                GeneralPreferences generalPreferences = debugModule.parent.component.getGeneralPreferences();
                return new MockIntentExecutor(generalPreferences);
            }
            // Combines the build configuration with the stored base URL repository of case 1;
            // DebugModule.baseUrlProvider resolves this case.
            case 3: {
                DebugComponent debugComponent = debugModule.parent;
                AppContainer appContainer = debugComponent.component;
                BuildEnvironment buildConfiguration = appContainer.getBuildConfiguration();
                AppContainer appContainer2 = debugComponent.component;
                BaseUrlDataRepository baseUrlDataRepository = (BaseUrlDataRepository) ((Container) appContainer2).getRegistry()
                        .resolve("com.garmetor.core.`data`.storage.BaseUrlDataRepository", new ProviderSupplier(debugModule, 1));
                appContainer2.getClass();
                appContainer.getClass();
                return new ApiEndpointResolver(buildConfiguration, baseUrlDataRepository);
            }
            // The AppContainer creates the WebSocket REST API from the authorized Retrofit of case
            // 6.
            case 4: {
                AppContainer appContainer = debugModule.parent.component;
                u0_2 retrofit = (u0_2) ((Container) appContainer).getRegistry()
                        .resolve("@Authorizedretrofit2.Retrofit", new ProviderSupplier(debugModule, 6));
                appContainer.getClass();
                return AppContainer.provideWebSocketRestApi(retrofit);
            }
            case 5: {
                AppContainer appContainer = debugModule.parent.component;
                CabinetApplicationDelegate application = appContainer.application;
                AccountSessionRepository sessionRepository = appContainer.getAccountManagerSessionStore();
                return new AccountPreferences(application, sessionRepository);
            }
            // Authorized Retrofit: needs Json, the authorized OkHttp client (case 7), the non-API
            // error mapper (case 8) and the base URL resolver (case 3). Case 4 and the default
            // branch both resolve it under the same key.
            case 6: {
                DebugComponent debugComponent = debugModule.parent;
                AppContainer appContainer = debugComponent.component;
                Json json = debugModule.json();
                d0_2 httpClient = (d0_2) ((Container) debugComponent.component).getRegistry()
                        .resolve("@Authorizedokhttp3.OkHttpClient", new ProviderSupplier(debugModule, 7));
                NetworkErrorMapper networkErrorMapper = (NetworkErrorMapper) ((Container) debugComponent.component).getRegistry()
                        .resolve("com.garmetor.core.`data`.network.NonApiErrorConverter", new ProviderSupplier(debugModule, 8));
                ApiEndpointResolver baseUrlProvider = debugModule.baseUrlProvider();
                appContainer.getClass();
                return AppContainer.provideAuthorizedRetrofit(json, httpClient, networkErrorMapper, baseUrlProvider);
            }
            // Authorized OkHttp client. Unlike the locale client it also takes the locale
            // repository (case 9), which leads through the locale API (10) to the locale Retrofit
            // (14) and its client (15). Building this client can therefore build the locale
            // network stack first. None of those cases leads back to 7, so the chain ends.
            case 7: {
                AppContainer appContainer = debugModule.parent.component;
                Json json = debugModule.json();
                AppContainer appContainer2 = debugModule.parent.component;
                UserAuthenticator userAuthenticator = (UserAuthenticator) ((Container) appContainer2).getRegistry()
                        .resolve("com.garmetor.common.feature.auth.`data`.UserAuthenticator", new ProviderSupplier(debugModule, 13));
                appContainer2.getClass();
                AccountSessionStore sessionStore = debugModule.parent.component.getSessionStore();
                AuthTokenProvider authTokenProvider = new AuthTokenProvider(0, sessionStore);
                DebugComponent debugComponent = debugModule.parent;
                AppContainer appContainer3 = debugComponent.component;
                AppLocaleDataRepository appLocaleDataRepository = (AppLocaleDataRepository) ((Container) appContainer3).getRegistry()
                        .resolve("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository", new ProviderSupplier(debugModule, 9));
                appContainer3.getClass();
                SourceHeaderInterceptor sourceHeaderInterceptor = new SourceHeaderInterceptor();
                CabinetApplicationDelegate application = debugModule.parent.component.application;
                DeviceHeaderInterceptor deviceHeaderInterceptor = new DeviceHeaderInterceptor(application, 0);
                BuildEnvironment buildConfiguration = debugComponent.component.getBuildConfiguration();
                ConcurrentRegistry registry = ((Container) debugModule.parent.component).getRegistry();
                // Same blocking error holder key as in localeHttpClient, so both clients read one
                // registry entry.
                Object cached = ((ConcurrentHashMap) registry.map)
                        .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
                Object resolved;
                if (cached == null) {
                    synchronized ((ConcurrentHashMap) registry.map) {
                        Object created = ((ConcurrentHashMap) registry.map)
                                .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
                        if (created == null) {
                            created = new StateHolder();
                            ((ConcurrentHashMap) registry.map)
                                    .put("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink", created);
                        }
                        resolved = ConcurrentRegistry.unwrap(created);
                    }
                } else {
                    resolved = ConcurrentRegistry.unwrap(cached);
                }
                StateHolder stateHolder = (StateHolder) resolved;
                BaseComponent baseComponent = debugModule.parent.component;
                CabinetApplicationDelegate application2 = baseComponent.application;
                DeviceHeaderInterceptor deviceHeaderInterceptor2 = new DeviceHeaderInterceptor(application2, 1);
                UserModeAccessDeniedErrorHandler userModeAccessDeniedErrorHandler = (UserModeAccessDeniedErrorHandler) ((Container) baseComponent).getRegistry()
                        .resolve("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler",
                        new ProviderSupplier(debugModule, 12));
                appContainer.getClass();
                return AppContainer.provideAuthorizedOkHttpClient(json, userAuthenticator, authTokenProvider, appLocaleDataRepository,
                        sourceHeaderInterceptor, deviceHeaderInterceptor, buildConfiguration, stateHolder, deviceHeaderInterceptor2,
                        userModeAccessDeniedErrorHandler);
            }
            // Non-API error mapper with no dependencies; cases 6 and 14 resolve it through the
            // same key.
            case 8:
                debugModule.parent.component.getClass();
                return new NetworkErrorMapper();
            // Wraps the locale API of case 10 in an adapter and pairs it with the general
            // preferences.
            case 9: {
                DebugComponent debugComponent = debugModule.parent;
                AppContainer appContainer = debugComponent.component;
                LocaleApi localeApi = (LocaleApi) ((Container) appContainer).getRegistry()
                        .resolve("com.garmetor.common.app.`data`.locale.network.LocaleApi", new ProviderSupplier(debugModule, 10));
                LocaleApiAdapter localeApiAdapter = new LocaleApiAdapter(localeApi);
                appContainer.getClass();
                GeneralPreferences generalPreferences = debugComponent.component.getGeneralPreferences();
                return new AppLocaleDataRepository(localeApiAdapter, generalPreferences);
            }
            // Built from the locale Retrofit of case 14, not the authorized one of case 6.
            case 10: {
                AppContainer appContainer = debugModule.parent.component;
                u0_2 retrofit = (u0_2) ((Container) appContainer).getRegistry()
                        .resolve("@Localeretrofit2.Retrofit", new ProviderSupplier(debugModule, 14));
                appContainer.getClass();
                return AppContainer.provideLocaleApi(retrofit);
            }
            // Backs the first entry of viewModelProviders; gets the base URL repository of case 1
            // and the debug event sink.
            case 11: {
                DebugComponent debugComponent = debugModule.parent;
                AppContainer appContainer = debugComponent.component;
                BaseUrlDataRepository baseUrlDataRepository = (BaseUrlDataRepository) ((Container) appContainer).getRegistry()
                        .resolve("com.garmetor.core.`data`.storage.BaseUrlDataRepository", new ProviderSupplier(debugModule, 1));
                appContainer.getClass();
                debugModule.baseUrlProvider();
                DebugFlowEventSink eventSink = debugComponent.eventSink();
                return new CabinetViewModule(baseUrlDataRepository, eventSink);
            }
            // Cases 12 and 13 are built from different stores: the error handler from the
            // account-manager session store, the authenticator from the session store.
            case 12:
                return new UserModeAccessDeniedErrorHandler(debugModule.parent.component.getAccountManagerSessionStore());
            case 13:
                return new UserAuthenticator(debugModule.parent.component.getSessionStore());
            // Locale Retrofit: same shape as case 6, but wired to the locale OkHttp client of case
            // 15 and stored under its own key.
            case 14: {
                DebugComponent debugComponent = debugModule.parent;
                AppContainer appContainer = debugComponent.component;
                Json json = debugModule.json();
                d0_2 httpClient = (d0_2) ((Container) debugComponent.component).getRegistry()
                        .resolve("@Localeokhttp3.OkHttpClient", new ProviderSupplier(debugModule, 15));
                NetworkErrorMapper networkErrorMapper = (NetworkErrorMapper) ((Container) debugComponent.component).getRegistry()
                        .resolve("com.garmetor.core.`data`.network.NonApiErrorConverter", new ProviderSupplier(debugModule, 8));
                ApiEndpointResolver baseUrlProvider = debugModule.baseUrlProvider();
                appContainer.getClass();
                return AppContainer.provideLocaleRetrofit(json, httpClient, networkErrorMapper, baseUrlProvider);
            }
            case 15:
                return localeHttpClient();
            // Resolves the nullable coordinator key in the module's cache with case 0 as supplier;
            // if that yields null, a ScopedViewModelFactory over the scope alone is returned
            // instead. getMapper resolves this case under the key without the question mark.
            case 16: {
                b0_2 settings = debugModule.getSettings();
                CoordinatorFactory coordinatorFactory = (CoordinatorFactory) debugModule.cache.resolve("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.debug.navigation.DebugFlowState, com.garmetor.common.debug.navigation.DebugFlowResult>?",
                        new ProviderSupplier(debugModule, 0));
                return coordinatorFactory == null ? new ScopedViewModelFactory(settings, 9) : coordinatorFactory;
            }
            // Built from the AppContainer's feature manager and config plus the debug event sink.
            case 17: {
                DebugComponent debugComponent = debugModule.parent;
                FeatureManager featureManager = debugComponent.component.getFeatureManager();
                AppConfig config = debugComponent.component.config;
                DebugFlowEventSink eventSink = debugComponent.eventSink();
                return new FeatureModule(featureManager, config, eventSink);
            }
            // The test push API is resolved in the DebugComponent's registry, not the
            // AppContainer's, with index 23, which invoke handles in its default branch.
            case 18: {
                DebugComponent debugComponent = debugModule.parent;
                DebugFlowEventSink eventSink = debugComponent.eventSink();
                PushNotificationTestApi pushNotificationTestApi = (PushNotificationTestApi) debugComponent.getRegistry()
                        .resolve("com.garmetor.common.debug.push.PushNotificationTestApi", new ProviderSupplier(debugModule, 23));
                return new PushSettingsViewModel(eventSink, pushNotificationTestApi);
            }
            // The mock settings come from case 2 through the AppContainer's registry; the sink
            // comes from the DebugComponent.
            case 19: {
                DebugComponent debugComponent = debugModule.parent;
                MockIntentExecutor mockIntentExecutor = (MockIntentExecutor) ((Container) debugComponent.component).getRegistry()
                        .resolve("com.garmetor.common.debug.newyear.NewYearContestMockSettings", new ProviderSupplier(debugModule, 2));
                DebugFlowEventSink eventSink = debugComponent.eventSink();
                return new NewYearMockFeature(mockIntentExecutor, eventSink);
            }
            // Token storage (case 21) is resolved in the DebugComponent's registry, while the
            // WebSocket model (case 22) is resolved in the AppContainer's.
            case 20: {
                DebugComponent debugComponent = debugModule.parent;
                DebugFlowEventSink eventSink = debugComponent.eventSink();
                AppContainer appContainer = debugComponent.component;
                AccountSessionRepository sessionRepository = appContainer.getAccountManagerSessionStore();
                TokenStore tokenStore = (TokenStore) debugComponent.getRegistry()
                        .resolve("com.garmetor.common.debug.sessiontokens.DebugTokenStorage", new ProviderSupplier(debugModule, 21));
                AccountSessionStore sessionStore = appContainer.getSessionStore();
                TradingViewModel tradingViewModel = (TradingViewModel) ((Container) appContainer).getRegistry()
                        .resolve("com.garmetor.common.websocket.domain.WebSocketModel", new ProviderSupplier(debugModule, 22));
                return new TokenScreen(eventSink, sessionRepository, tokenStore, sessionStore, tradingViewModel);
            }
            // Debug token storage over the application; only case 20 resolves it.
            case 21:
                return new TokenStore(debugModule.parent.component.application);
            case 22:
                return webSocketModel();
            // Reached for index 23 and for any index below 0 or above 22: it takes the authorized
            // Retrofit of case 6, passes PushNotificationTestApi.class to its a method and casts
            // the result.
            default:
                return (PushNotificationTestApi) ((u0_2) ((Container) debugModule.parent.component).getRegistry()
                        .resolve("@Authorizedretrofit2.Retrofit", new ProviderSupplier(debugModule, 6)))
                        .a(PushNotificationTestApi.class);
        }
    }
}

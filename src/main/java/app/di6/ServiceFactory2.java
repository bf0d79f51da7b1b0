/*
 * Builds, on demand, one object of the trading feature's dependency graph, chosen by the integer
 * id given at construction, and returns it through Function0.invoke. Each case asks
 * FeatureComponent and its scope chain for what it needs. Shared pieces are fetched through
 * registry().getOrCreate with a string key and a fresh ServiceFactory2 carrying another id, so
 * building one object can run several nested factories. Some objects live in the feature scope's
 * registry and others in the app module's registry. A few objects are cached inline in a
 * registry's ConcurrentHashMap using a double-checked lock instead of getOrCreate.
 */
package app.di6;

import accounts.AccountsApi;
import accounts.AccountsRepository;

import accountstate.AccountState;

import analytics.AnalyticsTracker;

import appdata.AppPreferences;
import appdata.AppResources;

import apperror.UserModeAccessDeniedErrorHandler;

import appinfo.AppVariant;

import app.auth.remote.UserAuthenticator;
import auth.UserSession;

import authheaders.AuthHeaderInterceptor;

import cache.InstanceCache;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import concurrency.DispatcherProvider;

import device.DeviceInfo;

import feedback.FeedbackModel;

import feedbackdata.FeedbackDataRepository;

import interceptors.AppInterceptor;
import interceptors.BlockingErrorSink;
import interceptors.HeadersInterceptor;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.Json;

import locale.AppLocaleDataRepository;

import app.locale5.LocaleApi;

import localeremote.LocaleRemoteSource;

import mappers.InstrumentIconCreator;

import module.AppModule;
import module.AppModuleBase;
import module.CabinetScope;
import module.ScopeBase;
import module.ScopeParent;

import network.BaseUrlProvider;
import network.ServerConfig;

import networkerror.NonApiErrorConverter;

import okhttp3.OkHttpClient;

import registry.NullInstance;
import registry.RegistryOwner;

import retrofit2.Retrofit;

import router.ScreenRouter;

import settings.SettingsStore;

import storage.BaseUrlDataRepository;

import tradedata.HistoryApi;
import tradedata.SignalsApi;
import tradedata.TradeApi;
import tradedata.TradeDataRepository;
import tradedata.TrailingStopHandlerImpl;

import tradedomain.TradeModel;

import app.copiers.TradersApi;
import tradersdata.TradersRepositoryImpl;

import tradersdomain.TradersModel;

import app.traders.TradersViewModel;

import trading.TradingSettings;

import app.coroutines.UserApi;
import app.coroutines.UserRepository;
import app.coroutines.VerificationApi;

/**
 * Builds one dependency of the feature component, selected by {@code id}.
 */
public final class ServiceFactory2 implements Function0 {
    /**
     * Selects which dependency invoke builds; the cases run from 0 to 27, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int id;
    /**
     * Source of every collaborator; each nested factory created here receives this same component,
     * so the whole graph built from one request draws from one component and its scopes.
     */
    public final FeatureComponent component;

    public ServiceFactory2(FeatureComponent component, int id) {
        this.id = id;
        this.component = component;
    }

    /**
     * Returns a new AccountsRepository on every call. Only its AccountsApi is cached, in the
     * feature scope's registry rather than the app module's, under the AccountsApi key; the user
     * session, preferences, dispatcher and resources come straight from the component and module.
     */
    private Object createAccountsRepository() {
        FeatureComponent component = this.component;
        InstanceCache instanceCache = component.scope.registry();
        // Fast path without locking: if the map already holds an entry, it is unwrapped and used,
        // and Retrofit is not touched.
        Object existing = ((ConcurrentHashMap) instanceCache.instances)
                .get("com.garmetor.jaldalia.feature.account.`data`.AccountsApi");
        Object instance;
        if (existing == null) {
            // Locks on the map and reads it again, so two threads that both missed on the fast
            // path create only one AccountsApi; without the second read the later thread would
            // build another instance and overwrite the first.
            synchronized ((ConcurrentHashMap) instanceCache.instances) {
                Object created = ((ConcurrentHashMap) instanceCache.instances)
                        .get("com.garmetor.jaldalia.feature.account.`data`.AccountsApi");
                if (created == null) {
                    // Unlike the other inline caches in this class, this creation result is
                    // checked for null before it is stored.
                    created = ScopeBase.createAccountsApi(component.retrofit());
                    // A null result is cached as a marker so it is not created again
                    if (created == null) {
                        created = NullInstance.VALUE;
                    }
                    ((ConcurrentHashMap) instanceCache.instances)
                            .put("com.garmetor.jaldalia.feature.account.`data`.AccountsApi", created);
                }
                // Entries go through InstanceCache.unwrap on both the locked and unlocked paths,
                // so a stored NullInstance marker and a real object are read back the same way.
                instance = InstanceCache.unwrap(created);
            }
        } else {
            instance = InstanceCache.unwrap(existing);
        }
        AccountsApi accountsApi = (AccountsApi) instance;
        UserSession userSession = component.scope.parent.module.userSession();
        WebSocketDispatcher dispatcher = component.webSocketDispatcher();
        AppPreferences preferences = component.scope.parent.module.preferences();
        AppResources appResources = component.appResources();
        return new AccountsRepository(accountsApi, userSession, dispatcher, preferences, appResources);
    }

    /**
     * Builds the TradeDataRepository used by case 8. It takes one WebSocketDispatcher from the app
     * module's map, creating it from the component's Json on first use, and a second one from
     * component.webSocketDispatcher(), and passes both. The three trade APIs are fetched from the
     * app module registry through factories 12, 13 and 14.
     */
    private Object createTradeDataRepository() {
        FeatureComponent component = this.component;
        AppModule appModule = component.scope.parent.module;
        InstanceCache instanceCache = ((RegistryOwner) appModule).registry();
        Object existing = ((ConcurrentHashMap) instanceCache.instances)
                .get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
        Object instance;
        // Same double-checked pattern as for AccountsApi, but with no null check; whatever the
        // constructor returns is stored.
        if (existing == null) {
            synchronized ((ConcurrentHashMap) instanceCache.instances) {
                Object created = ((ConcurrentHashMap) instanceCache.instances)
                        .get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
                if (created == null) {
                    Json json = component.json();
                    created = new WebSocketDispatcher(json);
                    ((ConcurrentHashMap) instanceCache.instances)
                            .put("com.garmetor.common.websocket.`data`.WebSocketDispatcher", created);
                }
                instance = InstanceCache.unwrap(created);
            }
        } else {
            instance = InstanceCache.unwrap(existing);
        }
        // The module-level dispatcher goes first and the component's dispatcher second in the
        // TradeDataRepository constructor, so swapping these two locals changes which instance
        // each parameter receives.
        WebSocketDispatcher sharedDispatcher = (WebSocketDispatcher) instance;
        WebSocketDispatcher dispatcher = component.webSocketDispatcher();
        ScopeBase scope = component.scope;
        // A new nested factory is built on every call; whether it runs depends on getOrCreate
        // finding the SignalsApi key already present.
        SignalsApi signalsApi = (SignalsApi) ((RegistryOwner) scope.parent.module).registry()
                .getOrCreate("com.garmetor.jaldalia.feature.trade.`data`.SignalsApi", new ServiceFactory2(component, 12));
        AppResources appResources = component.appResources();
        ScopeParent parent = scope.parent;
        HistoryApi historyApi = (HistoryApi) ((RegistryOwner) parent.module).registry()
                .getOrCreate("com.garmetor.jaldalia.feature.trade.`data`.HistoryApi", new ServiceFactory2(component, 13));
        Json json = component.json();
        TradeApi tradeApi = (TradeApi) ((RegistryOwner) parent.module).registry()
                .getOrCreate("com.garmetor.jaldalia.feature.trade.`data`.TradeApi", new ServiceFactory2(component, 14));
        InstrumentIconCreator iconCreator = component.instrumentIconCreator();
        TradingSettings tradingSettings = component.tradingSettings();
        UserRepository userRepository = component.userRepository();
        return new TradeDataRepository(sharedDispatcher, dispatcher, signalsApi, appResources, historyApi, json, tradeApi,
                iconCreator, tradingSettings, userRepository);
    }

    /**
     * Builds the TrailingStopHandlerImpl for case 9. It repeats the WebSocketDispatcher lookup
     * from createTradeDataRepository under the same key and in the same map, so both paths read
     * and create the one module-level entry.
     */
    private Object createTrailingStopHandler() {
        FeatureComponent component = this.component;
        Json json = component.json();
        WebSocketDispatcher dispatcher = component.webSocketDispatcher();
        AppModule appModule = component.scope.parent.module;
        InstanceCache instanceCache = ((RegistryOwner) appModule).registry();
        Object existing = ((ConcurrentHashMap) instanceCache.instances)
                .get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
        Object instance;
        if (existing == null) {
            synchronized ((ConcurrentHashMap) instanceCache.instances) {
                Object created = ((ConcurrentHashMap) instanceCache.instances)
                        .get("com.garmetor.common.websocket.`data`.WebSocketDispatcher");
                if (created == null) {
                    Json dispatcherJson = component.json();
                    created = new WebSocketDispatcher(dispatcherJson);
                    ((ConcurrentHashMap) instanceCache.instances)
                            .put("com.garmetor.common.websocket.`data`.WebSocketDispatcher", created);
                }
                instance = InstanceCache.unwrap(created);
            }
        } else {
            instance = InstanceCache.unwrap(existing);
        }
        // Constructor order is Json, the component dispatcher, then the module-level dispatcher,
        // which is the reverse of the dispatcher order passed to TradeDataRepository.
        WebSocketDispatcher sharedDispatcher = (WebSocketDispatcher) instance;
        TradingSettings tradingSettings = component.tradingSettings();
        DispatcherProvider dispatchers = component.scope.dispatchers();
        return new TrailingStopHandlerImpl(json, dispatcher, sharedDispatcher, tradingSettings, dispatchers);
    }

    /**
     * Collects the pieces for the authorized OkHttpClient (case 20) and hands them to
     * AppModule.createAuthorizedHttpClient. The authenticator (23), locale repository (22) and
     * access-denied handler (25) come from the app module registry. The BlockingErrorSink is
     * cached inline, and the header and app interceptors are new instances on each call.
     */
    private Object createAuthorizedHttpClient() {
        FeatureComponent component = this.component;
        Json json = component.json();
        UserAuthenticator authenticator = (UserAuthenticator) ((RegistryOwner) component.scope.parent.module).registry()
                .getOrCreate("com.garmetor.common.feature.auth.`data`.UserAuthenticator", new ServiceFactory2(component, 23));
        // A new AuthHeaderInterceptor is made on every build, wrapping the module's token storage;
        // the same token storage also backs the UserAuthenticator from case 23.
        AuthHeaderInterceptor authHeaderInterceptor = new AuthHeaderInterceptor(0, component.scope.parent.module.tokenStorage());
        ScopeBase scope = component.scope;
        // Fetching the locale repository triggers case 22, which in turn builds the locale API,
        // locale Retrofit and locale OkHttpClient. Building the authorized client therefore also
        // builds the whole locale chain the first time.
        AppLocaleDataRepository localeRepository = (AppLocaleDataRepository) ((RegistryOwner) scope.parent.module).registry()
                .getOrCreate("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository", new ServiceFactory2(component, 22));
        HeadersInterceptor headersInterceptor = new HeadersInterceptor();
        // Two AppInterceptor instances are made on the same application delegate and differ only
        // in their second argument, 0 here and 1 further down; the factory method tells them apart
        // by argument position.
        AppInterceptor primaryAppInterceptor = new AppInterceptor(component.scope.parent.module.application, 0);
        ServerConfig serverConfig = scope.parent.module.serverConfig();
        // BlockingErrorSink is cached in the app module's map under one key, and
        // createLocaleHttpClient uses the same key, so both HTTP clients get the same sink object.
        InstanceCache instanceCache = ((RegistryOwner) component.scope.parent.module).registry();
        Object existing = ((ConcurrentHashMap) instanceCache.instances)
                .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
        Object instance;
        if (existing == null) {
            synchronized ((ConcurrentHashMap) instanceCache.instances) {
                Object created = ((ConcurrentHashMap) instanceCache.instances)
                        .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
                if (created == null) {
                    created = new BlockingErrorSink();
                    ((ConcurrentHashMap) instanceCache.instances)
                            .put("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink", created);
                }
                instance = InstanceCache.unwrap(created);
            }
        } else {
            instance = InstanceCache.unwrap(existing);
        }
        BlockingErrorSink errorSink = (BlockingErrorSink) instance;
        AppModuleBase moduleBase = component.scope.parent.module;
        AppInterceptor secondaryAppInterceptor = new AppInterceptor(moduleBase.application, 1);
        UserModeAccessDeniedErrorHandler accessDeniedHandler = (UserModeAccessDeniedErrorHandler) ((RegistryOwner) moduleBase).registry()
                .getOrCreate("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler", new ServiceFactory2(component, 25));
        // Argument order must match AppModule.createAuthorizedHttpClient exactly. Several
        // parameters share a type, the two AppInterceptor values for example, and swapping them
        // would still compile.
        return AppModule.createAuthorizedHttpClient(json, authenticator, authHeaderInterceptor, localeRepository,
                headersInterceptor, primaryAppInterceptor, serverConfig, errorSink, secondaryAppInterceptor, accessDeniedHandler);
    }

    /**
     * Builds the locale OkHttpClient for case 27 from the same kinds of parts as the authorized
     * client, but without the locale repository or ServerConfig. It reuses the shared
     * BlockingErrorSink entry and the authenticator and handler keys, so both clients share those
     * objects.
     */
    private Object createLocaleHttpClient() {
        FeatureComponent component = this.component;
        Json json = component.json();
        UserAuthenticator authenticator = (UserAuthenticator) ((RegistryOwner) component.scope.parent.module).registry()
                .getOrCreate("com.garmetor.common.feature.auth.`data`.UserAuthenticator", new ServiceFactory2(component, 23));
        AuthHeaderInterceptor authHeaderInterceptor = new AuthHeaderInterceptor(0, component.scope.parent.module.tokenStorage());
        InstanceCache instanceCache = ((RegistryOwner) component.scope.parent.module).registry();
        Object existing = ((ConcurrentHashMap) instanceCache.instances)
                .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
        Object instance;
        if (existing == null) {
            synchronized ((ConcurrentHashMap) instanceCache.instances) {
                Object created = ((ConcurrentHashMap) instanceCache.instances)
                        .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
                if (created == null) {
                    created = new BlockingErrorSink();
                    ((ConcurrentHashMap) instanceCache.instances)
                            .put("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink", created);
                }
                instance = InstanceCache.unwrap(created);
            }
        } else {
            instance = InstanceCache.unwrap(existing);
        }
        BlockingErrorSink errorSink = (BlockingErrorSink) instance;
        AppModuleBase moduleBase = component.scope.parent.module;
        CabinetApplicationDelegate application = moduleBase.application;
        // The interceptor created with 1 is built first here, but it is still passed in its own
        // parameter slot, after the error sink, in createLocaleHttpClient.
        AppInterceptor secondaryAppInterceptor = new AppInterceptor(application, 1);
        HeadersInterceptor headersInterceptor = new HeadersInterceptor();
        AppInterceptor primaryAppInterceptor = new AppInterceptor(application, 0);
        UserModeAccessDeniedErrorHandler accessDeniedHandler = (UserModeAccessDeniedErrorHandler) ((RegistryOwner) moduleBase).registry()
                .getOrCreate("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler", new ServiceFactory2(component, 25));
        return AppModule.createLocaleHttpClient(json, authenticator, authHeaderInterceptor, errorSink,
                secondaryAppInterceptor, headersInterceptor, primaryAppInterceptor, accessDeniedHandler);
    }

    /**
     * Dispatches on id. Every call builds anew except where a registry lookup or inline cache
     * returns a stored object. Caching of this method's own result is left to whatever registry
     * called it.
     */
    @Override
    public final Object invoke() {
        switch (this.id) {
            // TradersModel: the traders repository is cached in the feature scope registry through
            // case 2, while the accounts and user repositories come from the component.
            case 0: {
                FeatureComponent component = this.component;
                CabinetScope scope = component.scope;
                TradersRepositoryImpl repository = (TradersRepositoryImpl) scope.registry()
                        .getOrCreate("com.garmetor.jaldalia.feature.traders.`data`.TradersRepositoryImpl", new ServiceFactory2(component, 2));
                AccountsRepository accountsRepository = component.accountsRepository();
                AccountState accountState = scope.accountState();
                UserRepository userRepository = component.userRepository();
                DispatcherProvider dispatchers = scope.dispatchers();
                return new TradersModel(repository, accountsRepository, accountState, userRepository, dispatchers);
            }
            // BaseUrlProvider combines the module's ServerConfig with a BaseUrlDataRepository that
            // is cached in the app module registry and built by case 3.
            case 1: {
                FeatureComponent component = this.component;
                ScopeBase scope = component.scope;
                AppModule appModule = scope.parent.module;
                ServerConfig serverConfig = appModule.serverConfig();
                BaseUrlDataRepository baseUrlRepository = (BaseUrlDataRepository) ((RegistryOwner) scope.parent.module).registry()
                        .getOrCreate("com.garmetor.core.`data`.storage.BaseUrlDataRepository", new ServiceFactory2(component, 3));
                return new BaseUrlProvider(serverConfig, baseUrlRepository);
            }
            // TradersRepositoryImpl: its TradersApi comes from case 5 through the module registry,
            // and its InstrumentIconCreator comes from an inline double-checked cache in the
            // module map.
            case 2: {
                FeatureComponent component = this.component;
                TradersApi tradersApi = (TradersApi) ((RegistryOwner) component.scope.parent.module).registry()
                        .getOrCreate("com.garmetor.jaldalia.feature.traders.`data`.TradersApi", new ServiceFactory2(component, 5));
                AppResources appResources = component.appResources();
                UserSession userSession = component.scope.parent.module.userSession();
                WebSocketDispatcher dispatcher = component.webSocketDispatcher();
                InstanceCache instanceCache = ((RegistryOwner) component.scope.parent.module).registry();
                Object existing = ((ConcurrentHashMap) instanceCache.instances)
                        .get("com.garmetor.common.`data`.mappers.InstrumentIconCreator");
                Object instance;
                if (existing == null) {
                    synchronized ((ConcurrentHashMap) instanceCache.instances) {
                        Object created = ((ConcurrentHashMap) instanceCache.instances)
                                .get("com.garmetor.common.`data`.mappers.InstrumentIconCreator");
                        if (created == null) {
                            // The icon creator is built from component.baseUrlProvider() only on
                            // the first fill of the map; later calls reuse that instance
                            // regardless of the current provider.
                            BaseUrlProvider baseUrlProvider = component.baseUrlProvider();
                            created = new InstrumentIconCreator(baseUrlProvider);
                            ((ConcurrentHashMap) instanceCache.instances)
                                    .put("com.garmetor.common.`data`.mappers.InstrumentIconCreator", created);
                        }
                        instance = InstanceCache.unwrap(created);
                    }
                } else {
                    instance = InstanceCache.unwrap(existing);
                }
                InstrumentIconCreator iconCreator = (InstrumentIconCreator) instance;
                TradingSettings tradingSettings = component.tradingSettings();
                return new TradersRepositoryImpl(tradersApi, appResources, userSession, dispatcher, iconCreator, tradingSettings);
            }
            case 3:
                return new BaseUrlDataRepository(this.component.scope.parent.module.application);
            // TradeModel pulls three feature-scoped singletons through the scope registry,
            // TradeDataRepository (8), TrailingStopHandlerImpl (9) and FeedbackModel (10), so
            // repeated calls within one scope share them.
            case 4: {
                FeatureComponent component = this.component;
                CabinetScope scope = component.scope;
                TradeDataRepository tradeDataRepository = (TradeDataRepository) scope.registry()
                        .getOrCreate("com.garmetor.jaldalia.feature.trade.`data`.TradeDataRepository", new ServiceFactory2(component, 8));
                AccountsRepository accountsRepository = component.accountsRepository();
                UserRepository userRepository = component.userRepository();
                TrailingStopHandlerImpl trailingStopHandler = (TrailingStopHandlerImpl) scope.registry()
                        .getOrCreate("com.garmetor.jaldalia.feature.trade.`data`.TrailingStopHandlerImpl", new ServiceFactory2(component, 9));
                FeedbackModel feedbackModel = (FeedbackModel) scope.registry()
                        .getOrCreate("com.garmetor.common.feature.feedback.domain.FeedbackModel", new ServiceFactory2(component, 10));
                DispatcherProvider dispatchers = scope.dispatchers();
                return new TradeModel(tradeDataRepository, accountsRepository, userRepository, trailingStopHandler, feedbackModel, dispatchers);
            }
            // Retrofit.create returns a generated implementation of the service interface, bound
            // to whatever Retrofit the component supplies; cases 12, 13 and 14 do the same for the
            // trade APIs.
            case 5:
                return (TradersApi) this.component.retrofit().create(TradersApi.class);
            case 6:
                return createAccountsRepository();
            // UserRepository gets UserApi (17) and VerificationApi (18) through the app module
            // registry, plus the module's user session.
            case 7: {
                FeatureComponent component = this.component;
                ScopeBase scope = component.scope;
                UserApi userApi = (UserApi) ((RegistryOwner) scope.parent.module).registry()
                        .getOrCreate("com.garmetor.common.`data`.UserApi", new ServiceFactory2(component, 17));
                ScopeParent parent = scope.parent;
                VerificationApi verificationApi = (VerificationApi) ((RegistryOwner) parent.module).registry()
                        .getOrCreate("com.garmetor.common.`data`.VerificationApi", new ServiceFactory2(component, 18));
                UserSession userSession = parent.module.userSession();
                return new UserRepository(userApi, verificationApi, userSession);
            }
            case 8:
                return createTradeDataRepository();
            case 9:
                return createTrailingStopHandler();
            // FeedbackModel needs the FeedbackDataRepository from case 19, which is cached in the
            // feature scope registry, along with the device info and dispatchers.
            case 10: {
                FeatureComponent component = this.component;
                CabinetScope scope = component.scope;
                FeedbackDataRepository feedbackRepository = (FeedbackDataRepository) scope.registry()
                        .getOrCreate("com.garmetor.common.feature.feedback.`data`.FeedbackDataRepository", new ServiceFactory2(component, 19));
                UserRepository userRepository = component.userRepository();
                ScopeParent parent = scope.parent;
                DeviceInfo deviceInfo = parent.module.deviceInfo();
                AppVariant variant = AppVariant.Cabinet;
                DispatcherProvider dispatchers = scope.dispatchers();
                return new FeedbackModel(feedbackRepository, userRepository, deviceInfo, dispatchers);
            }
            // Delegates entirely to AppModule with the application delegate; nothing is cached
            // here.
            case 11:
                return AppModule.createApplicationService(this.component.scope.parent.module.application);
            case 12:
                return (SignalsApi) this.component.retrofit().create(SignalsApi.class);
            case 13:
                return (HistoryApi) this.component.retrofit().create(HistoryApi.class);
            case 14:
                return (TradeApi) this.component.retrofit().create(TradeApi.class);
            // AppResources is built fresh from the application delegate and the current user
            // session on every call.
            case 15: {
                AppModule appModule = this.component.scope.parent.module;
                CabinetApplicationDelegate application = appModule.application;
                UserSession userSession = appModule.userSession();
                return new AppResources(application, userSession);
            }
            // Authorized Retrofit: the OkHttpClient key carries an "@Authorized" prefix so it does
            // not collide with the "@Locale" client of the same type in the same registry.
            case 16: {
                FeatureComponent component = this.component;
                ScopeBase scope = component.scope;
                Json json = component.json();
                OkHttpClient client = (OkHttpClient) ((RegistryOwner) scope.parent.module).registry()
                        .getOrCreate("@Authorizedokhttp3.OkHttpClient", new ServiceFactory2(component, 20));
                // The NonApiErrorConverter is requested under the same key as in case 26, so the
                // authorized and locale Retrofit instances share one registry entry.
                NonApiErrorConverter errorConverter = (NonApiErrorConverter) ((RegistryOwner) scope.parent.module).registry()
                        .getOrCreate("com.garmetor.core.`data`.network.NonApiErrorConverter", new ServiceFactory2(component, 21));
                BaseUrlProvider baseUrlProvider = component.baseUrlProvider();
                return AppModule.createAuthorizedRetrofit(json, client, errorConverter, baseUrlProvider);
            }
            case 17:
                return AppModule.createUserApi(this.component.retrofit());
            case 18:
                return AppModule.createVerificationApi(this.component.retrofit());
            // Reads preferences and the settings store from the app module; the
            // FeedbackDataRepository constructor takes only those two.
            case 19: {
                ScopeBase scope = this.component.scope;
                AppPreferences preferences = scope.parent.module.preferences();
                SettingsStore settingsStore = scope.parent.module.settingsStore;
                AppVariant variant = AppVariant.Cabinet;
                return new FeedbackDataRepository(preferences, settingsStore);
            }
            case 20:
                return createAuthorizedHttpClient();
            case 21:
                return new NonApiErrorConverter();
            // Builds the locale repository on a LocaleRemoteSource that wraps the LocaleApi from
            // case 24; the remote source is new on each call and not registered.
            case 22: {
                FeatureComponent component = this.component;
                ScopeBase scope = component.scope;
                LocaleApi localeApi = (LocaleApi) ((RegistryOwner) scope.parent.module).registry()
                        .getOrCreate("com.garmetor.common.app.`data`.locale.network.LocaleApi", new ServiceFactory2(component, 24));
                LocaleRemoteSource remoteSource = new LocaleRemoteSource(localeApi);
                AppPreferences preferences = scope.parent.module.preferences();
                return new AppLocaleDataRepository(remoteSource, preferences);
            }
            // The authenticator wraps the module's token storage; it is fetched from the module
            // registry under one key by both HTTP client builders.
            case 23:
                return new UserAuthenticator(this.component.scope.parent.module.tokenStorage());
            // LocaleApi is created on the Retrofit registered under the "@Locale" key, which case
            // 26 builds, not on component.retrofit().
            case 24: {
                FeatureComponent component = this.component;
                Retrofit retrofit = (Retrofit) ((RegistryOwner) component.scope.parent.module).registry()
                        .getOrCreate("@Localeretrofit2.Retrofit", new ServiceFactory2(component, 26));
                return AppModule.createLocaleApi(retrofit);
            }
            case 25:
                return new UserModeAccessDeniedErrorHandler(this.component.scope.parent.module.userSession());
            // Locale Retrofit is the same recipe as case 16 but takes its OkHttpClient from case
            // 27 under the "@Locale" key; both cases share the error converter and base URL
            // provider.
            case 26: {
                FeatureComponent component = this.component;
                ScopeBase scope = component.scope;
                Json json = component.json();
                OkHttpClient client = (OkHttpClient) ((RegistryOwner) scope.parent.module).registry()
                        .getOrCreate("@Localeokhttp3.OkHttpClient", new ServiceFactory2(component, 27));
                NonApiErrorConverter errorConverter = (NonApiErrorConverter) ((RegistryOwner) scope.parent.module).registry()
                        .getOrCreate("com.garmetor.core.`data`.network.NonApiErrorConverter", new ServiceFactory2(component, 21));
                BaseUrlProvider baseUrlProvider = component.baseUrlProvider();
                return AppModule.createLocaleRetrofit(json, client, errorConverter, baseUrlProvider);
            }
            // Builds the locale OkHttpClient that case 26 registers under
            // "@Localeokhttp3.OkHttpClient".
            case 27:
                return createLocaleHttpClient();
            // Any id not listed above builds a TradersViewModel from the component's TradersModel,
            // the module's analytics tracker and the scope's router.
            default: {
                FeatureComponent component = this.component;
                TradersModel tradersModel = component.tradersModel();
                CabinetScope scope = component.scope;
                AnalyticsTracker analyticsTracker = scope.parent.module.analyticsTracker();
                ScreenRouter router = scope.router();
                return new TradersViewModel(tradersModel, analyticsTracker, router);
            }
        }
    }
}

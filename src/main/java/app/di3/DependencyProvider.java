/*
 * Builds each object of the friends feature's dependency graph, plus the networking objects that
 * graph relies on, with one integer index per kind of object. A provider is a zero-argument
 * function holding a MyFriendsComponent and an index. invoke switches on the index and builds one
 * object. It gets that object's inputs through registry getOrCreate calls, and each call passes a
 * new provider carrying the input's index. The friends model and its data repository are keyed in
 * the component's own instanceCache, and everything else is keyed in the app container's registry,
 * so each object's lifetime follows the registry that holds it. Requests run from view models
 * through the model, repositories, APIs and Retrofit instances down to HTTP clients.
 */
package app.di3;

import adapter.LocaleApiAdapter;

import analytics.Analytics;

import app.di7.AppContainer;
import appdi.AppDependencies;
import app.di7.BaseComponent;

import app.auth.remote.AccountSessionStore;
import auth.AuthSessionDataRepository;
import app.auth.remote.UserAuthenticator;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import common.CommonDataRepository;
import app.coroutines.UserApi;
import app.coroutines.VerificationApi;

import app.di6.MoreComponent;

import configuration.BaseUrlProvider;
import app.environment2.BuildEnvironment;

import container.Container;

import error.UserModeAccessDeniedErrorHandler;

import app.filter2.FriendsViewModel;

import interceptor.BlockingErrorSink;
import network2.DeviceHeaderInterceptor;
import network2.SourceHeaderInterceptor;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

import locale.AppLocaleDataRepository;

import app.locale5.LocaleApi;

import myfriendsdata.MyFriendsApi;
import myfriendsdata.MyFriendsDataRepository;

import myfriendsdomain.MyFriendsModel;

import network.NonApiErrorConverter;

import okhttp3.OkHttpClient;

import app.flow9.PreferenceStore;

import registry.ConcurrentRegistry;

import retrofit2.Retrofit;

import storage.BaseUrlDataRepository;

import token.AuthTokenProvider;

import app.formstate2.TransferViewModel;

/**
 * Any index outside 0 to 18 falls to the default branch, which builds the authorized Retrofit;
 * MyFriendsComponent uses 19 to reach it.
 */
public final class DependencyProvider implements Function0 {

    /**
     * Selects the branch of invoke; a given index builds the same kind of object every time.
     */
    public final int index;
    /**
     * Supplies the scope-local instanceCache and, through appComponent, the app container whose
     * registry and getters provide shared inputs.
     */
    public final MyFriendsComponent component;

    public DependencyProvider(MyFriendsComponent myFriendsComponent, int i) {
        this.index = i;
        this.component = myFriendsComponent;
    }

    /**
     * Builds the plain HTTP client of index 11, which the locale Retrofit of index 9 requests.
     * Unlike index 0, it takes no locale repository and no build configuration. If it asked for
     * the locale repository, building that repository (3, then 5, then 9) would need this client
     * again.
     */
    private final Object createNetworkService() {
        MyFriendsComponent myFriendsComponent = this.component;
        AppContainer appContainer = myFriendsComponent.appComponent.dependencies.module.container;
        Json json = myFriendsComponent.getJson();
        UserAuthenticator userAuthenticator = myFriendsComponent.getUserAuthenticator();
        // A new token provider is made on each call rather than taken from a registry; the 0 is
        // passed through unchanged.
        AuthTokenProvider authTokenProvider = new AuthTokenProvider(0, myFriendsComponent.appComponent.dependencies.module.container.getAuthSessionDataRepository());
        ConcurrentRegistry concurrentRegistry = ((Container) myFriendsComponent.appComponent.dependencies.module.container).getRegistry();
        // Fast path: an unlocked lookup of the BlockingErrorSink key in the app registry's map, so
        // the lock is taken only when the entry is missing.
        Object cached = ((ConcurrentHashMap) concurrentRegistry.map).get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
        Object orCreate;
        if (cached == null) {
            // Locking the map and looking again stops two threads that both missed from each
            // storing their own sink; the second thread finds the first thread's entry.
            synchronized ((ConcurrentHashMap) concurrentRegistry.map) {
                Object existing = ((ConcurrentHashMap) concurrentRegistry.map)
                        .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
                if (existing == null) {
                    existing = new BlockingErrorSink();
                    ((ConcurrentHashMap) concurrentRegistry.map)
                            .put("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink", existing);
                }
                // Both paths pass the stored value through ConcurrentRegistry.unwrap before the
                // cast, so a found entry and a newly stored one are read the same way.
                orCreate = ConcurrentRegistry.unwrap(existing);
            }
        } else {
            orCreate = ConcurrentRegistry.unwrap(cached);
        }
        BlockingErrorSink blockingErrorSink = (BlockingErrorSink) orCreate;
        BaseComponent baseComponent;
        CabinetApplicationDelegate application;
        // The assignments inside the argument list also set baseComponent, reused below for its
        // registry, and application, reused for the second interceptor; the two interceptors get
        // modes 1 and 0.
        DeviceHeaderInterceptor deviceHeaderInterceptor = new DeviceHeaderInterceptor(application = (baseComponent = myFriendsComponent.appComponent.dependencies.module.container).application, 1);
        SourceHeaderInterceptor sourceHeaderInterceptor = new SourceHeaderInterceptor();
        DeviceHeaderInterceptor deviceHeaderInterceptor2 = new DeviceHeaderInterceptor(application, 0);
        // Passes a provider of index 7 as the factory for the access-denied handler's key in the
        // app registry.
        UserModeAccessDeniedErrorHandler userModeAccessDeniedErrorHandler = (UserModeAccessDeniedErrorHandler) ((Container) baseComponent).getRegistry()
                .getOrCreate("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler", new DependencyProvider(myFriendsComponent, 7));
        // getClass does nothing here except throw NullPointerException when the container is null,
        // because the factory method below is static.
        appContainer.getClass();
        // Arguments are positional, so their order must match createPlainHttpClient's parameters;
        // index 0 passes a similar set in a different order to createHttpClient.
        return AppContainer.createPlainHttpClient(json, userAuthenticator, authTokenProvider, blockingErrorSink, deviceHeaderInterceptor, sourceHeaderInterceptor, deviceHeaderInterceptor2, userModeAccessDeniedErrorHandler);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nested inputs come from providers of other indices. For example, the default branch asks
        // for 0; 0 asks for 3, then 5, then 9; and 9 asks for 11, 2 and 1.
        switch (this.index) {
            // Builds the authorized HTTP client that the default branch requests under the
            // Authorized OkHttpClient key. Besides the inputs createNetworkService uses, it also
            // takes the app locale repository and the build configuration.
            case 0: {
                MyFriendsComponent myFriendsComponent = this.component;
                AppContainer appContainer = myFriendsComponent.appComponent.dependencies.module.container;
                Json json = myFriendsComponent.getJson();
                UserAuthenticator userAuthenticator = myFriendsComponent.getUserAuthenticator();
                AuthSessionDataRepository authSessionDataRepository = myFriendsComponent.appComponent.dependencies.module.container.getAuthSessionDataRepository();
                AuthTokenProvider authTokenProvider = new AuthTokenProvider(0, authSessionDataRepository);
                MoreComponent appComponent = myFriendsComponent.appComponent;
                AppContainer appContainer2 = appComponent.dependencies.module.container;
                // Requesting the locale repository through index 3 can build the whole locale
                // chain, down to the plain client of index 11, before this client exists.
                AppLocaleDataRepository appLocaleDataRepository = (AppLocaleDataRepository) ((Container) appContainer2).getRegistry()
                        .getOrCreate("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository", new DependencyProvider(myFriendsComponent, 3));
                appContainer2.getClass();
                SourceHeaderInterceptor sourceHeaderInterceptor = new SourceHeaderInterceptor();
                CabinetApplicationDelegate application = myFriendsComponent.appComponent.dependencies.module.container.application;
                DeviceHeaderInterceptor deviceHeaderInterceptor = new DeviceHeaderInterceptor(application, 0);
                BuildEnvironment buildConfiguration = appComponent.dependencies.module.container.getBuildConfiguration();
                ConcurrentRegistry concurrentRegistry = ((Container) myFriendsComponent.appComponent.dependencies.module.container).getRegistry();
                // Same double-checked lookup and key as in createNetworkService, so both clients
                // get whichever BlockingErrorSink the app registry holds.
                Object cached = ((ConcurrentHashMap) concurrentRegistry.map)
                        .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
                Object orCreate;
                if (cached == null) {
                    synchronized ((ConcurrentHashMap) concurrentRegistry.map) {
                        Object existing = ((ConcurrentHashMap) concurrentRegistry.map)
                                .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink");
                        if (existing == null) {
                            existing = new BlockingErrorSink();
                            ((ConcurrentHashMap) concurrentRegistry.map)
                                    .put("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink", existing);
                        }
                        orCreate = ConcurrentRegistry.unwrap(existing);
                    }
                } else {
                    orCreate = ConcurrentRegistry.unwrap(cached);
                }
                BlockingErrorSink blockingErrorSink = (BlockingErrorSink) orCreate;
                BaseComponent baseComponent = myFriendsComponent.appComponent.dependencies.module.container;
                CabinetApplicationDelegate application2 = baseComponent.application;
                // The mode 1 interceptor is built separately from the mode 0 one above, and both
                // instances go to the client.
                DeviceHeaderInterceptor deviceHeaderInterceptor2 = new DeviceHeaderInterceptor(application2, 1);
                UserModeAccessDeniedErrorHandler userModeAccessDeniedErrorHandler = (UserModeAccessDeniedErrorHandler) ((Container) baseComponent).getRegistry()
                        .getOrCreate("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler", new DependencyProvider(myFriendsComponent, 7));
                appContainer.getClass();
                return AppContainer.createHttpClient(json, userAuthenticator, authTokenProvider, appLocaleDataRepository, sourceHeaderInterceptor, deviceHeaderInterceptor, buildConfiguration, blockingErrorSink, deviceHeaderInterceptor2, userModeAccessDeniedErrorHandler);
            }
            // Builds the base URL provider from the build configuration and the stored base URL
            // repository of index 8. Both Retrofit builders, index 9 and the default, request it
            // under the same key.
            case 1: {
                MyFriendsComponent myFriendsComponent = this.component;
                MoreComponent appComponent = myFriendsComponent.appComponent;
                AppContainer appContainer = appComponent.dependencies.module.container;
                BuildEnvironment buildConfiguration = appContainer.getBuildConfiguration();
                AppContainer appContainer2 = appComponent.dependencies.module.container;
                BaseUrlDataRepository baseUrlDataRepository = (BaseUrlDataRepository) ((Container) appContainer2).getRegistry()
                        .getOrCreate("com.garmetor.core.`data`.storage.BaseUrlDataRepository", new DependencyProvider(myFriendsComponent, 8));
                appContainer2.getClass();
                appContainer.getClass();
                return new BaseUrlProvider(buildConfiguration, baseUrlDataRepository);
            }
            // The error converter takes no inputs; only the container's null check runs before it.
            case 2:
                this.component.appComponent.dependencies.module.container.getClass();
                return new NonApiErrorConverter();
            // Builds the locale repository: the LocaleApi of index 5 is wrapped in a
            // LocaleApiAdapter and paired with the general preferences store.
            case 3: {
                MyFriendsComponent myFriendsComponent = this.component;
                MoreComponent appComponent = myFriendsComponent.appComponent;
                AppContainer appContainer = appComponent.dependencies.module.container;
                LocaleApi localeApi = (LocaleApi) ((Container) appContainer).getRegistry()
                        .getOrCreate("com.garmetor.common.app.`data`.locale.network.LocaleApi", new DependencyProvider(myFriendsComponent, 5));
                LocaleApiAdapter localeApiAdapter = new LocaleApiAdapter(localeApi);
                appContainer.getClass();
                PreferenceStore generalPreferences = appComponent.dependencies.module.container.getGeneralPreferences();
                return new AppLocaleDataRepository(localeApiAdapter, generalPreferences);
            }
            // MyFriendsComponent.getJson keys this result in the app registry, so every branch
            // that asks for Json gets what that registry holds.
            case 4:
                this.component.appComponent.dependencies.module.container.getClass();
                return AppContainer.createJson();
            // Creates the LocaleApi on the locale Retrofit of index 9, which is keyed apart from
            // the authorized Retrofit.
            case 5: {
                MyFriendsComponent myFriendsComponent = this.component;
                AppContainer appContainer = myFriendsComponent.appComponent.dependencies.module.container;
                Retrofit localeRetrofit = (Retrofit) ((Container) appContainer).getRegistry()
                        .getOrCreate("@Localeretrofit2.Retrofit", new DependencyProvider(myFriendsComponent, 9));
                appContainer.getClass();
                return AppContainer.getApi(localeRetrofit);
            }
            // The authenticator is built from the auth session repository; getUserAuthenticator
            // keys it in the app registry.
            case 6:
                return new UserAuthenticator(this.component.appComponent.dependencies.module.container.getAuthSessionDataRepository());
            // The handler wraps the account session store; both HTTP clients request it under one
            // key.
            case 7: {
                AccountSessionStore accountSessionStore = this.component.appComponent.dependencies.module.container.getAccountManagerSessionStore();
                return new UserModeAccessDeniedErrorHandler(accountSessionStore);
            }
            // The base URL repository is built from the application object alone.
            case 8:
                return new BaseUrlDataRepository(this.component.appComponent.dependencies.module.container.application);
            // Builds the locale Retrofit with the same converter and base URL provider as the
            // default branch, but over the plain client of index 11, so locale calls never go
            // through the authorized client.
            case 9: {
                MyFriendsComponent myFriendsComponent = this.component;
                MoreComponent appComponent = myFriendsComponent.appComponent;
                AppContainer appContainer = appComponent.dependencies.module.container;
                Json json = myFriendsComponent.getJson();
                OkHttpClient okHttpClient = (OkHttpClient) ((Container) appComponent.dependencies.module.container).getRegistry()
                        .getOrCreate("@Localeokhttp3.OkHttpClient", new DependencyProvider(myFriendsComponent, 11));
                NonApiErrorConverter nonApiErrorConverter = (NonApiErrorConverter) ((Container) appComponent.dependencies.module.container).getRegistry()
                        .getOrCreate("com.garmetor.core.`data`.network.NonApiErrorConverter", new DependencyProvider(myFriendsComponent, 2));
                BaseUrlProvider baseUrlProvider = (BaseUrlProvider) ((Container) appComponent.dependencies.module.container).getRegistry()
                        .getOrCreate("com.garmetor.core.domain.configuration.BaseUrlProvider", new DependencyProvider(myFriendsComponent, 1));
                appContainer.getClass();
                return AppContainer.createLocaleRetrofit(json, okHttpClient, nonApiErrorConverter, baseUrlProvider);
            }
            // Builds FriendsViewModel. Its model comes from this component's instanceCache rather
            // than the app registry, so it belongs to the friends scope.
            case 10: {
                MyFriendsComponent myFriendsComponent = this.component;
                MyFriendsModel myFriendsModel = (MyFriendsModel) myFriendsComponent.instanceCache
                        .getOrCreate("com.garmetor.common.feature.myfriends.domain.MyFriendsModel", new DependencyProvider(myFriendsComponent, 13));
                Analytics analytics = myFriendsComponent.appComponent.dependencies.module.getAnalytics();
                return new FriendsViewModel(myFriendsModel, analytics);
            }
            // Index 11 delegates to createNetworkService.
            case 11:
                return createNetworkService();
            // TransferViewModel requests the model under the same instanceCache key as index 10,
            // so both view models receive whatever model the cache holds for that key.
            case 12: {
                MyFriendsComponent myFriendsComponent = this.component;
                MyFriendsModel myFriendsModel = (MyFriendsModel) myFriendsComponent.instanceCache
                        .getOrCreate("com.garmetor.common.feature.myfriends.domain.MyFriendsModel", new DependencyProvider(myFriendsComponent, 13));
                return new TransferViewModel(myFriendsModel);
            }
            // Builds the model from the scope-local data repository of index 14, the common
            // repository of index 15 from the app registry, and this component's flow scope.
            case 13: {
                MyFriendsComponent myFriendsComponent = this.component;
                MyFriendsDataRepository myFriendsDataRepository = (MyFriendsDataRepository) myFriendsComponent.instanceCache
                        .getOrCreate("com.garmetor.common.feature.myfriends.`data`.MyFriendsDataRepository", new DependencyProvider(myFriendsComponent, 14));
                AppContainer appContainer = myFriendsComponent.appComponent.dependencies.module.container;
                CommonDataRepository commonDataRepository = (CommonDataRepository) ((Container) appContainer).getRegistry()
                        .getOrCreate("com.garmetor.common.`data`.CommonDataRepository", new DependencyProvider(myFriendsComponent, 15));
                appContainer.getClass();
                CoroutineScope flowScope = myFriendsComponent.getFlowScope();
                return new MyFriendsModel(myFriendsDataRepository, commonDataRepository, flowScope);
            }
            // The data repository wraps the MyFriendsApi of index 18 and the general preferences
            // store.
            case 14: {
                MyFriendsComponent myFriendsComponent = this.component;
                MoreComponent appComponent = myFriendsComponent.appComponent;
                MyFriendsApi myFriendsApi = (MyFriendsApi) ((Container) appComponent.dependencies.module.container).getRegistry()
                        .getOrCreate("com.garmetor.common.feature.myfriends.`data`.MyFriendsApi", new DependencyProvider(myFriendsComponent, 18));
                PreferenceStore generalPreferences = appComponent.dependencies.module.container.getGeneralPreferences();
                return new MyFriendsDataRepository(myFriendsApi, generalPreferences);
            }
            // Builds the common repository from the user and verification APIs of indices 16 and
            // 17 and the account session store.
            case 15: {
                MyFriendsComponent myFriendsComponent = this.component;
                MoreComponent appComponent = myFriendsComponent.appComponent;
                UserApi userApi = (UserApi) ((Container) appComponent.dependencies.module.container).getRegistry()
                        .getOrCreate("com.garmetor.common.`data`.UserApi", new DependencyProvider(myFriendsComponent, 16));
                AppDependencies dependencies = appComponent.dependencies;
                VerificationApi verificationApi = (VerificationApi) ((Container) dependencies.module.container).getRegistry()
                        .getOrCreate("com.garmetor.common.`data`.VerificationApi", new DependencyProvider(myFriendsComponent, 17));
                AccountSessionStore accountSessionStore = dependencies.module.container.getAccountManagerSessionStore();
                return new CommonDataRepository(userApi, verificationApi, accountSessionStore);
            }
            // This API, like those of indices 17 and 18, is made on the authorized Retrofit
            // returned by getAuthorizedRetrofit.
            case 16: {
                MyFriendsComponent myFriendsComponent = this.component;
                AppContainer appContainer = myFriendsComponent.appComponent.dependencies.module.container;
                Retrofit authorizedRetrofit = myFriendsComponent.getAuthorizedRetrofit();
                appContainer.getClass();
                return AppContainer.getUserApi(authorizedRetrofit);
            }
            case 17: {
                MyFriendsComponent myFriendsComponent = this.component;
                AppContainer appContainer = myFriendsComponent.appComponent.dependencies.module.container;
                Retrofit authorizedRetrofit = myFriendsComponent.getAuthorizedRetrofit();
                appContainer.getClass();
                return AppContainer.getVerificationApi(authorizedRetrofit);
            }
            // Retrofit.create generates an implementation of the MyFriendsApi interface; the cast
            // only restates the type.
            case 18: {
                MyFriendsComponent myFriendsComponent = this.component;
                AppContainer appContainer = myFriendsComponent.appComponent.dependencies.module.container;
                Retrofit authorizedRetrofit = myFriendsComponent.getAuthorizedRetrofit();
                appContainer.getClass();
                return (MyFriendsApi) authorizedRetrofit.create(MyFriendsApi.class);
            }
            // Builds the authorized Retrofit over the authorized client of index 0, with the same
            // error converter (index 2) and base URL provider (index 1) as the locale Retrofit.
            default: {
                MyFriendsComponent myFriendsComponent = this.component;
                MoreComponent appComponent = myFriendsComponent.appComponent;
                AppContainer appContainer = appComponent.dependencies.module.container;
                Json json = myFriendsComponent.getJson();
                OkHttpClient okHttpClient = (OkHttpClient) ((Container) appComponent.dependencies.module.container).getRegistry()
                        .getOrCreate("@Authorizedokhttp3.OkHttpClient", new DependencyProvider(myFriendsComponent, 0));
                NonApiErrorConverter nonApiErrorConverter = (NonApiErrorConverter) ((Container) appComponent.dependencies.module.container).getRegistry()
                        .getOrCreate("com.garmetor.core.`data`.network.NonApiErrorConverter", new DependencyProvider(myFriendsComponent, 2));
                BaseUrlProvider baseUrlProvider = (BaseUrlProvider) ((Container) appComponent.dependencies.module.container).getRegistry()
                        .getOrCreate("com.garmetor.core.domain.configuration.BaseUrlProvider", new DependencyProvider(myFriendsComponent, 1));
                appContainer.getClass();
                return AppContainer.createRetrofit(json, okHttpClient, nonApiErrorConverter, baseUrlProvider);
            }
        }
    }
}

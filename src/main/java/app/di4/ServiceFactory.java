/*
 * Builds one object of an OTP and locale networking graph per call: invoke switches on factoryId,
 * and each case assembles its object from the shared module and the module's component container.
 * Dependencies taken from the container's registry are fetched with d().m(key, factory). The
 * factory passed there is a new ServiceFactory on the same module, and its id names the case that
 * builds that dependency. From a TransactionsViewModel (8), the ids reached are 9, 10, 13, 14, 1,
 * 4, 6, 7 and 0, then 11, 12 and 15. Other inputs come straight from container or module getters,
 * and the OTP coroutine scope lives in module.cache.
 */
package app.di4;

import app.auth.holder.SessionHolder;

import app.auth.otp.AuthorizedOtpApi;
import app.auth.otp.OtpDataRepository;
import app.auth.otp.UnauthorizedOtpApi;

import app.auth.remote.AccountSessionStore;
import app.auth.remote.AuthSessionDataRepository;
import app.auth.remote.UserAuthenticator;

import app.config4.BaseUrlDataRepository;

import app.di7.AppComponentProvider;
import app.di7.AppContainer;

import app.environment2.ApiEndpointResolver;
import app.environment2.BuildEnvironment;

import app.flow9.PreferenceStore;

import app.locale4.AppLocaleDataRepository;

import app.network.error.NetworkErrorMapper;

import app.trading.otp.IntentHandler;
import app.trading.otp.TransactionsViewModel;

import authtoken.AuthTokenProvider;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import environment.AppEnvironment;

import app.coroutine.state.e0_2;
import app.coroutine.state.q0_2;

import java.util.concurrent.ConcurrentHashMap;

import registry.ConcurrentRegistry;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.serialization.json.Json;

import app.locale5.LocaleApi;

import network2.DeviceHeaderInterceptor;
import network2.SourceHeaderInterceptor;
import network2.StateHolder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import t5.g_2;

/**
 * Implements Function0 so that an unbuilt recipe can be handed to the registry and invoked there.
 */
public final class ServiceFactory implements Function0 {
    /**
     * Selects the recipe. Values 0 to 15 match a case; any other value, negative ones included,
     * falls to default and builds a SessionHolder.
     */
    public final int factoryId;
    /**
     * Source of the component, cache, dependencies and getters. Nested factories get this same
     * module, so the whole graph resolves against one component.
     */
    public final OtpModule module;

    public ServiceFactory(OtpModule module, int factoryId) {
        this.factoryId = factoryId;
        this.module = module;
    }

    @Override
    public final Object invoke() {
        switch (this.factoryId) {
            case 0:
                // The UserAuthenticator wraps the auth session repository, which is taken directly
                // from the container rather than from the registry.
                return new UserAuthenticator(this.module.component.container.getAuthSessionDataRepository());
            case 1: {
                AppComponentProvider component = this.module.component;
                // The locale API is fetched from the registry under its type-name key, with case 4
                // as the recipe, and is then wrapped in g_2 for the locale repository.
                LocaleApi localeApi = (LocaleApi) ((cc0.b_2) component.container).d().m("com.garmetor.common.app.`data`.locale.network.LocaleApi", new ServiceFactory(this.module, 4));
                g_2 localeSource = new g_2(localeApi);
                PreferenceStore generalPreferences = component.container.getGeneralPreferences();
                return new AppLocaleDataRepository(localeSource, generalPreferences);
            }
            case 2: {
                AppComponentProvider component = this.module.component;
                BuildEnvironment buildConfiguration = component.container.getBuildConfiguration();
                // Case 5 is the recipe for the base URL repository, which the resolver takes
                // alongside the build configuration.
                BaseUrlDataRepository baseUrlDataRepository = (BaseUrlDataRepository) ((cc0.b_2) component.container).d().m("com.garmetor.core.`data`.storage.BaseUrlDataRepository", new ServiceFactory(this.module, 5));
                return new ApiEndpointResolver(buildConfiguration, baseUrlDataRepository);
            }
            case 3:
                // Needs no inputs, so each call yields a fresh mapper.
                return new NetworkErrorMapper();
            case 4: {
                // The locale Retrofit is fetched under the @Locale-qualified key. The qualifier
                // prefix keeps it apart from the @Authorized and @Unauthorized Retrofit keys used
                // by cases 11 and 10.
                Retrofit localeRetrofit = (Retrofit) ((cc0.b_2) this.module.component.container).d().m("@Localeretrofit2.Retrofit", new ServiceFactory(this.module, 6));
                return AppContainer.getApi(localeRetrofit);
            }
            case 5:
                // Built from the application object held by the container.
                return new BaseUrlDataRepository(this.module.component.container.application);
            case 6: {
                Json json = this.module.getJson();
                // Case 7 supplies the locale OkHttpClient. The converter and the URL provider come
                // from module getters, not from the registry.
                OkHttpClient localeOkHttpClient = (OkHttpClient) ((cc0.b_2) this.module.component.container).d().m("@Localeokhttp3.OkHttpClient", new ServiceFactory(this.module, 7));
                NetworkErrorMapper nonApiErrorConverter = this.module.getNonApiErrorConverter();
                ApiEndpointResolver baseUrlProvider = this.module.getBaseUrlProvider();
                return AppContainer.createLocaleRetrofit(json, localeOkHttpClient, nonApiErrorConverter, baseUrlProvider);
            }
            case 7: {
                AppComponentProvider component = this.module.component;
                Json json = this.module.getJson();
                UserAuthenticator userAuthenticator = (UserAuthenticator) ((cc0.b_2) component.container).d().m("com.garmetor.common.feature.auth.`data`.UserAuthenticator", new ServiceFactory(this.module, 0));
                AuthSessionDataRepository authSessionDataRepository = component.container.getAuthSessionDataRepository();
                // A new AuthTokenProvider is made on every build, over the session repository the
                // container returns.
                AuthTokenProvider authTokenProvider = new AuthTokenProvider(0, authSessionDataRepository);
                StateHolder blockingErrorSink = this.module.getBlockingErrorSink();
                CabinetApplicationDelegate application = component.container.application;
                // The two DeviceHeaderInterceptor instances differ only in the int flag. Here flag
                // 1 goes before the source interceptor and flag 0 after it, while cases 14 and 15
                // pass flag 0 first. Swapping them changes what each builder parameter receives.
                DeviceHeaderInterceptor deviceHeaderInterceptor = new DeviceHeaderInterceptor(application, 1);
                SourceHeaderInterceptor sourceHeaderInterceptor = new SourceHeaderInterceptor();
                DeviceHeaderInterceptor deviceHeaderInterceptor2 = new DeviceHeaderInterceptor(application, 0);
                SessionHolder userModeAccessDeniedErrorHandler = this.module.getUserModeAccessDeniedErrorHandler();
                return AppContainer.createLocaleHttpClient(json, userAuthenticator, authTokenProvider, blockingErrorSink, deviceHeaderInterceptor, sourceHeaderInterceptor, deviceHeaderInterceptor2, userModeAccessDeniedErrorHandler);
            }
            case 8: {
                IntentHandler intentHandler = this.module.dependencies;
                // The OTP repository is resolved through case 9, while the intent handler is
                // module.dependencies, passed in directly.
                OtpDataRepository otpDataRepository = (OtpDataRepository) ((cc0.b_2) this.module.component.container).d().m("com.garmetor.common.feature.otp.`data`.OtpDataRepository", new ServiceFactory(this.module, 9));
                ConcurrentRegistry scopes = this.module.cache;
                // The OTP coroutine scope is created once and shared.
                Object cachedScope = ((ConcurrentHashMap) scopes.entries).get("@FlowCoroutineScope(scope=OtpScope)kotlinx.coroutines.CoroutineScope");
                Object otpScope;
                if (cachedScope == null) {
                    // The lookup is repeated inside the lock to catch a scope stored by another
                    // thread between the first read and the lock. Because of this, two concurrent
                    // misses here create only one scope.
                    synchronized ((ConcurrentHashMap) scopes.entries) {
                        Object scope = ((ConcurrentHashMap) scopes.entries).get("@FlowCoroutineScope(scope=OtpScope)kotlinx.coroutines.CoroutineScope");
                        if (scope == null) {
                            // Only a miss under the lock builds the scope. It is stored under the
                            // same key, so later calls take the unsynchronized path.
                            scope = e0_2.b(q0_2.a);
                            ((ConcurrentHashMap) scopes.entries).put("@FlowCoroutineScope(scope=OtpScope)kotlinx.coroutines.CoroutineScope", scope);
                        }
                        // Both the fresh and the cached entries go through
                        // ConcurrentRegistry.unwrap before the cast at the return. Whatever the
                        // map holds under this key must therefore unwrap to a CoroutineScope, or
                        // the cast throws ClassCastException.
                        otpScope = ConcurrentRegistry.unwrap(scope);
                    }
                } else {
                    otpScope = ConcurrentRegistry.unwrap(cachedScope);
                }
                CoroutineScope coroutineScope = (CoroutineScope) otpScope;
                return new TransactionsViewModel(intentHandler, otpDataRepository, coroutineScope);
            }
            case 9: {
                AppComponentProvider component = this.module.component;
                // The repository combines the unauthorized API from case 10 and the authorized API
                // from case 11 with the general preferences.
                UnauthorizedOtpApi unauthorizedOtpApi = (UnauthorizedOtpApi) ((cc0.b_2) component.container).d().m("com.garmetor.common.feature.otp.`data`.UnauthorizedOtpApi", new ServiceFactory(this.module, 10));
                AppContainer container = component.container;
                AuthorizedOtpApi authorizedOtpApi = (AuthorizedOtpApi) ((cc0.b_2) container).d().m("com.garmetor.common.feature.otp.`data`.AuthorizedOtpApi", new ServiceFactory(this.module, 11));
                AppEnvironment appEnvironment = AppEnvironment.Cabinet;
                PreferenceStore generalPreferences = container.getGeneralPreferences();
                return new OtpDataRepository(unauthorizedOtpApi, authorizedOtpApi, generalPreferences);
            }
            case 10: {
                Retrofit unauthorizedRetrofit = (Retrofit) ((cc0.b_2) this.module.component.container).d().m("@Unauthorizedretrofit2.Retrofit", new ServiceFactory(this.module, 13));
                // Retrofit.create returns a proxy implementing the interface, backed by the
                // Retrofit that case 13 builds.
                return (UnauthorizedOtpApi) unauthorizedRetrofit.create(UnauthorizedOtpApi.class);
            }
            case 11: {
                Retrofit authorizedRetrofit = (Retrofit) ((cc0.b_2) this.module.component.container).d().m("@Authorizedretrofit2.Retrofit", new ServiceFactory(this.module, 12));
                // Works as case 10 does, but over the Retrofit built by case 12.
                return (AuthorizedOtpApi) authorizedRetrofit.create(AuthorizedOtpApi.class);
            }
            case 12: {
                Json json = this.module.getJson();
                // Uses createRetrofit with the client from case 15. Case 13 uses
                // createTradingRetrofit and case 6 uses createLocaleRetrofit; all three take the
                // same four kinds of input.
                OkHttpClient authorizedOkHttpClient = (OkHttpClient) ((cc0.b_2) this.module.component.container).d().m("@Authorizedokhttp3.OkHttpClient", new ServiceFactory(this.module, 15));
                NetworkErrorMapper nonApiErrorConverter = this.module.getNonApiErrorConverter();
                ApiEndpointResolver baseUrlProvider = this.module.getBaseUrlProvider();
                return AppContainer.createRetrofit(json, authorizedOkHttpClient, nonApiErrorConverter, baseUrlProvider);
            }
            case 13: {
                Json json = this.module.getJson();
                OkHttpClient unauthorizedOkHttpClient = (OkHttpClient) ((cc0.b_2) this.module.component.container).d().m("@Unauthorizedokhttp3.OkHttpClient", new ServiceFactory(this.module, 14));
                NetworkErrorMapper nonApiErrorConverter = this.module.getNonApiErrorConverter();
                ApiEndpointResolver baseUrlProvider = this.module.getBaseUrlProvider();
                return AppContainer.createTradingRetrofit(json, unauthorizedOkHttpClient, nonApiErrorConverter, baseUrlProvider);
            }
            case 14: {
                AppComponentProvider component = this.module.component;
                Json json = this.module.getJson();
                // Unlike cases 7 and 15, this client takes no authenticator or token provider. It
                // does take the locale repository from case 1 and the build configuration.
                AppLocaleDataRepository appLocaleDataRepository = (AppLocaleDataRepository) ((cc0.b_2) component.container).d().m("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository", new ServiceFactory(this.module, 1));
                BuildEnvironment buildConfiguration = component.container.getBuildConfiguration();
                SourceHeaderInterceptor sourceHeaderInterceptor = new SourceHeaderInterceptor();
                DeviceHeaderInterceptor deviceHeaderInterceptor = new DeviceHeaderInterceptor(component.container.application, 0);
                StateHolder blockingErrorSink = this.module.getBlockingErrorSink();
                DeviceHeaderInterceptor deviceHeaderInterceptor2 = new DeviceHeaderInterceptor(component.container.application, 1);
                SessionHolder userModeAccessDeniedErrorHandler = this.module.getUserModeAccessDeniedErrorHandler();
                return AppContainer.createUnauthorizedHttpClient(json, appLocaleDataRepository, buildConfiguration, sourceHeaderInterceptor, deviceHeaderInterceptor, blockingErrorSink, deviceHeaderInterceptor2, userModeAccessDeniedErrorHandler);
            }
            case 15: {
                AppComponentProvider component = this.module.component;
                Json json = this.module.getJson();
                // Combines the inputs of the other two clients: the authenticator (case 0) and
                // token provider as in case 7, plus the locale repository (case 1) and build
                // configuration as in case 14.
                UserAuthenticator userAuthenticator = (UserAuthenticator) ((cc0.b_2) component.container).d().m("com.garmetor.common.feature.auth.`data`.UserAuthenticator", new ServiceFactory(this.module, 0));
                AuthSessionDataRepository authSessionDataRepository = component.container.getAuthSessionDataRepository();
                AuthTokenProvider authTokenProvider = new AuthTokenProvider(0, authSessionDataRepository);
                AppLocaleDataRepository appLocaleDataRepository = (AppLocaleDataRepository) ((cc0.b_2) component.container).d().m("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository", new ServiceFactory(this.module, 1));
                SourceHeaderInterceptor sourceHeaderInterceptor = new SourceHeaderInterceptor();
                AppContainer container = component.container;
                DeviceHeaderInterceptor deviceHeaderInterceptor = new DeviceHeaderInterceptor(container.application, 0);
                BuildEnvironment buildConfiguration = container.getBuildConfiguration();
                StateHolder blockingErrorSink = this.module.getBlockingErrorSink();
                DeviceHeaderInterceptor deviceHeaderInterceptor2 = new DeviceHeaderInterceptor(component.container.application, 1);
                SessionHolder userModeAccessDeniedErrorHandler = this.module.getUserModeAccessDeniedErrorHandler();
                return AppContainer.createAuthorizedHttpClient(json, userAuthenticator, authTokenProvider, appLocaleDataRepository, sourceHeaderInterceptor, deviceHeaderInterceptor, buildConfiguration, blockingErrorSink, deviceHeaderInterceptor2, userModeAccessDeniedErrorHandler);
            }
            default: {
                // Reached for every factoryId outside 0 to 15.
                AccountSessionStore accountSessionStore = this.module.component.container.getAccountManagerSessionStore();
                return new SessionHolder(accountSessionStore);
            }
        }
    }
}

/*
 * Builds each object the registration flow needs on demand, from screen view models down to HTTP
 * clients, and the selector picks which one invoke returns. Most cases get their dependencies
 * through getOrCreate on one of two registries, component.instances for registration-scoped
 * objects or the app container's registry for shared ones. Each such call passes a new
 * AccountRowLambda with another selector as the creator, so one request can unwind into a chain of
 * cases. For example, selector 26 reaches case 5 for the repository, case 9 for the authorized
 * API, case 8 for its Retrofit and case 12 for its OkHttpClient.
 */
package app.di2;

import android.app.Activity;

import app.auth.holder.SessionHolder;
import app.auth.remote.AccountSessionStore;
import app.auth.remote.SessionRepository;
import app.auth.remote.UserAuthenticator;
import app.auth.token.AuthTokenProvider;
import app.config4.ApiConfigStore;
import app.container.Container;
import app.continuation2.FlagResolver;
import app.di7.AppComponent;
import app.di7.AppComponentProvider;
import app.di7.AppContainer;
import app.environment.AppEnvironment;
import app.environment2.ApiEndpointResolver;
import app.environment2.BuildEnvironment;
import app.factories.ScopedViewModelFactory;
import app.flow9.AccountPreferences;
import app.flow9.PreferenceStore;
import app.form6.RegistrationFeature;
import app.googleauth2.GoogleAuthApi;
import app.googleauth2.GoogleAuthRepository;
import app.kyc.KycPresenter;
import app.locale.LocaleApiAdapter;
import app.locale4.LanguageResolver;
import app.locale5.LocaleApi;
import app.mapping2.FunctionMapper;
import app.navigation6.NavigationViewModel;
import app.network.error.NetworkErrorMapper;
import app.proceed.ProceedViewModel;
import app.registration.RegistrationViewModel;
import app.signup.RegistrationApi;
import app.signup.SignupApi;
import app.signup.SignupRepository;
import app.trade.close.ComposeLambda;
import app.trade.ui.ItemMapper;
import com.garmetor.jaldalia.app.CabinetApplicationDelegate;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;
import network2.DeviceHeaderInterceptor;
import network2.SourceHeaderInterceptor;
import network2.StateHolder;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Creates the dependencies of the registration scope; the selector picks which one.
 */
public final class AccountRowLambda implements Function0 {
    /**
     * Picks the branch in invoke. Values 0 to 27 have their own cases, and any other value, such
     * as the 28 that RegistrationComponent.getSelected passes, falls to default and builds a
     * NavigationViewModel.
     */
    public final int selector;
    /**
     * Scope whose instances registry and getters supply dependencies; component.parent.module
     * leads to the app-wide AppContainer, its registry and the current activity.
     */
    public final RegistrationComponent component;

    /**
     * Keeps only the two fields, so a fresh creator is made for every lookup and does nothing
     * until invoke is called.
     */
    public AccountRowLambda(RegistrationComponent component, int selector) {
        this.selector = selector;
        this.component = component;
    }

    /**
     * invoke keeps nothing between calls and builds a new object on each call; whether that object
     * is reused depends on the registry that was handed this creator. The result is an Object that
     * the caller casts to the type it stores under its string key.
     */
    @Override
    public final Object invoke() {
        int selector = this.selector;
        RegistrationComponent component = this.component;
        switch (selector) {
            // Cases 0 to 4 and default all wrap the one scoped RegistrationViewModel from
            // getRegistrationModel, so these screens share its state. This case builds the
            // app.form6 RegistrationFeature named by the import.
            case 0: {
                RegistrationViewModel viewModel = component.getRegistrationModel();
                return new RegistrationFeature(viewModel);
            }
            case 1: {
                RegistrationViewModel viewModel = component.getRegistrationModel();
                return new app.registration3.RegistrationViewModel(viewModel);
            }
            // Builds payment.ui.RegistrationFeature, a different class from the one in case 0.
            // getSelected keys each class by its own qualified name, so both can be registered
            // side by side.
            case 2: {
                RegistrationViewModel viewModel = component.getRegistrationModel();
                // getClass() here only dereferences the container, so a null container fails with
                // NullPointerException at this point; the later getClass() calls before static
                // factories act the same way.
                component.parent.module.component.getClass();
                AppEnvironment environment = AppEnvironment.Cabinet;
                return new payment.ui.RegistrationFeature(viewModel);
            }
            case 3: {
                RegistrationViewModel viewModel = component.getRegistrationModel();
                return new ProceedViewModel(viewModel);
            }
            // Takes the repository from the scoped registry under the same key and creator as case
            // 26, so the presenter and the view model look up the same entry. The Activity is read
            // from the module when this case runs.
            case 4: {
                RegistrationViewModel viewModel = component.getRegistrationModel();
                SignupRepository repository = (SignupRepository) component.instances.getOrCreate(
                        "com.garmetor.common.feature.registration.`data`.RegistrationDataRepository",
                        new AccountRowLambda(component, 5));
                Activity activity = component.parent.module.activity;
                return new KycPresenter(viewModel, repository, activity);
            }
            // Repository over two APIs kept in the app-wide registry: the authorized one from case
            // 9 and the unauthorized one from case 11. It also takes the container's feature flags
            // and general preferences; callers keep the repository itself in the registration
            // scope.
            case 5: {
                AppComponent appComponent = component.parent;
                RegistrationApi api = (RegistrationApi) ((Container) appComponent.module.component).getRegistry().getOrCreate(
                        "com.garmetor.common.feature.registration.`data`.AuthorizedRegistrationApi",
                        new AccountRowLambda(component, 9));
                AppComponentProvider provider = appComponent.module;
                SignupApi unauthorizedApi = (SignupApi) ((Container) provider.component).getRegistry().getOrCreate(
                        "com.garmetor.common.feature.registration.`data`.UnauthorizedRegistrationApi",
                        new AccountRowLambda(component, 11));
                AppContainer container = provider.component;
                container.getClass();
                AppEnvironment environment = AppEnvironment.Cabinet;
                FlagResolver flags = container.getFeatureManager();
                PreferenceStore preferences = container.getGeneralPreferences();
                return new SignupRepository(api, unauthorizedApi, flags, preferences);
            }
            // Google authenticator API built on the authorized Retrofit of case 8, under the same
            // key that case 9 uses for the registration API.
            case 6: {
                AppContainer appContainer;
                AppContainer container = appContainer = component.parent.module.component;
                Retrofit retrofit = (Retrofit) ((Container) appContainer).getRegistry().getOrCreate(
                        "@Authorizedretrofit2.Retrofit",
                        new AccountRowLambda(component, 8));
                container.getClass();
                return AppContainer.getGoogleAuthApi(retrofit);
            }
            // Needs no registry lookup: the application object and the account-manager session
            // store are taken straight from the container.
            case 7: {
                AppContainer container = component.parent.module.component;
                CabinetApplicationDelegate application = container.application;
                SessionRepository sessionRepository = container.getAccountManagerSessionStore();
                return new AccountPreferences(application, sessionRepository);
            }
            // Authorized Retrofit assembled from the shared Json, the authorized OkHttpClient of
            // case 12, the error mapper of case 16 and the base URL resolver of case 18.
            case 8: {
                AppComponent appComponent = component.parent;
                AppContainer container = appComponent.module.component;
                Json json = component.getJson();
                OkHttpClient httpClient = (OkHttpClient) ((Container) appComponent.module.component).getRegistry().getOrCreate(
                        "@Authorizedokhttp3.OkHttpClient",
                        new AccountRowLambda(component, 12));
                NetworkErrorMapper errorMapper = component.getNonApiErrorConverter();
                ApiEndpointResolver endpointResolver = component.getBaseUrlProvider();
                container.getClass();
                return AppContainer.createRetrofit(json, httpClient, errorMapper, endpointResolver);
            }
            // Registration API created by Retrofit.create on the authorized Retrofit of case 8.
            case 9: {
                AppContainer appContainer;
                AppContainer container = appContainer = component.parent.module.component;
                Retrofit retrofit = (Retrofit) ((Container) appContainer).getRegistry().getOrCreate(
                        "@Authorizedretrofit2.Retrofit",
                        new AccountRowLambda(component, 8));
                container.getClass();
                return (RegistrationApi) retrofit.create(RegistrationApi.class);
            }
            // Asks the module for the flow screen that matches the current screen value of the
            // scoped view model.
            case 10:
                return component.parent.module.getFlowScreen(component.getRegistrationModel().screen);
            // The unauthorized API is built on the Unauthorized Retrofit of case 13, not on the
            // authorized one of case 8, so its requests go through the client of case 19.
            case 11: {
                AppContainer appContainer;
                AppContainer container = appContainer = component.parent.module.component;
                Retrofit retrofit = (Retrofit) ((Container) appContainer).getRegistry().getOrCreate(
                        "@Unauthorizedretrofit2.Retrofit",
                        new AccountRowLambda(component, 13));
                container.getClass();
                return (SignupApi) retrofit.create(SignupApi.class);
            }
            // Authorized OkHttpClient. Next to the pieces the client of case 19 also gets, it adds
            // a UserAuthenticator from case 17 and a token provider over the auth session store.
            case 12: {
                AppComponent appComponent = component.parent;
                AppContainer container = appComponent.module.component;
                Json json = component.getJson();
                AppContainer appContainer;
                AppContainer container2 = appContainer = appComponent.module.component;
                UserAuthenticator userAuthenticator = (UserAuthenticator) ((Container) appContainer).getRegistry().getOrCreate(
                        "com.garmetor.common.feature.auth.`data`.UserAuthenticator",
                        new AccountRowLambda(component, 17));
                container2.getClass();
                AccountSessionStore sessionStore = appComponent.module.component.getAuthSessionDataRepository();
                // A new AuthTokenProvider is made each time this client is built; it is not taken
                // from a registry.
                AuthTokenProvider tokenProvider = new AuthTokenProvider(0, sessionStore);
                AppContainer appContainer2;
                AppContainer container3 = appContainer2 = appComponent.module.component;
                // Same key and creator (case 15) as in case 19, so both HTTP clients look up one
                // LanguageResolver entry.
                LanguageResolver languageResolver = (LanguageResolver) ((Container) appContainer2).getRegistry().getOrCreate(
                        "com.garmetor.common.app.`data`.locale.AppLocaleDataRepository",
                        new AccountRowLambda(component, 15));
                container3.getClass();
                SourceHeaderInterceptor sourceHeaderInterceptor = new SourceHeaderInterceptor();
                AppContainer container4 = appComponent.module.component;
                CabinetApplicationDelegate application = container4.application;
                // The two DeviceHeaderInterceptor objects wrap the same application and differ
                // only in the int argument, 0 or 1; each one fills its own parameter slot.
                DeviceHeaderInterceptor deviceHeaderInterceptor = new DeviceHeaderInterceptor(application, 0);
                BuildEnvironment buildEnvironment = container4.getBuildConfiguration();
                StateHolder stateHolder = component.getBlockingErrorSink();
                CabinetApplicationDelegate application2 = appComponent.module.component.application;
                DeviceHeaderInterceptor deviceHeaderInterceptor2 = new DeviceHeaderInterceptor(application2, 1);
                SessionHolder sessionHolder = component.getUserModeAccessDeniedErrorHandler();
                container.getClass();
                // Several arguments share a type, so this positional order must match
                // createHttpClient's parameter list exactly; swapping the two device interceptors
                // would still compile.
                return AppContainer.createHttpClient(json, userAuthenticator, tokenProvider, languageResolver,
                        sourceHeaderInterceptor, deviceHeaderInterceptor, buildEnvironment, stateHolder,
                        deviceHeaderInterceptor2, sessionHolder);
            }
            // Unauthorized Retrofit: createTradingRetrofit over the client of case 19, with the
            // same Json, error mapper and base URL resolver as case 8.
            case 13: {
                AppComponent appComponent = component.parent;
                AppContainer container = appComponent.module.component;
                Json json = component.getJson();
                OkHttpClient httpClient = (OkHttpClient) ((Container) appComponent.module.component).getRegistry().getOrCreate(
                        "@Unauthorizedokhttp3.OkHttpClient",
                        new AccountRowLambda(component, 19));
                NetworkErrorMapper errorMapper = component.getNonApiErrorConverter();
                ApiEndpointResolver endpointResolver = component.getBaseUrlProvider();
                container.getClass();
                return AppContainer.createTradingRetrofit(json, httpClient, errorMapper, endpointResolver);
            }
            // Session holder over the account-manager session store; RegistrationComponent stores
            // it in the app-wide registry as the access-denied handler.
            case 14: {
                SessionRepository sessionRepository = component.parent.module.component.getAccountManagerSessionStore();
                return new SessionHolder(sessionRepository);
            }
            // Language resolver built from the locale API of case 20, wrapped in a
            // LocaleApiAdapter, together with the general preferences.
            case 15: {
                AppComponent appComponent = component.parent;
                AppContainer appContainer;
                AppContainer container = appContainer = appComponent.module.component;
                LocaleApi api = (LocaleApi) ((Container) appContainer).getRegistry().getOrCreate(
                        "com.garmetor.common.app.`data`.locale.network.LocaleApi",
                        new AccountRowLambda(component, 20));
                LocaleApiAdapter adapter = new LocaleApiAdapter(api);
                container.getClass();
                PreferenceStore preferenceStore = appComponent.module.component.getGeneralPreferences();
                return new LanguageResolver(adapter, preferenceStore);
            }
            // The container is only checked for null; the mapper is built with no arguments.
            case 16: {
                component.parent.module.component.getClass();
                return new NetworkErrorMapper();
            }
            // Authenticator over the container's auth session store, shared through the registry
            // by the clients of cases 12 and 24.
            case 17:
                return new UserAuthenticator(component.parent.module.component.getAuthSessionDataRepository());
            // Base URL resolver that combines the build configuration with the stored API config
            // from case 22.
            case 18: {
                AppComponent appComponent = component.parent;
                AppContainer container = appComponent.module.component;
                BuildEnvironment buildEnvironment = container.getBuildConfiguration();
                AppContainer appContainer;
                AppContainer container2 = appContainer = appComponent.module.component;
                ApiConfigStore configStore = (ApiConfigStore) ((Container) appContainer).getRegistry().getOrCreate(
                        "com.garmetor.core.`data`.storage.BaseUrlDataRepository",
                        new AccountRowLambda(component, 22));
                container2.getClass();
                container.getClass();
                return new ApiEndpointResolver(buildEnvironment, configStore);
            }
            // Unauthorized client for createTradingHttpClient: it has the language resolver, build
            // configuration and header interceptors of case 12, but no authenticator or token
            // provider.
            case 19: {
                AppComponent appComponent = component.parent;
                AppContainer container = appComponent.module.component;
                Json json = component.getJson();
                AppContainer appContainer;
                AppContainer container2 = appContainer = appComponent.module.component;
                LanguageResolver languageResolver = (LanguageResolver) ((Container) appContainer).getRegistry().getOrCreate(
                        "com.garmetor.common.app.`data`.locale.AppLocaleDataRepository",
                        new AccountRowLambda(component, 15));
                container2.getClass();
                BuildEnvironment buildEnvironment = appComponent.module.component.getBuildConfiguration();
                SourceHeaderInterceptor sourceHeaderInterceptor = new SourceHeaderInterceptor();
                CabinetApplicationDelegate application = appComponent.module.component.application;
                DeviceHeaderInterceptor deviceHeaderInterceptor = new DeviceHeaderInterceptor(application, 0);
                StateHolder stateHolder = component.getBlockingErrorSink();
                CabinetApplicationDelegate application2 = appComponent.module.component.application;
                DeviceHeaderInterceptor deviceHeaderInterceptor2 = new DeviceHeaderInterceptor(application2, 1);
                SessionHolder sessionHolder = component.getUserModeAccessDeniedErrorHandler();
                container.getClass();
                return AppContainer.createTradingHttpClient(json, languageResolver, buildEnvironment,
                        sourceHeaderInterceptor, deviceHeaderInterceptor, stateHolder, deviceHeaderInterceptor2,
                        sessionHolder);
            }
            // Locale API on its own Locale Retrofit from case 23, which in turn uses the Locale
            // OkHttpClient from case 24.
            case 20: {
                AppContainer appContainer;
                AppContainer container = appContainer = component.parent.module.component;
                Retrofit retrofit = (Retrofit) ((Container) appContainer).getRegistry().getOrCreate(
                        "@Localeretrofit2.Retrofit",
                        new AccountRowLambda(component, 23));
                container.getClass();
                return AppContainer.getApi(retrofit);
            }
            // Reads the nullable-typed key, the one ending in '?', whose creator is case 25. A
            // non-null result is returned as is, and only a null one falls back to a
            // ScopedViewModelFactory over the registration coroutine scope. getMapper stores this
            // result under the key without '?', so the two keys are separate entries.
            case 21: {
                CoroutineScope settings = component.getSettings();
                ItemMapper mapper = (ItemMapper) component.instances.getOrCreate(
                        "com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.registration.routing.RegistrationFlowState, com.garmetor.common.feature.registration.routing.RegistrationFlowResult>?",
                        new AccountRowLambda(component, 25));
                return mapper == null ? new ScopedViewModelFactory(settings, 7) : mapper;
            }
            // Stored API config, built from the application object alone.
            case 22:
                return new ApiConfigStore(component.parent.module.component.application);
            // Locale Retrofit: the same Json, error mapper and base URL resolver as case 8, but
            // with the Locale client of case 24.
            case 23: {
                AppComponent appComponent = component.parent;
                AppContainer container = appComponent.module.component;
                Json json = component.getJson();
                OkHttpClient httpClient = (OkHttpClient) ((Container) appComponent.module.component).getRegistry().getOrCreate(
                        "@Localeokhttp3.OkHttpClient",
                        new AccountRowLambda(component, 24));
                NetworkErrorMapper errorMapper = component.getNonApiErrorConverter();
                ApiEndpointResolver endpointResolver = component.getBaseUrlProvider();
                container.getClass();
                return AppContainer.createLocaleRetrofit(json, httpClient, errorMapper, endpointResolver);
            }
            // Locale client: it has the authenticator and token provider of case 12 but no
            // LanguageResolver, because that resolver is built through cases 15, 20 and 23 back to
            // this case and would loop.
            case 24: {
                AppComponent appComponent = component.parent;
                AppContainer container = appComponent.module.component;
                Json json = component.getJson();
                AppContainer appContainer;
                AppContainer container2 = appContainer = appComponent.module.component;
                UserAuthenticator userAuthenticator = (UserAuthenticator) ((Container) appContainer).getRegistry().getOrCreate(
                        "com.garmetor.common.feature.auth.`data`.UserAuthenticator",
                        new AccountRowLambda(component, 17));
                container2.getClass();
                AccountSessionStore sessionStore = appComponent.module.component.getAuthSessionDataRepository();
                AuthTokenProvider tokenProvider = new AuthTokenProvider(0, sessionStore);
                StateHolder stateHolder = component.getBlockingErrorSink();
                CabinetApplicationDelegate application = appComponent.module.component.application;
                // Here the flag-1 interceptor comes before the source interceptor and the flag-0
                // one after it, unlike cases 12 and 19; keep this order in step with
                // createPlainHttpClient's parameters.
                DeviceHeaderInterceptor deviceHeaderInterceptor = new DeviceHeaderInterceptor(application, 1);
                SourceHeaderInterceptor sourceHeaderInterceptor = new SourceHeaderInterceptor();
                DeviceHeaderInterceptor deviceHeaderInterceptor2 = new DeviceHeaderInterceptor(application, 0);
                SessionHolder sessionHolder = component.getUserModeAccessDeniedErrorHandler();
                container.getClass();
                return AppContainer.createPlainHttpClient(json, userAuthenticator, tokenProvider, stateHolder,
                        deviceHeaderInterceptor, sourceHeaderInterceptor, deviceHeaderInterceptor2, sessionHolder);
            }
            // Value that case 21 looks up: a new FunctionMapper over ComposeLambda(21, component)
            // and the registration coroutine scope, so this creator itself never yields null.
            case 25: {
                CoroutineScope settings = component.getSettings();
                ComposeLambda composeLambda = new ComposeLambda(21, component);
                return new FunctionMapper(composeLambda, settings, 1);
            }
            // Root of the registration graph. It combines the scoped repository from case 5, the
            // app-wide Google authenticator repository from case 27, the auth session store and
            // the registration coroutine scope. getRegistrationModel stores the result under the
            // RegistrationModel key in the scoped registry.
            case 26: {
                SignupRepository repository = (SignupRepository) component.instances.getOrCreate(
                        "com.garmetor.common.feature.registration.`data`.RegistrationDataRepository",
                        new AccountRowLambda(component, 5));
                AppComponentProvider provider = component.parent.module;
                AppContainer appContainer;
                AppContainer container = appContainer = provider.component;
                GoogleAuthRepository googleAuthRepository = (GoogleAuthRepository) ((Container) appContainer).getRegistry().getOrCreate(
                        "com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthenticatorRepositoryImpl",
                        new AccountRowLambda(component, 27));
                container.getClass();
                AccountSessionStore sessionStore = provider.component.getAuthSessionDataRepository();
                CoroutineScope settings = component.getSettings();
                return new RegistrationViewModel(repository, googleAuthRepository, sessionStore, settings);
            }
            // Combines the Google authenticator API from case 6 with the user-data preferences
            // from case 7; both stay in the app-wide registry.
            case 27: {
                AppComponent appComponent = component.parent;
                GoogleAuthApi api = (GoogleAuthApi) ((Container) appComponent.module.component).getRegistry().getOrCreate(
                        "com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthReminderApi",
                        new AccountRowLambda(component, 6));
                AppContainer appContainer;
                AppContainer container = appContainer = appComponent.module.component;
                AccountPreferences preferences = (AccountPreferences) ((Container) appContainer).getRegistry().getOrCreate(
                        "com.garmetor.common.app.`data`.storage.UserDataPreferences",
                        new AccountRowLambda(component, 7));
                container.getClass();
                return new GoogleAuthRepository(api, preferences);
            }
            // Reached by selector 28 and any other value not listed above; it wraps the shared
            // scoped RegistrationViewModel.
            default: {
                RegistrationViewModel viewModel = component.getRegistrationModel();
                return new NavigationViewModel(viewModel);
            }
        }
    }
}

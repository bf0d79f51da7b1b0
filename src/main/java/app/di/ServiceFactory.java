/*
 * Supplies the auth flow's services, view models and network stack, one kind per integer id, as a
 * no-argument function bound to an AuthFlowComponent. Cases 3 to 11 mostly wrap what
 * getAuthViewModel returns, and case 20 assembles that view model from repositories, sign-in
 * helpers and the app coroutine scope. Networking is layered: OkHttp clients (21, 22) feed
 * Retrofit instances (18, 17), and those feed API interfaces (12 to 15, 19). Shared pieces are
 * reached through getOrCreate on the app, activity or flow cache, with another ServiceFactory or
 * AuthProviderFactory as builder, so the string key decides which instance is shared and the id
 * decides how it is built.
 */
package app.di;

import android.app.Activity;

import analytics.Analytics;
import app.auth.remote.AccountSessionStore;
import auth.AndroidSessionAuthenticator;
import app.auth.remote.AuthApi;
import auth.AuthDataRepository;
import auth.AuthSessionDataRepository;
import auth.AuthVerificationApi;
import app.auth.remote.UserAuthenticator;
import app.auth4.AuthViewModel;
import app.form4.NavigateBackFlow;
import com.garmetor.jaldalia.app.CabinetApplicationDelegate;
import common.CommonDataRepository;
import app.coroutines.UserApi;
import common.VerificationApi;
import component.ActivityComponent;
import component.ActivityModule;
import component.AppComponent;
import componentcache.ComponentCacheOwner;
import config.BaseUrlProvider;
import config.BuildConfiguration;
import coordinator.DefaultCoordinatorFactory;
import countrycode.CountryCodeFormatter;
import environment.AppEnvironment;
import app.auth.holder.SessionHolder;
import errors.NonApiErrorConverter;
import app.continuation2.FlagResolver;
import googleauth.GoogleAuthRepositoryImpl;
import interceptors.AcceptLanguageInterceptor;
import network2.DeviceHeaderInterceptor;
import network2.SourceHeaderInterceptor;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;
import launcher.AppLauncher;
import locale.AppLocaleRepository;
import app.locale5.LocaleApi;
import localeclient.LocaleClient;
import app.otp2.LoginViewModel;
import app.form5.NavigationViewModel;
import okhttp3.OkHttpClient;
import permissions.PermissionAdapter;
import app.login.PinComponent;
import app.pin.PinPresenter;
import app.pinreset.PinResetViewModel;
import preferences.GeneralPreferences;
import preferences.UserDataPreferences;
import app.di6.ProfileComponent;
import retrofit2.Retrofit;
import routing.CoordinatorFactory;
import settings.SettingsDataRepository;
import app.state3.FacebookSignIn;
import app.state3.GoogleSignIn;
import storage.BaseUrlDataRepository;
import token.AuthTokenProvider;
import app.form.ToolbarModule;
import uiactions.AppUiActionsMediator;

public final class ServiceFactory implements Function0 {
    /**
     * Selects the case; ids 0 to 28 are listed, and any other value, including 29 used by case 27,
     * builds a BaseUrlDataRepository.
     */
    public final int $r8$classId;
    public final AuthFlowComponent container;

    /**
     * Nothing is built here, and each invoke returns a new object, so an instance is shared only
     * when the caller goes through a cache key.
     */
    public ServiceFactory(AuthFlowComponent authFlowComponent, int i) {
        this.$r8$classId = i;
        this.container = authFlowComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        AuthFlowComponent authFlowComponent = this.container;
        switch (i) {
            case 0: {
                CoroutineScope scope = authFlowComponent.getScope();
                // This case reads the coordinator factory from the flow-level cache rather than
                // the app cache, with AuthProviderFactory case 1 as its builder.
                CoordinatorFactory coordinatorFactory = (CoordinatorFactory) authFlowComponent.cache.getOrCreate("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.auth.routing.AuthFlowState, com.garmetor.common.feature.auth.routing.AuthFlowResult>?",
                        new AuthProviderFactory(authFlowComponent, 1));
                // Falls back to the default factory when none is registered
                return coordinatorFactory == null ? new DefaultCoordinatorFactory(scope, 4) : coordinatorFactory;
            }
            case 1: {
                ProfileComponent profileComponent = authFlowComponent.parent;
                // UserApi and VerificationApi are both built on the authorized Retrofit, by cases
                // 19 and 12 respectively.
                UserApi userApi = (UserApi) ((ComponentCacheOwner) profileComponent.activityComponent.module.appComponent).getComponentCache()
                        .getOrCreate("com.garmetor.common.`data`.UserApi", new ServiceFactory(authFlowComponent, 19));
                ActivityComponent activityComponent = profileComponent.activityComponent;
                VerificationApi verificationApi = (VerificationApi) ((ComponentCacheOwner) activityComponent.module.appComponent).getComponentCache()
                        .getOrCreate("com.garmetor.common.`data`.VerificationApi", new ServiceFactory(authFlowComponent, 12));
                AccountSessionStore sessionStore = activityComponent.module.appComponent.getSessionStore();
                return new CommonDataRepository(userApi, verificationApi, sessionStore);
            }
            case 2: {
                // Combines the app-wide general preferences with the per-flow user data
                // preferences.
                GeneralPreferences generalPreferences = authFlowComponent.parent.activityComponent.module.appComponent.getGeneralPreferences();
                UserDataPreferences userDataPreferences = authFlowComponent.getUserDataPreferences();
                return new SettingsDataRepository(generalPreferences, userDataPreferences);
            }
            case 3: {
                // The flag resolver comes from the app component and the UI actions mediator from
                // the activity module; AuthViewModel is whatever the flow component returns.
                AuthViewModel authViewModel = authFlowComponent.getAuthViewModel();
                ActivityComponent activityComponent = authFlowComponent.parent.activityComponent;
                FlagResolver flagResolver = activityComponent.module.appComponent.getFlagResolver();
                ActivityModule module = activityComponent.module;
                AppUiActionsMediator appUiActionsMediator = module.getAppUiActionsMediator();
                AppEnvironment environment = AppEnvironment.Cabinet;
                return new LoginViewModel(authViewModel, flagResolver, appUiActionsMediator);
            }
            // Cases 4 to 7 and 11 take only the result of getAuthViewModel at the moment invoke
            // runs, so their one dependency is the same method call.
            case 4:
                return new NavigateBackFlow(authFlowComponent.getAuthViewModel());
            case 5:
                return new NavigationViewModel(authFlowComponent.getAuthViewModel());
            case 6:
                return new CountryCodeFormatter(authFlowComponent.getAuthViewModel());
            case 7:
                return new PinResetViewModel(authFlowComponent.getAuthViewModel());
            // Cases 8 and 9 both take the permission adapter and app launcher from the activity
            // module; case 9 also takes analytics from the app component.
            case 8: {
                AuthViewModel authViewModel = authFlowComponent.getAuthViewModel();
                ActivityComponent activityComponent = authFlowComponent.parent.activityComponent;
                PermissionAdapter permissionAdapter = activityComponent.module.getPermissionAdapter();
                AppLauncher appLauncher = activityComponent.module.getAppLauncher();
                return new PinComponent(authViewModel, permissionAdapter, appLauncher);
            }
            case 9: {
                AuthViewModel authViewModel = authFlowComponent.getAuthViewModel();
                ActivityComponent activityComponent = authFlowComponent.parent.activityComponent;
                Analytics analytics = activityComponent.module.appComponent.getAnalytics();
                ActivityModule module = activityComponent.module;
                PermissionAdapter permissionAdapter = module.getPermissionAdapter();
                AppLauncher appLauncher = module.getAppLauncher();
                return new PinPresenter(authViewModel, analytics, permissionAdapter, appLauncher);
            }
            // The activity module picks the screen from the AuthViewModel's screenRoute as it
            // stands when invoke runs; a later route change needs another invoke to get the new
            // screen.
            case 10:
                return authFlowComponent.parent.activityComponent.module.getFlowScreen(authFlowComponent.getAuthViewModel().screenRoute);
            case 11:
                return new ToolbarModule(authFlowComponent.getAuthViewModel());
            case 12: {
                // Cases 12, 13, 15 and 19 take the authorized Retrofit from the component; only
                // case 14 uses the unauthorized one.
                Retrofit retrofit = authFlowComponent.getAuthorizedRetrofit();
                return AppComponent.createVerificationApi(retrofit);
            }
            case 13: {
                Retrofit retrofit = authFlowComponent.getAuthorizedRetrofit();
                return AppComponent.createGoogleAuthReminderApi(retrofit);
            }
            case 14: {
                AppComponent appComponent = authFlowComponent.parent.activityComponent.module.appComponent;
                // The unauthorized Retrofit is shared under @Unauthorizedretrofit2.Retrofit and
                // built by case 18, and Retrofit.create then returns a proxy that implements
                // AuthApi.
                Retrofit retrofit = (Retrofit) ((ComponentCacheOwner) appComponent).getComponentCache()
                        .getOrCreate("@Unauthorizedretrofit2.Retrofit", new ServiceFactory(authFlowComponent, 18));
                return (AuthApi) retrofit.create(AuthApi.class);
            }
            case 15: {
                Retrofit retrofit = authFlowComponent.getAuthorizedRetrofit();
                return (AuthVerificationApi) retrofit.create(AuthVerificationApi.class);
            }
            case 16: {
                // Each invoke yields a new UserDataPreferences over the application and the app
                // session store.
                AppComponent appComponent = authFlowComponent.parent.activityComponent.module.appComponent;
                CabinetApplicationDelegate application = appComponent.application;
                AccountSessionStore sessionStore = appComponent.getSessionStore();
                return new UserDataPreferences(application, sessionStore);
            }
            case 17: {
                ProfileComponent profileComponent = authFlowComponent.parent;
                Json json = authFlowComponent.getJson();
                // The authorized Retrofit sits on the OkHttpClient cached under
                // @Authorizedokhttp3.OkHttpClient, which case 22 builds; the Json, error converter
                // and base URL provider are the same inputs the unauthorized and locale variants
                // take.
                OkHttpClient okHttpClient = (OkHttpClient) ((ComponentCacheOwner) profileComponent.activityComponent.module.appComponent).getComponentCache()
                        .getOrCreate("@Authorizedokhttp3.OkHttpClient", new ServiceFactory(authFlowComponent, 22));
                NonApiErrorConverter errorConverter = authFlowComponent.getErrorConverter();
                BaseUrlProvider baseUrlProvider = authFlowComponent.getBaseUrlProvider();
                return AppComponent.createAuthorizedRetrofit(json, okHttpClient, errorConverter, baseUrlProvider);
            }
            case 18: {
                ProfileComponent profileComponent = authFlowComponent.parent;
                Json json = authFlowComponent.getJson();
                // The unauthorized client is built by case 21 under its own key, so it and the
                // authorized client can both sit in the app cache at once.
                OkHttpClient okHttpClient = (OkHttpClient) ((ComponentCacheOwner) profileComponent.activityComponent.module.appComponent).getComponentCache()
                        .getOrCreate("@Unauthorizedokhttp3.OkHttpClient", new ServiceFactory(authFlowComponent, 21));
                NonApiErrorConverter errorConverter = authFlowComponent.getErrorConverter();
                BaseUrlProvider baseUrlProvider = authFlowComponent.getBaseUrlProvider();
                return AppComponent.createUnauthorizedRetrofit(json, okHttpClient, errorConverter, baseUrlProvider);
            }
            case 19: {
                Retrofit retrofit = authFlowComponent.getAuthorizedRetrofit();
                return AppComponent.createUserApi(retrofit);
            }
            case 20: {
                // Assembles the flow's AuthViewModel. The session authenticator and repositories
                // come from the app cache, while the sign-in helpers come from the activity
                // module's cache. If nothing is cached yet, AuthProviderFactory 5 alone runs case
                // 14, then 18, then 21 for AuthApi, plus cases 15 and 19 through the authorized
                // Retrofit.
                ProfileComponent profileComponent = authFlowComponent.parent;
                ActivityModule activityModule = profileComponent.activityComponent.module;
                Activity activity = activityModule.activity;
                AndroidSessionAuthenticator sessionAuthenticator = (AndroidSessionAuthenticator) ((ComponentCacheOwner) activityModule.appComponent).getComponentCache()
                        .getOrCreate("com.garmetor.common.feature.auth.`data`.AndroidSessionAuthenticator", new AuthProviderFactory(authFlowComponent, 4));
                ActivityComponent activityComponent = profileComponent.activityComponent;
                AuthDataRepository authDataRepository = (AuthDataRepository) ((ComponentCacheOwner) activityComponent.module.appComponent).getComponentCache()
                        .getOrCreate("com.garmetor.common.feature.auth.`data`.AuthDataRepository", new AuthProviderFactory(authFlowComponent, 5));
                ActivityModule module = activityComponent.module;
                GoogleAuthRepositoryImpl googleAuthRepository = (GoogleAuthRepositoryImpl) ((ComponentCacheOwner) module.appComponent).getComponentCache()
                        .getOrCreate("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthenticatorRepositoryImpl",
                                new AuthProviderFactory(authFlowComponent, 6));
                AppComponent appComponent = module.appComponent;
                AuthSessionDataRepository authSessionDataRepository = appComponent.getAuthSessionDataRepository();
                GoogleSignIn googleSignIn = (GoogleSignIn) module.getComponentCache()
                        .getOrCreate("com.garmetor.common.feature.auth.domain.authenticator.GoogleAuthenticator",
                                new AuthProviderFactory(authFlowComponent, 7));
                // Id 8 falls into AuthProviderFactory's default branch, which builds the
                // FacebookSignIn helper.
                FacebookSignIn facebookSignIn = (FacebookSignIn) module.getComponentCache()
                        .getOrCreate("com.garmetor.common.feature.auth.domain.authenticator.FacebookAuthenticator",
                                new AuthProviderFactory(authFlowComponent, 8));
                CommonDataRepository commonDataRepository = (CommonDataRepository) ((ComponentCacheOwner) appComponent).getComponentCache()
                        .getOrCreate("com.garmetor.common.`data`.CommonDataRepository", new ServiceFactory(authFlowComponent, 1));
                SettingsDataRepository settingsDataRepository = (SettingsDataRepository) ((ComponentCacheOwner) appComponent).getComponentCache()
                        .getOrCreate("com.garmetor.common.feature.settings.`data`.SettingsDataRepository", new ServiceFactory(authFlowComponent, 2));
                // The view model gets the app component's scope, not the flow scope from getScope
                // that case 0 uses.
                CoroutineScope coroutineScope = appComponent.scope;
                return new AuthViewModel(activity, sessionAuthenticator, authDataRepository, googleAuthRepository, authSessionDataRepository, googleSignIn, facebookSignIn, commonDataRepository, settingsDataRepository, coroutineScope);
            }
            case 21: {
                ProfileComponent profileComponent = authFlowComponent.parent;
                // The unauthorized client takes locale, build configuration, a source header
                // interceptor, two DeviceHeaderInterceptor variants (flag 0 then 1) and the
                // session holder, but no user authenticator or token provider; case 22 adds those
                // two after the Json.
                Json json = authFlowComponent.getJson();
                AppLocaleRepository appLocaleRepository = authFlowComponent.getAppLocaleRepository();
                BuildConfiguration buildConfiguration = profileComponent.activityComponent.module.appComponent.getBuildConfiguration();
                SourceHeaderInterceptor sourceHeaderInterceptor = new SourceHeaderInterceptor();
                CabinetApplicationDelegate application = profileComponent.activityComponent.module.appComponent.application;
                DeviceHeaderInterceptor deviceHeaderInterceptor = new DeviceHeaderInterceptor(application, 0);
                AcceptLanguageInterceptor acceptLanguageInterceptor = authFlowComponent.getAcceptLanguageInterceptor();
                CabinetApplicationDelegate application2 = profileComponent.activityComponent.module.appComponent.application;
                DeviceHeaderInterceptor deviceHeaderInterceptor2 = new DeviceHeaderInterceptor(application2, 1);
                SessionHolder sessionHolder = authFlowComponent.getSessionHolder();
                return AppComponent.createUnauthorizedOkHttpClient(json, appLocaleRepository, buildConfiguration, sourceHeaderInterceptor, deviceHeaderInterceptor, acceptLanguageInterceptor, deviceHeaderInterceptor2, sessionHolder);
            }
            case 22: {
                ProfileComponent profileComponent = authFlowComponent.parent;
                Json json = authFlowComponent.getJson();
                UserAuthenticator userAuthenticator = authFlowComponent.getUserAuthenticator();
                AuthSessionDataRepository authSessionDataRepository = profileComponent.activityComponent.module.appComponent.getAuthSessionDataRepository();
                // Token provider variant 0 is built over the app's auth session repository, the
                // same repository case 26 gives to UserAuthenticator.
                AuthTokenProvider authTokenProvider = new AuthTokenProvider(0, authSessionDataRepository);
                AppLocaleRepository appLocaleRepository = authFlowComponent.getAppLocaleRepository();
                SourceHeaderInterceptor sourceHeaderInterceptor = new SourceHeaderInterceptor();
                AppComponent appComponent = profileComponent.activityComponent.module.appComponent;
                CabinetApplicationDelegate application = appComponent.application;
                DeviceHeaderInterceptor deviceHeaderInterceptor = new DeviceHeaderInterceptor(application, 0);
                BuildConfiguration buildConfiguration = appComponent.getBuildConfiguration();
                AcceptLanguageInterceptor acceptLanguageInterceptor = authFlowComponent.getAcceptLanguageInterceptor();
                CabinetApplicationDelegate application2 = profileComponent.activityComponent.module.appComponent.application;
                DeviceHeaderInterceptor deviceHeaderInterceptor2 = new DeviceHeaderInterceptor(application2, 1);
                SessionHolder sessionHolder = authFlowComponent.getSessionHolder();
                return AppComponent.createAuthorizedOkHttpClient(json, userAuthenticator, authTokenProvider, appLocaleRepository, sourceHeaderInterceptor, deviceHeaderInterceptor, buildConfiguration, acceptLanguageInterceptor, deviceHeaderInterceptor2, sessionHolder);
            }
            case 23: {
                // Wraps the app session store; the authorized, unauthorized and locale client
                // builders all take their holder through getSessionHolder.
                AccountSessionStore sessionStore = authFlowComponent.parent.activityComponent.module.appComponent.getSessionStore();
                return new SessionHolder(sessionStore);
            }
            case 24:
                // Json builder; cases 17, 18, 21 and 22 obtain their Json through getJson.
                return AppComponent.createJson();
            case 25: {
                ProfileComponent profileComponent = authFlowComponent.parent;
                AppComponent appComponent = profileComponent.activityComponent.module.appComponent;
                // LocaleApi comes from AuthProviderFactory 0, which reads the locale Retrofit (its
                // case 2), whose client comes from its case 3; with an empty cache, the first call
                // here leads to those three builds.
                LocaleApi localeApi = (LocaleApi) ((ComponentCacheOwner) appComponent).getComponentCache()
                        .getOrCreate("com.garmetor.common.app.`data`.locale.network.LocaleApi", new AuthProviderFactory(authFlowComponent, 0));
                LocaleClient localeClient = new LocaleClient(localeApi);
                GeneralPreferences generalPreferences = profileComponent.activityComponent.module.appComponent.getGeneralPreferences();
                return new AppLocaleRepository(localeClient, generalPreferences);
            }
            case 26:
                // Wraps the app's auth session repository; case 22 and the locale client take an
                // authenticator through getUserAuthenticator.
                return new UserAuthenticator(authFlowComponent.parent.activityComponent.module.appComponent.getAuthSessionDataRepository());
            case 27: {
                ProfileComponent profileComponent = authFlowComponent.parent;
                AppComponent appComponent = profileComponent.activityComponent.module.appComponent;
                BuildConfiguration buildConfiguration = appComponent.getBuildConfiguration();
                // The stored base URL comes from the repository built by id 29, which reaches the
                // default branch, and BaseUrlProvider combines it with the build configuration.
                BaseUrlDataRepository baseUrlDataRepository = (BaseUrlDataRepository) ((ComponentCacheOwner) profileComponent.activityComponent.module.appComponent).getComponentCache()
                        .getOrCreate("com.garmetor.core.`data`.storage.BaseUrlDataRepository", new ServiceFactory(authFlowComponent, 29));
                return new BaseUrlProvider(buildConfiguration, baseUrlDataRepository);
            }
            case 28:
                // Has no dependencies; each invoke returns a new converter.
                return new NonApiErrorConverter();
            default:
                // Any unlisted id, 29 included, ends up here, and only the application object is
                // needed.
                return new BaseUrlDataRepository(authFlowComponent.parent.activityComponent.module.appComponent.application);
        }
    }
}

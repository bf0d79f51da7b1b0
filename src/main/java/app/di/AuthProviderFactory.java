/*
 * Builds, on demand, one of several auth-flow objects chosen by an integer id: the locale API and
 * its Retrofit and OkHttp stack, a coordinator mapper, a session authenticator, the auth and
 * Google-authenticator repositories, and two activity-bound sign-in helpers. Each instance is a
 * no-argument function bound to an AuthFlowComponent, and invoke switches on the stored id and
 * reads its dependencies from that component and its parent chain. Shared objects are fetched
 * through the app component's cache with getOrCreate, passing another AuthProviderFactory or
 * ServiceFactory as the builder. One invoke can therefore start a chain of builds: case 0 needs
 * case 2, which needs case 3.
 */
package app.di;

import android.app.Activity;

import app.auth.remote.AccountSessionStore;
import auth.AndroidSessionAuthenticator;
import app.auth.remote.AuthApi;
import auth.AuthDataRepository;
import auth.AuthVerificationApi;
import app.auth.remote.UserAuthenticator;
import com.garmetor.jaldalia.app.CabinetApplicationDelegate;
import app.coroutines.UserApi;
import component.ActivityComponent;
import component.AppComponent;
import componentcache.ComponentCacheOwner;
import config.BaseUrlProvider;
import environment.AppEnvironment;
import app.auth.holder.SessionHolder;
import errors.NonApiErrorConverter;
import googleauth.GoogleAuthReminderApi;
import googleauth.GoogleAuthRepositoryImpl;
import interceptors.AcceptLanguageInterceptor;
import network2.DeviceHeaderInterceptor;
import network2.SourceHeaderInterceptor;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;
import lambdas.ComponentLambda;
import app.mapping2.FunctionMapper;
import okhttp3.OkHttpClient;
import preferences.UserDataPreferences;
import app.di6.ProfileComponent;
import retrofit2.Retrofit;
import app.state3.FacebookSignIn;
import app.state3.GoogleSignIn;
import token.AuthTokenProvider;

public final class AuthProviderFactory implements Function0 {
    /**
     * Picks the branch invoke runs; ids 0 through 7 have their own case and any other value builds
     * the sign-in helper in the default branch.
     */
    public final int $r8$classId;
    public final AuthFlowComponent container;

    /**
     * Only stores both values; nothing is built until invoke, and every invoke builds anew, so
     * callers that want one shared instance go through a cache.
     */
    public AuthProviderFactory(AuthFlowComponent authFlowComponent, int i) {
        this.$r8$classId = i;
        this.container = authFlowComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        AuthFlowComponent authFlowComponent = this.container;
        switch (i) {
            case 0: {
                AppComponent appComponent = authFlowComponent.parent.activityComponent.module.appComponent;
                // The Retrofit under the @Localeretrofit2.Retrofit key is kept apart from the
                // authorized and unauthorized ones; if that key held an object of another type,
                // this cast would throw ClassCastException.
                Retrofit retrofit = (Retrofit) ((ComponentCacheOwner) appComponent).getComponentCache()
                        .getOrCreate("@Localeretrofit2.Retrofit", new AuthProviderFactory(authFlowComponent, 2));
                return AppComponent.createLocaleApi(retrofit);
            }
            case 1: {
                CoroutineScope scope = authFlowComponent.getScope();
                // ServiceFactory case 0 passes this case to the flow-level cache as the builder of
                // its coordinator factory; the mapper takes ComponentLambda id 9 and the flow
                // scope.
                ComponentLambda componentLambda = new ComponentLambda(9, authFlowComponent);
                return new FunctionMapper(componentLambda, scope, 0);
            }
            case 2: {
                ProfileComponent profileComponent = authFlowComponent.parent;
                Json json = authFlowComponent.getJson();
                // The locale Retrofit gets its own OkHttpClient under a separate key, built by
                // case 3.
                OkHttpClient okHttpClient = (OkHttpClient) ((ComponentCacheOwner) profileComponent.activityComponent.module.appComponent).getComponentCache()
                        .getOrCreate("@Localeokhttp3.OkHttpClient", new AuthProviderFactory(authFlowComponent, 3));
                NonApiErrorConverter errorConverter = authFlowComponent.getErrorConverter();
                BaseUrlProvider baseUrlProvider = authFlowComponent.getBaseUrlProvider();
                return AppComponent.createLocaleRetrofit(json, okHttpClient, errorConverter, baseUrlProvider);
            }
            case 3: {
                ProfileComponent profileComponent = authFlowComponent.parent;
                Json json = authFlowComponent.getJson();
                UserAuthenticator userAuthenticator = authFlowComponent.getUserAuthenticator();
                // Token provider variant 0 over the app's auth session repository, together with
                // the user authenticator, gives this locale client the same authentication inputs
                // that ServiceFactory case 22 gives the authorized client.
                AuthTokenProvider authTokenProvider = new AuthTokenProvider(0, profileComponent.activityComponent.module.appComponent.getAuthSessionDataRepository());
                AcceptLanguageInterceptor acceptLanguageInterceptor = authFlowComponent.getAcceptLanguageInterceptor();
                CabinetApplicationDelegate application = profileComponent.activityComponent.module.appComponent.application;
                // Two DeviceHeaderInterceptor variants are passed here, flag 1 first and then flag
                // 0; the ServiceFactory clients pass 0 first and then 1.
                DeviceHeaderInterceptor deviceHeaderInterceptor = new DeviceHeaderInterceptor(application, 1);
                SourceHeaderInterceptor sourceHeaderInterceptor = new SourceHeaderInterceptor();
                DeviceHeaderInterceptor deviceHeaderInterceptor2 = new DeviceHeaderInterceptor(application, 0);
                SessionHolder sessionHolder = authFlowComponent.getSessionHolder();
                return AppComponent.createLocaleOkHttpClient(json, userAuthenticator, authTokenProvider, acceptLanguageInterceptor, deviceHeaderInterceptor, sourceHeaderInterceptor, deviceHeaderInterceptor2, sessionHolder);
            }
            case 4: {
                AppComponent appComponent = authFlowComponent.parent.activityComponent.module.appComponent;
                // Built from the application object and session store, not the activity;
                // ServiceFactory case 20 caches the result app-wide.
                AccountSessionStore sessionStore = appComponent.getSessionStore();
                CabinetApplicationDelegate application = appComponent.application;
                return new AndroidSessionAuthenticator(application, sessionStore);
            }
            case 5: {
                ProfileComponent profileComponent = authFlowComponent.parent;
                // Each API comes from the app cache with a ServiceFactory builder: 14 is built on
                // the unauthorized Retrofit, while 15 and 19 are built on the authorized one.
                AuthApi authApi = (AuthApi) ((ComponentCacheOwner) profileComponent.activityComponent.module.appComponent).getComponentCache()
                        .getOrCreate("com.garmetor.common.feature.auth.`data`.AuthApi", new ServiceFactory(authFlowComponent, 14));
                ActivityComponent activityComponent = profileComponent.activityComponent;
                AuthVerificationApi authVerificationApi = (AuthVerificationApi) ((ComponentCacheOwner) activityComponent.module.appComponent).getComponentCache()
                        .getOrCreate("com.garmetor.common.feature.auth.`data`.AuthVerificationApi", new ServiceFactory(authFlowComponent, 15));
                UserApi userApi = (UserApi) ((ComponentCacheOwner) profileComponent.activityComponent.module.appComponent).getComponentCache()
                        .getOrCreate("com.garmetor.common.`data`.UserApi", new ServiceFactory(authFlowComponent, 19));
                AppEnvironment environment = AppEnvironment.Cabinet;
                return new AuthDataRepository(authApi, authVerificationApi, userApi);
            }
            case 6: {
                GoogleAuthReminderApi googleAuthReminderApi = (GoogleAuthReminderApi) ((ComponentCacheOwner) authFlowComponent.parent.activityComponent.module.appComponent).getComponentCache()
                        .getOrCreate("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthReminderApi",
                                new ServiceFactory(authFlowComponent, 13));
                UserDataPreferences userDataPreferences = authFlowComponent.getUserDataPreferences();
                return new GoogleAuthRepositoryImpl(googleAuthReminderApi, userDataPreferences);
            }
            case 7: {
                // Both sign-in helpers hold the current Activity, and ServiceFactory case 20
                // stores them in the activity module's cache, not the app one.
                Activity activity = authFlowComponent.parent.activityComponent.module.activity;
                return new GoogleSignIn(activity);
            }
            // Any id other than 0 to 7 ends up here; ServiceFactory case 20 uses id 8 to reach it.
            default: {
                Activity activity = authFlowComponent.parent.activityComponent.module.activity;
                return new FacebookSignIn(activity);
            }
        }
    }
}

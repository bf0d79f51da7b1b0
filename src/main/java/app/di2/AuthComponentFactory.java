/*
 * A single Function0 whose $id picks what invoke builds for an AuthComponent: a config store, a
 * mapper, a Retrofit, an OkHttp client, the AuthViewModel, or one of three view models that wrap
 * it. Each branch fetches its dependencies through the owner's getters, through getOrCreate on the
 * application container, or through the module's component cache, so building one object can
 * trigger nested creation of others. Ids 2 and 3 are chained: the Retrofit branch gets its
 * OkHttpClient by registering a new instance of this factory with id 3. Any id outside 0 to 6 goes
 * to the default branch and builds a NavigationViewModel.
 */
package app.di2;

import android.app.Activity;

import app.analytics.AnalyticsTracker;
import app.auth.holder.SessionHolder;
import app.auth.remote.AuthManager;
import app.auth.remote.SessionConfig2;
import app.cache.flow.TradingGate;
import app.auth.remote.UserAuthenticator;
import app.auth4.AuthViewModel;
import app.component.Container;
import app.config4.ApiConfigStore;
import app.continuation2.FlagResolver;
import app.coroutines.UserRepository;
import app.di7.AppComponent;
import app.di7.AppContainer;
import app.environment2.ApiEndpointResolver;
import app.flavor.AppEnvironment;
import app.form4.NavigateBackFlow;
import app.form5.NavigationViewModel;
import app.googleauth2.GoogleAuthRepository;
import app.mapping2.FunctionMapper;
import app.network.error.NetworkErrorMapper;
import app.otp2.LoginViewModel;
import app.settings.SettingsRepository;
import app.state3.FacebookSignIn;
import app.state3.GoogleSignIn;
import app.token.AuthTokenProvider;
import app.trade.close.ComposeLambda;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

import network2.DeviceHeaderInterceptor;
import network2.SourceHeaderInterceptor;
import network2.StateHolder;

import okhttp3.OkHttpClient;

public final class AuthComponentFactory implements Function0 {
    /**
     * Set once in the constructor, so a given instance always takes the same branch of the switch
     * in invoke.
     */
    public final int $id;
    /**
     * Source of every dependency: its getters and its appComponent field.
     */
    public final AuthComponent owner;

    public AuthComponentFactory(AuthComponent authComponent, int i) {
        this.$id = i;
        this.owner = authComponent;
    }

    @Override
    public final Object invoke() {
        // Declared before the switch and assigned in both case 3 and case 4.
        TradingGate tradingGate;
        NavigateBackFlow navigateBackFlow;
        switch (this.$id) {
            case 0:
                // Needs only the application object, so this branch causes no further lookups.
                return new ApiConfigStore(this.owner.appComponent.module.component.application);
            case 1:
                // Uses the auth-scoped coroutine scope from getSettings, unlike case 4, which
                // takes the app container's scope.
                CoroutineScope coroutineScope = this.owner.getSettings();
                AuthComponent authComponent = this.owner;
                return new FunctionMapper(new ComposeLambda(20, authComponent), coroutineScope, 0);
            case 2:
                AppComponent appComponent = this.owner.appComponent;
                AppContainer appContainer = appComponent.module.component;
                Json json = this.owner.getJson();
                // Looked up in the application container and built by a fresh factory with id 3
                // only if absent, so the Retrofit and every other reader of that key share one
                // client.
                OkHttpClient httpClient = (OkHttpClient) ((Container) appComponent.module.component).getContainer().getOrCreate("@Localeokhttp3.OkHttpClient", new AuthComponentFactory(this.owner, 3));
                NetworkErrorMapper nonApiErrorConverter = this.owner.getNonApiErrorConverter();
                ApiEndpointResolver baseUrlProvider = this.owner.getBaseUrlProvider();
                appContainer.getClass();
                return AppContainer.createRetrofit(json, httpClient, nonApiErrorConverter, baseUrlProvider);
            case 3:
                AppComponent appComponent2 = this.owner.appComponent;
                AppContainer appContainer2 = appComponent2.module.component;
                Json json2 = this.owner.getJson();
                AppContainer appContainer3 = appComponent2.module.component;
                // Built by AboutModelCompanion id 27 the first time this key is missing from the
                // app container.
                UserAuthenticator userAuthenticator = (UserAuthenticator) ((Container) appContainer3).getContainer().getOrCreate("com.garmetor.common.feature.auth.`data`.UserAuthenticator", new AboutModelCompanion(this.owner, 27));
                appContainer3.getClass();
                tradingGate = appComponent2.module.component.getAccountSession();
                // The current account session from the app container is wrapped in an
                // AuthTokenProvider with the first argument 0.
                AuthTokenProvider authTokenProvider = new AuthTokenProvider(0, tradingGate);
                StateHolder blockingErrorSink = this.owner.getBlockingErrorSink();
                CabinetApplicationDelegate cabinetApplicationDelegate = appComponent2.module.component.application;
                // Two DeviceHeaderInterceptor instances share the application object but differ by
                // the int argument (1 here, 0 below); they reach createPlainHttpClient as separate
                // arguments, in this order.
                DeviceHeaderInterceptor deviceHeaderInterceptor = new DeviceHeaderInterceptor(cabinetApplicationDelegate, 1);
                SourceHeaderInterceptor sourceHeaderInterceptor = new SourceHeaderInterceptor();
                DeviceHeaderInterceptor deviceHeaderInterceptor2 = new DeviceHeaderInterceptor(cabinetApplicationDelegate, 0);
                // Both this handler and the blocking error sink come from app-wide caches, so the
                // client works with the same objects other code reads under those keys.
                SessionHolder userModeAccessDeniedErrorHandler = this.owner.getUserModeAccessDeniedErrorHandler();
                appContainer2.getClass();
                return AppContainer.createPlainHttpClient(json2, userAuthenticator, authTokenProvider, blockingErrorSink, deviceHeaderInterceptor, sourceHeaderInterceptor, deviceHeaderInterceptor2, userModeAccessDeniedErrorHandler);
            case 4:
                AppComponent appComponent3 = this.owner.appComponent;
                // Takes the module's activity, so the resulting AuthViewModel is tied to it;
                // AuthComponent.getLoginModel keeps the result in the module's component cache.
                Activity activity = appComponent3.module.activity;
                AppContainer appContainer4 = appComponent3.module.component;
                AuthManager authManager = (AuthManager) ((Container) appContainer4).getContainer().getOrCreate("com.garmetor.common.feature.auth.`data`.AndroidSessionAuthenticator", new AboutModelCompanion(this.owner, 5));
                appContainer4.getClass();
                // appContainer4 is reset to the same module.component before lookups; the
                // repositories, the account session and the scope all come from the app container.
                appContainer4 = appComponent3.module.component;
                SessionConfig2 sessionConfig2 = (SessionConfig2) ((Container) appContainer4).getContainer().getOrCreate("com.garmetor.common.feature.auth.`data`.AuthDataRepository", new AboutModelCompanion(this.owner, 6));
                appContainer4.getClass();
                appContainer4 = appComponent3.module.component;
                GoogleAuthRepository googleAuthRepository = (GoogleAuthRepository) ((Container) appContainer4).getContainer().getOrCreate("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthenticatorRepositoryImpl", new AboutModelCompanion(this.owner, 7));
                appContainer4.getClass();
                tradingGate = appContainer4.getAccountSession();
                // The Google and Facebook sign-in objects are the only dependencies here taken
                // from the module's component cache, built by AboutModelCompanion ids 8 and 10.
                GoogleSignIn googleSignIn = (GoogleSignIn) appComponent3.module.getComponentCache().getOrCreate("com.garmetor.common.feature.auth.domain.authenticator.GoogleAuthenticator", new AboutModelCompanion(this.owner, 8));
                FacebookSignIn facebookSignIn = (FacebookSignIn) appComponent3.module.getComponentCache().getOrCreate("com.garmetor.common.feature.auth.domain.authenticator.FacebookAuthenticator", new AboutModelCompanion(this.owner, 10));
                UserRepository userRepository = (UserRepository) ((Container) appContainer4).getContainer().getOrCreate("com.garmetor.common.`data`.CommonDataRepository", new AboutModelCompanion(this.owner, 11));
                appContainer4.getClass();
                SettingsRepository settingsRepository = (SettingsRepository) ((Container) appContainer4).getContainer().getOrCreate("com.garmetor.common.feature.settings.`data`.SettingsDataRepository", new AboutModelCompanion(this.owner, 12));
                // The app container's scope is used here, not the auth scope from getSettings.
                CoroutineScope coroutineScope2 = appContainer4.scope;
                return new AuthViewModel(activity, authManager, sessionConfig2, googleAuthRepository, tradingGate, googleSignIn, facebookSignIn, userRepository, settingsRepository, coroutineScope2);
            case 5:
                // Goes through getLoginModel, as do case 6 and the default branch, so the three
                // view models all hold the same AuthViewModel object.
                AuthViewModel loginModel = this.owner.getLoginModel();
                AuthComponent authComponent2 = this.owner;
                FlagResolver featureManager = authComponent2.appComponent.module.component.getFeatureManager();
                AppComponent appComponent4 = authComponent2.appComponent;
                AnalyticsTracker appUiActionsMediator = appComponent4.module.getAppUiActionsMediator();
                appComponent4.module.component.getClass();
                AppEnvironment appEnvironment = AppEnvironment.Cabinet;
                return new LoginViewModel(loginModel, featureManager, appUiActionsMediator);
            case 6:
                AuthViewModel loginModel2 = this.owner.getLoginModel();
                navigateBackFlow = new NavigateBackFlow(loginModel2);
                return navigateBackFlow;
            // Reached by id 7 from AuthComponent.getSelected and by any other id not listed above.
            default:
                AuthViewModel loginModel3 = this.owner.getLoginModel();
                return new NavigationViewModel(loginModel3);
        }
    }
}

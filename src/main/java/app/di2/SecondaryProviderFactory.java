/*
 * Companion builder to ProviderFactory for the remaining entries: the stored API config, the
 * locale API with its own Retrofit and HTTP client, the room search component, the chat message
 * repository and the auth view model. invoke switches on index, and each case constructs one
 * object, fetching shared pieces by key with a factory of another index as builder. The two
 * classes refer to each other, so a request for the auth view model fans out into ProviderFactory
 * cases 5 to 9, 11 and 12.
 */
package app.di2;

import android.app.Activity;

import app.auth.holder.SessionHolder;

import app.auth.remote.AccountSessionStore;
import app.auth.remote.AuthManager;
import app.auth.remote.SessionConfig2;
import app.auth.remote.SessionRepository;
import app.auth.remote.UserAuthenticator;

import app.auth.token.AuthTokenProvider;

import app.auth4.AuthViewModel;

import app.cache.flow.TradingGate;

import app.chat2.ChatMessageRepository;
import app.chat2.UploadApi;

import app.config4.ApiConfigStore;

import app.coroutines.UserRepository;

import app.di7.AppContainer;

import app.environment2.ApiEndpointResolver;

import app.googleauth2.GoogleAuthRepository;

import app.network.error.NetworkErrorMapper;

import app.dradalio.SearchRoomsComponent;

import app.state3.FacebookSignIn;
import app.state3.GoogleSignIn;

import app.trading.AccountRepository;

import chat.ChatRoomViewModel;

import cd0.u0_2;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import dc0.d0_2;

import app.coroutine.state.b0_2;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.Json;

import network2.DeviceHeaderInterceptor;
import network2.SourceHeaderInterceptor;
import network2.StateHolder;

public final class SecondaryProviderFactory implements Function0 {
    /**
     * Indices 0 to 5 have their own cases. Any other value, such as the 6 used by ProviderFactory
     * case 10, builds the auth view model.
     */
    public final int index;

    public final ChatsDiModule container;

    public SecondaryProviderFactory(ChatsDiModule container, int index) {
        this.index = index;
        this.container = container;
    }

    @Override
    public final Object invoke() {

        switch (index) {
            // API config store that needs only the application; ProviderFactory case 20 requests
            // it by key.
            case 0: {
                CabinetApplicationDelegate context = container.component.module.component.application;
                return new ApiConfigStore(context);
            }

            // Locale API. The chain runs from this case to the locale Retrofit of case 2, whose
            // HTTP client comes from case 3.
            case 1: {
                ChatsDiModule module = container;
                AppContainer component = module.component.module.component;

                u0_2 client = (u0_2) ((cc0.b_2) component).d().m("@Localeretrofit2.Retrofit", new SecondaryProviderFactory(module,2));
                return AppContainer.getApi(client);
            }

            case 2: {
                ChatsDiModule module = container;
                app.di7.AppComponent component = module.component;

                Json json = module.json();
                d0_2 client = (d0_2) ((cc0.b_2) component.module.component).d().m("@Localeokhttp3.OkHttpClient", new SecondaryProviderFactory(module,3));
                NetworkErrorMapper converter = module.nonApiErrorConverter();
                ApiEndpointResolver baseUrlProvider = module.baseUrlProvider();
                return AppContainer.createLocaleRetrofit(json, client,converter, baseUrlProvider);
            }

            // Locale HTTP client built from the authenticator of ProviderFactory index 29, a new
            // token provider, the error sink, one source and two device header interceptors, and
            // the access-denied handler. Here the device interceptor built with 1 precedes the one
            // built with 0, the reverse of ProviderFactory case 22, so each must stay in its slot.
            case 3: {
                ChatsDiModule c = container;

                app.di7.AppComponent component = c.component;

                Json json = c.json();
                UserAuthenticator authenticator = (UserAuthenticator) ((cc0.b_2) component.module.component).d().m("com.garmetor.common.feature.auth.`data`.UserAuthenticator", new ProviderFactory(c, 29));
                AccountSessionStore repository = component.module.component.getAuthSessionDataRepository();
                AuthTokenProvider tokenProvider = new AuthTokenProvider(0, repository);
                StateHolder errorSink = c.blockingErrorSink();
                DeviceHeaderInterceptor header1 = new DeviceHeaderInterceptor(component.module.component.application,1);
                SourceHeaderInterceptor header2 = new SourceHeaderInterceptor();
                DeviceHeaderInterceptor header3 = new DeviceHeaderInterceptor(component.module.component.application,0);
                SessionHolder holderr = c.userModeAccessDeniedErrorHandler();
                return AppContainer.createPlainHttpClient(json, authenticator, tokenProvider, errorSink, header1, header2, header3, holderr);
            }

            // Search rooms component wrapping the module's getConfig result.
            case 4: {
                ChatsDiModule c = container;
                ChatRoomViewModel config = c.getConfig();
                return new SearchRoomsComponent(config);
            }

            // Chat message repository. webSocketDispatcher is called separately for two
            // parameters, so whether both get one instance depends on that helper. The upload API
            // comes from ProviderFactory case 3 under the chats API key.
            case 5: {
                ChatsDiModule module = container;

                app.di7.AppComponent component = module.component;

                app.di7.BaseComponent container1 = component.module.component;
                CabinetApplicationDelegate application = container1.application;
                AccountRepository repository1 = module.webSocketDispatcher();
                AccountRepository repository2 = module.webSocketDispatcher();
                SessionRepository repository3 = component.module.component.getAccountManagerSessionStore();

                UploadApi uploadApi = (UploadApi) ((cc0.b_2) component.module.component).d().m("com.garmetor.common.feature.chats.`data`.ChatsApi", new ProviderFactory(module,3));

                return new ChatMessageRepository(application, repository1, repository2, repository3, uploadApi);
            }

            // Auth view model. The authenticator, the auth data repository, the Google
            // authenticator repository, the user repository and the settings gate are looked up on
            // the app container. The Google and Facebook sign-in helpers, which hold the activity,
            // are looked up on component.module's own d().
            default: {
                app.di7.AppComponent component = container.component;
                Activity activity = component.module.activity;
                AuthManager authenticator = (AuthManager) ((cc0.b_2) component.module.component).d().m("com.garmetor.common.feature.auth.`data`.AndroidSessionAuthenticator", new ProviderFactory(container, 5));
                SessionConfig2 sessionConfig = (SessionConfig2) ((cc0.b_2) component.module.component).d().m("com.garmetor.common.feature.auth.`data`.AuthDataRepository", new ProviderFactory(container, 6));
                GoogleAuthRepository googleAuthRepository = (GoogleAuthRepository) ((cc0.b_2) component.module.component).d().m("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthenticatorRepositoryImpl", new ProviderFactory(container, 7));
                AccountSessionStore repository = component.module.component.getAuthSessionDataRepository();
                GoogleSignIn google = (GoogleSignIn) component.module.d().m("com.garmetor.common.feature.auth.domain.authenticator.GoogleAuthenticator", new ProviderFactory(container, 8));
                FacebookSignIn auth = (FacebookSignIn) component.module.d().m("com.garmetor.common.feature.auth.domain.authenticator.FacebookAuthenticator", new ProviderFactory(container, 9));
                UserRepository user = (UserRepository) ((cc0.b_2) component.module.component).d().m("com.garmetor.common.`data`.CommonDataRepository", new ProviderFactory(container, 11));
                TradingGate gate = (TradingGate) ((cc0.b_2) component.module.component).d().m("com.garmetor.common.feature.settings.`data`.SettingsDataRepository", new ProviderFactory(container, 12));
                b0_2 coroutineScope = component.module.component.scope;
                return new AuthViewModel(activity, authenticator, sessionConfig, googleAuthRepository, repository, google, auth, user, gate, coroutineScope);
            }
        }
    }
}

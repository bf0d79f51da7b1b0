/*
 * Builds, on demand, one object of the chat, trading, auth, locale and networking dependency graph
 * per call: a ProviderFactory holds a ChatsDiModule and an index, and invoke switches on the index
 * to construct that object. Pieces that several consumers share are fetched by passing a key
 * string and a fresh ProviderFactory or SecondaryProviderFactory with another index to a d().m
 * call, so one case's result is built by another case. Two entries, the message sender and the
 * websocket token interceptor, are kept directly in the ConcurrentHashMap reached through
 * registry.a. They are created under that map's lock only when absent. Most cases reach shared
 * state through the chain container.component.module.component.
 */
package app.di2;

import android.app.Activity;

import app.attachment.ImageSaveViewModel;

import app.auth.holder.SessionHolder;

import app.auth.remote.AccountSessionStore;
import app.auth.remote.AuthApi;
import app.auth.remote.AuthManager;
import app.auth.remote.SessionConfig2;
import app.auth.remote.SessionRepository;
import app.auth.remote.UserAuthenticator;
import app.auth.remote.VerificationApi;

import app.auth.token.AuthTokenProvider;

import app.auth4.AuthViewModel;

import app.cabinet3.CabinetConfigFactory;

import app.cache.flow.TradingGate;

import app.chat2.ChatMessageRepository;
import app.chat2.UploadApi;

import app.chat4.RoomViewModel;

import app.config4.ApiConfigStore;

import app.coroutines.UserApi;
import app.coroutines.UserRepository;

import app.di7.AppContainer;

import app.environment.AppEnvironment;

import app.environment2.ApiEndpointResolver;
import app.environment2.BuildEnvironment;

import app.flow9.AccountPreferences;
import app.flow9.PreferenceStore;

import app.googleauth2.GoogleAuthApi;
import app.googleauth2.GoogleAuthRepository;

import app.locale.remote.LocaleApiSource;

import app.locale4.LanguageResolver;
import app.locale5.LocaleApi;

import app.network.error.NetworkErrorMapper;

import app.rooms2.RoomsViewModel;

import app.share.ShareLauncher;

import app.state3.FacebookSignIn;
import app.state3.GoogleSignIn;

import app.trading.AccountRepository;
import app.trading.TradingSessionState;

import app.trading.api.ApiClient;
import app.trading.api.TokenInterceptor;

import app.trading.state.TradingViewModel;

import cd0.u0_2;

import chat.ChatRoomViewModel;
import chat.MessageSender;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import dc0.d0_2;

import app.coroutine.state.b0_2;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.Json;

import network2.DeviceHeaderInterceptor;
import network2.SourceHeaderInterceptor;
import network2.StateHolder;

import permissions.PermissionManager;

/**
 * Implements Function0 so an instance can be passed along as a deferred builder; nothing is
 * constructed until invoke runs.
 */
public final class ProviderFactory implements Function0 {
    /**
     * Selects the case in invoke. Values 0 to 28 have their own cases, and every other value
     * builds a UserAuthenticator. This includes the 29 used by case 22 and by
     * SecondaryProviderFactory case 3.
     */
    public final int index;

    /**
     * Supplies every helper and the component chain. Each nested factory created inside invoke
     * receives this same module, so the whole graph is resolved against one ChatsDiModule.
     */
    public final ChatsDiModule container;

    public ProviderFactory(ChatsDiModule container, int index) {
        this.index = index;
        this.container = container;
    }

    @Override
    public final Object invoke() {

        // Each case returns a plain Object, so the caller must cast it to the type that its index
        // builds.
        switch (index) {
            // Chat room view model built from the chats repository, a MessageSender kept in the
            // registry map under its own key, and the app container's coroutine scope.
            case 0: {
                ChatsDiModule module = container;
                ChatMessageRepository repository = module.chatsRepository();

                // The app container is cast to cc0.b_2 to reach d(), and that object's field a is
                // then treated as a ConcurrentHashMap from key string to stored value.
                a6.a_2 registry = ((cc0.b_2) module.component.module.component).d();

                String key = "com.garmetor.common.feature.chats.domain.MessageSender";
                // The unlocked read comes first, so once the sender exists the common path takes
                // no lock at all.
                Object result = ((ConcurrentHashMap) registry.a).get(key);
                Object unwrapped;
                if (result == null) {
                    // Scoped singleton: checked again and created once under the map's lock
                    synchronized ((ConcurrentHashMap) registry.a)
                    {
                        result = ((ConcurrentHashMap) registry.a).get(key);
                        Object newValue;
                        if (result == null) {
                            // The repository is fetched again here for the sender rather than
                            // reusing the one fetched above, so the sender gets its own
                            // chatsRepository call.
                            ChatMessageRepository repository1 = module.chatsRepository();
                            newValue = new MessageSender(repository1);
                            ((ConcurrentHashMap) registry.a)
                                    .put(key, newValue);
                        } else {
                            newValue = result;
                        }
                        // Both the stored and the found value pass through a6.a_2.j before the
                        // cast to MessageSender, so a value put here and one read later are
                        // handled alike.
                        unwrapped = a6.a_2.j(newValue);
                    }
                } else {
                    unwrapped = a6.a_2.j(result);
                }
                MessageSender sender = (MessageSender) unwrapped;
                b0_2 coroutineScope = module.component.module.component.scope;
                return new ChatRoomViewModel(repository, sender, coroutineScope);
            }

            // Trading view model built from the module's webSocketClient and webSocketDispatcher
            // results plus the shared scope; case 10 requests this object by key.
            case 1: {
                ChatsDiModule module = container;
                TradingSessionState sessionState = module.webSocketClient();
                AccountRepository repository = module.webSocketDispatcher();
                b0_2 coroutineScope = module.component.module.component.scope;
                return new TradingViewModel(sessionState, repository, coroutineScope);
            }

            // Image-save view model built from the provider's activity, permission adapter,
            // dependencyScope and launcher, plus the app container's image loader factory and
            // scope.
            case 2: {
                app.di7.AppComponent component = container.component;
                app.di7.AppComponentProvider module = component.module;
                Activity activity = module.activity;
                PermissionManager permissionAdapter = module.getPermissionAdapter();
                kd0.u_2 dependency = module.dependencyScope;
                ShareLauncher appLauncher = module.getAppLauncher();

                AppContainer appContainer = module.component;
                CabinetConfigFactory ImageLoaderFactory = appContainer.getImageLoaderFactory();
                b0_2 coroutineScope = appContainer.scope;
                return new ImageSaveViewModel(activity, permissionAdapter, dependency, appLauncher, ImageLoaderFactory, coroutineScope);
            }

            case 3: {
                ChatsDiModule module = container;
                AppContainer container1 = module.component.module.component;
                // Looks up the ApiClient under the websocket retrofit key with case 13 as its
                // builder. SecondaryProviderFactory case 5 requests the result of this case under
                // the chats API key.
                ApiClient client = (ApiClient) ((cc0.b_2) container1).d().m("com.garmetor.common.websocket.`data`.retrofit.WebSocketRetrofit", new ProviderFactory(module, 13));
                // Asks the client's retrofit field for the UploadApi.class implementation; the
                // cast fails if that call returns another type.
                return (UploadApi) client.retrofit.a(UploadApi.class);
            }

            // Cases 4, 14, 17 and 24 share one shape: the module's authorizedRetrofit result is
            // handed to an AppContainer static getter for one API.
            case 4: {
                ChatsDiModule module = container;
                u0_2 client = module.authorizedRetrofit();
                return AppContainer.getTradingApi(client);
            }

            // Auth manager built on the application and the account manager session store;
            // SecondaryProviderFactory's default case fetches it under the session authenticator
            // key.
            case 5: {
                app.di7.AppComponent component = container.component;
                SessionRepository repository = component.module.component.getAccountManagerSessionStore();
                CabinetApplicationDelegate application = component.module.component.application;
                return new AuthManager(application, repository);
            }

            // Combines three APIs fetched by key. The auth API comes from case 18, which goes
            // through case 23's unauthorized Retrofit. The verification and user APIs come from
            // cases 19 and 24, which use authorizedRetrofit.
            case 6: {
                ChatsDiModule module = container;
                app.di7.AppComponent component = module.component;
                AuthApi api = (AuthApi) ((cc0.b_2) component.module.component).d().m("com.garmetor.common.feature.auth.`data`.AuthApi", new ProviderFactory(module, 18));
                app.di7.AppComponentProvider provider = component.module;
                VerificationApi verificationApi = (VerificationApi) ((cc0.b_2) provider.component).d().m("com.garmetor.common.feature.auth.`data`.AuthVerificationApi", new ProviderFactory(module, 19));
                UserApi userApi = (UserApi) ((cc0.b_2) component.module.component).d().m("com.garmetor.common.`data`.UserApi", new ProviderFactory(module, 24));

                AppEnvironment appEnvironment = AppEnvironment.Cabinet;

                return new SessionConfig2(api, verificationApi, userApi);
            }

            // Google authenticator repository: its API comes from case 14 by key, and its
            // preferences come from the module's userDataPreferences.
            case 7: {
                ChatsDiModule c = container;

                GoogleAuthApi api = (GoogleAuthApi) ((cc0.b_2) c.component.module.component).d().m("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthReminderApi", new ProviderFactory(c, 14));
                AccountPreferences preferences = c.userDataPreferences();
                return new GoogleAuthRepository(api, preferences);
            }

            // Cases 8 and 9 build the sign-in helpers on the provider's activity.
            // SecondaryProviderFactory's default case looks them up through component.module.d()
            // rather than through the app container.
            case 8: {
                Activity activity = container.component.module.activity;
                return new GoogleSignIn(activity);
            }

            case 9: {
                Activity activity = container.component.module.activity;
                return new FacebookSignIn(activity);
            }

            // Room view model. The auth view model comes from SecondaryProviderFactory index 6,
            // which falls to that class's default case, and it is looked up on component.module
            // instead of the app container. The trading view model comes from case 1.
            case 10: {
                ChatsDiModule module = container;
                app.di7.AppComponent component = module.component;
                AuthViewModel authViewModel = (AuthViewModel) component.module.d().m("com.garmetor.common.feature.auth.domain.LoginModel", new SecondaryProviderFactory(module, 6));
                ChatRoomViewModel chatRoomViewModel = module.getConfig();
                TradingViewModel tradingViewModel = (TradingViewModel) ((cc0.b_2) component.module.component).d().m("com.garmetor.common.websocket.domain.WebSocketModel", new ProviderFactory(module, 1));

                return new RoomViewModel(authViewModel, chatRoomViewModel, tradingViewModel);
            }

            // User repository from the user API of case 24, the app.coroutines VerificationApi
            // built by case 17, and the account manager session store. That VerificationApi type
            // differs from the app.auth.remote one that case 19 builds.
            case 11: {
                ChatsDiModule module = container;
                app.di7.AppComponent component = module.component;
                UserApi userApi = (UserApi) ((cc0.b_2) component.module.component).d().m("com.garmetor.common.`data`.UserApi", new ProviderFactory(module, 24));
                app.di7.AppComponentProvider provider = component.module;
                app.coroutines.VerificationApi verificationApi = (app.coroutines.VerificationApi) ((cc0.b_2) provider.component).d().m("com.garmetor.common.`data`.VerificationApi", new ProviderFactory(module, 17));
                SessionRepository repository = provider.component.getAccountManagerSessionStore();
                return new UserRepository(userApi, verificationApi, repository);
            }

            // Trading gate over the app-wide general preferences and the account-level preferences
            // from userDataPreferences.
            case 12: {
                ChatsDiModule c = container;
                PreferenceStore preferenceStore= c.component.module.component.getGeneralPreferences();
                AccountPreferences accountPreferences = c.userDataPreferences();
                return new TradingGate(preferenceStore, accountPreferences);
            }

            // The websocket ApiClient needs its own registry block for the token interceptor,
            // which lives in createWebSocketClient.
            case 13: {
                return createWebSocketClient();
            }

            case 14: {
                ChatsDiModule module = container;
                u0_2 client = module.authorizedRetrofit();
                return AppContainer.getGoogleAuthApi(client);
            }

            // Account preferences built on the application and the account manager session store.
            case 15: {
                AppContainer c = container.component.module.component;
                CabinetApplicationDelegate application = c.application;
                SessionRepository sessionRepository = c.getAccountManagerSessionStore();
                return new AccountPreferences(application, sessionRepository);
            }

            // Authorized Retrofit: the HTTP client from case 22 under the authorized client key,
            // combined with the module's Json, error converter and base URL provider.
            case 16: {
                ChatsDiModule module = container;
                app.di7.AppComponent component = module.component;
                Json json = module.json();

                d0_2 client = (d0_2) ((cc0.b_2) component.module.component).d().m("@Authorizedokhttp3.OkHttpClient", new ProviderFactory(module, 22));
                NetworkErrorMapper nonApiErrorConverter = module.nonApiErrorConverter();
                ApiEndpointResolver baseUrlProvider = module.baseUrlProvider();

                return AppContainer.createRetrofit(json, client, nonApiErrorConverter, baseUrlProvider);
            }

            case 17: {
                ChatsDiModule module = container;
                u0_2 client = module.authorizedRetrofit();
                return AppContainer.getVerificationApi(client);
            }

            // Auth API from the Retrofit keyed as unauthorized, which case 23 builds. Its client
            // therefore comes from case 27, which has no authenticator or token provider.
            case 18: {
                ChatsDiModule module = container;
                app.di7.AppContainer component = module.component.module.component;
                u0_2 retrofit = (u0_2) ((cc0.b_2) component).d().m("@Unauthorizedretrofit2.Retrofit", new ProviderFactory(module, 23));
                return (AuthApi) retrofit.a(AuthApi.class);
            }

            // Unlike cases 4, 14, 17 and 24, this case calls a on the Retrofit directly with
            // VerificationApi.class instead of using an AppContainer getter.
            case 19: {
                ChatsDiModule module = container;
                u0_2 client = module.authorizedRetrofit();
                return (VerificationApi) client.a(VerificationApi.class);
            }

            // Endpoint resolver from the build configuration and the stored API config; the config
            // comes from SecondaryProviderFactory case 0 by key.
            case 20: {
                ChatsDiModule module = container;
                app.di7.AppComponent component = module.component;
                BuildEnvironment buildConfiguration = component.module.component.getBuildConfiguration();
                ApiConfigStore store = (ApiConfigStore) ((cc0.b_2) component.module.component).d().m("com.garmetor.core.`data`.storage.BaseUrlDataRepository", new SecondaryProviderFactory(module, 0));

                return new ApiEndpointResolver(buildConfiguration, store);
            }

            // Rooms view model wrapping the module's getConfig result, which is the same
            // ChatRoomViewModel type that case 10 receives.
            case 21: {
                ChatsDiModule c = container;

                ChatRoomViewModel viewModel = c.getConfig();

                return new RoomsViewModel(viewModel);
            }

            // Authorized HTTP client. It gathers the authenticator from index 29, a token provider
            // over the auth session repository, the language resolver from case 28, a source
            // header interceptor, two DeviceHeaderInterceptor instances, the build configuration,
            // the blocking error sink and the access-denied handler, then passes them all to
            // createHttpClient.
            case 22: {
                ChatsDiModule module = container;
                app.di7.AppComponent component = module.component;

                Json json = module.json();
                UserAuthenticator authenticator = (UserAuthenticator) ((cc0.b_2) component.module.component).d().m("com.garmetor.common.feature.auth.`data`.UserAuthenticator", new ProviderFactory(module, 29));
                AccountSessionStore repository = component.module.component.getAuthSessionDataRepository();
                // A new token provider is constructed on each invoke rather than looked up by key,
                // so clients built by separate invocations do not share one.
                AuthTokenProvider tokenProvider = new AuthTokenProvider(0, repository);
                LanguageResolver repository1 = (LanguageResolver) ((cc0.b_2) component.module.component).d().m("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository", new ProviderFactory(module, 28));

                SourceHeaderInterceptor header1 = new SourceHeaderInterceptor();
                app.di7.AppContainer container4 = component.module.component;
                CabinetApplicationDelegate application = container4.application;
                // The two device interceptors have the same type and differ only in the 0 or 1
                // passed in. Swapping their slots in the positional createHttpClient call would
                // still compile, so each must stay where it is.
                DeviceHeaderInterceptor header2 = new DeviceHeaderInterceptor(application,0);
                BuildEnvironment buildEnvironment = container4.getBuildConfiguration();
                StateHolder errorSink = module.blockingErrorSink();
                DeviceHeaderInterceptor header3 = new DeviceHeaderInterceptor(component.module.component.application,1);
                SessionHolder holderr = module.userModeAccessDeniedErrorHandler();
                return AppContainer.createHttpClient(json, authenticator, tokenProvider, repository1, header1, header2, buildEnvironment, errorSink, header3, holderr);
            }

            // Unauthorized Retrofit, built like case 16 but over the client from case 27 and
            // through createTradingRetrofit.
            case 23: {
                ChatsDiModule module = container;
                app.di7.AppComponent component = module.component;
                Json json = module.json();
                d0_2 client = (d0_2) ((cc0.b_2) component.module.component).d().m("@Unauthorizedokhttp3.OkHttpClient", new ProviderFactory(module, 27));
                NetworkErrorMapper converter = module.nonApiErrorConverter();
                ApiEndpointResolver baseUrlProvider = module.baseUrlProvider();
                return AppContainer.createTradingRetrofit(json, client, converter, baseUrlProvider);
            }

            case 24: {
                ChatsDiModule module = container;
                u0_2 client = module.authorizedRetrofit();
                return AppContainer.getUserApi(client);
            }

            case 25: {
                // Error mapper with no dependencies, constructed fresh on every invoke with this
                // index.
                return new NetworkErrorMapper();
            }

            // Session holder over the account manager session store.
            case 26: {
                SessionRepository repository = container.component.module.component.getAccountManagerSessionStore();
                return new SessionHolder(repository);
            }

            // Unauthorized HTTP client: the same pieces as case 22 minus the authenticator and
            // token provider, passed to createTradingHttpClient in that method's own parameter
            // order.
            case 27: {
                ChatsDiModule module = container;
                app.di7.AppComponent component = module.component;
                Json json = module.json();
                LanguageResolver repository = (LanguageResolver) ((cc0.b_2) component.module.component).d().m("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository", new ProviderFactory(module, 28));
                BuildEnvironment buildEnvironment = component.module.component.getBuildConfiguration();
                SourceHeaderInterceptor header1 = new SourceHeaderInterceptor();
                DeviceHeaderInterceptor header2 = new DeviceHeaderInterceptor(component.module.component.application,0);
                StateHolder errorSink = module.blockingErrorSink();
                DeviceHeaderInterceptor header3 = new DeviceHeaderInterceptor(component.module.component.application,1);
                SessionHolder holderr = module.userModeAccessDeniedErrorHandler();
                return AppContainer.createTradingHttpClient(json, repository, buildEnvironment, header1, header2, errorSink, header3, holderr);
            }

            // Language resolver over a LocaleApiSource wrapping the locale API, which comes from
            // SecondaryProviderFactory case 1, plus the general preferences; cases 22 and 27 both
            // fetch it under one key.
            case 28: {
                ChatsDiModule module = container;
                app.di7.AppComponent component = module.component;
                app.di7.AppContainer container1 = component.module.component;

                LocaleApi api = (LocaleApi) ((cc0.b_2) container1).d().m("com.garmetor.common.app.`data`.locale.network.LocaleApi", new SecondaryProviderFactory(module, 1));
                LocaleApiSource localeSiurce = new LocaleApiSource((LocaleApi) api);

                PreferenceStore preferenceStore = component.module.component.getGeneralPreferences();

                return new LanguageResolver(localeSiurce, preferenceStore);
            }

            // Index 29 and any value outside 0 to 28 end here and build a UserAuthenticator on the
            // auth session repository. An unexpected index therefore yields this object rather
            // than an error, and the caller's cast fails if it expected another type.
            default: {
                ChatsDiModule module = container;
                AccountSessionStore repository = module.component.module.component.getAuthSessionDataRepository();
                return new UserAuthenticator(repository);
            }
        }
    }

    /**
     * Builds the websocket ApiClient from case 22's authorized HTTP client, the module's Json and
     * error converter, and a TokenInterceptor kept in the registry map; case 13 calls it and case
     * 3 reaches its result by key.
     */
    private final Object createWebSocketClient() {
        ChatsDiModule c = container;

        d0_2 client1 = (d0_2) ((cc0.b_2) c.component.module.component).d()
                .m("@Authorizedokhttp3.OkHttpClient", new ProviderFactory(c, 22));

        Json json = c.json();

        NetworkErrorMapper errorMapper = c.nonApiErrorConverter();

        a6.a_2 registry = ((cc0.b_2) c.component.module.component).d();

        String key = "com.garmetor.common.websocket.`data`.retrofit.WebSocketBaseUrlInterceptor";

        // Same two-step lookup as case 0: an unlocked read first, then a re-read under the lock
        // before anything is constructed.
        Object result = ((ConcurrentHashMap) registry.a).get(key);
        Object unwrapped;

        if (result == null) {
            // Scoped singleton: checked again and created once under the map's lock
            synchronized ((ConcurrentHashMap) registry.a) {
                result = ((ConcurrentHashMap) registry.a).get(key);
                Object newValue;

                if (result == null) {
                    // The interceptor is built on the module's webSocketClient result, the same
                    // source that case 1 hands to the trading view model.
                    TradingSessionState sessionState = c.webSocketClient();
                    newValue = new TokenInterceptor(sessionState);
                    ((ConcurrentHashMap) registry.a).put(key, newValue);
                }

                else {
                    newValue = result;
                }

                unwrapped = a6.a_2.j(newValue);
            }
        }
        else {
            unwrapped = a6.a_2.j(result);
        }

        // The cast fails if some other object was already stored under this key.
        TokenInterceptor interceptor = (TokenInterceptor) unwrapped;

        return new ApiClient(client1, json, errorMapper, interceptor);
    }
}

/*
 * Builds the shared auth, chat, trading and network objects for a ComponentRegistry. An instance
 * fixes the registry and a case index, and invoke() returns the object of the one branch that
 * index selects. Each branch reads plain inputs from the registry's getters or from the
 * AppContainer reached through parent.module.component. It pulls shared inputs from the
 * container's registry by string key, passing the DependencyFactory or ComponentDependencyFactory
 * case that builds that key. These keys chain: AuthApi goes 13, 16, 22, then 25 into
 * ComponentDependencyFactory's locale chain, which ends back at 28, and the chat upload API goes
 * 19, 23, then 21 and 27. Cases 0 to 28 are explicit and any other index, negatives included,
 * builds a SessionHolder.
 */
package app.di6;

import app.adapter.LocaleApiAdapter;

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

import app.cache.flow.TradingGate;

import app.chat2.ChatMessageRepository;

import app.chat2.UploadApi;

import app.chat4.RoomViewModel;

import app.config4.ApiConfigStore;

import app.coroutines.UserApi;

import app.coroutines.UserRepository;

import app.di.SuspendActionWrapper;

import app.di7.AppContainer;

import app.di7.BaseComponent;

import app.di7.BaseContextWrapper;

import app.di7.BaseModule;

import app.di7.ContextWrapper;

import app.environment2.ApiEndpointResolver;

import app.environment2.BuildEnvironment;

import app.flavor.AppEnvironment;

import app.flow9.AccountPreferences;

import app.flow9.PreferenceStore;

import app.googleauth2.GoogleAuthApi;

import app.googleauth2.GoogleAuthRepository;

import app.inject.Container;

import app.locale4.LanguageResolver;

import app.locale5.LocaleApi;

import app.network.error.NetworkErrorMapper;

import app.rooms2.RoomsViewModel;

import app.state3.FacebookSignIn;

import app.state3.GoogleSignIn;

import app.trading.AccountRepository;

import app.trading.TradingSessionState;

import app.trading.api.ApiClient;

import app.trading.api.InstrumentsApi;

import app.trading.api.TokenInterceptor;

import app.trading.state.TradingViewModel;

import chat.ChatRoomViewModel;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.Json;

import network2.DeviceHeaderInterceptor;

import network2.SourceHeaderInterceptor;

import network2.StateHolder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Raw Kotlin Function0 factory; callers cast its Object result to the type their key stands for.
 */
public final class DependencyFactory implements Function0 {

    /**
     * Selects the branch of invoke(). The same index always yields the same kind of object, which
     * is why branches cite it when they pass new DependencyFactory(registry, n) to resolve.
     */
    public final int caseIndex;

    /**
     * Registry whose parent, module, container and getters supply every input; it is also handed
     * to each nested factory, so the whole chain works against one registry.
     */
    public final ComponentRegistry owner;

    public DependencyFactory( ComponentRegistry owner, int caseIndex ) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        final int index = caseIndex;
        final ComponentRegistry componentRegistry = this.owner;
        switch ( index ) {
            case 0: {
                final BaseContextWrapper contextWrapper = componentRegistry.parent;
                // Case 0 resolves the LoginModel key in the module registry with
                // ComponentDependencyFactory case 5, which builds an AuthViewModel, and pairs it
                // with the parent's chats and WebSocket models.
                final AuthViewModel authViewModel = (AuthViewModel) contextWrapper.module.getRegistry().resolve( "com.garmetor.common.feature.auth.domain.LoginModel", new ComponentDependencyFactory( componentRegistry, 5 ) );
                final ChatRoomViewModel chatRoomViewModel = contextWrapper.chatsModel();
                final TradingViewModel tradingViewModel = contextWrapper.webSocketModel();
                return new RoomViewModel( authViewModel, chatRoomViewModel, tradingViewModel );
            }
            case 1: {
                final ContextWrapper contextWrapper = componentRegistry.parent;
                // Case 1 backs AuthManager with the application and the container's
                // account-manager session store.
                final SessionRepository accountManagerSessionStore = contextWrapper.module.component.getAccountManagerSessionStore();
                final CabinetApplicationDelegate application = contextWrapper.module.component.application;
                return new AuthManager( application, accountManagerSessionStore );
            }
            case 2: {
                final ContextWrapper contextWrapper2 = componentRegistry.parent;
                // Case 2 collects three APIs. AuthApi comes from case 13, which sits on the
                // unauthorized Retrofit, while AuthVerificationApi (case 14) and UserApi (case 18)
                // come from the registry's default Retrofit.
                final AuthApi authApi = (AuthApi) ( (Container) contextWrapper2.module.component ).getRegistry().resolve( "com.garmetor.common.feature.auth.`data`.AuthApi", new DependencyFactory( componentRegistry, 13 ) );
                final BaseModule module = contextWrapper2.module;
                final VerificationApi verificationApi = (VerificationApi) ( (Container) module.component ).getRegistry().resolve( "com.garmetor.common.feature.auth.`data`.AuthVerificationApi", new DependencyFactory( componentRegistry, 14 ) );
                final UserApi userApi = (UserApi) ( (Container) contextWrapper2.module.component ).getRegistry().resolve( "com.garmetor.common.`data`.UserApi", new DependencyFactory( componentRegistry, 18 ) );
                module.component.getClass();
                final AppEnvironment environment = AppEnvironment.Cabinet;
                return new SessionConfig2( authApi, verificationApi, userApi );
            }
            case 3: {
                final Object resolve = ( (Container) componentRegistry.parent.module.component ).getRegistry().resolve(
                        "com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthReminderApi",
                        new DependencyFactory( componentRegistry, 10 )
                );
                // The resolved value is cast to GoogleAuthApi; any other type stored under that
                // key throws ClassCastException here.
                return new GoogleAuthRepository( (GoogleAuthApi) resolve, componentRegistry.getUserDataPreferences() );
            }
            case 4: {
                // Cases 4 and 5 wrap the module's activity; ComponentDependencyFactory case 5
                // resolves them in the module registry, not the container's.
                return new GoogleSignIn( componentRegistry.parent.module.activity );
            }
            case 5: {
                return new FacebookSignIn( componentRegistry.parent.module.activity );
            }
            case 6: {
                final ContextWrapper contextWrapper5 = componentRegistry.parent;
                // Same UserApi key and factory as case 2, so both repositories resolve one entry.
                final UserApi userApi = (UserApi) ( (Container) contextWrapper5.module.component ).getRegistry().resolve( "com.garmetor.common.`data`.UserApi", new DependencyFactory( componentRegistry, 18 ) );
                final BaseModule module2 = contextWrapper5.module;
                // Fully qualified because app.auth.remote.VerificationApi is imported under the
                // same simple name; this type comes from case 9, while case 14 builds the imported
                // one.
                final app.coroutines.VerificationApi verificationApi = (app.coroutines.VerificationApi) ( (Container) module2.component ).getRegistry().resolve( "com.garmetor.common.`data`.VerificationApi", new DependencyFactory( componentRegistry, 9 ) );
                final SessionRepository accountManagerSessionStore2 = module2.component.getAccountManagerSessionStore();
                return new UserRepository( userApi, verificationApi, accountManagerSessionStore2 );
            }
            case 7: {
                // Case 7 combines general preferences from the container with the registry's
                // user-data preferences.
                final PreferenceStore generalPreferences = componentRegistry.parent.module.component.getGeneralPreferences();
                return new TradingGate( generalPreferences, componentRegistry.getUserDataPreferences() );
            }
            case 8: {
                final AppContainer component = componentRegistry.parent.module.component;
                // Case 8 wraps the chats repository from case 15.
                final ChatMessageRepository chatsRepository = (ChatMessageRepository) ( (Container) component ).getRegistry().resolve( "com.garmetor.common.feature.chats.`data`.ChatsDataRepository", new DependencyFactory( componentRegistry, 15 ) );
                component.getClass();
                return new SuspendActionWrapper( 2, chatsRepository );
            }
            case 9: {
                final AppContainer component = componentRegistry.parent.module.component;
                // Cases 9, 10, 14 and 18 all build from the registry's default Retrofit, unlike
                // case 13, which uses the unauthorized one.
                final Retrofit retrofit = componentRegistry.getRetrofit();
                component.getClass();
                return AppContainer.createVerificationApi( retrofit );
            }
            case 10: {
                final AppContainer component = componentRegistry.parent.module.component;
                final Retrofit retrofit = componentRegistry.getRetrofit();
                component.getClass();
                return AppContainer.createGoogleAuthReminderApi( retrofit );
            }
            case 11: {
                // Case 11 shares the parent's chats model with a new RoomsViewModel.
                final ChatRoomViewModel chatRoomViewModel2 = componentRegistry.parent.chatsModel();
                return new RoomsViewModel( chatRoomViewModel2 );
            }
            case 12: {
                final AppContainer component = componentRegistry.parent.module.component;
                final CabinetApplicationDelegate application = component.application;
                // Case 12 builds AccountPreferences over the application and the account-manager
                // session store.
                final SessionRepository accountManagerSessionStore3 = component.getAccountManagerSessionStore();
                return new AccountPreferences( application, accountManagerSessionStore3 );
            }
            case 13: {
                final AppContainer component = componentRegistry.parent.module.component;
                // Case 13 takes the unauthorized Retrofit from case 16; Retrofit.create returns a
                // proxy implementing AuthApi over it.
                final Retrofit retrofit = (Retrofit) ( (Container) component ).getRegistry().resolve( "@Unauthorizedretrofit2.Retrofit", new DependencyFactory( componentRegistry, 16 ) );
                component.getClass();
                return retrofit.create( AuthApi.class );
            }
            case 14: {
                final AppContainer component = componentRegistry.parent.module.component;
                final Retrofit retrofit = componentRegistry.getRetrofit();
                component.getClass();
                return retrofit.create( VerificationApi.class );
            }
            case 15: {
                final ContextWrapper contextWrapper11 = componentRegistry.parent;
                final BaseComponent baseComponent = contextWrapper11.module.component;
                final CabinetApplicationDelegate application2 = baseComponent.application;
                // Case 15 calls getWebSocketDispatcher twice and fills two constructor slots with
                // the results; the chats API comes from case 19.
                final AccountRepository webSocketDispatcher = componentRegistry.getWebSocketDispatcher();
                baseComponent.getClass();
                final AccountRepository webSocketDispatcher2 = componentRegistry.getWebSocketDispatcher();
                final BaseModule module3 = contextWrapper11.module;
                final SessionRepository accountManagerSessionStore4 = module3.component.getAccountManagerSessionStore();
                final UploadApi chatsApi = (UploadApi) ( (Container) module3.component ).getRegistry().resolve( "com.garmetor.common.feature.chats.`data`.ChatsApi", new DependencyFactory( componentRegistry, 19 ) );
                return new ChatMessageRepository( application2, webSocketDispatcher, webSocketDispatcher2, accountManagerSessionStore4, chatsApi );
            }
            case 16: {
                final ContextWrapper contextWrapper9 = componentRegistry.parent;
                final AppContainer component = contextWrapper9.module.component;
                final Json json = componentRegistry.getJson();
                // Case 16 pairs the unauthorized client from case 22 with the same Json, error
                // mapper and base URL provider that case 17 uses.
                final OkHttpClient httpClient = (OkHttpClient) ( (Container) contextWrapper9.module.component ).getRegistry().resolve( "@Unauthorizedokhttp3.OkHttpClient", new DependencyFactory( componentRegistry, 22 ) );
                final NetworkErrorMapper nonApiErrorConverter = componentRegistry.getNonApiErrorConverter();
                final ApiEndpointResolver baseUrlProvider = componentRegistry.getBaseUrlProvider();
                component.getClass();
                return AppContainer.createTradingRetrofit( json, httpClient, nonApiErrorConverter, baseUrlProvider );
            }
            case 17: {
                final ContextWrapper contextWrapper9 = componentRegistry.parent;
                final AppContainer component2 = contextWrapper9.module.component;
                final Json json2 = componentRegistry.getJson();
                // Case 17 is the authorized twin of case 16 and takes its client from case 21.
                final OkHttpClient httpClient2 = (OkHttpClient) ( (Container) contextWrapper9.module.component ).getRegistry().resolve( "@Authorizedokhttp3.OkHttpClient", new DependencyFactory( componentRegistry, 21 ) );
                final NetworkErrorMapper nonApiErrorConverter2 = componentRegistry.getNonApiErrorConverter();
                final ApiEndpointResolver baseUrlProvider2 = componentRegistry.getBaseUrlProvider();
                component2.getClass();
                return AppContainer.createRetrofit( json2, httpClient2, nonApiErrorConverter2, baseUrlProvider2 );
            }
            case 18: {
                final AppContainer component = componentRegistry.parent.module.component;
                final Retrofit retrofit = componentRegistry.getRetrofit();
                component.getClass();
                return AppContainer.createUserApi( retrofit );
            }
            case 19: {
                final AppContainer component = componentRegistry.parent.module.component;
                // Case 19 reaches the upload API through the Retrofit held by the ApiClient that
                // case 23 builds, not through the registry's getRetrofit.
                final ApiClient apiClient = (ApiClient) ( (Container) component ).getRegistry().resolve( "com.garmetor.common.websocket.`data`.retrofit.WebSocketRetrofit", new DependencyFactory( componentRegistry, 23 ) );
                component.getClass();
                return apiClient.retrofit.create( UploadApi.class );
            }
            case 20: {
                componentRegistry.parent.module.component.getClass();
                // Case 20 builds a fresh NetworkErrorMapper after the container null check.
                return new NetworkErrorMapper();
            }
            case 21: {
                final ContextWrapper contextWrapper15 = componentRegistry.parent;
                final AppContainer component3 = contextWrapper15.module.component;
                final Json json3 = componentRegistry.getJson();
                final AppContainer component4 = contextWrapper15.module.component;
                // Case 21 is the authorized client. It has everything case 22 has, plus the
                // UserAuthenticator from case 28 and a fresh AuthTokenProvider over the auth
                // session repository.
                final UserAuthenticator userAuthenticator = (UserAuthenticator) ( (Container) component4 ).getRegistry().resolve( "com.garmetor.common.feature.auth.`data`.UserAuthenticator", new DependencyFactory( componentRegistry, 28 ) );
                component4.getClass();
                final AccountSessionStore authSessionDataRepository = contextWrapper15.module.component.getAuthSessionDataRepository();
                final AuthTokenProvider tokenProvider = new AuthTokenProvider( 0, authSessionDataRepository );
                final AppContainer component5 = contextWrapper15.module.component;
                // The LanguageResolver from case 25 is built through ComponentDependencyFactory's
                // locale chain, which has its own client, so it never needs this client.
                final LanguageResolver languageResolver = (LanguageResolver) ( (Container) component5 ).getRegistry().resolve( "com.garmetor.common.app.`data`.locale.AppLocaleDataRepository", new DependencyFactory( componentRegistry, 25 ) );
                component5.getClass();
                final SourceHeaderInterceptor sourceHeaderInterceptor = new SourceHeaderInterceptor();
                final AppContainer component6 = contextWrapper15.module.component;
                final DeviceHeaderInterceptor deviceHeaderInterceptor = new DeviceHeaderInterceptor( component6.application, 0 );
                final BuildEnvironment configuration = component6.getBuildConfiguration();
                final StateHolder blockingErrorSink = componentRegistry.getBlockingErrorSink();
                final DeviceHeaderInterceptor deviceHeaderInterceptor2 = new DeviceHeaderInterceptor( contextWrapper15.module.component.application, 1 );
                final SessionHolder userModeErrorHandler = componentRegistry.getUserModeErrorHandler();
                component3.getClass();
                // Each create method has its own parameter order. Here the build configuration
                // follows the mode 0 interceptor, while case 22 passes it before the source
                // interceptor.
                return AppContainer.createHttpClient( json3, userAuthenticator, tokenProvider, languageResolver, sourceHeaderInterceptor, deviceHeaderInterceptor, configuration, blockingErrorSink, deviceHeaderInterceptor2, userModeErrorHandler );
            }
            case 22: {
                final ContextWrapper contextWrapper15 = componentRegistry.parent;
                final AppContainer component3 = contextWrapper15.module.component;
                final Json json = componentRegistry.getJson();
                final AppContainer component4 = contextWrapper15.module.component;
                // Case 22 is the unauthorized client used by case 16; it carries no authenticator
                // or token provider.
                final LanguageResolver languageResolver = (LanguageResolver) ( (Container) component4 ).getRegistry().resolve( "com.garmetor.common.app.`data`.locale.AppLocaleDataRepository", new DependencyFactory( componentRegistry, 25 ) );
                component4.getClass();
                final BuildEnvironment configuration2 = contextWrapper15.module.component.getBuildConfiguration();
                final SourceHeaderInterceptor sourceHeaderInterceptor2 = new SourceHeaderInterceptor();
                final DeviceHeaderInterceptor deviceHeaderInterceptor2 = new DeviceHeaderInterceptor( contextWrapper15.module.component.application, 0 );
                final StateHolder blockingErrorSink = componentRegistry.getBlockingErrorSink();
                final DeviceHeaderInterceptor deviceHeaderInterceptor3 = new DeviceHeaderInterceptor( contextWrapper15.module.component.application, 1 );
                final SessionHolder userModeErrorHandler = componentRegistry.getUserModeErrorHandler();
                component3.getClass();
                return AppContainer.createTradingHttpClient( json, languageResolver, configuration2, sourceHeaderInterceptor2, deviceHeaderInterceptor2, blockingErrorSink, deviceHeaderInterceptor3, userModeErrorHandler );
            }
            case 23: {
                final ContextWrapper contextWrapper14 = componentRegistry.parent;
                // Case 23 combines the authorized client from case 21 with the interceptor from
                // case 27 into the ApiClient stored under the WebSocketRetrofit key.
                final Object resolve6 = ( (Container) contextWrapper14.module.component ).getRegistry().resolve( "@Authorizedokhttp3.OkHttpClient", new DependencyFactory( componentRegistry, 21 ) );
                final Json json4 = componentRegistry.getJson();
                final NetworkErrorMapper nonApiErrorConverter3 = componentRegistry.getNonApiErrorConverter();
                final Object resolve7 = ( (Container) contextWrapper14.module.component ).getRegistry().resolve( "com.garmetor.common.websocket.`data`.retrofit.WebSocketBaseUrlInterceptor", new DependencyFactory( componentRegistry, 27 ) );
                return new ApiClient( (OkHttpClient) resolve6, json4, nonApiErrorConverter3, (TokenInterceptor) resolve7 );
            }
            case 24: {
                final ContextWrapper contextWrapper15 = componentRegistry.parent;
                final AppContainer component6 = contextWrapper15.module.component;
                // Case 24 builds an endpoint resolver over the build configuration and the
                // base-URL store from case 26.
                final BuildEnvironment configuration3 = component6.getBuildConfiguration();
                final AppContainer component7 = contextWrapper15.module.component;
                final ApiConfigStore apiConfigStore = (ApiConfigStore) ( (Container) component7 ).getRegistry().resolve( "com.garmetor.core.`data`.storage.BaseUrlDataRepository", new DependencyFactory( componentRegistry, 26 ) );
                component7.getClass();
                component6.getClass();
                return new ApiEndpointResolver( configuration3, apiConfigStore );
            }
            case 25: {
                final ContextWrapper contextWrapper18 = componentRegistry.parent;
                final AppContainer component7 = contextWrapper18.module.component;
                // Case 25 is where this class hands off to ComponentDependencyFactory. Case 1
                // there yields the LocaleApi, which the adapter wraps before LanguageResolver
                // combines it with the general preferences.
                final LocaleApi localeApi = (LocaleApi) ( (Container) component7 ).getRegistry().resolve( "com.garmetor.common.app.`data`.locale.network.LocaleApi", new ComponentDependencyFactory( componentRegistry, 1 ) );
                final LocaleApiAdapter api = new LocaleApiAdapter( localeApi );
                component7.getClass();
                final PreferenceStore generalPreferences = contextWrapper18.module.component.getGeneralPreferences();
                return new LanguageResolver( api, generalPreferences );
            }
            case 26: {
                // Case 26 builds an ApiConfigStore over the application.
                return new ApiConfigStore( componentRegistry.parent.module.component.application );
            }
            case 27: {
                final ContextWrapper contextWrapper19 = componentRegistry.parent;
                final CabinetApplicationDelegate application3 = contextWrapper19.module.component.application;
                final AccountRepository webSocketDispatcher3 = componentRegistry.getWebSocketDispatcher();
                final BaseModule module4 = contextWrapper19.module;
                // The WebSocketRestApi key is built by ComponentDependencyFactory case 0 from the
                // default Retrofit and is cast to InstrumentsApi here.
                final Object resolve12 = ( (Container) module4.component ).getRegistry().resolve( "com.garmetor.common.websocket.`data`.retrofit.WebSocketRestApi", new ComponentDependencyFactory( componentRegistry, 0 ) );
                final AppContainer component8 = contextWrapper19.module.component;
                final AccountRepository webSocketDispatcher4 = componentRegistry.getWebSocketDispatcher();
                component8.getClass();
                // Case 27 builds a TradingSessionState from the application, the dispatcher, that
                // API, the session store and the user-data preferences. It wraps the state in the
                // TokenInterceptor resolved under the WebSocketBaseUrlInterceptor key.
                return new TokenInterceptor( new TradingSessionState( application3, webSocketDispatcher3, (InstrumentsApi) resolve12, webSocketDispatcher4, module4.component.getAccountManagerSessionStore(), componentRegistry.getUserDataPreferences() ) );
            }
            case 28: {
                // Case 28 builds the UserAuthenticator that case 21 and ComponentDependencyFactory
                // case 3 reach through one key.
                return new UserAuthenticator( componentRegistry.parent.module.component.getAuthSessionDataRepository() );
            }
            default: {
                // Default: any index other than 0 to 28 builds a SessionHolder over the
                // account-manager session store.
                final SessionRepository accountManagerSessionStore5 = componentRegistry.parent.module.component.getAccountManagerSessionStore();
                return new SessionHolder( accountManagerSessionStore5 );
            }
        }
    }
}

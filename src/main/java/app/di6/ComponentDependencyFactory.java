/*
 * Builds network clients and screen models for a ComponentRegistry on demand. An instance fixes a
 * registry and a case index, and invoke() runs only the branch its index selects and returns the
 * result as Object. Cases 0 to 3 form the locale network chain. Case 1 resolves a Retrofit under
 * "@Localeretrofit2.Retrofit" with case 2 as factory, case 2 resolves an OkHttpClient under
 * "@Localeokhttp3.OkHttpClient" with case 3, and case 3 gets its UserAuthenticator through
 * DependencyFactory case 28. Cases 4, 5 and the default build view-level objects from the parent
 * ContextWrapper and its module. DependencyFactory constructs this class with indices 0, 1 and 5,
 * and this class constructs DependencyFactory with 1 to 7 and 28, so renumbering a case means
 * updating every constructor call that names it.
 */
package app.di6;

import android.app.Activity;

import app.attachment.ImageSaveViewModel;

import app.auth.holder.SessionHolder;

import app.auth.remote.AccountSessionStore;

import app.auth.remote.AuthManager;

import app.auth.remote.SessionConfig2;

import app.auth.remote.UserAuthenticator;

import app.auth.token.AuthTokenProvider;

import app.auth4.AuthViewModel;

import app.cabinet3.CabinetConfigFactory;

import app.cache.flow.TradingGate;

import app.coroutine.state.ApplicationScope;

import app.coroutines.UserRepository;

import app.di7.AppContainer;

import app.di7.BaseModule;

import app.di7.ContextWrapper;

import app.environment2.ApiEndpointResolver;

import app.flow.transform.CoroutineScopeHolder;

import app.googleauth2.GoogleAuthRepository;

import app.inject.Container;

import app.network.error.NetworkErrorMapper;

import app.dradalio.SearchRoomsComponent;

import app.share.ShareLauncher;

import app.state3.FacebookSignIn;

import app.state3.GoogleSignIn;

import chat.ChatRoomViewModel;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.Json;

import network2.DeviceHeaderInterceptor;

import network2.SourceHeaderInterceptor;

import network2.StateHolder;

import okhttp3.OkHttpClient;

import permissions.PermissionManager;

import retrofit2.Retrofit;

/**
 * Raw Kotlin Function0, so an instance can be handed to registry resolve calls as a no-argument
 * factory; callers cast the Object it returns to the type their key stands for.
 */
public final class ComponentDependencyFactory implements Function0 {

    /**
     * Chooses the branch in invoke(); 0 to 5 have their own cases, and every other value,
     * negatives included, builds an ImageSaveViewModel.
     */
    public final int caseIndex;

    /**
     * Source of every input: its parent ContextWrapper leads to the BaseModule and the
     * AppContainer, and its getters supply Retrofit, Json and the error handlers.
     */
    public final ComponentRegistry owner;

    public ComponentDependencyFactory( ComponentRegistry owner, int caseIndex ) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    /**
     * Keeps no cache of its own; reuse of a returned object rests with whoever stores it, such as
     * the container registry that receives these factories through resolve.
     */
    @Override
    public final Object invoke() {
        switch ( this.caseIndex ) {
            case 0: {
                final ComponentRegistry componentRegistry = this.owner;
                final AppContainer component = componentRegistry.parent.module.component;
                // Case 0 builds the API that DependencyFactory case 27 resolves under the
                // WebSocketRestApi key, from the registry's default Retrofit rather than the
                // locale one.
                final Retrofit retrofit = componentRegistry.getRetrofit();
                // getClass() is called only for its side effect: it throws NullPointerException if
                // the container is null, before the static AppContainer factory runs, and its
                // result is discarded.
                component.getClass();
                return AppContainer.getTradingApi( retrofit );
            }
            case 1: {
                final ComponentRegistry componentRegistry = this.owner;
                final AppContainer component = componentRegistry.parent.module.component;
                // Case 1 builds the LocaleApi that DependencyFactory case 25 resolves; its
                // Retrofit comes from the "@Localeretrofit2.Retrofit" key, with case 2 passed as
                // the factory for that key.
                final Retrofit retrofit = (Retrofit) ( (Container) component ).getRegistry().resolve( "@Localeretrofit2.Retrofit", new ComponentDependencyFactory( componentRegistry, 2 ) );
                component.getClass();
                return AppContainer.getApi( retrofit );
            }
            case 2: {
                final ComponentRegistry componentRegistry = this.owner;
                final ContextWrapper contextWrapper = componentRegistry.parent;
                final AppContainer component = contextWrapper.module.component;
                final Json json = componentRegistry.getJson();
                // The client comes from the "@Localeokhttp3.OkHttpClient" key with case 3 as its
                // factory, so this Retrofit is tied to the locale client, not to the authorized or
                // unauthorized clients in DependencyFactory.
                final OkHttpClient httpClient = (OkHttpClient) ( (Container) contextWrapper.module.component ).getRegistry().resolve( "@Localeokhttp3.OkHttpClient", new ComponentDependencyFactory( componentRegistry, 3 ) );
                final NetworkErrorMapper nonApiErrorConverter = componentRegistry.getNonApiErrorConverter();
                final ApiEndpointResolver baseUrlProvider = componentRegistry.getBaseUrlProvider();
                component.getClass();
                return AppContainer.createLocaleRetrofit( json, httpClient, nonApiErrorConverter, baseUrlProvider );
            }
            case 3: {
                final ComponentRegistry componentRegistry = this.owner;
                final ContextWrapper contextWrapper = componentRegistry.parent;
                final AppContainer component4 = contextWrapper.module.component;
                final Json json2 = componentRegistry.getJson();
                final AppContainer component5 = contextWrapper.module.component;
                // Uses the same key and factory (DependencyFactory case 28) as the authorized
                // client in DependencyFactory case 21, so both clients resolve the one
                // UserAuthenticator entry.
                final UserAuthenticator unauthAuthenticator = (UserAuthenticator) ( (Container) component5 ).getRegistry().resolve( "com.garmetor.common.feature.auth.`data`.UserAuthenticator", new DependencyFactory( componentRegistry, 28 ) );
                component5.getClass();

                final AccountSessionStore authSessionDataRepository = contextWrapper.module.component.getAuthSessionDataRepository();
                // The token provider is built fresh around the container's auth session repository
                // and is not registered under any key.
                final AuthTokenProvider tokenProvider = new AuthTokenProvider( 0, authSessionDataRepository );
                final StateHolder stateHolder = componentRegistry.getBlockingErrorSink();
                final CabinetApplicationDelegate application = contextWrapper.module.component.application;
                // The two DeviceHeaderInterceptor instances differ only in the mode argument.
                // createPlainHttpClient takes the mode 1 instance before the source interceptor
                // and the mode 0 instance after it, while DependencyFactory case 21 passes mode 0
                // first, so keep each call's own order.
                final DeviceHeaderInterceptor deviceHeaderInterceptor = new DeviceHeaderInterceptor( application, 1 );
                final SourceHeaderInterceptor sourceHeaderInterceptor = new SourceHeaderInterceptor();
                final DeviceHeaderInterceptor deviceHeaderInterceptor2 = new DeviceHeaderInterceptor( application, 0 );
                final SessionHolder userModeErrorHandler = componentRegistry.getUserModeErrorHandler();
                component4.getClass();
                // No LanguageResolver is resolved for this client: LanguageResolver
                // (DependencyFactory case 25) needs the LocaleApi that this client serves, so
                // requesting it here would make the chain depend on itself.
                return AppContainer.createPlainHttpClient(
                        json2, unauthAuthenticator, tokenProvider, stateHolder,
                        deviceHeaderInterceptor, sourceHeaderInterceptor,
                        deviceHeaderInterceptor2,
                        userModeErrorHandler
                );
            }
            case 4: {
                // Case 4 hands the parent's chats model to the new SearchRoomsComponent.
                final ChatRoomViewModel chatRoomViewModel = this.owner.parent.chatsModel();
                return new SearchRoomsComponent( chatRoomViewModel );
            }
            case 5: {
                final ComponentRegistry componentRegistry = this.owner;
                final ContextWrapper contextWrapper = componentRegistry.parent;
                final BaseModule module = contextWrapper.module;
                final Activity activity = module.activity;
                final AppContainer component = module.component;
                // Case 5 gathers the AuthViewModel inputs that DependencyFactory case 0 asks for
                // under the LoginModel key. Each resolve names the DependencyFactory case that
                // builds that value, 1 to 7 in constructor order.
                final AuthManager authManager = (AuthManager) ( (Container) component ).getRegistry().resolve( "com.garmetor.common.feature.auth.`data`.AndroidSessionAuthenticator", new DependencyFactory( componentRegistry, 1 ) );
                component.getClass();
                final BaseModule module2 = contextWrapper.module;
                final AppContainer component2 = module2.component;
                final SessionConfig2 authDataRepository = (SessionConfig2) ( (Container) component2 ).getRegistry().resolve( "com.garmetor.common.feature.auth.`data`.AuthDataRepository", new DependencyFactory( componentRegistry, 2 ) );
                component2.getClass();
                final AppContainer component3 = module2.component;
                final GoogleAuthRepository googleAuthRepository = (GoogleAuthRepository) ( (Container) component3 ).getRegistry().resolve( "com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthenticatorRepositoryImpl", new DependencyFactory( componentRegistry, 3 ) );
                component3.getClass();
                // Taken straight from the container's getter rather than resolved by key.
                final AccountSessionStore authSessionDataRepository = component3.getAuthSessionDataRepository();
                // Unlike the other keys, the Google and Facebook sign-in helpers resolve in the
                // module's registry, the same module whose activity they wrap, not in the
                // container's.
                final GoogleSignIn googleSignIn = (GoogleSignIn) module2.getRegistry().resolve( "com.garmetor.common.feature.auth.domain.authenticator.GoogleAuthenticator", new DependencyFactory( componentRegistry, 4 ) );
                final FacebookSignIn facebookSignIn = (FacebookSignIn) module2.getRegistry().resolve( "com.garmetor.common.feature.auth.domain.authenticator.FacebookAuthenticator", new DependencyFactory( componentRegistry, 5 ) );
                final UserRepository commonDataRepository = (UserRepository) ( (Container) component3 ).getRegistry().resolve( "com.garmetor.common.`data`.CommonDataRepository", new DependencyFactory( componentRegistry, 6 ) );
                component3.getClass();
                final TradingGate settingsDataRepository = (TradingGate) ( (Container) component3 ).getRegistry().resolve( "com.garmetor.common.feature.settings.`data`.SettingsDataRepository", new DependencyFactory( componentRegistry, 7 ) );
                final ApplicationScope scope = component3.scope;
                return new AuthViewModel( activity, authManager, authDataRepository, googleAuthRepository, authSessionDataRepository, googleSignIn, facebookSignIn, commonDataRepository, settingsDataRepository, scope );
            }
            // Default: any other index builds an ImageSaveViewModel from the module's activity,
            // permission adapter and share launcher.
            default: {
                final ContextWrapper contextWrapper2 = this.owner.parent;
                final BaseModule module = contextWrapper2.module;
                final Activity activity = module.activity;
                final PermissionManager permissionAdapter = module.getPermissionAdapter();
                final BaseModule module2 = contextWrapper2.module;
                final CoroutineScopeHolder dependencyScope = module2.dependencyScope;
                final ShareLauncher appLauncher = module2.getAppLauncher();
                final AppContainer component = module2.component;
                final CabinetConfigFactory cabinetConfigFactory = component.getCabinetConfigFactory();
                // Both scopes are passed: the module's dependencyScope and the container's
                // ApplicationScope.
                final ApplicationScope scope = component.scope;
                return new ImageSaveViewModel( activity, permissionAdapter, dependencyScope, appLauncher, cabinetConfigFactory, scope );
            }
        }
    }
}

/*
 * Wires the chats flow as a child of an auth component: the create extension wraps the parent in
 * this class, and the class supplies the chats model, coordinator factory, coroutine scope and
 * view model providers that the base component declares. Most long-lived bindings are stored in
 * the LazyMap of the component returned by ComponentAncestors.scopedAncestor(this) and built by
 * that component's provide and bind functions. Context, sessionStore(), activity and the app scope
 * are read off fixed steps up the parentComponent chain. Network pieces (Json, the OkHttp clients,
 * the Retrofit instances and the websocket stack) are built on the first read that needs them;
 * each intermediate is stored under its own key and reused by later reads of that key.
 */
package com.garmetor.common.feature.auth.routing.di

import com.garmetor.jaldalia.app.di.ComponentAncestors

import com.garmetor.jaldalia.feature.profile.routing.di.AuthInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import kotlin.reflect.KClass
import com.garmetor.common.app.data.error.UserModeAccessDeniedErrorHandler
import com.garmetor.common.app.data.locale.AppLocaleDataRepository
import com.garmetor.common.app.data.locale.network.LocaleApiProviderImpl
import com.garmetor.common.app.data.storage.UserDataPreferences
import com.garmetor.common.data.CommonDataRepository
import com.garmetor.common.data.UserApi
import com.garmetor.common.feature.auth.data.AndroidSessionAuthenticator
import com.garmetor.common.feature.auth.data.AuthDataRepository
import com.garmetor.common.feature.auth.data.UserAuthenticator
import com.garmetor.common.feature.auth.data.interceptor.AuthHeaderInterceptor
import com.garmetor.common.feature.auth.domain.LoginModel
import com.garmetor.common.feature.auth.domain.authenticator.FacebookAuthenticator
import com.garmetor.common.feature.auth.domain.authenticator.GoogleAuthenticator
import com.garmetor.common.feature.chats.data.ChatsDataRepository
import com.garmetor.common.feature.chats.domain.ChatsModel
import com.garmetor.common.feature.chats.domain.ChatsRepository
import com.garmetor.common.feature.chats.domain.MessageSender
import com.garmetor.common.feature.chats.domain.entity.ChatRoomOpenType
import com.garmetor.common.feature.chats.domain.entity.RoomToCreate
import com.garmetor.common.feature.chats.routing.ChatsFlowResult
import com.garmetor.common.feature.chats.routing.ChatsFlowState
import com.garmetor.common.feature.chats.ui.screen.checksession.CheckSessionViewModel
import com.garmetor.common.feature.chats.ui.screen.main.ChatsMainViewModel
import com.garmetor.common.feature.chats.ui.screen.newroom.NewRoomViewModel
import com.garmetor.common.feature.chats.ui.screen.room.RoomViewModel
import com.garmetor.common.feature.chats.ui.screen.roomcreation.RoomCreationViewModel
import com.garmetor.common.feature.chats.ui.screen.search.RoomSearchViewModel
import com.garmetor.common.feature.filepicker.FileUploadDataSource
import com.garmetor.common.feature.filepicker.FileUploader
import com.garmetor.common.feature.filepicker.ImageDownloader
import com.garmetor.common.feature.filepicker.MultipleImageUploader
import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.common.feature.googleauthenticator.data.GoogleAuthenticatorRepositoryImpl
import com.garmetor.common.feature.settings.data.SettingsDataRepository
import com.garmetor.common.websocket.data.WebSocketConnectionHelperImpl
import com.garmetor.common.websocket.data.WebSocketDispatcher
import com.garmetor.common.websocket.data.WebSocketEventSource
import com.garmetor.common.websocket.data.retrofit.WebSocketBaseUrlInterceptor
import com.garmetor.common.websocket.data.retrofit.WebSocketRetrofit
import com.garmetor.common.websocket.domain.WebSocketApi
import com.garmetor.common.websocket.domain.WebSocketConnectionHelper
import com.garmetor.common.websocket.domain.WebSocketModel
import com.garmetor.core.data.network.NonApiErrorConverter
import com.garmetor.core.data.network.interceptor.AppSourceQueryInterceptor
import com.garmetor.core.data.network.interceptor.AppsFlyerIdQueryInterceptor
import com.garmetor.core.data.network.interceptor.BlockingErrorSink
import com.garmetor.core.data.network.interceptor.UserAgentHeaderInterceptor
import com.garmetor.core.data.storage.BaseUrlDataRepository
import com.garmetor.core.data.storage.UserPreferences
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.multilanguage.AppLocaleRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Creates a new
 * [ChatsInAuthFinalAuthInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent]
 * as a child of the given [parentComponent].
 */
fun
/**
 * Called on the class literal, as ChatsIn….create(parent); nothing is cached at this level, so
 * each call makes a separate component with its own empty _scoped map.
 */
KClass<ChatsInAuthFinalAuthInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent>.create(
    parentComponent:
      AuthInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
): ChatsInAuthFinalAuthInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent {
  // The parent is stored without any check; if an ancestor that a binding casts to ScopedComponent
  // is not one, the failure surfaces as a ClassCastException on the first read of that binding,
  // not here.
  return InjectChatsInAuthFinalAuthInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
      parentComponent)
}


/**
 * Implements the abstract chats component plus ScopedComponent, which exposes _scoped to any code
 * that casts it. Bindings are cached at three levels: this component's own map, the scoped
 * ancestor's map, and the map of the component four parents up, which holds LoginModel, the Google
 * and Facebook authenticators and ImageDownloader.
 */
class InjectChatsInAuthFinalAuthInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    parentComponent: AuthInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : ChatsInAuthFinalAuthInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent),
    ScopedComponent {

    // Instances cached for the lifetime of this component, keyed by type and qualifier.
    override val _scoped: LazyMap = LazyMap()

    private val appLocaleRepository: AppLocaleRepository
        get() = ComponentAncestors.scopedAncestor(this).provideAppLocaleDataRepositoryAppLocaleRepository(
            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository") {
                // Runs only on a cache miss for the AppLocaleDataRepository key;
                // LocaleApiProviderImpl is constructed inline, so it is created once together with
                // the repository and held by it.
                AppLocaleDataRepository(
                    ComponentAncestors.scopedAncestor(this).provideLocaleApiProviderImplLocaleApiProvider(
                        LocaleApiProviderImpl(
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.network.LocaleApi") {
                                // LocaleApi has its own key, separate from the repository's, so if
                                // an instance is already stored under that key it is reused
                                // instead of being built from the locale Retrofit.
                                ComponentAncestors.scopedAncestor(this).provideLocaleApi(
                                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Localeretrofit2.Retrofit") {
                                        // The @Locale prefix on this key and on the client's key
                                        // keeps these entries apart from the @Authorized and
                                        // @Unauthorized Retrofit and OkHttpClient stored in the
                                        // same map. Every key string must match the one used
                                        // wherever else the same binding is read, or a second
                                        // instance is created.
                                        ComponentAncestors.scopedAncestor(this).provideLocaleRetrofit(
                                            json,
                                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Localeokhttp3.OkHttpClient") {
                                                // The locale client gets authenticator and
                                                // authHeaderInterceptor but not appLocaleRepository
                                                // or buildConfiguration(). The repository cannot be
                                                // built until this client exists, so handing it the
                                                // repository would re-enter the getter still being
                                                // evaluated. AppSourceQueryInterceptor() is
                                                // constructed inline, so it is made only when this
                                                // client is built.
                                                ComponentAncestors.scopedAncestor(this).provideLocaleClient(
                                                    json,
                                                    authenticator,
                                                    authHeaderInterceptor,
                                                    blockingErrorSink,
                                                    userAgentHeaderInterceptor,
                                                    AppSourceQueryInterceptor(),
                                                    appsFlyerIdQueryInterceptor,
                                                    userModeAccessDeniedErrorHandler,
                                                )
                                            },
                                            nonApiErrorConverter,
                                            baseUrlProvider,
                                        )
                                    },
                                )
                            },
                        ),
                    ),
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.appPreferences(),
                )
            },
        )

    /**
     * Not cached: every read constructs a new interceptor from the context five parents up. The
     * clients that take it are cached, so the locale, authorized and unauthorized clients each
     * keep the separate instance they received.
     */
    private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
        get() = AppsFlyerIdQueryInterceptor(
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
        )

    /**
     * Rebuilt on every read from authSessionRepository() five parents up; only the locale and
     * authorized clients receive it, and the unauthorized client is built without it.
     */
    private val authHeaderInterceptor: AuthHeaderInterceptor
        get() = AuthHeaderInterceptor(
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository(),
        )

    /**
     * The UserAuthenticator is cached under its own key, but provideUserAuthenticatorAuthenticator
     * runs on every read to expose it as an okhttp3 Authenticator. Only the locale and authorized
     * clients are given it.
     */
    private val authenticator: Authenticator
        get() = ComponentAncestors.scopedAncestor(this).provideUserAuthenticatorAuthenticator(
            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.UserAuthenticator") {
                UserAuthenticator(
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository(),
                )
            },
        )

    /**
     * Cached as a whole under the BaseUrlProvider key. The same provider is passed to the locale,
     * authorized and unauthorized Retrofit builders, so all three get one instance.
     */
    private val baseUrlProvider: BaseUrlProvider
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.domain.configuration.BaseUrlProvider") {
            // Combines buildConfiguration() from the app-level component with the
            // BaseUrlDataRepository, which the ancestor adapts to a BaseUrlRepository through
            // provideBaseUrlDataRepositoryBaseUrlRepository.
            ComponentAncestors.scopedAncestor(this).provideBaseUrlProvider(
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.buildConfiguration(),
                ComponentAncestors.scopedAncestor(this).provideBaseUrlDataRepositoryBaseUrlRepository(
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.storage.BaseUrlDataRepository") {
                        // BaseUrlDataRepository has its own key, so an instance already stored by
                        // another path is reused here rather than built from context.
                        BaseUrlDataRepository(
                            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
                        )
                    },
                ),
            )
        }

    /**
     * One sink per ancestor map; the locale, authorized and unauthorized clients all receive this
     * same instance.
     */
    private val blockingErrorSink: BlockingErrorSink
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink") {
            BlockingErrorSink()
        }

    /**
     * The ChatsDataRepository is cached, while the provide call that adapts it to ChatsRepository
     * runs on every read. Its first build brings in the websocket stack: event source and
     * dispatcher, the ChatsApi over WebSocketRetrofit and, behind the base URL interceptor, a new
     * WebSocketConnectionHelperImpl.
     */
    private val chatsRepository: ChatsRepository
        get() = ComponentAncestors.scopedAncestor(this).provideChatsDataRepositoryChatsRepository(
            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.chats.`data`.ChatsDataRepository") {
                // webSocketEventSource and webSocketDispatcher are both derived from the one
                // cached WebSocketDispatcher; context and sessionStore() come from five parents
                // up.
                ChatsDataRepository(
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
                    webSocketEventSource,
                    webSocketDispatcher,
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.chats.`data`.ChatsApi") {
                        // ChatsApi is bound from WebSocketRetrofit rather than from the authorized
                        // Retrofit; WebSocketRetrofit receives no baseUrlProvider and is given a
                        // WebSocketBaseUrlInterceptor instead.
                        ComponentAncestors.scopedAncestor(this).provideChatsApi(
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.retrofit.WebSocketRetrofit") {
                                // Reuses the cached @Authorized OkHttpClient, Json and error
                                // converter, so chat calls share the same client instance as
                                // UserApi and the other authorized APIs.
                                WebSocketRetrofit(
                                    okHttpClient,
                                    json,
                                    nonApiErrorConverter,
                                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.retrofit.WebSocketBaseUrlInterceptor") {
                                        // The interceptor is cached, so the
                                        // WebSocketConnectionHelperImpl created by this read of
                                        // webSocketConnectionHelper is the one it keeps for its
                                        // lifetime.
                                        WebSocketBaseUrlInterceptor(webSocketConnectionHelper)
                                    },
                                )
                            },
                        )
                    },
                )
            },
        )

    /**
     * Cached in this component's own _scoped rather than through ComponentAncestors.scopedAncestor(this), so it lives as long
     * as this component. The coordinator factory and coroutine scope below are cached the same
     * way.
     */
    private val fileUploadDataSource: FileUploadDataSource
        get() = _scoped.get("com.garmetor.common.feature.filepicker.FileUploadDataSource") {
            // The data source is derived from chatsRepository, whose ChatsDataRepository is the
            // cached instance that ChatsModel also uses.
            bindFileUploaderDataSource(chatsRepository)
        }

    /**
     * One Json per ancestor map; every OkHttp client, every Retrofit and the WebSocketDispatcher
     * read this key, so they all get the same configuration.
     */
    private val json: Json
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("kotlinx.serialization.json.Json") {
            // The serializer argument is a one-element set holding the form result serializer,
            // which is itself built from a one-element set holding the auth form response
            // serializer.
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideJson(setOf(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.bindFormResultSerializer(setOf(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.bindAuthFormResponseSerializer()))))
        }

    private val nonApiErrorConverter: NonApiErrorConverter
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.NonApiErrorConverter") {
            // provideNonApiErrorConverter takes no arguments, so the cached converter depends on
            // nothing else in this graph.
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideNonApiErrorConverter()
        }

    private val okHttpClient: OkHttpClient
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Authorizedokhttp3.OkHttpClient") {
            // Unlike the locale client, it gets appLocaleRepository and buildConfiguration();
            // unlike the unauthorized client, it gets authenticator and authHeaderInterceptor.
            ComponentAncestors.scopedAncestor(this).provideAuthorizedClient(
                json,
                authenticator,
                authHeaderInterceptor,
                appLocaleRepository,
                AppSourceQueryInterceptor(),
                appsFlyerIdQueryInterceptor,
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.buildConfiguration(),
                blockingErrorSink,
                userAgentHeaderInterceptor,
                userModeAccessDeniedErrorHandler,
            )
        }

    /**
     * Authorized Retrofit, cached under its qualifier; UserApi, WebSocketRestApi,
     * AuthVerificationApi, GoogleAuthReminderApi and VerificationApi are all bound from this
     * instance.
     */
    private val retrofit: Retrofit
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Authorizedretrofit2.Retrofit") {
            ComponentAncestors.scopedAncestor(this).provideAuthorizedRetrofit(json, okHttpClient, nonApiErrorConverter, baseUrlProvider)
        }

    /**
     * Rebuilt on every read from the app-level context, like the AppsFlyer interceptor, so each
     * client keeps its own instance.
     */
    private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor
        get() = UserAgentHeaderInterceptor(
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
        )

    private val userApi: UserApi
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.UserApi") {
            // Cached under its type key and read by both AuthDataRepository and
            // CommonDataRepository, so both call the same UserApi.
            ComponentAncestors.scopedAncestor(this).bindUserApi(retrofit)
        }

    private val userModeAccessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler") {
            // Built once per ancestor map from sessionStore() five parents up and shared by all
            // three OkHttp clients.
            UserModeAccessDeniedErrorHandler(
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
            )
        }

    /**
     * UserDataPreferences is cached, while the call that exposes it as UserPreferences runs on
     * every read; the connection helper, GoogleAuthenticatorRepositoryImpl and
     * SettingsDataRepository all read it.
     */
    private val userPreferences: UserPreferences
        get() = ComponentAncestors.scopedAncestor(this).provideUserDataPreferencesUserPreferences(
            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.storage.UserDataPreferences") {
                UserDataPreferences(
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                )
            },
        )

    /**
     * Not cached; each read converts the cached dispatcher again, so that dispatcher is the shared
     * state behind every WebSocketApi handed out.
     */
    private val webSocketApi: WebSocketApi
        get() = ComponentAncestors.scopedAncestor(this).provideWebSocketDispatcherWebSocketApi(webSocketDispatcher)

    /**
     * No cache around the helper itself: every read builds a new WebSocketConnectionHelperImpl and
     * reuses only the cached WebSocketRestApi and dispatcher. The reads happen inside cached
     * blocks, for WebSocketBaseUrlInterceptor and WebSocketModel, so each of those keeps the
     * instance it received on first build.
     */
    private val webSocketConnectionHelper: WebSocketConnectionHelper
        get() = ComponentAncestors.scopedAncestor(this).provideWebSocketConnectionHelperImplWebSocketConnectionHelper(
            WebSocketConnectionHelperImpl(
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
                webSocketApi,
                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.retrofit.WebSocketRestApi") {
                    // Bound from the authorized Retrofit, not WebSocketRetrofit, so it shares the
                    // same client and base URL provider as UserApi.
                    ComponentAncestors.scopedAncestor(this).provideWebSocketRestApi(retrofit)
                },
                webSocketEventSource,
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                userPreferences,
            ),
        )

    private val webSocketDispatcher: WebSocketDispatcher
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.WebSocketDispatcher") {
            // A single dispatcher per ancestor map, built with the cached Json; webSocketApi and
            // webSocketEventSource are both derived from it on each read.
            WebSocketDispatcher(json)
        }

    private val webSocketEventSource: WebSocketEventSource
        get() = ComponentAncestors.scopedAncestor(this).provideWebSocketDispatcherWebSocketEventSource(webSocketDispatcher)

    /**
     * Cached in the scoped ancestor's map, not in this component's, so every view model here gets
     * the same ChatsModel and it stays stored as long as that map does. Example: the first call
     * builds chatsRepository and a MessageSender over it. A later call from RoomSearchViewModel
     * finds the key and returns the same object without touching either.
     */
    override fun chatsModel(): ChatsModel =
        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.chats.domain.ChatsModel") {
            ChatsModel(
                chatsRepository,
                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.chats.domain.MessageSender") {
                    // MessageSender has its own key; if one is already stored, that sender and the
                    // repository it was built with are reused.
                    MessageSender(chatsRepository)
                },
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.scope,
            )
        }

    override fun coordinatorFactory(): CoordinatorFactory<ChatsFlowState, ChatsFlowResult> =
        _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.chats.routing.ChatsFlowState, com.garmetor.common.feature.chats.routing.ChatsFlowResult>") {
            // Calls coroutineScope() before building, so the factory and any direct
            // coroutineScope() caller share this component's one scope; the second argument is
            // always null here.
            coordinatorFactoryProvider(coroutineScope(), null)
        }

    override fun coroutineScope(): CoroutineScope =
        _scoped.get("@FlowCoroutineScope(scope=ChatsScope)kotlinx.coroutines.CoroutineScope") {
            // providesChatsScopeCoroutineScope runs only when a read finds this qualified key
            // missing from this component's map.
            providesChatsScopeCoroutineScope()
        }

    /**
     * Not cached: each call asks the parent for its flow providers and passes them through
     * parentViewModelProviders.
     */
    override fun flowViewModelProviders(): Set<ViewModelProvider> =
        parentViewModelProviders(parentComponent.flowViewModelProviders())

    /**
     * Returns a new set on each call, built from six bind calls; each lambda constructs a new view
     * model whenever it is invoked, while the shared dependencies come from caches. The room and
     * room-creation lambdas also pass an uploader factory, so each upload builds a
     * MultipleImageUploader or FileUploader on the caller's scope over this component's
     * fileUploadDataSource. FileUploader additionally gets the permission adapter and app
     * launcher.
     */
    override fun viewModelProviders(): Set<ViewModelProvider> = setOf(
        bindCheckSessionViewModel {
            // The only screen here that receives the login model and the websocket model in
            // addition to chatsModel().
            CheckSessionViewModel(
                (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.LoginModel") {
                    // Stored in the map of the component four parents up, not the scoped
                    // ancestor's, so its lifetime follows the component whose activity it holds;
                    // the Google and Facebook authenticators are cached there too.
                    LoginModel(
                        parentComponent.parentComponent.parentComponent.parentComponent.activity,
                        ComponentAncestors.scopedAncestor(this).provideAndroidSessionAuthenticatorSessionAuthenticator(
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AndroidSessionAuthenticator") {
                                // Unlike LoginModel, this is cached in the scoped ancestor's map
                                // and built from the app-level sessionStore() and context.
                                AndroidSessionAuthenticator(
                                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
                                )
                            },
                        ),
                        ComponentAncestors.scopedAncestor(this).provideAuthDataRepositoryAuthRepository(
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AuthDataRepository") {
                                // Mixes two Retrofit instances: AuthApi is bound from the
                                // @Unauthorized one, AuthVerificationApi from the authorized one;
                                // it also takes the shared UserApi and targetApp().
                                AuthDataRepository(
                                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AuthApi") {
                                        ComponentAncestors.scopedAncestor(this).bindAuthApi(
                                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Unauthorizedretrofit2.Retrofit") {
                                                // The @Unauthorized Retrofit and client are cached
                                                // under their own qualified keys and are built only
                                                // when this login path first needs them.
                                                ComponentAncestors.scopedAncestor(this).provideUnauthorizedRetrofit(
                                                    json,
                                                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Unauthorizedokhttp3.OkHttpClient") {
                                                        // Takes no authenticator or authHeaderInterceptor,
                                                        // but it still reads appLocaleRepository, so
                                                        // building it on an empty map also builds the
                                                        // @Locale stack.
                                                        ComponentAncestors.scopedAncestor(this).provideUnauthorizedClient(
                                                            json,
                                                            appLocaleRepository,
                                                            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.buildConfiguration(),
                                                            AppSourceQueryInterceptor(),
                                                            appsFlyerIdQueryInterceptor,
                                                            blockingErrorSink,
                                                            userAgentHeaderInterceptor,
                                                            userModeAccessDeniedErrorHandler,
                                                        )
                                                    },
                                                    nonApiErrorConverter,
                                                    baseUrlProvider,
                                                )
                                            },
                                        )
                                    },
                                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AuthVerificationApi") {
                                        // Built from the authorized Retrofit, so reaching it also
                                        // builds the @Authorized client if that is not yet stored.
                                        ComponentAncestors.scopedAncestor(this).bindAuthVerificationApi(retrofit)
                                    },
                                    userApi,
                                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.targetApp(),
                                )
                            },
                        ),
                        ComponentAncestors.scopedAncestor(this).provideGoogleAuthenticatorRepositoryImplGoogleAuthenticatorRepository(
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthenticatorRepositoryImpl") {
                                // Pairs the reminder API, bound from the authorized Retrofit, with
                                // the cached user preferences.
                                GoogleAuthenticatorRepositoryImpl(
                                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthReminderApi") {
                                        ComponentAncestors.scopedAncestor(this).bindGoogleAuthReminderApi(retrofit)
                                    },
                                    userPreferences,
                                )
                            },
                        ),
                        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository(),
                        (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.authenticator.GoogleAuthenticator") {
                            // Built from the activity of the component four parents up, in whose
                            // map it is stored next to LoginModel.
                            GoogleAuthenticator(parentComponent.parentComponent.parentComponent.parentComponent.activity)
                        },
                        (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.authenticator.FacebookAuthenticator") {
                            // Cached beside the Google authenticator, from the same activity and
                            // in the same map.
                            FacebookAuthenticator(parentComponent.parentComponent.parentComponent.parentComponent.activity)
                        },
                        ComponentAncestors.scopedAncestor(this).provideCommonDataRepositoryCommonRepository(
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.CommonDataRepository") {
                                // Shares userApi with AuthDataRepository; its VerificationApi is
                                // also bound from the authorized Retrofit.
                                CommonDataRepository(
                                    userApi,
                                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.VerificationApi") {
                                        ComponentAncestors.scopedAncestor(this).bindVerificationApi(retrofit)
                                    },
                                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                                )
                            },
                        ),
                        ComponentAncestors.scopedAncestor(this).provideSettingsDataRepositorySettingsRepository(
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.settings.`data`.SettingsDataRepository") {
                                // Combines appPreferences() from the app-level component with the
                                // cached user preferences.
                                SettingsDataRepository(
                                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.appPreferences(),
                                    userPreferences,
                                )
                            },
                        ),
                        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.scope,
                    )
                },
                chatsModel(),
                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.websocket.domain.WebSocketModel") {
                    // Cached in the scoped ancestor's map; its first build reads
                    // webSocketConnectionHelper and so gets a helper instance separate from the
                    // one held by WebSocketBaseUrlInterceptor, though both sit on the same cached
                    // dispatcher and WebSocketRestApi.
                    WebSocketModel(
                        webSocketConnectionHelper,
                        webSocketApi,
                        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.scope,
                    )
                },
            )
        },
        bindChatsMainViewModel {
            // Receives the one cached ChatsModel, the same instance the room and search screens
            // get.
            ChatsMainViewModel(chatsModel())
        },
        bindNewRoomViewModel {
            // Takes no dependencies, so each invocation returns a new bare instance.
            NewRoomViewModel()
        },
        bindRoomViewModel { roomId: Long, openType: ChatRoomOpenType ->
            RoomViewModel(
                roomId,
                openType,
                { uploadType: UploadType, scope: CoroutineScope ->
                    MultipleImageUploader(
                        parentComponent.parentComponent.parentComponent.parentComponent.activity,
                        uploadType,
                        scope,
                        fileUploadDataSource,
                        parentComponent.parentComponent.parentComponent.parentComponent.filePicker(),
                        parentComponent.parentComponent.viewEventsMediator(),
                    )
                },
                chatsModel(),
                parentComponent.parentComponent.parentComponent.parentComponent.appLauncher(),
                parentComponent.parentComponent.parentComponent.parentComponent.eventSink(),
                (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.filepicker.ImageDownloader") {
                    // Cached four parents up with that component's activity, permission adapter,
                    // app launcher and image loader factory; viewEventsMediator() comes from two
                    // parents up and the scope from five.
                    ImageDownloader(
                        parentComponent.parentComponent.parentComponent.parentComponent.activity,
                        parentComponent.parentComponent.parentComponent.parentComponent.permissionAdapter(),
                        parentComponent.parentComponent.viewEventsMediator(),
                        parentComponent.parentComponent.parentComponent.parentComponent.appLauncher(),
                        parentComponent.parentComponent.parentComponent.parentComponent.imageLoaderFactory(),
                        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.scope,
                    )
                },
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.userModelModel(),
            )
        },
        bindRoomCreationViewModel { type: RoomToCreate.Type ->
            RoomCreationViewModel(
                type,
                { uploadType: UploadType, scope: CoroutineScope ->
                    FileUploader(
                        parentComponent.parentComponent.parentComponent.parentComponent.activity,
                        uploadType,
                        scope,
                        fileUploadDataSource,
                        parentComponent.parentComponent.parentComponent.parentComponent.filePicker(),
                        parentComponent.parentComponent.viewEventsMediator(),
                        parentComponent.parentComponent.parentComponent.parentComponent.permissionAdapter(),
                        parentComponent.parentComponent.parentComponent.parentComponent.appLauncher(),
                    )
                },
                chatsModel(),
            )
        },
        bindRoomSearchViewModel {
            // Gets the same cached ChatsModel as the main and room screens.
            RoomSearchViewModel(chatsModel())
        },
    )
}

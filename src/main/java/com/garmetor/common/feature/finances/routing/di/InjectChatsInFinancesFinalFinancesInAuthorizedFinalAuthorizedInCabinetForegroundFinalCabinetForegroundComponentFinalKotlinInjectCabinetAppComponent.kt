/*
 * Builds the object graph of the chats flow under a finances parent: chat repositories, websocket
 * services, three differently configured HTTP clients, and the login stack the session check
 * screen needs. Each private getter runs again on every read. Getters wrapped in a LazyMap lookup
 * keep their first result, mostly in the map of the component that
 * ComponentAncestors.scopedAncestor(this) returns, so other components that reach the same
 * ancestor share those instances. Application values such as context, sessionStore and scope come
 * from four parentComponent steps up, and activity-bound services come from three steps up. The
 * first read of chatsModel or of a client builds the whole network chain beneath it.
 */
package com.garmetor.common.feature.finances.routing.di

import com.garmetor.jaldalia.app.di.ComponentAncestors

import com.garmetor.jaldalia.feature.authorized.routing.di.FinancesInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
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
 * Constructs a new chats component for the given parent on each call; its own map starts empty,
 * while entries already cached in ancestor maps are reused.
 */
public fun KClass<ChatsInFinancesFinalFinancesInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent>.create(
  parentComponent: FinancesInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
): ChatsInFinancesFinalFinancesInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent = InjectChatsInFinancesFinalFinancesInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent)

/**
 * kotlin-inject component of the chats flow; scoped bindings are cached in [_scoped],
 * some of them in the scope of an ancestor component.
 */
class InjectChatsInFinancesFinalFinancesInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    parentComponent: FinancesInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : ChatsInFinancesFinalFinancesInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent),
    ScopedComponent {
    /**
     * Holds instances that live as long as this component. Every cached binding is looked up by a
     * literal key string, backticks included, so a key that differs by one character yields a
     * second instance instead of the one other lookups return. Entries under the same key in the
     * map of ComponentAncestors.scopedAncestor(this) or of an ancestor are separate instances.
     */
    override val _scoped: LazyMap = LazyMap()

    // Only AppLocaleDataRepository is cached, and
    // provideAppLocaleDataRepositoryAppLocaleRepository runs on every read to expose it as
    // AppLocaleRepository. The first read also builds the locale Retrofit and locale OkHttpClient,
    // each cached under its own qualifier key.
    private val appLocaleRepository: AppLocaleRepository
        get() = ComponentAncestors.scopedAncestor(this).provideAppLocaleDataRepositoryAppLocaleRepository(
            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository") {
                // The repository takes a LocaleApiProviderImpl around the cached LocaleApi, plus
                // the app preferences of the component four levels up.
                AppLocaleDataRepository(
                    ComponentAncestors.scopedAncestor(this).provideLocaleApiProviderImplLocaleApiProvider(
                        LocaleApiProviderImpl(
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.network.LocaleApi") {
                                // LocaleApi rests on the Retrofit cached under the @Locale key,
                                // not the @Authorized one, so locale calls go through their own
                                // client.
                                ComponentAncestors.scopedAncestor(this).provideLocaleApi(
                                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Localeretrofit2.Retrofit") {
                                        // The locale Retrofit shares json, nonApiErrorConverter
                                        // and baseUrlProvider with the other Retrofits and differs
                                        // only in its client.
                                        ComponentAncestors.scopedAncestor(this).provideLocaleRetrofit(
                                            json,
                                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Localeokhttp3.OkHttpClient") {
                                                // The locale client takes the authenticator and auth
                                                // header interceptor. It cannot take
                                                // appLocaleRepository, because it is built on the
                                                // way to that repository, and it takes no build
                                                // configuration; the authorized and unauthorized
                                                // clients take both.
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
                    parentComponent.parentComponent.parentComponent.parentComponent.appPreferences(),
                )
            },
        )

    // This getter has no cache, so each read builds a new interceptor from the application context
    // four levels up. Every client built here therefore holds its own instance.
    private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
        get() = AppsFlyerIdQueryInterceptor(parentComponent.parentComponent.parentComponent.parentComponent.context)

    // Also uncached: each client that takes one gets a new interceptor, and every such interceptor
    // reads the same authSessionRepository.
    private val authHeaderInterceptor: AuthHeaderInterceptor
        get() = AuthHeaderInterceptor(parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository())

    // The cached UserAuthenticator goes to the locale and authorized clients; the unauthorized
    // client never receives it.
    private val authenticator: Authenticator
        get() = ComponentAncestors.scopedAncestor(this).provideUserAuthenticatorAuthenticator(
            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.UserAuthenticator") {
                // The authenticator is built on the same authSessionRepository as
                // authHeaderInterceptor, so header insertion and re-authentication read one
                // session source.
                UserAuthenticator(parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository())
            },
        )

    // The whole provider is cached, unlike the getters that cache only an implementation and
    // re-wrap it on each read. Its inputs are therefore read just once per map.
    private val baseUrlProvider: BaseUrlProvider
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.domain.configuration.BaseUrlProvider") {
            // Combines the build configuration with the stored base URL repository;
            // provideBaseUrlProvider decides how the two are used.
            ComponentAncestors.scopedAncestor(this).provideBaseUrlProvider(
                parentComponent.parentComponent.parentComponent.parentComponent.buildConfiguration(),
                ComponentAncestors.scopedAncestor(this).provideBaseUrlDataRepositoryBaseUrlRepository(
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.storage.BaseUrlDataRepository") {
                        BaseUrlDataRepository(parentComponent.parentComponent.parentComponent.parentComponent.context)
                    },
                ),
            )
        }

    // One cached sink is passed to the locale, authorized and unauthorized clients, so anything
    // they report reaches the same object.
    private val blockingErrorSink: BlockingErrorSink
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink") {
            BlockingErrorSink()
        }

    // The first read builds the chats data chain: the dispatcher and event source, the session
    // store, and ChatsApi, which in turn needs WebSocketRetrofit and the authorized okHttpClient.
    // Later reads re-wrap the cached ChatsDataRepository.
    private val chatsRepository: ChatsRepository
        get() = ComponentAncestors.scopedAncestor(this).provideChatsDataRepositoryChatsRepository(
            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.chats.`data`.ChatsDataRepository") {
                ChatsDataRepository(
                    parentComponent.parentComponent.parentComponent.parentComponent.context,
                    webSocketEventSource,
                    webSocketDispatcher,
                    parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.chats.`data`.ChatsApi") {
                        // ChatsApi is the only API here that comes from WebSocketRetrofit rather
                        // than from the authorized retrofit.
                        ComponentAncestors.scopedAncestor(this).provideChatsApi(
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.retrofit.WebSocketRetrofit") {
                                // WebSocketRetrofit reuses the authorized client, json and
                                // converter, and adds a base URL interceptor that holds a
                                // connection helper.
                                WebSocketRetrofit(
                                    okHttpClient,
                                    json,
                                    nonApiErrorConverter,
                                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.retrofit.WebSocketBaseUrlInterceptor") {
                                        // The cached interceptor keeps the helper from this one
                                        // read. Every later read of webSocketConnectionHelper
                                        // constructs a new WebSocketConnectionHelperImpl.
                                        WebSocketBaseUrlInterceptor(webSocketConnectionHelper)
                                    },
                                )
                            },
                        )
                    },
                )
            },
        )

    // The data source is kept in this component's own map, so it stays apart from any
    // FileUploadDataSource an ancestor caches under the same key. Chat uploads go through
    // chatsRepository, not through the wallets-based source from ProfileFileUploaderModule.
    private val fileUploadDataSource: FileUploadDataSource
        get() = _scoped.get("com.garmetor.common.feature.filepicker.FileUploadDataSource") {
            bindFileUploaderDataSource(chatsRepository)
        }

    // One cached Json instance is shared by every client, every Retrofit and the websocket
    // dispatcher built here.
    private val json: Json
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("kotlinx.serialization.json.Json") {
            // The serializer set has one entry: a form result serializer, itself built from a
            // one-element set holding the auth form response serializer.
            parentComponent.parentComponent.parentComponent.parentComponent.provideJson(setOf(parentComponent.parentComponent.parentComponent.parentComponent.bindFormResultSerializer(setOf(parentComponent.parentComponent.parentComponent.parentComponent.bindAuthFormResponseSerializer()))))
        }

    // The converter is built once by the component four levels up and passed to the locale,
    // authorized, unauthorized and websocket Retrofits.
    private val nonApiErrorConverter: NonApiErrorConverter
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.NonApiErrorConverter") {
            parentComponent.parentComponent.parentComponent.parentComponent.provideNonApiErrorConverter()
        }

    // The authorized client differs from the unauthorized one by carrying authenticator and
    // authHeaderInterceptor. Kotlin evaluates the arguments left to right, so the first read
    // builds json, then the authenticator and a header interceptor, then the full locale stack
    // through appLocaleRepository, and only then this client.
    private val okHttpClient: OkHttpClient
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Authorizedokhttp3.OkHttpClient") {
            ComponentAncestors.scopedAncestor(this).provideAuthorizedClient(
                json,
                authenticator,
                authHeaderInterceptor,
                appLocaleRepository,
                AppSourceQueryInterceptor(),
                appsFlyerIdQueryInterceptor,
                parentComponent.parentComponent.parentComponent.parentComponent.buildConfiguration(),
                blockingErrorSink,
                userAgentHeaderInterceptor,
                userModeAccessDeniedErrorHandler,
            )
        }

    // This shared Retrofit backs UserApi, WebSocketRestApi, AuthVerificationApi,
    // GoogleAuthReminderApi and VerificationApi. If okHttpClient is not cached yet, the first read
    // here builds it as well.
    private val retrofit: Retrofit
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Authorizedretrofit2.Retrofit") {
            ComponentAncestors.scopedAncestor(this).provideAuthorizedRetrofit(json, okHttpClient, nonApiErrorConverter, baseUrlProvider)
        }

    // Uncached like the other per-client interceptors; each read builds a new one from the
    // application context.
    private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor
        get() = UserAgentHeaderInterceptor(parentComponent.parentComponent.parentComponent.parentComponent.context)

    // A single cached UserApi is handed to both AuthDataRepository and CommonDataRepository.
    private val userApi: UserApi
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.UserApi") {
            ComponentAncestors.scopedAncestor(this).bindUserApi(retrofit)
        }

    // The handler is built on sessionStore and cached, so all three clients share one instance.
    private val userModeAccessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler") {
            UserModeAccessDeniedErrorHandler(parentComponent.parentComponent.parentComponent.parentComponent.sessionStore())
        }

    // Only UserDataPreferences is cached, and the provide call maps it to UserPreferences on every
    // read. WebSocketConnectionHelperImpl, GoogleAuthenticatorRepositoryImpl and
    // SettingsDataRepository all read it.
    private val userPreferences: UserPreferences
        get() = ComponentAncestors.scopedAncestor(this).provideUserDataPreferencesUserPreferences(
            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.storage.UserDataPreferences") {
                UserDataPreferences(
                    parentComponent.parentComponent.parentComponent.parentComponent.context,
                    parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                )
            },
        )

    // This getter and webSocketEventSource both pass the same cached dispatcher to a provide call
    // on each read, so both are derived from one WebSocketDispatcher.
    private val webSocketApi: WebSocketApi
        get() = ComponentAncestors.scopedAncestor(this).provideWebSocketDispatcherWebSocketApi(webSocketDispatcher)

    // No cache wraps this helper, so every read constructs a new WebSocketConnectionHelperImpl,
    // though its parts come from cached objects. The base URL interceptor and WebSocketModel each
    // take the result of their own read.
    private val webSocketConnectionHelper: WebSocketConnectionHelper
        get() = ComponentAncestors.scopedAncestor(this).provideWebSocketConnectionHelperImplWebSocketConnectionHelper(
            WebSocketConnectionHelperImpl(
                parentComponent.parentComponent.parentComponent.parentComponent.context,
                webSocketApi,
                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.retrofit.WebSocketRestApi") {
                    // WebSocketRestApi is created from the authorized retrofit and cached, so
                    // every helper instance shares it.
                    ComponentAncestors.scopedAncestor(this).provideWebSocketRestApi(retrofit)
                },
                webSocketEventSource,
                parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                userPreferences,
            ),
        )

    // One dispatcher per ancestor map, built with the shared json; webSocketApi and
    // webSocketEventSource are both taken from it.
    private val webSocketDispatcher: WebSocketDispatcher
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.WebSocketDispatcher") {
            WebSocketDispatcher(json)
        }

    // The event source is read by ChatsDataRepository and by each new connection helper.
    private val webSocketEventSource: WebSocketEventSource
        get() = ComponentAncestors.scopedAncestor(this).provideWebSocketDispatcherWebSocketEventSource(webSocketDispatcher)

    // ChatsModel is cached in the ancestor's map, so chats components created later under the same
    // ancestor receive the same model. It runs on the scope four levels up, not on this
    // component's coroutineScope().
    override fun chatsModel(): ChatsModel =
        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.chats.domain.ChatsModel") {
            ChatsModel(
                chatsRepository,
                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.chats.domain.MessageSender") {
                    // MessageSender has its own key and is built on chatsRepository, so it and the
                    // model go through one ChatsDataRepository.
                    MessageSender(chatsRepository)
                },
                parentComponent.parentComponent.parentComponent.parentComponent.scope,
            )
        }

    // The factory is kept in this component's own map and bound to coroutineScope(). Creating it
    // therefore also creates that scope if it does not exist yet.
    override fun coordinatorFactory(): CoordinatorFactory<ChatsFlowState, ChatsFlowResult> =
        _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.chats.routing.ChatsFlowState, com.garmetor.common.feature.chats.routing.ChatsFlowResult>") {
            coordinatorFactoryProvider(coroutineScope(), null)
        }

    // Each chats component gets its own scope, cached under the FlowCoroutineScope(ChatsScope)
    // key; a second component does not share it.
    override fun coroutineScope(): CoroutineScope =
        _scoped.get("@FlowCoroutineScope(scope=ChatsScope)kotlinx.coroutines.CoroutineScope") {
            providesChatsScopeCoroutineScope()
        }

    // Nothing is cached here: each call fetches parentComponent.flowViewModelProviders() again and
    // passes the result to parentViewModelProviders.
    override fun flowViewModelProviders(): Set<ViewModelProvider> =
        parentViewModelProviders(parentComponent.flowViewModelProviders())

    // A new set is built on every call. Each bind function receives a lambda, and the view model
    // and any uncached inputs inside it are built whenever that lambda is invoked.
    override fun viewModelProviders(): Set<ViewModelProvider> = setOf(
        bindCheckSessionViewModel {
            // The session check view model combines LoginModel, the shared chatsModel() and the
            // cached WebSocketModel.
            CheckSessionViewModel(
                (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.LoginModel") {
                    // LoginModel is cached in the map of the component three levels up, which also
                    // supplies its activity. Its repositories come from the scopedAncestor map,
                    // and it runs on the scope four levels up.
                    LoginModel(
                        parentComponent.parentComponent.parentComponent.activity,
                        ComponentAncestors.scopedAncestor(this).provideAndroidSessionAuthenticatorSessionAuthenticator(
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AndroidSessionAuthenticator") {
                                // The session authenticator is cached and built from the session
                                // store and the application context.
                                AndroidSessionAuthenticator(
                                    parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                                    parentComponent.parentComponent.parentComponent.parentComponent.context,
                                )
                            },
                        ),
                        ComponentAncestors.scopedAncestor(this).provideAuthDataRepositoryAuthRepository(
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AuthDataRepository") {
                                // AuthDataRepository mixes clients: AuthApi runs on the
                                // unauthorized Retrofit and AuthVerificationApi on the authorized
                                // one. It also takes userApi and the target app.
                                AuthDataRepository(
                                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AuthApi") {
                                        // AuthApi is the only binding here built on the
                                        // unauthorized Retrofit.
                                        ComponentAncestors.scopedAncestor(this).bindAuthApi(
                                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Unauthorizedretrofit2.Retrofit") {
                                                // The unauthorized Retrofit shares json,
                                                // nonApiErrorConverter and baseUrlProvider with the
                                                // others and differs only in its client.
                                                ComponentAncestors.scopedAncestor(this).provideUnauthorizedRetrofit(
                                                    json,
                                                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Unauthorizedokhttp3.OkHttpClient") {
                                                        // This client has appLocaleRepository and the build
                                                        // configuration but neither authenticator nor
                                                        // authHeaderInterceptor. Requests through AuthApi
                                                        // therefore get no auth header from these
                                                        // interceptors.
                                                        ComponentAncestors.scopedAncestor(this).provideUnauthorizedClient(
                                                            json,
                                                            appLocaleRepository,
                                                            parentComponent.parentComponent.parentComponent.parentComponent.buildConfiguration(),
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
                                        // Although AuthVerificationApi belongs to the auth
                                        // repository, it uses the authorized retrofit.
                                        ComponentAncestors.scopedAncestor(this).bindAuthVerificationApi(retrofit)
                                    },
                                    userApi,
                                    parentComponent.parentComponent.parentComponent.parentComponent.targetApp(),
                                )
                            },
                        ),
                        ComponentAncestors.scopedAncestor(this).provideGoogleAuthenticatorRepositoryImplGoogleAuthenticatorRepository(
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthenticatorRepositoryImpl") {
                                // The Google authenticator repository pairs a reminder API on the
                                // authorized retrofit with userPreferences.
                                GoogleAuthenticatorRepositoryImpl(
                                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthReminderApi") {
                                        ComponentAncestors.scopedAncestor(this).bindGoogleAuthReminderApi(retrofit)
                                    },
                                    userPreferences,
                                )
                            },
                        ),
                        parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository(),
                        (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.authenticator.GoogleAuthenticator") {
                            // GoogleAuthenticator, and FacebookAuthenticator below it, are cached
                            // beside LoginModel three levels up, and each holds that component's
                            // activity.
                            GoogleAuthenticator(parentComponent.parentComponent.parentComponent.activity)
                        },
                        (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.authenticator.FacebookAuthenticator") {
                            FacebookAuthenticator(parentComponent.parentComponent.parentComponent.activity)
                        },
                        ComponentAncestors.scopedAncestor(this).provideCommonDataRepositoryCommonRepository(
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.CommonDataRepository") {
                                // CommonDataRepository reuses the same cached userApi that
                                // AuthDataRepository holds.
                                CommonDataRepository(
                                    userApi,
                                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.VerificationApi") {
                                        // VerificationApi is created from the shared authorized
                                        // retrofit and cached, like the other authorized APIs.
                                        ComponentAncestors.scopedAncestor(this).bindVerificationApi(retrofit)
                                    },
                                    parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                                )
                            },
                        ),
                        ComponentAncestors.scopedAncestor(this).provideSettingsDataRepositorySettingsRepository(
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.settings.`data`.SettingsDataRepository") {
                                // Settings take app preferences from four levels up and user
                                // preferences from the cached UserDataPreferences.
                                SettingsDataRepository(
                                    parentComponent.parentComponent.parentComponent.parentComponent.appPreferences(),
                                    userPreferences,
                                )
                            },
                        ),
                        parentComponent.parentComponent.parentComponent.parentComponent.scope,
                    )
                },
                chatsModel(),
                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.websocket.domain.WebSocketModel") {
                    // WebSocketModel is cached in the ancestor map. It keeps the helper returned
                    // by one read of webSocketConnectionHelper and runs on the scope four levels
                    // up.
                    WebSocketModel(
                        webSocketConnectionHelper,
                        webSocketApi,
                        parentComponent.parentComponent.parentComponent.parentComponent.scope,
                    )
                },
            )
        },
        bindChatsMainViewModel { ChatsMainViewModel(chatsModel()) },
        bindNewRoomViewModel { NewRoomViewModel() },
        bindRoomViewModel { roomId: Long, openType: ChatRoomOpenType ->
            RoomViewModel(
                roomId,
                openType,
                { uploadType: UploadType, scope: CoroutineScope ->
                    MultipleImageUploader(
                        parentComponent.parentComponent.parentComponent.activity,
                        uploadType,
                        scope,
                        fileUploadDataSource,
                        parentComponent.parentComponent.parentComponent.filePicker(),
                        parentComponent.parentComponent.parentComponent.viewEventsHostMediator,
                    )
                },
                chatsModel(),
                parentComponent.parentComponent.parentComponent.appLauncher(),
                parentComponent.parentComponent.parentComponent.eventSink(),
                (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.filepicker.ImageDownloader") {
                    // ImageDownloader is cached three levels up, so every RoomViewModel shares one
                    // downloader tied to that component's activity, permission adapter, launcher
                    // and image loader factory.
                    ImageDownloader(
                        parentComponent.parentComponent.parentComponent.activity,
                        parentComponent.parentComponent.parentComponent.permissionAdapter(),
                        parentComponent.parentComponent.parentComponent.viewEventsHostMediator,
                        parentComponent.parentComponent.parentComponent.appLauncher(),
                        parentComponent.parentComponent.parentComponent.imageLoaderFactory(),
                        parentComponent.parentComponent.parentComponent.parentComponent.scope,
                    )
                },
                parentComponent.parentComponent.parentComponent.parentComponent.userModelModel(),
            )
        },
        bindRoomCreationViewModel { type: RoomToCreate.Type ->
            RoomCreationViewModel(
                type,
                { uploadType: UploadType, scope: CoroutineScope ->
                    FileUploader(
                        parentComponent.parentComponent.parentComponent.activity,
                        uploadType,
                        scope,
                        fileUploadDataSource,
                        parentComponent.parentComponent.parentComponent.filePicker(),
                        parentComponent.parentComponent.parentComponent.viewEventsHostMediator,
                        parentComponent.parentComponent.parentComponent.permissionAdapter(),
                        parentComponent.parentComponent.parentComponent.appLauncher(),
                    )
                },
                chatsModel(),
            )
        },
        bindRoomSearchViewModel { RoomSearchViewModel(chatsModel()) },
    )
}

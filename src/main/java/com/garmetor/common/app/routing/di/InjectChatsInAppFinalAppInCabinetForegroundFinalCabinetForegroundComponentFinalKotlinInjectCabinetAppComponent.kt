/*
 * Assembles the object graph for the chats flow on top of three ancestor components: the one three
 * levels up supplies the context, session store, app scope and most provide functions, and the one
 * two levels up supplies activity-bound helpers. Each binding is a getter that asks the shared
 * _scoped LazyMap for a string key and runs the builder lambda only when that key is not yet
 * stored, so most objects are created once per component. Getters call each other while building.
 * A single Json, error sink and error handler feed three separate HTTP stacks, told apart by
 * "@Locale", "@Authorized" and "@Unauthorized" key prefixes. The chats repository and the
 * WebSocket objects are layered on those stacks. The public functions at the end hand out
 * ChatsModel, the flow coroutine scope, the coordinator factory and the view-model factory sets
 * built from this graph.
 */
package com.garmetor.common.app.routing.di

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
import com.garmetor.jaldalia.app.di.AppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent

import okhttp3.Authenticator
import okhttp3.OkHttpClient

import retrofit2.Retrofit


/**
 * kotlin-inject component of the chats flow. Scoped bindings are created once and cached in [_scoped].
 */
class InjectChatsInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    parentComponent: AppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : ChatsInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent),
    ScopedComponent {
    override val _scoped: LazyMap = LazyMap()

    /**
     * The provide call runs on every read, but its argument is cached, so the
     * AppLocaleDataRepository and everything inside it are built only on the first read.
     */
    private val appLocaleRepository: AppLocaleRepository
        get() = parentComponent.parentComponent.parentComponent.provideAppLocaleDataRepositoryAppLocaleRepository(
            (this as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository") {
                // Built from a LocaleApiProviderImpl over the locale API plus appPreferences().
                // The provider is constructed inside this cached lambda, so it is also created
                // only once.
                AppLocaleDataRepository(
                    parentComponent.parentComponent.parentComponent.provideLocaleApiProviderImplLocaleApiProvider(
                        LocaleApiProviderImpl(
                            (this as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.network.LocaleApi") {
                                // LocaleApi has its own key, so any other binding asking for that
                                // key gets this same instance.
                                parentComponent.parentComponent.parentComponent.provideLocaleApi(
                                    (this as ScopedComponent)._scoped.get("@Localeretrofit2.Retrofit") {
                                        // The "@Locale" prefix keeps this Retrofit and its client
                                        // apart from the authorized and unauthorized ones, which
                                        // share the same types.
                                        parentComponent.parentComponent.parentComponent.provideLocaleRetrofit(
                                            json,
                                            (this as ScopedComponent)._scoped.get("@Localeokhttp3.OkHttpClient") {
                                                // Unlike the authorized and unauthorized clients,
                                                // this client is not given appLocaleRepository. That
                                                // repository is still under construction when this
                                                // client is built, so passing it would make the
                                                // getter read itself.
                                                parentComponent.parentComponent.parentComponent.provideLocaleClient(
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
                    parentComponent.parentComponent.parentComponent.appPreferences(),
                )
            },
        )

    /**
     * Not cached: each read constructs a new interceptor from the context. The clients that take
     * it are cached, though, so each client keeps the instance it received on its first build.
     */
    private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
        get() = AppsFlyerIdQueryInterceptor(parentComponent.parentComponent.parentComponent.context)

    /**
     * Not cached: each read wraps authSessionRepository() in a new interceptor. Only the locale
     * and authorized clients receive it; the unauthorized client does not.
     */
    private val authHeaderInterceptor: AuthHeaderInterceptor
        get() = AuthHeaderInterceptor(parentComponent.parentComponent.parentComponent.authSessionRepository())

    /**
     * The UserAuthenticator is cached under its own key, and the provide call adapts it to
     * okhttp3.Authenticator on each read. The locale and authorized clients take it; the
     * unauthorized client does not.
     */
    private val authenticator: Authenticator
        get() = parentComponent.parentComponent.parentComponent.provideUserAuthenticatorAuthenticator(
            (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.UserAuthenticator") {
                UserAuthenticator(parentComponent.parentComponent.parentComponent.authSessionRepository())
            },
        )

    /**
     * The whole provider is cached, so buildConfiguration() and the base-URL repository are
     * resolved only on the first read. After that, all three Retrofit instances get the same
     * provider.
     */
    private val baseUrlProvider: BaseUrlProvider
        get() = (this as ScopedComponent)._scoped.get("com.garmetor.core.domain.configuration.BaseUrlProvider") {
            parentComponent.parentComponent.parentComponent.provideBaseUrlProvider(
                parentComponent.parentComponent.parentComponent.buildConfiguration(),
                parentComponent.parentComponent.parentComponent.provideBaseUrlDataRepositoryBaseUrlRepository(
                    (this as ScopedComponent)._scoped.get("com.garmetor.core.`data`.storage.BaseUrlDataRepository") {
                        // Also cached under its own key, so the repository wrapped by the provider
                        // is the one any other lookup of this key returns.
                        BaseUrlDataRepository(parentComponent.parentComponent.parentComponent.context)
                    },
                ),
            )
        }

    /**
     * One sink per component: the locale, authorized and unauthorized clients all read this
     * getter, so they all report into the same instance.
     */
    private val blockingErrorSink: BlockingErrorSink
        get() = (this as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink") {
            BlockingErrorSink()
        }

    /**
     * The repository is cached, and the provide call adapts it to ChatsRepository on each read. It
     * also backs MessageSender and fileUploadDataSource, so all of them work on one
     * ChatsDataRepository.
     */
    private val chatsRepository: ChatsRepository
        get() = parentComponent.parentComponent.parentComponent.provideChatsDataRepositoryChatsRepository(
            (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.chats.`data`.ChatsDataRepository") {
                // Combines the context, the WebSocket event source and dispatcher (both on the
                // same cached dispatcher), the session store, and a ChatsApi.
                ChatsDataRepository(
                    parentComponent.parentComponent.parentComponent.context,
                    webSocketEventSource,
                    webSocketDispatcher,
                    parentComponent.parentComponent.parentComponent.sessionStore(),
                    (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.chats.`data`.ChatsApi") {
                        // ChatsApi is built from WebSocketRetrofit, not from the authorized
                        // Retrofit used by the user, verification and reminder APIs.
                        parentComponent.parentComponent.parentComponent.provideChatsApi(
                            (this as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.retrofit.WebSocketRetrofit") {
                                // Reuses the authorized OkHttpClient, Json and error converter,
                                // and adds a cached base-URL interceptor that holds a
                                // WebSocketConnectionHelper.
                                WebSocketRetrofit(
                                    okHttpClient,
                                    json,
                                    nonApiErrorConverter,
                                    (this as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.retrofit.WebSocketBaseUrlInterceptor") {
                                        // Because this interceptor is cached, it keeps whichever
                                        // connection helper was constructed on the first read,
                                        // even though the webSocketConnectionHelper getter builds
                                        // a new helper each time.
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
     * Reads _scoped without the cast; this is the same map. The source is built from
     * chatsRepository, and both the room uploader factory and the room-creation uploader factory
     * share it.
     */
    private val fileUploadDataSource: FileUploadDataSource
        get() = _scoped.get("com.garmetor.common.feature.filepicker.FileUploadDataSource") {
            // The binding function comes from the superclass and adapts the chats repository into
            // the upload source.
            bindFileUploaderDataSource(chatsRepository)
        }

    /**
     * A single Json serves every client, every Retrofit and the WebSocket dispatcher, so all of
     * them use the same serializer configuration.
     */
    private val json: Json
        get() = (this as ScopedComponent)._scoped.get("kotlinx.serialization.json.Json") {
            // The auth form response serializer is wrapped in a set for bindFormResultSerializer,
            // and that result is wrapped in another set for provideJson.
            parentComponent.parentComponent.parentComponent.provideJson(setOf(parentComponent.parentComponent.parentComponent.bindFormResultSerializer(setOf(parentComponent.parentComponent.parentComponent.bindAuthFormResponseSerializer()))))
        }

    /**
     * Cached once and shared by the locale, authorized, unauthorized and WebSocket Retrofit
     * builders.
     */
    private val nonApiErrorConverter: NonApiErrorConverter
        get() = (this as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.NonApiErrorConverter") {
            parentComponent.parentComponent.parentComponent.provideNonApiErrorConverter()
        }

    private val okHttpClient: OkHttpClient
        get() = (this as ScopedComponent)._scoped.get("@Authorizedokhttp3.OkHttpClient") {
            // Gets the authenticator and the auth header interceptor in addition to the common
            // locale, configuration, error and query interceptors.
            parentComponent.parentComponent.parentComponent.provideAuthorizedClient(
                json,
                authenticator,
                authHeaderInterceptor,
                appLocaleRepository,
                AppSourceQueryInterceptor(),
                appsFlyerIdQueryInterceptor,
                parentComponent.parentComponent.parentComponent.buildConfiguration(),
                blockingErrorSink,
                userAgentHeaderInterceptor,
                userModeAccessDeniedErrorHandler,
            )
        }

    /**
     * The authorized Retrofit behind UserApi, WebSocketRestApi, AuthVerificationApi,
     * GoogleAuthReminderApi and VerificationApi. Each of those APIs is cached under its own key.
     */
    private val retrofit: Retrofit
        get() = (this as ScopedComponent)._scoped.get("@Authorizedretrofit2.Retrofit") {
            // Combines the cached Json, the authorized client, the error converter and the
            // base-URL provider. Reading okHttpClient here builds that client on the first call.
            parentComponent.parentComponent.parentComponent.provideAuthorizedRetrofit(json, okHttpClient, nonApiErrorConverter, baseUrlProvider)
        }

    /**
     * Not cached: each read builds a new interceptor from the context. The cached clients each
     * keep the instance they got first.
     */
    private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor
        get() = UserAgentHeaderInterceptor(parentComponent.parentComponent.parentComponent.context)

    /**
     * Cached, so AuthDataRepository and CommonDataRepository receive the same UserApi.
     */
    private val userApi: UserApi
        get() = (this as ScopedComponent)._scoped.get("com.garmetor.common.`data`.UserApi") {
            parentComponent.parentComponent.parentComponent.bindUserApi(retrofit)
        }

    /**
     * Built from sessionStore() and cached, so all three clients share one handler.
     */
    private val userModeAccessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
        get() = (this as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler") {
            UserModeAccessDeniedErrorHandler(parentComponent.parentComponent.parentComponent.sessionStore())
        }

    /**
     * The UserDataPreferences instance is cached, and the provide call runs on each read. The
     * WebSocket connection helper, the Google authenticator repository and the settings repository
     * all end up holding that one cached instance.
     */
    private val userPreferences: UserPreferences
        get() = parentComponent.parentComponent.parentComponent.provideUserDataPreferencesUserPreferences(
            (this as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.storage.UserDataPreferences") {
                UserDataPreferences(
                    parentComponent.parentComponent.parentComponent.context,
                    parentComponent.parentComponent.parentComponent.sessionStore(),
                )
            },
        )

    /**
     * Derived on each read from the cached dispatcher, so every WebSocketApi handed out sits on
     * the same dispatcher.
     */
    private val webSocketApi: WebSocketApi
        get() = parentComponent.parentComponent.parentComponent.provideWebSocketDispatcherWebSocketApi(webSocketDispatcher)

    /**
     * Not cached: each read constructs a new WebSocketConnectionHelperImpl. Its collaborators
     * (API, REST API, event source, preferences) come from the cache, so the helpers differ only
     * as objects.
     */
    private val webSocketConnectionHelper: WebSocketConnectionHelper
        get() = parentComponent.parentComponent.parentComponent.provideWebSocketConnectionHelperImplWebSocketConnectionHelper(
            WebSocketConnectionHelperImpl(
                parentComponent.parentComponent.parentComponent.context,
                webSocketApi,
                (this as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.retrofit.WebSocketRestApi") {
                    // WebSocketRestApi uses the authorized Retrofit, not WebSocketRetrofit, and is
                    // cached under its own key.
                    parentComponent.parentComponent.parentComponent.provideWebSocketRestApi(retrofit)
                },
                webSocketEventSource,
                parentComponent.parentComponent.parentComponent.sessionStore(),
                userPreferences,
            ),
        )

    /**
     * The one dispatcher of this component. Both webSocketApi and webSocketEventSource are derived
     * from it, so the API and the event source given to different consumers share it.
     */
    private val webSocketDispatcher: WebSocketDispatcher
        get() = (this as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.WebSocketDispatcher") {
            // Built only from the shared Json.
            WebSocketDispatcher(json)
        }

    /**
     * Recomputed per read from the cached dispatcher. ChatsDataRepository and the connection
     * helper both receive a source over that dispatcher.
     */
    private val webSocketEventSource: WebSocketEventSource
        get() = parentComponent.parentComponent.parentComponent.provideWebSocketDispatcherWebSocketEventSource(webSocketDispatcher)

    /**
     * Cached, so the check-session, main, room, room-creation and search view models all get the
     * same ChatsModel while this component lives.
     */
    override fun chatsModel(): ChatsModel =
        (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.chats.domain.ChatsModel") {
            // Runs on the scope taken from the component three levels up, not on the flow scope
            // from coroutineScope().
            ChatsModel(
                chatsRepository,
                (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.chats.domain.MessageSender") {
                    // MessageSender is cached separately but wraps the same chatsRepository that
                    // ChatsModel receives.
                    MessageSender(chatsRepository)
                },
                parentComponent.parentComponent.parentComponent.scope,
            )
        }

    /**
     * The key spells out the full generic type, so CoordinatorFactory bindings with other type
     * arguments in this map cannot collide with it.
     */
    override fun coordinatorFactory(): CoordinatorFactory<ChatsFlowState, ChatsFlowResult> =
        _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.chats.routing.ChatsFlowState, com.garmetor.common.feature.chats.routing.ChatsFlowResult>") {
            // Calling coroutineScope() here creates or reuses the cached flow scope, so the
            // factory and any other user of coroutineScope() share it.
            coordinatorFactoryProvider(coroutineScope(), null)
        }

    /**
     * The qualifier text is part of the key, which separates this flow scope from other
     * CoroutineScope bindings.
     */
    override fun coroutineScope(): CoroutineScope =
        _scoped.get("@FlowCoroutineScope(scope=ChatsScope)kotlinx.coroutines.CoroutineScope") {
            // Created once per component by the superclass's provider function.
            providesChatsScopeCoroutineScope()
        }

    /**
     * Not cached: each call asks the direct parent for its flow providers and passes them through
     * parentViewModelProviders, producing a new set.
     */
    override fun flowViewModelProviders(): Set<ViewModelProvider> =
        parentViewModelProviders(parentComponent.flowViewModelProviders())

    /**
     * Builds a new set of six providers on each call. Code inside each factory lambda runs only
     * when that lambda is invoked, so uncached objects such as NewRoomViewModel are new each time.
     * The room and room-creation factories take runtime arguments and an uploader factory. That
     * factory builds a new uploader per call on the caller's scope, and every uploader shares the
     * cached fileUploadDataSource.
     */
    override fun viewModelProviders(): Set<ViewModelProvider> = setOf(
        bindCheckSessionViewModel {
            // Takes a LoginModel, the shared ChatsModel and a cached WebSocketModel.
            CheckSessionViewModel(
                (parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.LoginModel") {
                    LoginModel(
                        parentComponent.parentComponent.activity,
                        parentComponent.parentComponent.parentComponent.provideAndroidSessionAuthenticatorSessionAuthenticator(
                            (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AndroidSessionAuthenticator") {
                                AndroidSessionAuthenticator(
                                    parentComponent.parentComponent.parentComponent.sessionStore(),
                                    parentComponent.parentComponent.parentComponent.context,
                                )
                            },
                        ),
                        parentComponent.parentComponent.parentComponent.provideAuthDataRepositoryAuthRepository(
                            (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AuthDataRepository") {
                                // Combines an AuthApi on the unauthorized Retrofit, an
                                // AuthVerificationApi on the authorized Retrofit, the shared
                                // UserApi and targetApp().
                                AuthDataRepository(
                                    (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AuthApi") {
                                        parentComponent.parentComponent.parentComponent.bindAuthApi(
                                            (this as ScopedComponent)._scoped.get("@Unauthorizedretrofit2.Retrofit") {
                                                parentComponent.parentComponent.parentComponent.provideUnauthorizedRetrofit(
                                                    json,
                                                    (this as ScopedComponent)._scoped.get("@Unauthorizedokhttp3.OkHttpClient") {
                                                        // Unlike the authorized client, this one gets
                                                        // neither the authenticator nor the auth header
                                                        // interceptor. It still shares the locale
                                                        // repository, the error sink, the error handler and
                                                        // the query interceptors.
                                                        parentComponent.parentComponent.parentComponent.provideUnauthorizedClient(
                                                            json,
                                                            appLocaleRepository,
                                                            parentComponent.parentComponent.parentComponent.buildConfiguration(),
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
                                    (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AuthVerificationApi") {
                                        parentComponent.parentComponent.parentComponent.bindAuthVerificationApi(retrofit)
                                    },
                                    userApi,
                                    parentComponent.parentComponent.parentComponent.targetApp(),
                                )
                            },
                        ),
                        parentComponent.parentComponent.parentComponent.provideGoogleAuthenticatorRepositoryImplGoogleAuthenticatorRepository(
                            (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthenticatorRepositoryImpl") {
                                // Uses a GoogleAuthReminderApi from the authorized Retrofit
                                // together with the cached user preferences.
                                GoogleAuthenticatorRepositoryImpl(
                                    (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthReminderApi") {
                                        parentComponent.parentComponent.parentComponent.bindGoogleAuthReminderApi(retrofit)
                                    },
                                    userPreferences,
                                )
                            },
                        ),
                        parentComponent.parentComponent.parentComponent.authSessionRepository(),
                        (parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.authenticator.GoogleAuthenticator") {
                            // Cached in the map two levels up and tied to that component's
                            // activity. The next lookup reuses the same map, so only one instance
                            // exists there.
                            GoogleAuthenticator(parentComponent.parentComponent.activity)
                        },
                        (parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.authenticator.FacebookAuthenticator") {
                            // Stored the same way as GoogleAuthenticator, in the map two levels
                            // up, with the same activity.
                            FacebookAuthenticator(parentComponent.parentComponent.activity)
                        },
                        parentComponent.parentComponent.parentComponent.provideCommonDataRepositoryCommonRepository(
                            (this as ScopedComponent)._scoped.get("com.garmetor.common.`data`.CommonDataRepository") {
                                // Shares UserApi with AuthDataRepository and adds a
                                // VerificationApi on the authorized Retrofit plus the session
                                // store.
                                CommonDataRepository(
                                    userApi,
                                    (this as ScopedComponent)._scoped.get("com.garmetor.common.`data`.VerificationApi") {
                                        // Cached under its own key, like the other
                                        // authorized-Retrofit APIs.
                                        parentComponent.parentComponent.parentComponent.bindVerificationApi(retrofit)
                                    },
                                    parentComponent.parentComponent.parentComponent.sessionStore(),
                                )
                            },
                        ),
                        parentComponent.parentComponent.parentComponent.provideSettingsDataRepositorySettingsRepository(
                            (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.settings.`data`.SettingsDataRepository") {
                                // Combines appPreferences() with the cached user preferences.
                                SettingsDataRepository(
                                    parentComponent.parentComponent.parentComponent.appPreferences(),
                                    userPreferences,
                                )
                            },
                        ),
                        parentComponent.parentComponent.parentComponent.scope,
                    )
                },
                chatsModel(),
                (this as ScopedComponent)._scoped.get("com.garmetor.common.websocket.domain.WebSocketModel") {
                    // Cached in this component. On first creation it takes a freshly constructed
                    // connection helper and the API over the shared dispatcher, and it runs on the
                    // scope from three levels up.
                    WebSocketModel(
                        webSocketConnectionHelper,
                        webSocketApi,
                        parentComponent.parentComponent.parentComponent.scope,
                    )
                },
            )
        },
        bindChatsMainViewModel {
            // Gets the same cached ChatsModel as every other chats screen.
            ChatsMainViewModel(chatsModel())
        },
        bindNewRoomViewModel {
            // Has no dependencies, so each invocation creates a new, independent instance.
            NewRoomViewModel()
        },
        bindRoomViewModel { roomId: Long, type: ChatRoomOpenType ->
            RoomViewModel(
                roomId,
                type,
                { uploadType: UploadType, scope: CoroutineScope ->
                    MultipleImageUploader(
                        parentComponent.parentComponent.activity,
                        uploadType,
                        scope,
                        fileUploadDataSource,
                        parentComponent.parentComponent.filePicker(),
                        parentComponent.parentComponent.viewEventsHostMediator,
                    )
                },
                chatsModel(),
                parentComponent.parentComponent.appLauncher(),
                parentComponent.parentComponent.eventSink(),
                (parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.filepicker.ImageDownloader") {
                    // The uploader lambda above builds a new MultipleImageUploader on each call,
                    // using the scope the caller passes. This downloader instead is cached in the
                    // map two levels up and uses the scope from three levels up, so every room
                    // view model gets the same downloader. The room view model also gets
                    // userModeModel() from the direct parent.
                    ImageDownloader(
                        parentComponent.parentComponent.activity,
                        parentComponent.parentComponent.permissionAdapter(),
                        parentComponent.parentComponent.viewEventsHostMediator,
                        parentComponent.parentComponent.appLauncher(),
                        parentComponent.parentComponent.imageLoaderFactory(),
                        parentComponent.parentComponent.parentComponent.scope,
                    )
                },
                parentComponent.userModeModel(),
            )
        },
        bindRoomCreationViewModel { type: RoomToCreate.Type ->
            RoomCreationViewModel(
                type,
                { uploadType: UploadType, scope: CoroutineScope ->
                    FileUploader(
                        parentComponent.parentComponent.activity,
                        uploadType,
                        scope,
                        fileUploadDataSource,
                        parentComponent.parentComponent.filePicker(),
                        parentComponent.parentComponent.viewEventsHostMediator,
                        parentComponent.parentComponent.permissionAdapter(),
                        parentComponent.parentComponent.appLauncher(),
                    )
                },
                chatsModel(),
            )
        },
        bindRoomSearchViewModel {
            // Like the main screen, search reads the shared ChatsModel, so it works on the same
            // model that the room screens use.
            RoomSearchViewModel(chatsModel())
        },
    )
}

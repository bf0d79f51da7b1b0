/*
 * Builds the object graph of the chats flow as it sits under the profile screen: network clients,
 * websocket pieces, repositories, models and the view-model providers that screens use. Most
 * bindings go through the LazyMap _scoped, which builds each object on its first request under a
 * string key and returns that same instance afterward. Getters that skip _scoped build a new
 * object on every read. Context, session store, preferences, build configuration and the app scope
 * come from the ancestor five parentComponent steps up, and the activity, file picker, app
 * launcher and related objects come from four steps up. Data flows from three
 * OkHttpClient/Retrofit pairs (locale, authorized, unauthorized) and one shared
 * WebSocketDispatcher into ChatsDataRepository, then into a single cached ChatsModel that every
 * chats view model receives. No call order is needed, because the first entry point called builds
 * whatever chain it reads on demand.
 */
package com.garmetor.jaldalia.feature.profile.routing.di

import com.garmetor.jaldalia.app.di.ComponentAncestors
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
import com.garmetor.jaldalia.feature.more.routing.di.ProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent

import okhttp3.Authenticator
import okhttp3.OkHttpClient

import retrofit2.Retrofit

/**
 * kotlin-inject implementation of the chats flow component nested in the profile screen.
 * Scoped bindings are cached in [_scoped] under their qualified type keys.
 */
class InjectChatsInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    parentComponent: ProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : ChatsInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent),
    ScopedComponent {

    override val _scoped: LazyMap = LazyMap()

    /**
     * This getter is not cached, so each read calls the provider again. The
     * AppLocaleDataRepository it wraps is cached, so every read wraps the same instance. Both the
     * authorized and the unauthorized clients read it.
     */
    private val appLocaleRepository: AppLocaleRepository
        get() = ComponentAncestors.scopedAncestor(this).provideAppLocaleDataRepositoryAppLocaleRepository(
            _scoped.get("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository") {
                // LocaleApiProviderImpl is constructed inside the cached lambda, so it is built
                // only once, together with the repository. The repository also takes
                // appPreferences from the ancestor five levels up.
                AppLocaleDataRepository(
                    ComponentAncestors.scopedAncestor(this).provideLocaleApiProviderImplLocaleApiProvider(
                        LocaleApiProviderImpl(
                            _scoped.get("com.garmetor.common.app.`data`.locale.network.LocaleApi") {
                                // LocaleApi is built from the Locale-qualified Retrofit and not
                                // from the authorized one, so it has its own client configuration.
                                ComponentAncestors.scopedAncestor(this).provideLocaleApi(
                                    _scoped.get("@Localeretrofit2.Retrofit") {
                                        // This Retrofit shares json, nonApiErrorConverter and
                                        // baseUrlProvider with the authorized and unauthorized
                                        // Retrofits and differs only in its client.
                                        ComponentAncestors.scopedAncestor(this).provideLocaleRetrofit(
                                            json,
                                            _scoped.get("@Localeokhttp3.OkHttpClient") {
                                                // The locale client gets the authenticator and the
                                                // auth header interceptor, like the authorized
                                                // client, but it gets no appLocaleRepository.
                                                // Building the locale repository therefore never
                                                // reads that repository back through its own client.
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
     * A new interceptor is built on every read, from the context held five levels up. Each client
     * is cached, so each client keeps the one instance it received when it was built.
     */
    private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
        get() = AppsFlyerIdQueryInterceptor(
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
        )

    /**
     * A new interceptor is built on every read. Only the locale and authorized clients receive
     * one, and the unauthorized client is built without it.
     */
    private val authHeaderInterceptor: AuthHeaderInterceptor
        get() = AuthHeaderInterceptor(
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository(),
        )

    /**
     * The UserAuthenticator is cached, and only the provider wrapper is called again on each read.
     * It reaches the locale and authorized clients but not the unauthorized one.
     */
    private val authenticator: Authenticator
        get() = ComponentAncestors.scopedAncestor(this).provideUserAuthenticatorAuthenticator(
            _scoped.get("com.garmetor.common.feature.auth.`data`.UserAuthenticator") {
                // It reads the same authSessionRepository as authHeaderInterceptor, so session
                // refresh and header writing see one session source.
                UserAuthenticator(
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository(),
                )
            },
        )

    /**
     * Cached, so the locale, authorized and unauthorized Retrofits all resolve their base URL
     * through one provider.
     */
    private val baseUrlProvider: BaseUrlProvider
        get() = _scoped.get("com.garmetor.core.domain.configuration.BaseUrlProvider") {
            // Combines the build configuration from five levels up with the stored base URL
            // repository.
            ComponentAncestors.scopedAncestor(this).provideBaseUrlProvider(
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.buildConfiguration(),
                ComponentAncestors.scopedAncestor(this).provideBaseUrlDataRepositoryBaseUrlRepository(
                    _scoped.get("com.garmetor.core.`data`.storage.BaseUrlDataRepository") {
                        // BaseUrlDataRepository has its own key, so it is reused if another
                        // binding asks for it directly.
                        BaseUrlDataRepository(
                            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
                        )
                    },
                ),
            )
        }

    /**
     * One sink, cached, is handed to all three clients, so blocking errors from any client reach
     * the same object.
     */
    private val blockingErrorSink: BlockingErrorSink
        get() = _scoped.get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink") {
            BlockingErrorSink()
        }

    /**
     * ChatsDataRepository is cached behind the provider wrapper. Its consumers are chatsModel,
     * MessageSender and fileUploadDataSource.
     */
    private val chatsRepository: ChatsRepository
        get() = ComponentAncestors.scopedAncestor(this).provideChatsDataRepositoryChatsRepository(
            _scoped.get("com.garmetor.common.feature.chats.`data`.ChatsDataRepository") {
                // The event source and the dispatcher passed here both come from the one cached
                // WebSocketDispatcher, so incoming events and dispatching share one object.
                ChatsDataRepository(
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
                    webSocketEventSource,
                    webSocketDispatcher,
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                    _scoped.get("com.garmetor.common.feature.chats.`data`.ChatsApi") {
                        // ChatsApi is built on WebSocketRetrofit and not on the authorized
                        // Retrofit, so chats REST calls take their base URL from the websocket
                        // side.
                        ComponentAncestors.scopedAncestor(this).provideChatsApi(
                            _scoped.get("com.garmetor.common.websocket.`data`.retrofit.WebSocketRetrofit") {
                                // It reuses the authorized okHttpClient, so chats calls carry the
                                // same auth header, authenticator and interceptors. Its base URL
                                // comes from an interceptor instead of baseUrlProvider.
                                WebSocketRetrofit(
                                    okHttpClient,
                                    json,
                                    nonApiErrorConverter,
                                    _scoped.get("com.garmetor.common.websocket.`data`.retrofit.WebSocketBaseUrlInterceptor") {
                                        // The interceptor holds the webSocketConnectionHelper read
                                        // at this moment. Because this entry is cached, it keeps
                                        // that one read even though later reads of
                                        // webSocketConnectionHelper construct a new
                                        // WebSocketConnectionHelperImpl.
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
     * Uploads are routed through the chats repository. The result is cached, so the
     * MultipleImageUploader and FileUploader factories share one data source.
     */
    private val fileUploadDataSource: FileUploadDataSource
        get() = _scoped.get("com.garmetor.common.feature.filepicker.FileUploadDataSource") {
            bindFileUploaderDataSource(chatsRepository)
        }

    /**
     * Cached, so every client, Retrofit and the WebSocketDispatcher serialize with one Json
     * configuration.
     */
    private val json: Json
        get() = _scoped.get("kotlinx.serialization.json.Json") {
            // The serializer set is built inside out. The auth form response serializer goes into
            // a set passed to bindFormResultSerializer, and that result goes into the set passed
            // to provideJson. All three calls go to the ancestor five levels up.
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideJson(setOf(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.bindFormResultSerializer(setOf(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.bindAuthFormResponseSerializer()))))
        }

    /**
     * Cached and shared by four Retrofits: locale, authorized, unauthorized and WebSocketRetrofit.
     */
    private val nonApiErrorConverter: NonApiErrorConverter
        get() = _scoped.get("com.garmetor.core.`data`.network.NonApiErrorConverter") {
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideNonApiErrorConverter()
        }

    /**
     * This is the authorized client, used by the authorized Retrofit and by WebSocketRetrofit.
     */
    private val okHttpClient: OkHttpClient
        get() = _scoped.get("@Authorizedokhttp3.OkHttpClient") {
            // Unlike the locale client, this one also gets appLocaleRepository and the build
            // configuration. AppSourceQueryInterceptor is constructed inline, but only once,
            // because the enclosing entry is cached.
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
     * Authorized Retrofit behind UserApi, WebSocketRestApi, AuthVerificationApi,
     * GoogleAuthReminderApi and VerificationApi. AuthApi is the one API built on the unauthorized
     * Retrofit instead.
     */
    private val retrofit: Retrofit
        get() = _scoped.get("@Authorizedretrofit2.Retrofit") {
            ComponentAncestors.scopedAncestor(this).provideAuthorizedRetrofit(
                json,
                okHttpClient,
                nonApiErrorConverter,
                baseUrlProvider,
            )
        }

    /**
     * A new instance is built on every read, from context. Each cached client keeps the instance
     * it got when it was built.
     */
    private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor
        get() = UserAgentHeaderInterceptor(
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
        )

    /**
     * Cached, so AuthDataRepository and CommonDataRepository call through the same UserApi.
     */
    private val userApi: UserApi
        get() = _scoped.get("com.garmetor.common.`data`.UserApi") {
            ComponentAncestors.scopedAncestor(this).bindUserApi(retrofit)
        }

    /**
     * Cached and shared by all three clients. It is built from the session store five levels up.
     */
    private val userModeAccessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
        get() = _scoped.get("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler") {
            UserModeAccessDeniedErrorHandler(
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
            )
        }

    /**
     * UserDataPreferences is cached behind the provider wrapper. It is read by
     * WebSocketConnectionHelperImpl, GoogleAuthenticatorRepositoryImpl and SettingsDataRepository.
     */
    private val userPreferences: UserPreferences
        get() = ComponentAncestors.scopedAncestor(this).provideUserDataPreferencesUserPreferences(
            _scoped.get("com.garmetor.common.app.`data`.storage.UserDataPreferences") {
                // Built from the context and the session store, both taken five levels up.
                UserDataPreferences(
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                )
            },
        )

    /**
     * This getter is not cached, but it always passes the cached dispatcher, so every result is
     * backed by the same WebSocketDispatcher.
     */
    private val webSocketApi: WebSocketApi
        get() = ComponentAncestors.scopedAncestor(this).provideWebSocketDispatcherWebSocketApi(webSocketDispatcher)

    /**
     * Each read constructs a new WebSocketConnectionHelperImpl and passes it to the provider. Only
     * the WebSocketRestApi inside it is cached. The cached WebSocketBaseUrlInterceptor and
     * WebSocketModel each read this getter once.
     */
    private val webSocketConnectionHelper: WebSocketConnectionHelper
        get() = ComponentAncestors.scopedAncestor(this).provideWebSocketConnectionHelperImplWebSocketConnectionHelper(
            WebSocketConnectionHelperImpl(
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
                webSocketApi,
                _scoped.get("com.garmetor.common.websocket.`data`.retrofit.WebSocketRestApi") {
                    // The REST side of the websocket connection uses the authorized Retrofit and
                    // is cached under its own key.
                    ComponentAncestors.scopedAncestor(this).provideWebSocketRestApi(retrofit)
                },
                webSocketEventSource,
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                userPreferences,
            ),
        )

    /**
     * One dispatcher decodes with the shared json. webSocketApi and webSocketEventSource are both
     * derived from it.
     */
    private val webSocketDispatcher: WebSocketDispatcher
        get() = _scoped.get("com.garmetor.common.websocket.`data`.WebSocketDispatcher") {
            WebSocketDispatcher(json)
        }

    /**
     * This getter is not cached, but it is backed by the cached dispatcher. ChatsDataRepository
     * and WebSocketConnectionHelperImpl read it.
     */
    private val webSocketEventSource: WebSocketEventSource
        get() = ComponentAncestors.scopedAncestor(this).provideWebSocketDispatcherWebSocketEventSource(webSocketDispatcher)

    /**
     * Cached, so every chats view model and CheckSessionViewModel receive the same ChatsModel, and
     * repeated calls never build a second one.
     */
    override fun chatsModel(): ChatsModel =
        _scoped.get("com.garmetor.common.feature.chats.domain.ChatsModel") {
            // ChatsModel receives the scope of the ancestor five levels up, not this component's
            // coroutineScope().
            ChatsModel(
                chatsRepository,
                _scoped.get("com.garmetor.common.feature.chats.domain.MessageSender") {
                    // MessageSender is cached under its own key and wraps the same chatsRepository
                    // that ChatsModel holds.
                    MessageSender(chatsRepository)
                },
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.scope,
            )
        }

    /**
     * The cache key spells out both type arguments, so this factory is kept apart from factories
     * of other flow types.
     */
    override fun coordinatorFactory(): CoordinatorFactory<ChatsFlowState, ChatsFlowResult> =
        _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.chats.routing.ChatsFlowState, com.garmetor.common.feature.chats.routing.ChatsFlowResult>") {
            // It passes the cached coroutineScope(), so the factory and any later caller of
            // coroutineScope() share one scope. The second argument is a literal null.
            coordinatorFactoryProvider(coroutineScope(), null)
        }

    /**
     * The scope comes from providesChatsScopeCoroutineScope once and is cached under the
     * FlowCoroutineScope(scope=ChatsScope) qualifier.
     */
    override fun coroutineScope(): CoroutineScope =
        _scoped.get("@FlowCoroutineScope(scope=ChatsScope)kotlinx.coroutines.CoroutineScope") {
            providesChatsScopeCoroutineScope()
        }

    /**
     * This result is not cached. Each call re-reads the parent's flow providers and passes them
     * through parentViewModelProviders.
     */
    override fun flowViewModelProviders(): Set<ViewModelProvider> =
        parentViewModelProviders(parentComponent.flowViewModelProviders())

    /**
     * Each call returns a new set. Each entry holds a lambda that builds a fresh view model every
     * time it runs, while the dependencies inside those lambdas mostly come from the caches.
     */
    override fun viewModelProviders(): Set<ViewModelProvider> = setOf(
        bindCheckSessionViewModel {
            // CheckSessionViewModel combines a LoginModel with the shared chatsModel() and a
            // cached WebSocketModel.
            CheckSessionViewModel(
                (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
                    .get("com.garmetor.common.feature.auth.domain.LoginModel") {
                        // LoginModel is cached in the map of the ancestor four levels up, not
                        // here, and the cast requires that ancestor to implement ScopedComponent,
                        // or the cast throws. Once it is stored there, every later request that
                        // reaches that ancestor gets the first instance. The nested factories
                        // below run only if this component is the first to build it.
                        LoginModel(
                            parentComponent.parentComponent.parentComponent.parentComponent.activity,
                            ComponentAncestors.scopedAncestor(this).provideAndroidSessionAuthenticatorSessionAuthenticator(
                                _scoped.get("com.garmetor.common.feature.auth.`data`.AndroidSessionAuthenticator") {
                                    // This and the repositories that follow are cached in this
                                    // component's own map, even though the LoginModel holding them
                                    // is cached further up.
                                    AndroidSessionAuthenticator(
                                        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                                        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
                                    )
                                },
                            ),
                            ComponentAncestors.scopedAncestor(this).provideAuthDataRepositoryAuthRepository(
                                _scoped.get("com.garmetor.common.feature.auth.`data`.AuthDataRepository") {
                                    // AuthApi is built on the unauthorized Retrofit, while
                                    // AuthVerificationApi and userApi use the authorized one.
                                    AuthDataRepository(
                                        _scoped.get("com.garmetor.common.feature.auth.`data`.AuthApi") {
                                            ComponentAncestors.scopedAncestor(this).bindAuthApi(
                                                _scoped.get("@Unauthorizedretrofit2.Retrofit") {
                                                    ComponentAncestors.scopedAncestor(this).provideUnauthorizedRetrofit(
                                                        json,
                                                        _scoped.get("@Unauthorizedokhttp3.OkHttpClient") {
                                                            // The unauthorized client has no authenticator or
                                                            // auth header interceptor. It keeps the locale
                                                            // repository, the build configuration and the shared
                                                            // sink, error handler and query interceptors.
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
                                        _scoped.get("com.garmetor.common.feature.auth.`data`.AuthVerificationApi") {
                                            // Verification goes through the authorized Retrofit,
                                            // so it carries the session header.
                                            ComponentAncestors.scopedAncestor(this).bindAuthVerificationApi(retrofit)
                                        },
                                        userApi,
                                        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.targetApp(),
                                    )
                                },
                            ),
                            ComponentAncestors.scopedAncestor(this).provideGoogleAuthenticatorRepositoryImplGoogleAuthenticatorRepository(
                                _scoped.get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthenticatorRepositoryImpl") {
                                    // It combines the GoogleAuthReminderApi, cached on the
                                    // authorized Retrofit, with the shared userPreferences.
                                    GoogleAuthenticatorRepositoryImpl(
                                        _scoped.get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthReminderApi") {
                                            ComponentAncestors.scopedAncestor(this).bindGoogleAuthReminderApi(retrofit)
                                        },
                                        userPreferences,
                                    )
                                },
                            ),
                            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository(),
                            (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
                                .get("com.garmetor.common.feature.auth.domain.authenticator.GoogleAuthenticator") {
                                    // Cached in the ancestor four levels up and built from that
                                    // ancestor's activity, so it is shared wherever that
                                    // ancestor's map is used.
                                    GoogleAuthenticator(
                                        parentComponent.parentComponent.parentComponent.parentComponent.activity,
                                    )
                                },
                            (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
                                .get("com.garmetor.common.feature.auth.domain.authenticator.FacebookAuthenticator") {
                                    // Cached in the same ancestor map as GoogleAuthenticator, and
                                    // it also takes that ancestor's activity.
                                    FacebookAuthenticator(
                                        parentComponent.parentComponent.parentComponent.parentComponent.activity,
                                    )
                                },
                            ComponentAncestors.scopedAncestor(this).provideCommonDataRepositoryCommonRepository(
                                _scoped.get("com.garmetor.common.`data`.CommonDataRepository") {
                                    // It shares userApi with AuthDataRepository and adds a cached
                                    // VerificationApi on the authorized Retrofit.
                                    CommonDataRepository(
                                        userApi,
                                        _scoped.get("com.garmetor.common.`data`.VerificationApi") {
                                            ComponentAncestors.scopedAncestor(this).bindVerificationApi(retrofit)
                                        },
                                        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                                    )
                                },
                            ),
                            ComponentAncestors.scopedAncestor(this).provideSettingsDataRepositorySettingsRepository(
                                _scoped.get("com.garmetor.common.feature.settings.`data`.SettingsDataRepository") {
                                    // It pairs the app-wide appPreferences from five levels up
                                    // with the user-level userPreferences.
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
                _scoped.get("com.garmetor.common.websocket.domain.WebSocketModel") {
                    // Cached here, it takes one read of webSocketConnectionHelper, the
                    // dispatcher-backed webSocketApi and the ancestor's scope.
                    WebSocketModel(
                        webSocketConnectionHelper,
                        webSocketApi,
                        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.scope,
                    )
                },
            )
        },
        bindChatsMainViewModel {
            // The main chats screen depends only on the shared ChatsModel.
            ChatsMainViewModel(chatsModel())
        },
        bindNewRoomViewModel {
            // It takes no dependencies, so each invocation just constructs a plain
            // NewRoomViewModel.
            NewRoomViewModel()
        },
        bindRoomViewModel { roomId: Long, openType: ChatRoomOpenType ->
            RoomViewModel(
                roomId,
                openType,
                { uploadType: UploadType, uploadScope: CoroutineScope ->
                    MultipleImageUploader(
                        parentComponent.parentComponent.parentComponent.parentComponent.activity,
                        uploadType,
                        uploadScope,
                        fileUploadDataSource,
                        parentComponent.parentComponent.parentComponent.parentComponent.filePicker(),
                        parentComponent.viewEventsMediator(),
                    )
                },
                chatsModel(),
                parentComponent.parentComponent.parentComponent.parentComponent.appLauncher(),
                parentComponent.parentComponent.parentComponent.parentComponent.eventSink(),
                (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
                    .get("com.garmetor.common.feature.filepicker.ImageDownloader") {
                        // RoomViewModel takes roomId and openType from the caller of its provider.
                        // Its upload factory builds a new MultipleImageUploader for each
                        // uploadType and uploadScope pair. The ImageDownloader here, by contrast,
                        // is cached in the ancestor four levels up and is built once with that
                        // ancestor's activity, permission adapter, app launcher and image loader
                        // factory, plus this component's parent viewEventsMediator.
                        ImageDownloader(
                            parentComponent.parentComponent.parentComponent.parentComponent.activity,
                            parentComponent.parentComponent.parentComponent.parentComponent.permissionAdapter(),
                            parentComponent.viewEventsMediator(),
                            parentComponent.parentComponent.parentComponent.parentComponent.appLauncher(),
                            parentComponent.parentComponent.parentComponent.parentComponent.imageLoaderFactory(),
                            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.scope,
                        )
                    },
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.userModelModel(),
            )
        },
        bindRoomCreationViewModel { roomType: RoomToCreate.Type ->
            RoomCreationViewModel(
                roomType,
                { uploadType: UploadType, uploadScope: CoroutineScope ->
                    FileUploader(
                        parentComponent.parentComponent.parentComponent.parentComponent.activity,
                        uploadType,
                        uploadScope,
                        fileUploadDataSource,
                        parentComponent.parentComponent.parentComponent.parentComponent.filePicker(),
                        parentComponent.viewEventsMediator(),
                        parentComponent.parentComponent.parentComponent.parentComponent.permissionAdapter(),
                        parentComponent.parentComponent.parentComponent.parentComponent.appLauncher(),
                    )
                },
                chatsModel(),
            )
        },
        bindRoomSearchViewModel {
            // RoomSearchViewModel needs only chatsModel(). The RoomCreationViewModel binding above
            // takes roomType from its caller and builds a FileUploader per upload request. Unlike
            // MultipleImageUploader, that FileUploader also gets the permission adapter and the
            // app launcher.
            RoomSearchViewModel(chatsModel())
        },
    )
}

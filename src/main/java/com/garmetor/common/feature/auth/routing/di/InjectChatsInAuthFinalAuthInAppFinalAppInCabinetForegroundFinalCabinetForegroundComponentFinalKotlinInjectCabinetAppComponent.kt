/*
 * Wires the chat feature's screens for one chat flow, as a child of the auth component passed to
 * its constructor. Requests enter through chatsModel, coordinatorFactory, coroutineScope and the
 * view model provider sets, and getters below build the network, WebSocket and storage objects
 * they need. Each cached object sits in one of three scope maps, chosen by how long it must live:
 * this component's own _scoped map, the map three parents up (objects built on the activity), or
 * the map four parents up (context, session store and the shared scope). A lookup returns the
 * instance already stored under its key and runs the creation block only when the key is missing.
 * Several getters instead build a fresh object on every access, so a getter's sharing depends on
 * which branch it takes.
 */
package com.garmetor.common.feature.auth.routing.di

import com.garmetor.common.app.data.error.UserModeAccessDeniedErrorHandler
import com.garmetor.common.app.data.locale.AppLocaleDataRepository
import com.garmetor.common.app.data.locale.network.LocaleApiProviderImpl
import com.garmetor.common.app.data.storage.UserDataPreferences
import com.garmetor.common.app.routing.di.AuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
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
import kotlin.reflect.KClass

/**
 * Reaches ancestors through repeated parentComponent hops: two hops give userModeModel; three give
 * the activity, file picker, permission adapter, app launcher, event sink and view events
 * mediator; four give context, sessionStore, scope, buildConfiguration and the provide/bind
 * methods. It implements ScopedComponent so objects scoped to this flow can be cached on the
 * instance itself.
 */
class InjectChatsInAuthFinalAuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent: AuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent) : ChatsInAuthFinalAuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent), ScopedComponent {

    /**
     * Holds only the flow-level objects keyed here (coordinatorFactory, coroutineScope,
     * fileUploadDataSource), so they live and die with this component while ancestor maps keep
     * their contents across flows.
     */
    override val _scoped: LazyMap = LazyMap()

    // App-wide bindings are cached in the scope map of the root cabinet app component.
    override fun chatsModel(): ChatsModel =
        (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
            "com.garmetor.common.feature.chats.domain.ChatsModel"
        ) {
            // Built only on the first call; later calls return the stored instance. MessageSender
            // gets its own key in the same map, so it too is created once, and both it and
            // ChatsModel receive the repository from the chatsRepository getter, which resolves to
            // one cached ChatsDataRepository.
            ChatsModel(
                chatsRepository,
                (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                    "com.garmetor.common.feature.chats.domain.MessageSender"
                ) {
                    // Runs only when the MessageSender key is absent, which in this path happens
                    // during the first ChatsModel creation.
                    MessageSender(chatsRepository)
                },
                parentComponent.parentComponent.parentComponent.parentComponent.scope
            )
        }

    /**
     * Cached per component, so every caller within one chat flow gets the same factory while a new
     * component builds a new one.
     */
    override fun coordinatorFactory(): CoordinatorFactory<ChatsFlowState, ChatsFlowResult> =
        _scoped.get(
            "com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.chats.routing.ChatsFlowState, com.garmetor.common.feature.chats.routing.ChatsFlowResult>"
        ) {
            // Calling coroutineScope() here means the flow scope is created, and stored under its
            // own key, before the factory that receives it.
            coordinatorFactoryProvider(coroutineScope(), null)
        }

    /**
     * The key carries the FlowCoroutineScope qualifier with ChatsScope, which keeps this scope
     * apart from any other CoroutineScope key; since it sits in this component's map, each chat
     * flow component gets its own scope.
     */
    override fun coroutineScope(): CoroutineScope =
        _scoped.get(
            "@FlowCoroutineScope(scope=ChatsScope)kotlinx.coroutines.CoroutineScope"
        ) {
            // Evaluated once per component, on the first call of coroutineScope() or
            // coordinatorFactory().
            providesChatsScopeCoroutineScope()
        }

    /**
     * Takes the parent's flow-level providers and hands them to parentViewModelProviders rather
     * than adding chat providers, so this set depends on what the parent exposes.
     */
    override fun flowViewModelProviders(): Set<ViewModelProvider> =
        parentViewModelProviders(parentComponent.flowViewModelProviders())

    /**
     * Returns a new set of six providers on each call: CheckSession, ChatsMain, NewRoom, Room,
     * RoomCreation and RoomSearch. Each lambda builds a new view model when run, while shared
     * collaborators come from the scope maps. RoomViewModel and RoomCreationViewModel also get a
     * lambda that builds an uploader from an upload type and a scope on each call,
     * MultipleImageUploader for rooms and FileUploader for room creation, both using the same
     * cached fileUploadDataSource.
     */
    override fun viewModelProviders(): Set<ViewModelProvider> =
        setOf(
            bindCheckSessionViewModel {
                // Receives three collaborators: a LoginModel cached three levels up, the shared
                // chatsModel(), and a WebSocketModel cached four levels up.
                CheckSessionViewModel(
                    (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                        "com.garmetor.common.feature.auth.domain.LoginModel"
                    ) {
                        // Cached in the activity-level map because it takes the activity directly;
                        // the repositories it is given are cached four levels up, so a new
                        // activity gets a new LoginModel that still uses the same repositories.
                        // The arguments are, in order, activity, session authenticator, auth
                        // repository, Google authenticator repository, auth session repository,
                        // Google and Facebook authenticators, common repository, settings
                        // repository and the scope four levels up.
                        LoginModel(
                            parentComponent.parentComponent.parentComponent.activity,
                            parentComponent.parentComponent.parentComponent.parentComponent
                                .provideAndroidSessionAuthenticatorSessionAuthenticator(
                                    (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                                        "com.garmetor.common.feature.auth.`data`.AndroidSessionAuthenticator"
                                    ) {
                                        // Created once from the session store and context, then
                                        // passed through
                                        // provideAndroidSessionAuthenticatorSessionAuthenticator,
                                        // which runs on every LoginModel creation but always
                                        // receives this same cached instance.
                                        AndroidSessionAuthenticator(
                                            parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                                            parentComponent.parentComponent.parentComponent.parentComponent.context
                                        )
                                    }
                                ),
                            parentComponent.parentComponent.parentComponent.parentComponent
                                .provideAuthDataRepositoryAuthRepository(
                                    (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                                        "com.garmetor.common.feature.auth.`data`.AuthDataRepository"
                                    ) {
                                        // Mixes two Retrofit instances: AuthApi is bound to the
                                        // Unauthorized Retrofit, while AuthVerificationApi uses
                                        // the Authorized one from the retrofit getter. It also
                                        // takes the cached userApi and the targetApp() value four
                                        // levels up.
                                        AuthDataRepository(
                                            (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                                                "com.garmetor.common.feature.auth.`data`.AuthApi"
                                            ) {
                                                // Created only with the first AuthDataRepository,
                                                // since the enclosing AuthApi key is checked first.
                                                parentComponent.parentComponent.parentComponent.parentComponent.bindAuthApi(
                                                    (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                                                        "@Unauthorizedretrofit2.Retrofit"
                                                    ) {
                                                        // Keys carry the Unauthorized qualifier, so this
                                                        // Retrofit and its client are stored apart from the
                                                        // Authorized pair under the same map and never
                                                        // returned for each other.
                                                        parentComponent.parentComponent.parentComponent.parentComponent.provideUnauthorizedRetrofit(
                                                            json,
                                                            (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                                                                "@Unauthorizedokhttp3.OkHttpClient"
                                                            ) {
                                                                // Unlike the Authorized client built in
                                                                // okHttpClient, this one gets no Authenticator and
                                                                // no AuthHeaderInterceptor. It does get the locale
                                                                // repository, build configuration, app source and
                                                                // AppsFlyer id query interceptors, the shared
                                                                // blocking error sink, the user agent interceptor
                                                                // and the access denied handler.
                                                                parentComponent.parentComponent.parentComponent.parentComponent.provideUnauthorizedClient(
                                                                    json,
                                                                    appLocaleRepository,
                                                                    parentComponent.parentComponent.parentComponent.parentComponent.buildConfiguration(),
                                                                    AppSourceQueryInterceptor(),
                                                                    appsFlyerIdQueryInterceptor,
                                                                    blockingErrorSink,
                                                                    userAgentHeaderInterceptor,
                                                                    userModeAccessDeniedErrorHandler
                                                                )
                                                            },
                                                            nonApiErrorConverter,
                                                            baseUrlProvider
                                                        )
                                                    }
                                                )
                                            },
                                            (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                                                "com.garmetor.common.feature.auth.`data`.AuthVerificationApi"
                                            ) {
                                                // Uses the Authorized retrofit, so its calls go
                                                // through the client that adds the auth header and
                                                // the authenticator.
                                                parentComponent.parentComponent.parentComponent.parentComponent.bindAuthVerificationApi(retrofit)
                                            },
                                            userApi,
                                            parentComponent.parentComponent.parentComponent.parentComponent.targetApp()
                                        )
                                    }
                                ),
                            parentComponent.parentComponent.parentComponent.parentComponent
                                .provideGoogleAuthenticatorRepositoryImplGoogleAuthenticatorRepository(
                                    (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                                        "com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthenticatorRepositoryImpl"
                                    ) {
                                        // Built from the reminder API on the Authorized retrofit
                                        // and the user preferences, and cached so every LoginModel
                                        // created later reuses it.
                                        GoogleAuthenticatorRepositoryImpl(
                                            (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                                                "com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthReminderApi"
                                            ) {
                                                // Evaluated only with the first
                                                // GoogleAuthenticatorRepositoryImpl, since that
                                                // outer key is checked first.
                                                parentComponent.parentComponent.parentComponent.parentComponent.bindGoogleAuthReminderApi(retrofit)
                                            },
                                            userPreferences
                                        )
                                    }
                                ),
                            parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository(),
                            (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                                "com.garmetor.common.feature.auth.domain.authenticator.GoogleAuthenticator"
                            ) {
                                // Both authenticators take the activity, so they are cached in the
                                // same activity-level map as LoginModel rather than four levels
                                // up.
                                GoogleAuthenticator(parentComponent.parentComponent.parentComponent.activity)
                            },
                            (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                                "com.garmetor.common.feature.auth.domain.authenticator.FacebookAuthenticator"
                            ) {
                                // Same map, own key: a Facebook authenticator and a Google one can
                                // exist side by side for the same activity.
                                FacebookAuthenticator(parentComponent.parentComponent.parentComponent.activity)
                            },
                            parentComponent.parentComponent.parentComponent.parentComponent
                                .provideCommonDataRepositoryCommonRepository(
                                    (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                                        "com.garmetor.common.`data`.CommonDataRepository"
                                    ) {
                                        // Takes the cached userApi, a VerificationApi on the
                                        // Authorized retrofit and the session store.
                                        CommonDataRepository(
                                            userApi,
                                            (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                                                "com.garmetor.common.`data`.VerificationApi"
                                            ) {
                                                // Created once, alongside the first
                                                // CommonDataRepository, since that outer key is
                                                // checked first.
                                                parentComponent.parentComponent.parentComponent.parentComponent.bindVerificationApi(retrofit)
                                            },
                                            parentComponent.parentComponent.parentComponent.parentComponent.sessionStore()
                                        )
                                    }
                                ),
                            parentComponent.parentComponent.parentComponent.parentComponent
                                .provideSettingsDataRepositorySettingsRepository(
                                    (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                                        "com.garmetor.common.feature.settings.`data`.SettingsDataRepository"
                                    ) {
                                        // Combines app preferences from four levels up with the
                                        // user preferences getter, whose UserDataPreferences is
                                        // cached too, so both arguments are shared instances.
                                        SettingsDataRepository(
                                            parentComponent.parentComponent.parentComponent.parentComponent.appPreferences(),
                                            userPreferences
                                        )
                                    }
                                ),
                            parentComponent.parentComponent.parentComponent.parentComponent.scope
                        )
                    },
                    chatsModel(),
                    (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                        "com.garmetor.common.websocket.domain.WebSocketModel"
                    ) {
                        // Cached four levels up, so the connection helper and API handed in on
                        // first creation stay with it; later reads of webSocketConnectionHelper
                        // build new helpers that this model never receives.
                        WebSocketModel(
                            webSocketConnectionHelper,
                            webSocketApi,
                            parentComponent.parentComponent.parentComponent.parentComponent.scope
                        )
                    }
                )
            },
            bindChatsMainViewModel {
                // Shares the one ChatsModel cached four levels up, so state held there is common
                // to the main, room, creation and search screens.
                ChatsMainViewModel(chatsModel())
            },
            bindNewRoomViewModel {
                // Needs no collaborators, so each provider call yields an independent instance.
                NewRoomViewModel()
            },
            bindRoomViewModel { roomId, openType ->
                RoomViewModel(
                    roomId,
                    openType,
                    { uploadType, scope ->
                        MultipleImageUploader(
                            parentComponent.parentComponent.parentComponent.activity,
                            uploadType,
                            scope,
                            fileUploadDataSource,
                            parentComponent.parentComponent.parentComponent.filePicker(),
                            parentComponent.parentComponent.parentComponent.viewEventsHostMediator
                        )
                    },
                    chatsModel(),
                    parentComponent.parentComponent.parentComponent.appLauncher(),
                    parentComponent.parentComponent.parentComponent.eventSink(),
                    (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                        "com.garmetor.common.feature.filepicker.ImageDownloader"
                    ) {
                        // Cached at activity level because it holds the activity, permission
                        // adapter and launcher, while running on the scope four levels up. The
                        // RoomViewModel below also receives userModeModel() from two levels up,
                        // between the other activity-level services and this downloader.
                        ImageDownloader(
                            parentComponent.parentComponent.parentComponent.activity,
                            parentComponent.parentComponent.parentComponent.permissionAdapter(),
                            parentComponent.parentComponent.parentComponent.viewEventsHostMediator,
                            parentComponent.parentComponent.parentComponent.appLauncher(),
                            parentComponent.parentComponent.parentComponent.imageLoaderFactory(),
                            parentComponent.parentComponent.parentComponent.parentComponent.scope
                        )
                    },
                    parentComponent.parentComponent.userModeModel()
                )
            },
            bindRoomCreationViewModel { type ->
                RoomCreationViewModel(
                    type,
                    { uploadType, scope ->
                        FileUploader(
                            parentComponent.parentComponent.parentComponent.activity,
                            uploadType,
                            scope,
                            fileUploadDataSource,
                            parentComponent.parentComponent.parentComponent.filePicker(),
                            parentComponent.parentComponent.parentComponent.viewEventsHostMediator,
                            parentComponent.parentComponent.parentComponent.permissionAdapter(),
                            parentComponent.parentComponent.parentComponent.appLauncher()
                        )
                    },
                    chatsModel()
                )
            },
            bindRoomSearchViewModel {
                // Like the main screen, it only needs the shared chatsModel().
                RoomSearchViewModel(chatsModel())
            }
        )

    /**
     * The provide call runs on every access, but the AppLocaleDataRepository under it is created
     * once; LocaleApiProviderImpl is built only inside that first creation. This repository feeds
     * the Unauthorized and Authorized clients, yet it reaches the network through its own Locale
     * client, so building it never needs either of the clients that depend on it.
     */
    private val appLocaleRepository: AppLocaleRepository
        get() {
            return parentComponent.parentComponent.parentComponent.parentComponent
                .provideAppLocaleDataRepositoryAppLocaleRepository(
                    (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                        "com.garmetor.common.app.`data`.locale.AppLocaleDataRepository"
                    ) {
                        // Receives the locale API provider and the app preferences from four
                        // levels up.
                        AppLocaleDataRepository(
                            parentComponent.parentComponent.parentComponent.parentComponent
                                .provideLocaleApiProviderImplLocaleApiProvider(
                                    LocaleApiProviderImpl(
                                        (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                                            "com.garmetor.common.app.`data`.locale.network.LocaleApi"
                                        ) {
                                            // The LocaleApi key is checked before the Locale
                                            // Retrofit and client keys, so those inner blocks run
                                            // only on first creation.
                                            parentComponent.parentComponent.parentComponent.parentComponent.provideLocaleApi(
                                                (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                                                    "@Localeretrofit2.Retrofit"
                                                ) {
                                                    // The Locale qualifier gives this Retrofit and its
                                                    // client their own keys, separate from the
                                                    // Authorized and Unauthorized pairs.
                                                    parentComponent.parentComponent.parentComponent.parentComponent.provideLocaleRetrofit(
                                                        json,
                                                        (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                                                            "@Localeokhttp3.OkHttpClient"
                                                        ) {
                                                            // Unlike the Unauthorized client, this one receives
                                                            // the authenticator and the auth header interceptor,
                                                            // but it gets no locale repository, since the
                                                            // repository is built on top of it.
                                                            parentComponent.parentComponent.parentComponent.parentComponent.provideLocaleClient(
                                                                json,
                                                                authenticator,
                                                                authHeaderInterceptor,
                                                                blockingErrorSink,
                                                                userAgentHeaderInterceptor,
                                                                AppSourceQueryInterceptor(),
                                                                appsFlyerIdQueryInterceptor,
                                                                userModeAccessDeniedErrorHandler
                                                            )
                                                        },
                                                        nonApiErrorConverter,
                                                        baseUrlProvider
                                                    )
                                                }
                                            )
                                        }
                                    )
                                ),
                            parentComponent.parentComponent.parentComponent.parentComponent.appPreferences()
                        )
                    }
                )
        }

    /**
     * Not cached: each access builds a new interceptor from the context four levels up, so every
     * client gets its own instance.
     */
    private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
        get() {
            // Only the context is passed in; nothing here keeps the instance for reuse.
            return AppsFlyerIdQueryInterceptor(
                parentComponent.parentComponent.parentComponent.parentComponent.context
            )
        }

    /**
     * Not cached; each access wraps the auth session repository from four levels up in a new
     * interceptor, and both the Locale and Authorized clients read it.
     */
    private val authHeaderInterceptor: AuthHeaderInterceptor
        get() {
            // The session repository comes from the provider four levels up.
            return AuthHeaderInterceptor(
                parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository()
            )
        }

    /**
     * The UserAuthenticator is cached, but provideUserAuthenticatorAuthenticator runs on each
     * access to turn it into an OkHttp Authenticator.
     */
    private val authenticator: Authenticator
        get() {
            // Only consulted when the Locale or Authorized client is first created, because both
            // are cached.
            return parentComponent.parentComponent.parentComponent.parentComponent.provideUserAuthenticatorAuthenticator(
                (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                    "com.garmetor.common.feature.auth.`data`.UserAuthenticator"
                ) {
                    // Wraps the same auth session repository that authHeaderInterceptor uses.
                    UserAuthenticator(
                        parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository()
                    )
                }
            )
        }

    /**
     * Cached; both Retrofit builders read it, so the Authorized, Unauthorized and Locale Retrofit
     * instances share one provider.
     */
    private val baseUrlProvider: BaseUrlProvider
        get() = (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
            "com.garmetor.core.domain.configuration.BaseUrlProvider"
        ) {
            // Combines the build configuration with the BaseUrlDataRepository, which is itself
            // cached under its own key.
            parentComponent.parentComponent.parentComponent.parentComponent.provideBaseUrlProvider(
                parentComponent.parentComponent.parentComponent.parentComponent.buildConfiguration(),
                parentComponent.parentComponent.parentComponent.parentComponent
                    .provideBaseUrlDataRepositoryBaseUrlRepository(
                        (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                            "com.garmetor.core.`data`.storage.BaseUrlDataRepository"
                        ) {
                            // Needs only the context four levels up.
                            BaseUrlDataRepository(parentComponent.parentComponent.parentComponent.parentComponent.context)
                        }
                    )
            )
        }

    /**
     * One cached instance: the Unauthorized, Locale and Authorized clients all receive this same
     * sink, so anything it gathers is shared across them.
     */
    private val blockingErrorSink: BlockingErrorSink
        get() = (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
            "com.garmetor.core.`data`.network.interceptor.BlockingErrorSink"
        ) {
            // Takes no arguments, so the key alone decides sharing.
            BlockingErrorSink()
        }

    /**
     * The provide call runs on each access, but ChatsDataRepository is cached four levels up, so
     * ChatsModel, MessageSender and fileUploadDataSource all end up with the same repository.
     */
    private val chatsRepository: ChatsRepository
        get() {
            // The concrete repository is cached under its own key and passed through
            // provideChatsDataRepositoryChatsRepository.
            return parentComponent.parentComponent.parentComponent.parentComponent
                .provideChatsDataRepositoryChatsRepository(
                    (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                        "com.garmetor.common.feature.chats.`data`.ChatsDataRepository"
                    ) {
                        // Takes the context, the event source and dispatcher (which both resolve
                        // to the one cached WebSocketDispatcher), the session store and a
                        // ChatsApi.
                        ChatsDataRepository(
                            parentComponent.parentComponent.parentComponent.parentComponent.context,
                            webSocketEventSource,
                            webSocketDispatcher,
                            parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                            (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                                "com.garmetor.common.feature.chats.`data`.ChatsApi"
                            ) {
                                // ChatsApi is built on WebSocketRetrofit rather than the
                                // Authorized retrofit used by the other APIs.
                                parentComponent.parentComponent.parentComponent.parentComponent.provideChatsApi(
                                    (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                                        "com.garmetor.common.websocket.`data`.retrofit.WebSocketRetrofit"
                                    ) {
                                        // Wraps the Authorized OkHttpClient with json, the error
                                        // converter and a WebSocketBaseUrlInterceptor, so its
                                        // requests still carry the auth header and authenticator.
                                        WebSocketRetrofit(
                                            okHttpClient,
                                            json,
                                            nonApiErrorConverter,
                                            (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                                                "com.garmetor.common.websocket.`data`.retrofit.WebSocketBaseUrlInterceptor"
                                            ) {
                                                // Cached so the interceptor keeps the connection
                                                // helper it received on first creation.
                                                WebSocketBaseUrlInterceptor(webSocketConnectionHelper)
                                            }
                                        )
                                    }
                                )
                            }
                        )
                    }
                )
        }

    /**
     * Cached in this component's own map, unlike the repository it wraps: a new chat flow
     * component gets a new data source built over the same ChatsDataRepository.
     */
    private val fileUploadDataSource: FileUploadDataSource
        get() = _scoped.get(
            "com.garmetor.common.feature.filepicker.FileUploadDataSource"
        ) {
            // bindFileUploaderDataSource adapts chatsRepository to FileUploadDataSource; it runs
            // once per component.
            bindFileUploaderDataSource(chatsRepository)
        }

    /**
     * A single cached Json is handed to every client, Retrofit and the dispatcher built here.
     */
    private val json: Json
        get() = (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
            "kotlinx.serialization.json.Json"
        ) {
            // The serializer sets nest: bindAuthFormResponseSerializer's result goes into the set
            // for bindFormResultSerializer, whose result forms the set handed to provideJson.
            parentComponent.parentComponent.parentComponent.parentComponent.provideJson(setOf(parentComponent.parentComponent.parentComponent.parentComponent.bindFormResultSerializer(setOf(parentComponent.parentComponent.parentComponent.parentComponent.bindAuthFormResponseSerializer()))))
        }

    /**
     * Cached; all three Retrofit instances and WebSocketRetrofit share it.
     */
    private val nonApiErrorConverter: NonApiErrorConverter
        get() = (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
            "com.garmetor.core.`data`.network.NonApiErrorConverter"
        ) {
            // provideNonApiErrorConverter takes no arguments and runs once for this key.
            parentComponent.parentComponent.parentComponent.parentComponent.provideNonApiErrorConverter()
        }

    /**
     * Stored under the Authorized key, the one client used by the Authorized Retrofit and by
     * WebSocketRetrofit.
     */
    private val okHttpClient: OkHttpClient
        get() = (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
            "@Authorizedokhttp3.OkHttpClient"
        ) {
            // Adds the authenticator and auth header interceptor to the set of interceptors the
            // Unauthorized client also gets; its locale repository is fed by the separate Locale
            // client, so no lookup cycles back here.
            parentComponent.parentComponent.parentComponent.parentComponent.provideAuthorizedClient(
                json,
                authenticator,
                authHeaderInterceptor,
                appLocaleRepository,
                AppSourceQueryInterceptor(),
                appsFlyerIdQueryInterceptor,
                parentComponent.parentComponent.parentComponent.parentComponent.buildConfiguration(),
                blockingErrorSink,
                userAgentHeaderInterceptor,
                userModeAccessDeniedErrorHandler
            )
        }

    /**
     * Backs userApi and the AuthVerification, Verification, GoogleAuthReminder and WebSocketRest
     * APIs, so all their calls share the Authorized client.
     */
    private val retrofit: Retrofit
        get() = (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
            "@Authorizedretrofit2.Retrofit"
        ) {
            // Reads json, okHttpClient, nonApiErrorConverter and baseUrlProvider, all cached, so
            // first creation also fixes those instances.
            parentComponent.parentComponent.parentComponent.parentComponent.provideAuthorizedRetrofit(
                json,
                okHttpClient,
                nonApiErrorConverter,
                baseUrlProvider
            )
        }

    /**
     * Not cached; each access builds a new interceptor from the context.
     */
    private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor
        get() {
            // Each of the three clients gets its own instance through this getter.
            return UserAgentHeaderInterceptor(
                parentComponent.parentComponent.parentComponent.parentComponent.context
            )
        }

    /**
     * Cached; AuthDataRepository and CommonDataRepository both take this same instance.
     */
    private val userApi: UserApi
        get() = (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
            "com.garmetor.common.`data`.UserApi"
        ) {
            // bindUserApi runs once, on the Authorized retrofit.
            parentComponent.parentComponent.parentComponent.parentComponent.bindUserApi(retrofit)
        }

    /**
     * Cached, so the Unauthorized, Locale and Authorized clients share one handler.
     */
    private val userModeAccessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
        get() = (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
            "com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler"
        ) {
            // Built from the session store four levels up.
            UserModeAccessDeniedErrorHandler(
                parentComponent.parentComponent.parentComponent.parentComponent.sessionStore()
            )
        }

    /**
     * The provide call runs on every access; UserDataPreferences beneath it is created once and
     * shared by the settings and Google authenticator repositories and the connection helper.
     */
    private val userPreferences: UserPreferences
        get() {
            // Wraps the cached concrete preferences in the UserPreferences type.
            return parentComponent.parentComponent.parentComponent.parentComponent
                .provideUserDataPreferencesUserPreferences(
                    (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                        "com.garmetor.common.app.`data`.storage.UserDataPreferences"
                    ) {
                        // Takes context and session store from four levels up.
                        UserDataPreferences(
                            parentComponent.parentComponent.parentComponent.parentComponent.context,
                            parentComponent.parentComponent.parentComponent.parentComponent.sessionStore()
                        )
                    }
                )
        }

    /**
     * Exposes the cached WebSocketDispatcher as WebSocketApi; webSocketEventSource exposes the
     * same dispatcher, so sending and receiving go through one object.
     */
    private val webSocketApi: WebSocketApi
        get() {
            // Runs per access, but always receives the one cached dispatcher.
            return parentComponent.parentComponent.parentComponent.parentComponent.provideWebSocketDispatcherWebSocketApi(
                webSocketDispatcher
            )
        }

    /**
     * Not cached: each access builds a new WebSocketConnectionHelperImpl. Its REST API,
     * dispatcher, event source and user preferences are shared, so only the helper object differs
     * between accesses. WebSocketModel and WebSocketBaseUrlInterceptor each keep the helper they
     * got on first creation.
     */
    private val webSocketConnectionHelper: WebSocketConnectionHelper
        get() {
            // Receives the context, the WebSocket API, a cached REST API, the event source, the
            // session store and the user preferences.
            return parentComponent.parentComponent.parentComponent.parentComponent
                .provideWebSocketConnectionHelperImplWebSocketConnectionHelper(
                    WebSocketConnectionHelperImpl(
                        parentComponent.parentComponent.parentComponent.parentComponent.context,
                        webSocketApi,
                        (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                            "com.garmetor.common.websocket.`data`.retrofit.WebSocketRestApi"
                        ) {
                            // Created once on the Authorized retrofit, then handed to every helper
                            // built afterwards.
                            parentComponent.parentComponent.parentComponent.parentComponent.provideWebSocketRestApi(retrofit)
                        },
                        webSocketEventSource,
                        parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                        userPreferences
                    )
                )
        }

    /**
     * Cached with the shared Json, so one dispatcher backs both the WebSocketApi and
     * WebSocketEventSource views.
     */
    private val webSocketDispatcher: WebSocketDispatcher
        get() = (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
            "com.garmetor.common.websocket.`data`.WebSocketDispatcher"
        ) {
            // Takes only the Json.
            WebSocketDispatcher(json)
        }

    /**
     * Not cached itself, but each access wraps the same cached dispatcher, so all consumers read
     * events from one source.
     */
    private val webSocketEventSource: WebSocketEventSource
        get() {
            // provideWebSocketDispatcherWebSocketEventSource runs per access on that single
            // dispatcher.
            return parentComponent.parentComponent.parentComponent.parentComponent
                .provideWebSocketDispatcherWebSocketEventSource(webSocketDispatcher)
        }
}


/**
 * Creates a new [ChatsInAuthFinalAuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent]
 * as a child of the given [parentComponent].
 */
fun
/**
 * Each call returns a new component with an empty _scoped map, so flow-scoped objects such as the
 * coroutine scope and coordinator factory start fresh, while the ancestor maps and their contents
 * carry over.
 */
KClass<ChatsInAuthFinalAuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent>.create(
    parentComponent: AuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
): ChatsInAuthFinalAuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent =
  InjectChatsInAuthFinalAuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent)

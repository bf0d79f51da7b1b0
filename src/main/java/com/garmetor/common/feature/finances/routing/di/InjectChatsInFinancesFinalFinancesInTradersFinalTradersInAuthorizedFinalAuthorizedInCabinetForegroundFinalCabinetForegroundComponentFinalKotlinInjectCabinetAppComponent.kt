/*
 * Wires the chats flow under the finances parent passed to the constructor: chat repositories,
 * websocket services, three HTTP clients, and the login stack for the session check screen. Every
 * (this as ScopedComponent)._scoped lookup here targets this component's own map. Json, the
 * clients, the repositories and ChatsModel are therefore built once per chats component and kept
 * only as long as it is. ComponentAncestors.scopedAncestor(this) only supplies the provide and
 * bind functions. LoginModel, the two social authenticators and ImageDownloader are the exception,
 * cached four levels up. Application values come from five parentComponent steps up, and
 * activity-bound ones from four.
 */
package com.garmetor.common.feature.finances.routing.di

import com.garmetor.jaldalia.app.di.ComponentAncestors
import com.garmetor.jaldalia.feature.traders.routing.di.FinancesInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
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

/**
 * Each call returns a new component whose map starts empty, so every call also rebuilds the
 * clients, Json and ChatsModel on their first use.
 */
public fun KClass<ChatsInFinancesFinalFinancesInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent>.create(
  parentComponent: FinancesInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
): ChatsInFinancesFinalFinancesInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent = InjectChatsInFinancesFinalFinancesInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent)

/**
 * Implements ScopedComponent so that its own _scoped map can hold nearly every cached binding of
 * this chats graph.
 */
class InjectChatsInFinancesFinalFinancesInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    parentComponent: FinancesInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : ChatsInFinancesFinalFinancesInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    parentComponent
), ScopedComponent {
    // Instances cached for the lifetime of this component, keyed by type name
    override val _scoped: LazyMap = LazyMap()

    // AppLocaleDataRepository is cached in this component, so each chats component builds its own
    // locale Retrofit and client on first read.
    private val appLocaleRepository: AppLocaleRepository
        get() = ComponentAncestors.scopedAncestor(this).provideAppLocaleDataRepositoryAppLocaleRepository(
            (this as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository") {
                // The repository is built with a LocaleApiProviderImpl over LocaleApi and the app
                // preferences from five levels up.
                AppLocaleDataRepository(
                    ComponentAncestors.scopedAncestor(this).provideLocaleApiProviderImplLocaleApiProvider(
                        LocaleApiProviderImpl(
                            (this as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.network.LocaleApi") {
                                // LocaleApi, the @Locale Retrofit and the @Locale client each get
                                // their own key in this map.
                                ComponentAncestors.scopedAncestor(this).provideLocaleApi(
                                    (this as ScopedComponent)._scoped.get("@Localeretrofit2.Retrofit") {
                                        ComponentAncestors.scopedAncestor(this).provideLocaleRetrofit(
                                            json,
                                            (this as ScopedComponent)._scoped.get("@Localeokhttp3.OkHttpClient") {
                                                // The locale client cannot take appLocaleRepository,
                                                // which is built from it, and takes no build
                                                // configuration. It does carry the authenticator and
                                                // auth header interceptor.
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

    // Built fresh on each read from the context five levels up, so each client keeps its own.
    private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
        get() = AppsFlyerIdQueryInterceptor(
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
        )

    // Built fresh on each read: the locale and authorized clients each hold a separate instance
    // over one authSessionRepository.
    private val authHeaderInterceptor: AuthHeaderInterceptor
        get() = AuthHeaderInterceptor(
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository(),
        )

    // UserAuthenticator is cached in this component and re-wrapped on each read. The unauthorized
    // client does not use it.
    private val authenticator: Authenticator
        get() = ComponentAncestors.scopedAncestor(this).provideUserAuthenticatorAuthenticator(
            (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.UserAuthenticator") {
                UserAuthenticator(
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository(),
                )
            },
        )

    // The provider is cached whole, so its two inputs are read only on its first build in this
    // component.
    private val baseUrlProvider: BaseUrlProvider
        get() = (this as ScopedComponent)._scoped.get("com.garmetor.core.domain.configuration.BaseUrlProvider") {
            ComponentAncestors.scopedAncestor(this).provideBaseUrlProvider(
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.buildConfiguration(),
                ComponentAncestors.scopedAncestor(this).provideBaseUrlDataRepositoryBaseUrlRepository(
                    (this as ScopedComponent)._scoped.get("com.garmetor.core.`data`.storage.BaseUrlDataRepository") {
                        // BaseUrlDataRepository is cached under its own key in this component's
                        // map.
                        BaseUrlDataRepository(
                            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
                        )
                    },
                ),
            )
        }

    // One sink per chats component, shared by its locale, authorized and unauthorized clients. Two
    // chats components created one after the other each get their own sink.
    private val blockingErrorSink: BlockingErrorSink
        get() = (this as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink") {
            BlockingErrorSink()
        }

    // The first read builds the dispatcher, the event source, WebSocketRetrofit and ChatsApi;
    // after that, the cached ChatsDataRepository is re-wrapped on each read.
    private val chatsRepository: ChatsRepository
        get() = ComponentAncestors.scopedAncestor(this).provideChatsDataRepositoryChatsRepository(
            (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.chats.`data`.ChatsDataRepository") {
                ChatsDataRepository(
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
                    webSocketEventSource,
                    webSocketDispatcher,
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                    (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.chats.`data`.ChatsApi") {
                        // ChatsApi comes from WebSocketRetrofit, not from the authorized retrofit.
                        ComponentAncestors.scopedAncestor(this).provideChatsApi(
                            (this as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.retrofit.WebSocketRetrofit") {
                                // WebSocketRetrofit combines the authorized client, json, the
                                // converter and the websocket base URL interceptor.
                                WebSocketRetrofit(
                                    okHttpClient,
                                    json,
                                    nonApiErrorConverter,
                                    (this as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.retrofit.WebSocketBaseUrlInterceptor") {
                                        // The interceptor keeps the helper from this single read,
                                        // because later reads of webSocketConnectionHelper
                                        // construct new helpers.
                                        WebSocketBaseUrlInterceptor(webSocketConnectionHelper)
                                    },
                                )
                            },
                        )
                    },
                )
            },
        )

    // This data source is kept in the own map and made from chatsRepository, so chat uploads do
    // not use the wallets-based source provided for the finances scope.
    private val fileUploadDataSource: FileUploadDataSource
        get() = _scoped.get("com.garmetor.common.feature.filepicker.FileUploadDataSource") {
            bindFileUploaderDataSource(chatsRepository)
        }

    // Json is cached per chats component, and every client, Retrofit and dispatcher here receive
    // this one.
    private val json: Json
        get() = (this as ScopedComponent)._scoped.get("kotlinx.serialization.json.Json") {
            // It is configured with one form result serializer, which wraps one auth form response
            // serializer.
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideJson(setOf(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.bindFormResultSerializer(setOf(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.bindAuthFormResponseSerializer()))))
        }

    // The converter comes from five levels up and is cached, then handed to each Retrofit.
    private val nonApiErrorConverter: NonApiErrorConverter
        get() = (this as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.NonApiErrorConverter") {
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideNonApiErrorConverter()
        }

    // This is the authorized client. Arguments run left to right, so the first read builds json,
    // the authenticator and a header interceptor, and then the locale stack behind
    // appLocaleRepository.
    private val okHttpClient: OkHttpClient
        get() = (this as ScopedComponent)._scoped.get("@Authorizedokhttp3.OkHttpClient") {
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

    // This authorized Retrofit backs UserApi, WebSocketRestApi, AuthVerificationApi,
    // GoogleAuthReminderApi and VerificationApi.
    private val retrofit: Retrofit
        get() = (this as ScopedComponent)._scoped.get("@Authorizedretrofit2.Retrofit") {
            ComponentAncestors.scopedAncestor(this).provideAuthorizedRetrofit(
                json,
                okHttpClient,
                nonApiErrorConverter,
                baseUrlProvider,
            )
        }

    // A new instance is built on each read from the application context.
    private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor
        get() = UserAgentHeaderInterceptor(
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
        )

    // One cached UserApi is shared by AuthDataRepository and CommonDataRepository.
    private val userApi: UserApi
        get() = (this as ScopedComponent)._scoped.get("com.garmetor.common.`data`.UserApi") {
            ComponentAncestors.scopedAncestor(this).bindUserApi(retrofit)
        }

    // The handler is built on the session store and cached, so the three clients share it.
    private val userModeAccessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
        get() = (this as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler") {
            UserModeAccessDeniedErrorHandler(
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
            )
        }

    // UserDataPreferences is cached, while the provide call that exposes it as UserPreferences
    // runs on every read.
    private val userPreferences: UserPreferences
        get() = ComponentAncestors.scopedAncestor(this).provideUserDataPreferencesUserPreferences(
            (this as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.storage.UserDataPreferences") {
                UserDataPreferences(
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                )
            },
        )

    // Both webSocketApi and webSocketEventSource come from the same cached dispatcher, through a
    // provide call on each read.
    private val webSocketApi: WebSocketApi
        get() = ComponentAncestors.scopedAncestor(this).provideWebSocketDispatcherWebSocketApi(webSocketDispatcher)

    // No cache wraps this helper: each read creates a new WebSocketConnectionHelperImpl from
    // cached parts. The base URL interceptor and WebSocketModel each receive the helper from their
    // own read.
    private val webSocketConnectionHelper: WebSocketConnectionHelper
        get() = ComponentAncestors.scopedAncestor(this).provideWebSocketConnectionHelperImplWebSocketConnectionHelper(
            WebSocketConnectionHelperImpl(
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
                webSocketApi,
                (this as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.retrofit.WebSocketRestApi") {
                    // WebSocketRestApi runs on the authorized retrofit and is cached, so all
                    // helper instances share it.
                    ComponentAncestors.scopedAncestor(this).provideWebSocketRestApi(retrofit)
                },
                webSocketEventSource,
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                userPreferences,
            ),
        )

    // The dispatcher is cached per component and built with the shared json.
    private val webSocketDispatcher: WebSocketDispatcher
        get() = (this as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.WebSocketDispatcher") {
            WebSocketDispatcher(json)
        }

    // This event source is read by ChatsDataRepository and by each new connection helper.
    private val webSocketEventSource: WebSocketEventSource
        get() = ComponentAncestors.scopedAncestor(this).provideWebSocketDispatcherWebSocketEventSource(webSocketDispatcher)

    // ChatsModel is cached in this component's own map, so a second chats component builds a
    // second ChatsModel and ChatsDataRepository. Both models run on the scope five levels up, not
    // on coroutineScope().
    override fun chatsModel(): ChatsModel =
        (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.chats.domain.ChatsModel") {
            ChatsModel(
                chatsRepository,
                (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.chats.domain.MessageSender") {
                    // MessageSender shares chatsRepository with the model.
                    MessageSender(chatsRepository)
                },
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.scope,
            )
        }

    // The factory is cached in the own map and tied to this component's coroutineScope().
    override fun coordinatorFactory(): CoordinatorFactory<ChatsFlowState, ChatsFlowResult> =
        _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.chats.routing.ChatsFlowState, com.garmetor.common.feature.chats.routing.ChatsFlowResult>") {
            // The remaining argument keeps its default value
            coordinatorFactoryProvider(coroutineScope(), null)
        }

    // On the first call the scope is created by providesChatsScopeCoroutineScope and cached under
    // the FlowCoroutineScope(ChatsScope) key.
    override fun coroutineScope(): CoroutineScope =
        _scoped.get("@FlowCoroutineScope(scope=ChatsScope)kotlinx.coroutines.CoroutineScope") {
            providesChatsScopeCoroutineScope()
        }

    // Flow-level providers are inherited from the parent component
    override fun flowViewModelProviders(): Set<ViewModelProvider> =
        parentViewModelProviders(parentComponent.flowViewModelProviders())

    // A new set is built on each call. Each view model is constructed inside its bind lambda
    // whenever that lambda runs.
    override fun viewModelProviders(): Set<ViewModelProvider> = setOf(
        bindCheckSessionViewModel {
            // The session check view model takes LoginModel, this component's ChatsModel and its
            // WebSocketModel.
            CheckSessionViewModel(
                (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.LoginModel") {
                    // LoginModel sits in the map four levels up, while its repositories come from
                    // this component's map. The LoginModel built by the first chats component
                    // under that ancestor therefore keeps that component's repositories and
                    // clients, and later components receive it as is.
                    LoginModel(
                        parentComponent.parentComponent.parentComponent.parentComponent.activity,
                        ComponentAncestors.scopedAncestor(this).provideAndroidSessionAuthenticatorSessionAuthenticator(
                            (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AndroidSessionAuthenticator") {
                                // The session authenticator is cached here and built on the
                                // session store and the application context.
                                AndroidSessionAuthenticator(
                                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
                                )
                            },
                        ),
                        ComponentAncestors.scopedAncestor(this).provideAuthDataRepositoryAuthRepository(
                            (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AuthDataRepository") {
                                // AuthApi runs on the unauthorized Retrofit and
                                // AuthVerificationApi on the authorized one; userApi and the
                                // target app complete the repository.
                                AuthDataRepository(
                                    (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AuthApi") {
                                        ComponentAncestors.scopedAncestor(this).bindAuthApi(
                                            (this as ScopedComponent)._scoped.get("@Unauthorizedretrofit2.Retrofit") {
                                                // The unauthorized Retrofit is cached under its
                                                // qualifier key and used only for AuthApi.
                                                ComponentAncestors.scopedAncestor(this).provideUnauthorizedRetrofit(
                                                    json,
                                                    (this as ScopedComponent)._scoped.get("@Unauthorizedokhttp3.OkHttpClient") {
                                                        // The unauthorized client has no authenticator or
                                                        // auth header interceptor. It does take
                                                        // appLocaleRepository, the build configuration, and
                                                        // the shared sink and handler.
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
                                    (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AuthVerificationApi") {
                                        ComponentAncestors.scopedAncestor(this).bindAuthVerificationApi(retrofit)
                                    },
                                    userApi,
                                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.targetApp(),
                                )
                            },
                        ),
                        ComponentAncestors.scopedAncestor(this).provideGoogleAuthenticatorRepositoryImplGoogleAuthenticatorRepository(
                            (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthenticatorRepositoryImpl") {
                                // The Google authenticator repository uses the reminder API on the
                                // authorized retrofit plus userPreferences.
                                GoogleAuthenticatorRepositoryImpl(
                                    (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthReminderApi") {
                                        ComponentAncestors.scopedAncestor(this).bindGoogleAuthReminderApi(retrofit)
                                    },
                                    userPreferences,
                                )
                            },
                        ),
                        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository(),
                        (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.authenticator.GoogleAuthenticator") {
                            // GoogleAuthenticator and FacebookAuthenticator are cached four levels
                            // up with LoginModel and hold that component's activity.
                            GoogleAuthenticator(
                                parentComponent.parentComponent.parentComponent.parentComponent.activity,
                            )
                        },
                        (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.authenticator.FacebookAuthenticator") {
                            FacebookAuthenticator(
                                parentComponent.parentComponent.parentComponent.parentComponent.activity,
                            )
                        },
                        ComponentAncestors.scopedAncestor(this).provideCommonDataRepositoryCommonRepository(
                            (this as ScopedComponent)._scoped.get("com.garmetor.common.`data`.CommonDataRepository") {
                                // CommonDataRepository reuses this component's cached userApi.
                                CommonDataRepository(
                                    userApi,
                                    (this as ScopedComponent)._scoped.get("com.garmetor.common.`data`.VerificationApi") {
                                        ComponentAncestors.scopedAncestor(this).bindVerificationApi(retrofit)
                                    },
                                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                                )
                            },
                        ),
                        ComponentAncestors.scopedAncestor(this).provideSettingsDataRepositorySettingsRepository(
                            (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.settings.`data`.SettingsDataRepository") {
                                // Settings take app preferences from five levels up plus the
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
                (this as ScopedComponent)._scoped.get("com.garmetor.common.websocket.domain.WebSocketModel") {
                    // WebSocketModel is cached in this component with the helper from one read and
                    // the scope five levels up.
                    WebSocketModel(
                        webSocketConnectionHelper,
                        webSocketApi,
                        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.scope,
                    )
                },
            )
        },
        bindChatsMainViewModel {
            // The main chats screen reads only this component's ChatsModel.
            ChatsMainViewModel(chatsModel())
        },
        bindNewRoomViewModel {
            // NewRoomViewModel takes no arguments, so each lambda call yields a new instance.
            NewRoomViewModel()
        },
        bindRoomViewModel { id, type ->
            RoomViewModel(
                id,
                type,
                { uploadType, scope ->
                    MultipleImageUploader(
                        parentComponent.parentComponent.parentComponent.parentComponent.activity,
                        uploadType,
                        scope,
                        fileUploadDataSource,
                        parentComponent.parentComponent.parentComponent.parentComponent.filePicker(),
                        parentComponent.parentComponent.parentComponent.parentComponent.viewEventsHostMediator,
                    )
                },
                chatsModel(),
                parentComponent.parentComponent.parentComponent.parentComponent.appLauncher(),
                parentComponent.parentComponent.parentComponent.parentComponent.eventSink(),
                (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.filepicker.ImageDownloader") {
                    // ImageDownloader is cached four levels up, so room view models from different
                    // chats components under that ancestor share it.
                    ImageDownloader(
                        parentComponent.parentComponent.parentComponent.parentComponent.activity,
                        parentComponent.parentComponent.parentComponent.parentComponent.permissionAdapter(),
                        parentComponent.parentComponent.parentComponent.parentComponent.viewEventsHostMediator,
                        parentComponent.parentComponent.parentComponent.parentComponent.appLauncher(),
                        parentComponent.parentComponent.parentComponent.parentComponent.imageLoaderFactory(),
                        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.scope,
                    )
                },
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.userModelModel(),
            )
        },
        bindRoomCreationViewModel { type ->
            RoomCreationViewModel(
                type,
                { uploadType, scope ->
                    FileUploader(
                        parentComponent.parentComponent.parentComponent.parentComponent.activity,
                        uploadType,
                        scope,
                        fileUploadDataSource,
                        parentComponent.parentComponent.parentComponent.parentComponent.filePicker(),
                        parentComponent.parentComponent.parentComponent.parentComponent.viewEventsHostMediator,
                        parentComponent.parentComponent.parentComponent.parentComponent.permissionAdapter(),
                        parentComponent.parentComponent.parentComponent.parentComponent.appLauncher(),
                    )
                },
                chatsModel(),
            )
        },
        bindRoomSearchViewModel {
            // Search uses this component's cached ChatsModel.
            RoomSearchViewModel(chatsModel())
        },
    )
}

/*
 * Wires the chats flow under the finances parent passed to the constructor: chat repositories,
 * websocket services, locale, authorized and unauthorized HTTP clients, and the login stack used
 * by the session check screen. Getters run again on each read. Those wrapped in a LazyMap lookup
 * keep their first result, mostly in the map of ComponentAncestors.scopedAncestor(this), which any
 * component reaching that ancestor shares. Application values come from five parentComponent steps
 * up and activity-bound ones from four. chatsModel, coordinatorFactory, coroutineScope and the
 * view model providers are what the flow reads, and each one pulls the chains below it on first
 * use.
 */
package com.garmetor.common.feature.finances.routing.di

import com.garmetor.jaldalia.app.di.ComponentAncestors

import com.garmetor.jaldalia.feature.more.routing.di.FinancesInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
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
 * Each call returns a new component with an empty own map; entries already cached in ancestor maps
 * carry over.
 */
public fun KClass<ChatsInFinancesFinalFinancesInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent>.create(
  parentComponent: FinancesInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
): ChatsInFinancesFinalFinancesInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent = InjectChatsInFinancesFinalFinancesInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent)

// Scoped bindings are created once and cached in [_scoped] under their type keys.
public class InjectChatsInFinancesFinalFinancesInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    parentComponent: FinancesInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
) : ChatsInFinancesFinalFinancesInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent),
    ScopedComponent {

    // This map holds only the lookups made through _scoped directly: fileUploadDataSource,
    // coordinatorFactory and coroutineScope. Every other cached binding goes to the scopedAncestor
    // map or to the map four levels up.
    override val _scoped: LazyMap = LazyMap()

    // AppLocaleRepository comes from re-wrapping a cached AppLocaleDataRepository on every read.
    private val appLocaleRepository: AppLocaleRepository
        get() {
            return ComponentAncestors.scopedAncestor(this).provideAppLocaleDataRepositoryAppLocaleRepository(
                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository") {
                    // The repository gets a LocaleApiProviderImpl, constructed only inside this
                    // first-build block, and the app preferences of the component five levels up.
                    AppLocaleDataRepository(
                        ComponentAncestors.scopedAncestor(this).provideLocaleApiProviderImplLocaleApiProvider(
                            LocaleApiProviderImpl(
                                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.network.LocaleApi") {
                                    // LocaleApi is cached apart from the authorized APIs and rests
                                    // on the @Locale-qualified Retrofit.
                                    ComponentAncestors.scopedAncestor(this).provideLocaleApi(
                                        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Localeretrofit2.Retrofit") {
                                            // The locale Retrofit and its client carry qualifier
                                            // prefixes in their keys, so they never collide with
                                            // the @Authorized or @Unauthorized entries of the same
                                            // types.
                                            ComponentAncestors.scopedAncestor(this).provideLocaleRetrofit(
                                                json,
                                                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Localeokhttp3.OkHttpClient") {
                                                    // This client lacks appLocaleRepository, which is
                                                    // built from it, and lacks the build configuration
                                                    // the other two clients take. It does carry the
                                                    // authenticator and auth header interceptor.
                                                    ComponentAncestors.scopedAncestor(this).provideLocaleClient(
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
                        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.appPreferences()
                    )
                }
            )
        }

    // A new interceptor is built on every read, so the locale, authorized and unauthorized clients
    // each end up with their own.
    private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
        get() {
            return AppsFlyerIdQueryInterceptor(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context)
        }

    // Each read wraps authSessionRepository in a new header interceptor; only the locale and
    // authorized clients take one.
    private val authHeaderInterceptor: AuthHeaderInterceptor
        get() {
            return AuthHeaderInterceptor(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository())
        }

    // The cached UserAuthenticator shares authSessionRepository with authHeaderInterceptor, while
    // the provide call that exposes it as Authenticator repeats on each read.
    private val authenticator: Authenticator
        get() {
            return ComponentAncestors.scopedAncestor(this).provideUserAuthenticatorAuthenticator(
                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.UserAuthenticator") {
                    UserAuthenticator(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository())
                }
            )
        }

    // The whole provider is cached, so the build configuration and BaseUrlDataRepository are read
    // only on its first build in that map.
    private val baseUrlProvider: BaseUrlProvider
        get() {
            return (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.domain.configuration.BaseUrlProvider") {
                ComponentAncestors.scopedAncestor(this).provideBaseUrlProvider(
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.buildConfiguration(),
                    ComponentAncestors.scopedAncestor(this).provideBaseUrlDataRepositoryBaseUrlRepository(
                        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.storage.BaseUrlDataRepository") {
                            // BaseUrlDataRepository has its own key and is built from the
                            // application context.
                            BaseUrlDataRepository(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context)
                        }
                    )
                )
            }
        }

    // A single sink per map is given to every client built here, so all of them report into one
    // object.
    private val blockingErrorSink: BlockingErrorSink
        get() {
            return (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink") {
                BlockingErrorSink()
            }
        }

    // On the first read this builds the dispatcher, the event source, WebSocketRetrofit and
    // ChatsApi. Later reads re-wrap the cached ChatsDataRepository through the provide call.
    private val chatsRepository: ChatsRepository
        get() {
            return ComponentAncestors.scopedAncestor(this).provideChatsDataRepositoryChatsRepository(
                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.chats.`data`.ChatsDataRepository") {
                    // The event source and the dispatcher passed here are both derived from one
                    // cached WebSocketDispatcher.
                    ChatsDataRepository(
                        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
                        webSocketEventSource,
                        webSocketDispatcher,
                        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.chats.`data`.ChatsApi") {
                            // ChatsApi is the only API here made from WebSocketRetrofit; the other
                            // authorized APIs use retrofit.
                            ComponentAncestors.scopedAncestor(this).provideChatsApi(
                                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.retrofit.WebSocketRetrofit") {
                                    // WebSocketRetrofit shares okHttpClient, json and
                                    // nonApiErrorConverter with the authorized Retrofit and adds
                                    // its own base URL interceptor.
                                    WebSocketRetrofit(
                                        okHttpClient,
                                        json,
                                        nonApiErrorConverter,
                                        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.retrofit.WebSocketBaseUrlInterceptor") {
                                            // The interceptor captures the helper from one read.
                                            // WebSocketModel gets its helper from a separate read,
                                            // and each read constructs a new
                                            // WebSocketConnectionHelperImpl.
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

    // This data source is built through bindFileUploaderDataSource from chatsRepository and kept
    // in the own map. Chat uploads therefore do not use the wallets-based source of the finances
    // scope.
    private val fileUploadDataSource: FileUploadDataSource
        get() {
            return _scoped.get("com.garmetor.common.feature.filepicker.FileUploadDataSource") {
                bindFileUploaderDataSource(chatsRepository)
            }
        }

    // Every client, every Retrofit and WebSocketDispatcher receive this one cached Json.
    private val json: Json
        get() {
            return (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("kotlinx.serialization.json.Json") {
                // The serializer set holds one entry: a form result serializer built from one auth
                // form response serializer.
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideJson(setOf(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.bindFormResultSerializer(setOf(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.bindAuthFormResponseSerializer()))))
            }
        }

    // The converter is cached once and passed to the locale, authorized, unauthorized and
    // websocket Retrofits.
    private val nonApiErrorConverter: NonApiErrorConverter
        get() {
            return (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.NonApiErrorConverter") {
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideNonApiErrorConverter()
            }
        }

    // This is the authorized client. Arguments run left to right, so a first read builds json, the
    // authenticator, a header interceptor, and then appLocaleRepository with its whole locale
    // client stack before this client exists.
    private val okHttpClient: OkHttpClient
        get() {
            return (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Authorizedokhttp3.OkHttpClient") {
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
                    userModeAccessDeniedErrorHandler
                )
            }
        }

    // Every API except ChatsApi, AuthApi and LocaleApi is created from this authorized Retrofit.
    private val retrofit: Retrofit
        get() {
            return (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Authorizedretrofit2.Retrofit") {
                ComponentAncestors.scopedAncestor(this).provideAuthorizedRetrofit(json, okHttpClient, nonApiErrorConverter, baseUrlProvider)
            }
        }

    // Built per read from the application context, so each client holds its own instance.
    private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor
        get() {
            return UserAgentHeaderInterceptor(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context)
        }

    // One UserApi per map, read by both AuthDataRepository and CommonDataRepository.
    private val userApi: UserApi
        get() {
            return (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.UserApi") {
                ComponentAncestors.scopedAncestor(this).bindUserApi(retrofit)
            }
        }

    // Built on the session store and cached, so all three clients share this handler.
    private val userModeAccessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
        get() {
            return (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler") {
                UserModeAccessDeniedErrorHandler(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore())
            }
        }

    // Each read re-wraps the cached UserDataPreferences, which was built from the context and the
    // session store.
    private val userPreferences: UserPreferences
        get() {
            return ComponentAncestors.scopedAncestor(this).provideUserDataPreferencesUserPreferences(
                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.storage.UserDataPreferences") {
                    UserDataPreferences(
                        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
                        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore()
                    )
                }
            )
        }

    // Both this getter and webSocketEventSource hand the same cached dispatcher to a provide call
    // on each read.
    private val webSocketApi: WebSocketApi
        get() {
            return ComponentAncestors.scopedAncestor(this).provideWebSocketDispatcherWebSocketApi(webSocketDispatcher)
        }

    // No cache wraps the helper: every read constructs a new WebSocketConnectionHelperImpl. Its
    // WebSocketRestApi, dispatcher-derived API and event source, and userPreferences all come from
    // caches.
    private val webSocketConnectionHelper: WebSocketConnectionHelper
        get() {
            return ComponentAncestors.scopedAncestor(this).provideWebSocketConnectionHelperImplWebSocketConnectionHelper(
                WebSocketConnectionHelperImpl(
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
                    webSocketApi,
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.retrofit.WebSocketRestApi") {
                        // WebSocketRestApi uses the authorized retrofit and is cached, so all
                        // helper instances share it.
                        ComponentAncestors.scopedAncestor(this).provideWebSocketRestApi(retrofit)
                    },
                    webSocketEventSource,
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                    userPreferences
                )
            )
        }

    // One dispatcher per map, constructed with the shared json.
    private val webSocketDispatcher: WebSocketDispatcher
        get() {
            return (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.WebSocketDispatcher") {
                WebSocketDispatcher(json)
            }
        }

    // This event source is read by ChatsDataRepository and by every new connection helper.
    private val webSocketEventSource: WebSocketEventSource
        get() {
            return ComponentAncestors.scopedAncestor(this).provideWebSocketDispatcherWebSocketEventSource(webSocketDispatcher)
        }

    // ChatsModel is cached in the scopedAncestor map, so it lives as long as that map and is
    // shared by later chats components under the same ancestor. Its scope is the one five levels
    // up, not coroutineScope().
    override fun chatsModel(): ChatsModel {
        return (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.chats.domain.ChatsModel") {
            ChatsModel(
                chatsRepository,
                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.chats.domain.MessageSender") {
                    // MessageSender is built on chatsRepository, the same repository the model
                    // receives.
                    MessageSender(chatsRepository)
                },
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.scope
            )
        }
    }

    // This component's own factory, built once and bound to its coroutineScope(); the first call
    // creates the scope as well.
    override fun coordinatorFactory(): CoordinatorFactory<ChatsFlowState, ChatsFlowResult> {
        return _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.chats.routing.ChatsFlowState, com.garmetor.common.feature.chats.routing.ChatsFlowResult>") {
            coordinatorFactoryProvider(coroutineScope(), null)
        }
    }

    // The scope is kept in the own map under the FlowCoroutineScope(ChatsScope) key, so each new
    // component gets a separate one.
    override fun coroutineScope(): CoroutineScope {
        return _scoped.get("@FlowCoroutineScope(scope=ChatsScope)kotlinx.coroutines.CoroutineScope") {
            providesChatsScopeCoroutineScope()
        }
    }

    // Rebuilt on every call from the parent's flow providers; nothing is cached.
    override fun flowViewModelProviders(): Set<ViewModelProvider> {
        return parentViewModelProviders(parentComponent.flowViewModelProviders())
    }

    // Builds a fresh set on every call. The bind functions take lambdas, and each view model and
    // its uncached inputs are constructed each time a lambda runs.
    override fun viewModelProviders(): Set<ViewModelProvider> {
        return setOf(
            bindCheckSessionViewModel {
                // The session check view model takes LoginModel, chatsModel() and the cached
                // WebSocketModel, in that order.
                CheckSessionViewModel(
                    (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.LoginModel") {
                        // LoginModel lives in the map four levels up, the component that owns
                        // activity. Its repositories, however, are read from the scopedAncestor
                        // map, and its scope comes from five levels up.
                        LoginModel(
                            parentComponent.parentComponent.parentComponent.parentComponent.activity,
                            ComponentAncestors.scopedAncestor(this).provideAndroidSessionAuthenticatorSessionAuthenticator(
                                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AndroidSessionAuthenticator") {
                                    // The session authenticator is cached and built on the session
                                    // store and the application context.
                                    AndroidSessionAuthenticator(
                                        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                                        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context
                                    )
                                }
                            ),
                            ComponentAncestors.scopedAncestor(this).provideAuthDataRepositoryAuthRepository(
                                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AuthDataRepository") {
                                    // AuthDataRepository mixes clients: AuthApi runs on the
                                    // unauthorized Retrofit and AuthVerificationApi on the
                                    // authorized one.
                                    AuthDataRepository(
                                        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AuthApi") {
                                            ComponentAncestors.scopedAncestor(this).bindAuthApi(
                                                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Unauthorizedretrofit2.Retrofit") {
                                                    // The unauthorized Retrofit is cached under
                                                    // @Unauthorized keys and used only for AuthApi.
                                                    ComponentAncestors.scopedAncestor(this).provideUnauthorizedRetrofit(
                                                        json,
                                                        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Unauthorizedokhttp3.OkHttpClient") {
                                                            // This client has no authenticator or auth header
                                                            // interceptor. Its other interceptors, sink and
                                                            // handler match the authorized client's.
                                                            ComponentAncestors.scopedAncestor(this).provideUnauthorizedClient(
                                                                json,
                                                                appLocaleRepository,
                                                                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.buildConfiguration(),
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
                                        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AuthVerificationApi") {
                                            // AuthVerificationApi goes through the authorized
                                            // retrofit, not the unauthorized one AuthApi uses.
                                            ComponentAncestors.scopedAncestor(this).bindAuthVerificationApi(retrofit)
                                        },
                                        userApi,
                                        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.targetApp()
                                    )
                                }
                            ),
                            ComponentAncestors.scopedAncestor(this).provideGoogleAuthenticatorRepositoryImplGoogleAuthenticatorRepository(
                                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthenticatorRepositoryImpl") {
                                    // The Google authenticator repository pairs the reminder API
                                    // on the authorized retrofit with userPreferences.
                                    GoogleAuthenticatorRepositoryImpl(
                                        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthReminderApi") {
                                            ComponentAncestors.scopedAncestor(this).bindGoogleAuthReminderApi(retrofit)
                                        },
                                        userPreferences
                                    )
                                }
                            ),
                            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository(),
                            (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.authenticator.GoogleAuthenticator") {
                                // GoogleAuthenticator and FacebookAuthenticator are cached beside
                                // LoginModel four levels up, and each holds that component's
                                // activity.
                                GoogleAuthenticator(parentComponent.parentComponent.parentComponent.parentComponent.activity)
                            },
                            (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.authenticator.FacebookAuthenticator") {
                                FacebookAuthenticator(parentComponent.parentComponent.parentComponent.parentComponent.activity)
                            },
                            ComponentAncestors.scopedAncestor(this).provideCommonDataRepositoryCommonRepository(
                                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.CommonDataRepository") {
                                    // CommonDataRepository reuses the cached userApi, so it and
                                    // AuthDataRepository hold the same instance.
                                    CommonDataRepository(
                                        userApi,
                                        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.VerificationApi") {
                                            // VerificationApi is cached and made from the shared
                                            // authorized retrofit.
                                            ComponentAncestors.scopedAncestor(this).bindVerificationApi(retrofit)
                                        },
                                        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore()
                                    )
                                }
                            ),
                            ComponentAncestors.scopedAncestor(this).provideSettingsDataRepositorySettingsRepository(
                                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.settings.`data`.SettingsDataRepository") {
                                    // Settings take app preferences from five levels up and user
                                    // preferences from the cached UserDataPreferences.
                                    SettingsDataRepository(
                                        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.appPreferences(),
                                        userPreferences
                                    )
                                }
                            ),
                            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.scope
                        )
                    },
                    chatsModel(),
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.websocket.domain.WebSocketModel") {
                        // WebSocketModel is cached in the scopedAncestor map with the helper from
                        // one read of webSocketConnectionHelper and the scope five levels up.
                        WebSocketModel(
                            webSocketConnectionHelper,
                            webSocketApi,
                            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.scope
                        )
                    }
                )
            },
            bindChatsMainViewModel {
                // The main chats screen needs only the shared ChatsModel.
                ChatsMainViewModel(chatsModel())
            },
            bindNewRoomViewModel {
                // NewRoomViewModel takes no constructor arguments, so every lambda call yields a
                // new independent instance.
                NewRoomViewModel()
            },
            bindRoomViewModel { roomId, openType ->
                RoomViewModel(
                    roomId,
                    openType,
                    { type, scope ->
                        MultipleImageUploader(
                            parentComponent.parentComponent.parentComponent.parentComponent.activity,
                            type,
                            scope,
                            fileUploadDataSource,
                            parentComponent.parentComponent.parentComponent.parentComponent.filePicker(),
                            parentComponent.parentComponent.parentComponent.parentComponent.viewEventsHostMediator
                        )
                    },
                    chatsModel(),
                    parentComponent.parentComponent.parentComponent.parentComponent.appLauncher(),
                    parentComponent.parentComponent.parentComponent.parentComponent.eventSink(),
                    (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.filepicker.ImageDownloader") {
                        // ImageDownloader is cached four levels up, so every room view model
                        // shares one. It is bound to that component's activity, permission
                        // adapter, launcher and image loader factory, and to the scope five levels
                        // up.
                        ImageDownloader(
                            parentComponent.parentComponent.parentComponent.parentComponent.activity,
                            parentComponent.parentComponent.parentComponent.parentComponent.permissionAdapter(),
                            parentComponent.parentComponent.parentComponent.parentComponent.viewEventsHostMediator,
                            parentComponent.parentComponent.parentComponent.parentComponent.appLauncher(),
                            parentComponent.parentComponent.parentComponent.parentComponent.imageLoaderFactory(),
                            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.scope
                        )
                    },
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.userModelModel()
                )
            },
            bindRoomCreationViewModel { roomType ->
                RoomCreationViewModel(
                    roomType,
                    { type, scope ->
                        FileUploader(
                            parentComponent.parentComponent.parentComponent.parentComponent.activity,
                            type,
                            scope,
                            fileUploadDataSource,
                            parentComponent.parentComponent.parentComponent.parentComponent.filePicker(),
                            parentComponent.parentComponent.parentComponent.parentComponent.viewEventsHostMediator,
                            parentComponent.parentComponent.parentComponent.parentComponent.permissionAdapter(),
                            parentComponent.parentComponent.parentComponent.parentComponent.appLauncher()
                        )
                    },
                    chatsModel()
                )
            },
            bindRoomSearchViewModel {
                // Search works only through chatsModel(), the same cached model the other chat
                // screens get.
                RoomSearchViewModel(chatsModel())
            }
        )
    }
}

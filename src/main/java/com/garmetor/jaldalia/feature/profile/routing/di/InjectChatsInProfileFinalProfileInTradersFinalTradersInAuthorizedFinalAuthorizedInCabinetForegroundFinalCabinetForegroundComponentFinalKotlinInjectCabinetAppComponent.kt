/*
 * Builds the chats feature's object graph for one component instance. This covers the view models,
 * ChatsModel, the websocket stack, and three OkHttp/Retrofit stacks (Locale, Authorized and
 * Unauthorized) that feed them. Private getters create each dependency on demand. Most wrap
 * construction in _scoped.get, so one instance per key lives in this component's LazyMap.
 * LoginModel, the Google and Facebook authenticators and ImageDownloader are instead stored in the
 * map of the ancestor four parentComponent hops up. Context, session store, preferences and the
 * long-lived scope come from the ancestor five hops up. The public overrides are the entry points,
 * and the first call of each pulls in the getters it needs in argument order.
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
import com.garmetor.jaldalia.feature.traders.routing.di.ProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Implements ScopedComponent so the repeated (this as ScopedComponent) casts succeed. Provider
 * methods are called on the object returned by ComponentAncestors.scopedAncestor(this), while
 * owned objects are reached through chains of parentComponent.
 */
class InjectChatsInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    parentComponent: ProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : ChatsInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent), ScopedComponent {

    // Cache of scoped instances, keyed by qualifier and type name.
    override val _scoped: LazyMap = LazyMap()

    /**
     * Only the AppLocaleDataRepository is cached.
     * provideAppLocaleDataRepositoryAppLocaleRepository runs again on every read of this getter,
     * wrapping the same cached repository.
     */
    private val appLocaleRepository: AppLocaleRepository
        get() = ComponentAncestors.scopedAncestor(this).provideAppLocaleDataRepositoryAppLocaleRepository(
            (this as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository") {
                // The first build runs innermost first: Locale OkHttpClient, Locale Retrofit,
                // LocaleApi, LocaleApiProviderImpl, and finally this repository with app
                // preferences from the ancestor five hops up.
                AppLocaleDataRepository(
                    ComponentAncestors.scopedAncestor(this).provideLocaleApiProviderImplLocaleApiProvider(
                        LocaleApiProviderImpl(
                            (this as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.network.LocaleApi") {
                                // LocaleApi has its own key, so the Locale Retrofit is asked for
                                // it at most once per component.
                                ComponentAncestors.scopedAncestor(this).provideLocaleApi(
                                    (this as ScopedComponent)._scoped.get("@Localeretrofit2.Retrofit") {
                                        // The @Locale prefix in the key keeps this Retrofit apart
                                        // from the @Authorized and @Unauthorized ones held in the
                                        // same map.
                                        ComponentAncestors.scopedAncestor(this).provideLocaleRetrofit(
                                            json,
                                            (this as ScopedComponent)._scoped.get("@Localeokhttp3.OkHttpClient") {
                                                // Unlike the other two clients, this one is not
                                                // given appLocaleRepository. That repository is
                                                // built on top of this client, so requesting it here
                                                // would make the client's construction depend on
                                                // itself. It does get the authenticator and the auth
                                                // header interceptor.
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

    /**
     * Not cached, so each read makes a new interceptor from the root context. It is read only
     * inside the cached lambdas of the three clients, so each client holds its own instance.
     */
    private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
        get() = AppsFlyerIdQueryInterceptor(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context)

    /**
     * Not cached. Only the Locale and Authorized clients read it; the Unauthorized client gets no
     * auth header interceptor.
     */
    private val authHeaderInterceptor: AuthHeaderInterceptor
        get() = AuthHeaderInterceptor(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository())

    /**
     * UserAuthenticator is cached, but the provider wrapping it as an OkHttp Authenticator is
     * called on each read. Only the Locale and Authorized clients receive it.
     */
    private val authenticator: Authenticator
        get() = ComponentAncestors.scopedAncestor(this).provideUserAuthenticatorAuthenticator(
            (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.UserAuthenticator") {
                UserAuthenticator(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository())
            }
        )

    /**
     * The whole provider is cached, so the build configuration lookup and BaseUrlDataRepository
     * creation happen at most once per component. All three Retrofits share the result.
     */
    private val baseUrlProvider: BaseUrlProvider
        get() = (this as ScopedComponent)._scoped.get("com.garmetor.core.domain.configuration.BaseUrlProvider") {
            ComponentAncestors.scopedAncestor(this).provideBaseUrlProvider(
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.buildConfiguration(),
                ComponentAncestors.scopedAncestor(this).provideBaseUrlDataRepositoryBaseUrlRepository(
                    (this as ScopedComponent)._scoped.get("com.garmetor.core.`data`.storage.BaseUrlDataRepository") {
                        // Has its own key, so the repository is also stored separately from the
                        // provider that wraps it.
                        BaseUrlDataRepository(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context)
                    }
                )
            )
        }

    /**
     * One sink per component, passed to the Locale, Authorized and Unauthorized clients alike, so
     * all three report into the same instance.
     */
    private val blockingErrorSink: BlockingErrorSink
        get() = (this as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink") {
            BlockingErrorSink()
        }

    /**
     * ChatsDataRepository is cached, and the provider wrapping it runs on each read. The first
     * read pulls in the websocket dispatcher and event source, the root session store, and a
     * ChatsApi.
     */
    private val chatsRepository: ChatsRepository
        get() = ComponentAncestors.scopedAncestor(this).provideChatsDataRepositoryChatsRepository(
            (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.chats.`data`.ChatsDataRepository") {
                ChatsDataRepository(
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
                    webSocketEventSource,
                    webSocketDispatcher,
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                    (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.chats.`data`.ChatsApi") {
                        // ChatsApi is built on WebSocketRetrofit rather than the Authorized
                        // Retrofit. WebSocketRetrofit still reuses the Authorized okHttpClient,
                        // json and error converter.
                        ComponentAncestors.scopedAncestor(this).provideChatsApi(
                            (this as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.retrofit.WebSocketRetrofit") {
                                WebSocketRetrofit(
                                    okHttpClient,
                                    json,
                                    nonApiErrorConverter,
                                    (this as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.retrofit.WebSocketBaseUrlInterceptor") {
                                        // The interceptor is cached, so it keeps whichever
                                        // WebSocketConnectionHelperImpl the uncached getter
                                        // produced during its first build.
                                        WebSocketBaseUrlInterceptor(webSocketConnectionHelper)
                                    }
                                )
                            }
                        )
                    }
                )
            }
        )

    private val fileUploadDataSource: FileUploadDataSource
        get() = _scoped.get("com.garmetor.common.feature.filepicker.FileUploadDataSource") {
            // Cached, so the uploader factories of RoomViewModel and RoomCreationViewModel share
            // one data source derived from chatsRepository.
            bindFileUploaderDataSource(chatsRepository)
        }

    private val json: Json
        get() = (this as ScopedComponent)._scoped.get("kotlinx.serialization.json.Json") {
            // One Json per component, built by the root provider. Its input is a one-element set
            // whose serializer in turn wraps a one-element set holding the auth form response
            // serializer. The dispatcher, WebSocketRetrofit and every client and Retrofit here
            // read this same instance.
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideJson(setOf(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.bindFormResultSerializer(setOf(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.bindAuthFormResponseSerializer()))))
        }

    private val nonApiErrorConverter: NonApiErrorConverter
        get() = (this as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.NonApiErrorConverter") {
            // Supplied by the root but cached in this component's map. Every Retrofit built here,
            // including WebSocketRetrofit, receives it.
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideNonApiErrorConverter()
        }

    private val okHttpClient: OkHttpClient
        get() = (this as ScopedComponent)._scoped.get("@Authorizedokhttp3.OkHttpClient") {
            // The Authorized client is the only one given both the authenticator and
            // appLocaleRepository. Its first build therefore also builds the whole Locale stack
            // through appLocaleRepository.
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

    private val retrofit: Retrofit
        get() = (this as ScopedComponent)._scoped.get("@Authorizedretrofit2.Retrofit") {
            // Backs UserApi, WebSocketRestApi, AuthVerificationApi, GoogleAuthReminderApi and
            // VerificationApi. AuthApi is the one API that uses the Unauthorized Retrofit instead.
            ComponentAncestors.scopedAncestor(this).provideAuthorizedRetrofit(json, okHttpClient, nonApiErrorConverter, baseUrlProvider)
        }

    /**
     * Not cached, like the AppsFlyer interceptor, so each client gets its own instance the first
     * time its lambda runs.
     */
    private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor
        get() = UserAgentHeaderInterceptor(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context)

    private val userApi: UserApi
        get() = (this as ScopedComponent)._scoped.get("com.garmetor.common.`data`.UserApi") {
            // Cached, so AuthDataRepository and CommonDataRepository call through one UserApi
            // instance.
            ComponentAncestors.scopedAncestor(this).bindUserApi(retrofit)
        }

    private val userModeAccessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
        get() = (this as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler") {
            // One handler per component, built from the root session store and shared by all three
            // clients.
            UserModeAccessDeniedErrorHandler(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore())
        }

    /**
     * Only UserDataPreferences is cached. It is read by the websocket helper, the Google
     * authenticator repository and the settings repository.
     */
    private val userPreferences: UserPreferences
        get() = ComponentAncestors.scopedAncestor(this).provideUserDataPreferencesUserPreferences(
            (this as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.storage.UserDataPreferences") {
                UserDataPreferences(
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore()
                )
            }
        )

    /**
     * Not cached. Like webSocketEventSource, it is derived from the cached webSocketDispatcher, so
     * both views come from one dispatcher instance.
     */
    private val webSocketApi: WebSocketApi
        get() = ComponentAncestors.scopedAncestor(this).provideWebSocketDispatcherWebSocketApi(webSocketDispatcher)

    /**
     * No LazyMap is involved here, so each read constructs a new WebSocketConnectionHelperImpl
     * before handing it to the provider. It is read when WebSocketBaseUrlInterceptor and
     * WebSocketModel are first built.
     */
    private val webSocketConnectionHelper: WebSocketConnectionHelper
        get() = ComponentAncestors.scopedAncestor(this).provideWebSocketConnectionHelperImplWebSocketConnectionHelper(
            WebSocketConnectionHelperImpl(
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
                webSocketApi,
                (this as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.retrofit.WebSocketRestApi") {
                    // Cached and built on the Authorized Retrofit, so later helper reads reuse the
                    // same REST API.
                    ComponentAncestors.scopedAncestor(this).provideWebSocketRestApi(retrofit)
                },
                webSocketEventSource,
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                userPreferences
            )
        )

    private val webSocketDispatcher: WebSocketDispatcher
        get() = (this as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.WebSocketDispatcher") {
            // One dispatcher per component, parsing with the component's Json. ChatsDataRepository
            // receives it directly and through the event source.
            WebSocketDispatcher(json)
        }

    private val webSocketEventSource: WebSocketEventSource
        get() = ComponentAncestors.scopedAncestor(this).provideWebSocketDispatcherWebSocketEventSource(webSocketDispatcher)

    /**
     * One ChatsModel per component, shared by every view model below. MessageSender is cached
     * alongside it and uses the same repository.
     */
    override fun chatsModel(): ChatsModel =
        (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.chats.domain.ChatsModel") {
            // Arguments are evaluated left to right. The first call builds chatsRepository (and
            // through it json, the dispatcher and the Locale and Authorized stacks), then
            // MessageSender, then reads the root scope. Later calls return the cached model
            // without touching any getter.
            ChatsModel(
                chatsRepository,
                (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.chats.domain.MessageSender") {
                    MessageSender(chatsRepository)
                },
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.scope
            )
        }

    override fun coordinatorFactory(): CoordinatorFactory<ChatsFlowState, ChatsFlowResult> =
        _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.chats.routing.ChatsFlowState, com.garmetor.common.feature.chats.routing.ChatsFlowResult>") {
            // The key spells out both type arguments, so a factory for other state or result types
            // would get a separate entry. It is given this component's flow scope and null as its
            // second argument.
            coordinatorFactoryProvider(coroutineScope(), null)
        }

    override fun coroutineScope(): CoroutineScope =
        _scoped.get("@FlowCoroutineScope(scope=ChatsScope)kotlinx.coroutines.CoroutineScope") {
            // The FlowCoroutineScope qualifier with scope=ChatsScope is part of the key. The scope
            // is created once per component and is distinct from the root scope passed to
            // ChatsModel, LoginModel, WebSocketModel and ImageDownloader.
            providesChatsScopeCoroutineScope()
        }

    /**
     * Not cached, so the parent's flowViewModelProviders() is evaluated again on every call before
     * being passed to parentViewModelProviders.
     */
    override fun flowViewModelProviders(): Set<ViewModelProvider> =
        parentViewModelProviders(parentComponent.flowViewModelProviders())

    /**
     * Builds a new set of six providers on every call. Each constructor call sits inside a lambda
     * given to a bind function, so it runs only when that lambda is invoked, and each invocation
     * yields a new view model.
     */
    override fun viewModelProviders(): Set<ViewModelProvider> = setOf(
        bindCheckSessionViewModel {
            // CheckSessionViewModel takes LoginModel, the shared ChatsModel and WebSocketModel, in
            // that order.
            CheckSessionViewModel(
                (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.LoginModel") {
                    // The first LoginModel build also creates the authentication stack: session
                    // authenticator, AuthDataRepository, Google authenticator repository, the auth
                    // session repository, the Google and Facebook authenticators,
                    // CommonDataRepository, SettingsDataRepository and the root scope.
                    LoginModel(
                        parentComponent.parentComponent.parentComponent.parentComponent.activity,
                        ComponentAncestors.scopedAncestor(this).provideAndroidSessionAuthenticatorSessionAuthenticator(
                            (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AndroidSessionAuthenticator") {
                                AndroidSessionAuthenticator(
                                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context
                                )
                            }
                        ),
                        ComponentAncestors.scopedAncestor(this).provideAuthDataRepositoryAuthRepository(
                            (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AuthDataRepository") {
                                // Combines the Unauthorized AuthApi, the Authorized
                                // AuthVerificationApi, the shared UserApi and the root target app
                                // value.
                                AuthDataRepository(
                                    (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AuthApi") {
                                        ComponentAncestors.scopedAncestor(this).bindAuthApi(
                                            (this as ScopedComponent)._scoped.get("@Unauthorizedretrofit2.Retrofit") {
                                                // The Unauthorized Retrofit reuses the component's
                                                // json, error converter and base URL provider. Only
                                                // its client differs.
                                                ComponentAncestors.scopedAncestor(this).provideUnauthorizedRetrofit(
                                                    json,
                                                    (this as ScopedComponent)._scoped.get("@Unauthorizedokhttp3.OkHttpClient") {
                                                        // This client gets appLocaleRepository and the build
                                                        // configuration, but neither the authenticator nor
                                                        // the auth header interceptor.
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
                                    (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AuthVerificationApi") {
                                        ComponentAncestors.scopedAncestor(this).bindAuthVerificationApi(retrofit)
                                    },
                                    userApi,
                                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.targetApp()
                                )
                            }
                        ),
                        ComponentAncestors.scopedAncestor(this).provideGoogleAuthenticatorRepositoryImplGoogleAuthenticatorRepository(
                            (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthenticatorRepositoryImpl") {
                                // Pairs a cached GoogleAuthReminderApi on the Authorized Retrofit
                                // with the user preferences.
                                GoogleAuthenticatorRepositoryImpl(
                                    (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthReminderApi") {
                                        ComponentAncestors.scopedAncestor(this).bindGoogleAuthReminderApi(retrofit)
                                    },
                                    userPreferences
                                )
                            }
                        ),
                        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository(),
                        (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.authenticator.GoogleAuthenticator") {
                            // Like LoginModel, this authenticator and the Facebook one below are
                            // cached in the ancestor four hops up and built from that ancestor's
                            // activity.
                            GoogleAuthenticator(parentComponent.parentComponent.parentComponent.parentComponent.activity)
                        },
                        (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.authenticator.FacebookAuthenticator") {
                            FacebookAuthenticator(parentComponent.parentComponent.parentComponent.parentComponent.activity)
                        },
                        ComponentAncestors.scopedAncestor(this).provideCommonDataRepositoryCommonRepository(
                            (this as ScopedComponent)._scoped.get("com.garmetor.common.`data`.CommonDataRepository") {
                                // Built from the shared UserApi, a cached VerificationApi on the
                                // Authorized Retrofit, and the root session store.
                                CommonDataRepository(
                                    userApi,
                                    (this as ScopedComponent)._scoped.get("com.garmetor.common.`data`.VerificationApi") {
                                        ComponentAncestors.scopedAncestor(this).bindVerificationApi(retrofit)
                                    },
                                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore()
                                )
                            }
                        ),
                        ComponentAncestors.scopedAncestor(this).provideSettingsDataRepositorySettingsRepository(
                            (this as ScopedComponent)._scoped.get("com.garmetor.common.feature.settings.`data`.SettingsDataRepository") {
                                // Combines app-level preferences from the root with the user
                                // preferences cached in this component.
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
                (this as ScopedComponent)._scoped.get("com.garmetor.common.websocket.domain.WebSocketModel") {
                    // Cached here. The first build receives a freshly constructed connection
                    // helper, the WebSocketApi view of the shared dispatcher, and the root scope.
                    WebSocketModel(
                        webSocketConnectionHelper,
                        webSocketApi,
                        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.scope
                    )
                }
            )
        },
        bindChatsMainViewModel {
            // Each invocation creates a new view model around the cached ChatsModel.
            ChatsMainViewModel(chatsModel())
        },
        bindNewRoomViewModel {
            // The only view model here built without any dependencies.
            NewRoomViewModel()
        },
        bindRoomViewModel { roomId, type ->
            RoomViewModel(
                roomId,
                type,
                { uploadType, scope ->
                    MultipleImageUploader(
                        parentComponent.parentComponent.parentComponent.parentComponent.activity,
                        uploadType,
                        scope,
                        fileUploadDataSource,
                        parentComponent.parentComponent.parentComponent.parentComponent.filePicker(),
                        parentComponent.viewEventsMediator()
                    )
                },
                chatsModel(),
                parentComponent.parentComponent.parentComponent.parentComponent.appLauncher(),
                parentComponent.parentComponent.parentComponent.parentComponent.eventSink(),
                (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.filepicker.ImageDownloader") {
                    // Stored in the ancestor four hops up, so every RoomViewModel reuses the first
                    // ImageDownloader built there, with the parent's view events mediator captured
                    // at that time.
                    ImageDownloader(
                        parentComponent.parentComponent.parentComponent.parentComponent.activity,
                        parentComponent.parentComponent.parentComponent.parentComponent.permissionAdapter(),
                        parentComponent.viewEventsMediator(),
                        parentComponent.parentComponent.parentComponent.parentComponent.appLauncher(),
                        parentComponent.parentComponent.parentComponent.parentComponent.imageLoaderFactory(),
                        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.scope
                    )
                },
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.userModelModel()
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
                        parentComponent.viewEventsMediator(),
                        parentComponent.parentComponent.parentComponent.parentComponent.permissionAdapter(),
                        parentComponent.parentComponent.parentComponent.parentComponent.appLauncher()
                    )
                },
                chatsModel()
            )
        },
        bindRoomSearchViewModel {
            // Like ChatsMainViewModel, it depends only on the shared ChatsModel.
            RoomSearchViewModel(chatsModel())
        }
    )
}

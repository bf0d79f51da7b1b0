/*
 * Wires the chats flow's object graph with kotlin-inject. View model providers at the top pull in
 * ChatsModel, which pulls in the chats repository, the WebSocket stack and three HTTP stacks:
 * authorized, unauthorized and locale. Most shared objects are cached through LazyMap.get on the
 * map of ComponentAncestors.scopedAncestor(this), so they outlive this component and are reused by
 * any later reader of the same key. Plain values such as context, sessionStore(), scope and
 * activity are read straight from ancestors two, five or six parentComponent hops up. Objects are
 * built on the first read of their key, so the first chatsModel() call walks the whole chain:
 * ChatsDataRepository, ChatsApi, WebSocketRetrofit, the authorized OkHttpClient and the
 * WebSocketRestApi that the connection helper needs.
 */
package com.garmetor.common.feature.auth.routing.di

import com.garmetor.jaldalia.app.di.ComponentAncestors

import com.garmetor.common.app.data.error.UserModeAccessDeniedErrorHandler
import com.garmetor.common.app.data.locale.AppLocaleDataRepository
import com.garmetor.common.app.data.locale.network.LocaleApi
import com.garmetor.common.app.data.locale.network.LocaleApiProviderImpl
import com.garmetor.common.app.data.storage.UserDataPreferences
import com.garmetor.common.data.CommonDataRepository
import com.garmetor.common.data.UserApi
import com.garmetor.common.data.VerificationApi
import com.garmetor.common.feature.auth.data.AndroidSessionAuthenticator
import com.garmetor.common.feature.auth.data.AuthApi
import com.garmetor.common.feature.auth.data.AuthDataRepository
import com.garmetor.common.feature.auth.data.AuthVerificationApi
import com.garmetor.common.feature.auth.data.UserAuthenticator
import com.garmetor.common.feature.auth.data.interceptor.AuthHeaderInterceptor
import com.garmetor.common.feature.auth.domain.LoginModel
import com.garmetor.common.feature.auth.domain.authenticator.FacebookAuthenticator
import com.garmetor.common.feature.auth.domain.authenticator.GoogleAuthenticator
import com.garmetor.common.feature.chats.data.ChatsApi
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
import com.garmetor.common.feature.googleauthenticator.data.GoogleAuthReminderApi
import com.garmetor.common.feature.googleauthenticator.data.GoogleAuthenticatorRepositoryImpl
import com.garmetor.common.feature.settings.data.SettingsDataRepository
import com.garmetor.common.websocket.data.WebSocketConnectionHelperImpl
import com.garmetor.common.websocket.data.WebSocketDispatcher
import com.garmetor.common.websocket.data.WebSocketEventSource
import com.garmetor.common.websocket.data.retrofit.WebSocketBaseUrlInterceptor
import com.garmetor.common.websocket.data.retrofit.WebSocketRestApi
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
import com.garmetor.jaldalia.feature.profile.routing.di.AuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent


import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent

import okhttp3.Authenticator
import okhttp3.OkHttpClient

import retrofit2.Retrofit

/**
 * Chats flow component. Scoped bindings are created once and cached in [_scoped] under their type keys.
 */
class InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    parentComponent: AuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : ChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    parentComponent
),
    ScopedComponent {

    /**
     * Cache for the bindings tied to this chats component: the chats coroutine scope, the
     * coordinator factory and the FileUploadDataSource. These live exactly as long as this
     * component. Every other cached binding here goes into the map reached through ComponentAncestors.scopedAncestor(this), or
     * into an ancestor's map.
     */
    override val _scoped: LazyMap = LazyMap()

    /**
     * Each read calls the ancestor's provide function again, but the AppLocaleDataRepository it
     * wraps is built once per ancestor map. That first build reaches through LocaleApi, the locale
     * Retrofit and the locale OkHttpClient, so those keys get filled as a side effect.
     */
    private val appLocaleRepository: AppLocaleRepository
        get() {
            // The cast to ScopedComponent gives access to the ancestor's _scoped map. A lookup
            // shares an instance only when its key string matches the other lookups for that type
            // character for character, backticks included; a key that differs gets a second,
            // separate instance.
            return ComponentAncestors.scopedAncestor(this).provideAppLocaleDataRepositoryAppLocaleRepository(
                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get(
                    "com.garmetor.common.app.`data`.locale.AppLocaleDataRepository"
                ) { appLocaleDataRepository(this) }
            )
        }

    /**
     * Not cached: every read builds a new interceptor from the six-up context, so the authorized,
     * unauthorized and locale clients each hold their own instance.
     */
    private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
        get() {
            return AppsFlyerIdQueryInterceptor(
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context
            )
        }

    /**
     * Also uncached: each read wraps the six-up authSessionRepository() in a fresh interceptor.
     * Only the authorized and locale clients receive it; the unauthorized client is built without
     * it.
     */
    private val authHeaderInterceptor: AuthHeaderInterceptor
        get() {
            return AuthHeaderInterceptor(
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository()
            )
        }

    /**
     * Each read asks the ancestor to wrap the single cached UserAuthenticator. Like
     * authHeaderInterceptor, it goes into the authorized and locale clients only, never into the
     * unauthorized one.
     */
    private val authenticator: Authenticator
        get() {
            return ComponentAncestors.scopedAncestor(this).provideUserAuthenticatorAuthenticator(
                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get(
                    "com.garmetor.common.feature.auth.`data`.UserAuthenticator"
                ) { userAuthenticator(this) }
            )
        }

    /**
     * One BaseUrlProvider per ancestor map, passed to all three Retrofit builders, so they resolve
     * base URLs from the same buildConfiguration() and BaseUrlDataRepository.
     */
    private val baseUrlProvider: BaseUrlProvider
        get() {
            return (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get(
                "com.garmetor.core.domain.configuration.BaseUrlProvider"
            ) { baseUrlProvider(this) }
        }

    /**
     * Cached under its own key, so the authorized, unauthorized and locale clients all receive the
     * same sink object.
     */
    private val blockingErrorSink: BlockingErrorSink
        get() {
            return (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get(
                "com.garmetor.core.`data`.network.interceptor.BlockingErrorSink"
            ) { blockingErrorSink() }
        }

    /**
     * ChatsModel, MessageSender and FileUploadDataSource all read this getter, so they wrap the
     * same cached ChatsDataRepository. The first build of that repository sets off the WebSocket
     * and ChatsApi chain.
     */
    private val chatsRepository: ChatsRepository
        get() {
            return ComponentAncestors.scopedAncestor(this).provideChatsDataRepositoryChatsRepository(
                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get(
                    "com.garmetor.common.feature.chats.`data`.ChatsDataRepository"
                ) { chatsDataRepository(this) }
            )
        }

    /**
     * The only private getter backed by this component's own map. A new chats component therefore
     * gets a new data source, even though the ChatsRepository under it is reused from the ancestor
     * map.
     */
    private val fileUploadDataSource: FileUploadDataSource
        get() {
            return _scoped.get(
                "com.garmetor.common.feature.filepicker.FileUploadDataSource"
            ) { fileUploadDataSource(this) }
        }

    /**
     * One Json for every client, Retrofit and the WebSocketDispatcher. A serializer added to the
     * set in json() reaches all of them, but only if it is registered before this key is first
     * read, because later reads return the cached value.
     */
    private val json: Json
        get() {
            return (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get(
                "kotlinx.serialization.json.Json"
            ) { json(this) }
        }

    private val nonApiErrorConverter: NonApiErrorConverter
        get() {
            return (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get(
                "com.garmetor.core.`data`.network.NonApiErrorConverter"
            ) { nonApiErrorConverter(this) }
        }

    private val okHttpClient: OkHttpClient
        get() {
            return (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get(
                "@Authorizedokhttp3.OkHttpClient"
            ) { authorizedClient(this) }
        }

    /**
     * Backs UserApi, VerificationApi, AuthVerificationApi, GoogleAuthReminderApi and
     * WebSocketRestApi, so all of them run on the authorized client.
     */
    private val retrofit: Retrofit
        get() {
            return (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get(
                "@Authorizedretrofit2.Retrofit"
            ) { authorizedRetrofit(this) }
        }

    /**
     * Like the query interceptor above, this is built anew from the six-up context on every read
     * and is never cached.
     */
    private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor
        get() {
            return UserAgentHeaderInterceptor(
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context
            )
        }

    /**
     * Read by both AuthDataRepository and CommonDataRepository; the cache makes them share one
     * UserApi.
     */
    private val userApi: UserApi
        get() {
            return (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get(
                "com.garmetor.common.`data`.UserApi"
            ) { userApi(this) }
        }

    /**
     * Built from sessionStore() and cached once, so all three clients share the same handler.
     */
    private val userModeAccessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
        get() {
            return (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get(
                "com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler"
            ) { userModeAccessDeniedErrorHandler(this) }
        }

    /**
     * Each read asks the ancestor again for the UserPreferences view of one cached
     * UserDataPreferences. SettingsDataRepository, GoogleAuthenticatorRepositoryImpl and the
     * connection helper all read it.
     */
    private val userPreferences: UserPreferences
        get() {
            return ComponentAncestors.scopedAncestor(this).provideUserDataPreferencesUserPreferences(
                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get(
                    "com.garmetor.common.app.`data`.storage.UserDataPreferences"
                ) { userDataPreferences(this) }
            )
        }

    /**
     * Not cached itself: each read asks the ancestor to derive the API view from the single cached
     * WebSocketDispatcher. webSocketEventSource is the other view of that same dispatcher.
     */
    private val webSocketApi: WebSocketApi
        get() {
            return ComponentAncestors.scopedAncestor(this).provideWebSocketDispatcherWebSocketApi(webSocketDispatcher)
        }

    /**
     * Not cached here: each read constructs a new WebSocketConnectionHelperImpl. Its two readers,
     * webSocketBaseUrlInterceptor and webSocketModel, are both cached, so each keeps the helper it
     * got at its first build. The two therefore hold separate helper objects built over the same
     * cached WebSocketRestApi and dispatcher.
     */
    private val webSocketConnectionHelper: WebSocketConnectionHelper
        get() {
            // Constructor order is context, WebSocketApi, WebSocketRestApi, WebSocketEventSource,
            // sessionStore(), UserPreferences. The WebSocketRestApi comes from the authorized
            // Retrofit, so the first helper build also builds the authorized Retrofit and client
            // if they are not cached yet.
            return ComponentAncestors.scopedAncestor(this).provideWebSocketConnectionHelperImplWebSocketConnectionHelper(
                WebSocketConnectionHelperImpl(
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
                    webSocketApi,
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get(
                        "com.garmetor.common.websocket.`data`.retrofit.WebSocketRestApi"
                    ) { webSocketRestApi(this) },
                    webSocketEventSource,
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                    userPreferences,
                )
            )
        }

    /**
     * Depends only on Json, so it can be built before any HTTP client exists.
     */
    private val webSocketDispatcher: WebSocketDispatcher
        get() {
            return (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get(
                "com.garmetor.common.websocket.`data`.WebSocketDispatcher"
            ) { webSocketDispatcher(this) }
        }

    /**
     * Same dispatcher as webSocketApi. ChatsDataRepository receives both this view and the
     * dispatcher itself.
     */
    private val webSocketEventSource: WebSocketEventSource
        get() {
            return ComponentAncestors.scopedAncestor(this).provideWebSocketDispatcherWebSocketEventSource(webSocketDispatcher)
        }

    /**
     * Cached in the ComponentAncestors.scopedAncestor map, not in this component's own map. Every view model here and every
     * other reader of this key share one ChatsModel. Its scope comes from six levels up, not from
     * the chats coroutineScope().
     */
    override fun chatsModel(): ChatsModel {
        return (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get(
            "com.garmetor.common.feature.chats.domain.ChatsModel"
        ) { chatsModelOf(this) }
    }

    /**
     * Cached in this component's own map. The first call also creates coroutineScope(), because
     * coordinatorFactoryOf reads it.
     */
    override fun coordinatorFactory(): CoordinatorFactory<ChatsFlowState, ChatsFlowResult> {
        // The key spells out both type arguments, so a CoordinatorFactory with other type
        // parameters would be a separate entry.
        return _scoped.get(
            "com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.chats.routing.ChatsFlowState, com.garmetor.common.feature.chats.routing.ChatsFlowResult>"
        ) { coordinatorFactoryOf(this) }
    }

    /**
     * The key includes the ChatsScope qualifier text. The coordinator factory runs on this cached
     * scope, while ChatsModel, WebSocketModel, LoginModel and ImageDownloader get the six-up scope
     * instead.
     */
    override fun coroutineScope(): CoroutineScope {
        return _scoped.get(
            "@FlowCoroutineScope(scope=ChatsScope)kotlinx.coroutines.CoroutineScope"
        ) { coroutineScopeOf(this) }
    }

    /**
     * Passes the direct parent's flow-level providers through parentViewModelProviders. The chats
     * screens' own providers are listed separately in viewModelProviders().
     */
    override fun flowViewModelProviders(): Set<ViewModelProvider> {
        return parentViewModelProviders(parentComponent.flowViewModelProviders())
    }

    /**
     * Each call builds a new set of six providers. Their lambdas capture this component and build
     * a view model only when invoked, so view models are created per request, while the ChatsModel
     * that five of them receive stays cached. The room provider takes a room id and a
     * ChatRoomOpenType; the room-creation provider takes a RoomToCreate.Type.
     */
    override fun viewModelProviders(): Set<ViewModelProvider> {
        return setOf(
            bindCheckSessionViewModel { checkSessionViewModel(this) },
            bindChatsMainViewModel { chatsMainViewModel(this) },
            bindNewRoomViewModel { newRoomViewModel() },
            bindRoomViewModel { chatRoomId: Long, openBy: ChatRoomOpenType ->
                roomViewModel(this, chatRoomId, openBy)
            },
            bindRoomCreationViewModel { type: RoomToCreate.Type -> roomCreationViewModel(this, type) },
            bindRoomSearchViewModel { roomSearchViewModel(this) },
        )
    }

    /**
     * Builders for single bindings. Each takes the component as an argument and reads its private
     * getters and ancestors through it. Most run inside a LazyMap.get lambda, so they execute only
     * when their key is missing.
     */
    companion object {

        /**
         * Not cached: each provider call makes a new view model. The LoginModel lookup may fill
         * the five-up ancestor's map through loginModel(component).
         */
        private fun checkSessionViewModel(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): CheckSessionViewModel {
            // LoginModel comes from the ancestor five levels up. ChatsModel and WebSocketModel
            // come from the ComponentAncestors.scopedAncestor map, so this view model mixes instances of two different
            // lifetimes.
            return CheckSessionViewModel(
                (component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                    "com.garmetor.common.feature.auth.domain.LoginModel"
                ) { loginModel(component) },
                component.chatsModel(),
                (ComponentAncestors.scopedAncestor(component) as ScopedComponent)._scoped.get(
                    "com.garmetor.common.websocket.domain.WebSocketModel"
                ) { webSocketModel(component) }
            )
        }

        /**
         * Runs only when the five-up ancestor's map has no LoginModel yet. The chats component
         * that asks first supplies the component, and every later reader of that map gets the same
         * instance. The activity comes from five up, authSessionRepository() and scope from six
         * up, the two authenticators from the five-up map, and the repositories from the
         * ComponentAncestors.scopedAncestor map.
         */
        private fun loginModel(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): LoginModel {
            // Arguments are positional: activity, session authenticator, AuthRepository,
            // authenticator repository, authSessionRepository(), the two five-up authenticators,
            // CommonRepository, SettingsRepository, scope. Building AuthDataRepository here pulls
            // in both the unauthorized Retrofit, for AuthApi, and the authorized one, for
            // AuthVerificationApi and UserApi.
            return LoginModel(
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.activity,
                ComponentAncestors.scopedAncestor(component).provideAndroidSessionAuthenticatorSessionAuthenticator(
                    (ComponentAncestors.scopedAncestor(component) as ScopedComponent)._scoped.get(
                        "com.garmetor.common.feature.auth.`data`.AndroidSessionAuthenticator"
                    ) { androidSessionAuthenticator(component) }
                ),
                ComponentAncestors.scopedAncestor(component).provideAuthDataRepositoryAuthRepository(
                    (ComponentAncestors.scopedAncestor(component) as ScopedComponent)._scoped.get(
                        "com.garmetor.common.feature.auth.`data`.AuthDataRepository"
                    ) { authDataRepository(component) }
                ),
                ComponentAncestors.scopedAncestor(component).provideGoogleAuthenticatorRepositoryImplGoogleAuthenticatorRepository(
                    (ComponentAncestors.scopedAncestor(component) as ScopedComponent)._scoped.get(
                        "com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthenticatorRepositoryImpl"
                    ) { googleAuthenticatorRepository(component) }
                ),
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository(),
                (component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                    "com.garmetor.common.feature.auth.domain.authenticator.GoogleAuthenticator"
                ) { googleAuthenticator(component) },
                (component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                    "com.garmetor.common.feature.auth.domain.authenticator.FacebookAuthenticator"
                ) { facebookAuthenticator(component) },
                ComponentAncestors.scopedAncestor(component).provideCommonDataRepositoryCommonRepository(
                    (ComponentAncestors.scopedAncestor(component) as ScopedComponent)._scoped.get(
                        "com.garmetor.common.`data`.CommonDataRepository"
                    ) { commonDataRepository(component) }
                ),
                ComponentAncestors.scopedAncestor(component).provideSettingsDataRepositorySettingsRepository(
                    (ComponentAncestors.scopedAncestor(component) as ScopedComponent)._scoped.get(
                        "com.garmetor.common.feature.settings.`data`.SettingsDataRepository"
                    ) { settingsDataRepository(component) }
                ),
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.scope,
            )
        }

        /**
         * Uncached. The view model gets a factory rather than an uploader. Each call of that
         * factory, with an UploadType and a caller-chosen scope, makes a new FileUploader over
         * this component's FileUploadDataSource.
         */
        private fun roomCreationViewModel(
            component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
            type: RoomToCreate.Type,
        ): RoomCreationViewModel {
            return RoomCreationViewModel(
                type,
                { uploadType: UploadType, scope: CoroutineScope -> fileUploader(component, uploadType, scope) },
                component.chatsModel()
            )
        }

        /**
         * Cached under the WebSocketRetrofit key, and ChatsApi is its only reader. The first
         * ChatsApi build therefore builds this, the WebSocketBaseUrlInterceptor and, through the
         * interceptor's connection helper, WebSocketRestApi on the authorized Retrofit.
         */
        private fun webSocketRetrofit(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): WebSocketRetrofit {
            return WebSocketRetrofit(
                component.okHttpClient,
                component.json,
                component.nonApiErrorConverter,
                (ComponentAncestors.scopedAncestor(component) as ScopedComponent)._scoped.get(
                    "com.garmetor.common.websocket.`data`.retrofit.WebSocketBaseUrlInterceptor"
                ) { webSocketBaseUrlInterceptor(component) }
            )
        }

        /**
         * Context and sessionStore() both come from six levels up. The result is cached once per
         * ancestor map and read through the userPreferences getter.
         */
        private fun userDataPreferences(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): UserDataPreferences {
            return UserDataPreferences(
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
            )
        }

        /**
         * Bound on the authorized Retrofit, so user calls go through the client built with the
         * auth header interceptor and the authenticator.
         */
        private fun userApi(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): UserApi {
            return ComponentAncestors.scopedAncestor(component).bindUserApi(component.retrofit)
        }

        /**
         * Cached once per ancestor map. The argument order is sessionStore() then context, the
         * reverse of UserDataPreferences.
         */
        private fun androidSessionAuthenticator(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): AndroidSessionAuthenticator {
            return AndroidSessionAuthenticator(
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
            )
        }

        /**
         * Takes Json, the authorized client, the converter and the base URL provider. The
         * unauthorized and locale builders take the same four kinds in the same order and differ
         * only in the client key.
         */
        private fun authorizedRetrofit(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): Retrofit {
            return ComponentAncestors.scopedAncestor(component).provideAuthorizedRetrofit(
                component.json,
                component.okHttpClient,
                component.nonApiErrorConverter,
                component.baseUrlProvider,
            )
        }

        private fun authorizedClient(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): OkHttpClient {
            // AppSourceQueryInterceptor() is constructed inline with no arguments, so each of the
            // three clients has its own instance.
            return ComponentAncestors.scopedAncestor(component).provideAuthorizedClient(
                component.json,
                component.authenticator,
                component.authHeaderInterceptor,
                component.appLocaleRepository,
                AppSourceQueryInterceptor(),
                component.appsFlyerIdQueryInterceptor,
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.buildConfiguration(),
                component.blockingErrorSink,
                component.userAgentHeaderInterceptor,
                component.userModeAccessDeniedErrorHandler,
            )
        }

        /**
         * Takes no component because the sink has no dependencies. Its LazyMap key keeps it to one
         * instance per ancestor map.
         */
        private fun blockingErrorSink(): BlockingErrorSink {
            return BlockingErrorSink()
        }

        /**
         * Uncached. Gets a MultipleImageUploader factory rather than an uploader, plus
         * appLauncher() and eventSink() from five up, the cached ImageDownloader and the six-up
         * userModelModel(). The room id and open type come from the provider call.
         */
        private fun roomViewModel(
            component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
            chatRoomId: Long,
            openBy: ChatRoomOpenType,
        ): RoomViewModel {
            return RoomViewModel(
                chatRoomId,
                openBy,
                { uploadType: UploadType, scope: CoroutineScope -> multipleImageUploader(component, uploadType, scope) },
                component.chatsModel(),
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.appLauncher(),
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.eventSink(),
                (component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get(
                    "com.garmetor.common.feature.filepicker.ImageDownloader"
                ) { imageDownloader(component) },
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.userModelModel(),
            )
        }

        /**
         * Built from WebSocketRetrofit, not from the authorized Retrofit that the other APIs here
         * use.
         */
        private fun chatsApi(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): ChatsApi {
            return ComponentAncestors.scopedAncestor(component).provideChatsApi(
                (ComponentAncestors.scopedAncestor(component) as ScopedComponent)._scoped.get(
                    "com.garmetor.common.websocket.`data`.retrofit.WebSocketRetrofit"
                ) { webSocketRetrofit(component) }
            )
        }

        /**
         * Runs once per ancestor map, on the first read of ChatsModel. Its ChatsRepository and its
         * MessageSender both wrap the same cached ChatsDataRepository.
         */
        private fun chatsModelOf(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): ChatsModel {
            return ChatsModel(
                component.chatsRepository,
                (ComponentAncestors.scopedAncestor(component) as ScopedComponent)._scoped.get(
                    "com.garmetor.common.feature.chats.domain.MessageSender"
                ) { messageSender(component) },
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.scope
            )
        }

        /**
         * The value comes from six levels up but is cached under its own key in the ComponentAncestors.scopedAncestor map.
         * Later reads skip the call to the ancestor.
         */
        private fun nonApiErrorConverter(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): NonApiErrorConverter {
            return component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideNonApiErrorConverter()
        }

        /**
         * Depends only on sessionStore(). It is cached once and handed to all three clients.
         */
        private fun userModeAccessDeniedErrorHandler(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): UserModeAccessDeniedErrorHandler {
            return UserModeAccessDeniedErrorHandler(
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore()
            )
        }

        /**
         * Built from the five-up activity and cached in that ancestor's own map, next to
         * LoginModel, its only reader.
         */
        private fun facebookAuthenticator(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): FacebookAuthenticator {
            return FacebookAuthenticator(
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.activity,
            )
        }

        /**
         * Wraps a freshly built connection helper. Because this interceptor is cached, it keeps
         * that helper for as long as the ancestor map holds it.
         */
        private fun webSocketBaseUrlInterceptor(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): WebSocketBaseUrlInterceptor {
            return WebSocketBaseUrlInterceptor(
                component.webSocketConnectionHelper,
            )
        }

        /**
         * Bound on the authorized Retrofit and read only by GoogleAuthenticatorRepositoryImpl.
         */
        private fun googleAuthReminderApi(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): GoogleAuthReminderApi {
            return ComponentAncestors.scopedAncestor(component).bindGoogleAuthReminderApi(component.retrofit)
        }

        /**
         * Bound on the authorized Retrofit; CommonDataRepository is its only reader.
         */
        private fun verificationApi(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): VerificationApi {
            return ComponentAncestors.scopedAncestor(component).bindVerificationApi(component.retrofit)
        }

        /**
         * Bound on the authorized Retrofit, even though its reader, AuthDataRepository, takes
         * AuthApi from the unauthorized one.
         */
        private fun authVerificationApi(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): AuthVerificationApi {
            return ComponentAncestors.scopedAncestor(component).bindAuthVerificationApi(component.retrofit)
        }

        /**
         * The only API here bound on the unauthorized Retrofit. Reading that key builds the
         * unauthorized client, which has the locale repository but no authenticator or auth
         * header.
         */
        private fun authApi(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): AuthApi {
            return ComponentAncestors.scopedAncestor(component).bindAuthApi(
                (ComponentAncestors.scopedAncestor(component) as ScopedComponent)._scoped.get(
                    "@Unauthorizedretrofit2.Retrofit"
                ) { unauthorizedRetrofit(component) }
            )
        }

        /**
         * Depends only on the six-up authSessionRepository(), the same call the auth header
         * interceptor reads.
         */
        private fun userAuthenticator(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): UserAuthenticator {
            return UserAuthenticator(
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository(),
            )
        }

        /**
         * Uncached. ChatsModel, shared with the other chats screens, is its only dependency.
         */
        private fun chatsMainViewModel(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): ChatsMainViewModel {
            return ChatsMainViewModel(component.chatsModel())
        }

        /**
         * Uncached; reads the same cached ChatsModel as the main chats screen.
         */
        private fun roomSearchViewModel(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): RoomSearchViewModel {
            return RoomSearchViewModel(
                component.chatsModel(),
            )
        }

        /**
         * Cached in the five-up ancestor's map. Activity, permissionAdapter(), appLauncher() and
         * imageLoaderFactory() come from five up, viewEventsMediator() from two up and scope from
         * six up. Because it is cached five levels up, it keeps the two-up mediator of whichever
         * chats component built it first.
         */
        private fun imageDownloader(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): ImageDownloader {
            return ImageDownloader(
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.activity,
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.permissionAdapter(),
                component.parentComponent.parentComponent.viewEventsMediator(),
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.appLauncher(),
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.imageLoaderFactory(),
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.scope,
            )
        }

        /**
         * Reached through the factory that RoomViewModel holds. Each call builds a new uploader
         * with the given type and scope over the FileUploadDataSource cached in this component.
         */
        private fun multipleImageUploader(
            component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
            type: UploadType,
            scope: CoroutineScope,
        ): MultipleImageUploader {
            return MultipleImageUploader(
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.activity,
                type,
                scope,
                component.fileUploadDataSource,
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.filePicker(),
                component.parentComponent.parentComponent.viewEventsMediator(),
            )
        }

        /**
         * Reached through RoomCreationViewModel's factory. Takes the same inputs as
         * multipleImageUploader, plus permissionAdapter() and appLauncher() from five up.
         */
        private fun fileUploader(
            component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
            type: UploadType,
            scope: CoroutineScope,
        ): FileUploader {
            return FileUploader(
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.activity,
                type,
                scope,
                component.fileUploadDataSource,
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.filePicker(),
                component.parentComponent.parentComponent.viewEventsMediator(),
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.permissionAdapter(),
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.appLauncher(),
            )
        }

        /**
         * Cached once. Combines the six-up buildConfiguration() with a BaseUrlRepository over the
         * cached BaseUrlDataRepository.
         */
        private fun baseUrlProvider(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): BaseUrlProvider {
            return ComponentAncestors.scopedAncestor(component).provideBaseUrlProvider(
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.buildConfiguration(),
                ComponentAncestors.scopedAncestor(component).provideBaseUrlDataRepositoryBaseUrlRepository(
                    (ComponentAncestors.scopedAncestor(component) as ScopedComponent)._scoped.get(
                        "com.garmetor.core.`data`.storage.BaseUrlDataRepository"
                    ) { baseUrlDataRepository(component) }
                ),
            )
        }

        /**
         * Bound on the authorized Retrofit, not on WebSocketRetrofit. Its only reader is the
         * connection helper inside WebSocketRetrofit's interceptor, so taking WebSocketRetrofit
         * here would ask for that key again while it is still being built.
         */
        private fun webSocketRestApi(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): WebSocketRestApi {
            return ComponentAncestors.scopedAncestor(component).provideWebSocketRestApi(component.retrofit)
        }

        /**
         * Has no dependencies and is rebuilt on every provider call.
         */
        private fun newRoomViewModel(): NewRoomViewModel {
            return NewRoomViewModel()
        }

        /**
         * Calls the component's own bind function with the cached ChatsRepository. The result is
         * cached in this component's map, not in the ancestor's.
         */
        private fun fileUploadDataSource(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): FileUploadDataSource {
            return component.bindFileUploaderDataSource(component.chatsRepository)
        }

        /**
         * Cached in the ancestor map under MessageSender's key and read only by chatsModelOf.
         */
        private fun messageSender(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): MessageSender {
            return MessageSender(
                component.chatsRepository,
            )
        }

        /**
         * Cached in the ancestor map. At its first build it gets its own new connection helper,
         * separate from the one inside WebSocketBaseUrlInterceptor, and the six-up scope.
         */
        private fun webSocketModel(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): WebSocketModel {
            return WebSocketModel(
                component.webSocketConnectionHelper,
                component.webSocketApi,
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.scope,
            )
        }

        /**
         * Nests single-element sets. The auth form response serializer goes into the form result
         * serializer's set, and that binding is the one element of the set passed to provideJson.
         * Runs once per ancestor map.
         */
        private fun json(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): Json {
            return component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideJson(setOf(component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.bindFormResultSerializer(setOf(component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.bindAuthFormResponseSerializer()))))
        }

        private fun unauthorizedRetrofit(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): Retrofit {
            return ComponentAncestors.scopedAncestor(component).provideUnauthorizedRetrofit(
                component.json,
                (ComponentAncestors.scopedAncestor(component) as ScopedComponent)._scoped.get(
                    "@Unauthorizedokhttp3.OkHttpClient"
                ) { unauthorizedClient(component) },
                component.nonApiErrorConverter,
                component.baseUrlProvider,
            )
        }

        /**
         * Needs only Json. Cached once, so the event source and API views both read from one
         * dispatcher.
         */
        private fun webSocketDispatcher(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): WebSocketDispatcher {
            return WebSocketDispatcher(
                component.json,
            )
        }

        /**
         * Arguments in order: six-up context, event source, dispatcher, sessionStore(), ChatsApi.
         * The event source and the dispatcher resolve to the same cached WebSocketDispatcher.
         * ChatsApi is read last, so the dispatcher and Json already exist before the HTTP chain
         * starts.
         */
        private fun chatsDataRepository(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): ChatsDataRepository {
            return ChatsDataRepository(
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
                component.webSocketEventSource,
                component.webSocketDispatcher,
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                (ComponentAncestors.scopedAncestor(component) as ScopedComponent)._scoped.get(
                    "com.garmetor.common.feature.chats.`data`.ChatsApi"
                ) { chatsApi(component) }
            )
        }

        /**
         * Takes no appLocaleRepository and no buildConfiguration(). This client is built while the
         * AppLocaleDataRepository entry is still being computed, so asking for appLocaleRepository
         * here would look up that same key from inside its own build.
         */
        private fun localeClient(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): OkHttpClient {
            return ComponentAncestors.scopedAncestor(component).provideLocaleClient(
                component.json,
                component.authenticator,
                component.authHeaderInterceptor,
                component.blockingErrorSink,
                component.userAgentHeaderInterceptor,
                AppSourceQueryInterceptor(),
                component.appsFlyerIdQueryInterceptor,
                component.userModeAccessDeniedErrorHandler,
            )
        }

        /**
         * Built on the first read of appLocaleRepository, which happens only inside
         * authorizedClient or unauthorizedClient. The LocaleApiProviderImpl is constructed inline
         * around the cached LocaleApi and is not cached itself.
         */
        private fun appLocaleDataRepository(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): AppLocaleDataRepository {
            return AppLocaleDataRepository(
                ComponentAncestors.scopedAncestor(component).provideLocaleApiProviderImplLocaleApiProvider(
                    LocaleApiProviderImpl(
                        (ComponentAncestors.scopedAncestor(component) as ScopedComponent)._scoped.get(
                            "com.garmetor.common.app.`data`.locale.network.LocaleApi"
                        ) { localeApi(component) },
                    ),
                ),
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.appPreferences(),
            )
        }

        /**
         * Cached in the five-up ancestor's map; LoginModel is its only reader.
         */
        private fun googleAuthenticator(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): GoogleAuthenticator {
            return GoogleAuthenticator(
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.activity,
            )
        }

        private fun localeRetrofit(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): Retrofit {
            return ComponentAncestors.scopedAncestor(component).provideLocaleRetrofit(
                component.json,
                (ComponentAncestors.scopedAncestor(component) as ScopedComponent)._scoped.get(
                    "@Localeokhttp3.OkHttpClient"
                ) { localeClient(component) },
                component.nonApiErrorConverter,
                component.baseUrlProvider,
            )
        }

        /**
         * Cached once; the only reader is the LocaleApiProviderImpl built in
         * appLocaleDataRepository.
         */
        private fun localeApi(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): LocaleApi {
            return ComponentAncestors.scopedAncestor(component).provideLocaleApi(
                (ComponentAncestors.scopedAncestor(component) as ScopedComponent)._scoped.get(
                    "@Localeretrofit2.Retrofit"
                ) { localeRetrofit(component) }
            )
        }

        /**
         * Uses two different clients: AuthApi is on the unauthorized Retrofit, while
         * AuthVerificationApi and UserApi are on the authorized one. targetApp() comes from six
         * levels up.
         */
        private fun authDataRepository(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): AuthDataRepository {
            return AuthDataRepository(
                (ComponentAncestors.scopedAncestor(component) as ScopedComponent)._scoped.get(
                    "com.garmetor.common.feature.auth.`data`.AuthApi"
                ) { authApi(component) },
                (ComponentAncestors.scopedAncestor(component) as ScopedComponent)._scoped.get(
                    "com.garmetor.common.feature.auth.`data`.AuthVerificationApi"
                ) { authVerificationApi(component) },
                component.userApi,
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.targetApp(),
            )
        }

        /**
         * Shares the cached UserApi with AuthDataRepository. VerificationApi also runs on the
         * authorized Retrofit.
         */
        private fun commonDataRepository(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): CommonDataRepository {
            return CommonDataRepository(
                component.userApi,
                (ComponentAncestors.scopedAncestor(component) as ScopedComponent)._scoped.get(
                    "com.garmetor.common.`data`.VerificationApi"
                ) { verificationApi(component) },
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
            )
        }

        /**
         * Reads the six-up appPreferences() and the UserPreferences view of the cached
         * UserDataPreferences.
         */
        private fun settingsDataRepository(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): SettingsDataRepository {
            return SettingsDataRepository(
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.appPreferences(),
                component.userPreferences,
            )
        }

        /**
         * Depends only on the six-up context. It is cached once and read only through
         * baseUrlProvider.
         */
        private fun baseUrlDataRepository(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): BaseUrlDataRepository {
            return BaseUrlDataRepository(
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
            )
        }

        /**
         * Delegates to the component's own providesChatsScopeCoroutineScope(); coroutineScope()
         * caches the result in this component's map.
         */
        private fun coroutineScopeOf(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): CoroutineScope {
            return component.providesChatsScopeCoroutineScope()
        }

        /**
         * Passes this component's chats scope and null to coordinatorFactoryProvider. The
         * coroutineScope() call runs first, so the scope is cached before the factory is created.
         */
        private fun coordinatorFactoryOf(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): CoordinatorFactory<ChatsFlowState, ChatsFlowResult> {
            return component.coordinatorFactoryProvider(component.coroutineScope(), null)
        }

        /**
         * Built from the cached reminder API on the authorized Retrofit and the shared
         * UserPreferences. LoginModel reads it through its GoogleAuthenticatorRepository view.
         */
        private fun googleAuthenticatorRepository(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): GoogleAuthenticatorRepositoryImpl {
            return GoogleAuthenticatorRepositoryImpl(
                (ComponentAncestors.scopedAncestor(component) as ScopedComponent)._scoped.get(
                    "com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthReminderApi"
                ) { googleAuthReminderApi(component) },
                component.userPreferences,
            )
        }

        /**
         * Gets the locale repository, buildConfiguration() and the shared interceptors and
         * handler, but no authenticator or auth header interceptor. Like the other two clients, it
         * gets its own new AppSourceQueryInterceptor.
         */
        private fun unauthorizedClient(component: InjectChatsInAuthFinalAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): OkHttpClient {
            return ComponentAncestors.scopedAncestor(component).provideUnauthorizedClient(
                component.json,
                component.appLocaleRepository,
                component.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.buildConfiguration(),
                AppSourceQueryInterceptor(),
                component.appsFlyerIdQueryInterceptor,
                component.blockingErrorSink,
                component.userAgentHeaderInterceptor,
                component.userModeAccessDeniedErrorHandler,
            )
        }
    }
}

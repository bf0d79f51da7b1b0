/*
 * Builds the chats flow component for the Traders branch under its auth component: create wraps
 * the parent in this class, and the class fulfils the chats component's declared accessors.
 * Ancestors are reached only through explicit parentComponent chains, and the top ancestor's
 * LazyMap and its provide and bind functions hold most long-lived bindings. Activity-bound pieces
 * live in the fifth ancestor, and viewEventsMediator() comes from the second. The coordinator
 * factory, its coroutine scope and the file upload data source stay in this component's own map.
 * Each first read of a network binding builds its dependencies depth-first and stores each
 * intermediate under its own key.
 */
package com.garmetor.common.feature.auth.routing.di

import com.garmetor.jaldalia.feature.profile.routing.di.AuthInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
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
 * [ChatsInAuthFinalAuthInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent]
 * as a child of the given [parentComponent].
 */
fun
/**
 * Each call yields a separate component with an empty _scoped, so its coordinator factory, scope
 * and file upload data source are new, while instances in ancestor maps stay where they are.
 */
KClass<ChatsInAuthFinalAuthInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent>.create(
    parentComponent:
      AuthInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
): ChatsInAuthFinalAuthInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent {
  // The parent is stored without checks; if its fifth or sixth ancestor is not a ScopedComponent,
  // the failure is a ClassCastException at the first cast inside a binding.
  return InjectChatsInAuthFinalAuthInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
      parentComponent)
}


/**
 * Cache levels used here: this map, the sixth ancestor's map for most bindings, and the fifth
 * ancestor's map for LoginModel, the Google and Facebook authenticators and ImageDownloader.
 */
public class InjectChatsInAuthFinalAuthInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
  parentComponent: AuthInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : ChatsInAuthFinalAuthInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent), ScopedComponent {
  // Instances cached for the lifetime of the chats scope.
  override val _scoped: LazyMap = LazyMap()

  // App-scoped bindings live in the component six levels up the parent chain.
  private val appLocaleRepository: AppLocaleRepository
    get() = parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideAppLocaleDataRepositoryAppLocaleRepository(
      (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository") {
        // Runs only when the sixth ancestor's map has no AppLocaleDataRepository;
        // LocaleApiProviderImpl is constructed inline and lives inside the cached repository. Each
        // read of appLocaleRepository still calls the provide wrapper again.
        AppLocaleDataRepository(
          parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideLocaleApiProviderImplLocaleApiProvider(LocaleApiProviderImpl(
            (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.network.LocaleApi") {
              // LocaleApi has its own key, so an instance stored earlier by another path under
              // this key is reused instead of being built from the locale Retrofit.
              parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideLocaleApi(
                (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("@Localeretrofit2.Retrofit") {
                  // The @Locale prefix keeps this Retrofit and its client apart from the
                  // @Authorized and @Unauthorized entries of the same types in one map; each key
                  // string must stay identical wherever the binding is read, or a second instance
                  // appears.
                  parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideLocaleRetrofit(
                    json,
                    (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("@Localeokhttp3.OkHttpClient") {
                      // Given authenticator and authHeaderInterceptor but neither
                      // appLocaleRepository nor buildConfiguration(); the repository needs this
                      // client to exist first, so passing the repository in would re-enter the
                      // getter being evaluated.
                      parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideLocaleClient(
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
          )),
          parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.appPreferences(),
        )
      },
    )

  /**
   * A new instance on every read; the three clients that take it each end up holding a different
   * one.
   */
  private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
    get() = AppsFlyerIdQueryInterceptor(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context)

  /**
   * Rebuilt per read from authSessionRepository() on the sixth ancestor and passed only to the
   * locale and authorized clients.
   */
  private val authHeaderInterceptor: AuthHeaderInterceptor
    get() = AuthHeaderInterceptor(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository())

  /**
   * UserAuthenticator is cached; its conversion to an okhttp3 Authenticator is redone on each
   * read. Only the locale and authorized clients are given it.
   */
  private val authenticator: Authenticator
    get() = parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideUserAuthenticatorAuthenticator(
      (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.UserAuthenticator") {
        UserAuthenticator(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository())
      },
    )

  /**
   * One provider per sixth-ancestor map, shared by the locale, authorized and unauthorized
   * Retrofit builders.
   */
  private val baseUrlProvider: BaseUrlProvider
    get() = (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.core.domain.configuration.BaseUrlProvider") {
      // Combines buildConfiguration() with the BaseUrlDataRepository, which the ancestor adapts to
      // a BaseUrlRepository.
      parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideBaseUrlProvider(
        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.buildConfiguration(),
        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideBaseUrlDataRepositoryBaseUrlRepository(
          (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.core.`data`.storage.BaseUrlDataRepository") {
            // BaseUrlDataRepository has its own key, so an instance stored earlier by another path
            // is reused here.
            BaseUrlDataRepository(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context)
          },
        ),
      )
    }

  private val blockingErrorSink: BlockingErrorSink
    get() = (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink") {
      // A single sink per sixth-ancestor map, shared by all three OkHttp clients built here.
      BlockingErrorSink()
    }

  /**
   * The repository object is cached while its ChatsRepository view is re-derived per read. Its
   * first build pulls in the websocket dispatcher, the ChatsApi over WebSocketRetrofit and a fresh
   * connection helper behind the base URL interceptor.
   */
  private val chatsRepository: ChatsRepository
    get() = parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideChatsDataRepositoryChatsRepository(
      (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.chats.`data`.ChatsDataRepository") {
        // Receives the event source and the dispatcher, both derived from the one cached
        // WebSocketDispatcher, plus context and sessionStore() from the sixth ancestor.
        ChatsDataRepository(
          parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
          webSocketEventSource,
          webSocketDispatcher,
          parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
          (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.chats.`data`.ChatsApi") {
            // ChatsApi sits on WebSocketRetrofit, not on the authorized Retrofit; that Retrofit
            // gets no baseUrlProvider but a WebSocketBaseUrlInterceptor instead.
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideChatsApi(
              (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.retrofit.WebSocketRetrofit") {
                // Shares the cached @Authorized OkHttpClient, Json and error converter with the
                // other authorized APIs.
                WebSocketRetrofit(
                  okHttpClient,
                  json,
                  nonApiErrorConverter,
                  (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.retrofit.WebSocketBaseUrlInterceptor") {
                    // Stored once, so it keeps the WebSocketConnectionHelperImpl created by this
                    // particular read of webSocketConnectionHelper.
                    WebSocketBaseUrlInterceptor(webSocketConnectionHelper)
                  },
                )
              },
            )
          },
        )
      },
    )

  private val fileUploadDataSource: FileUploadDataSource
    get() = _scoped.get("com.garmetor.common.feature.filepicker.FileUploadDataSource") {
      // Held in this component's map, so each chats component made by create gets its own data
      // source, although the chatsRepository it is given comes from the sixth ancestor's cache.
      bindFileUploaderDataSource(chatsRepository)
    }

  private val json: Json
    get() = (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("kotlinx.serialization.json.Json") {
      // Json is read by every client, every Retrofit and the dispatcher; its serializer argument
      // is a one-element set whose element is built from another one-element set.
      parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideJson(setOf(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.bindFormResultSerializer(setOf(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.bindAuthFormResponseSerializer()))))
    }

  private val nonApiErrorConverter: NonApiErrorConverter
    get() = (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.NonApiErrorConverter") {
      // No inputs, so the cached converter is independent of the rest of the graph.
      parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideNonApiErrorConverter()
    }

  private val okHttpClient: OkHttpClient
    get() = (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("@Authorizedokhttp3.OkHttpClient") {
      // The only client here that receives both the authenticator and header interceptor pair and
      // the locale repository plus buildConfiguration().
      parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideAuthorizedClient(
        json,
        authenticator,
        authHeaderInterceptor,
        appLocaleRepository,
        AppSourceQueryInterceptor(),
        appsFlyerIdQueryInterceptor,
        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.buildConfiguration(),
        blockingErrorSink,
        userAgentHeaderInterceptor,
        userModeAccessDeniedErrorHandler,
      )
    }

  private val retrofit: Retrofit
    get() = (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("@Authorizedretrofit2.Retrofit") {
      // Every authorized API here (UserApi, WebSocketRestApi, AuthVerificationApi,
      // GoogleAuthReminderApi and VerificationApi) is bound from this Retrofit.
      parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideAuthorizedRetrofit(
        json,
        okHttpClient,
        nonApiErrorConverter,
        baseUrlProvider,
      )
    }

  /**
   * New per read, like the AppsFlyer interceptor; each client keeps the instance it received.
   */
  private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor
    get() = UserAgentHeaderInterceptor(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context)

  private val userApi: UserApi
    get() = (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.`data`.UserApi") {
      // Shared through this key by AuthDataRepository and CommonDataRepository.
      parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.bindUserApi(retrofit)
    }

  private val userModeAccessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
    get() = (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler") {
      // Cached once; every client gets the same handler, built on sessionStore() from the sixth
      // ancestor.
      UserModeAccessDeniedErrorHandler(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore())
    }

  /**
   * UserDataPreferences is cached while the UserPreferences wrapper call repeats per read; the
   * connection helper, the Google authenticator repository and settings all read it.
   */
  private val userPreferences: UserPreferences
    get() = parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideUserDataPreferencesUserPreferences(
      (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.storage.UserDataPreferences") {
        UserDataPreferences(
          parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
          parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
        )
      },
    )

  /**
   * Uncached conversion of the cached dispatcher into a WebSocketApi.
   */
  private val webSocketApi: WebSocketApi
    get() = parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideWebSocketDispatcherWebSocketApi(webSocketDispatcher)

  /**
   * No cache around the helper itself: each read creates a WebSocketConnectionHelperImpl and
   * reuses only the cached WebSocketRestApi and the dispatcher-based api and event source.
   */
  private val webSocketConnectionHelper: WebSocketConnectionHelper
    get() = parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideWebSocketConnectionHelperImplWebSocketConnectionHelper(WebSocketConnectionHelperImpl(
      parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
      webSocketApi,
      (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.retrofit.WebSocketRestApi") {
        // Bound from the authorized Retrofit, so it shares its client and base URL provider with
        // UserApi.
        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideWebSocketRestApi(retrofit)
      },
      webSocketEventSource,
      parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
      userPreferences,
    ))

  private val webSocketDispatcher: WebSocketDispatcher
    get() = (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.WebSocketDispatcher") {
      // The dispatcher, built with the cached Json, is the shared state behind webSocketApi and
      // webSocketEventSource.
      WebSocketDispatcher(json)
    }

  private val webSocketEventSource: WebSocketEventSource
    get() = parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideWebSocketDispatcherWebSocketEventSource(webSocketDispatcher)

  /**
   * Stored in the sixth ancestor's map, so it outlives this component and is shared by every
   * screen built here. Example: CheckSessionViewModel calls this first and builds the repository
   * and MessageSender. A later RoomViewModel call returns that same model without building
   * anything.
   */
  override fun chatsModel(): ChatsModel = (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.chats.domain.ChatsModel") {
    ChatsModel(
      chatsRepository,
      (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.chats.domain.MessageSender") {
        // Keyed separately; it is built on the chatsRepository read inside this block only when no
        // sender is stored yet.
        MessageSender(chatsRepository)
      },
      parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.scope,
    )
  }

  override fun coordinatorFactory(): CoordinatorFactory<ChatsFlowState, ChatsFlowResult> = _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.chats.routing.ChatsFlowState, com.garmetor.common.feature.chats.routing.ChatsFlowResult>") {
    // Reads coroutineScope() before building, so the factory is tied to this component's scope;
    // null is always passed as the second argument.
    coordinatorFactoryProvider(coroutineScope(), null)
  }

  override fun coroutineScope(): CoroutineScope = _scoped.get("@FlowCoroutineScope(scope=ChatsScope)kotlinx.coroutines.CoroutineScope") {
    // Invoked only when the qualified scope key is missing from this component's map.
    providesChatsScopeCoroutineScope()
  }

  /**
   * Uncached; forwards the parent's flow providers through parentViewModelProviders on each call.
   */
  override fun flowViewModelProviders(): Set<ViewModelProvider> = parentViewModelProviders(parentComponent.flowViewModelProviders())

  /**
   * A fresh set per call from six bind calls; each lambda constructs a new view model when
   * invoked, while shared dependencies come from caches. The room and room-creation lambdas pass a
   * factory so each upload builds a MultipleImageUploader or FileUploader on the caller's scope
   * over this component's fileUploadDataSource.
   */
  override fun viewModelProviders(): Set<ViewModelProvider> = setOf(
    bindCheckSessionViewModel {
      // The only screen here that gets the login and websocket models in addition to chatsModel().
      CheckSessionViewModel(
        (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.LoginModel") {
          // Cached in the fifth ancestor's map with the Google and Facebook authenticators, all
          // built from that ancestor's activity, while its repositories are cached in the sixth.
          LoginModel(
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.activity,
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideAndroidSessionAuthenticatorSessionAuthenticator(
              (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AndroidSessionAuthenticator") {
                // Built from sessionStore() and context of the sixth ancestor and cached there.
                AndroidSessionAuthenticator(
                  parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                  parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
                )
              },
            ),
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideAuthDataRepositoryAuthRepository(
              (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AuthDataRepository") {
                // Splits its APIs: AuthApi on the @Unauthorized Retrofit and AuthVerificationApi
                // on the authorized one, plus the shared UserApi and targetApp().
                AuthDataRepository(
                  (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AuthApi") {
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.bindAuthApi(
                      (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("@Unauthorizedretrofit2.Retrofit") {
                        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideUnauthorizedRetrofit(
                          json,
                          (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("@Unauthorizedokhttp3.OkHttpClient") {
                            // No authenticator or auth header here; the locale repository is still
                            // required, so a login path on an empty map also builds the locale
                            // stack.
                            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideUnauthorizedClient(
                              json,
                              appLocaleRepository,
                              parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.buildConfiguration(),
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
                  (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AuthVerificationApi") {
                    // Reaching this builds the @Authorized client too if it is not yet stored.
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.bindAuthVerificationApi(retrofit)
                  },
                  userApi,
                  parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.targetApp(),
                )
              },
            ),
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideGoogleAuthenticatorRepositoryImplGoogleAuthenticatorRepository(
              (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthenticatorRepositoryImpl") {
                GoogleAuthenticatorRepositoryImpl(
                  (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthReminderApi") {
                    // Reminder API bound from the authorized Retrofit; the repository pairs it
                    // with the cached user preferences.
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.bindGoogleAuthReminderApi(retrofit)
                  },
                  userPreferences,
                )
              },
            ),
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository(),
            (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.authenticator.GoogleAuthenticator") {
              // Stored in the fifth ancestor's map next to LoginModel and built from that
              // ancestor's activity.
              GoogleAuthenticator(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.activity)
            },
            (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.authenticator.FacebookAuthenticator") {
              // Cached beside the Google authenticator, from the same activity and in the same
              // map.
              FacebookAuthenticator(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.activity)
            },
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideCommonDataRepositoryCommonRepository(
              (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.`data`.CommonDataRepository") {
                CommonDataRepository(
                  userApi,
                  (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.`data`.VerificationApi") {
                    // Shares userApi with AuthDataRepository; VerificationApi also comes from the
                    // authorized Retrofit.
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.bindVerificationApi(retrofit)
                  },
                  parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                )
              },
            ),
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideSettingsDataRepositorySettingsRepository(
              (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.settings.`data`.SettingsDataRepository") {
                // Combines app preferences from the sixth ancestor with the cached user
                // preferences.
                SettingsDataRepository(
                  parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.appPreferences(),
                  userPreferences,
                )
              },
            ),
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.scope,
          )
        },
        chatsModel(),
        (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.websocket.domain.WebSocketModel") {
          // Cached; its first build creates its own connection helper, distinct from the one
          // inside WebSocketBaseUrlInterceptor, both resting on the same cached dispatcher and
          // WebSocketRestApi.
          WebSocketModel(
            webSocketConnectionHelper,
            webSocketApi,
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.scope,
          )
        },
      )
    },
    bindChatsMainViewModel {
      // Gets the one cached ChatsModel.
      ChatsMainViewModel(chatsModel())
    },
    bindNewRoomViewModel {
      // No dependencies, so each invocation returns a new bare instance.
      NewRoomViewModel()
    },
    bindRoomViewModel { id: Long, type: ChatRoomOpenType ->
      RoomViewModel(
        id,
        type,
        { uploadType: UploadType, scope: CoroutineScope ->
          MultipleImageUploader(
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.activity,
            uploadType,
            scope,
            fileUploadDataSource,
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.filePicker(),
            parentComponent.parentComponent.viewEventsMediator(),
          )
        },
        chatsModel(),
        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.appLauncher(),
        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.eventSink(),
        (parentComponent.parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.filepicker.ImageDownloader") {
          // Cached in the fifth ancestor's map; mixes that ancestor's activity, permission
          // adapter, launcher and image loader factory with viewEventsMediator() from the second
          // ancestor and the scope of the sixth.
          ImageDownloader(
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.activity,
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.permissionAdapter(),
            parentComponent.parentComponent.viewEventsMediator(),
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.appLauncher(),
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.imageLoaderFactory(),
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.scope,
          )
        },
        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.userModelModel(),
      )
    },
    bindRoomCreationViewModel { type: RoomToCreate.Type ->
      RoomCreationViewModel(
        type,
        { uploadType: UploadType, scope: CoroutineScope ->
          FileUploader(
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.activity,
            uploadType,
            scope,
            fileUploadDataSource,
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.filePicker(),
            parentComponent.parentComponent.viewEventsMediator(),
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.permissionAdapter(),
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.appLauncher(),
          )
        },
        chatsModel(),
      )
    },
    bindRoomSearchViewModel {
      // Same ChatsModel instance as the main and room screens.
      RoomSearchViewModel(chatsModel())
    },
  )
}

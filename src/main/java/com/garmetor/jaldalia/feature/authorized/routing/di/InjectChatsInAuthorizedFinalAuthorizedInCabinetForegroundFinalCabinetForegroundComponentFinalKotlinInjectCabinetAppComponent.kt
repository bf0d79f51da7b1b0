/*
 * Builds the object graph of the chats flow under parentComponent: six view model providers, the
 * flow's coroutine scope and coordinator factory, and the auth, network and websocket objects
 * behind them. Each scoped object is fetched from a LazyMap by a string key, in one of three maps:
 * this component's own, the ancestor's map on the component that
 * ComponentAncestors.scopedAncestor(this) returns, or the grandparent's map on
 * parentComponent.parentComponent. The first read of a key builds the value and later reads return
 * it. Private members are getters, so uncached values such as the interceptors are made anew on
 * each read, and provide wrappers run again every time.
 */
package com.garmetor.jaldalia.feature.authorized.routing.di

import com.garmetor.jaldalia.app.di.ComponentAncestors

import com.garmetor.jaldalia.app.di.AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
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
 * Lets callers write the abstract component's ::class.create(parent) and get this subclass back;
 * it only forwards the parent to the constructor.
 */
public inline fun KClass<ChatsInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent>.create(parentComponent: AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent):
    ChatsInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent =
    InjectChatsInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent)

// Chats flow component; scoped instances are cached in the owning component's LazyMap under their type keys.
class InjectChatsInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
	parentComponent: AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : ChatsInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent),
	ScopedComponent {
	/**
	 * This component's own cache. Only coordinatorFactory, coroutineScope and fileUploadDataSource
	 * use it. Everything else is cached in the map of ComponentAncestors.scopedAncestor(this) or of
	 * parentComponent.parentComponent.
	 */
	override val _scoped: LazyMap = LazyMap()
	
	// ChatsModel sits in the ancestor's map, so every view model lambda below that calls
	// chatsModel() receives the same instance for as long as that map lives. The MessageSender
	// passed in is cached in the same map. Both take chatsRepository, and the model gets the scope
	// property three levels up instead of this flow's coroutineScope().
	override fun chatsModel(): ChatsModel =
		(ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.chats.domain.ChatsModel") {
			ChatsModel(
				chatsRepository,
				(ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.chats.domain.MessageSender") {
					MessageSender(chatsRepository)
				},
				parentComponent.parentComponent.parentComponent.scope
			)
		}
	
	// Kept in this component's map under a key that spells out both type arguments, so a factory
	// for another state and result pair gets its own entry. The first build reads
	// coroutineScope(), creating the flow scope if needed, and passes null as the second argument.
	override fun coordinatorFactory(): CoordinatorFactory<ChatsFlowState, ChatsFlowResult> =
		_scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.chats.routing.ChatsFlowState, com.garmetor.common.feature.chats.routing.ChatsFlowResult>") {
			coordinatorFactoryProvider(coroutineScope(), null)
		}
	
	// The FlowCoroutineScope qualifier with ChatsScope is part of the key, so this scope never
	// shares an entry with another CoroutineScope; there is one per chats component.
	override fun coroutineScope(): CoroutineScope =
		_scoped.get("@FlowCoroutineScope(scope=ChatsScope)kotlinx.coroutines.CoroutineScope") {
			providesChatsScopeCoroutineScope()
		}
	
	// Reads parentComponent's flow view model set on every call and hands it to
	// parentViewModelProviders; nothing here is cached.
	override fun flowViewModelProviders(): Set<ViewModelProvider> =
		parentViewModelProviders(parentComponent.flowViewModelProviders())
	
	// Each call builds a new set of provider objects. View models are constructed inside the
	// lambdas given to the bind calls. Every run of a lambda creates a new view model, but it
	// reads its models through the same keyed caches, so the models are shared.
	override fun viewModelProviders(): Set<ViewModelProvider> = setOf(
		bindCheckSessionViewModel {
			// CheckSessionViewModel takes LoginModel, the shared ChatsModel and WebSocketModel,
			// and builds the first and last only if their keys are still empty.
			CheckSessionViewModel(
				(parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.LoginModel") {
					LoginModel(
						parentComponent.parentComponent.activity,
						ComponentAncestors.scopedAncestor(this).provideAndroidSessionAuthenticatorSessionAuthenticator(
							(ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AndroidSessionAuthenticator") {
								// The session authenticator is built from the session store and
								// context three levels up and cached in the ancestor's map. The
								// provide call around it runs only when LoginModel itself is
								// built.
								AndroidSessionAuthenticator(
									parentComponent.parentComponent.parentComponent.sessionStore(),
									parentComponent.parentComponent.parentComponent.context
								)
							}
						),
						ComponentAncestors.scopedAncestor(this).provideAuthDataRepositoryAuthRepository(
							(ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AuthDataRepository") {
								// AuthDataRepository mixes two clients: AuthApi is bound to the
								// unauthorized Retrofit, while AuthVerificationApi uses the
								// authorized retrofit property. It also takes userApi and
								// targetApp() from three levels up.
								AuthDataRepository(
									(ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AuthApi") {
										ComponentAncestors.scopedAncestor(this).bindAuthApi(
											(ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Unauthorizedretrofit2.Retrofit") {
												ComponentAncestors.scopedAncestor(this).provideUnauthorizedRetrofit(
													json,
													(ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Unauthorizedokhttp3.OkHttpClient") {
														// The unauthorized client gets no authenticator and
														// no auth header interceptor. It does read
														// appLocaleRepository, whose first read builds the
														// locale client, and that client carries both.
														ComponentAncestors.scopedAncestor(this).provideUnauthorizedClient(
															json,
															appLocaleRepository,
															parentComponent.parentComponent.parentComponent.buildConfiguration(),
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
										// Reading retrofit here builds the authorized client and
										// its whole interceptor chain if no earlier path has done
										// so.
										ComponentAncestors.scopedAncestor(this).bindAuthVerificationApi(retrofit)
									},
									userApi,
									parentComponent.parentComponent.parentComponent.targetApp()
								)
							}
						),
						ComponentAncestors.scopedAncestor(this).provideGoogleAuthenticatorRepositoryImplGoogleAuthenticatorRepository(
							(ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthenticatorRepositoryImpl") {
								// The repository at this key pairs a reminder API bound to the
								// authorized retrofit with userPreferences.
								GoogleAuthenticatorRepositoryImpl(
									(ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthReminderApi") {
										ComponentAncestors.scopedAncestor(this).bindGoogleAuthReminderApi(retrofit)
									},
									userPreferences
								)
							}
						),
						parentComponent.parentComponent.parentComponent.authSessionRepository(),
						(parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.authenticator.GoogleAuthenticator") {
							// Both authenticators at this level are cached in the grandparent's
							// map and built from its activity, so they keep the activity they were
							// first given.
							GoogleAuthenticator(parentComponent.parentComponent.activity)
						},
						(parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.authenticator.FacebookAuthenticator") {
							FacebookAuthenticator(parentComponent.parentComponent.activity)
						},
						ComponentAncestors.scopedAncestor(this).provideCommonDataRepositoryCommonRepository(
							(ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.CommonDataRepository") {
								// CommonDataRepository uses the same key string that the other
								// flow components' commonRepository getters use. When two
								// components' scopedAncestor(this) is the same component,
								// whichever reads first builds the one shared instance.
								CommonDataRepository(
									userApi,
									(ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.VerificationApi") {
										ComponentAncestors.scopedAncestor(this).bindVerificationApi(retrofit)
									},
									parentComponent.parentComponent.parentComponent.sessionStore()
								)
							}
						),
						ComponentAncestors.scopedAncestor(this).provideSettingsDataRepositorySettingsRepository(
							(ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.settings.`data`.SettingsDataRepository") {
								// The settings repository is built from app preferences three
								// levels up and userPreferences. The LoginModel argument after it
								// is the scope property, not this flow's coroutineScope().
								SettingsDataRepository(
									parentComponent.parentComponent.parentComponent.appPreferences(),
									userPreferences
								)
							}
						),
						parentComponent.parentComponent.parentComponent.scope
					)
				},
				chatsModel(),
				(ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.websocket.domain.WebSocketModel") {
					// WebSocketModel is cached in the ancestor's map. The
					// webSocketConnectionHelper it reads is a new WebSocketConnectionHelperImpl,
					// and the model keeps the one from its first build.
					WebSocketModel(
						webSocketConnectionHelper,
						webSocketApi,
						parentComponent.parentComponent.parentComponent.scope
					)
				}
			)
		},
		bindChatsMainViewModel {
			// ChatsMainViewModel, RoomViewModel, RoomCreationViewModel and RoomSearchViewModel all
			// take chatsModel(), so they share one ChatsModel per ancestor map.
			ChatsMainViewModel(chatsModel())
		},
		bindNewRoomViewModel {
			// NewRoomViewModel needs nothing. RoomViewModel below gets its id and open type from
			// the bind call. It also gets a lambda that builds a new MultipleImageUploader for
			// each upload type and scope, and every such uploader uses this component's
			// fileUploadDataSource.
			NewRoomViewModel()
		},
		bindRoomViewModel { id, openType ->
			RoomViewModel(
				id,
				openType,
				{ uploadType, scope ->
					MultipleImageUploader(
						parentComponent.parentComponent.activity,
						uploadType,
						scope,
						fileUploadDataSource,
						parentComponent.parentComponent.filePicker(),
						parentComponent.parentComponent.viewEventsHostMediator
					)
				},
				chatsModel(),
				parentComponent.parentComponent.appLauncher(),
				parentComponent.parentComponent.eventSink(),
				(parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.filepicker.ImageDownloader") {
					// ImageDownloader is cached in the grandparent's map. It is built with that
					// level's activity, permission adapter, view events mediator, launcher and
					// image loader factory, plus the scope three levels up. RoomViewModel's last
					// argument is userModelModel() from three levels up.
					ImageDownloader(
						parentComponent.parentComponent.activity,
						parentComponent.parentComponent.permissionAdapter(),
						parentComponent.parentComponent.viewEventsHostMediator,
						parentComponent.parentComponent.appLauncher(),
						parentComponent.parentComponent.imageLoaderFactory(),
						parentComponent.parentComponent.parentComponent.scope
					)
				},
				parentComponent.parentComponent.parentComponent.userModelModel()
			)
		},
		bindRoomCreationViewModel { type ->
			RoomCreationViewModel(
				type,
				{ uploadType, scope ->
					FileUploader(
						parentComponent.parentComponent.activity,
						uploadType,
						scope,
						fileUploadDataSource,
						parentComponent.parentComponent.filePicker(),
						parentComponent.parentComponent.viewEventsHostMediator,
						parentComponent.parentComponent.permissionAdapter(),
						parentComponent.parentComponent.appLauncher()
					)
				},
				chatsModel()
			)
		},
		bindRoomSearchViewModel {
			// RoomSearchViewModel only needs chatsModel(). The FileUploader lambda of
			// RoomCreationViewModel above differs from the room uploader by also taking the
			// grandparent's permission adapter and app launcher.
			RoomSearchViewModel(chatsModel())
		}
	)
	
	// The provide wrapper runs on every read, around an AppLocaleDataRepository cached in the
	// ancestor's map. Its LocaleApiProviderImpl is created only during that first build. Both the
	// unauthorized client and okHttpClient read this getter.
	private val appLocaleRepository: AppLocaleRepository
		get() = ComponentAncestors.scopedAncestor(this).provideAppLocaleDataRepositoryAppLocaleRepository(
			(ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository") {
				AppLocaleDataRepository(
					ComponentAncestors.scopedAncestor(this).provideLocaleApiProviderImplLocaleApiProvider(
						LocaleApiProviderImpl(
							(ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.network.LocaleApi") {
								ComponentAncestors.scopedAncestor(this).provideLocaleApi(
									(ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Localeretrofit2.Retrofit") {
										ComponentAncestors.scopedAncestor(this).provideLocaleRetrofit(
											json,
											(ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Localeokhttp3.OkHttpClient") {
												// The locale client takes neither the locale
												// repository nor buildConfiguration(). Leaving the
												// repository out matters: the repository is built
												// through this very chain, so passing it would make
												// it depend on itself. The argument order also
												// differs from provideAuthorizedClient, so keep each
												// call matched to its own parameter list.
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
					parentComponent.parentComponent.parentComponent.appPreferences()
				)
			}
		)
	
	// Not cached: each read makes a new interceptor from the context three levels up, so each
	// client build holds its own.
	private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
		get() = AppsFlyerIdQueryInterceptor(parentComponent.parentComponent.parentComponent.context)
	
	// Also uncached; each read wraps authSessionRepository() in a new interceptor.
	private val authHeaderInterceptor: AuthHeaderInterceptor
		get() = AuthHeaderInterceptor(parentComponent.parentComponent.parentComponent.authSessionRepository())
	
	// The provide call runs on each read, around one UserAuthenticator cached in the ancestor's
	// map. The authorized and locale clients both read it.
	private val authenticator: Authenticator
		get() = ComponentAncestors.scopedAncestor(this).provideUserAuthenticatorAuthenticator(
			(ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.UserAuthenticator") {
				UserAuthenticator(parentComponent.parentComponent.parentComponent.authSessionRepository())
			}
		)
	
	// The provider and its BaseUrlDataRepository are cached under two keys in the ancestor's map.
	// The provider combines buildConfiguration() with that repository, and the unauthorized,
	// locale and authorized Retrofit builders all read it.
	private val baseUrlProvider: BaseUrlProvider
		get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.domain.configuration.BaseUrlProvider") {
			ComponentAncestors.scopedAncestor(this).provideBaseUrlProvider(
				parentComponent.parentComponent.parentComponent.buildConfiguration(),
				ComponentAncestors.scopedAncestor(this).provideBaseUrlDataRepositoryBaseUrlRepository(
					(ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.storage.BaseUrlDataRepository") {
						BaseUrlDataRepository(parentComponent.parentComponent.parentComponent.context)
					}
				)
			)
		}
	
	// There is one sink per ancestor map, passed alike to the unauthorized, locale and authorized
	// clients.
	private val blockingErrorSink: BlockingErrorSink
		get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink") {
			BlockingErrorSink()
		}
	
	// The provide wrapper runs on every read; ChatsDataRepository itself is built once per
	// ancestor map. chatsModel(), MessageSender and fileUploadDataSource read this getter.
	private val chatsRepository: ChatsRepository
		get() = ComponentAncestors.scopedAncestor(this).provideChatsDataRepositoryChatsRepository(
			(ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.chats.`data`.ChatsDataRepository") {
				ChatsDataRepository(
					parentComponent.parentComponent.parentComponent.context,
					webSocketEventSource,
					webSocketDispatcher,
					parentComponent.parentComponent.parentComponent.sessionStore(),
					(ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.chats.`data`.ChatsApi") {
						ComponentAncestors.scopedAncestor(this).provideChatsApi(
							(ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.retrofit.WebSocketRetrofit") {
								WebSocketRetrofit(
									okHttpClient,
									json,
									nonApiErrorConverter,
									(ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.retrofit.WebSocketBaseUrlInterceptor") {
										// This interceptor is cached with the helper from the read
										// that first built it. Later reads of
										// webSocketConnectionHelper make new helpers that it never
										// receives.
										WebSocketBaseUrlInterceptor(webSocketConnectionHelper)
									}
								)
							}
						)
					}
				)
			}
		)
	
	// Kept in this component's own map, so each chats component binds its own upload source from
	// chatsRepository. Finances uses the same key string in its own map, so the two never share an
	// entry.
	private val fileUploadDataSource: FileUploadDataSource
		get() = _scoped.get("com.garmetor.common.feature.filepicker.FileUploadDataSource") {
			bindFileUploaderDataSource(chatsRepository)
		}
	
	// Json comes from provideJson three levels up, given a one-element set whose serializer is
	// itself built from a one-element set. It is cached in the ancestor's map, so every client and
	// the dispatcher share it.
	private val json: Json
		get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("kotlinx.serialization.json.Json") {
			parentComponent.parentComponent.parentComponent.provideJson(setOf(parentComponent.parentComponent.parentComponent.bindFormResultSerializer(setOf(parentComponent.parentComponent.parentComponent.bindAuthFormResponseSerializer()))))
		}
	
	// The converter comes from three levels up and is cached, so every Retrofit builder passes the
	// same one.
	private val nonApiErrorConverter: NonApiErrorConverter
		get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.NonApiErrorConverter") {
			parentComponent.parentComponent.parentComponent.provideNonApiErrorConverter()
		}
	
	// The authorized client is keyed "@Authorizedokhttp3.OkHttpClient". The other flow components
	// build the same key inline in their retrofit getters, so where they share a map, the first
	// path to run fixes the instance.
	private val okHttpClient: OkHttpClient
		get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Authorizedokhttp3.OkHttpClient") {
			ComponentAncestors.scopedAncestor(this).provideAuthorizedClient(
				json,
				authenticator,
				authHeaderInterceptor,
				appLocaleRepository,
				AppSourceQueryInterceptor(),
				appsFlyerIdQueryInterceptor,
				parentComponent.parentComponent.parentComponent.buildConfiguration(),
				blockingErrorSink,
				userAgentHeaderInterceptor,
				userModeAccessDeniedErrorHandler
			)
		}
	
	// Five of the APIs here bind to this Retrofit: UserApi, VerificationApi, AuthVerificationApi,
	// the reminder API and WebSocketRestApi. Its first build reads json, okHttpClient,
	// nonApiErrorConverter and baseUrlProvider in that order.
	private val retrofit: Retrofit
		get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Authorizedretrofit2.Retrofit") {
			ComponentAncestors.scopedAncestor(this).provideAuthorizedRetrofit(
				json,
				okHttpClient,
				nonApiErrorConverter,
				baseUrlProvider
			)
		}
	
	private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor
		get() = UserAgentHeaderInterceptor(parentComponent.parentComponent.parentComponent.context)
	
	// CommonDataRepository and AuthDataRepository both read this cached UserApi.
	private val userApi: UserApi
		get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.UserApi") {
			ComponentAncestors.scopedAncestor(this).bindUserApi(retrofit)
		}
	
	// Built from sessionStore() three levels up, cached, and passed to every client.
	private val userModeAccessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
		get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler") {
			UserModeAccessDeniedErrorHandler(parentComponent.parentComponent.parentComponent.sessionStore())
		}
	
	// The wrapper around the cached UserDataPreferences runs on each read.
	private val userPreferences: UserPreferences
		get() = ComponentAncestors.scopedAncestor(this).provideUserDataPreferencesUserPreferences(
			(ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.storage.UserDataPreferences") {
				UserDataPreferences(
					parentComponent.parentComponent.parentComponent.context,
					parentComponent.parentComponent.parentComponent.sessionStore()
				)
			}
		)
	
	// webSocketApi and webSocketEventSource both come from the one cached WebSocketDispatcher.
	private val webSocketApi: WebSocketApi
		get() = ComponentAncestors.scopedAncestor(this).provideWebSocketDispatcherWebSocketApi(webSocketDispatcher)
	
	// Not cached: every read builds a new WebSocketConnectionHelperImpl from the context,
	// webSocketApi, the cached WebSocketRestApi, the event source, the session store and
	// userPreferences.
	private val webSocketConnectionHelper: WebSocketConnectionHelper
		get() = ComponentAncestors.scopedAncestor(this).provideWebSocketConnectionHelperImplWebSocketConnectionHelper(
			WebSocketConnectionHelperImpl(
				parentComponent.parentComponent.parentComponent.context,
				webSocketApi,
				(ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.retrofit.WebSocketRestApi") {
					ComponentAncestors.scopedAncestor(this).provideWebSocketRestApi(retrofit)
				},
				webSocketEventSource,
				parentComponent.parentComponent.parentComponent.sessionStore(),
				userPreferences
			)
		)
	
	// Needs json; cached so every chats path gets the same dispatcher.
	private val webSocketDispatcher: WebSocketDispatcher
		get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.WebSocketDispatcher") {
			WebSocketDispatcher(json)
		}
	
	private val webSocketEventSource: WebSocketEventSource
		get() = ComponentAncestors.scopedAncestor(this).provideWebSocketDispatcherWebSocketEventSource(webSocketDispatcher)
}

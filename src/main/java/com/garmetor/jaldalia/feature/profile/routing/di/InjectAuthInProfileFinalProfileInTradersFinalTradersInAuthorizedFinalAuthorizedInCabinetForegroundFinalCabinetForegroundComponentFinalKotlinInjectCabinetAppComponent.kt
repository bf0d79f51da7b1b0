/*
 * Builds the object graph for an auth flow nested below several parent components, and hands out
 * its view model providers, flow coordinator factory, coroutine scope and OTP sub-flow component.
 * Each private property is a getter that builds a new object on every read, unless its body is
 * wrapped in a `_scoped.get(key) { ... }` call. Such a call runs the block once and then returns
 * the cached value stored under that string key. Most cached values live in the map of the
 * component returned by ComponentAncestors.scopedAncestor(this), while LoginModel and the social
 * authenticators live in the map of the component four parents up. Because the getters read one
 * another, the first read of loginModel or of a view model's dependencies builds the Locale,
 * Unauthorized and Authorized network stacks in turn, and later reads hit the caches.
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
import com.garmetor.common.feature.auth.domain.entity.AuthProvider
import com.garmetor.common.feature.auth.routing.AuthFlowCoordinator
import com.garmetor.common.feature.auth.routing.AuthFlowResult
import com.garmetor.common.feature.auth.routing.AuthFlowState
import com.garmetor.common.feature.auth.ui.screen.credentials.CredentialsLoginViewModel
import com.garmetor.common.feature.auth.ui.screen.email.ChangeEmailViewModel
import com.garmetor.common.feature.auth.ui.screen.password.recovery.PasswordRecoveryViewModel
import com.garmetor.common.feature.auth.ui.screen.password.set.SetNewPasswordViewModel
import com.garmetor.common.feature.auth.ui.screen.pin.change.PinChangeViewModel
import com.garmetor.common.feature.auth.ui.screen.pin.confirm.PinConfirmViewModel
import com.garmetor.common.feature.auth.ui.screen.pin.login.PinLoginViewModel
import com.garmetor.common.feature.auth.ui.screen.pin.set.PinSetViewModel
import com.garmetor.common.feature.auth.ui.screen.provider.LoginProviderViewModel
import com.garmetor.common.feature.auth.ui.screen.validation.EmailVerificationViewModel
import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.common.feature.googleauthenticator.data.GoogleAuthenticatorRepositoryImpl
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.common.feature.otp.routing.di.OtpFlowComponent
import com.garmetor.common.feature.settings.data.SettingsDataRepository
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
import retrofit2.Retrofit
import ru.evlarex.analytics.AnalyticsEngine

// Auth flow component; scoped bindings are cached in the LazyMap of the component that owns their scope.
class InjectAuthInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    parentComponent: ProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : AuthInProfileFinalProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent),
    ScopedComponent {

    /**
     * Cache for the bindings this component owns itself: the coordinator factory, its nullable
     * inner factory, the auth coroutine scope and the OTP flow component. Each component instance
     * starts with an empty map, so each instance gets its own scope and coordinator factory.
     */
    override val _scoped: LazyMap = LazyMap()

    /**
     * Built from the inside out: an OkHttp client tagged Locale, then a Retrofit on that client,
     * the LocaleApi, LocaleApiProviderImpl, and finally AppLocaleDataRepository with the app
     * preferences. Each layer is cached under its own key. The outer
     * provideAppLocaleDataRepositoryAppLocaleRepository call sits outside the cache, so it runs on
     * every read but always receives the one cached repository.
     */
    private val appLocaleRepository: AppLocaleRepository
        get() = ComponentAncestors.scopedAncestor(this).provideAppLocaleDataRepositoryAppLocaleRepository(
            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository") {
                // The key is the implementation class name, not the AppLocaleRepository type this
                // property returns; the adapter call above turns the cached implementation into
                // the returned type.
                AppLocaleDataRepository(
                    ComponentAncestors.scopedAncestor(this).provideLocaleApiProviderImplLocaleApiProvider(
                        LocaleApiProviderImpl(
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.network.LocaleApi") {
                                // LocaleApiProviderImpl itself has no cache entry. It is
                                // constructed only when the repository block above runs, and it
                                // wraps the cached LocaleApi.
                                ComponentAncestors.scopedAncestor(this).provideLocaleApi(
                                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Localeretrofit2.Retrofit") {
                                        // The "@Locale" prefix in the key keeps this Retrofit
                                        // apart from the "@Unauthorized" and "@Authorized" ones in
                                        // the same map. All three share the cached json,
                                        // nonApiErrorConverter and baseUrlProvider.
                                        ComponentAncestors.scopedAncestor(this).provideLocaleRetrofit(
                                            json,
                                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Localeokhttp3.OkHttpClient") {
                                                // This is the only one of the three clients built
                                                // without appLocaleRepository, which lets the locale
                                                // repository be built first without reading itself.
                                                // The Unauthorized and Authorized clients that need
                                                // the locale repository come after it. The client
                                                // still receives authenticator and
                                                // authHeaderInterceptor, and gets a fresh
                                                // AppSourceQueryInterceptor.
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
     * Not cached: each read constructs a new interceptor from the app context, so each of the
     * three clients gets its own instance when first built.
     */
    private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
        get() = AppsFlyerIdQueryInterceptor(
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
        )

    /**
     * Not cached: each read wraps authSessionRepository() in a new interceptor. Only the Locale
     * and Authorized clients receive one; the Unauthorized client is built without it.
     */
    private val authHeaderInterceptor: AuthHeaderInterceptor
        get() = AuthHeaderInterceptor(
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository(),
        )

    /**
     * The UserAuthenticator is cached under its class name, and
     * provideUserAuthenticatorAuthenticator exposes it as an okhttp3 Authenticator. Like the
     * header interceptor, it reaches only the Locale and Authorized clients.
     */
    private val authenticator: Authenticator
        get() = ComponentAncestors.scopedAncestor(this).provideUserAuthenticatorAuthenticator(
            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.UserAuthenticator") {
                // Built from the same authSessionRepository() accessor that authHeaderInterceptor
                // and each AuthFlowCoordinator use.
                UserAuthenticator(
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository(),
                )
            },
        )

    /**
     * Unlike appLocaleRepository, the outer provideBaseUrlProvider call sits inside the cache
     * block. The cache therefore stores the provider's result, and the adapter and build
     * configuration are read only on the first access.
     */
    private val baseUrlProvider: BaseUrlProvider
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.domain.configuration.BaseUrlProvider") {
            ComponentAncestors.scopedAncestor(this).provideBaseUrlProvider(
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.buildConfiguration(),
                ComponentAncestors.scopedAncestor(this).provideBaseUrlDataRepositoryBaseUrlRepository(
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.storage.BaseUrlDataRepository") {
                        // Cached separately under its own class name, so this ancestor's map holds
                        // one BaseUrlDataRepository no matter how many times the provider block
                        // above is entered.
                        BaseUrlDataRepository(
                            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
                        )
                    },
                ),
            )
        }

    /**
     * One cached instance per scoped ancestor. It is handed to all three OkHttp clients and to
     * every AuthFlowCoordinator the factory creates, so network code and the coordinator hold the
     * same object.
     */
    private val blockingErrorSink: BlockingErrorSink
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink") {
            BlockingErrorSink()
        }

    /**
     * Cached so that all three Retrofits and all three clients share one Json instance.
     */
    private val json: Json
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("kotlinx.serialization.json.Json") {
            // provideJson receives a one-element set holding the form result serializer. That
            // serializer is itself built from a one-element set holding the auth form response
            // serializer.
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideJson(setOf(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.bindFormResultSerializer(setOf(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.bindAuthFormResponseSerializer()))))
        }

    /**
     * Cached on the component four parents up, the one that supplies activity, rather than on
     * scopedAncestor. The single LoginModel therefore lives as long as that component and is
     * shared by every view model below and by the OTP flow component. Its first read pulls in both
     * the Unauthorized and the Authorized network stacks through its repositories.
     */
    private val loginModel: LoginModel
        get() = (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.LoginModel") {
            // The activity and the two social authenticators cached below all come from the same
            // fourth ancestor, so these activity-bound objects share that component's lifetime.
            LoginModel(
                parentComponent.parentComponent.parentComponent.parentComponent.activity,
                ComponentAncestors.scopedAncestor(this).provideAndroidSessionAuthenticatorSessionAuthenticator(
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AndroidSessionAuthenticator") {
                        // Built from the session store and the app context, then exposed as a
                        // session authenticator through the adapter call above.
                        AndroidSessionAuthenticator(
                            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
                        )
                    },
                ),
                ComponentAncestors.scopedAncestor(this).provideAuthDataRepositoryAuthRepository(
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AuthDataRepository") {
                        // Talks to the server through two APIs: AuthApi on the Unauthorized
                        // Retrofit and AuthVerificationApi on the Authorized Retrofit. It also
                        // takes the shared userApi and targetApp().
                        AuthDataRepository(
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AuthApi") {
                                // AuthApi is the only API here built on the Unauthorized Retrofit;
                                // every other API in this component uses the Authorized one.
                                ComponentAncestors.scopedAncestor(this).bindAuthApi(
                                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Unauthorizedretrofit2.Retrofit") {
                                        // Shares json, nonApiErrorConverter and baseUrlProvider
                                        // with the other two Retrofits. Only the client under the
                                        // "@Unauthorized" key differs.
                                        ComponentAncestors.scopedAncestor(this).provideUnauthorizedRetrofit(
                                            json,
                                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Unauthorizedokhttp3.OkHttpClient") {
                                                // Built without authenticator or
                                                // authHeaderInterceptor, so requests from AuthApi
                                                // carry no session header from this component. It
                                                // does receive appLocaleRepository and the build
                                                // configuration, which makes reading it first build
                                                // the Locale stack.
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
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AuthVerificationApi") {
                                // Uses the Authorized Retrofit, unlike AuthApi above, even though
                                // both feed the same AuthDataRepository.
                                ComponentAncestors.scopedAncestor(this).bindAuthVerificationApi(retrofit)
                            },
                            userApi,
                            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.targetApp(),
                        )
                    },
                ),
                ComponentAncestors.scopedAncestor(this).provideGoogleAuthenticatorRepositoryImplGoogleAuthenticatorRepository(
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthenticatorRepositoryImpl") {
                        // Combines the reminder API on the Authorized Retrofit with the cached
                        // userPreferences.
                        GoogleAuthenticatorRepositoryImpl(
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthReminderApi") {
                                ComponentAncestors.scopedAncestor(this).bindGoogleAuthReminderApi(retrofit)
                            },
                            userPreferences,
                        )
                    },
                ),
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository(),
                (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.authenticator.GoogleAuthenticator") {
                    // Holds the fourth ancestor's activity and is cached in that same component's
                    // map, so it is not recreated while that component lives.
                    GoogleAuthenticator(parentComponent.parentComponent.parentComponent.parentComponent.activity)
                },
                (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.authenticator.FacebookAuthenticator") {
                    // Cached the same way as GoogleAuthenticator: in the fourth ancestor's map,
                    // holding that component's activity.
                    FacebookAuthenticator(parentComponent.parentComponent.parentComponent.parentComponent.activity)
                },
                ComponentAncestors.scopedAncestor(this).provideCommonDataRepositoryCommonRepository(
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.CommonDataRepository") {
                        // Shares the cached userApi with AuthDataRepository, and adds
                        // VerificationApi and the session store.
                        CommonDataRepository(
                            userApi,
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.VerificationApi") {
                                // VerificationApi, like AuthVerificationApi, uses the Authorized
                                // Retrofit.
                                ComponentAncestors.scopedAncestor(this).bindVerificationApi(retrofit)
                            },
                            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                        )
                    },
                ),
                ComponentAncestors.scopedAncestor(this).provideSettingsDataRepositorySettingsRepository(
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.settings.`data`.SettingsDataRepository") {
                        // Reads from both app-wide preferences and the cached user preferences.
                        // The same UserDataPreferences instance is also handed to
                        // GoogleAuthenticatorRepositoryImpl.
                        SettingsDataRepository(
                            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.appPreferences(),
                            userPreferences,
                        )
                    },
                ),
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.scope,
            )
        }

    /**
     * Created once by the fifth ancestor's provider and cached on scopedAncestor, then passed to
     * all three Retrofits.
     */
    private val nonApiErrorConverter: NonApiErrorConverter
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.NonApiErrorConverter") {
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideNonApiErrorConverter()
        }

    /**
     * The Authorized Retrofit behind userApi, AuthVerificationApi, VerificationApi and
     * GoogleAuthReminderApi. Its first read also builds the Locale stack, through
     * appLocaleRepository in the client.
     */
    private val retrofit: Retrofit
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Authorizedretrofit2.Retrofit") {
            ComponentAncestors.scopedAncestor(this).provideAuthorizedRetrofit(
                json,
                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Authorizedokhttp3.OkHttpClient") {
                    // The widest of the three clients: it takes the authenticator and the header
                    // interceptor, like the Locale client, and the locale repository and build
                    // configuration, like the Unauthorized client.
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
                },
                nonApiErrorConverter,
                baseUrlProvider,
            )
        }

    /**
     * Not cached: a new interceptor is built from the app context on every read.
     */
    private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor
        get() = UserAgentHeaderInterceptor(
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
        )

    /**
     * Cached, so AuthDataRepository and CommonDataRepository receive the same UserApi instance.
     */
    private val userApi: UserApi
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.UserApi") {
            ComponentAncestors.scopedAncestor(this).bindUserApi(retrofit)
        }

    /**
     * One cached handler built from the session store is passed to all three clients.
     */
    private val userModeAccessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler") {
            UserModeAccessDeniedErrorHandler(
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
            )
        }

    /**
     * UserDataPreferences is cached under its class name, and the adapter call outside the cache
     * runs on every read but wraps the same instance.
     */
    private val userPreferences: UserPreferences
        get() = ComponentAncestors.scopedAncestor(this).provideUserDataPreferencesUserPreferences(
            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.storage.UserDataPreferences") {
                UserDataPreferences(
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                )
            },
        )

    /**
     * Forwards to the fifth ancestor's appsFlyerAnalyticsEngine(); nothing is cached here.
     */
    override fun appsflyerAnalyticsEngine(): AnalyticsEngine =
        parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.appsFlyerAnalyticsEngine()

    /**
     * Delegates to the direct parent on every call, so this component keeps no copy of the chats
     * flow component.
     */
    override fun chatsFlowComponent(): ChatsFlowComponent = parentComponent.chatsFlowComponent()

    /**
     * Two cache entries are involved. The inner key, ending in "?", caches the nullable factory
     * from provideAuthFlowCoordinator. The outer key caches whatever coordinatorFactoryProvider
     * returns for the auth scope and that inner factory. Both calls receive the same
     * coroutineScope(), so later calls return the same factory for this component's lifetime.
     */
    override fun coordinatorFactory(): CoordinatorFactory<AuthFlowState, AuthFlowResult> =
        _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.auth.routing.AuthFlowState, com.garmetor.common.feature.auth.routing.AuthFlowResult>") {
            // Receives the cached auth scope first and the nullable inner factory second.
            coordinatorFactoryProvider(
                coroutineScope(),
                _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.auth.routing.AuthFlowState, com.garmetor.common.feature.auth.routing.AuthFlowResult>?") {
                    // The lambda builds a new AuthFlowCoordinator each time it is invoked with a
                    // scope and a state. It captures the cached blockingErrorSink, the direct
                    // parent's view events mediator, the fifth ancestor's session repository and
                    // the fourth ancestor's UI action mediator.
                    provideAuthFlowCoordinator(coroutineScope()) { scope: CoroutineScope, state: AuthFlowState ->
                        AuthFlowCoordinator(
                            scope,
                            state,
                            blockingErrorSink,
                            parentComponent.viewEventsMediator(),
                            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository(),
                            parentComponent.parentComponent.parentComponent.parentComponent.uiActionMediator(),
                        )
                    }
                },
            )
        }

    /**
     * Cached under the AuthScope qualifier in this component's own map. Each component instance
     * therefore has one auth scope, shared by the coordinator factory and its inner factory.
     */
    override fun coroutineScope(): CoroutineScope =
        _scoped.get("@FlowCoroutineScope(scope=AuthScope)kotlinx.coroutines.CoroutineScope") {
            providesAuthScopeCoroutineScope()
        }

    /**
     * Not cached: each call builds a fresh set from the parent's flow providers through
     * parentViewModelProviders.
     */
    override fun flowViewModelProviders(): Set<ViewModelProvider> =
        parentViewModelProviders(parentComponent.flowViewModelProviders())

    /**
     * Cached in this component's map. It is built from the fourth ancestor's OTP factory and the
     * shared LoginModel, so its first read builds LoginModel if nothing else has yet.
     */
    override fun otpFlowComponent(): OtpFlowComponent =
        _scoped.get("@AuthOtpcom.garmetor.common.feature.otp.routing.di.OtpFlowComponent") {
            // The "@AuthOtp" key qualifier separates this OTP binding from other OtpFlowComponent
            // bindings in the same map.
            bindOtpFlowComponent(
                parentComponent.parentComponent.parentComponent.parentComponent.otpFlowComponentFactory(),
                loginModel,
            )
        }

    /**
     * Returns a new set of ten providers on each call. Each bind call receives a lambda, and view
     * models are created only when those lambdas run, not when the set is built. All ten view
     * models receive the one cached LoginModel, and ChangeEmail and LoginProvider also take a
     * caller-supplied OtpScheme or AuthProvider.
     */
    override fun viewModelProviders(): Set<ViewModelProvider> = setOf(
        bindCredentialsLoginViewModel {
            // Feature manager and target app come from the fifth ancestor; only this view model
            // receives them.
            CredentialsLoginViewModel(
                loginModel,
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.featureManager(),
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.targetApp(),
            )
        },
        bindChangeEmailViewModel { scheme: OtpScheme -> ChangeEmailViewModel(scheme, loginModel) },
        bindPasswordRecoveryViewModel { PasswordRecoveryViewModel(loginModel) },
        bindSetNewPasswordViewModel { SetNewPasswordViewModel(loginModel) },
        bindPinChangeViewModel { PinChangeViewModel(loginModel) },
        bindPinConfirmViewModel { PinConfirmViewModel(loginModel) },
        bindPinLoginViewModel {
            // The permission adapter and app launcher come from the fourth ancestor, the same
            // component that holds the activity and LoginModel.
            PinLoginViewModel(
                loginModel,
                parentComponent.parentComponent.parentComponent.parentComponent.permissionAdapter(),
                parentComponent.parentComponent.parentComponent.parentComponent.appLauncher(),
            )
        },
        bindPinSetViewModel {
            // Takes the same dependencies as PinLoginViewModel plus the fifth ancestor's
            // analytics, passed second.
            PinSetViewModel(
                loginModel,
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.analytics(),
                parentComponent.parentComponent.parentComponent.parentComponent.permissionAdapter(),
                parentComponent.parentComponent.parentComponent.parentComponent.appLauncher(),
            )
        },
        bindLoginProviderViewModel { provider: AuthProvider -> LoginProviderViewModel(provider, loginModel) },
        bindEmailVerificationViewModel { EmailVerificationViewModel(loginModel) },
    )
}

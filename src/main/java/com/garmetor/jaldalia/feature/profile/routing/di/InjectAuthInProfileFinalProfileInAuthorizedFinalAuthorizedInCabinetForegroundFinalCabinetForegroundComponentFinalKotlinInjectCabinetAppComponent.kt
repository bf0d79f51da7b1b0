/*
 * Wires the auth flow used inside the profile screen. It keeps the flow's coroutine scope,
 * coordinator factory and OTP component in its own LazyMap, and builds everything else by walking
 * up parentComponent links and reading or filling those ancestors' LazyMaps. Private getters
 * assemble the network stack: one Json and shared interceptors feed three OkHttpClient/Retrofit
 * pairs (locale, unauthorized, authorized) and the APIs built on them. Those APIs feed
 * repositories and a single LoginModel. The public overrides hand that LoginModel to every auth
 * view model factory and to the OTP component, and nothing is built until a getter or override
 * first asks for it.
 */
package com.garmetor.jaldalia.feature.profile.routing.di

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
import com.garmetor.jaldalia.feature.authorized.routing.di.ProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent

import okhttp3.Authenticator

import retrofit2.Retrofit

import ru.evlarex.analytics.AnalyticsEngine

/**
 * kotlin-inject implementation of the auth flow component inside the profile screen.
 * Singletons live in the app component's scope, activity-bound objects in the
 * cabinet foreground component's scope.
 */
class InjectAuthInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    parentComponent: ProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : AuthInProfileFinalProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent),
    ScopedComponent {

    /**
     * Cache for objects scoped to this component. Each get(key) { ... } returns the stored value
     * for that key and runs the lambda only on the first request, so the key strings below decide
     * which calls share an instance.
     */
    override val _scoped: LazyMap = LazyMap()

    /**
     * Each read calls the provide function again, but the AppLocaleDataRepository it receives is
     * cached four parents up. After the first read, no new repository or locale network stack is
     * built.
     */
    private val appLocaleRepository: AppLocaleRepository
        get() = parentComponent.parentComponent.parentComponent.parentComponent
            .provideAppLocaleDataRepositoryAppLocaleRepository(
                (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
                    .get("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository") {
                        // Runs only on the first request. The whole locale chain below (API,
                        // Retrofit, client) is created inside this lambda, with the innermost
                        // cache keys filled first.
                        AppLocaleDataRepository(
                            parentComponent.parentComponent.parentComponent.parentComponent
                                .provideLocaleApiProviderImplLocaleApiProvider(
                                    LocaleApiProviderImpl(
                                        (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
                                            .get("com.garmetor.common.app.`data`.locale.network.LocaleApi") {
                                                // LocaleApi is created from the "@Locale" Retrofit.
                                                // The qualifier prefix keeps this Retrofit apart
                                                // from the "@Unauthorized" and "@Authorized" ones,
                                                // which are stored in the same map under the same
                                                // type name.
                                                parentComponent.parentComponent.parentComponent.parentComponent.provideLocaleApi(
                                                    (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
                                                        .get("@Localeretrofit2.Retrofit") {
                                                            // The locale client below takes no
                                                            // appLocaleRepository. Because appLocaleRepository
                                                            // itself needs this client, passing it here would
                                                            // make that getter re-enter its own construction.
                                                            parentComponent.parentComponent.parentComponent.parentComponent.provideLocaleRetrofit(
                                                                json,
                                                                (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
                                                                    .get("@Localeokhttp3.OkHttpClient") {
                                                                        // The arguments here are evaluated only on a cache
                                                                        // miss. For example, the fresh
                                                                        // AppSourceQueryInterceptor() and the new
                                                                        // AuthHeaderInterceptor are created only when this
                                                                        // lambda runs, and later reads of this key return
                                                                        // the cached client without creating them.
                                                                        parentComponent.parentComponent.parentComponent.parentComponent.provideLocaleClient(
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
                            parentComponent.parentComponent.parentComponent.parentComponent.appPreferences(),
                        )
                    },
            )

    /**
     * Unscoped, so every read builds a new instance from the ancestor's context. This matters only
     * when a client lambda actually runs.
     */
    private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
        get() = AppsFlyerIdQueryInterceptor(parentComponent.parentComponent.parentComponent.parentComponent.context)

    /**
     * Unscoped like the one above. Each new instance gets the auth session repository read from
     * four parents up at the moment of the read.
     */
    private val authHeaderInterceptor: AuthHeaderInterceptor
        get() = AuthHeaderInterceptor(parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository())

    /**
     * UserAuthenticator is cached four parents up. The provide call that turns it into an
     * okhttp3.Authenticator still runs again on every read.
     */
    private val authenticator: Authenticator
        get() = parentComponent.parentComponent.parentComponent.parentComponent
            .provideUserAuthenticatorAuthenticator(
                (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
                    .get("com.garmetor.common.feature.auth.`data`.UserAuthenticator") {
                        // Built once per that ancestor scope. It uses the same session repository
                        // as the auth header interceptor above.
                        UserAuthenticator(parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository())
                    },
            )

    /**
     * Both the provider and its BaseUrlDataRepository are cached four parents up, so every
     * Retrofit built here receives the same provider instance.
     */
    private val baseUrlProvider: BaseUrlProvider
        get() = (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
            .get("com.garmetor.core.domain.configuration.BaseUrlProvider") {
                // Runs only on the first read. buildConfiguration() is requested here and is not
                // held by this component.
                parentComponent.parentComponent.parentComponent.parentComponent.provideBaseUrlProvider(
                    parentComponent.parentComponent.parentComponent.parentComponent.buildConfiguration(),
                    parentComponent.parentComponent.parentComponent.parentComponent
                        .provideBaseUrlDataRepositoryBaseUrlRepository(
                            (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
                                .get("com.garmetor.core.`data`.storage.BaseUrlDataRepository") {
                                    // Cached under its own key, so any other binding in that
                                    // ancestor that needs BaseUrlDataRepository gets this same
                                    // instance.
                                    BaseUrlDataRepository(parentComponent.parentComponent.parentComponent.parentComponent.context)
                                },
                        ),
                )
            }

    /**
     * One sink per ancestor scope. The three clients and the AuthFlowCoordinator below all receive
     * this same instance.
     */
    private val blockingErrorSink: BlockingErrorSink
        get() = (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
            .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink") {
                // Created with no arguments, on the first read only.
                BlockingErrorSink()
            }

    /**
     * A single cached Json is passed to every client and every Retrofit here, so they all receive
     * the same instance.
     */
    private val json: Json
        get() = (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
            .get("kotlinx.serialization.json.Json") {
                // The outer serializer set has one element, and that element is itself built from
                // a set holding one auth form response serializer.
                parentComponent.parentComponent.parentComponent.parentComponent.provideJson(setOf(parentComponent.parentComponent.parentComponent.parentComponent.bindFormResultSerializer(setOf(parentComponent.parentComponent.parentComponent.parentComponent.bindAuthFormResponseSerializer()))))
            }

    /**
     * Cached three parents up, where the activity it takes comes from, rather than four. Every
     * view model and the OTP component below share this instance for as long as that ancestor's
     * map holds it.
     */
    private val loginModel: LoginModel
        get() = (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
            .get("com.garmetor.common.feature.auth.domain.LoginModel") {
                // On the first read, arguments are resolved in this order: activity, session
                // authenticator, auth repository, Google Authenticator repository, session
                // repository, the two social authenticators, the common and settings repositories,
                // then the ancestor's scope.
                LoginModel(
                    parentComponent.parentComponent.parentComponent.activity,
                    parentComponent.parentComponent.parentComponent.parentComponent
                        .provideAndroidSessionAuthenticatorSessionAuthenticator(
                            (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
                                .get("com.garmetor.common.feature.auth.`data`.AndroidSessionAuthenticator") {
                                    // Cached in the four-parent map, not next to LoginModel. A
                                    // LoginModel rebuilt in a fresh three-parent scope therefore
                                    // gets this same instance back.
                                    AndroidSessionAuthenticator(
                                        parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                                        parentComponent.parentComponent.parentComponent.parentComponent.context,
                                    )
                                },
                        ),
                    parentComponent.parentComponent.parentComponent.parentComponent
                        .provideAuthDataRepositoryAuthRepository(
                            (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
                                .get("com.garmetor.common.feature.auth.`data`.AuthDataRepository") {
                                    // Its AuthApi goes through the unauthorized Retrofit. Its
                                    // AuthVerificationApi and the shared userApi go through the
                                    // authorized Retrofit.
                                    AuthDataRepository(
                                        (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
                                            .get("com.garmetor.common.feature.auth.`data`.AuthApi") {
                                                // bindAuthApi receives the "@Unauthorized" Retrofit,
                                                // whose client is given neither the authenticator
                                                // nor the auth header interceptor.
                                                parentComponent.parentComponent.parentComponent.parentComponent.bindAuthApi(
                                                    (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
                                                        .get("@Unauthorizedretrofit2.Retrofit") {
                                                            // On a miss, builds the unauthorized Retrofit from
                                                            // json, its own client, the shared error converter
                                                            // and the base URL provider.
                                                            parentComponent.parentComponent.parentComponent.parentComponent.provideUnauthorizedRetrofit(
                                                                json,
                                                                (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
                                                                    .get("@Unauthorizedokhttp3.OkHttpClient") {
                                                                        // Reads appLocaleRepository, which may first build
                                                                        // the whole locale stack. For example, if AuthApi is
                                                                        // the first network object requested, the locale
                                                                        // client, Retrofit and API are all created here,
                                                                        // before this client.
                                                                        parentComponent.parentComponent.parentComponent.parentComponent.provideUnauthorizedClient(
                                                                            json,
                                                                            appLocaleRepository,
                                                                            parentComponent.parentComponent.parentComponent.parentComponent.buildConfiguration(),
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
                                        (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
                                            .get("com.garmetor.common.feature.auth.`data`.AuthVerificationApi") {
                                                // Reads the authorized retrofit getter, so the
                                                // authorized client may first be built here if
                                                // nothing earlier asked for it.
                                                parentComponent.parentComponent.parentComponent.parentComponent.bindAuthVerificationApi(retrofit)
                                            },
                                        userApi,
                                        parentComponent.parentComponent.parentComponent.parentComponent.targetApp(),
                                    )
                                },
                        ),
                    parentComponent.parentComponent.parentComponent.parentComponent
                        .provideGoogleAuthenticatorRepositoryImplGoogleAuthenticatorRepository(
                            (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
                                .get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthenticatorRepositoryImpl") {
                                    // Its reminder API uses the authorized Retrofit. It shares the
                                    // cached userPreferences with the settings repository below.
                                    GoogleAuthenticatorRepositoryImpl(
                                        (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
                                            .get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthReminderApi") {
                                                // Cached under its own API key, so this API object
                                                // is made once per four-parent scope.
                                                parentComponent.parentComponent.parentComponent.parentComponent.bindGoogleAuthReminderApi(retrofit)
                                            },
                                        userPreferences,
                                    )
                                },
                        ),
                    parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository(),
                    (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
                        .get("com.garmetor.common.feature.auth.domain.authenticator.GoogleAuthenticator") {
                            // Cached next to LoginModel three parents up and built from that
                            // ancestor's activity, so there is one per that scope.
                            GoogleAuthenticator(parentComponent.parentComponent.parentComponent.activity)
                        },
                    (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
                        .get("com.garmetor.common.feature.auth.domain.authenticator.FacebookAuthenticator") {
                            // Same pattern as the Google authenticator: built from the activity
                            // once per three-parent scope.
                            FacebookAuthenticator(parentComponent.parentComponent.parentComponent.activity)
                        },
                    parentComponent.parentComponent.parentComponent.parentComponent
                        .provideCommonDataRepositoryCommonRepository(
                            (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
                                .get("com.garmetor.common.`data`.CommonDataRepository") {
                                    // Shares the cached userApi and the session store with the
                                    // other repositories here. Its verification API comes from the
                                    // authorized Retrofit.
                                    CommonDataRepository(
                                        userApi,
                                        (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
                                            .get("com.garmetor.common.`data`.VerificationApi") {
                                                // On a miss, reads the cached authorized retrofit,
                                                // so no second authorized client is made.
                                                parentComponent.parentComponent.parentComponent.parentComponent.bindVerificationApi(retrofit)
                                            },
                                        parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                                    )
                                },
                        ),
                    parentComponent.parentComponent.parentComponent.parentComponent
                        .provideSettingsDataRepositorySettingsRepository(
                            (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
                                .get("com.garmetor.common.feature.settings.`data`.SettingsDataRepository") {
                                    // Gets the same userPreferences instance as the Google
                                    // Authenticator repository, because both read the cached
                                    // getter.
                                    SettingsDataRepository(
                                        parentComponent.parentComponent.parentComponent.parentComponent.appPreferences(),
                                        userPreferences,
                                    )
                                },
                        ),
                    parentComponent.parentComponent.parentComponent.parentComponent.scope,
                )
            }

    /**
     * The cached converter is passed to all three Retrofits.
     */
    private val nonApiErrorConverter: NonApiErrorConverter
        get() = (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
            .get("com.garmetor.core.`data`.network.NonApiErrorConverter") {
                // Takes no arguments and runs once per four-parent scope.
                parentComponent.parentComponent.parentComponent.parentComponent.provideNonApiErrorConverter()
            }

    private val retrofit: Retrofit
        get() = (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
            .get("@Authorizedretrofit2.Retrofit") {
                // For example, the first call builds the client under
                // "@Authorizedokhttp3.OkHttpClient" and then the Retrofit. A second call finds
                // "@Authorizedretrofit2.Retrofit" and returns at once without touching the client
                // key.
                parentComponent.parentComponent.parentComponent.parentComponent.provideAuthorizedRetrofit(
                    json,
                    (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
                        .get("@Authorizedokhttp3.OkHttpClient") {
                            // The only client given the authenticator, the auth header interceptor
                            // and appLocaleRepository together. The locale client gets the first
                            // two, and the unauthorized client gets only appLocaleRepository.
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
                                userModeAccessDeniedErrorHandler,
                            )
                        },
                    nonApiErrorConverter,
                    baseUrlProvider,
                )
            }

    /**
     * Unscoped, so each read makes a new interceptor from the ancestor's context. Only a client
     * lambda that is actually running uses it.
     */
    private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor
        get() = UserAgentHeaderInterceptor(parentComponent.parentComponent.parentComponent.parentComponent.context)

    /**
     * Cached API read by both CommonDataRepository and AuthDataRepository, which receive the same
     * instance.
     */
    private val userApi: UserApi
        get() = (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
            .get("com.garmetor.common.`data`.UserApi") {
                // Reading retrofit here may first build the authorized client and Retrofit.
                parentComponent.parentComponent.parentComponent.parentComponent.bindUserApi(retrofit)
            }

    /**
     * Cached, so all three clients receive one handler instance.
     */
    private val userModeAccessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
        get() = (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
            .get("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler") {
                // Built from the ancestor's session store, as are UserDataPreferences, the session
                // authenticator and CommonDataRepository.
                UserModeAccessDeniedErrorHandler(parentComponent.parentComponent.parentComponent.parentComponent.sessionStore())
            }

    /**
     * Like appLocaleRepository, the provide call runs on every read, while the UserDataPreferences
     * underneath is cached four parents up.
     */
    private val userPreferences: UserPreferences
        get() = parentComponent.parentComponent.parentComponent.parentComponent
            .provideUserDataPreferencesUserPreferences(
                (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped
                    .get("com.garmetor.common.app.`data`.storage.UserDataPreferences") {
                        // Built from context and session store, on the first read only.
                        UserDataPreferences(
                            parentComponent.parentComponent.parentComponent.parentComponent.context,
                            parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                        )
                    },
            )

    /**
     * Delegates straight to the ancestor four levels up. Nothing is cached here, so any reuse
     * depends on that ancestor.
     */
    override fun appsflyerAnalyticsEngine(): AnalyticsEngine =
        parentComponent.parentComponent.parentComponent.parentComponent.appsFlyerAnalyticsEngine()

    /**
     * Delegates to the immediate parent without caching and returns whatever that parent returns.
     */
    override fun chatsFlowComponent(): ChatsFlowComponent = parentComponent.chatsFlowComponent()

    /**
     * Uses two keys in this component's own map. The outer key, without "?", holds the factory
     * returned by coordinatorFactoryProvider. The inner key, with "?", holds the factory from
     * provideAuthFlowCoordinator. Each is therefore built once per instance of this component.
     */
    override fun coordinatorFactory(): CoordinatorFactory<AuthFlowState, AuthFlowResult> =
        _scoped.get(
            "com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.auth.routing.AuthFlowState, com.garmetor.common.feature.auth.routing.AuthFlowResult>",
        ) {
            // Both calls pass coroutineScope(), which is cached, so the wrapper and the inner
            // factory receive the same scope.
            coordinatorFactoryProvider(
                coroutineScope(),
                _scoped.get(
                    "com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.auth.routing.AuthFlowState, com.garmetor.common.feature.auth.routing.AuthFlowResult>?",
                ) {
                    // The lambda body runs whenever the lambda is invoked. viewEventsMediator(),
                    // authSessionRepository() and uiActionMediator() are read at that moment, not
                    // when the factory is cached.
                    provideAuthFlowCoordinator(coroutineScope()) { scope, state ->
                        AuthFlowCoordinator(
                            scope,
                            state,
                            blockingErrorSink,
                            parentComponent.viewEventsMediator(),
                            parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository(),
                            parentComponent.parentComponent.parentComponent.uiActionMediator(),
                        )
                    }
                },
            )
        }

    /**
     * One scope per instance of this component, stored under the AuthScope-qualified key. Every
     * binding here that asks for it gets this instance.
     */
    override fun coroutineScope(): CoroutineScope =
        _scoped.get("@FlowCoroutineScope(scope=AuthScope)kotlinx.coroutines.CoroutineScope") {
            // Runs only on the first request.
            providesAuthScopeCoroutineScope()
        }

    /**
     * Passes the parent's set to parentViewModelProviders and returns the result without caching,
     * so each call asks the parent again.
     */
    override fun flowViewModelProviders(): Set<ViewModelProvider> =
        parentViewModelProviders(parentComponent.flowViewModelProviders())

    override fun otpFlowComponent(): OtpFlowComponent =
        _scoped.get("@AuthOtpcom.garmetor.common.feature.otp.routing.di.OtpFlowComponent") {
            // Reading loginModel here may build it, along with its whole dependency chain, if no
            // view model has done so yet.
            bindOtpFlowComponent(
                parentComponent.parentComponent.parentComponent.otpFlowComponentFactory(),
                loginModel,
            )
        }

    /**
     * Each call builds a new set of ten factories and caches none of them. Every lambda reads the
     * cached loginModel, so the view models they create share one LoginModel per three-parent
     * scope. The change-email and login-provider lambdas pass their argument straight through.
     */
    override fun viewModelProviders(): Set<ViewModelProvider> = setOf(
        bindCredentialsLoginViewModel {
            // featureManager() and targetApp() are read from four parents up each time this view
            // model is created.
            CredentialsLoginViewModel(
                loginModel,
                parentComponent.parentComponent.parentComponent.parentComponent.featureManager(),
                parentComponent.parentComponent.parentComponent.parentComponent.targetApp(),
            )
        },
        bindChangeEmailViewModel { scheme -> ChangeEmailViewModel(scheme, loginModel) },
        bindPasswordRecoveryViewModel { PasswordRecoveryViewModel(loginModel) },
        bindSetNewPasswordViewModel { SetNewPasswordViewModel(loginModel) },
        bindPinChangeViewModel { PinChangeViewModel(loginModel) },
        bindPinConfirmViewModel { PinConfirmViewModel(loginModel) },
        bindPinLoginViewModel {
            // The permission adapter and app launcher come from three parents up, the same level
            // that caches loginModel.
            PinLoginViewModel(
                loginModel,
                parentComponent.parentComponent.parentComponent.permissionAdapter(),
                parentComponent.parentComponent.parentComponent.appLauncher(),
            )
        },
        bindPinSetViewModel {
            // Same as the pin login view model, with analytics() added from four parents up.
            PinSetViewModel(
                loginModel,
                parentComponent.parentComponent.parentComponent.parentComponent.analytics(),
                parentComponent.parentComponent.parentComponent.permissionAdapter(),
                parentComponent.parentComponent.parentComponent.appLauncher(),
            )
        },
        bindLoginProviderViewModel { provider -> LoginProviderViewModel(provider, loginModel) },
        bindEmailVerificationViewModel { EmailVerificationViewModel(loginModel) },
    )
}

/*
 * Supplies the auth flow with its view-model providers, coordinator factory, coroutine scope and
 * OTP sub-component, building each dependency by walking up a chain of three parent components.
 * Private getters assemble the shared networking stack and the LoginModel that every view model
 * receives. The stack covers JSON, three OkHttp/Retrofit pairs keyed Locale, Unauthorized and
 * Authorized, interceptors and error handlers. Each cached value lives in the LazyMap of the
 * ancestor that owns its lifetime: most in the third ancestor (which exposes context and
 * sessionStore), activity-bound ones in the second, and flow-bound ones in this component's own
 * map. Getters without a cache lookup build a fresh object on every read.
 */
package com.garmetor.common.app.routing.di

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
import com.garmetor.jaldalia.app.di.AppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent

import okhttp3.Authenticator

import retrofit2.Retrofit

import ru.evlarex.analytics.AnalyticsEngine

/**
 * kotlin-inject implementation of the auth flow component. Scoped bindings are cached either in
 * this component's [_scoped] map or in the scoped map of the ancestor component that owns them.
 */
public class InjectAuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    parentComponent: AppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : AuthInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent),
    ScopedComponent {
    /**
     * Holds the bindings scoped to this component: coordinatorFactory, coroutineScope and
     * otpFlowComponent store their instances here, so they live as long as this component object.
     * LazyMap.get returns the entry for a key, or runs the lambda to create it when the key is
     * absent.
     */
    override val _scoped: LazyMap = LazyMap()

    /**
     * Each read calls provideAppLocaleDataRepositoryAppLocaleRepository again, but the
     * AppLocaleDataRepository it wraps is cached in the third ancestor. The nested chain below
     * (locale API, Retrofit, OkHttp client) only runs for keys that are still missing; once the
     * outer key is cached, reads stop there.
     */
    private val appLocaleRepository: AppLocaleRepository
        get() = parentComponent.parentComponent.parentComponent.provideAppLocaleDataRepositoryAppLocaleRepository(
            (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository") {
                AppLocaleDataRepository(
                    parentComponent.parentComponent.parentComponent.provideLocaleApiProviderImplLocaleApiProvider(
                        LocaleApiProviderImpl(
                            (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.network.LocaleApi") {
                                parentComponent.parentComponent.parentComponent.provideLocaleApi(
                                    (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("@Localeretrofit2.Retrofit") {
                                        // The Locale Retrofit and OkHttpClient use their own
                                        // "@Locale" keys, so they never collide with the
                                        // Authorized or Unauthorized instances of the same types.
                                        parentComponent.parentComponent.parentComponent.provideLocaleRetrofit(
                                            json,
                                            (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("@Localeokhttp3.OkHttpClient") {
                                                // This client receives the authenticator and auth
                                                // header interceptor but not appLocaleRepository,
                                                // which keeps the chain acyclic because
                                                // appLocaleRepository is itself built from this
                                                // client. Passing it here would make the getter
                                                // depend on itself. The fresh interceptors below are
                                                // created only when this client entry is first
                                                // built.
                                                parentComponent.parentComponent.parentComponent.provideLocaleClient(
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
                                    }
                                )
                            }
                        )
                    ),
                    parentComponent.parentComponent.parentComponent.appPreferences(),
                )
            }
        )

    /**
     * No cache lookup, so every read constructs a new interceptor from the third ancestor's
     * context. It is read only inside the three OkHttp client lambdas, so each client gets its own
     * instance.
     */
    private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
        get() = AppsFlyerIdQueryInterceptor(parentComponent.parentComponent.parentComponent.context)

    /**
     * Unscoped like the other interceptors; it is built around authSessionRepository() from the
     * third ancestor. Only the Locale and Authorized clients receive it; the Unauthorized client
     * does not.
     */
    private val authHeaderInterceptor: AuthHeaderInterceptor
        get() = AuthHeaderInterceptor(parentComponent.parentComponent.parentComponent.authSessionRepository())

    /**
     * The UserAuthenticator is cached once in the third ancestor, while
     * provideUserAuthenticatorAuthenticator is re-invoked on each read to return it as an
     * okhttp3.Authenticator. Only the Locale and Authorized clients receive it.
     */
    private val authenticator: Authenticator
        get() = parentComponent.parentComponent.parentComponent.provideUserAuthenticatorAuthenticator(
            (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.UserAuthenticator") {
                UserAuthenticator(parentComponent.parentComponent.parentComponent.authSessionRepository())
            }
        )

    /**
     * Cached in the third ancestor and shared by all three Retrofit instances. The
     * BaseUrlDataRepository it needs has its own cache entry, and buildConfiguration() is read
     * only when the provider is first built.
     */
    private val baseUrlProvider: BaseUrlProvider
        get() = (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.core.domain.configuration.BaseUrlProvider") {
            parentComponent.parentComponent.parentComponent.provideBaseUrlProvider(
                parentComponent.parentComponent.parentComponent.buildConfiguration(),
                parentComponent.parentComponent.parentComponent.provideBaseUrlDataRepositoryBaseUrlRepository(
                    (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.core.`data`.storage.BaseUrlDataRepository") {
                        BaseUrlDataRepository(parentComponent.parentComponent.parentComponent.context)
                    }
                ),
            )
        }

    /**
     * One sink cached in the third ancestor is handed to the Locale, Unauthorized and Authorized
     * clients and to every AuthFlowCoordinator, so all of them hold the same instance.
     */
    private val blockingErrorSink: BlockingErrorSink
        get() = (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink") {
            BlockingErrorSink()
        }

    private val json: Json
        get() = (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("kotlinx.serialization.json.Json") {
            // The serializer set has exactly one element, bindFormResultSerializer, which itself
            // wraps a one-element set holding bindAuthFormResponseSerializer(). Because the result
            // is cached, these bind calls run only on the first read. The same Json goes to every
            // Retrofit and every OkHttp client.
            parentComponent.parentComponent.parentComponent.provideJson(setOf(parentComponent.parentComponent.parentComponent.bindFormResultSerializer(setOf(parentComponent.parentComponent.parentComponent.bindAuthFormResponseSerializer()))))
        }

    /**
     * Cached in the second ancestor, which also provides activity. One LoginModel is therefore
     * shared by every view model and the OTP component while that ancestor lives, including across
     * separate auth components built on it.
     */
    private val loginModel: LoginModel
        get() = (parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.LoginModel") {
            // LoginModel takes, in this order, activity, session authenticator, auth repository,
            // Google authenticator repository, auth session repository, Google and Facebook
            // helpers, common repository, settings repository and a scope. The scope is the third
            // ancestor's scope, not this component's coroutineScope().
            LoginModel(
                parentComponent.parentComponent.activity,
                parentComponent.parentComponent.parentComponent.provideAndroidSessionAuthenticatorSessionAuthenticator(
                    (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AndroidSessionAuthenticator") {
                        // Cached in the third ancestor even though LoginModel is cached one level
                        // down, so a rebuilt LoginModel reuses the same
                        // AndroidSessionAuthenticator.
                        AndroidSessionAuthenticator(
                            parentComponent.parentComponent.parentComponent.sessionStore(),
                            parentComponent.parentComponent.parentComponent.context,
                        )
                    }
                ),
                parentComponent.parentComponent.parentComponent.provideAuthDataRepositoryAuthRepository(
                    (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AuthDataRepository") {
                        AuthDataRepository(
                            (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AuthApi") {
                                // AuthApi is the only API built from the Unauthorized Retrofit;
                                // every other API here uses the Authorized one.
                                parentComponent.parentComponent.parentComponent.bindAuthApi(
                                    (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("@Unauthorizedretrofit2.Retrofit") {
                                        parentComponent.parentComponent.parentComponent.provideUnauthorizedRetrofit(
                                            json,
                                            (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("@Unauthorizedokhttp3.OkHttpClient") {
                                                // This client gets appLocaleRepository and
                                                // buildConfiguration() but no Authenticator or
                                                // AuthHeaderInterceptor. On a cold cache, reading
                                                // appLocaleRepository builds the whole Locale chain
                                                // before this client exists.
                                                parentComponent.parentComponent.parentComponent.provideUnauthorizedClient(
                                                    json,
                                                    appLocaleRepository,
                                                    parentComponent.parentComponent.parentComponent.buildConfiguration(),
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
                                    }
                                )
                            },
                            (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AuthVerificationApi") {
                                // AuthVerificationApi, like UserApi, GoogleAuthReminderApi and
                                // VerificationApi, is built from the Authorized retrofit. Reading
                                // retrofit here may build the Authorized client while loginModel
                                // is still being assembled.
                                parentComponent.parentComponent.parentComponent.bindAuthVerificationApi(retrofit)
                            },
                            userApi,
                            parentComponent.parentComponent.parentComponent.targetApp(),
                        )
                    }
                ),
                parentComponent.parentComponent.parentComponent.provideGoogleAuthenticatorRepositoryImplGoogleAuthenticatorRepository(
                    (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthenticatorRepositoryImpl") {
                        // Combines the Authorized reminder API with the same cached
                        // UserDataPreferences that SettingsDataRepository receives.
                        GoogleAuthenticatorRepositoryImpl(
                            (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthReminderApi") {
                                parentComponent.parentComponent.parentComponent.bindGoogleAuthReminderApi(retrofit)
                            },
                            userPreferences,
                        )
                    }
                ),
                parentComponent.parentComponent.parentComponent.authSessionRepository(),
                (parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.authenticator.GoogleAuthenticator") {
                    // The Google and Facebook helpers take the activity, so they are cached in the
                    // second ancestor beside LoginModel rather than in the third.
                    GoogleAuthenticator(parentComponent.parentComponent.activity)
                },
                (parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.authenticator.FacebookAuthenticator") {
                    FacebookAuthenticator(parentComponent.parentComponent.activity)
                },
                parentComponent.parentComponent.parentComponent.provideCommonDataRepositoryCommonRepository(
                    (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.`data`.CommonDataRepository") {
                        // Shares the cached userApi with AuthDataRepository and builds its
                        // VerificationApi from the Authorized retrofit.
                        CommonDataRepository(
                            userApi,
                            (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.`data`.VerificationApi") {
                                parentComponent.parentComponent.parentComponent.bindVerificationApi(retrofit)
                            },
                            parentComponent.parentComponent.parentComponent.sessionStore(),
                        )
                    }
                ),
                parentComponent.parentComponent.parentComponent.provideSettingsDataRepositorySettingsRepository(
                    (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.settings.`data`.SettingsDataRepository") {
                        // Receives appPreferences() from the third ancestor together with
                        // userPreferences, whose underlying instance is cached.
                        SettingsDataRepository(
                            parentComponent.parentComponent.parentComponent.appPreferences(),
                            userPreferences,
                        )
                    }
                ),
                parentComponent.parentComponent.parentComponent.scope,
            )
        }

    private val nonApiErrorConverter: NonApiErrorConverter
        get() = (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.NonApiErrorConverter") {
            parentComponent.parentComponent.parentComponent.provideNonApiErrorConverter()
        }

    private val retrofit: Retrofit
        get() = (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("@Authorizedretrofit2.Retrofit") {
            parentComponent.parentComponent.parentComponent.provideAuthorizedRetrofit(
                json,
                (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("@Authorizedokhttp3.OkHttpClient") {
                    // This is the only client given the authenticator/header pair together with
                    // appLocaleRepository and buildConfiguration(). Reading appLocaleRepository
                    // may first build the Locale client, so on a cold cache the Locale client is
                    // created before this one.
                    parentComponent.parentComponent.parentComponent.provideAuthorizedClient(
                        json,
                        authenticator,
                        authHeaderInterceptor,
                        appLocaleRepository,
                        AppSourceQueryInterceptor(),
                        appsFlyerIdQueryInterceptor,
                        parentComponent.parentComponent.parentComponent.buildConfiguration(),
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
     * Unscoped; a new instance is built from the third ancestor's context on each read, which
     * happens only inside the client lambdas.
     */
    private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor
        get() = UserAgentHeaderInterceptor(parentComponent.parentComponent.parentComponent.context)

    /**
     * Cached in the third ancestor on the Authorized retrofit, and shared by AuthDataRepository
     * and CommonDataRepository.
     */
    private val userApi: UserApi
        get() = (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.`data`.UserApi") {
            parentComponent.parentComponent.parentComponent.bindUserApi(retrofit)
        }

    /**
     * One handler, built from sessionStore() and cached in the third ancestor, is passed to all
     * three clients.
     */
    private val userModeAccessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
        get() = (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler") {
            UserModeAccessDeniedErrorHandler(parentComponent.parentComponent.parentComponent.sessionStore())
        }

    /**
     * As with authenticator, the UserDataPreferences instance is cached once while the provide
     * wrapper runs on every read. It is read by GoogleAuthenticatorRepositoryImpl and
     * SettingsDataRepository.
     */
    private val userPreferences: UserPreferences
        get() = parentComponent.parentComponent.parentComponent.provideUserDataPreferencesUserPreferences(
            (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.storage.UserDataPreferences") {
                UserDataPreferences(
                    parentComponent.parentComponent.parentComponent.context,
                    parentComponent.parentComponent.parentComponent.sessionStore(),
                )
            }
        )

    /**
     * Delegates straight to the immediate parent's appsFlyerEngine(); nothing is cached here.
     */
    override fun appsflyerAnalyticsEngine(): AnalyticsEngine = parentComponent.appsFlyerEngine()

    override fun chatsFlowComponent(): ChatsFlowComponent = parentComponent.chatsFlowComponent()

    /**
     * Two cache entries back this binding. The outer key caches the final factory, and the inner
     * key, whose type string ends in "?", separately caches the nullable factory from
     * provideAuthFlowCoordinator. Both live in this component's map, so the factory lasts as long
     * as this component.
     */
    override fun coordinatorFactory(): CoordinatorFactory<AuthFlowState, AuthFlowResult> =
        _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.auth.routing.AuthFlowState, com.garmetor.common.feature.auth.routing.AuthFlowResult>") {
            coordinatorFactoryProvider(
                coroutineScope(),
                _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.auth.routing.AuthFlowState, com.garmetor.common.feature.auth.routing.AuthFlowResult>?") {
                    // Both coroutineScope() calls resolve to the same cached scope. The lambda
                    // builds a new AuthFlowCoordinator each time it is invoked with a scope and
                    // state, and every coordinator gets the same cached blockingErrorSink.
                    provideAuthFlowCoordinator(coroutineScope()) { scope, state ->
                        AuthFlowCoordinator(
                            scope,
                            state,
                            blockingErrorSink,
                            parentComponent.parentComponent.viewEventsHostMediator,
                            parentComponent.parentComponent.parentComponent.authSessionRepository(),
                            parentComponent.parentComponent.uiActionMediator(),
                        )
                    }
                },
            )
        }

    /**
     * Cached under a qualifier key naming AuthScope, so each component has one scope. The
     * coordinator factory both receives it directly and passes it to provideAuthFlowCoordinator.
     */
    override fun coroutineScope(): CoroutineScope =
        _scoped.get("@FlowCoroutineScope(scope=AuthScope)kotlinx.coroutines.CoroutineScope") {
            providesAuthScopeCoroutineScope()
        }

    /**
     * Recomputed on every call from the immediate parent's flowViewModelProviders(); nothing is
     * cached here.
     */
    override fun flowViewModelProviders(): Set<ViewModelProvider> =
        parentViewModelProviders(parentComponent.flowViewModelProviders())

    override fun otpFlowComponent(): OtpFlowComponent =
        _scoped.get("@AuthOtpcom.garmetor.common.feature.otp.routing.di.OtpFlowComponent") {
            // Cached in this component under "@AuthOtp". It binds the second ancestor's OTP
            // factory to the shared loginModel, so the OTP flow and the auth screens hold the same
            // LoginModel instance.
            bindOtpFlowComponent(parentComponent.parentComponent.otpFlowComponentFactory(), loginModel)
        }

    /**
     * Returns a new set of ten providers on each call. Each lambda builds a new view model when
     * invoked, yet all receive the same cached loginModel. ChangeEmail and LoginProvider also take
     * a per-call argument (scheme, provider) from the caller.
     */
    override fun viewModelProviders(): Set<ViewModelProvider> = setOf(
        bindCredentialsLoginViewModel {
            // Also reads featureManager() and targetApp() from the third ancestor each time a
            // CredentialsLoginViewModel is built.
            CredentialsLoginViewModel(
                loginModel,
                parentComponent.parentComponent.parentComponent.featureManager(),
                parentComponent.parentComponent.parentComponent.targetApp(),
            )
        },
        bindChangeEmailViewModel { scheme -> ChangeEmailViewModel(scheme, loginModel) },
        bindPasswordRecoveryViewModel { PasswordRecoveryViewModel(loginModel) },
        bindSetNewPasswordViewModel { SetNewPasswordViewModel(loginModel) },
        bindPinChangeViewModel { PinChangeViewModel(loginModel) },
        bindPinConfirmViewModel { PinConfirmViewModel(loginModel) },
        bindPinLoginViewModel {
            // Both PIN login and PIN set take permissionAdapter() and appLauncher() from the
            // second ancestor.
            PinLoginViewModel(
                loginModel,
                parentComponent.parentComponent.permissionAdapter(),
                parentComponent.parentComponent.appLauncher(),
            )
        },
        bindPinSetViewModel {
            // PinSetViewModel is the only view model here that also gets analytics() from the
            // third ancestor.
            PinSetViewModel(
                loginModel,
                parentComponent.parentComponent.parentComponent.analytics(),
                parentComponent.parentComponent.permissionAdapter(),
                parentComponent.parentComponent.appLauncher(),
            )
        },
        bindLoginProviderViewModel { provider -> LoginProviderViewModel(provider, loginModel) },
        bindEmailVerificationViewModel { EmailVerificationViewModel(loginModel) },
    )
}

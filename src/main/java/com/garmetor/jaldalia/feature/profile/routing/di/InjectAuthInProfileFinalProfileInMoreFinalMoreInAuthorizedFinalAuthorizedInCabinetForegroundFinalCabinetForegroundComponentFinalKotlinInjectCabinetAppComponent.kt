/*
 * Supplies the dependencies of the auth flow entered from the profile section: view-model
 * factories, the flow coordinator factory, its coroutine scope and the OTP sub-flow, all built
 * around one shared LoginModel. Private getters assemble a network stack on demand: JSON, three
 * OkHttp clients with their Retrofit instances (locale, unauthorized, authorized), the APIs bound
 * to them and the repositories LoginModel needs. Most of these are stored in the _scoped map of
 * the component returned by ComponentAncestors.scopedAncestor(this), so they outlive this
 * component; only the coordinator factories, scope and OTP component live in this component's own
 * map. App-wide values such as context, session store and preferences come from five levels up the
 * parentComponent chain, and activity-bound ones from four levels up. Nothing is built until a
 * getter or override is first read, and each read walks the chain again, picking up cached
 * instances where a key exists.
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
import com.garmetor.jaldalia.feature.more.routing.di.ProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent

import okhttp3.Authenticator

import retrofit2.Retrofit

import ru.evlarex.analytics.AnalyticsEngine

/**
 * kotlin-inject implementation of the auth flow component opened from the profile section.
 * Scoped instances are cached in the owning component's [LazyMap] under their type keys.
 */
class InjectAuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    parentComponent: ProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : AuthInProfileFinalProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent),
    ScopedComponent {

    /**
     * Cache for instances tied to this component's lifetime: the two coordinator factories, the
     * auth coroutine scope and the OTP flow component. A new component of this type starts with an
     * empty map and builds its own copies, while instances keyed in ancestor maps are reused.
     */
    override val _scoped: LazyMap = LazyMap()

    /**
     * The AppLocaleDataRepository is cached in the ancestor map, but the
     * provideAppLocaleDataRepositoryAppLocaleRepository call wrapped around it is not keyed and
     * runs on every read of this property. Only the unauthorized and authorized clients read it,
     * not the locale client it depends on, so building it does not loop back into itself.
     */
    private val appLocaleRepository: AppLocaleRepository
        get() = ComponentAncestors.scopedAncestor(this).provideAppLocaleDataRepositoryAppLocaleRepository(
            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository") {
                // Built once under its key from the locale API provider and the app preferences
                // found five levels up.
                AppLocaleDataRepository(
                    ComponentAncestors.scopedAncestor(this).provideLocaleApiProviderImplLocaleApiProvider(
                        LocaleApiProviderImpl(
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.network.LocaleApi") {
                                // The locale API is bound to its own Locale-qualified Retrofit,
                                // kept under a separate key from the authorized and unauthorized
                                // Retrofit instances.
                                ComponentAncestors.scopedAncestor(this).provideLocaleApi(
                                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Localeretrofit2.Retrofit") {
                                        ComponentAncestors.scopedAncestor(this).provideLocaleRetrofit(
                                            json,
                                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Localeokhttp3.OkHttpClient") {
                                                // The locale client gets the authenticator and auth
                                                // header interceptor, like the authorized client,
                                                // but neither the locale repository nor the build
                                                // configuration. AppSourceQueryInterceptor is
                                                // constructed inline, but because the client is
                                                // keyed, that happens only when the client is first
                                                // built.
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
                                    }
                                )
                            }
                        )
                    ),
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.appPreferences(),
                )
            }
        )

    /**
     * Not cached: each read makes a new interceptor from the app context. Every reader sits inside
     * a keyed client builder, so a new one is made only when one of the three clients is first
     * built.
     */
    private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
        get() = AppsFlyerIdQueryInterceptor(
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context
        )

    /**
     * Not cached, built from the auth session repository; read only inside the keyed locale and
     * authorized client builders.
     */
    private val authHeaderInterceptor: AuthHeaderInterceptor
        get() = AuthHeaderInterceptor(
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository()
        )

    /**
     * The UserAuthenticator is made once from the session repository, but the provider call that
     * adapts it to an okhttp Authenticator runs on every read. Only the locale and authorized
     * clients take it; the unauthorized client has no authenticator.
     */
    private val authenticator: Authenticator
        get() = ComponentAncestors.scopedAncestor(this).provideUserAuthenticatorAuthenticator(
            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.UserAuthenticator") {
                UserAuthenticator(
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository()
                )
            }
        )

    /**
     * Unlike appLocaleRepository, the whole provider result is keyed, so every read returns the
     * same BaseUrlProvider; all three Retrofit builders receive it.
     */
    private val baseUrlProvider: BaseUrlProvider
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.domain.configuration.BaseUrlProvider") {
            // Combines the build configuration from five levels up with a base URL repository
            // backed by the app context, which is cached under its own key.
            ComponentAncestors.scopedAncestor(this).provideBaseUrlProvider(
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.buildConfiguration(),
                ComponentAncestors.scopedAncestor(this).provideBaseUrlDataRepositoryBaseUrlRepository(
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.storage.BaseUrlDataRepository") {
                        BaseUrlDataRepository(
                            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context
                        )
                    }
                ),
            )
        }

    /**
     * A single keyed instance is handed to all three clients and to every AuthFlowCoordinator, so
     * they all hold the same sink object.
     */
    private val blockingErrorSink: BlockingErrorSink
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink") {
            BlockingErrorSink()
        }

    /**
     * Keyed once and shared by every client and Retrofit builder in this file.
     */
    private val json: Json
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("kotlinx.serialization.json.Json") {
            // The JSON provider receives a set holding one form-result serializer, which is itself
            // built from a set holding the auth form response serializer.
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideJson(setOf(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.bindFormResultSerializer(setOf(parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.bindAuthFormResponseSerializer()))))
        }

    /**
     * Cached in the map of the ancestor four levels up rather than the scoped ancestor, the same
     * level that supplies the activity, the Google and Facebook authenticators and the OTP
     * factory. Every view model and the OTP component read this one instance, and the first read
     * builds most of the network stack, because its repositories need the APIs.
     */
    private val loginModel: LoginModel
        get() = (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.LoginModel") {
            // Constructor argument order: activity, session authenticator, auth repository, Google
            // authenticator repository, session repository, Google and Facebook sign-in
            // authenticators, common repository, settings repository, and finally the scope from
            // five levels up.
            LoginModel(
                parentComponent.parentComponent.parentComponent.parentComponent.activity,
                ComponentAncestors.scopedAncestor(this).provideAndroidSessionAuthenticatorSessionAuthenticator(
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AndroidSessionAuthenticator") {
                        // Built from the session store and app context, and keyed in the scoped
                        // ancestor so later reads reuse it.
                        AndroidSessionAuthenticator(
                            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
                        )
                    }
                ),
                ComponentAncestors.scopedAncestor(this).provideAuthDataRepositoryAuthRepository(
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AuthDataRepository") {
                        // AuthApi is bound to the unauthorized Retrofit, while AuthVerificationApi
                        // uses the authorized one; the repository also takes the shared UserApi
                        // and the target app.
                        AuthDataRepository(
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AuthApi") {
                                ComponentAncestors.scopedAncestor(this).bindAuthApi(
                                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Unauthorizedretrofit2.Retrofit") {
                                        ComponentAncestors.scopedAncestor(this).provideUnauthorizedRetrofit(
                                            json,
                                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Unauthorizedokhttp3.OkHttpClient") {
                                                // Unauthorized client: no authenticator and no auth
                                                // header interceptor, but it takes the locale
                                                // repository and build configuration. Reading
                                                // appLocaleRepository here can build the locale
                                                // client and its Retrofit first if they are not
                                                // cached yet.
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
                                    }
                                )
                            },
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AuthVerificationApi") {
                                // Reads the authorized retrofit property, so the first build of
                                // this API also builds the authorized client and Retrofit.
                                ComponentAncestors.scopedAncestor(this).bindAuthVerificationApi(retrofit)
                            },
                            userApi,
                            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.targetApp(),
                        )
                    }
                ),
                ComponentAncestors.scopedAncestor(this).provideGoogleAuthenticatorRepositoryImplGoogleAuthenticatorRepository(
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthenticatorRepositoryImpl") {
                        // Built from the reminder API on the authorized Retrofit plus the same
                        // user preferences the settings repository receives.
                        GoogleAuthenticatorRepositoryImpl(
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthReminderApi") {
                                ComponentAncestors.scopedAncestor(this).bindGoogleAuthReminderApi(retrofit)
                            },
                            userPreferences,
                        )
                    }
                ),
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository(),
                (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.authenticator.GoogleAuthenticator") {
                    // Keyed in the same four-up map as LoginModel and built from that level's
                    // activity, as is the Facebook authenticator below.
                    GoogleAuthenticator(parentComponent.parentComponent.parentComponent.parentComponent.activity)
                },
                (parentComponent.parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.domain.authenticator.FacebookAuthenticator") {
                    FacebookAuthenticator(parentComponent.parentComponent.parentComponent.parentComponent.activity)
                },
                ComponentAncestors.scopedAncestor(this).provideCommonDataRepositoryCommonRepository(
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.CommonDataRepository") {
                        // Receives the same cached UserApi as AuthDataRepository, a verification
                        // API on the authorized Retrofit and the session store.
                        CommonDataRepository(
                            userApi,
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.VerificationApi") {
                                ComponentAncestors.scopedAncestor(this).bindVerificationApi(retrofit)
                            },
                            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                        )
                    }
                ),
                ComponentAncestors.scopedAncestor(this).provideSettingsDataRepositorySettingsRepository(
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.settings.`data`.SettingsDataRepository") {
                        // Combines the app-wide preferences with the user preferences also passed
                        // to the Google authenticator repository.
                        SettingsDataRepository(
                            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.appPreferences(),
                            userPreferences,
                        )
                    }
                ),
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.scope,
            )
        }

    /**
     * Keyed once from the provider five levels up; every Retrofit builder gets this instance.
     */
    private val nonApiErrorConverter: NonApiErrorConverter
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.NonApiErrorConverter") {
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.provideNonApiErrorConverter()
        }

    /**
     * Authorized Retrofit, keyed apart from the locale and unauthorized ones; UserApi,
     * AuthVerificationApi, GoogleAuthReminderApi and VerificationApi are all bound to it.
     */
    private val retrofit: Retrofit
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Authorizedretrofit2.Retrofit") {
            ComponentAncestors.scopedAncestor(this).provideAuthorizedRetrofit(
                json,
                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Authorizedokhttp3.OkHttpClient") {
                    // Combines both sets of extras: the authenticator and auth header interceptor
                    // of the locale client, plus the locale repository and build configuration of
                    // the unauthorized client.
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
     * Not cached, like the other context-built interceptors; read only inside keyed client
     * builders.
     */
    private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor
        get() = UserAgentHeaderInterceptor(
            parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context
        )

    /**
     * Bound to the authorized Retrofit and keyed, so AuthDataRepository and CommonDataRepository
     * receive the same instance.
     */
    private val userApi: UserApi
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.UserApi") {
            ComponentAncestors.scopedAncestor(this).bindUserApi(retrofit)
        }

    /**
     * Keyed handler built from the session store and passed to each of the three clients.
     */
    private val userModeAccessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler") {
            UserModeAccessDeniedErrorHandler(
                parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore()
            )
        }

    /**
     * Same pattern as appLocaleRepository: UserDataPreferences is cached, but the provider call
     * wrapped around it runs on each read.
     */
    private val userPreferences: UserPreferences
        get() = ComponentAncestors.scopedAncestor(this).provideUserDataPreferencesUserPreferences(
            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.storage.UserDataPreferences") {
                UserDataPreferences(
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.context,
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                )
            }
        )

    /**
     * Forwarded from five levels up with no caching at this level.
     */
    override fun appsflyerAnalyticsEngine(): AnalyticsEngine {
        return parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.appsFlyerAnalyticsEngine()
    }

    /**
     * Delegates to the direct parent, so this flow gets the profile-level chats component rather
     * than one of its own.
     */
    override fun chatsFlowComponent(): ChatsFlowComponent {
        return parentComponent.chatsFlowComponent()
    }

    /**
     * Two keyed layers whose keys differ only by a trailing question mark: the inner one holds the
     * factory from provideAuthFlowCoordinator, the outer one what coordinatorFactoryProvider
     * returns when given the scope and that inner factory. Both live in this component's map.
     */
    override fun coordinatorFactory(): CoordinatorFactory<AuthFlowState, AuthFlowResult> {
        return _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.auth.routing.AuthFlowState, com.garmetor.common.feature.auth.routing.AuthFlowResult>") {
            coordinatorFactoryProvider(
                coroutineScope(),
                _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.auth.routing.AuthFlowState, com.garmetor.common.feature.auth.routing.AuthFlowResult>?") {
                    // Each time this lambda is invoked it builds a new AuthFlowCoordinator from
                    // the scope and state it is passed, reading the events mediator, session
                    // repository and UI action mediator at that moment; the blocking error sink is
                    // the same keyed instance the clients hold.
                    provideAuthFlowCoordinator(coroutineScope()) { scope, state ->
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
    }

    /**
     * One scope per component under the AuthScope-qualified key; coordinatorFactory reads it twice
     * and both reads return the same instance.
     */
    override fun coroutineScope(): CoroutineScope {
        return _scoped.get("@FlowCoroutineScope(scope=AuthScope)kotlinx.coroutines.CoroutineScope") {
            providesAuthScopeCoroutineScope()
        }
    }

    /**
     * Not cached: every call passes the parent's current flow providers to
     * parentViewModelProviders.
     */
    override fun flowViewModelProviders(): Set<ViewModelProvider> {
        return parentViewModelProviders(parentComponent.flowViewModelProviders())
    }

    /**
     * Keyed per component; it combines the OTP factory from four levels up with the shared
     * LoginModel, so the first read builds LoginModel and its network stack if they do not exist
     * yet.
     */
    override fun otpFlowComponent(): OtpFlowComponent {
        return _scoped.get("@AuthOtpcom.garmetor.common.feature.otp.routing.di.OtpFlowComponent") {
            bindOtpFlowComponent(
                parentComponent.parentComponent.parentComponent.parentComponent.otpFlowComponentFactory(),
                loginModel,
            )
        }
    }

    /**
     * Returns a new set on every call. Each binding only wraps a lambda, so neither the view
     * models nor LoginModel are created here; once a lambda is invoked, all of them share the one
     * cached LoginModel.
     */
    override fun viewModelProviders(): Set<ViewModelProvider> {
        return setOf(
            bindCredentialsLoginViewModel {
                // Besides LoginModel, credentials login reads the feature manager and target app
                // from five levels up on every invocation.
                CredentialsLoginViewModel(
                    loginModel,
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.featureManager(),
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.targetApp(),
                )
            },
            bindChangeEmailViewModel { scheme ->
                ChangeEmailViewModel(scheme, loginModel)
            },
            bindPasswordRecoveryViewModel {
                PasswordRecoveryViewModel(loginModel)
            },
            bindSetNewPasswordViewModel {
                SetNewPasswordViewModel(loginModel)
            },
            bindPinChangeViewModel {
                PinChangeViewModel(loginModel)
            },
            bindPinConfirmViewModel {
                PinConfirmViewModel(loginModel)
            },
            bindPinLoginViewModel {
                // Pin login and pin set take the permission adapter and app launcher from four
                // levels up; pin set also reads analytics from five levels up.
                PinLoginViewModel(
                    loginModel,
                    parentComponent.parentComponent.parentComponent.parentComponent.permissionAdapter(),
                    parentComponent.parentComponent.parentComponent.parentComponent.appLauncher(),
                )
            },
            bindPinSetViewModel {
                PinSetViewModel(
                    loginModel,
                    parentComponent.parentComponent.parentComponent.parentComponent.parentComponent.analytics(),
                    parentComponent.parentComponent.parentComponent.parentComponent.permissionAdapter(),
                    parentComponent.parentComponent.parentComponent.parentComponent.appLauncher(),
                )
            },
            bindLoginProviderViewModel { provider ->
                LoginProviderViewModel(provider, loginModel)
            },
            bindEmailVerificationViewModel {
                // Like the password, pin change and pin confirm view models, it needs only the
                // shared LoginModel.
                EmailVerificationViewModel(loginModel)
            },
        )
    }
}

/*
 * Builds the registration flow's object graph for one registration component, answering its
 * coordinator factory, coroutine scope, model, OTP component and view-model providers with objects
 * assembled from parts held by ancestor components. Objects tied to the flow are cached in this
 * instance's own _scoped map. Networking pieces (Json, OkHttp clients, Retrofit instances, APIs,
 * base URL provider, error handlers) are cached in the map of the component three parent levels
 * up, so every registration component reuses them. Data runs from Json and interceptors into
 * qualified clients, then Retrofit, then API bindings, then RegistrationDataRepository, then
 * RegistrationModel, which the coordinator and every view model receive. Sharing depends on
 * LazyMap.get running its block only when the string key has no value yet, so a key spelled
 * differently anywhere yields a second instance.
 */
package com.garmetor.common.app.routing.di

import com.garmetor.common.app.data.error.UserModeAccessDeniedErrorHandler
import com.garmetor.common.app.data.locale.AppLocaleDataRepository
import com.garmetor.common.app.data.locale.network.LocaleApiProviderImpl
import com.garmetor.common.app.data.storage.UserDataPreferences
import com.garmetor.common.feature.auth.data.UserAuthenticator
import com.garmetor.common.feature.auth.data.interceptor.AuthHeaderInterceptor
import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.common.feature.googleauthenticator.data.GoogleAuthenticatorRepositoryImpl
import com.garmetor.common.feature.otp.routing.di.OtpFlowComponent
import com.garmetor.common.feature.registration.data.RegistrationDataRepository
import com.garmetor.common.feature.registration.domain.RegistrationModel
import com.garmetor.common.feature.registration.domain.RegistrationRepository
import com.garmetor.common.feature.registration.routing.RegistrationFlowCoordinator
import com.garmetor.common.feature.registration.routing.RegistrationFlowResult
import com.garmetor.common.feature.registration.routing.RegistrationFlowState
import com.garmetor.common.feature.registration.ui.screen.basic.BasicRegistrationViewModel
import com.garmetor.common.feature.registration.ui.screen.email.ChangeEmailViewModel
import com.garmetor.common.feature.registration.ui.screen.form.RegistrationFormViewModel
import com.garmetor.common.feature.registration.ui.screen.phone.ChangePhoneViewModel
import com.garmetor.common.feature.registration.ui.screen.signup.SignupViewModel
import com.garmetor.common.feature.registration.ui.screen.skip.SkipRegistrationViewModel
import com.garmetor.common.feature.registration.ui.screen.submit.SubmitRegistrationViewModel
import com.garmetor.common.feature.registration.ui.screen.sumsub.SumSubViewModel
import com.garmetor.core.data.network.NonApiErrorConverter
import com.garmetor.core.data.network.interceptor.AppSourceQueryInterceptor
import com.garmetor.core.data.network.interceptor.AppsFlyerIdQueryInterceptor
import com.garmetor.core.data.network.interceptor.BlockingErrorSink
import com.garmetor.core.data.network.interceptor.UserAgentHeaderInterceptor
import com.garmetor.core.data.storage.BaseUrlDataRepository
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

/**
 * Implementing ScopedComponent exposes this instance's _scoped map in the same form that this
 * class reads from the ancestor three levels up, which it casts to ScopedComponent; that cast
 * fails if the ancestor does not implement it.
 */
class InjectRegistrationInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    parentComponent: AppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : RegistrationInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    parentComponent
),
    ScopedComponent {

    /**
     * Starts empty for each instance, so a new registration component builds a new repository,
     * model, scope, coordinator factory and OTP component on first use instead of reusing those of
     * an earlier one.
     */
    override val _scoped: LazyMap = LazyMap()

    /**
     * provideAppLocaleDataRepositoryAppLocaleRepository runs on every read, but the
     * AppLocaleDataRepository it receives is built once and kept in the ancestor's map, so every
     * read passes it the same underlying repository.
     */
    private val appLocaleRepository: AppLocaleRepository
        get() = parentComponent.parentComponent.parentComponent.provideAppLocaleDataRepositoryAppLocaleRepository(
            (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository") {
                AppLocaleDataRepository(
                    parentComponent.parentComponent.parentComponent.provideLocaleApiProviderImplLocaleApiProvider(
                        LocaleApiProviderImpl(
                            (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.network.LocaleApi") {
                                // The locale API, its Retrofit and its client are each cached
                                // under their own key, so building the repository a second time
                                // would reuse all three rather than open new connections.
                                parentComponent.parentComponent.parentComponent.provideLocaleApi(
                                    (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("@Localeretrofit2.Retrofit") {
                                        parentComponent.parentComponent.parentComponent.provideLocaleRetrofit(
                                            json,
                                            (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("@Localeokhttp3.OkHttpClient") {
                                                // The locale client gets the authenticator and auth
                                                // header interceptor but not appLocaleRepository,
                                                // which it is being built to serve; passing that
                                                // getter here would make it call itself without end.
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
     * A new interceptor is built on every read; every read sits inside a cached client-building
     * block, so each OkHttp client built gets its own instance.
     */
    private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
        get() = AppsFlyerIdQueryInterceptor(parentComponent.parentComponent.parentComponent.context)

    /**
     * Like the other interceptor getters, this returns a fresh object per read; it reaches only
     * the locale and authorized clients, never the unauthorized one.
     */
    private val authHeaderInterceptor: AuthHeaderInterceptor
        get() = AuthHeaderInterceptor(parentComponent.parentComponent.parentComponent.authSessionRepository())

    /**
     * The UserAuthenticator is created once in the ancestor's map from authSessionRepository, and
     * the wrapping provider call repeats per read, so the locale and authorized clients are handed
     * the same authenticator object.
     */
    private val authenticator: Authenticator
        get() = parentComponent.parentComponent.parentComponent.provideUserAuthenticatorAuthenticator(
            (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.UserAuthenticator") {
                UserAuthenticator(parentComponent.parentComponent.parentComponent.authSessionRepository())
            }
        )

    /**
     * Cached under the BaseUrlProvider interface key, so the locale, unauthorized and authorized
     * Retrofit instances all take their base URL from one provider.
     */
    private val baseUrlProvider: BaseUrlProvider
        get() = (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.core.domain.configuration.BaseUrlProvider") {
            parentComponent.parentComponent.parentComponent.provideBaseUrlProvider(
                parentComponent.parentComponent.parentComponent.buildConfiguration(),
                parentComponent.parentComponent.parentComponent.provideBaseUrlDataRepositoryBaseUrlRepository(
                    (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.core.`data`.storage.BaseUrlDataRepository") {
                        // Kept under its own key, separate from the provider, so any other lookup
                        // with this key gets the same BaseUrlDataRepository.
                        BaseUrlDataRepository(parentComponent.parentComponent.parentComponent.context)
                    }
                ),
            )
        }

    /**
     * One shared sink: the same object goes into all three clients and into
     * RegistrationFlowCoordinator.
     */
    private val blockingErrorSink: BlockingErrorSink
        get() = (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink") {
            BlockingErrorSink()
        }

    private val json: Json
        get() = (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("kotlinx.serialization.json.Json") {
            // The Json instance is built once from a set holding one form-result serializer, which
            // in turn was built from a set holding the auth form response serializer; all three
            // clients and Retrofit instances share it.
            parentComponent.parentComponent.parentComponent.provideJson(setOf(parentComponent.parentComponent.parentComponent.bindFormResultSerializer(setOf(parentComponent.parentComponent.parentComponent.bindAuthFormResponseSerializer()))))
        }

    private val nonApiErrorConverter: NonApiErrorConverter
        get() = (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.NonApiErrorConverter") {
            parentComponent.parentComponent.parentComponent.provideNonApiErrorConverter()
        }

    /**
     * The repository is cached in this component's own map, so it lives as long as this
     * registration component. The APIs, clients and Retrofit instances it wraps are cached in the
     * map of parentComponent.parentComponent.parentComponent instead.
     */
    private val registrationRepository: RegistrationRepository
        get() = provideRegistrationDataRepositoryRegistrationRepository(
            _scoped.get("com.garmetor.common.feature.registration.`data`.RegistrationDataRepository") {
                // The repository takes two APIs built on different stacks: the authorized API uses
                // the @Authorized Retrofit, while the unauthorized API uses its own @Unauthorized
                // Retrofit and client.
                RegistrationDataRepository(
                    (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.registration.`data`.AuthorizedRegistrationApi") {
                        parentComponent.parentComponent.parentComponent.bindAuthorizedRegistrationApi(retrofit)
                    },
                    (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.registration.`data`.UnauthorizedRegistrationApi") {
                        parentComponent.parentComponent.parentComponent.bindUnauthorizedRegistrationApi(
                            (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("@Unauthorizedretrofit2.Retrofit") {
                                parentComponent.parentComponent.parentComponent.provideUnauthorizedRetrofit(
                                    json,
                                    (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("@Unauthorizedokhttp3.OkHttpClient") {
                                        // The unauthorized client gets no authenticator or auth
                                        // header interceptor, unlike the locale and authorized
                                        // clients, but it does get appLocaleRepository and the
                                        // build configuration.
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
                    parentComponent.parentComponent.parentComponent.targetApp(),
                    parentComponent.parentComponent.parentComponent.featureManager(),
                    parentComponent.parentComponent.parentComponent.appPreferences(),
                )
            }
        )

    private val retrofit: Retrofit
        get() = (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("@Authorizedretrofit2.Retrofit") {
            parentComponent.parentComponent.parentComponent.provideAuthorizedRetrofit(
                json,
                (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("@Authorizedokhttp3.OkHttpClient") {
                    // Building this client reads appLocaleRepository, which on first use builds
                    // the @Locale client and Retrofit as well, so the first authorized lookup can
                    // set up two network stacks.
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
     * A fresh instance per read, built from the ancestor's context; like the other interceptors it
     * is read only while a client is being built.
     */
    private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor
        get() = UserAgentHeaderInterceptor(parentComponent.parentComponent.parentComponent.context)

    /**
     * Built once from sessionStore and shared by all three clients.
     */
    private val userModeAccessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
        get() = (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler") {
            UserModeAccessDeniedErrorHandler(parentComponent.parentComponent.parentComponent.sessionStore())
        }

    /**
     * Delegates straight to the parent with no caching here, so the chats component follows
     * whatever lifetime the parent gives it.
     */
    override fun chatsFlowComponent(): ChatsFlowComponent = parentComponent.chatsFlowComponent()

    /**
     * Two cache entries are involved: the key ending in "?" holds the factory from
     * provideRegistrationFlowCoordinator, and the key without it holds what
     * coordinatorFactoryProvider makes from that factory and the scope; the distinct suffix stops
     * one lookup from returning the other's value.
     */
    override fun coordinatorFactory(): CoordinatorFactory<RegistrationFlowState, RegistrationFlowResult> =
        _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.registration.routing.RegistrationFlowState, com.garmetor.common.feature.registration.routing.RegistrationFlowResult>") {
            coordinatorFactoryProvider(
                coroutineScope(),
                _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.registration.routing.RegistrationFlowState, com.garmetor.common.feature.registration.routing.RegistrationFlowResult>?") {
                    // Each run of this lambda builds a new RegistrationFlowCoordinator for the
                    // scope and state it is given, but model() returns the cached model, so all
                    // coordinators of one component share it.
                    provideRegistrationFlowCoordinator(coroutineScope()) { scope, state ->
                        RegistrationFlowCoordinator(
                            scope,
                            state,
                            model(),
                            blockingErrorSink,
                            parentComponent.parentComponent.viewEventsHostMediator,
                            parentComponent.parentComponent.parentComponent.authSessionRepository(),
                        )
                    }
                },
            )
        }

    /**
     * Cached here under a key qualified with RegistrationScope, so the coordinator factory and the
     * model get the same scope, whose lifetime follows this component.
     */
    override fun coroutineScope(): CoroutineScope =
        _scoped.get("@FlowCoroutineScope(scope=RegistrationScope)kotlinx.coroutines.CoroutineScope") {
            providesRegistrationScopeCoroutineScope()
        }

    /**
     * Not cached: each call asks the parent again for its flow-level providers and passes that set
     * through parentViewModelProviders.
     */
    override fun flowViewModelProviders(): Set<ViewModelProvider> =
        parentViewModelProviders(parentComponent.flowViewModelProviders())

    /**
     * Cached here while the Google authenticator repository is cached in the ancestor; for
     * example, two registration components give two RegistrationModel objects that both hold one
     * GoogleAuthenticatorRepositoryImpl.
     */
    override fun model(): RegistrationModel =
        _scoped.get("com.garmetor.common.feature.registration.domain.RegistrationModel") {
            RegistrationModel(
                registrationRepository,
                parentComponent.parentComponent.parentComponent.provideGoogleAuthenticatorRepositoryImplGoogleAuthenticatorRepository(
                    (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthenticatorRepositoryImpl") {
                        // The reminder API uses the authorized Retrofit, and UserDataPreferences
                        // is built from context and sessionStore, each under its own ancestor key.
                        GoogleAuthenticatorRepositoryImpl(
                            (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthReminderApi") {
                                parentComponent.parentComponent.parentComponent.bindGoogleAuthReminderApi(retrofit)
                            },
                            parentComponent.parentComponent.parentComponent.provideUserDataPreferencesUserPreferences(
                                (parentComponent.parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.storage.UserDataPreferences") {
                                    UserDataPreferences(
                                        parentComponent.parentComponent.parentComponent.context,
                                        parentComponent.parentComponent.parentComponent.sessionStore(),
                                    )
                                }
                            ),
                        )
                    }
                ),
                parentComponent.parentComponent.parentComponent.authSessionRepository(),
                coroutineScope(),
            )
        }

    /**
     * Cached under a key qualified with RegistrationOtp, built from the factory two levels up
     * together with this component's model, so repeated calls return one OTP component bound to
     * that model.
     */
    override fun otpFlowComponent(): OtpFlowComponent =
        _scoped.get("@RegistrationOtpcom.garmetor.common.feature.otp.routing.di.OtpFlowComponent") {
            bindOtpFlowComponent(parentComponent.parentComponent.otpFlowComponentFactory(), model())
        }

    /**
     * Each call builds a new set of eight providers; each lambda makes a new view model when run,
     * but every one receives the cached model(), so all eight share one RegistrationModel.
     */
    override fun viewModelProviders(): Set<ViewModelProvider> = setOf(
        bindBasicRegistrationViewModel {
            BasicRegistrationViewModel(parentComponent.parentComponent.eventSink(), model())
        },
        bindChangeEmailViewModel {
            ChangeEmailViewModel(parentComponent.parentComponent.eventSink(), model())
        },
        bindRegistrationFormViewModel {
            RegistrationFormViewModel(parentComponent.parentComponent.eventSink(), model())
        },
        bindChangePhoneViewModel {
            ChangePhoneViewModel(parentComponent.parentComponent.eventSink(), model())
        },
        bindSignupViewModel {
            SignupViewModel(parentComponent.parentComponent.eventSink(), model())
        },
        bindSkipRegistrationViewModel {
            // Unlike the five view models above, this one takes targetApp instead of the event
            // sink.
            SkipRegistrationViewModel(model(), parentComponent.parentComponent.parentComponent.targetApp())
        },
        bindSubmitRegistrationViewModel {
            SubmitRegistrationViewModel(model())
        },
        bindSumSubViewModel {
            // Besides the model, this view model receives registrationRepository directly and the
            // activity from two levels up.
            SumSubViewModel(model(), registrationRepository, parentComponent.parentComponent.activity)
        },
    )
}

/*
 * Builds the object graph for the OTP flow on top of a parent component and the app component
 * reached through parentComponent.parentComponent. Flow-scoped objects (the coroutine scope, the
 * coordinator factory and OtpModel) are cached in this component's own LazyMap. Network clients,
 * Retrofit instances, APIs, repositories and shared helpers are cached in the app component's
 * LazyMap under string keys, so flow components created under the same app component reuse them.
 * Data flows inward: clients feed Retrofit, Retrofit feeds the API bindings, the APIs feed
 * OtpDataRepository, and that repository feeds OtpModel and then OtpViewModel. The interceptor
 * getters that are not wrapped in a LazyMap lookup build a new object on every read.
 */
package com.garmetor.common.feature.otp.routing.di

import com.garmetor.common.app.data.error.UserModeAccessDeniedErrorHandler
import com.garmetor.common.app.data.locale.AppLocaleDataRepository
import com.garmetor.common.app.data.locale.network.LocaleApiProviderImpl
import com.garmetor.common.feature.auth.data.UserAuthenticator
import com.garmetor.common.feature.auth.data.interceptor.AuthHeaderInterceptor
import com.garmetor.common.feature.otp.data.OtpDataRepository
import com.garmetor.common.feature.otp.domain.OtpModel
import com.garmetor.common.feature.otp.domain.OtpResultHandler
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.common.feature.otp.routing.OtpFlowResult
import com.garmetor.common.feature.otp.ui.OtpViewModel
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
import com.garmetor.jaldalia.app.di.CabinetForegroundComponentFinalKotlinInjectCabinetAppComponent

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent

import okhttp3.Authenticator

/**
 * OTP flow component; flow-scoped instances are cached in [_scoped],
 * app-scoped ones in the scope of the app component.
 */
class InjectOtpFlowComponentFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    parentComponent: CabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
    otpResultHandler: OtpResultHandler,
) : OtpFlowComponentFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent, otpResultHandler),
    ScopedComponent {

    /**
     * Holds flow-scoped objects for the lifetime of this component, so each new flow component
     * starts with a fresh coroutine scope, coordinator factory and OtpModel.
     */
    override val _scoped: LazyMap = LazyMap()

    /**
     * On the first read, the locale chain is built innermost-first: OkHttp client, then Retrofit,
     * then LocaleApi, then LocaleApiProviderImpl, then AppLocaleDataRepository. Each is stored
     * under its own key in the app cache, and later reads reuse them.
     * provideAppLocaleDataRepositoryAppLocaleRepository still runs on every read, taking the
     * cached repository.
     */
    private val appLocaleRepository: AppLocaleRepository
        get() = parentComponent.parentComponent.provideAppLocaleDataRepositoryAppLocaleRepository(
            (parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository") {
                // Besides the locale API provider, the repository takes the app component's
                // appPreferences().
                AppLocaleDataRepository(
                    parentComponent.parentComponent.provideLocaleApiProviderImplLocaleApiProvider(
                        LocaleApiProviderImpl(
                            (parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.network.LocaleApi") {
                                // LocaleApi is cached separately from the Retrofit that produces
                                // it, so each of the two is created at most once per app cache.
                                parentComponent.parentComponent.provideLocaleApi(
                                    (parentComponent.parentComponent as ScopedComponent)._scoped.get("@Localeretrofit2.Retrofit") {
                                        // The locale Retrofit reuses the app-wide Json,
                                        // NonApiErrorConverter and BaseUrlProvider, which are the
                                        // same instances the OTP Retrofits below receive.
                                        parentComponent.parentComponent.provideLocaleRetrofit(
                                            json,
                                            (parentComponent.parentComponent as ScopedComponent)._scoped.get("@Localeokhttp3.OkHttpClient") {
                                                // The locale client takes the same authenticator and
                                                // auth header interceptor as the authorized client
                                                // below. It also gets a freshly constructed
                                                // AppSourceQueryInterceptor, which is kept only
                                                // because the client itself is cached.
                                                parentComponent.parentComponent.provideLocaleClient(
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
                    parentComponent.parentComponent.appPreferences(),
                )
            },
        )

    /**
     * A new instance is made on each read from the app component's context. Every read happens
     * inside a cached client's initializer, so only the instance made for each client's first
     * build is kept.
     */
    private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
        get() = AppsFlyerIdQueryInterceptor(parentComponent.parentComponent.context)

    /**
     * Wraps the app component's authSessionRepository(). It is not cached here; like the other
     * uncached interceptors, it survives only inside the cached clients it is passed to.
     */
    private val authHeaderInterceptor: AuthHeaderInterceptor
        get() = AuthHeaderInterceptor(parentComponent.parentComponent.authSessionRepository())

    /**
     * The UserAuthenticator itself is cached in the app component.
     * provideUserAuthenticatorAuthenticator is invoked on each read with that single cached
     * instance.
     */
    private val authenticator: Authenticator
        get() = parentComponent.parentComponent.provideUserAuthenticatorAuthenticator(
            (parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.UserAuthenticator") {
                UserAuthenticator(parentComponent.parentComponent.authSessionRepository())
            },
        )

    /**
     * One BaseUrlProvider is cached per app cache, built from buildConfiguration() and a cached
     * BaseUrlDataRepository backed by the context.
     */
    private val baseUrlProvider: BaseUrlProvider
        get() = (parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.core.domain.configuration.BaseUrlProvider") {
            parentComponent.parentComponent.provideBaseUrlProvider(
                parentComponent.parentComponent.buildConfiguration(),
                parentComponent.parentComponent.provideBaseUrlDataRepositoryBaseUrlRepository(
                    (parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.core.`data`.storage.BaseUrlDataRepository") {
                        BaseUrlDataRepository(parentComponent.parentComponent.context)
                    },
                ),
            )
        }

    /**
     * One BlockingErrorSink is kept in the app cache. The same instance is handed to the locale,
     * unauthorized and authorized clients.
     */
    private val blockingErrorSink: BlockingErrorSink
        get() = (parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink") {
            BlockingErrorSink()
        }

    /**
     * Cached in this component's own map, so the coordinator factory and OtpModel built here share
     * one scope per flow component. coroutineScope() runs only on the first read.
     */
    private val coroutineScope: CoroutineScope
        get() = _scoped.get("@FlowCoroutineScope(scope=OtpScope)kotlinx.coroutines.CoroutineScope") {
            coroutineScope()
        }

    /**
     * One Json is kept in the app cache. It is configured with a set holding one form-result
     * serializer, which itself wraps a set holding the auth form response serializer. Every client
     * and Retrofit in this class receives it.
     */
    private val json: Json
        get() = (parentComponent.parentComponent as ScopedComponent)._scoped.get("kotlinx.serialization.json.Json") {
            parentComponent.parentComponent.provideJson(setOf(parentComponent.parentComponent.bindFormResultSerializer(setOf(parentComponent.parentComponent.bindAuthFormResponseSerializer()))))
        }

    /**
     * A single NonApiErrorConverter from the app component is shared by every Retrofit built here.
     */
    private val nonApiErrorConverter: NonApiErrorConverter
        get() = (parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.NonApiErrorConverter") {
            parentComponent.parentComponent.provideNonApiErrorConverter()
        }

    /**
     * Not cached; as with the other interceptors, it persists only inside the clients whose first
     * build received it.
     */
    private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor
        get() = UserAgentHeaderInterceptor(parentComponent.parentComponent.context)

    /**
     * Cached in the app component and built over sessionStore(). Every client in this class
     * receives the same handler.
     */
    private val userModeAccessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
        get() = (parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler") {
            UserModeAccessDeniedErrorHandler(parentComponent.parentComponent.sessionStore())
        }

    /**
     * The factory is cached per flow component and bound to the flow coroutine scope, so repeated
     * calls return the same factory. The key includes the type arguments, so CoordinatorFactory
     * bindings with other type arguments get separate keys.
     */
    override fun coordinatorFactory(): CoordinatorFactory<OtpScheme, OtpFlowResult> =
        _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.otp.domain.entity.OtpScheme, com.garmetor.common.feature.otp.routing.OtpFlowResult>") {
            provideCoordinatorFactory(coroutineScope)
        }

    /**
     * Delegates to parentViewModelProviders() without adding any OTP-specific providers.
     */
    override fun flowViewModelProviders(): Set<ViewModelProvider> = parentViewModelProviders()

    /**
     * A set with one provider. Its lambda builds a new OtpViewModel for each scheme it receives,
     * but every such view model gets the OtpModel cached in this flow, so all of them share one
     * model.
     */
    override fun viewModelProviders(): Set<ViewModelProvider> = setOf(
        bindOtpViewModel { scheme ->
            OtpViewModel(
                scheme,
                _scoped.get("com.garmetor.common.feature.otp.domain.OtpModel") {
                    // OtpModel combines the OtpResultHandler passed to this component's
                    // constructor, the OTP repository and the flow coroutine scope.
                    OtpModel(
                        otpResultHandler,
                        parentComponent.parentComponent.provideOtpDataRepositoryOtpRepository(
                            (parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.otp.`data`.OtpDataRepository") {
                                // OtpDataRepository is cached in the app component, not the flow,
                                // so later flows reuse it. It takes the unauthorized API, the
                                // authorized API, targetApp() and appPreferences(), in that order.
                                OtpDataRepository(
                                    (parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.otp.`data`.UnauthorizedOtpApi") {
                                        // The unauthorized API, its Retrofit and its client each
                                        // have their own key in the app cache. The first OTP view
                                        // model build creates all three, and later builds reuse
                                        // them.
                                        parentComponent.parentComponent.bindUnauthorizedOtpApi(
                                            (parentComponent.parentComponent as ScopedComponent)._scoped.get("@Unauthorizedretrofit2.Retrofit") {
                                                parentComponent.parentComponent.provideUnauthorizedRetrofit(
                                                    json,
                                                    (parentComponent.parentComponent as ScopedComponent)._scoped.get("@Unauthorizedokhttp3.OkHttpClient") {
                                                        // Unlike the authorized client, this client gets
                                                        // neither the authenticator nor the auth header
                                                        // interceptor. It does get the locale repository,
                                                        // whose first read may build the whole locale chain
                                                        // above.
                                                        parentComponent.parentComponent.provideUnauthorizedClient(
                                                            json,
                                                            appLocaleRepository,
                                                            parentComponent.parentComponent.buildConfiguration(),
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
                                    (parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.otp.`data`.AuthorizedOtpApi") {
                                        // The authorized API is built the same way as the
                                        // unauthorized one, under separate keys, so the two never
                                        // share a Retrofit or client.
                                        parentComponent.parentComponent.bindAuthorizedOtpApi(
                                            (parentComponent.parentComponent as ScopedComponent)._scoped.get("@Authorizedretrofit2.Retrofit") {
                                                parentComponent.parentComponent.provideAuthorizedRetrofit(
                                                    json,
                                                    (parentComponent.parentComponent as ScopedComponent)._scoped.get("@Authorizedokhttp3.OkHttpClient") {
                                                        // This client takes both the authenticator and the
                                                        // auth header interceptor, along with the locale
                                                        // repository, build configuration and the shared
                                                        // error sink and handlers.
                                                        parentComponent.parentComponent.provideAuthorizedClient(
                                                            json,
                                                            authenticator,
                                                            authHeaderInterceptor,
                                                            appLocaleRepository,
                                                            AppSourceQueryInterceptor(),
                                                            appsFlyerIdQueryInterceptor,
                                                            parentComponent.parentComponent.buildConfiguration(),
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
                                    parentComponent.parentComponent.targetApp(),
                                    parentComponent.parentComponent.appPreferences(),
                                )
                            },
                        ),
                        coroutineScope,
                    )
                },
                parentComponent.uiActionMediator(),
            )
        },
    )
}

/*
 * Builds the My Friends flow's objects (model, coordinator factory, coroutine scope and view model
 * providers) and the authorized network stack they need. Each private getter either constructs a
 * new object on every read or asks a LazyMap for it by string key; the map returns the value
 * stored under that key and runs the block only when nothing is stored yet. Reads cascade along
 * dependencies: a view model asks for myFriendsModel, which asks for retrofit, which on first use
 * assembles the authorized client, the locale chain, Json, the base URL provider and the error
 * handlers. Values from the parent chain are reached by repeated parentComponent hops, and shared
 * cached values by ComponentAncestors.scopedAncestor(this), whose result must implement
 * ScopedComponent or the casts throw.
 */
package com.garmetor.jaldalia.feature.more.routing.di

import com.garmetor.jaldalia.app.di.ComponentAncestors

import com.garmetor.common.app.data.error.UserModeAccessDeniedErrorHandler
import com.garmetor.common.app.data.locale.AppLocaleDataRepository
import com.garmetor.common.app.data.locale.network.LocaleApiProviderImpl
import com.garmetor.common.data.CommonDataRepository
import com.garmetor.common.feature.auth.data.UserAuthenticator
import com.garmetor.common.feature.auth.data.interceptor.AuthHeaderInterceptor
import com.garmetor.common.feature.myfriends.data.MyFriendsDataRepository
import com.garmetor.common.feature.myfriends.domain.MyFriendsModel
import com.garmetor.common.feature.myfriends.routing.MyFriendsFlowResult
import com.garmetor.common.feature.myfriends.routing.MyFriendsFlowState
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.MyFriendsViewModel
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.partnership.PartnershipAgreementViewModel
import com.garmetor.core.data.network.NonApiErrorConverter
import com.garmetor.core.data.network.interceptor.AppSourceQueryInterceptor
import com.garmetor.core.data.network.interceptor.AppsFlyerIdQueryInterceptor
import com.garmetor.core.data.network.interceptor.BlockingErrorSink
import com.garmetor.core.data.network.interceptor.UserAgentHeaderInterceptor
import com.garmetor.core.data.storage.BaseUrlDataRepository
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.authorized.routing.di.MoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent
import okhttp3.Authenticator
import retrofit2.Retrofit

// Shared network and repository instances are cached in the scope owner's map,
// flow-specific ones in this component's own map.
class InjectMyFriendsInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    parentComponent: MoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : MyFriendsInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent),
    ScopedComponent {
    /**
     * This map holds only instances scoped to this flow. Everything fetched through
     * ComponentAncestors.scopedAncestor(this) is cached in the owner's map instead and outlives this component.
     */
    override val _scoped: LazyMap = LazyMap()

    /**
     * Not cached, so each read builds a new interceptor from the context four parents up; the
     * locale client and the authorized client therefore each receive their own instance.
     */
    private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
        get() = AppsFlyerIdQueryInterceptor(parentComponent.parentComponent.parentComponent.parentComponent.context)

    /**
     * Also rebuilt on every read. Because both OkHttpClients are cached in the ancestor map, this
     * getter in practice runs only while those clients are first being built.
     */
    private val authHeaderInterceptor: AuthHeaderInterceptor
        get() = AuthHeaderInterceptor(parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository())

    /**
     * Only the inner UserAuthenticator is cached in the ancestor map. The outer
     * provideUserAuthenticatorAuthenticator call runs again on every read, so both clients share
     * one UserAuthenticator even if the wrapper they receive differs.
     */
    private val authenticator: Authenticator
        get() = ComponentAncestors.scopedAncestor(this).provideUserAuthenticatorAuthenticator(
            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.UserAuthenticator") {
                // Built from the auth session repository four parents up, and only when the
                // ancestor map has no entry under the UserAuthenticator key.
                UserAuthenticator(parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository())
            },
        )

    /**
     * The provider and the BaseUrlDataRepository it wraps are stored under separate keys in the
     * ancestor map, so any other lookup of that repository key gets the same instance.
     */
    private val baseUrlProvider: BaseUrlProvider
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.domain.configuration.BaseUrlProvider") {
            // provideBaseUrlProvider combines the build configuration with the stored base URL
            // repository. Both Retrofit builders below receive the result.
            ComponentAncestors.scopedAncestor(this).provideBaseUrlProvider(
                parentComponent.parentComponent.parentComponent.parentComponent.buildConfiguration(),
                ComponentAncestors.scopedAncestor(this).provideBaseUrlDataRepositoryBaseUrlRepository(
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.storage.BaseUrlDataRepository") {
                        // Only the context is needed here; the repository is created once per
                        // ancestor map.
                        BaseUrlDataRepository(parentComponent.parentComponent.parentComponent.parentComponent.context)
                    },
                ),
            )
        }

    /**
     * Cached in the ancestor map, so the authorized client and the locale client report to one and
     * the same sink.
     */
    private val blockingErrorSink: BlockingErrorSink
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink") {
            // Has no constructor arguments, so nothing further up the chain is resolved when the
            // sink is first requested.
            BlockingErrorSink()
        }

    /**
     * Every Json read after the first returns the cached instance, even though retrofit and the
     * two clients read it several times while they are built.
     */
    private val json: Json
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("kotlinx.serialization.json.Json") {
            // Each serializer collection passed here is a one-element set: the auth form response
            // serializer is wrapped by bindFormResultSerializer, and that result is passed to
            // provideJson.
            parentComponent.parentComponent.parentComponent.parentComponent.provideJson(setOf(parentComponent.parentComponent.parentComponent.parentComponent.bindFormResultSerializer(setOf(parentComponent.parentComponent.parentComponent.parentComponent.bindAuthFormResponseSerializer()))))
        }

    /**
     * Stored in this component's own map, so both view models below share one model for as long as
     * this component lives. A new component builds a new model and a new MyFriendsDataRepository.
     */
    private val myFriendsModel: MyFriendsModel
        get() = _scoped.get("com.garmetor.common.feature.myfriends.domain.MyFriendsModel") {
            // The last argument is this component's flow coroutine scope, the same cached scope
            // that coordinatorFactory uses.
            MyFriendsModel(
                provideMyFriendsDataRepositoryMyFriendsRepository(
                    _scoped.get("com.garmetor.common.feature.myfriends.`data`.MyFriendsDataRepository") {
                        // The repository belongs to this flow, but the MyFriendsApi it wraps is
                        // cached in the ancestor map and is reused by later flows.
                        MyFriendsDataRepository(
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.myfriends.`data`.MyFriendsApi") {
                                // Reading retrofit here is what triggers construction of the whole
                                // authorized network chain the first time the model is built.
                                ComponentAncestors.scopedAncestor(this).bindMyFriendsApi(retrofit)
                            },
                            parentComponent.parentComponent.parentComponent.parentComponent.appPreferences(),
                        )
                    },
                ),
                ComponentAncestors.scopedAncestor(this).provideCommonDataRepositoryCommonRepository(
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.CommonDataRepository") {
                        // CommonDataRepository and both of its APIs live in the ancestor map, so
                        // every component that reaches the same ancestor shares them.
                        CommonDataRepository(
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.UserApi") {
                                // UserApi and VerificationApi are created from the same authorized
                                // Retrofit instance.
                                ComponentAncestors.scopedAncestor(this).bindUserApi(retrofit)
                            },
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.VerificationApi") {
                                // Cached under its own key, separate from UserApi, even though
                                // both come from the same Retrofit.
                                ComponentAncestors.scopedAncestor(this).bindVerificationApi(retrofit)
                            },
                            parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                        )
                    },
                ),
                coroutineScope(),
            )
        }

    /**
     * Fetched once from the component four parents up, then served from the ancestor map.
     */
    private val nonApiErrorConverter: NonApiErrorConverter
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.NonApiErrorConverter") {
            // The same converter is passed to both Retrofit builders.
            parentComponent.parentComponent.parentComponent.parentComponent.provideNonApiErrorConverter()
        }

    private val retrofit: Retrofit
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Authorizedretrofit2.Retrofit") {
            // Arguments are evaluated left to right, so json and the whole client chain are
            // resolved before nonApiErrorConverter and baseUrlProvider.
            ComponentAncestors.scopedAncestor(this).provideAuthorizedRetrofit(
                json,
                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Authorizedokhttp3.OkHttpClient") {
                    // Building the authorized client first needs AppLocaleDataRepository, which
                    // needs the locale Retrofit and its client. On a cold start the locale chain
                    // is therefore fully built before this client exists.
                    ComponentAncestors.scopedAncestor(this).provideAuthorizedClient(
                        json,
                        authenticator,
                        authHeaderInterceptor,
                        ComponentAncestors.scopedAncestor(this).provideAppLocaleDataRepositoryAppLocaleRepository(
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository") {
                                // Created once per ancestor map from the locale API provider and
                                // the app preferences.
                                AppLocaleDataRepository(
                                    ComponentAncestors.scopedAncestor(this).provideLocaleApiProviderImplLocaleApiProvider(
                                        LocaleApiProviderImpl(
                                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.network.LocaleApi") {
                                                // LocaleApiProviderImpl is constructed directly each
                                                // time this block runs, but the block runs only when
                                                // the LocaleApi key is empty.
                                                ComponentAncestors.scopedAncestor(this).provideLocaleApi(
                                                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Localeretrofit2.Retrofit") {
                                                        // Uses the same Json, error converter and base URL
                                                        // provider as the authorized Retrofit, but a
                                                        // separate OkHttpClient.
                                                        ComponentAncestors.scopedAncestor(this).provideLocaleRetrofit(
                                                            json,
                                                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Localeokhttp3.OkHttpClient") {
                                                                // Takes the same authenticator, auth header, error
                                                                // sink and access-denied handler as the authorized
                                                                // client, yet gets its own new
                                                                // AppSourceQueryInterceptor, user agent and
                                                                // AppsFlyer interceptors, since those getters do not
                                                                // cache.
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
                                    parentComponent.parentComponent.parentComponent.parentComponent.appPreferences(),
                                )
                            },
                        ),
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
     * Like the AppsFlyer interceptor, this is rebuilt from the context on every read.
     */
    private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor
        get() = UserAgentHeaderInterceptor(parentComponent.parentComponent.parentComponent.parentComponent.context)

    /**
     * Cached in the ancestor map and handed to both clients, so access-denied handling works on
     * one session store for the two of them.
     */
    private val userModeAccessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
        get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler") {
            // The session store comes from four parents up, the same source CommonDataRepository
            // uses.
            UserModeAccessDeniedErrorHandler(parentComponent.parentComponent.parentComponent.parentComponent.sessionStore())
        }

    /**
     * Cached per component, so repeated calls return one factory bound to this flow.
     */
    override fun coordinatorFactory(): CoordinatorFactory<MyFriendsFlowState, MyFriendsFlowResult> =
        _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.feature.myfriends.routing.MyFriendsFlowState, com.garmetor.common.feature.myfriends.routing.MyFriendsFlowResult>") {
            // Built with this flow's own coroutine scope rather than any ancestor scope.
            coordinatorFactoryProvider(coroutineScope())
        }

    /**
     * The key includes the FlowCoroutineScope qualifier with MyFriendsScope, so this scope is kept
     * apart from other flows' CoroutineScope entries. Each component gets exactly one scope.
     */
    override fun coroutineScope(): CoroutineScope =
        _scoped.get("@FlowCoroutineScope(scope=MyFriendsScope)kotlinx.coroutines.CoroutineScope") {
            // Created on the first call; every later call returns the same scope until this
            // component is discarded.
            providesMyFriendsScopeCoroutineScope()
        }

    /**
     * Not cached: each call asks the parent for its flow providers again and passes them through
     * parentViewModelProviders.
     */
    override fun flowViewModelProviders(): Set<ViewModelProvider> =
        parentViewModelProviders(parentComponent.flowViewModelProviders())

    /**
     * A new set is built on every call, but each lambda only captures construction, so no view
     * model is created until that lambda runs.
     */
    override fun viewModelProviders(): Set<ViewModelProvider> = setOf(
        bindMyFriendsViewModel {
            // appLauncher is taken from three parents up, one level fewer than the other
            // parent-chain lookups in this component.
            MyFriendsViewModel(myFriendsModel, parentComponent.parentComponent.parentComponent.appLauncher())
        },
        bindPartnershipAgreementViewModel {
            // Shares the cached myFriendsModel with MyFriendsViewModel, so both screens see the
            // same model state.
            PartnershipAgreementViewModel(myFriendsModel)
        },
    )
}

/**
 * Lets callers write the abstract component's ::class.create(parent). Each call builds a new
 * component with an empty flow map, while values cached in the ancestor map are reused.
 */
public fun KClass<MyFriendsInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent>.create(parentComponent: MoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): MyFriendsInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent = InjectMyFriendsInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent,)

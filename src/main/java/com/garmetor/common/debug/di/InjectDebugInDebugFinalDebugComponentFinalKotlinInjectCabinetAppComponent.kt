/*
 * Wires the debug flow's dependencies on top of a parent component, which in turn has its own
 * parent holding app-wide services. The three debug screens' view model providers come from
 * viewModelProviders, and each factory reaches its dependencies through private getters and
 * companion create functions. Scoped objects are cached in a LazyMap keyed by type name plus
 * qualifier, either in this component's _scoped map or in the grandparent's map. Entries in the
 * grandparent's map are shared with whatever else reads the same key there. Plain getters build a
 * new object on every read.
 */
package com.garmetor.common.debug.di

import com.garmetor.common.app.data.error.UserModeAccessDeniedErrorHandler
import com.garmetor.common.app.data.locale.AppLocaleDataRepository
import com.garmetor.common.app.data.locale.network.LocaleApi
import com.garmetor.common.app.data.locale.network.LocaleApiProviderImpl
import com.garmetor.common.debug.environment.EnvironmentsViewModel
import com.garmetor.common.debug.features.FeaturesViewModel
import com.garmetor.common.debug.main.MainDebugViewModel
import com.garmetor.common.debug.navigation.DebugFlowCoordinator
import com.garmetor.common.debug.navigation.DebugFlowResult
import com.garmetor.common.debug.navigation.DebugFlowState
import com.garmetor.common.debug.push.PushNotificationTestApi
import com.garmetor.common.feature.auth.data.UserAuthenticator
import com.garmetor.common.feature.auth.data.interceptor.AuthHeaderInterceptor
import com.garmetor.core.data.network.NonApiErrorConverter
import com.garmetor.core.data.network.interceptor.AppSourceQueryInterceptor
import com.garmetor.core.data.network.interceptor.AppsFlyerIdQueryInterceptor
import com.garmetor.core.data.network.interceptor.BlockingErrorSink
import com.garmetor.core.data.network.interceptor.UserAgentHeaderInterceptor
import com.garmetor.core.data.storage.BaseUrlDataRepository
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.domain.configuration.BaseUrlRepository
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Takes the parent component that supplies the flow event sink, the event source and the
 * notifications binding; its own parentComponent is the app-level grandparent reached through
 * parentComponent.parentComponent.
 */
public class InjectDebugInDebugFinalDebugComponentFinalKotlinInjectCabinetAppComponent(
  parentComponent: DebugComponentFinalKotlinInjectCabinetAppComponent,
) : DebugInDebugFinalDebugComponentFinalKotlinInjectCabinetAppComponent(parentComponent), ScopedComponent {
  /**
   * Uncached, so each read builds a new interceptor around the session repository.
   */
  private val authHeaderInterceptor: AuthHeaderInterceptor
    get() = AuthHeaderInterceptor(parentComponent.parentComponent.authSessionRepository())

  private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
    get() = AppsFlyerIdQueryInterceptor(parentComponent.parentComponent.context)

  /**
   * The UserAuthenticator is created once and cached in the grandparent map. The Authenticator
   * wrapping it comes from provideUserAuthenticatorAuthenticator again on each read.
   */
  private val authenticator: Authenticator
    get() = parentComponent.parentComponent.provideUserAuthenticatorAuthenticator((parentComponent.parentComponent as ScopedComponent)._scoped.get<UserAuthenticator>("com.garmetor.common.feature.auth.`data`.UserAuthenticator") { createUserAuthenticator(this) })

  /**
   * The first read runs createBaseUrlProvider, which reads baseUrlRepository. That in turn caches
   * a BaseUrlDataRepository, so both end up in the grandparent map.
   */
  private val baseUrlProvider: BaseUrlProvider
    get() = (parentComponent.parentComponent as ScopedComponent)._scoped.get<BaseUrlProvider>("com.garmetor.core.domain.configuration.BaseUrlProvider") { createBaseUrlProvider(this) }

  /**
   * Only the BaseUrlDataRepository is cached; the BaseUrlRepository binding is re-obtained from
   * the provide call on each read.
   */
  private val baseUrlRepository: BaseUrlRepository
    get() = parentComponent.parentComponent.provideBaseUrlDataRepositoryBaseUrlRepository((parentComponent.parentComponent as ScopedComponent)._scoped.get<BaseUrlDataRepository>("com.garmetor.core.`data`.storage.BaseUrlDataRepository") { createBaseUrlDataRepository(this) })

  private val blockingErrorSink: BlockingErrorSink
    get() = (parentComponent.parentComponent as ScopedComponent)._scoped.get<BlockingErrorSink>("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink") { createBlockingErrorSink() }

  /**
   * One Json instance is shared by both the locale and the authorized Retrofit and OkHttp builders
   * below, since all of them read this getter.
   */
  private val json: Json
    get() = (parentComponent.parentComponent as ScopedComponent)._scoped.get<Json>("kotlinx.serialization.json.Json") { createJson(this) }

  private val nonApiErrorConverter: NonApiErrorConverter
    get() = (parentComponent.parentComponent as ScopedComponent)._scoped.get<NonApiErrorConverter>("com.garmetor.core.`data`.network.NonApiErrorConverter") { createNonApiErrorConverter(this) }

  /**
   * Built fresh per read, like the auth header interceptor, from the app context.
   */
  private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor
    get() = UserAgentHeaderInterceptor(parentComponent.parentComponent.context)

  private val userModeAccessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
    get() = (parentComponent.parentComponent as ScopedComponent)._scoped.get<UserModeAccessDeniedErrorHandler>("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler") { createUserModeAccessDeniedErrorHandler(this) }

  /**
   * Cached in this component's own map, so the factory is built once per component instance even
   * if the method is called again.
   */
  final override fun coordinatorFactory(): CoordinatorFactory<DebugFlowState, DebugFlowResult> = _scoped.get<CoordinatorFactory<DebugFlowState, DebugFlowResult>>("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.debug.navigation.DebugFlowState, com.garmetor.common.debug.navigation.DebugFlowResult>") { createFlowCoordinatorFactory(this) }

  /**
   * The qualifier in the key keeps this flow-scoped CoroutineScope apart from any other
   * CoroutineScope entry. It is created once per component through
   * providesDebugFlowScopeCoroutineScope.
   */
  final override fun coroutineScope(): CoroutineScope = _scoped.get<CoroutineScope>("@FlowCoroutineScope(scope=DebugFlowScope)kotlinx.coroutines.CoroutineScope") { createCoroutineScope(this) }

  final override fun flowEventSource(): FlowEventSource = parentComponent.eventSource()

  /**
   * The parent's merged providers are wrapped in a one-element set before being handed to
   * parentViewModelProviders.
   */
  final override fun flowViewModelProviders(): Set<ViewModelProvider> = parentViewModelProviders(setOf(parentComponent.emptyMergedViewModelProviders()))

  /**
   * Holds this component's scoped singletons, such as the coordinator factory, its nullable
   * variant and the flow coroutine scope; it is separate from the parent's and grandparent's maps.
   */
  public override val _scoped: LazyMap = LazyMap()

  public override fun viewModelProviders(): Set<ViewModelProvider> {
    // Fails with IllegalArgumentException before any provider is built if the parent is not
    // scoped, because createMainDebugViewModel casts the parent to ScopedComponent.
    require(parentComponent is ScopedComponent)
    // Each bind call receives a lambda rather than an instance, so a view model is constructed
    // only when its lambda runs, with this component passed in.
    return setOf(bindEnvironmentsViewModel { createEnvironmentsViewModel(this) }, bindFeaturesViewModel { createFeaturesViewModel(this) }, bindMainDebugViewModel { createMainDebugViewModel(this) })
  }

  private companion object {
    /**
     * The PushNotificationTestApi is cached in the parent's map, not the grandparent's. Its first
     * creation pulls in the whole authorized network chain.
     */
    public fun createMainDebugViewModel(component: InjectDebugInDebugFinalDebugComponentFinalKotlinInjectCabinetAppComponent): MainDebugViewModel = MainDebugViewModel(
        component.parentComponent.flowEventSink(), 
        (component.parentComponent as ScopedComponent)._scoped.get<PushNotificationTestApi>("com.garmetor.common.debug.push.PushNotificationTestApi") { createPushNotificationTestApi(component) }
    )

    public fun createPushNotificationTestApi(component: InjectDebugInDebugFinalDebugComponentFinalKotlinInjectCabinetAppComponent): PushNotificationTestApi = component.parentComponent.bindNotificationsApi((component.parentComponent.parentComponent as ScopedComponent)._scoped.get<Retrofit>("@Authorizedretrofit2.Retrofit") { createAuthorizedRetrofit(component) })

    public fun createFeaturesViewModel(component: InjectDebugInDebugFinalDebugComponentFinalKotlinInjectCabinetAppComponent): FeaturesViewModel = FeaturesViewModel(
        component.parentComponent.parentComponent.featureManager(), 
        component.parentComponent.parentComponent.debugConfig, 
        component.parentComponent.flowEventSink()
    )

    /**
     * Shares the cached base URL repository and provider with the Retrofit builders, so both read
     * the same base URL source.
     */
    public fun createEnvironmentsViewModel(component: InjectDebugInDebugFinalDebugComponentFinalKotlinInjectCabinetAppComponent): EnvironmentsViewModel = EnvironmentsViewModel(
        component.baseUrlRepository, 
        component.baseUrlProvider, 
        component.parentComponent.flowEventSink()
    )

    public fun createDebugFlowCoordinator(scope: CoroutineScope, state: DebugFlowState): DebugFlowCoordinator = DebugFlowCoordinator(
        scope, 
        state
    )

    /**
     * The nullable factory is cached under a key ending in "?". That key is a separate entry from
     * the non-null key used by coordinatorFactory, so the two never overwrite each other. Both go
     * to coordinatorFactoryProvider along with the flow scope.
     */
    public fun createFlowCoordinatorFactory(component: InjectDebugInDebugFinalDebugComponentFinalKotlinInjectCabinetAppComponent): CoordinatorFactory<DebugFlowState, DebugFlowResult> = component.coordinatorFactoryProvider(component.coroutineScope(), component._scoped.get<CoordinatorFactory<DebugFlowState, DebugFlowResult>?>("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.common.debug.navigation.DebugFlowState, com.garmetor.common.debug.navigation.DebugFlowResult>?") { createCoordinatorFactory(component) })

    /**
     * The lambda defers building a DebugFlowCoordinator until the factory supplies a scope and a
     * state. For example, passing scope S and state X yields DebugFlowCoordinator(S, X).
     */
    public fun createCoordinatorFactory(component: InjectDebugInDebugFinalDebugComponentFinalKotlinInjectCabinetAppComponent): CoordinatorFactory<DebugFlowState, DebugFlowResult>? = component.provideDebugFlowCoordinator(component.coroutineScope(), { scope, state -> createDebugFlowCoordinator(scope, state) })

    public fun createCoroutineScope(component: InjectDebugInDebugFinalDebugComponentFinalKotlinInjectCabinetAppComponent): CoroutineScope = component.providesDebugFlowScopeCoroutineScope()

    /**
     * Builds the locale API provider from a cached LocaleApi and pairs it with app preferences.
     * Creating the locale repository therefore first builds the locale Retrofit and client.
     */
    public fun createAppLocaleDataRepository(component: InjectDebugInDebugFinalDebugComponentFinalKotlinInjectCabinetAppComponent): AppLocaleDataRepository = AppLocaleDataRepository(
        component.parentComponent.parentComponent.provideLocaleApiProviderImplLocaleApiProvider(LocaleApiProviderImpl((component.parentComponent.parentComponent as ScopedComponent)._scoped.get<LocaleApi>("com.garmetor.common.app.`data`.locale.network.LocaleApi") { createLocaleApi(component) })), 
        component.parentComponent.parentComponent.appPreferences()
    )

    public fun createLocaleApi(component: InjectDebugInDebugFinalDebugComponentFinalKotlinInjectCabinetAppComponent): LocaleApi = component.parentComponent.parentComponent.provideLocaleApi((component.parentComponent.parentComponent as ScopedComponent)._scoped.get<Retrofit>("@Localeretrofit2.Retrofit") { createLocaleRetrofit(component) })

    public fun createLocaleRetrofit(component: InjectDebugInDebugFinalDebugComponentFinalKotlinInjectCabinetAppComponent): Retrofit = component.parentComponent.parentComponent.provideLocaleRetrofit(component.json,
    (component.parentComponent.parentComponent as ScopedComponent)._scoped.get<OkHttpClient>("@Localeokhttp3.OkHttpClient") { createLocaleClient(component) },
    component.nonApiErrorConverter,
    component.baseUrlProvider)

    /**
     * Takes no locale repository, unlike createAuthorizedClient, so building it does not loop back
     * into createAppLocaleDataRepository. A new AppSourceQueryInterceptor is passed each time the
     * client is created.
     */
    public fun createLocaleClient(component: InjectDebugInDebugFinalDebugComponentFinalKotlinInjectCabinetAppComponent): OkHttpClient = component.parentComponent.parentComponent.provideLocaleClient(component.json,
    component.authenticator,
    component.authHeaderInterceptor,
    component.blockingErrorSink,
    component.userAgentHeaderInterceptor,
    AppSourceQueryInterceptor(),
    component.appsFlyerIdQueryInterceptor,
    component.userModeAccessDeniedErrorHandler)

    public fun createAuthorizedRetrofit(component: InjectDebugInDebugFinalDebugComponentFinalKotlinInjectCabinetAppComponent): Retrofit = component.parentComponent.parentComponent.provideAuthorizedRetrofit(component.json,
    (component.parentComponent.parentComponent as ScopedComponent)._scoped.get<OkHttpClient>("@Authorizedokhttp3.OkHttpClient") { createAuthorizedClient(component) },
    component.nonApiErrorConverter,
    component.baseUrlProvider)

    /**
     * On first use, the AppLocaleDataRepository lookup runs createAppLocaleDataRepository. That
     * builds the LocaleApi, the locale Retrofit and the locale client before this client exists.
     * The order is authenticator, locale client, locale Retrofit, LocaleApi, locale repository,
     * then this client.
     */
    public fun createAuthorizedClient(component: InjectDebugInDebugFinalDebugComponentFinalKotlinInjectCabinetAppComponent): OkHttpClient = component.parentComponent.parentComponent.provideAuthorizedClient(component.json,
    component.authenticator,
    component.authHeaderInterceptor,
    component.parentComponent.parentComponent.provideAppLocaleDataRepositoryAppLocaleRepository((component.parentComponent.parentComponent as ScopedComponent)._scoped.get<AppLocaleDataRepository>("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository") { createAppLocaleDataRepository(component) }),
    AppSourceQueryInterceptor(),
    component.appsFlyerIdQueryInterceptor,
    component.parentComponent.parentComponent.buildConfiguration(),
    component.blockingErrorSink,
    component.userAgentHeaderInterceptor,
    component.userModeAccessDeniedErrorHandler)

    /**
     * Reads the same session repository as authHeaderInterceptor, so token refresh and header
     * injection see one session source.
     */
    public fun createUserAuthenticator(component: InjectDebugInDebugFinalDebugComponentFinalKotlinInjectCabinetAppComponent): UserAuthenticator = UserAuthenticator(component.parentComponent.parentComponent.authSessionRepository())

    /**
     * Build configuration and the stored base URL repository feed the provider; the grandparent's
     * provideBaseUrlProvider decides how they combine.
     */
    public fun createBaseUrlProvider(component: InjectDebugInDebugFinalDebugComponentFinalKotlinInjectCabinetAppComponent): BaseUrlProvider = component.parentComponent.parentComponent.provideBaseUrlProvider(component.parentComponent.parentComponent.buildConfiguration(),
    component.baseUrlRepository)

    public fun createBaseUrlDataRepository(component: InjectDebugInDebugFinalDebugComponentFinalKotlinInjectCabinetAppComponent): BaseUrlDataRepository = BaseUrlDataRepository(component.parentComponent.parentComponent.context)

    /**
     * Needs no component input, so it is the one creator here that takes no parameter.
     */
    public fun createBlockingErrorSink(): BlockingErrorSink = BlockingErrorSink()

    /**
     * The auth form response serializer is wrapped in a one-element set and bound as a form result
     * serializer. That result goes into another one-element set, which provideJson receives.
     */
    public fun createJson(component: InjectDebugInDebugFinalDebugComponentFinalKotlinInjectCabinetAppComponent): Json {
      return component.parentComponent.parentComponent.provideJson(setOf(component.parentComponent.parentComponent.bindFormResultSerializer(setOf(component.parentComponent.parentComponent.bindAuthFormResponseSerializer()))))
    }

    public fun createNonApiErrorConverter(component: InjectDebugInDebugFinalDebugComponentFinalKotlinInjectCabinetAppComponent): NonApiErrorConverter {
      return component.parentComponent.parentComponent.provideNonApiErrorConverter()
    }

    /**
     * The handler wraps the grandparent's session store and is cached, so both OkHttp clients
     * receive the same instance.
     */
    public fun createUserModeAccessDeniedErrorHandler(component: InjectDebugInDebugFinalDebugComponentFinalKotlinInjectCabinetAppComponent): UserModeAccessDeniedErrorHandler {
      return UserModeAccessDeniedErrorHandler(component.parentComponent.parentComponent.sessionStore())
    }
  }
}

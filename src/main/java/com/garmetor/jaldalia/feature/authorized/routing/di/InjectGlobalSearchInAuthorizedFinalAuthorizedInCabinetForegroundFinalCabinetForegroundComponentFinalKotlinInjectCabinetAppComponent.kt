/*
 * Wires the global search flow under parentComponent: one GlobalSearchViewModel over a
 * GlobalSearchModel, plus the authorized and locale network stack that its repository needs.
 * GlobalSearchModel, the flow's scope and the coordinator factory live in this component's
 * LazyMap. The search repository, its API and the network objects live in the ancestor's map on
 * the component that ComponentAncestors.scopedAncestor(this) returns. The Factory of the merged
 * global search component reaches this class through the create extension.
 */
package com.garmetor.jaldalia.feature.authorized.routing.di

import com.garmetor.jaldalia.app.di.ComponentAncestors

import com.garmetor.jaldalia.app.di.AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import kotlin.reflect.KClass
import androidx.compose.runtime.internal.StabilityInferred
import com.garmetor.common.app.data.error.UserModeAccessDeniedErrorHandler
import com.garmetor.common.app.data.locale.AppLocaleDataRepository
import com.garmetor.common.app.data.locale.network.LocaleApiProviderImpl
import com.garmetor.common.data.CommonDataRepository
import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.feature.auth.data.UserAuthenticator
import com.garmetor.common.feature.auth.data.interceptor.AuthHeaderInterceptor
import com.garmetor.common.websocket.data.WebSocketDispatcher
import com.garmetor.core.data.network.NonApiErrorConverter
import com.garmetor.core.data.network.interceptor.AppSourceQueryInterceptor
import com.garmetor.core.data.network.interceptor.AppsFlyerIdQueryInterceptor
import com.garmetor.core.data.network.interceptor.BlockingErrorSink
import com.garmetor.core.data.network.interceptor.UserAgentHeaderInterceptor
import com.garmetor.core.data.storage.BaseUrlDataRepository
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.globalsearch.data.GlobalSearchRepositoryImpl
import com.garmetor.jaldalia.feature.globalsearch.domain.GlobalSearchModel
import com.garmetor.jaldalia.feature.globalsearch.routing.GlobalSearchFlowResult
import com.garmetor.jaldalia.feature.globalsearch.routing.GlobalSearchFlowState
import com.garmetor.jaldalia.feature.globalsearch.ui.screen.GlobalSearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent
import okhttp3.Authenticator
import retrofit2.Retrofit

/**
 * Forwards the parent to this subclass's constructor; createGlobalSearchInAuthorized calls it with
 * the factory cast to the parent type.
 */
public inline fun KClass<GlobalSearchInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent>.create(parentComponent: AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent):
    GlobalSearchInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent =
    InjectGlobalSearchInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent)

/**
 * Apart from _scoped and four overrides, every member is a private getter that rebuilds or looks
 * up its value on each read.
 */
@StabilityInferred(parameters = 1)
public class InjectGlobalSearchInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
  parentComponent: AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : GlobalSearchInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent),
    ScopedComponent {
  /**
   * Instances cached here live as long as this component, one per key string. Keys written against
   * the map from ComponentAncestors.scopedAncestor(this) live in that map instead, so which map a key uses
   * decides how widely the instance is shared.
   */
  override val _scoped: LazyMap = LazyMap()

  // Uncached; each read makes a new interceptor from the context three levels up.
  private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
    get() = AppsFlyerIdQueryInterceptor(parentComponent.parentComponent.parentComponent.context)

  // Uncached; wraps authSessionRepository() afresh on each read.
  private val authHeaderInterceptor: AuthHeaderInterceptor
    get() = AuthHeaderInterceptor(parentComponent.parentComponent.parentComponent.authSessionRepository())

  // There is one UserAuthenticator per ancestor map; the provide call around it repeats on every
  // read.
  private val authenticator: Authenticator
    get() = ComponentAncestors.scopedAncestor(this).provideUserAuthenticatorAuthenticator(
      (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.UserAuthenticator") {
        UserAuthenticator(parentComponent.parentComponent.parentComponent.authSessionRepository())
      }
    )

  // The provider and BaseUrlDataRepository sit under two keys in the ancestor's map; both Retrofit
  // builders and InstrumentIconCreator read it.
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

  // There is one sink per ancestor map, shared by both clients.
  private val blockingErrorSink: BlockingErrorSink
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink") {
      BlockingErrorSink()
    }

  // Json comes from provideJson three levels up with a one-element serializer set and is cached
  // once. Both Retrofit builders, both clients and the dispatcher read it.
  private val json: Json
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("kotlinx.serialization.json.Json") {
      parentComponent.parentComponent.parentComponent.provideJson(setOf(parentComponent.parentComponent.parentComponent.bindFormResultSerializer(setOf(parentComponent.parentComponent.parentComponent.bindAuthFormResponseSerializer()))))
    }

  // The converter comes from three levels up and is cached for both Retrofit builders.
  private val nonApiErrorConverter: NonApiErrorConverter
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.NonApiErrorConverter") {
      parentComponent.parentComponent.parentComponent.provideNonApiErrorConverter()
    }

  // The first read builds json, then the authorized client and, through its locale repository, the
  // locale Retrofit and client, then the converter and baseUrlProvider. GlobalSearchApi, UserApi
  // and VerificationApi bind to the result.
  private val retrofit: Retrofit
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Authorizedretrofit2.Retrofit") {
      ComponentAncestors.scopedAncestor(this).provideAuthorizedRetrofit(
        json,
        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Authorizedokhttp3.OkHttpClient") {
          // The authorized client is keyed "@Authorizedokhttp3.OkHttpClient". The locale
          // repository is its fourth argument and buildConfiguration() its seventh.
          ComponentAncestors.scopedAncestor(this).provideAuthorizedClient(
            json,
            authenticator,
            authHeaderInterceptor,
            ComponentAncestors.scopedAncestor(this).provideAppLocaleDataRepositoryAppLocaleRepository(
              (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository") {
                // Built once per ancestor map; its LocaleApiProviderImpl exists only in that first
                // build.
                AppLocaleDataRepository(
                  ComponentAncestors.scopedAncestor(this).provideLocaleApiProviderImplLocaleApiProvider(
                    LocaleApiProviderImpl(
                      (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.network.LocaleApi") {
                        ComponentAncestors.scopedAncestor(this).provideLocaleApi(
                          (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Localeretrofit2.Retrofit") {
                            // The locale Retrofit sits under "@Localeretrofit2.Retrofit", a
                            // separate entry from the authorized Retrofit in the same map.
                            ComponentAncestors.scopedAncestor(this).provideLocaleRetrofit(
                              json,
                              (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Localeokhttp3.OkHttpClient") {
                                // No locale repository goes into the locale client, so building
                                // that repository never needs itself.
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
                  parentComponent.parentComponent.parentComponent.appPreferences(),
                )
              }
            ),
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

  // Uncached; one per read.
  private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor
    get() = UserAgentHeaderInterceptor(parentComponent.parentComponent.parentComponent.context)

  // A cached handler built from sessionStore() three levels up.
  private val userModeAccessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler") {
      UserModeAccessDeniedErrorHandler(parentComponent.parentComponent.parentComponent.sessionStore())
    }

  // Cached in this map and built with this flow's coroutineScope() as its only argument.
  override fun coordinatorFactory(): CoordinatorFactory<GlobalSearchFlowState, GlobalSearchFlowResult> =
    _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.globalsearch.routing.GlobalSearchFlowState, com.garmetor.jaldalia.feature.globalsearch.routing.GlobalSearchFlowResult>") {
      coordinatorFactoryProvider(coroutineScope())
    }

  // The GlobalSearchScope qualifier is part of the key. There is one scope per component, and it
  // is also handed to GlobalSearchModel.
  override fun coroutineScope(): CoroutineScope =
    _scoped.get("@FlowCoroutineScope(scope=GlobalSearchScope)kotlinx.coroutines.CoroutineScope") {
      providesGlobalSearchScopeCoroutineScope()
    }

  // Reads parentComponent's flow set on every call and passes it to parentViewModelProviders,
  // which puts this component's viewModelProviders() ahead of it in a new set.
  override fun flowViewModelProviders(): Set<ViewModelProvider> =
    parentViewModelProviders(parentComponent.flowViewModelProviders())

  // Holds a single provider. GlobalSearchModel is cached in this map while everything under it is
  // cached in the ancestor's, so a new search component builds a new model over the repository
  // that already exists.
  override fun viewModelProviders(): Set<ViewModelProvider> = setOf(
    bindGlobalSearchViewModel {
      // Takes the cached GlobalSearchModel and userModelModel() from three levels up.
      GlobalSearchViewModel(
        _scoped.get("com.garmetor.jaldalia.feature.globalsearch.domain.GlobalSearchModel") {
          // Built from the repository returned by the provide call and this flow's
          // coroutineScope().
          GlobalSearchModel(
            ComponentAncestors.scopedAncestor(this).provideGlobalSearchRepositoryImplGlobalSearchRepository(
              (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.globalsearch.`data`.GlobalSearchRepositoryImpl") {
                // The repository is keyed in the ancestor's map and made from the search API, an
                // event source, the icon creator and the common repository.
                GlobalSearchRepositoryImpl(
                  (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.jaldalia.feature.globalsearch.`data`.GlobalSearchApi") {
                    // GlobalSearchApi binds to the authorized retrofit.
                    ComponentAncestors.scopedAncestor(this).bindGlobalSearchApi(retrofit)
                  },
                  ComponentAncestors.scopedAncestor(this).provideWebSocketDispatcherWebSocketEventSource(
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.websocket.`data`.WebSocketDispatcher") {
                      // The dispatcher key is shared with the other flow components'
                      // webSocketDispatcher getters.
                      WebSocketDispatcher(json)
                    }
                  ),
                  (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.mappers.InstrumentIconCreator") {
                    // The icon creator needs baseUrlProvider and uses the same key as the other
                    // components' instrumentIconCreator.
                    InstrumentIconCreator(baseUrlProvider)
                  },
                  ComponentAncestors.scopedAncestor(this).provideCommonDataRepositoryCommonRepository(
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.CommonDataRepository") {
                      // CommonDataRepository uses the key that the other components'
                      // commonRepository getters use, so it is built here only if that entry is
                      // still empty.
                      CommonDataRepository(
                        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.UserApi") {
                          ComponentAncestors.scopedAncestor(this).bindUserApi(retrofit)
                        },
                        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.VerificationApi") {
                          ComponentAncestors.scopedAncestor(this).bindVerificationApi(retrofit)
                        },
                        parentComponent.parentComponent.parentComponent.sessionStore(),
                      )
                    }
                  ),
                )
              }
            ),
            coroutineScope(),
          )
        },
        parentComponent.parentComponent.parentComponent.userModelModel(),
      )
    }
  )
}

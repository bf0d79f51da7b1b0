/*
 * Wires the More flow under parentComponent: about, contests, partners, socials, web view and main
 * More view models over one MoreModel, plus access to the profile, finances and my-friends flow
 * components. MoreModel and its MoreDataRepository are cached in this component's own LazyMap. The
 * MoreApi and network objects are cached in the ancestor's map on the component that
 * ComponentAncestors.scopedAncestor(this) returns, and FeedbackModel in parentComponent's map.
 * Profile and finances components come from parentComponent, while the my-friends component is
 * made here on every call.
 */
package com.garmetor.jaldalia.feature.authorized.routing.di

import com.garmetor.jaldalia.app.di.ComponentAncestors

import com.garmetor.jaldalia.app.di.AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import kotlin.reflect.KClass
import com.garmetor.common.app.data.error.UserModeAccessDeniedErrorHandler
import com.garmetor.common.app.data.locale.AppLocaleDataRepository
import com.garmetor.common.app.data.locale.network.LocaleApiProviderImpl
import com.garmetor.common.data.CommonDataRepository
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.feature.auth.data.UserAuthenticator
import com.garmetor.common.feature.auth.data.interceptor.AuthHeaderInterceptor
import com.garmetor.common.feature.feedback.data.FeedbackDataRepository
import com.garmetor.common.feature.feedback.domain.FeedbackModel
import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent
import com.garmetor.common.feature.myfriends.routing.di.MyFriendsFlowComponent
import com.garmetor.core.data.network.NonApiErrorConverter
import com.garmetor.core.data.network.interceptor.AppSourceQueryInterceptor
import com.garmetor.core.data.network.interceptor.AppsFlyerIdQueryInterceptor
import com.garmetor.core.data.network.interceptor.BlockingErrorSink
import com.garmetor.core.data.network.interceptor.UserAgentHeaderInterceptor
import com.garmetor.core.data.storage.BaseUrlDataRepository
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.more.data.MoreDataRepository
import com.garmetor.jaldalia.feature.more.domain.MoreModel
import com.garmetor.jaldalia.feature.more.routing.MoreFlowResult
import com.garmetor.jaldalia.feature.more.routing.MoreFlowState
import com.garmetor.jaldalia.feature.more.ui.screen.about.AboutViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.AnniversaryViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.challenge.AnniversaryChallengeViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.previous.details.AnniversaryPreviousRankingDetailsViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.previous.list.AnniversaryPreviousRankingListViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.BestOfTheBestViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.confirmation.BestOfTheBestApplicationViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.list.ContestsViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.newyear.NewYearViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.newyear.numbers.NewYearNumbersViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.update.UpdateViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.more.MoreViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.partners.PartnersViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.socials.SocialsViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.webview.WebViewViewModel
import com.garmetor.jaldalia.feature.profile.routing.di.ProfileFlowComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent
import okhttp3.Authenticator
import retrofit2.Retrofit

/**
 * Forwards the parent to this subclass's constructor for callers of ::class.create(parent).
 */
public inline fun KClass<MoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent>.create(parentComponent: AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent):
    MoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent =
    InjectMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent)

/**
 * Component for the More flow, nested under the authorized component. Objects cached in _scoped
 * live as long as this instance. Objects cached through ComponentAncestors.scopedAncestor(this) are shared with
 * every sibling component under the same authorized component.
 */
class InjectMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
  parentComponent: AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
) : MoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent),
    ScopedComponent {
  // Holds the flow scope, the coordinator factory, MoreModel and MoreDataRepository.
  override val _scoped: LazyMap = LazyMap()

  // Returns whatever parentComponent gives; nothing is cached here.
  override fun profileFlowComponent(): ProfileFlowComponent = this.parentComponent.profileFlowComponent()

  // Forwards to parentComponent as well.
  override fun financesFlowComponent(): FinancesFlowComponent = this.parentComponent.financesFlowComponent()

  // Reads parentComponent's flow set on every call and passes it to parentViewModelProviders.
  override fun flowViewModelProviders(): Set<ViewModelProvider> =
      parentViewModelProviders(this.parentComponent.flowViewModelProviders())

  // Cached in this map under a key naming both type arguments; built from this flow's
  // coroutineScope() and null.
  override fun coordinatorFactory(): CoordinatorFactory<MoreFlowState, MoreFlowResult> =
      this._scoped.get(
          "com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.more.routing.MoreFlowState, com.garmetor.jaldalia.feature.more.routing.MoreFlowResult>"
      ) {
        coordinatorFactoryProvider(this.coroutineScope(), null)
      }

  // The MoreScope qualifier is part of the key. There is one scope per More component, and it is
  // also passed to MoreModel.
  override fun coroutineScope(): CoroutineScope =
      this._scoped.get("@FlowCoroutineScope(scope=MoreScope)kotlinx.coroutines.CoroutineScope") {
        this.providesMoreScopeCoroutineScope()
      }

  // Not cached: each call asks provideMyFriendsInMoreFactory() for a factory and passes it to
  // provideMyFriendsFlowComponent again.
  override fun myFriendsFlowComponent(): MyFriendsFlowComponent =
      this.provideMyFriendsFlowComponent(this.provideMyFriendsInMoreFactory())

  // The require runs once per call, before any provider exists, so a parent without a map throws
  // IllegalArgumentException when the set is built rather than when MoreViewModel is first made.
  // Each call returns a new set.
  override fun viewModelProviders(): Set<ViewModelProvider> {
    // The feedback model is cached in the parent component's scope.
    require(this.parentComponent is ScopedComponent)
    return setOf(
        bindAboutViewModel {
          // The about screen takes buildConfiguration() from three levels up, the grandparent's
          // appLauncher() and moreModel.
          AboutViewModel(this.parentComponent.parentComponent.parentComponent.buildConfiguration(),
              this.parentComponent.parentComponent.appLauncher(), this.moreModel)
        },
        bindAnniversaryViewModel {
          // Most screens take the one cached moreModel, and several also take the grandparent's
          // appLauncher().
          AnniversaryViewModel(this.moreModel, this.parentComponent.parentComponent.appLauncher())
        },
        bindAnniversaryChallengeViewModel { active ->
          AnniversaryChallengeViewModel(active, this.moreModel,
              this.parentComponent.parentComponent.parentComponent.featureManager())
        },
        bindAnniversaryPreviousRankingDetailsViewModel { challenge, success ->
          AnniversaryPreviousRankingDetailsViewModel(challenge, success)
        },
        bindAnniversaryPreviousRankingListViewModel { challenge ->
          AnniversaryPreviousRankingListViewModel(challenge, this.moreModel)
        },
        bindBestOfTheBestViewModel { BestOfTheBestViewModel(this.moreModel) },
        bindBestOfTheBestApplicationViewModel { info, text ->
          BestOfTheBestApplicationViewModel(this.moreModel, info, text)
        },
        bindContestsViewModel { ContestsViewModel(this.moreModel) },
        bindNewYearViewModel {
          // The new-year screen takes moreModel and appLauncher().
          NewYearViewModel(this.moreModel, this.parentComponent.parentComponent.appLauncher())
        },
        bindNewYearNumbersViewModel { NewYearNumbersViewModel(this.moreModel) },
        bindUpdateViewModel {
          // UpdateViewModel needs no model, only the launcher and targetApp() from three levels
          // up.
          UpdateViewModel(this.parentComponent.parentComponent.appLauncher(),
              this.parentComponent.parentComponent.parentComponent.targetApp())
        },
        bindMoreViewModel {
          // MoreViewModel takes moreModel, parentComponent.accountInfoModel(), the FeedbackModel
          // cached in parentComponent's map and the grandparent's eventSink().
          MoreViewModel(this.moreModel, this.parentComponent.accountInfoModel(),
              (this.parentComponent as ScopedComponent)._scoped.get(
                  "com.garmetor.common.feature.feedback.domain.FeedbackModel"
              ) {
                // FeedbackModel is built here only if the parent key is still empty; the
                // dashboard, finances, market and portfolio components write the same key.
                FeedbackModel(
                    this.parentComponent.provideFeedbackDataRepositoryFeedbackRepository(
                        (this.parentComponent as ScopedComponent)._scoped.get(
                            "com.garmetor.common.feature.feedback.`data`.FeedbackDataRepository"
                        ) {
                          // FeedbackDataRepository is built from app preferences and remoteConfig
                          // three levels up and cached in parentComponent's map.
                          FeedbackDataRepository(
                              this.parentComponent.parentComponent.parentComponent.appPreferences(),
                              this.parentComponent.parentComponent.parentComponent.remoteConfig)
                        }),
                    this.commonRepository,
                    this.parentComponent.parentComponent.parentComponent.featureManager(),
                    this.parentComponent.coroutineScope())
              },
              this.parentComponent.parentComponent.eventSink())
        },
        bindPartnersViewModel {
          // The partners and socials screens take the same two objects, moreModel and
          // appLauncher(), in opposite orders.
          PartnersViewModel(this.parentComponent.parentComponent.appLauncher(), this.moreModel)
        },
        bindSocialsViewModel {
          SocialsViewModel(this.moreModel, this.parentComponent.parentComponent.appLauncher())
        },
        bindWebViewViewModel { url -> WebViewViewModel(url) })
  }

  // Uncached: each read makes a new interceptor from the context.
  private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor
    get() = UserAgentHeaderInterceptor(this.parentComponent.parentComponent.parentComponent.context)

  // Uncached as well.
  private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
    get() = AppsFlyerIdQueryInterceptor(this.parentComponent.parentComponent.parentComponent.context)

  // Uncached; wraps authSessionRepository() on each read.
  private val authHeaderInterceptor: AuthHeaderInterceptor
    get() = AuthHeaderInterceptor(this.parentComponent.parentComponent.parentComponent.authSessionRepository())

  // There is one handler per ancestor map, built from sessionStore() three levels up.
  private val userModeAccessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get(
        "com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler"
    ) {
      UserModeAccessDeniedErrorHandler(this.parentComponent.parentComponent.parentComponent.sessionStore())
    }

  // The converter comes from three levels up and is cached.
  private val nonApiErrorConverter: NonApiErrorConverter
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get(
        "com.garmetor.core.`data`.network.NonApiErrorConverter"
    ) {
      this.parentComponent.parentComponent.parentComponent.provideNonApiErrorConverter()
    }

  // Json comes from provideJson three levels up with a one-element serializer set and is cached
  // once in the ancestor's map.
  private val json: Json
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("kotlinx.serialization.json.Json") {
      this.parentComponent.parentComponent.parentComponent.provideJson(setOf(this.parentComponent.parentComponent.parentComponent.bindFormResultSerializer(setOf(this.parentComponent.parentComponent.parentComponent.bindAuthFormResponseSerializer()))))
    }

  // There is one sink per ancestor map, shared by both clients.
  private val blockingErrorSink: BlockingErrorSink
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get(
        "com.garmetor.core.`data`.network.interceptor.BlockingErrorSink"
    ) {
      BlockingErrorSink()
    }

  // The provider and BaseUrlDataRepository sit under two keys in the ancestor's map; both Retrofit
  // builders read it.
  private val baseUrlProvider: BaseUrlProvider
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get(
        "com.garmetor.core.domain.configuration.BaseUrlProvider"
    ) {
      ComponentAncestors.scopedAncestor(this).provideBaseUrlProvider(
          this.parentComponent.parentComponent.parentComponent.buildConfiguration(),
          ComponentAncestors.scopedAncestor(this).provideBaseUrlDataRepositoryBaseUrlRepository(
              (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get(
                  "com.garmetor.core.`data`.storage.BaseUrlDataRepository"
              ) {
                BaseUrlDataRepository(this.parentComponent.parentComponent.parentComponent.context)
              }))
    }

  // MoreModel lives in this component's map, so each More component builds its own over its own
  // MoreDataRepository. It takes commonRepository, featureManager() and this flow's
  // coroutineScope().
  private val moreModel: MoreModel
    get() = this._scoped.get("com.garmetor.jaldalia.feature.more.domain.MoreModel") {
      MoreModel(
          this.provideMoreDataRepositoryMoreRepository(
              this._scoped.get("com.garmetor.jaldalia.feature.more.`data`.MoreDataRepository") {
                // The data repository shares this component's lifetime; only its MoreApi is cached
                // in the ancestor's map.
                MoreDataRepository(
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get(
                        "com.garmetor.jaldalia.feature.more.`data`.MoreApi"
                    ) {
                      // MoreApi binds to the authorized retrofit.
                      ComponentAncestors.scopedAncestor(this).bindMoreApi(this.retrofit)
                    },
                    this.parentComponent.parentComponent.parentComponent.appPreferences(),
                    this.parentComponent.parentComponent.parentComponent.sessionStore())
              }),
          this.commonRepository,
          this.parentComponent.parentComponent.parentComponent.featureManager(),
          this.coroutineScope())
    }

  // There is one UserAuthenticator per ancestor map; the provide call repeats per read.
  private val authenticator: Authenticator
    get() = ComponentAncestors.scopedAncestor(this).provideUserAuthenticatorAuthenticator(
        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get(
            "com.garmetor.common.feature.auth.`data`.UserAuthenticator"
        ) {
          UserAuthenticator(this.parentComponent.parentComponent.parentComponent.authSessionRepository())
        })

  // The first read builds json, then the authorized client with its locale repository, locale
  // Retrofit and locale client, then the converter and baseUrlProvider. MoreApi, UserApi and
  // VerificationApi bind to the result.
  private val retrofit: Retrofit
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Authorizedretrofit2.Retrofit") {
      ComponentAncestors.scopedAncestor(this).provideAuthorizedRetrofit(
          this.json,
          (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Authorizedokhttp3.OkHttpClient") {
            // The authorized client is keyed "@Authorizedokhttp3.OkHttpClient". Its ten arguments
            // come in a different order from the locale client's eight.
            ComponentAncestors.scopedAncestor(this).provideAuthorizedClient(
                this.json, this.authenticator, this.authHeaderInterceptor,
                ComponentAncestors.scopedAncestor(this).provideAppLocaleDataRepositoryAppLocaleRepository(
                    (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get(
                        "com.garmetor.common.app.`data`.locale.AppLocaleDataRepository"
                    ) {
                      // Built once per ancestor map; its LocaleApiProviderImpl exists only in that
                      // build.
                      AppLocaleDataRepository(
                          ComponentAncestors.scopedAncestor(this).provideLocaleApiProviderImplLocaleApiProvider(
                              LocaleApiProviderImpl(
                                  (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get(
                                      "com.garmetor.common.app.`data`.locale.network.LocaleApi"
                                  ) {
                                    ComponentAncestors.scopedAncestor(this).provideLocaleApi(
                                        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get(
                                            "@Localeretrofit2.Retrofit"
                                        ) {
                                          // The locale Retrofit sits under
                                          // "@Localeretrofit2.Retrofit", separate from the
                                          // authorized key.
                                          ComponentAncestors.scopedAncestor(this).provideLocaleRetrofit(
                                              this.json,
                                              (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get(
                                                  "@Localeokhttp3.OkHttpClient"
                                              ) {
                                                // No locale repository goes in here, so that
                                                // repository never needs itself to be built.
                                                ComponentAncestors.scopedAncestor(this).provideLocaleClient(
                                                    this.json, this.authenticator,
                                                    this.authHeaderInterceptor, this.blockingErrorSink,
                                                    this.userAgentHeaderInterceptor,
                                                    AppSourceQueryInterceptor(),
                                                    this.appsFlyerIdQueryInterceptor,
                                                    this.userModeAccessDeniedErrorHandler)
                                              },
                                              this.nonApiErrorConverter, this.baseUrlProvider)
                                        })
                                  })),
                          this.parentComponent.parentComponent.parentComponent.appPreferences())
                    }),
                AppSourceQueryInterceptor(), this.appsFlyerIdQueryInterceptor,
                this.parentComponent.parentComponent.parentComponent.buildConfiguration(),
                this.blockingErrorSink, this.userAgentHeaderInterceptor,
                this.userModeAccessDeniedErrorHandler)
          },
          this.nonApiErrorConverter, this.baseUrlProvider)
    }

  // Read by moreModel and the inline FeedbackModel; it wraps one cached CommonDataRepository.
  private val commonRepository: CommonRepository
    get() = ComponentAncestors.scopedAncestor(this).provideCommonDataRepositoryCommonRepository(
        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get(
            "com.garmetor.common.`data`.CommonDataRepository"
        ) {
          // UserApi and VerificationApi bind to the authorized retrofit; the session store comes
          // from three levels up.
          CommonDataRepository(
              (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.UserApi") {
                ComponentAncestors.scopedAncestor(this).bindUserApi(this.retrofit)
              },
              (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get(
                  "com.garmetor.common.`data`.VerificationApi"
              ) {
                ComponentAncestors.scopedAncestor(this).bindVerificationApi(this.retrofit)
              },
              this.parentComponent.parentComponent.parentComponent.sessionStore())
        })
}

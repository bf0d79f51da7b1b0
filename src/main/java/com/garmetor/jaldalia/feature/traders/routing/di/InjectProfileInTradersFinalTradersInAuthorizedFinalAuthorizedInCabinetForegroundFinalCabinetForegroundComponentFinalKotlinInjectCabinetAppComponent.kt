/*
 * Wires the profile flow's object graph on top of a chain of parent components, using
 * kotlin-inject's ScopedComponent and LazyMap. Objects tied to this flow are cached in this
 * component's own _scoped map: the coroutine scope, coordinator factory, OTP component, profile
 * model and file-upload data source. Network pieces are cached in the map of the ancestor returned
 * by ComponentAncestors.scopedAncestor: Retrofit, OkHttp clients, APIs, Json and error handlers.
 * The Google authenticator model is cached two levels up, and everything else is read by walking
 * parentComponent links up to four levels. Screen view models are built only when a provider from
 * viewModelProviders runs, and those that call profileModel() share one instance.
 */
package com.garmetor.jaldalia.feature.traders.routing.di

import com.garmetor.jaldalia.app.di.ComponentAncestors

import androidx.compose.runtime.`internal`.StabilityInferred

import com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler
import com.garmetor.common.app.`data`.locale.AppLocaleDataRepository
import com.garmetor.common.app.`data`.locale.network.LocaleApiProviderImpl
import com.garmetor.common.app.`data`.storage.UserDataPreferences
import com.garmetor.common.`data`.CommonDataRepository
import com.garmetor.common.feature.auth.`data`.AndroidSessionAuthenticator
import com.garmetor.common.feature.auth.`data`.LogoutDataRepository
import com.garmetor.common.feature.auth.`data`.UserAuthenticator
import com.garmetor.common.feature.auth.`data`.interceptor.AuthHeaderInterceptor
import com.garmetor.common.feature.auth.routing.di.AuthFlowComponent
import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.common.feature.filepicker.FileUploader
import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthenticatorRepositoryImpl
import com.garmetor.common.feature.googleauthenticator.domain.GoogleAuthenticatorModel
import com.garmetor.common.feature.locale.change.routing.di.ChangeLocaleFlowComponent
import com.garmetor.common.feature.otp.routing.di.OtpFlowComponent
import com.garmetor.common.feature.profile.`data`.ProfileRepositoryImpl
import com.garmetor.common.feature.profile.domain.ProfileModel
import com.garmetor.common.feature.profile.domain.ProfileRepository
import com.garmetor.common.feature.profile.ui.screen.authentication.AuthenticationViewModel
import com.garmetor.common.feature.profile.ui.screen.authverification.AuthVerificationViewModel
import com.garmetor.common.feature.profile.ui.screen.changepartner.ChangePartnerViewModel
import com.garmetor.common.feature.profile.ui.screen.confirmavatar.ConfirmAvatarViewModel
import com.garmetor.common.feature.profile.ui.screen.credential.editconfirmation.CredentialEditConfirmationViewModel
import com.garmetor.common.feature.profile.ui.screen.credential.verification.CredentialVerificationViewModel
import com.garmetor.common.feature.profile.ui.screen.deleteprofile.DeleteProfileViewModel
import com.garmetor.common.feature.profile.ui.screen.islamicaccount.IslamicAccountViewModel
import com.garmetor.common.feature.profile.ui.screen.linkedaccounts.LinkedAccountsViewModel
import com.garmetor.common.feature.profile.ui.screen.notifications.category.NotificationCategoriesViewModel
import com.garmetor.common.feature.profile.ui.screen.notifications.form.NotificationsViewModel
import com.garmetor.common.feature.profile.ui.screen.passwordchanging.PasswordChangingViewModel
import com.garmetor.common.feature.profile.ui.screen.pinsettings.PinSettingsViewModel
import com.garmetor.common.feature.profile.ui.screen.questionnaire.QuestionnaireViewModel
import com.garmetor.common.feature.profile.ui.screen.riskacceptance.RiskAcceptanceViewModel
import com.garmetor.common.feature.profile.ui.screen.settings.SettingsViewModel
import com.garmetor.common.feature.profile.ui.screen.sumsub.SumSubViewModel
import com.garmetor.common.feature.profile.ui.screen.themesettings.ThemeSettingsViewModel
import com.garmetor.common.feature.profile.ui.screen.username.UsernameViewModel
import com.garmetor.common.feature.profile.ui.screen.usersessions.UserSessionsViewModel
import com.garmetor.common.feature.profile.ui.screen.verification.VerificationViewModel
import com.garmetor.core.`data`.network.NonApiErrorConverter
import com.garmetor.core.`data`.network.interceptor.AppSourceQueryInterceptor
import com.garmetor.core.`data`.network.interceptor.AppsFlyerIdQueryInterceptor
import com.garmetor.core.`data`.network.interceptor.BlockingErrorSink
import com.garmetor.core.`data`.network.interceptor.UserAgentHeaderInterceptor
import com.garmetor.core.`data`.storage.BaseUrlDataRepository
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.authorized.routing.di.TradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import com.garmetor.jaldalia.feature.googleauthenticator.routing.di.GoogleAuthenticatorFlowComponent
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowResult
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowState
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.ProfileViewModel
import com.garmetor.jaldalia.feature.profile.ui.screen.timezonesettings.TimeZoneSettingsViewModel



import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

import me.tatarka.inject.`internal`.LazyMap
import me.tatarka.inject.`internal`.ScopedComponent

import okhttp3.Authenticator

import retrofit2.Retrofit

import ru.evlarex.mvi.event.ViewEventsHostMediator

/**
 * kotlin-inject implementation of the profile flow component.
 */
@StabilityInferred(parameters = 1)
public class InjectProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
  parentComponent: TradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : ProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent),
  ScopedComponent {
  /**
   * Keys join an optional qualifier with a full type name; get(key) { ... } runs the block only
   * when the key is absent and then returns the stored value, so each key yields one instance for
   * this component's lifetime.
   */
  override val _scoped: LazyMap = LazyMap()

  /**
   * Nothing is stored in _scoped here, so each call passes a newly obtained factory into
   * provideAuthFlowComponent; whether the result is reused depends on those provider functions.
   */
  override fun authFlowComponent(): AuthFlowComponent =
      provideAuthFlowComponent(provideAuthInProfileFactory())

  /**
   * Same pattern as authFlowComponent, with no caching in this component.
   */
  override fun changeLocaleFlowComponent(): ChangeLocaleFlowComponent =
      provideChangeLocaleFlowComponent(provideChangeLocaleInProfileFactory())

  /**
   * Delegates to the component two levels up, so this flow hands out whatever chats component that
   * level returns.
   */
  override fun chatsFlowComponent(): ChatsFlowComponent =
      parentComponent.parentComponent.chatsFlowComponent()

  /**
   * Cached so every caller receives the same factory; it is bound to this flow's coroutineScope(),
   * and its second argument is passed as null.
   */
  override fun coordinatorFactory(): CoordinatorFactory<ProfileFlowState, ProfileFlowResult> =
      _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.profile.routing.ProfileFlowState, com.garmetor.jaldalia.feature.profile.routing.ProfileFlowResult>") {
        // Calling coroutineScope() inside this block resolves a different key in the same map, so
        // the nested lookup does not collide with the one in progress.
        coordinatorFactoryProvider(coroutineScope(), null)
      }

  /**
   * The qualified key keeps this flow scope apart from other cached CoroutineScope entries;
   * coordinatorFactory() and profileModel() both receive this one instance.
   */
  override fun coroutineScope(): CoroutineScope =
      _scoped.get("@FlowCoroutineScope(scope=ProfileScope)kotlinx.coroutines.CoroutineScope") {
        providesProfileScopeCoroutineScope()
      }

  /**
   * Passes the parent's flow-level providers through parentViewModelProviders, so screens of the
   * enclosing flow stay resolvable from this component.
   */
  override fun flowViewModelProviders(): Set<ViewModelProvider> =
      parentViewModelProviders(parentComponent.flowViewModelProviders())

  /**
   * Built per call like authFlowComponent; the GoogleAuthenticatorModel used by screens here comes
   * from the map two levels up instead.
   */
  override fun googleAuthenticatorComponent(): GoogleAuthenticatorFlowComponent =
      provideGoogleAuthenticatorFlowComponent(provideGoogleAuthenticatorInProfileFactory())

  override fun otpFlowComponent(): OtpFlowComponent =
      _scoped.get("@ProfileOtpcom.garmetor.common.feature.otp.routing.di.OtpFlowComponent") {
        // Calls profileModel(), so requesting the OTP component first also creates the profile
        // model and everything it depends on.
        bindOtpFlowComponent(parentComponent.parentComponent.parentComponent.otpFlowComponentFactory(),
            profileModel())
      }

  /**
   * There is one ProfileModel per component. Every screen factory below calls profileModel(), so
   * all profile screens share its state. The session authenticator, logout repository and common
   * repository it receives are cached in the map reached through ComponentAncestors.scopedAncestor(this), so they do not
   * follow this component's lifetime.
   */
  override fun profileModel(): ProfileModel =
      _scoped.get("com.garmetor.common.feature.profile.domain.ProfileModel") {
        // Arguments are evaluated left to right, so profileRepository and googleAuthenticatorModel
        // are resolved first; they look up, and on first use build, the authorized Retrofit before
        // the session pieces below are created.
        ProfileModel(parentComponent.parentComponent.parentComponent.activity,
            profileRepository,
            googleAuthenticatorModel,
            ComponentAncestors.scopedAncestor(this).provideAndroidSessionAuthenticatorSessionAuthenticator((ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AndroidSessionAuthenticator") {
              // Uses the session store and context four levels up; it is keyed by the concrete
              // class name, so any other consumer of that key in the ancestor map gets this same
              // instance.
              AndroidSessionAuthenticator(parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
                  parentComponent.parentComponent.parentComponent.parentComponent.context)
            }),
            ComponentAncestors.scopedAncestor(this).provideLogoutDataRepositoryLogoutRepository((ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.LogoutDataRepository") {
              // The LogoutApi it receives is cached under its own key and is created from the
              // authorized Retrofit the first time it is requested.
              LogoutDataRepository(parentComponent.parentComponent.parentComponent.parentComponent.context,
                  (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.LogoutApi") {
                    ComponentAncestors.scopedAncestor(this).bindLogoutApi(retrofit)
                  })
            }),
            parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository(),
            ComponentAncestors.scopedAncestor(this).provideCommonDataRepositoryCommonRepository((ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.CommonDataRepository") {
              // UserApi and VerificationApi are each stored separately in the ancestor map, so
              // other repositories that ask for them receive the same objects.
              CommonDataRepository((ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.UserApi") {
                    ComponentAncestors.scopedAncestor(this).bindUserApi(retrofit)
                  },
                  (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.`data`.VerificationApi") {
                    ComponentAncestors.scopedAncestor(this).bindVerificationApi(retrofit)
                  },
                  parentComponent.parentComponent.parentComponent.parentComponent.sessionStore())
            }),
            coroutineScope())
      }

  /**
   * Plain property read three levels up; FileUploader instances receive the same mediator through
   * function2UploadTypeCoroutineScopeFileUploader.
   */
  override fun viewEventsMediator(): ViewEventsHostMediator =
      parentComponent.parentComponent.parentComponent.viewEventsHostMediator

  /**
   * Returns a new set on every call, but no view model is constructed until its provider's lambda
   * runs; lambdas with parameters receive screen arguments such as verification, status, type,
   * list or category at that moment.
   */
  override fun viewModelProviders(): Set<ViewModelProvider> = setOf(
    bindAuthenticationViewModel {
      // GoogleAuthenticatorModel is cached two levels up, so these screens share its state with
      // any other code that resolves that key there.
      AuthenticationViewModel(profileModel(), googleAuthenticatorModel)
    },
    bindAuthVerificationViewModel { verification ->
      AuthVerificationViewModel(googleAuthenticatorModel, verification)
    },
    bindChangePartnerViewModel { status ->
      ChangePartnerViewModel(profileModel(),
          parentComponent.parentComponent.parentComponent.uiActionMediator(), status)
    },
    bindConfirmAvatarViewModel {
      ConfirmAvatarViewModel(profileModel())
    },
    bindCredentialEditConfirmationViewModel {
      // Receives the uploader factory rather than an uploader, so the view model supplies the
      // UploadType and CoroutineScope when it needs a FileUploader.
      CredentialEditConfirmationViewModel(function2UploadTypeCoroutineScopeFileUploader,
          profileModel())
    },
    bindCredentialVerificationViewModel { type, status ->
      CredentialVerificationViewModel(profileModel(),
          parentComponent.parentComponent.parentComponent.uiActionMediator(), type, status)
    },
    bindDeleteProfileViewModel {
      // Depends only on the UI action mediator three levels up, not on the profile model.
      DeleteProfileViewModel(parentComponent.parentComponent.parentComponent.uiActionMediator())
    },
    bindIslamicAccountViewModel {
      IslamicAccountViewModel(profileModel(),
          parentComponent.parentComponent.parentComponent.appLauncher(),
          parentComponent.parentComponent.parentComponent.parentComponent.appLocaleModel(),
          parentComponent.parentComponent.parentComponent.uiActionMediator())
    },
    bindLinkedAccountsViewModel {
      LinkedAccountsViewModel(profileModel())
    },
    bindNotificationCategoriesViewModel {
      // Combines the shared profile model with the permission adapter and app launcher three
      // levels up and the feature manager four levels up.
      NotificationCategoriesViewModel(profileModel(),
          parentComponent.parentComponent.parentComponent.permissionAdapter(),
          parentComponent.parentComponent.parentComponent.appLauncher(),
          parentComponent.parentComponent.parentComponent.parentComponent.featureManager())
    },
    bindNotificationsViewModel { category ->
      NotificationsViewModel(category, profileModel())
    },
    bindPasswordChangingViewModel {
      PasswordChangingViewModel(profileModel())
    },
    bindPinSettingsViewModel {
      PinSettingsViewModel(profileModel())
    },
    bindQuestionnaireViewModel { status ->
      QuestionnaireViewModel(profileModel(),
          parentComponent.parentComponent.parentComponent.uiActionMediator(), status)
    },
    bindRiskAcceptanceViewModel {
      // Gets the same uploader factory as the credential-edit and verification screens, so all
      // their uploads use the one FileUploadDataSource cached in this component.
      RiskAcceptanceViewModel(function2UploadTypeCoroutineScopeFileUploader, profileModel(),
          parentComponent.parentComponent.parentComponent.appLauncher(),
          parentComponent.parentComponent.parentComponent.uiActionMediator())
    },
    bindSettingsViewModel { list ->
      SettingsViewModel(list,
          parentComponent.parentComponent.parentComponent.parentComponent.settingsModel(),
          parentComponent.parentComponent.parentComponent.parentComponent.userModelModel())
    },
    bindSumSubViewModel {
      // Reads profileRepository, which constructs a separate ProfileRepositoryImpl for this view
      // model instead of reusing the one inside the profile model.
      SumSubViewModel(profileModel(), profileRepository,
          parentComponent.parentComponent.parentComponent.activity)
    },
    bindThemeSettingsViewModel {
      // Theme, time-zone and settings screens read the settings model four levels up and do not
      // touch profileModel().
      ThemeSettingsViewModel(parentComponent.parentComponent.parentComponent.parentComponent.settingsModel())
    },
    bindUsernameViewModel {
      UsernameViewModel(profileModel(),
          parentComponent.parentComponent.parentComponent.uiActionMediator())
    },
    bindUserSessionsViewModel {
      UserSessionsViewModel(profileModel())
    },
    bindVerificationViewModel { type, status ->
      VerificationViewModel(profileModel(),
          parentComponent.parentComponent.parentComponent.uiActionMediator(), type, status,
          function2UploadTypeCoroutineScopeFileUploader)
    },
    bindProfileViewModel {
      // The only provider here that needs the file picker directly; it also receives the shared
      // profile model and the locale model four levels up.
      ProfileViewModel(parentComponent.parentComponent.parentComponent.parentComponent.settingsModel(),
          parentComponent.parentComponent.parentComponent.parentComponent.appLocaleModel(),
          profileModel(),
          parentComponent.parentComponent.parentComponent.filePicker(),
          parentComponent.parentComponent.parentComponent.permissionAdapter(),
          parentComponent.parentComponent.parentComponent.appLauncher())
    },
    bindTimeZoneSettingsViewModel {
      TimeZoneSettingsViewModel(parentComponent.parentComponent.parentComponent.parentComponent.settingsModel())
    },
  )

  /**
   * A new interceptor is built on each read; it is only read inside cached OkHttpClient blocks, so
   * in practice one is made per client creation.
   */
  private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
    get() = AppsFlyerIdQueryInterceptor(parentComponent.parentComponent.parentComponent.parentComponent.context)

  /**
   * Built anew on each read from the auth session repository four levels up; it is passed to both
   * the locale and authorized clients.
   */
  private val authHeaderInterceptor: AuthHeaderInterceptor
    get() = AuthHeaderInterceptor(parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository())

  /**
   * The UserAuthenticator is cached in the ancestor map, but provideUserAuthenticatorAuthenticator
   * is called on every read, and its result is exposed as OkHttp's Authenticator to both clients.
   */
  private val authenticator: Authenticator
    get() = ComponentAncestors.scopedAncestor(this).provideUserAuthenticatorAuthenticator((ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.UserAuthenticator") {
      UserAuthenticator(parentComponent.parentComponent.parentComponent.parentComponent.authSessionRepository())
    })

  /**
   * Cached in the ancestor map together with the BaseUrlDataRepository it wraps; both Retrofit
   * builders below receive this same provider.
   */
  private val baseUrlProvider: BaseUrlProvider
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.domain.configuration.BaseUrlProvider") {
      ComponentAncestors.scopedAncestor(this).provideBaseUrlProvider(parentComponent.parentComponent.parentComponent.parentComponent.buildConfiguration(),
          ComponentAncestors.scopedAncestor(this).provideBaseUrlDataRepositoryBaseUrlRepository((ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.storage.BaseUrlDataRepository") {
            BaseUrlDataRepository(parentComponent.parentComponent.parentComponent.parentComponent.context)
          }))
    }

  /**
   * One sink per ancestor, handed to both the locale client and the authorized client, so either
   * client reports into the same object.
   */
  private val blockingErrorSink: BlockingErrorSink
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink") {
      BlockingErrorSink()
    }

  /**
   * Each read returns a new lambda, and each invocation builds a new FileUploader for the given
   * upload type and scope; only the data source inside is shared.
   */
  private val function2UploadTypeCoroutineScopeFileUploader: (UploadType, CoroutineScope) -> FileUploader
    get() = { type, scope ->
      FileUploader(parentComponent.parentComponent.parentComponent.activity,
          type,
          scope,
          _scoped.get("com.garmetor.common.feature.filepicker.FileUploadDataSource") {
            // Cached in this component's map rather than the ancestor's, so uploaders share it
            // only within this flow; creating it reads profileRepository and so constructs one
            // more repository instance.
            bindFileUploadDataSource(profileRepository)
          },
          parentComponent.parentComponent.parentComponent.filePicker(),
          parentComponent.parentComponent.parentComponent.viewEventsHostMediator,
          parentComponent.parentComponent.parentComponent.permissionAdapter(),
          parentComponent.parentComponent.parentComponent.appLauncher())
    }

  /**
   * Stored in the map two levels up and built with that level's coroutineScope(), so it outlives
   * this component and is returned to any code that reads that key there.
   */
  private val googleAuthenticatorModel: GoogleAuthenticatorModel
    get() = (parentComponent.parentComponent as ScopedComponent)._scoped.get("com.garmetor.common.feature.googleauthenticator.domain.GoogleAuthenticatorModel") {
      GoogleAuthenticatorModel(parentComponent.parentComponent.coroutineScope(),
          ComponentAncestors.scopedAncestor(this).provideGoogleAuthenticatorRepositoryImplGoogleAuthenticatorRepository((ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthenticatorRepositoryImpl") {
            // The repository receives the GoogleAuthReminderApi, made from the authorized
            // Retrofit, and UserDataPreferences, each cached under its own key in the ancestor
            // map.
            GoogleAuthenticatorRepositoryImpl((ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthReminderApi") {
                  ComponentAncestors.scopedAncestor(this).bindGoogleAuthReminderApi(retrofit)
                },
                ComponentAncestors.scopedAncestor(this).provideUserDataPreferencesUserPreferences((ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.storage.UserDataPreferences") {
                  // UserDataPreferences combines the context and session store four levels up.
                  UserDataPreferences(parentComponent.parentComponent.parentComponent.parentComponent.context,
                      parentComponent.parentComponent.parentComponent.parentComponent.sessionStore())
                }))
          }))
    }

  /**
   * One Json per ancestor, configured with a set in which the form-result serializer wraps the
   * auth form response serializer; both Retrofit builders and ProfileRepositoryImpl use it.
   */
  private val json: Json
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("kotlinx.serialization.json.Json") {
      parentComponent.parentComponent.parentComponent.parentComponent.provideJson(setOf(parentComponent.parentComponent.parentComponent.parentComponent.bindFormResultSerializer(setOf(parentComponent.parentComponent.parentComponent.parentComponent.bindAuthFormResponseSerializer()))))
    }

  private val nonApiErrorConverter: NonApiErrorConverter
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.core.`data`.network.NonApiErrorConverter") {
      // Cached in the ancestor map so both Retrofit builders receive the same converter.
      parentComponent.parentComponent.parentComponent.parentComponent.provideNonApiErrorConverter()
    }

  /**
   * Not cached: each read constructs a new ProfileRepositoryImpl, though the ProfileApi,
   * AuthVerificationApi and Json it receives come from the ancestor map and are shared.
   */
  private val profileRepository: ProfileRepository
    get() = provideProfileRepositoryImplProfileRepository(ProfileRepositoryImpl(parentComponent.parentComponent.parentComponent.parentComponent.context,
        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.profile.`data`.ProfileApi") {
          ComponentAncestors.scopedAncestor(this).bindProfileApi(retrofit)
        },
        parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.feature.auth.`data`.AuthVerificationApi") {
          ComponentAncestors.scopedAncestor(this).bindAuthVerificationApi(retrofit)
        },
        parentComponent.parentComponent.parentComponent.parentComponent.appPreferences(),
        json))

  // The authorized client's locale repository uses its own retrofit and client scoped under "@Locale".
  private val retrofit: Retrofit
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Authorizedretrofit2.Retrofit") {
      // Resolving this key can trigger nested lookups: the authorized client, then the locale
      // repository, its API, and the locale Retrofit and client, each created once under its own
      // key and reused afterwards.
      ComponentAncestors.scopedAncestor(this).provideAuthorizedRetrofit(json,
          (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Authorizedokhttp3.OkHttpClient") {
            // The authorized client takes buildConfiguration in addition to the interceptors the
            // locale client takes, and its provider expects the arguments in a different order.
            ComponentAncestors.scopedAncestor(this).provideAuthorizedClient(json, authenticator, authHeaderInterceptor,
                ComponentAncestors.scopedAncestor(this).provideAppLocaleDataRepositoryAppLocaleRepository((ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository") {
                  AppLocaleDataRepository(ComponentAncestors.scopedAncestor(this).provideLocaleApiProviderImplLocaleApiProvider(LocaleApiProviderImpl((ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.locale.network.LocaleApi") {
                        ComponentAncestors.scopedAncestor(this).provideLocaleApi((ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Localeretrofit2.Retrofit") {
                          ComponentAncestors.scopedAncestor(this).provideLocaleRetrofit(json,
                              (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("@Localeokhttp3.OkHttpClient") {
                                // Receives the same authenticator, interceptors, sink and error
                                // handler as the authorized client, but no buildConfiguration;
                                // AppSourceQueryInterceptor is constructed inline, so each client
                                // gets its own instance.
                                ComponentAncestors.scopedAncestor(this).provideLocaleClient(json, authenticator,
                                    authHeaderInterceptor, blockingErrorSink,
                                    userAgentHeaderInterceptor, AppSourceQueryInterceptor(),
                                    appsFlyerIdQueryInterceptor, userModeAccessDeniedErrorHandler)
                              },
                              nonApiErrorConverter, baseUrlProvider)
                        })
                      })),
                      parentComponent.parentComponent.parentComponent.parentComponent.appPreferences())
                }),
                AppSourceQueryInterceptor(), appsFlyerIdQueryInterceptor,
                parentComponent.parentComponent.parentComponent.parentComponent.buildConfiguration(),
                blockingErrorSink, userAgentHeaderInterceptor, userModeAccessDeniedErrorHandler)
          },
          nonApiErrorConverter, baseUrlProvider)
    }

  /**
   * Built anew on each read from the context four levels up; it is only read inside cached client
   * blocks.
   */
  private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor
    get() = UserAgentHeaderInterceptor(parentComponent.parentComponent.parentComponent.parentComponent.context)

  /**
   * Cached in the ancestor map and built from the session store four levels up; both clients
   * receive this one handler.
   */
  private val userModeAccessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped.get("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler") {
      UserModeAccessDeniedErrorHandler(parentComponent.parentComponent.parentComponent.parentComponent.sessionStore())
    }
}

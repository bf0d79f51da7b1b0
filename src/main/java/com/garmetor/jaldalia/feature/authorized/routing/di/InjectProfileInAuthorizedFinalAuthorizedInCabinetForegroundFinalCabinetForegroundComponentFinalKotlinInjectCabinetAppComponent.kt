/*
 * Wires the dependencies of a profile flow that runs beneath an authorized parent component, and
 * exposes them through overridden accessors that end in ProfileModel and a set of view-model
 * factories. Each object is either built anew on every property read or fetched from a LazyMap
 * under a string key, so that it is created once and then reused. Flow-level objects such as the
 * profile model, coroutine scope and OTP component live in this component's own `_scoped` map.
 * Network and storage objects live in the map of the component returned by
 * ComponentAncestors.scopedAncestor(this), and the Google authenticator model lives in the
 * parent's map. This class builds nothing at construction besides its empty map, so the first
 * accessor call pulls the whole chain from context and session objects through Retrofit, the APIs
 * and the repositories.
 */
package com.garmetor.jaldalia.feature.authorized.routing.di

import com.garmetor.jaldalia.app.di.ComponentAncestors

import com.garmetor.common.app.data.error.UserModeAccessDeniedErrorHandler
import com.garmetor.common.app.data.locale.AppLocaleDataRepository
import com.garmetor.common.app.data.locale.network.LocaleApiProviderImpl
import com.garmetor.common.app.data.storage.UserDataPreferences
import com.garmetor.common.data.CommonDataRepository
import com.garmetor.common.feature.auth.data.AndroidSessionAuthenticator
import com.garmetor.common.feature.auth.data.LogoutDataRepository
import com.garmetor.common.feature.auth.data.UserAuthenticator
import com.garmetor.common.feature.auth.data.interceptor.AuthHeaderInterceptor
import com.garmetor.common.feature.auth.routing.di.AuthFlowComponent
import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.common.feature.filepicker.FileUploader
import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.common.feature.googleauthenticator.data.GoogleAuthenticatorRepositoryImpl
import com.garmetor.common.feature.googleauthenticator.domain.GoogleAuthenticatorModel
import com.garmetor.common.feature.locale.change.routing.di.ChangeLocaleFlowComponent
import com.garmetor.common.feature.otp.routing.di.OtpFlowComponent
import com.garmetor.common.feature.profile.data.ProfileRepositoryImpl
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
import com.garmetor.core.data.network.NonApiErrorConverter
import com.garmetor.core.data.network.interceptor.AppSourceQueryInterceptor
import com.garmetor.core.data.network.interceptor.AppsFlyerIdQueryInterceptor
import com.garmetor.core.data.network.interceptor.BlockingErrorSink
import com.garmetor.core.data.network.interceptor.UserAgentHeaderInterceptor
import com.garmetor.core.data.storage.BaseUrlDataRepository
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.app.di.AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import com.garmetor.jaldalia.feature.googleauthenticator.routing.di.GoogleAuthenticatorFlowComponent
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowResult
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowState
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.ProfileViewModel
import com.garmetor.jaldalia.feature.profile.ui.screen.timezonesettings.TimeZoneSettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent
import okhttp3.Authenticator
import retrofit2.Retrofit
import ru.evlarex.mvi.event.ViewEventsHostMediator
import kotlin.reflect.KClass

/**
 * The parent reference is the only input, and every other dependency is reached through it or
 * through its ancestors. The chains parentComponent.parentComponent and
 * parentComponent.parentComponent.parentComponent are how context, activity, sessionStore and
 * similar objects are reached. The code needs each of those levels to exist.
 */
public class InjectProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
  parentComponent: AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : ProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent),
    ScopedComponent {
  /**
   * This is the component's own cache, holding one instance per string key for as long as this
   * component instance lives. Two different bindings must never share a key, or the second would
   * silently receive the first one's object.
   */
  override val `_scoped`: LazyMap = LazyMap()

  /**
   * A custom getter with no cache, so each read makes a new interceptor. The first build of
   * retrofit reads it twice, and the locale client and the authorized client each receive their
   * own instance.
   */
  private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
    get() = AppsFlyerIdQueryInterceptor(parentComponent.parentComponent.parentComponent.context)

  /**
   * This is also uncached, so each OkHttp client built below gets its own AuthHeaderInterceptor
   * over the same authSessionRepository().
   */
  private val authHeaderInterceptor: AuthHeaderInterceptor
    get() = AuthHeaderInterceptor(parentComponent.parentComponent.parentComponent.authSessionRepository())

  /**
   * The UserAuthenticator itself is cached in the ancestor map. However,
   * provideUserAuthenticatorAuthenticator is invoked again on every read of this property.
   */
  private val authenticator: Authenticator
    get() = ComponentAncestors.scopedAncestor(this).provideUserAuthenticatorAuthenticator((ComponentAncestors.scopedAncestor(this) as
        ScopedComponent).`_scoped`.get("com.garmetor.common.feature.auth.`data`.UserAuthenticator") {
          UserAuthenticator(parentComponent.parentComponent.parentComponent.authSessionRepository())
        })

  /**
   * Both the BaseUrlDataRepository and the resulting provider are cached in the ancestor map. The
   * repository is created inside the provider's initializer, so it is built only when the provider
   * is first requested.
   */
  private val baseUrlProvider: BaseUrlProvider
    get() = (ComponentAncestors.scopedAncestor(this) as
        ScopedComponent).`_scoped`.get("com.garmetor.core.domain.configuration.BaseUrlProvider") {
          ComponentAncestors.scopedAncestor(this).provideBaseUrlProvider(
              parentComponent.parentComponent.parentComponent.buildConfiguration(),
              ComponentAncestors.scopedAncestor(this).provideBaseUrlDataRepositoryBaseUrlRepository((ComponentAncestors.scopedAncestor(this) as
                  ScopedComponent).`_scoped`.get("com.garmetor.core.`data`.storage.BaseUrlDataRepository") {
                    BaseUrlDataRepository(parentComponent.parentComponent.parentComponent.context)
                  }))
        }

  /**
   * The sink is shared through the ancestor cache, so the locale client and the authorized client
   * receive the same sink instance.
   */
  private val blockingErrorSink: BlockingErrorSink
    get() = (ComponentAncestors.scopedAncestor(this) as
        ScopedComponent).`_scoped`.get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink") {
          BlockingErrorSink()
        }

  /**
   * This property returns a factory rather than an uploader, so view models can choose the upload
   * type and the coroutine scope at call time. Each invocation builds a new FileUploader. Only the
   * FileUploadDataSource is cached, and that cache is this component's own map rather than the
   * ancestor's.
   */
  private val function2UploadTypeCoroutineScopeFileUploader: (UploadType, CoroutineScope) -> FileUploader
    get() = { type, scope ->
      FileUploader(parentComponent.parentComponent.activity, type, scope,
          `_scoped`.get("com.garmetor.common.feature.filepicker.FileUploadDataSource") {
            // This line runs only on the first invocation of the lambda. It reads
            // profileRepository, which starts the Retrofit chain if that chain does not exist yet.
            bindFileUploadDataSource(profileRepository)
          },
          parentComponent.parentComponent.filePicker(), parentComponent.parentComponent.viewEventsHostMediator,
          parentComponent.parentComponent.permissionAdapter(), parentComponent.parentComponent.appLauncher())
    }

  /**
   * The cache here is the parent's map and not this component's. As a result, the Google
   * authenticator model survives as long as the parent does and is shared with anything else that
   * reads that key from the parent.
   */
  private val googleAuthenticatorModel: GoogleAuthenticatorModel
    get() {
      // The model is scoped in the parent component.
      require(parentComponent is ScopedComponent)
      // If the parent is not a ScopedComponent, the require call above throws
      // IllegalArgumentException before this cast is reached. The model uses the parent's
      // coroutineScope(), not the profile scope from this component.
      return (parentComponent as
          ScopedComponent).`_scoped`.get("com.garmetor.common.feature.googleauthenticator.domain.GoogleAuthenticatorModel") {
            GoogleAuthenticatorModel(parentComponent.coroutineScope(),
                ComponentAncestors.scopedAncestor(this).provideGoogleAuthenticatorRepositoryImplGoogleAuthenticatorRepository((ComponentAncestors.scopedAncestor(this) as
                    ScopedComponent).`_scoped`.get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthenticatorRepositoryImpl") {
                      GoogleAuthenticatorRepositoryImpl((ComponentAncestors.scopedAncestor(this) as
                          ScopedComponent).`_scoped`.get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthReminderApi") {
                            ComponentAncestors.scopedAncestor(this).bindGoogleAuthReminderApi(retrofit)
                          },
                          ComponentAncestors.scopedAncestor(this).provideUserDataPreferencesUserPreferences((ComponentAncestors.scopedAncestor(this) as
                              ScopedComponent).`_scoped`.get("com.garmetor.common.app.`data`.storage.UserDataPreferences") {
                                UserDataPreferences(parentComponent.parentComponent.parentComponent.context,
                                    parentComponent.parentComponent.parentComponent.sessionStore())
                              }))
                    }))
          }
    }

  /**
   * A single Json instance is cached in the ancestor map. It is configured with a set that holds
   * one form-result serializer, and that serializer in turn wraps a set holding the auth form
   * response serializer.
   */
  private val json: Json
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent).`_scoped`.get("kotlinx.serialization.json.Json") {
      parentComponent.parentComponent.parentComponent.provideJson(setOf(parentComponent.parentComponent.parentComponent.bindFormResultSerializer(setOf(parentComponent.parentComponent.parentComponent.bindAuthFormResponseSerializer()))))
    }

  /**
   * The converter is created once through the grandparent-of-parent provider. It is then reused by
   * both the locale Retrofit and the authorized Retrofit.
   */
  private val nonApiErrorConverter: NonApiErrorConverter
    get() = (ComponentAncestors.scopedAncestor(this) as
        ScopedComponent).`_scoped`.get("com.garmetor.core.`data`.network.NonApiErrorConverter") {
          parentComponent.parentComponent.parentComponent.provideNonApiErrorConverter()
        }

  /**
   * The getter is not cached, so every read constructs a new ProfileRepositoryImpl. Only the
   * ProfileApi and the AuthVerificationApi that it wraps are cached in the ancestor map, and both
   * are bound from the authorized retrofit.
   */
  private val profileRepository: ProfileRepository
    get() = provideProfileRepositoryImplProfileRepository(ProfileRepositoryImpl(
        parentComponent.parentComponent.parentComponent.context,
        (ComponentAncestors.scopedAncestor(this) as
            ScopedComponent).`_scoped`.get("com.garmetor.common.feature.profile.`data`.ProfileApi") {
              ComponentAncestors.scopedAncestor(this).bindProfileApi(retrofit)
            },
        parentComponent.parentComponent.parentComponent.sessionStore(),
        (ComponentAncestors.scopedAncestor(this) as
            ScopedComponent).`_scoped`.get("com.garmetor.common.feature.auth.`data`.AuthVerificationApi") {
              ComponentAncestors.scopedAncestor(this).bindAuthVerificationApi(retrofit)
            },
        parentComponent.parentComponent.parentComponent.appPreferences(), json))

  /**
   * On first read, this getter builds the authorized OkHttpClient and then the Retrofit on top of
   * it. Building that client needs AppLocaleDataRepository, which in turn needs the separate
   * locale Retrofit and locale client. The full locale chain is therefore constructed first,
   * inside this initializer. The locale chain does not read the authorized retrofit, so the
   * nesting does not loop.
   */
  private val retrofit: Retrofit
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent).`_scoped`.get("@Authorizedretrofit2.Retrofit") {
      // The keys "@Authorizedretrofit2.Retrofit" and "@Localeretrofit2.Retrofit" keep the two
      // Retrofit instances apart in one map. Both instances share json, nonApiErrorConverter and
      // baseUrlProvider.
      ComponentAncestors.scopedAncestor(this).provideAuthorizedRetrofit(json,
          (ComponentAncestors.scopedAncestor(this) as ScopedComponent).`_scoped`.get("@Authorizedokhttp3.OkHttpClient") {
            // The authorized client takes the locale repository as an argument, so any change to
            // the order in which the locale objects are built must keep them available before this
            // call.
            ComponentAncestors.scopedAncestor(this).provideAuthorizedClient(json, authenticator, authHeaderInterceptor,
                ComponentAncestors.scopedAncestor(this).provideAppLocaleDataRepositoryAppLocaleRepository((ComponentAncestors.scopedAncestor(this) as
                    ScopedComponent).`_scoped`.get("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository") {
                      // AppLocaleDataRepository is cached in the ancestor map. It combines the
                      // locale API provider with appPreferences() taken from three levels up.
                      AppLocaleDataRepository(
                          ComponentAncestors.scopedAncestor(this).provideLocaleApiProviderImplLocaleApiProvider(LocaleApiProviderImpl((ComponentAncestors.scopedAncestor(this) as
                              ScopedComponent).`_scoped`.get("com.garmetor.common.app.`data`.locale.network.LocaleApi") {
                                // LocaleApi is created from the locale Retrofit, not from the
                                // authorized one.
                                ComponentAncestors.scopedAncestor(this).provideLocaleApi((ComponentAncestors.scopedAncestor(this) as
                                    ScopedComponent).`_scoped`.get("@Localeretrofit2.Retrofit") {
                                      ComponentAncestors.scopedAncestor(this).provideLocaleRetrofit(json,
                                          (ComponentAncestors.scopedAncestor(this) as ScopedComponent).`_scoped`.get("@Localeokhttp3.OkHttpClient") {
                                            // The locale client receives the same kinds of
                                            // interceptors as the authorized client, but without
                                            // the build configuration or the locale repository.
                                            // The auth interceptors are fresh instances here
                                            // because their getters are uncached.
                                            ComponentAncestors.scopedAncestor(this).provideLocaleClient(json, authenticator,
                                                authHeaderInterceptor, blockingErrorSink, userAgentHeaderInterceptor,
                                                AppSourceQueryInterceptor(), appsFlyerIdQueryInterceptor,
                                                userModeAccessDeniedErrorHandler)
                                          },
                                          nonApiErrorConverter, baseUrlProvider)
                                    })
                              })),
                          parentComponent.parentComponent.parentComponent.appPreferences())
                    }),
                AppSourceQueryInterceptor(), appsFlyerIdQueryInterceptor,
                parentComponent.parentComponent.parentComponent.buildConfiguration(), blockingErrorSink,
                userAgentHeaderInterceptor, userModeAccessDeniedErrorHandler)
          },
          nonApiErrorConverter, baseUrlProvider)
    }

  /**
   * This is an uncached getter, so a new user-agent interceptor is created for each client that
   * reads it.
   */
  private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor
    get() = UserAgentHeaderInterceptor(parentComponent.parentComponent.parentComponent.context)

  /**
   * A single handler over sessionStore() is cached in the ancestor map and shared by both clients.
   */
  private val userModeAccessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
    get() = (ComponentAncestors.scopedAncestor(this) as
        ScopedComponent).`_scoped`.get("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler") {
          UserModeAccessDeniedErrorHandler(parentComponent.parentComponent.parentComponent.sessionStore())
        }

  /**
   * This method is not cached, so each call asks provideAuthInProfileFactory for a factory again
   * and passes that factory on.
   */
  public override fun authFlowComponent(): AuthFlowComponent =
      provideAuthFlowComponent(provideAuthInProfileFactory())

  /**
   * This method is likewise not cached, so each call passes a new result from
   * provideChangeLocaleInProfileFactory.
   */
  public override fun changeLocaleFlowComponent(): ChangeLocaleFlowComponent =
      provideChangeLocaleFlowComponent(provideChangeLocaleInProfileFactory())

  /**
   * Chats are delegated to the parent, so this flow shares whatever chats component the parent
   * returns.
   */
  public override fun chatsFlowComponent(): ChatsFlowComponent = parentComponent.chatsFlowComponent()

  /**
   * The factory is created once per component. Its generic type arguments are part of the cache
   * key, so a factory with different type arguments would be stored under a different entry.
   */
  public override fun coordinatorFactory(): CoordinatorFactory<ProfileFlowState, ProfileFlowResult> =
      `_scoped`.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.profile.routing.ProfileFlowState, com.garmetor.jaldalia.feature.profile.routing.ProfileFlowResult>") {
        // The profile scope is passed in here, together with a null second argument.
        coordinatorFactoryProvider(coroutineScope(), null)
      }

  /**
   * The profile coroutine scope is cached here so that coordinatorFactory, profileModel and any
   * other users share one instance.
   */
  public override fun coroutineScope(): CoroutineScope =
      `_scoped`.get("@FlowCoroutineScope(scope=ProfileScope)kotlinx.coroutines.CoroutineScope") {
        providesProfileScopeCoroutineScope()
      }

  /**
   * The parent's set of flow view-model providers is passed to parentViewModelProviders rather
   * than being returned directly.
   */
  public override fun flowViewModelProviders(): Set<ViewModelProvider> =
      parentViewModelProviders(parentComponent.flowViewModelProviders())

  /**
   * This is not cached, so every call goes through provideGoogleAuthenticatorInProfileFactory
   * again.
   */
  public override fun googleAuthenticatorComponent(): GoogleAuthenticatorFlowComponent =
      provideGoogleAuthenticatorFlowComponent(provideGoogleAuthenticatorInProfileFactory())

  /**
   * The OTP component is cached under a key that carries a profile-specific qualifier, which keeps
   * it apart from any other OtpFlowComponent entry.
   */
  public override fun otpFlowComponent(): OtpFlowComponent =
      `_scoped`.get("@ProfileOtpcom.garmetor.common.feature.otp.routing.di.OtpFlowComponent") {
        // The first call also builds profileModel() when it does not exist yet. That can start the
        // complete network chain.
        bindOtpFlowComponent(parentComponent.parentComponent.otpFlowComponentFactory(), profileModel())
      }

  /**
   * The model is created once per component, so every view-model lambda below receives the same
   * ProfileModel. For example, calling profileModel() twice builds the model on the first call and
   * returns that same cached object on the second.
   */
  public override fun profileModel(): ProfileModel =
      `_scoped`.get("com.garmetor.common.feature.profile.domain.ProfileModel") {
        // The constructor arguments mix three lifetimes: the profile repository is fresh on each
        // read, the Google authenticator model comes from the parent's cache, and the session and
        // logout objects come from the ancestor cache.
        ProfileModel(
            parentComponent.parentComponent.activity,
            profileRepository,
            googleAuthenticatorModel,
            ComponentAncestors.scopedAncestor(this).provideAndroidSessionAuthenticatorSessionAuthenticator((ComponentAncestors.scopedAncestor(this) as
                ScopedComponent).`_scoped`.get("com.garmetor.common.feature.auth.`data`.AndroidSessionAuthenticator") {
                  AndroidSessionAuthenticator(parentComponent.parentComponent.parentComponent.sessionStore(),
                      parentComponent.parentComponent.parentComponent.context)
                }),
            ComponentAncestors.scopedAncestor(this).provideLogoutDataRepositoryLogoutRepository((ComponentAncestors.scopedAncestor(this) as
                ScopedComponent).`_scoped`.get("com.garmetor.common.feature.auth.`data`.LogoutDataRepository") {
                  // LogoutApi is bound from the authorized retrofit, so logout requests go through
                  // the client that carries the auth header interceptor.
                  LogoutDataRepository(parentComponent.parentComponent.parentComponent.context,
                      (ComponentAncestors.scopedAncestor(this) as
                          ScopedComponent).`_scoped`.get("com.garmetor.common.feature.auth.`data`.LogoutApi") {
                            ComponentAncestors.scopedAncestor(this).bindLogoutApi(retrofit)
                          })
                }),
            parentComponent.parentComponent.parentComponent.authSessionRepository(),
            ComponentAncestors.scopedAncestor(this).provideCommonDataRepositoryCommonRepository((ComponentAncestors.scopedAncestor(this) as
                ScopedComponent).`_scoped`.get("com.garmetor.common.`data`.CommonDataRepository") {
                  // UserApi and VerificationApi are each cached separately in the ancestor map.
                  // Both are bound from the same authorized retrofit.
                  CommonDataRepository(
                      (ComponentAncestors.scopedAncestor(this) as ScopedComponent).`_scoped`.get("com.garmetor.common.`data`.UserApi") {
                        ComponentAncestors.scopedAncestor(this).bindUserApi(retrofit)
                      },
                      (ComponentAncestors.scopedAncestor(this) as
                          ScopedComponent).`_scoped`.get("com.garmetor.common.`data`.VerificationApi") {
                            ComponentAncestors.scopedAncestor(this).bindVerificationApi(retrofit)
                          },
                      parentComponent.parentComponent.parentComponent.sessionStore())
                }),
            coroutineScope(),
        )
      }

  /**
   * The mediator is read directly from the grandparent property, so it is shared with the rest of
   * that component tree.
   */
  public override fun viewEventsMediator(): ViewEventsHostMediator =
      parentComponent.parentComponent.viewEventsHostMediator

  /**
   * Each call returns a new set of bind wrappers. The lambdas run only when a view model is
   * requested, and the parameters of some lambdas, such as verification, status, type, category
   * and list, are supplied by the caller at that point.
   */
  public override fun viewModelProviders(): Set<ViewModelProvider> = setOf(
      bindAuthenticationViewModel { AuthenticationViewModel(profileModel(), googleAuthenticatorModel) },
      bindAuthVerificationViewModel { verification ->
        AuthVerificationViewModel(googleAuthenticatorModel, verification)
      },
      bindChangePartnerViewModel { status ->
        ChangePartnerViewModel(profileModel(), parentComponent.parentComponent.uiActionMediator(), status)
      },
      bindConfirmAvatarViewModel { ConfirmAvatarViewModel(profileModel()) },
      bindCredentialEditConfirmationViewModel {
        // The uploader factory is passed in as a function, so this view model creates its own
        // uploaders with the type and scope it chooses.
        CredentialEditConfirmationViewModel(function2UploadTypeCoroutineScopeFileUploader, profileModel())
      },
      bindCredentialVerificationViewModel { type, status ->
        CredentialVerificationViewModel(profileModel(), parentComponent.parentComponent.uiActionMediator(), type,
            status)
      },
      bindDeleteProfileViewModel { DeleteProfileViewModel(parentComponent.parentComponent.uiActionMediator()) },
      bindIslamicAccountViewModel {
        IslamicAccountViewModel(profileModel(), parentComponent.parentComponent.appLauncher(),
            parentComponent.parentComponent.parentComponent.appLocaleModel(),
            parentComponent.parentComponent.uiActionMediator())
      },
      bindLinkedAccountsViewModel { LinkedAccountsViewModel(profileModel()) },
      bindNotificationCategoriesViewModel {
        NotificationCategoriesViewModel(profileModel(), parentComponent.parentComponent.permissionAdapter(),
            parentComponent.parentComponent.appLauncher(),
            parentComponent.parentComponent.parentComponent.featureManager())
      },
      bindNotificationsViewModel { category -> NotificationsViewModel(category, profileModel()) },
      bindPasswordChangingViewModel { PasswordChangingViewModel(profileModel()) },
      bindPinSettingsViewModel { PinSettingsViewModel(profileModel()) },
      bindQuestionnaireViewModel { status ->
        QuestionnaireViewModel(profileModel(), parentComponent.parentComponent.uiActionMediator(), status)
      },
      bindRiskAcceptanceViewModel {
        // This is one of three view models that take the uploader factory. All three share the
        // cached FileUploadDataSource, but each FileUploader they create is a separate object.
        RiskAcceptanceViewModel(function2UploadTypeCoroutineScopeFileUploader, profileModel(),
            parentComponent.parentComponent.appLauncher(), parentComponent.parentComponent.uiActionMediator())
      },
      bindSettingsViewModel { list ->
        SettingsViewModel(list, parentComponent.parentComponent.parentComponent.settingsModel(),
            parentComponent.parentComponent.parentComponent.userModelModel())
      },
      bindSumSubViewModel {
        // Reading profileRepository here builds a new repository instance each time the lambda
        // runs, while profileModel() returns the cached model.
        SumSubViewModel(profileModel(), profileRepository, parentComponent.parentComponent.activity)
      },
      bindThemeSettingsViewModel {
        ThemeSettingsViewModel(parentComponent.parentComponent.parentComponent.settingsModel())
      },
      bindUsernameViewModel {
        UsernameViewModel(profileModel(), parentComponent.parentComponent.uiActionMediator())
      },
      bindUserSessionsViewModel { UserSessionsViewModel(profileModel()) },
      bindVerificationViewModel { type, status ->
        VerificationViewModel(profileModel(), parentComponent.parentComponent.uiActionMediator(), type, status,
            function2UploadTypeCoroutineScopeFileUploader)
      },
      bindProfileViewModel {
        ProfileViewModel(parentComponent.parentComponent.parentComponent.settingsModel(),
            parentComponent.parentComponent.parentComponent.appLocaleModel(), profileModel(),
            parentComponent.parentComponent.filePicker(), parentComponent.parentComponent.permissionAdapter(),
            parentComponent.parentComponent.appLauncher())
      },
      bindTimeZoneSettingsViewModel {
        TimeZoneSettingsViewModel(parentComponent.parentComponent.parentComponent.settingsModel())
      },
  )
}

/**
 * This extension lets callers write
 * ProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(parent).
 * Each call returns a new component with an empty cache, so objects cached in `_scoped` are not
 * shared between two created components.
 */
fun KClass<ProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent>.create(parentComponent: AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): ProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent = InjectProfileInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent)

/*
 * Wires the dependency graph of the profile flow that runs inside the more section, filling in
 * every binding of the abstract component class it extends. Outer objects such as the context,
 * activity, session store, mediators and settings models are reached through parentComponent
 * chains up to four levels deep. Long-lived objects sit in LazyMaps: this component's own _scoped
 * holds the flow's coroutine scope, coordinator factory, ProfileModel, OTP component and upload
 * data source. The grandparent's map holds the GoogleAuthenticatorModel, and the map of
 * ComponentAncestors.scopedAncestor(this) holds the network stack, APIs and repositories. Getters
 * without a map build a new object on every read.
 */
package com.garmetor.jaldalia.feature.more.routing.di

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
import com.garmetor.jaldalia.feature.authorized.routing.di.MoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import com.garmetor.jaldalia.feature.googleauthenticator.routing.di.GoogleAuthenticatorFlowComponent
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowResult
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowState
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.ProfileViewModel
import com.garmetor.jaldalia.feature.profile.ui.screen.timezonesettings.TimeZoneSettingsViewModel
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import me.tatarka.inject.internal.LazyMap
import me.tatarka.inject.internal.ScopedComponent
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ru.evlarex.mvi.event.ViewEventsHostMediator

/**
 * Lets callers obtain the profile component from the class literal, as
 * SomeClass::class.create(parent); it only calls the constructor below with the given
 * more-in-authorized parent, so each call yields a new component with an empty _scoped cache.
 */
public fun KClass<ProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent>.create(parentComponent: MoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent): ProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent = InjectProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent,)

/**
 * Profile flow component; scoped instances are cached in [_scoped] under their type keys.
 */
public class InjectProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
  parentComponent: MoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : ProfileInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(parentComponent),
    ScopedComponent {
  // Cache for objects that live exactly as long as this component: LazyMap.get(key) { ... } runs
  // the lambda on the first request for a key and returns that same object afterwards. Keys are
  // type strings, and a qualifier prefix such as "@ProfileOtp" or
  // "@FlowCoroutineScope(scope=ProfileScope)" keeps bindings of the same type apart.
  override val _scoped: LazyMap = LazyMap()

  // Plain getter with no cache, so every read constructs a new interceptor from the context held
  // four levels up; both OkHttp clients below read it, so they get separate instances.
  private val appsFlyerIdQueryInterceptor: AppsFlyerIdQueryInterceptor
    get() = AppsFlyerIdQueryInterceptor(parentComponent.parentComponent.parentComponent
        .parentComponent.context)

  // Uncached like the interceptor above: each read wraps the authSessionRepository taken from the
  // component four levels up in a new AuthHeaderInterceptor.
  private val authHeaderInterceptor: AuthHeaderInterceptor
    get() = AuthHeaderInterceptor(parentComponent.parentComponent.parentComponent
        .parentComponent.authSessionRepository())

  // Only the inner UserAuthenticator is cached in the ancestor's map;
  // provideUserAuthenticatorAuthenticator is invoked again on every read, so the authorized and
  // locale clients each call it, both times with the same cached UserAuthenticator.
  private val authenticator: Authenticator
    get() = ComponentAncestors.scopedAncestor(this).provideUserAuthenticatorAuthenticator(
        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
            .get("com.garmetor.common.feature.auth.`data`.UserAuthenticator") {
              // Runs only when the ancestor's map has no UserAuthenticator yet; later reads of
              // authenticator reuse the first instance.
              UserAuthenticator(parentComponent.parentComponent.parentComponent
                  .parentComponent.authSessionRepository())
            })

  // Cached in the ancestor's map, and both Retrofit instances below take it, so authorized and
  // locale requests resolve their base URL through one provider.
  private val baseUrlProvider: BaseUrlProvider
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
        .get("com.garmetor.core.domain.configuration.BaseUrlProvider") {
          // BaseUrlDataRepository is stored under its own key before being wrapped, so any other
          // binding that looks up that key in the same map receives this same repository.
          ComponentAncestors.scopedAncestor(this).provideBaseUrlProvider(
              parentComponent.parentComponent.parentComponent.parentComponent.buildConfiguration(),
              ComponentAncestors.scopedAncestor(this).provideBaseUrlDataRepositoryBaseUrlRepository(
                  (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
                      .get("com.garmetor.core.`data`.storage.BaseUrlDataRepository") {
                        BaseUrlDataRepository(parentComponent.parentComponent.parentComponent
                            .parentComponent.context)
                      }))
        }

  // Created once per ancestor map; the authorized client and the locale client both read this
  // property, so they share one sink.
  private val blockingErrorSink: BlockingErrorSink
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
        .get("com.garmetor.core.`data`.network.interceptor.BlockingErrorSink") {
          BlockingErrorSink()
        }

  // Yields a factory rather than an uploader: each call of the lambda with an UploadType and a
  // CoroutineScope builds a new FileUploader. All uploaders built in this flow share one
  // FileUploadDataSource, because it is cached in this component's _scoped. The same lambda is
  // handed to the credential-edit, risk-acceptance and verification view models.
  private val function2UploadTypeCoroutineScopeFileUploader: (UploadType, CoroutineScope) -> FileUploader
    get() = { type, scope ->
      FileUploader(parentComponent.parentComponent.parentComponent.activity,
          type, scope,
          _scoped.get("com.garmetor.common.feature.filepicker.FileUploadDataSource") {
            // profileRepository builds a new ProfileRepositoryImpl on each read, but this lambda
            // runs only on the first lookup of the key, so the data source is bound to one
            // repository for the life of this component.
            bindFileUploadDataSource(profileRepository)
          },
          parentComponent.parentComponent.parentComponent.filePicker(),
          parentComponent.parentComponent.parentComponent.viewEventsHostMediator,
          parentComponent.parentComponent.parentComponent.permissionAdapter(),
          parentComponent.parentComponent.parentComponent.appLauncher())
    }

  // Cached in the map of parentComponent.parentComponent rather than in this component or the
  // scoped ancestor, so the model outlives a single profile flow. Every view model here that takes
  // it shares that one instance.
  private val googleAuthenticatorModel: GoogleAuthenticatorModel
    get() = (parentComponent.parentComponent as ScopedComponent)._scoped
        .get("com.garmetor.common.feature.googleauthenticator.domain.GoogleAuthenticatorModel") {
          // The model runs on the grandparent's coroutine scope, not on this flow's
          // coroutineScope(). Its repository chain is cached in the scoped ancestor's map, one key
          // per object.
          GoogleAuthenticatorModel(parentComponent.parentComponent.coroutineScope(),
              ComponentAncestors.scopedAncestor(this).provideGoogleAuthenticatorRepositoryImplGoogleAuthenticatorRepository(
                  (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
                      .get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthenticatorRepositoryImpl") {
                        GoogleAuthenticatorRepositoryImpl(
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
                                .get("com.garmetor.common.feature.googleauthenticator.`data`.GoogleAuthReminderApi") {
                                  // Built from the authorized Retrofit, so the first read of this
                                  // chain can trigger construction of the whole authorized network
                                  // stack traced under retrofit.
                                  ComponentAncestors.scopedAncestor(this).bindGoogleAuthReminderApi(retrofit)
                                },
                            ComponentAncestors.scopedAncestor(this).provideUserDataPreferencesUserPreferences(
                                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
                                    .get("com.garmetor.common.app.`data`.storage.UserDataPreferences") {
                                      // Needs both the context and the session store from four
                                      // levels up; the instance is cached, so later readers of
                                      // UserDataPreferences get this one.
                                      UserDataPreferences(parentComponent.parentComponent.parentComponent
                                          .parentComponent.context,
                                          parentComponent.parentComponent.parentComponent.parentComponent
                                              .sessionStore())
                                    }))
                      }))
        }

  // One Json per ancestor map, shared by both Retrofit instances, both OkHttp clients and
  // ProfileRepositoryImpl. It is built from a one-element set holding the form-result serializer,
  // which itself is built from a one-element set holding the auth-form-response serializer.
  private val json: Json
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
        .get("kotlinx.serialization.json.Json") {
          parentComponent.parentComponent.parentComponent.parentComponent.provideJson(setOf(parentComponent.parentComponent.parentComponent.parentComponent.bindFormResultSerializer(setOf(parentComponent.parentComponent.parentComponent.parentComponent.bindAuthFormResponseSerializer()))))
        }

  private val nonApiErrorConverter: NonApiErrorConverter
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
        .get("com.garmetor.core.`data`.network.NonApiErrorConverter") {
          // Created by the component four levels up but cached in the scoped ancestor's map; both
          // Retrofit instances take the same converter.
          parentComponent.parentComponent.parentComponent.parentComponent.provideNonApiErrorConverter()
        }

  // Not cached: each read constructs a new ProfileRepositoryImpl and passes it through
  // provideProfileRepositoryImplProfileRepository. The ProfileApi and AuthVerificationApi it
  // receives are cached, so every repository instance talks through the same API objects.
  // ProfileModel and the upload data source each read it once because they are cached, while every
  // SumSubViewModel creation reads it anew.
  private val profileRepository: ProfileRepository
    get() = provideProfileRepositoryImplProfileRepository(ProfileRepositoryImpl(parentComponent
        .parentComponent.parentComponent.parentComponent.context,
        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
            .get("com.garmetor.common.feature.profile.`data`.ProfileApi") {
              // Both APIs come from the authorized Retrofit, so repository calls carry the auth
              // header and authenticator set up on that client.
              ComponentAncestors.scopedAncestor(this).bindProfileApi(retrofit)
            },
        parentComponent.parentComponent.parentComponent.parentComponent.sessionStore(),
        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
            .get("com.garmetor.common.feature.auth.`data`.AuthVerificationApi") {
              ComponentAncestors.scopedAncestor(this).bindAuthVerificationApi(retrofit)
            },
        parentComponent.parentComponent.parentComponent.parentComponent.appPreferences(),
        json))

  // First read, traced: json is built, then the authorized client lookup starts and reads
  // authenticator and authHeaderInterceptor. Before that client exists, the locale chain is
  // completed: locale client, locale Retrofit, LocaleApi, LocaleApiProviderImpl,
  // AppLocaleDataRepository. Only then are the authorized client and this Retrofit created and
  // cached. Later reads return the cached Retrofit at once.
  private val retrofit: Retrofit
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
        .get("@Authorizedretrofit2.Retrofit") {
          ComponentAncestors.scopedAncestor(this).provideAuthorizedRetrofit(json,
              (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
                  .get("@Authorizedokhttp3.OkHttpClient") {
                    // The authorized client receives the locale repository along with the
                    // interceptors, the build configuration and the error handlers; the argument
                    // order must match provideAuthorizedClient's parameters exactly.
                    ComponentAncestors.scopedAncestor(this).provideAuthorizedClient(json, authenticator,
                        authHeaderInterceptor,
                        ComponentAncestors.scopedAncestor(this).provideAppLocaleDataRepositoryAppLocaleRepository(
                            (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
                                .get("com.garmetor.common.app.`data`.locale.AppLocaleDataRepository") {
                                  // Locale data has its own network path under "@Locale"-qualified
                                  // keys, kept apart from the "@Authorized" Retrofit and client by
                                  // those key prefixes.
                                  AppLocaleDataRepository(
                                      ComponentAncestors.scopedAncestor(this).provideLocaleApiProviderImplLocaleApiProvider(
                                          LocaleApiProviderImpl(
                                              (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
                                                  .get("com.garmetor.common.app.`data`.locale.network.LocaleApi") {
                                                    ComponentAncestors.scopedAncestor(this).provideLocaleApi(
                                                        (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
                                                            .get("@Localeretrofit2.Retrofit") {
                                                              ComponentAncestors.scopedAncestor(this).provideLocaleRetrofit(json,
                                                                  (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
                                                                      .get("@Localeokhttp3.OkHttpClient") {
                                                                        // Takes the same interceptors and handlers as the
                                                                        // authorized client, in a different order, but no
                                                                        // build configuration and no locale repository. The
                                                                        // repository is what this client is being built for,
                                                                        // so leaving it out keeps the chain from depending
                                                                        // on itself.
                                                                        ComponentAncestors.scopedAncestor(this).provideLocaleClient(json,
                                                                            authenticator,
                                                                            authHeaderInterceptor,
                                                                            blockingErrorSink,
                                                                            userAgentHeaderInterceptor,
                                                                            AppSourceQueryInterceptor(),
                                                                            appsFlyerIdQueryInterceptor,
                                                                            userModeAccessDeniedErrorHandler)
                                                                      },
                                                                  nonApiErrorConverter, baseUrlProvider)
                                                            })
                                                  })),
                                      parentComponent.parentComponent.parentComponent.parentComponent
                                          .appPreferences())
                                }),
                        AppSourceQueryInterceptor(), appsFlyerIdQueryInterceptor,
                        parentComponent.parentComponent.parentComponent.parentComponent
                            .buildConfiguration(), blockingErrorSink, userAgentHeaderInterceptor,
                        userModeAccessDeniedErrorHandler)
                  },
              nonApiErrorConverter, baseUrlProvider)
        }

  // New instance on each read; the two clients therefore receive separate user-agent interceptors
  // built from the same context.
  private val userAgentHeaderInterceptor: UserAgentHeaderInterceptor
    get() = UserAgentHeaderInterceptor(parentComponent.parentComponent.parentComponent
        .parentComponent.context)

  // Cached, so the authorized and locale clients report access-denied errors through one handler
  // built on the session store four levels up.
  private val userModeAccessDeniedErrorHandler: UserModeAccessDeniedErrorHandler
    get() = (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
        .get("com.garmetor.common.app.`data`.error.UserModeAccessDeniedErrorHandler") {
          UserModeAccessDeniedErrorHandler(parentComponent.parentComponent
              .parentComponent.parentComponent.sessionStore())
        }

  // Not cached: every call asks the factory for a new auth flow component.
  override fun authFlowComponent(): AuthFlowComponent =
      provideAuthFlowComponent(provideAuthInProfileFactory())

  override fun changeLocaleFlowComponent(): ChangeLocaleFlowComponent =
      provideChangeLocaleFlowComponent(provideChangeLocaleInProfileFactory())

  // Delegates to the grandparent, so the chats flow here is whatever that component provides
  // rather than one owned by the profile flow.
  override fun chatsFlowComponent(): ChatsFlowComponent =
      parentComponent.parentComponent.chatsFlowComponent()

  // Cached per component, so repeated calls return one factory. It is built on this flow's
  // coroutineScope(), which therefore gets created first if it does not exist yet.
  override fun coordinatorFactory(): CoordinatorFactory<ProfileFlowState, ProfileFlowResult> =
      _scoped.get("com.garmetor.core.routing.di.CoordinatorFactory<com.garmetor.jaldalia.feature.profile.routing.ProfileFlowState, com.garmetor.jaldalia.feature.profile.routing.ProfileFlowResult>") {
        coordinatorFactoryProvider(coroutineScope(), null)
      }

  // One scope per profile component, stored under a key qualified with ProfileScope. The
  // coordinator factory and ProfileModel both run on it, while GoogleAuthenticatorModel uses the
  // grandparent's scope instead.
  override fun coroutineScope(): CoroutineScope =
      _scoped.get("@FlowCoroutineScope(scope=ProfileScope)kotlinx.coroutines.CoroutineScope") {
        providesProfileScopeCoroutineScope()
      }

  // Builds a new set on every call: this flow's own providers plus the more flow's merged
  // providers, combined by parentViewModelProviders as Set plus, so entries equal to one already
  // present appear once.
  override fun flowViewModelProviders(): Set<ViewModelProvider> =
      parentViewModelProviders(parentComponent.flowViewModelProviders())

  // Like the auth flow, a new component is produced on every call.
  override fun googleAuthenticatorComponent(): GoogleAuthenticatorFlowComponent =
      provideGoogleAuthenticatorFlowComponent(provideGoogleAuthenticatorInProfileFactory())

  // Stored under the "@ProfileOtp" qualifier, so it never collides with other OtpFlowComponent
  // bindings. Because it receives profileModel(), the OTP flow works against the same cached model
  // as the screens here.
  override fun otpFlowComponent(): OtpFlowComponent =
      _scoped.get("@ProfileOtpcom.garmetor.common.feature.otp.routing.di.OtpFlowComponent") {
        bindOtpFlowComponent(parentComponent.parentComponent.parentComponent
            .otpFlowComponentFactory(), profileModel())
      }

  // Central state of the flow, cached in this component's own map, so every view model lambda
  // below that calls profileModel() gets this same object for as long as the component lives. The
  // repositories and authenticators it is given are cached in the scoped ancestor and can outlive
  // it.
  override fun profileModel(): ProfileModel =
      _scoped.get("com.garmetor.common.feature.profile.domain.ProfileModel") {
        ProfileModel(parentComponent.parentComponent.parentComponent.activity,
            profileRepository, googleAuthenticatorModel,
            ComponentAncestors.scopedAncestor(this).provideAndroidSessionAuthenticatorSessionAuthenticator(
                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
                    .get("com.garmetor.common.feature.auth.`data`.AndroidSessionAuthenticator") {
                      // Built from the session store and context four levels up, and cached in the
                      // ancestor's map under its class name.
                      AndroidSessionAuthenticator(parentComponent.parentComponent.parentComponent
                          .parentComponent.sessionStore(),
                          parentComponent.parentComponent.parentComponent.parentComponent.context)
                    }),
            ComponentAncestors.scopedAncestor(this).provideLogoutDataRepositoryLogoutRepository(
                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
                    .get("com.garmetor.common.feature.auth.`data`.LogoutDataRepository") {
                      // Logout goes through LogoutApi on the authorized Retrofit, so the first
                      // ProfileModel creation may also be the first to build the network stack.
                      LogoutDataRepository(parentComponent.parentComponent.parentComponent
                          .parentComponent.context,
                          (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
                              .get("com.garmetor.common.feature.auth.`data`.LogoutApi") {
                                ComponentAncestors.scopedAncestor(this).bindLogoutApi(retrofit)
                              })
                    }),
            parentComponent.parentComponent.parentComponent.parentComponent
                .authSessionRepository(),
            ComponentAncestors.scopedAncestor(this).provideCommonDataRepositoryCommonRepository(
                (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
                    .get("com.garmetor.common.`data`.CommonDataRepository") {
                      // UserApi and VerificationApi are cached separately from this repository, so
                      // other bindings in the same ancestor map can reuse them.
                      CommonDataRepository(
                          (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
                              .get("com.garmetor.common.`data`.UserApi") {
                                ComponentAncestors.scopedAncestor(this).bindUserApi(retrofit)
                              },
                          (ComponentAncestors.scopedAncestor(this) as ScopedComponent)._scoped
                              .get("com.garmetor.common.`data`.VerificationApi") {
                                ComponentAncestors.scopedAncestor(this).bindVerificationApi(retrofit)
                              },
                          parentComponent.parentComponent.parentComponent.parentComponent
                              .sessionStore())
                    }),
            coroutineScope())
      }

  // Not cached here; every call reads the property of the component three levels up.
  override fun viewEventsMediator(): ViewEventsHostMediator =
      parentComponent.parentComponent.parentComponent.viewEventsHostMediator

  // Every call builds a new set of providers, but the lambdas run only when a view model is
  // requested. Parameters such as verification, status, type, list and category come from that
  // request, and profileModel() returns the cached model, so no lambda creates a second
  // ProfileModel.
  override fun viewModelProviders(): Set<ViewModelProvider> = setOf(
      bindAuthenticationViewModel {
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
        // Receives the uploader factory rather than an uploader, so the view model chooses the
        // UploadType and CoroutineScope when it needs one.
        CredentialEditConfirmationViewModel(function2UploadTypeCoroutineScopeFileUploader,
            profileModel())
      },
      bindCredentialVerificationViewModel { type, status ->
        CredentialVerificationViewModel(profileModel(),
            parentComponent.parentComponent.parentComponent.uiActionMediator(), type,
            status)
      },
      bindDeleteProfileViewModel {
        // Needs only the UI action mediator; it takes neither the profile model nor any
        // repository.
        DeleteProfileViewModel(parentComponent.parentComponent.parentComponent
            .uiActionMediator())
      },
      bindIslamicAccountViewModel {
        IslamicAccountViewModel(profileModel(),
            parentComponent.parentComponent.parentComponent.appLauncher(),
            parentComponent.parentComponent.parentComponent.parentComponent
                .appLocaleModel(),
            parentComponent.parentComponent.parentComponent.uiActionMediator())
      },
      bindLinkedAccountsViewModel {
        LinkedAccountsViewModel(profileModel())
      },
      bindNotificationCategoriesViewModel {
        NotificationCategoriesViewModel(profileModel(),
            parentComponent.parentComponent.parentComponent.permissionAdapter(),
            parentComponent.parentComponent.parentComponent.appLauncher(),
            parentComponent.parentComponent.parentComponent.parentComponent
                .featureManager())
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
        RiskAcceptanceViewModel(function2UploadTypeCoroutineScopeFileUploader,
            profileModel(),
            parentComponent.parentComponent.parentComponent.appLauncher(),
            parentComponent.parentComponent.parentComponent.uiActionMediator())
      },
      bindSettingsViewModel { list ->
        SettingsViewModel(list,
            parentComponent.parentComponent.parentComponent.parentComponent
                .settingsModel(),
            parentComponent.parentComponent.parentComponent.parentComponent
                .userModelModel())
      },
      bindSumSubViewModel {
        // Besides the cached model, it receives profileRepository, which builds a new
        // ProfileRepositoryImpl each time this lambda runs.
        SumSubViewModel(profileModel(), profileRepository,
            parentComponent.parentComponent.parentComponent.activity)
      },
      bindThemeSettingsViewModel {
        // Depends only on the settings model four levels up, so it keeps no state of the profile
        // flow.
        ThemeSettingsViewModel(parentComponent.parentComponent.parentComponent
            .parentComponent.settingsModel())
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
            parentComponent.parentComponent.parentComponent.uiActionMediator(), type,
            status, function2UploadTypeCoroutineScopeFileUploader)
      },
      bindProfileViewModel {
        // Mixes outer settings and locale models with this flow's ProfileModel and the
        // activity-level picker, permission adapter and launcher.
        ProfileViewModel(parentComponent.parentComponent.parentComponent
            .parentComponent.settingsModel(),
            parentComponent.parentComponent.parentComponent.parentComponent
                .appLocaleModel(), profileModel(),
            parentComponent.parentComponent.parentComponent.filePicker(),
            parentComponent.parentComponent.parentComponent.permissionAdapter(),
            parentComponent.parentComponent.parentComponent.appLauncher())
      },
      bindTimeZoneSettingsViewModel {
        TimeZoneSettingsViewModel(parentComponent.parentComponent.parentComponent
            .parentComponent.settingsModel())
      },
  )
}

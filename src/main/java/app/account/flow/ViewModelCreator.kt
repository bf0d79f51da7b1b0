/*
 * Turns each settings-flow state into the object that renders it. Simple states get a route
 * holding a view model from the ProfileComponent registry, fetched by the private get helper using
 * the requested class's qualified name, with state fields passed as factory arguments. States for
 * nested flows instead build a child FlowController or PaymentFlowViewModel. Their state callback
 * is the parent's onStateChanged, so child navigation reports back to the same controller.
 * FlowContentLambda passes that same controller to FlowContent.
 */
package app.account.flow

import app.accounttypes.RalvoVoSection
import app.account.AccountModule
import app.accountdeletion.DeleteAccountPresenter
import app.agreement.ApplicationFeature
import app.cabinet.application.DocumentsViewModel
import app.cabinet.ui.PaymentFlowViewModel
import app.cabinet.ui2.NotificationsViewModel
import app.compose.lambdas.SignInViewModel
import app.di.AuthFlowComponent
import app.di.ChangeLocaleComponent
import app.di.GoogleAuthenticatorComponent
import app.di4.OtpFlowComponent
import app.di6.ProfileComponent
import app.form.state.SupportViewModel
import app.formstate.FormStateViewModel
import app.navigation8.NavigationViewModel
import app.partner2.PartnerViewModel
import app.portfolio2.UploadDocumentsFeature
import app.profile.biometry.SecurityViewModel
import app.profile.settings.SettingsViewModel
import app.questionnaire.QuestionnaireViewModel
import app.registration.form.FormStepModel
import app.sessions.SessionViewModel
import app.settings2.SettingsComponent
import app.ui.content2.SupportKey
import app.verification.VerificationViewModel
import settings.SettingsFeature
import twofactor.TwoFactorViewModel
import ui.state.FormViewModel

/**
 * Looks up the view model registered under the qualified name of [T] and creates it with [args].
 */
private inline fun <reified T : Any> ProfileComponent.get(vararg args: Any?): T {
    // The key is the fully qualified class name, so a registration must use exactly that name. A
    // local or anonymous class has no qualified name and gets the fallback key.
    val key = T::class.qualifiedName ?: ""
    // Linear scan: if two entries share a key, the first one in viewModelEntries wins.
    val entry = viewModelEntries.firstOrNull { it.key == key }
    // Arguments are spread positionally, so their order and count must match what the registered
    // factory expects. Three cases end in the same IllegalStateException: a missing entry, a null
    // factory, or a result that is not a T.
    return entry?.factory?.create(*args) as? T
        ?: throw IllegalStateException("ViewModel $key is not registered")
}

/**
 * A function object that forwards to FlowContent with the controller it was built with. It ignores
 * the incoming changed value and passes a fixed one instead.
 */
internal class FlowContentLambda(
    private val deps: FlowController<SettingsState, ProfileComponent>
) : (c2.n_2, Int) -> Unit {
    override fun invoke(composer: c2.n_2, changed: Int) {
        FlowContent(deps, composer, c2.b_2.F(1))
    }
}

internal class ViewModelCreator(
    private val deps: FlowController<SettingsState, ProfileComponent>
) : (SettingsState, n9.d_2) -> Any {
    override fun invoke(state: SettingsState, extras: n9.d_2): Any {
        // Read once per call. Every branch resolves from this component, and the nested-flow
        // branches wrap it in a child component.
        val component = deps.dependency
        // The when is an expression with no else branch, so it must cover every SettingsState
        // subtype. Adding a subtype means adding a branch here. Every nested-flow branch at the
        // end passes deps.lifecycleOwner.withDelegate(extras) and deps::onStateChanged. The OTP
        // branch gets its component from componentStore.getOrCreate under a fixed key, with
        // OtpFlowComponent(component) as the creator.
        return when (state) {
            is ProfileState -> with(component) {
                // initialTab is used twice, as the route's starting tab and as the only factory
                // argument, so both start from the same value.
                ProfileRoute(
                    initialTab = state.initialTab,
                    profileComposer = get<SettingsViewModel>(
                        state.initialTab
                    )
                )
            }

            is SettingsItem -> with(component) {
                // The pairing is set by this branch alone. A SettingsItem always yields a
                // SumSubRoute backed by whatever is registered under VerificationViewModel's
                // qualified name.
                SumSubRoute(
                    sumSubComposer = get<VerificationViewModel>()
                )
            }

            is ProfileItem -> with(component) {
                UsernameRoute(
                    usernameComposer = get<SupportViewModel>()
                )
            }

            is PasswordItem -> with(component) {
                UserSessionsRoute(
                    component = get<SessionViewModel>()
                )
            }

            is PinItem -> with(component) {
                // This resolves the imported settings.SettingsFeature. The next branch asks for
                // app.settings.SettingsFeature, which is a different qualified name and so a
                // different registry entry.
                ThemeSettingsRoute(component = get<SettingsFeature>())
            }

            is PrivacyItem -> with(component) {
                TimeZoneSettingsRoute(component = get<app.settings.SettingsFeature>())
            }

            is AvatarItem -> with(component) {
                ConfirmAvatar(
                    qrComposer = get<NavigationViewModel>()
                )
            }

            is CredentialItem -> with(component) {
                DeleteProfile(
                    deleteProfileViewModel = get<DeleteAccountPresenter>()
                )
            }

            is LinkedItem -> with(component) {
                SwapFreeRoute(feature = get<ApplicationFeature>())
            }

            is ProfileEditItem -> with(component) {
                LinkedAccounts(component = get<AccountModule>())
            }

            is ReminderItem -> with(component) {
                RiskAcceptanceRoute(
                    riskAcceptanceComposer = get<FormViewModel>()
                )
            }

            is ChangePartnerStatus -> with(component) {
                // status feeds both the route input and the factory. this.get is the same
                // receiver-scoped helper as the unqualified calls.
                ChangePartner(
                    input = state.status, partnerComposer = this.get<PartnerViewModel>(
                        state.status
                    )
                )
            }

            is QuestionnaireStatusRoute -> with(component) {
                QuestionnaireRoute(
                    initialState = state.status,
                    questionnaireComposable = get<QuestionnaireViewModel>(state.status),
                )
            }

            is SecurityItem -> with(component) {
                // The list is built once and shared, so the route and the factory see the same
                // sections in the same order: Trading, then Copying. It reaches the factory as one
                // List argument, not spread.
                val categories = listOf(RalvoVoSection.Trading, RalvoVoSection.Copying)
                TradeSettingsRoute(
                    categories = categories,
                    component = get<SettingsComponent>(categories)
                )
            }

            is Verification -> with(component) {
                // The factory receives type first, then editOnVerified. Swapping them would still
                // compile but would give the factory the wrong positions.
                VerificationRoute(
                    type = state.type, editOnVerified = state.editOnVerified, viewModel = get<DocumentsViewModel>(
                        state.type, state.editOnVerified
                    )
                )
            }

            is CredentialVerification2 -> with(component) {
                CredentialVerification(
                    type = state.type,
                    editOnVerified = state.editOnVerified,
                    verificationComposer = get<SignInViewModel>(state.type, state.editOnVerified)
                )
            }

            is ChatItem -> with(component) {
                AuthenticationRoute(component = get<TwoFactorViewModel>())
            }

            is EmailItem -> with(component) {
                PasswordChangingRoute(
                    passwordChangingComposer = get<FormStateViewModel>()
                )
            }

            is PhoneItem -> with(component) {
                PinSettingsRoute(
                    component = get<SecurityViewModel>()
                )
            }

            is NotificationItem -> with(component) {
                NotificationCategories(
                    notificationsComposer = get<NotificationsViewModel>()
                )
            }

            is NotificationsRoute -> with(component) {
                NotificationsEntry(
                    category = state.category, notificationsComposer = get<form.SettingsViewModel>(state.category, true)
                )
            }

            is ChangeEventItem -> with(component) {
                CredentialEditConfirmation(changingComposale = get<UploadDocumentsFeature>())
            }

            is AuthVerification -> with(component) {
                // The same authVerification value drives both the route and its FormStepModel
                // factory.
                AuthVerificationRoute(
                    authVerification = state.authVerification,
                    authVerificationComposale = get<FormStepModel>(state.authVerification)
                )
            }

            is LocaleItem -> ChangeLocaleFlow(
                flowController = FlowController(
                    lifecycleOwner = deps.lifecycleOwner.withDelegate(extras),
                    dependency = ChangeLocaleComponent(component),
                    stateFunction = deps::onStateChanged
                ),
            )

            is PartnerItem -> ChatSupportFlow(
                paymentFlowViewModel = PaymentFlowViewModel(
                    backStack = SupportKey,
                    lifecycleOwner = deps.lifecycleOwner.withDelegate(extras),
                    component = component.parent.scopedProvider(),
                    stateFunction = deps::onStateChanged
                )
            )

            is GoogleAuthenticatorCredentialsFlow -> GoogleAuthenticatorFlow(
                flowController = FlowController(
                    initialState = state.credentials,
                    lifecycleOwner = deps.lifecycleOwner.withDelegate(extras),
                    dependency = GoogleAuthenticatorComponent(component),
                    stateFunction = deps::onStateChanged
                ),
            )

            is AuthFlow -> AuthFlowRoute(
                FlowController(
                    initialState = state.state,
                    lifecycleOwner = deps.lifecycleOwner.withDelegate(extras),
                    dependency = AuthFlowComponent(component),
                    stateFunction = deps::onStateChanged
                ),
            )

            is OtpSchemeRoute -> OtpComponentFlowRoute(
                flowViewModel = PaymentFlowViewModel(
                    backStack = state.scheme,
                    lifecycleOwner = deps.lifecycleOwner.withDelegate(extras),
                    component = component.componentStore.getOrCreate(
                        "@ProfileOtpcom.garmetor.common.feature.otp.routing.di.OtpFlowComponent"
                    ) { OtpFlowComponent(component) },
                    stateFunction = deps::onStateChanged
                ),
            )
        }
    }
}

/*
 * Runs the sign-in and PIN screens as a navigation stack. The initial AuthFlowState picks the
 * first screen, and childFactory turns each Config on the stack into a Child that holds either a
 * view model or a nested flow. onScreenResult sends each screen result down one of two paths: it
 * opens the next Config with bringToFront, or it ends the flow through onFinish with an
 * AuthFlowResult. OTP checks run as a nested OtpFlowNavigationComponent. Its Config records which
 * LoginOtpStep asked for the check, so a passed code resumes at the screen that step expects.
 */
package com.garmetor.common.feature.auth.routing.decompose

import androidx.compose.runtime.Stable

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.bringToFront
import com.arkivanov.decompose.router.stack.popWhile
import com.garmetor.common.feature.auth.domain.entity.AuthProvider
import com.garmetor.common.feature.auth.domain.entity.SetPasswordResult
import com.garmetor.common.feature.auth.routing.AuthFlowResult
import com.garmetor.common.feature.auth.routing.AuthFlowState
import com.garmetor.common.feature.auth.routing.di.AuthFlowComponent
import com.garmetor.common.feature.auth.ui.screen.credentials.CredentialsLoginViewModel
import com.garmetor.common.feature.auth.ui.screen.credentials.CredentialsResult
import com.garmetor.common.feature.auth.ui.screen.email.ChangeEmailViewModel
import com.garmetor.common.feature.auth.ui.screen.email.EmailChangeResult
import com.garmetor.common.feature.auth.ui.screen.password.recovery.PasswordRecoveryViewModel
import com.garmetor.common.feature.auth.ui.screen.password.set.SetNewPasswordViewModel
import com.garmetor.common.feature.auth.ui.screen.pin.change.PinChangeResult
import com.garmetor.common.feature.auth.ui.screen.pin.change.PinChangeViewModel
import com.garmetor.common.feature.auth.ui.screen.pin.confirm.PinConfirmResult
import com.garmetor.common.feature.auth.ui.screen.pin.confirm.PinConfirmViewModel
import com.garmetor.common.feature.auth.ui.screen.pin.login.PinLoginResult
import com.garmetor.common.feature.auth.ui.screen.pin.login.PinLoginViewModel
import com.garmetor.common.feature.auth.ui.screen.pin.set.PinSetResult
import com.garmetor.common.feature.auth.ui.screen.pin.set.PinSetViewModel
import com.garmetor.common.feature.auth.ui.screen.provider.LoginProviderViewModel
import com.garmetor.common.feature.auth.ui.screen.provider.ProviderResult
import com.garmetor.common.feature.auth.ui.screen.validation.EmailVerificationViewModel
import com.garmetor.common.feature.auth.ui.screen.validation.VerificationResult
import com.garmetor.common.feature.chats.routing.ChatsFlowState
import com.garmetor.common.feature.chats.routing.decompose.ChatsFlowNavigationComponent
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.common.feature.otp.routing.OtpFlowResult
import com.garmetor.common.feature.otp.routing.decompose.OtpFlowNavigationComponent
import com.garmetor.core.routing.decompose.Flow
import com.garmetor.core.routing.decompose.FlowComponentContext
import com.garmetor.core.routing.decompose.FlowNavigationComponent
import com.garmetor.core.routing.decompose.Node
import com.garmetor.core.routing.decompose.Screen
import com.garmetor.core.routing.di.FlowComponent

import kotlinx.coroutines.CoroutineScope

import ru.evlarex.analytics.entity.AnalyticsEvent

/**
 * onFinish is the only way a result leaves this flow. It receives Success, Reset, Dismissed or
 * RegistrationRequested, depending on which handler ends the flow.
 */
@Stable
public class AuthFlowNavigationComponent(
    private val initialState: AuthFlowState,
    context: FlowComponentContext,
    public val component: AuthFlowComponent,
    public val onFinish: (AuthFlowResult) -> Unit,
) : FlowNavigationComponent<AuthFlowNavigationComponent.Config, AuthFlowNavigationComponent.Child>(context) {

    /**
     * The scope comes from the injected AuthFlowComponent and is not created here.
     */
    override val scope: CoroutineScope = component.coroutineScope()

    /**
     * The when has no else branch, so a new AuthFlowState subtype will not compile until it is
     * mapped here. Each state starts a stack of exactly one screen.
     */
    override val initialConfig: List<Config> = when (initialState) {
        is AuthFlowState.Configure.ChangePin -> listOf(Config.PinChange)
        is AuthFlowState.Configure.CheckPin -> listOf(Config.PinConfirm)
        is AuthFlowState.Configure.SetupPin -> listOf(Config.PinSet)
        is AuthFlowState.Login.Credentials -> listOf(Config.CredentialsLogin)
        is AuthFlowState.Login.Pin -> listOf(Config.PinLogin)
    }

    /**
     * Every call builds a fresh view model through flowViewModel. LoginProvider and ChangeEmail
     * pass their config payload to the factory as arguments. Inside the lambda, context is the
     * Decompose child context and this.context is the flow's own inherited context; nested flows
     * need both to build their childFlow.
     */
    override val childFactory: (Config, ComponentContext) -> Child = { config, context ->
        when (config) {
            is Config.CredentialsLogin -> Child.CredentialsLogin(
                viewModel = component.flowViewModel<CredentialsLoginViewModel>(),
            )

            is Config.PinChange -> Child.PinChange(
                viewModel = component.flowViewModel<PinChangeViewModel>(),
            )

            is Config.PinConfirm -> Child.PinConfirm(
                viewModel = component.flowViewModel<PinConfirmViewModel>(),
            )

            is Config.PinSet -> Child.PinSet(
                viewModel = component.flowViewModel<PinSetViewModel>(),
            )

            is Config.PinLogin -> Child.PinLogin(
                viewModel = component.flowViewModel<PinLoginViewModel>(),
            )

            is Config.LoginProvider -> Child.LoginProvider(
                provider = config.provider,
                viewModel = component.flowViewModel<LoginProviderViewModel>(config.provider),
            )

            is Config.PasswordRecovery -> Child.PasswordRecovery(
                viewModel = component.flowViewModel<PasswordRecoveryViewModel>(),
            )

            is Config.EmailVerification -> Child.EmailVerification(
                viewModel = component.flowViewModel<EmailVerificationViewModel>(),
            )

            is Config.SetNewPassword -> Child.SetNewPassword(
                viewModel = component.flowViewModel<SetNewPasswordViewModel>(),
            )

            is Config.ChangeEmail -> Child.ChangeEmail(
                scheme = config.scheme,
                viewModel = component.flowViewModel<ChangeEmailViewModel>(config.scheme),
            )

            is Config.OtpFlow -> Child.OtpFlow(
                component = OtpFlowNavigationComponent(
                    config.scheme,
                    this.context.childFlow(context),
                    component.otpFlowComponent(),
                ) { result -> handleOtpFlowResult(config, result) },
            )

            is Config.ChatSupportFlow -> Child.ChatSupportFlow(
                component = ChatsFlowNavigationComponent(
                    ChatsFlowState.Support,
                    this.context.childFlow(context),
                    component.chatsFlowComponent(),
                ) { handleBackGesture() },
            )

            is Config.PasswordRecoverySuccess -> Child.PasswordRecoverySuccess
        }
    }

    /**
     * Results are routed by runtime type, and anything unrecognised is ignored. A bare OtpScheme
     * is always treated as a password-recovery request. For PinSetResult and SetPasswordResult
     * only the type matters; their contents are not read.
     */
    override fun onScreenResult(result: Any?) {
        when (result) {
            is PinChangeResult -> onPinChangeResult(result)
            is PinConfirmResult -> onPinConfirmResult(result)
            is PinSetResult -> onPinSetResult()
            is PinLoginResult -> onPinLoginResult(result)
            is CredentialsResult -> onCredentialsResult(result)
            is ProviderResult -> onProviderLoginResult(result)
            is OtpScheme -> onRecoverPasswordResult(result)
            is VerificationResult -> onVerificationResult(result)
            is EmailChangeResult -> onEmailChangeResult(result)
            is SetPasswordResult -> onSetPasswordResult()
            else -> Unit
        }
    }

    /**
     * Only Register leaves the flow from here. Every other credentials result opens another screen
     * on top of the stack.
     */
    private fun onCredentialsResult(result: CredentialsResult) {
        when (result) {
            is CredentialsResult.RecoverPassword -> {
                // bringToFront moves an equal config already on the stack to the top instead of
                // stacking a duplicate.
                navigate { it.bringToFront(Config.PasswordRecovery) }
            }
            is CredentialsResult.Register -> onFinish(AuthFlowResult.RegistrationRequested)
            is CredentialsResult.LoginWithProvider -> {
                navigate { it.bringToFront(Config.LoginProvider(result.provider)) }
            }
            is CredentialsResult.OtpRequired -> {
                // The Credentials step makes a passed OTP continue to EmailVerification rather
                // than straight to PIN setup.
                navigate { it.bringToFront(Config.OtpFlow(result.scheme, LoginOtpStep.Credentials)) }
            }
            is CredentialsResult.Success -> {
                navigate { it.bringToFront(Config.EmailVerification) }
            }
        }
    }

    /**
     * Both branches end at PinSet. The OtpRequired branch gets there only after the OTP flow
     * succeeds with step EmailVerification.
     */
    private fun onVerificationResult(result: VerificationResult) {
        when (result) {
            is VerificationResult.Verified -> navigate { it.bringToFront(Config.PinSet) }
            is VerificationResult.OtpRequired -> {
                navigate { it.bringToFront(Config.OtpFlow(result.scheme, LoginOtpStep.EmailVerification)) }
            }
        }
    }

    /**
     * ChangeEmail is opened by an OTP flow asking to change credentials. A successful change sends
     * the user back into OTP with the new scheme.
     */
    private fun onEmailChangeResult(result: EmailChangeResult) {
        when (result) {
            is EmailChangeResult.Success -> {
                // OtpFlow is a data class compared on scheme and step, so a new scheme makes a
                // distinct entry. The earlier OTP entry stays lower in the stack.
                navigate { it.bringToFront(Config.OtpFlow(result.scheme, LoginOtpStep.EmailVerification)) }
            }
            is EmailChangeResult.ResetSession -> {
                onFinish(AuthFlowResult.Reset)
            }
        }
    }

    /**
     * This starts the recovery chain: OTP with step RecoverPassword, then SetNewPassword, then
     * PasswordRecoverySuccess.
     */
    private fun onRecoverPasswordResult(scheme: OtpScheme) {
        navigate { it.bringToFront(Config.OtpFlow(scheme, LoginOtpStep.RecoverPassword)) }
    }

    private fun onSetPasswordResult() {
        // PasswordRecoverySuccess has no view model, and no result handler here reacts to it.
        navigate { it.bringToFront(Config.PasswordRecoverySuccess) }
    }

    /**
     * A provider sign-in skips email verification and goes to PIN setup, directly or after OTP
     * with step ProviderLogin.
     */
    private fun onProviderLoginResult(result: ProviderResult) {
        when (result) {
            is ProviderResult.Success -> navigate { it.bringToFront(Config.PinSet) }
            is ProviderResult.OtpRequired -> {
                navigate { it.bringToFront(Config.OtpFlow(result.scheme, LoginOtpStep.ProviderLogin)) }
            }
        }
    }

    /**
     * PIN setup is the last screen of every fresh sign-in path, so it sends the login analytics
     * event before reporting Success.
     */
    private fun onPinSetResult() {
        component.appsflyerAnalyticsEngine().sendEvent(
            AnalyticsEvent("af_login"),
        )
        onFinish(AuthFlowResult.Success)
    }

    /**
     * Only a successful PIN login sends the login event. PIN confirm and PIN change report Success
     * without it.
     */
    private fun onPinLoginResult(result: PinLoginResult) {
        when (result) {
            PinLoginResult.ResetSession -> onFinish(AuthFlowResult.Reset)
            PinLoginResult.Success -> {
                component.appsflyerAnalyticsEngine().sendEvent(
                    AnalyticsEvent("af_login"),
                )
                onFinish(AuthFlowResult.Success)
            }
        }
    }

    /**
     * Confirming a PIN just reports the outcome; ResetSession maps to Reset.
     */
    private fun onPinConfirmResult(result: PinConfirmResult) {
        when (result) {
            PinConfirmResult.ResetSession -> onFinish(AuthFlowResult.Reset)
            PinConfirmResult.Success -> onFinish(AuthFlowResult.Success)
        }
    }

    /**
     * Changing a PIN maps the same way: ResetSession to Reset, Success to Success.
     */
    private fun onPinChangeResult(result: PinChangeResult) {
        when (result) {
            PinChangeResult.ResetSession -> onFinish(AuthFlowResult.Reset)
            PinChangeResult.Success -> onFinish(AuthFlowResult.Success)
        }
    }

    /**
     * Closing the flow without a result maps to Dismissed.
     */
    override fun onDismiss() {
        onFinish(AuthFlowResult.Dismissed)
    }

    /**
     * config is captured by the OtpFlow child's callback, so its step says which screen started
     * this OTP check.
     */
    private fun handleOtpFlowResult(
        config: Config.OtpFlow,
        result: OtpFlowResult,
    ) {
        when (result) {
            is OtpFlowResult.OtpInputDismissed,
            is OtpFlowResult.OtpInputSkip,
            -> {
                // Skipping or dismissing an OTP is handled the same way as backing out of it.
                navigate {
                    // An email OTP returns to the email verification screen, any other goes one step back
                    if (result.scheme is OtpScheme.EmailVerification) {
                        // popWhile removes entries from the top until an EmailVerification config
                        // is on top. This can drop several screens at once, such as ChangeEmail
                        // and a second OtpFlow.
                        it.popWhile { entry -> entry !is Config.EmailVerification }
                    } else {
                        handleBackGesture()
                    }
                }
            }
            is OtpFlowResult.ChangeCredentials -> {
                // The OTP flow asked to change credentials, so the same scheme is handed to
                // ChangeEmail.
                navigate { it.bringToFront(Config.ChangeEmail(result.scheme)) }
            }
            is OtpFlowResult.SupportRequested -> {
                // ChatSupportFlow has no payload, so bringToFront reuses one existing support
                // entry. Any finish of that chats flow backs out through handleBackGesture.
                navigate { it.bringToFront(Config.ChatSupportFlow) }
            }
            is OtpFlowResult.OtpDismissedFromWithdrawalError,
            is OtpFlowResult.OtpInputSuccess,
            -> {
                // The withdrawal-error dismissal takes the same path as a passed code. The step
                // picks the next screen: for example, Credentials leads to EmailVerification, and
                // both ProviderLogin and EmailVerification lead to PinSet.
                when (config.step) {
                    LoginOtpStep.Credentials -> navigate { it.bringToFront(Config.EmailVerification) }
                    LoginOtpStep.EmailVerification -> navigate { it.bringToFront(Config.PinSet) }
                    LoginOtpStep.ProviderLogin -> navigate { it.bringToFront(Config.PinSet) }
                    LoginOtpStep.RecoverPassword -> navigate { it.bringToFront(Config.SetNewPassword) }
                }
            }
        }
    }

    // Finds the view model factory registered under the class name and builds the view model with the given arguments
    private inline fun <reified T : Any> FlowComponent<*, *>.flowViewModel(vararg args: Any): T {
        // The lookup key is the fully qualified class name of the requested view model.
        val key = T::class.qualifiedName ?: ""
        // The first provider with a matching key wins, so any later duplicate registration is
        // never used.
        val viewModel = flowViewModelProviders()
            .firstOrNull { it.key == key }
            ?.factory
            ?.build(*args) as? T
        // A missing provider, or a factory that returns another type, throws IllegalStateException
        // when the child is created.
        return viewModel ?: error("ViewModel $key is not registered")
    }

    /**
     * Set only when an OtpFlow config is created, and read only in handleOtpFlowResult to choose
     * the screen after a passed code.
     */
    public enum class LoginOtpStep {
        Credentials,
        EmailVerification,
        ProviderLogin,
        RecoverPassword,
    }

    /**
     * Config equality decides what bringToFront treats as the same entry. Data objects each occur
     * at most once, while payload configs are distinct for each payload.
     */
    public sealed interface Config {
        public data object CredentialsLogin : Config

        public data object PinChange : Config

        public data object PinConfirm : Config

        public data object PinSet : Config

        public data object PinLogin : Config

        public data object PasswordRecovery : Config

        public data object SetNewPassword : Config

        /**
         * Each provider value makes its own entry, and its view model is built with that provider.
         */
        public data class LoginProvider(val provider: AuthProvider) : Config

        public data object PasswordRecoverySuccess : Config

        public data object EmailVerification : Config

        public data class ChangeEmail(
            val scheme: OtpScheme,
        ) : Config

        /**
         * scheme is passed to the nested OTP flow; step is kept here for the return path.
         */
        public data class OtpFlow(
            val scheme: OtpScheme,
            val step: LoginOtpStep,
        ) : Config

        public data object ChatSupportFlow : Config
    }

    /**
     * A Screen child exposes a view model and a Flow child exposes a nested navigation component.
     */
    public sealed interface Child : Node {
        public data class CredentialsLogin(override val viewModel: CredentialsLoginViewModel) : Screen,
            Child

        public data class PinChange(override val viewModel: PinChangeViewModel) : Screen, Child

        public data class PinConfirm(override val viewModel: PinConfirmViewModel) : Screen, Child

        public data class PinSet(override val viewModel: PinSetViewModel) : Screen, Child

        public data class PinLogin(override val viewModel: PinLoginViewModel) : Screen, Child

        public data class PasswordRecovery(override val viewModel: PasswordRecoveryViewModel) : Screen,
            Child

        public data class SetNewPassword(override val viewModel: SetNewPasswordViewModel) : Screen,
            Child

        public data class EmailVerification(override val viewModel: EmailVerificationViewModel) : Screen,
            Child

        public data class LoginProvider(
            val provider: AuthProvider,
            override val viewModel: LoginProviderViewModel,
        ) : Screen, Child

        /**
         * The only child that is neither a Screen nor a Flow, so it carries nothing.
         */
        public data object PasswordRecoverySuccess : Child

        public data class ChangeEmail(
            val scheme: OtpScheme,
            override val viewModel: ChangeEmailViewModel,
        ) : Screen, Child

        /**
         * Wraps the nested OTP navigation component whose results come back through
         * handleOtpFlowResult.
         */
        public data class OtpFlow(override val component: OtpFlowNavigationComponent) : Flow, Child

        public data class ChatSupportFlow(override val component: ChatsFlowNavigationComponent) :
            Flow, Child
    }
}

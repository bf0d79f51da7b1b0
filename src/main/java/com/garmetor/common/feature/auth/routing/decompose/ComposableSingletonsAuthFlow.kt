/*
 * Renders the auth flow's current stack entry by checking which Child subtype the Decompose
 * Child.Created wrapper holds and calling the matching screen composable. Only the wrapper's
 * instance is read; its configuration is not used here. Most branches pass only the child's view
 * model. ChangeEmail and LoginProvider also pass extra data the child carries,
 * PasswordRecoverySuccess takes no arguments, and OtpFlow and ChatSupportFlow hand a nested
 * component to another flow's composable.
 */
package com.garmetor.common.feature.auth.routing.decompose

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import com.garmetor.common.feature.auth.ui.screen.credentials.CredentialsLoginScreen
import com.garmetor.common.feature.auth.ui.screen.email.ChangeEmailScreen
import com.garmetor.common.feature.auth.ui.screen.password.recovery.PasswordRecoveryScreen
import com.garmetor.common.feature.auth.ui.screen.password.set.SetNewPasswordScreen
import com.garmetor.common.feature.auth.ui.screen.password.success.PasswordRecoverySuccessScreen
import com.garmetor.common.feature.auth.ui.screen.pin.change.PinChangeScreen
import com.garmetor.common.feature.auth.ui.screen.pin.confirm.PinConfirmScreen
import com.garmetor.common.feature.auth.ui.screen.pin.login.PinLoginScreen
import com.garmetor.common.feature.auth.ui.screen.pin.set.PinSetScreen
import com.garmetor.common.feature.auth.ui.screen.provider.LoginProviderScreen
import com.garmetor.common.feature.auth.ui.screen.validation.EmailVerificationScreen
import com.garmetor.common.feature.chats.routing.decompose.ChatsFlow
import com.garmetor.common.feature.otp.routing.decompose.OtpFlow

// Shows the screen matching the active child of the auth flow stack.
@Composable
internal fun renderChild(
  created: Child.Created<AuthFlowNavigationComponent.Config, AuthFlowNavigationComponent.Child>
) {
        // The when is a statement and each run block just wraps one composable call. A new Child
        // subtype needs its own branch here before it can appear on screen.
        created.instance.let { it: AuthFlowNavigationComponent.Child ->
                when (it) {
                        is AuthFlowNavigationComponent.Child.CredentialsLogin -> run {
                                CredentialsLoginScreen(model = it.viewModel)
                        }
                        is AuthFlowNavigationComponent.Child.ChangeEmail -> run {
                                // ChangeEmail is one of two branches that pass more than a view
                                // model: the child's scheme goes to the screen along with it.
                                ChangeEmailScreen(
                                        scheme = it.scheme,
                                        model = it.viewModel
                                )
                        }
                        is AuthFlowNavigationComponent.Child.PasswordRecovery -> run {
                                // The view model is passed by position here, but it is the same
                                // child view model the named branches pass as model.
                                PasswordRecoveryScreen(it.viewModel)
                        }
                        is AuthFlowNavigationComponent.Child.EmailVerification -> run {
                                EmailVerificationScreen(model = it.viewModel)
                        }
                        is AuthFlowNavigationComponent.Child.SetNewPassword -> run {
                                SetNewPasswordScreen(it.viewModel)
                        }
                        is AuthFlowNavigationComponent.Child.PinChange -> run {
                                PinChangeScreen(it.viewModel)
                        }
                        is AuthFlowNavigationComponent.Child.PinConfirm -> run {
                                PinConfirmScreen(model = it.viewModel)
                        }
                        is AuthFlowNavigationComponent.Child.PinLogin -> run {
                                PinLoginScreen(model = it.viewModel)
                        }
                        is AuthFlowNavigationComponent.Child.PinSet -> run {
                                PinSetScreen(model = it.viewModel)
                        }
                        is AuthFlowNavigationComponent.Child.PasswordRecoverySuccess -> run {
                                // This child carries no view model, so the success screen is
                                // called without arguments.
                                PasswordRecoverySuccessScreen()
                        }
                        is AuthFlowNavigationComponent.Child.LoginProvider -> run {
                                // The child's provider is passed through with its view model, so a
                                // single screen serves whichever provider the child holds.
                                LoginProviderScreen(
                                        provider = it.provider,
                                        model = it.viewModel
                                )
                        }
                        is AuthFlowNavigationComponent.Child.OtpFlow -> run {
                                // This branch hands the child's component to another flow's
                                // composable instead of a view model, so navigation inside it is
                                // nested under this stack entry.
                                OtpFlow(it.component)
                        }
                        is AuthFlowNavigationComponent.Child.ChatSupportFlow -> run {
                                // The chats feature's ChatsFlow composable renders this child,
                                // given the component the child holds.
                                ChatsFlow(it.component)
                        }
                }
        }
}

/*
 * Runs Decompose stack navigation for OTP entry. The stack starts with one screen for the initial
 * scheme. The child factory gives each screen a view model taken from the flow's registered
 * providers. Screen results either bring a screen for a new scheme to the front or end the flow
 * through onFinish.
 */
package com.garmetor.common.feature.otp.routing.decompose

import androidx.compose.runtime.Stable
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.bringToFront
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.common.feature.otp.routing.OtpFlowResult
import com.garmetor.common.feature.otp.routing.di.OtpFlowComponent
import com.garmetor.common.feature.otp.ui.OtpScreenResult
import com.garmetor.common.feature.otp.ui.OtpViewModel
import com.garmetor.core.routing.decompose.FlowComponentContext
import com.garmetor.core.routing.decompose.FlowNavigationComponent
import com.garmetor.core.routing.decompose.Node
import com.garmetor.core.routing.decompose.Screen
import kotlinx.coroutines.CoroutineScope

@Stable
class OtpFlowNavigationComponent(
    val initialState: OtpScheme,
    context: FlowComponentContext,
    val component: OtpFlowComponent,
    val onFinish: (OtpFlowResult) -> Unit,
) : FlowNavigationComponent<OtpFlowNavigationComponent.Config, OtpFlowNavigationComponent.Child>(context) {

    override val scope: CoroutineScope = component.coroutineScope()

    sealed interface Child : Node {
        data class OtpScreen(
            val scheme: OtpScheme,
            override val viewModel: OtpViewModel,
        ) : Child, Screen
    }

    /**
     * Configs are the stack keys, while each Child pairs the same scheme with its built view
     * model.
     */
    sealed interface Config {
        data class OtpScreen(val scheme: OtpScheme) : Config
    }

    /**
     * The stack starts with exactly one screen, for the scheme the flow was opened with.
     */
    override val initialConfig = listOf<Config>(Config.OtpScreen(initialState))

    override val childFactory: (config: Config, componentContext: ComponentContext) -> Child =
        { config, _ ->
            when (config) {
                is Config.OtpScreen -> {
                    // The view model is looked up among the flow's registered providers by its qualified class name
                    val qualifiedName = OtpViewModel::class.qualifiedName ?: ""
                    val provider = component.flowViewModelProviders().firstOrNull { it.key == qualifiedName }
                    // If no provider has the key, or its factory builds something other than an
                    // OtpViewModel, the as? cast gives null and building the child throws
                    // IllegalStateException.
                    val viewModel = provider?.factory?.build(config.scheme) as? OtpViewModel
                        ?: throw IllegalStateException("ViewModel $qualifiedName is not registered")
                    Child.OtpScreen(
                        scheme = config.scheme,
                        viewModel = viewModel,
                    )
                }
            }
        }

    /**
     * Dismissal reports the scheme the flow started with, even after NextStep has moved to another
     * scheme.
     */
    override fun onDismiss() {
        onFinish(OtpFlowResult.OtpInputDismissed(initialState))
    }

    /**
     * Results of any other type are ignored.
     */
    override fun onScreenResult(result: Any?) {
        when (result) {
            is OtpScreenResult -> onOtpScreenResult(result)
        }
    }

    private fun onOtpScreenResult(result: OtpScreenResult) {
        // Only NextStep keeps the flow open. Decompose's bringToFront drops configs of the same
        // class before pushing, and every config here is Config.OtpScreen, so the stack keeps only
        // the new scheme's screen. ChangeCredentials is the only finish that passes the screen's
        // scheme instead of initialState.
        when (result) {
            is OtpScreenResult.NextStep -> navigate { navigation ->
                navigation.bringToFront(Config.OtpScreen(result.scheme))
            }

            is OtpScreenResult.Skip -> onFinish(OtpFlowResult.OtpInputSkip(initialState, result.result))

            is OtpScreenResult.Success -> onFinish(OtpFlowResult.OtpInputSuccess(initialState, result.result))

            is OtpScreenResult.Dismissed -> onFinish(OtpFlowResult.OtpInputDismissed(initialState))

            is OtpScreenResult.DismissedFromError -> onFinish(OtpFlowResult.OtpDismissedFromWithdrawalError(initialState))

            is OtpScreenResult.SupportRequested -> onFinish(OtpFlowResult.SupportRequested(initialState))

            is OtpScreenResult.ChangeCredentials -> onFinish(OtpFlowResult.ChangeCredentials(result.scheme))
        }
    }
}

/*
 * Login destination exposing a PaymentFlowViewModel through ComponentHolder, not ViewModelHolder,
 * and printing itself as ChatSupportFlow.
 */
package authflow

import app.cabinet.ui.PaymentFlowViewModel
import app.navigation9.ComponentHolder

data class ChatSupportState(
    override val component: PaymentFlowViewModel,
) : LoginDestination, ComponentHolder {
    override fun toString(): String = "ChatSupportFlow(component=$component)"
}

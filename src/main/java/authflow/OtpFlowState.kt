/*
 * Login destination exposing a PaymentFlowViewModel through ComponentHolder and printing itself as
 * OtpFlow(component=...).
 */
package authflow

import app.cabinet.ui.PaymentFlowViewModel
import app.navigation9.ComponentHolder

data class OtpFlowState(override val component: PaymentFlowViewModel) :
    LoginDestination, ComponentHolder {
    override fun toString(): String = "OtpFlow(component=$component)"
}

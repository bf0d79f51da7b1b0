/*
 * Registration composer for a child stack whose component context is the wrapped
 * PaymentFlowViewModel.
 */
package app.registration2

import app.cabinet.ui.PaymentFlowViewModel
import app.navigation9.ChildStackContext
import component.ComponentInfo

data class OtpFlow(val component: PaymentFlowViewModel) : RegistrationComposer, ChildStackContext {
    override val componentContext: ComponentInfo
        get() = component
}

/*
 * Wraps a PaymentFlowViewModel as a registration composer whose child-stack component context is
 * that view model.
 */
package app.registration2

import app.cabinet.ui.PaymentFlowViewModel
import app.navigation9.ChildStackContext
import component.ComponentInfo

data class ChatSupportFlow(val component: PaymentFlowViewModel) : RegistrationComposer,
    ChildStackContext {
    override val componentContext: ComponentInfo
        get() = component
}

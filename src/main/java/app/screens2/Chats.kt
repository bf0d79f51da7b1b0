/*
 * Holds a PaymentFlowViewModel as a FinanceContent child; componentContext returns the held
 * component itself, so navigation sees that instance.
 */
package app.screens2

import app.cabinet.ui.PaymentFlowViewModel
import app.component.ComponentInfo
import app.navigation9.ChildStackContext

internal data class Chats(
    val component: PaymentFlowViewModel
) : FinanceContent, ChildStackContext {
    override val componentContext: ComponentInfo
        get() = component
}

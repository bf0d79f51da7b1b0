/*
 * Has the same shape as Chats but is typed as an OverviewEvent; its PaymentFlowViewModel is
 * returned directly as componentContext.
 */
package app.screens2

import app.component.ComponentInfo
import app.cabinet.ui.PaymentFlowViewModel
import app.navigation9.ChildStackContext

internal data class Finances(
    val component: PaymentFlowViewModel
) : OverviewEvent, ChildStackContext {
    override val componentContext: ComponentInfo
        get() = component
}

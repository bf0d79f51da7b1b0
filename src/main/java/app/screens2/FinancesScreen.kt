/*
 * Wraps a PaymentFlowViewModel as an OverviewAction and serves it directly as componentContext, so
 * both roles share one object instance.
 */
package app.screens2

import app.cabinet.ui.PaymentFlowViewModel
import app.navigation9.ChildStackContext
import component.ComponentInfo

data class FinancesScreen(val component: PaymentFlowViewModel) : OverviewAction,
    ChildStackContext {
    override val componentContext: ComponentInfo
        get() = component

    override fun toString(): String = "Finances(component=$component)"
}

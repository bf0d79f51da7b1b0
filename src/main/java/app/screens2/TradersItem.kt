/*
 * Wraps a FlowController as an OverviewAction; componentContext returns the controller, and
 * toString prints Traders(component=...) without the Item suffix.
 */
package app.screens2

import app.account.flow.FlowController
import app.navigation9.ChildStackContext
import component.ComponentInfo

data class TradersItem(val component: FlowController) : OverviewAction, ChildStackContext {
    override val componentContext: ComponentInfo
        get() = component

    override fun toString(): String = "Traders(component=$component)"
}

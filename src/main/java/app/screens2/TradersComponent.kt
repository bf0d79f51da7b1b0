/*
 * Exposes a FlowController as an OverviewEvent child entry. componentContext returns it, and
 * toString labels it Traders, the same label TradersState uses.
 */
package app.screens2

import app.account.flow.FlowController
import app.component.ComponentInfo
import app.navigation9.ChildStackContext

internal data class TradersComponent(
    val component: FlowController
) : OverviewEvent, ChildStackContext {
    override val componentContext: ComponentInfo
        get() = component

    override fun toString(): String = "Traders(component=$component)"
}

/*
 * Wraps a FlowController as an OverviewAction and hands it back as componentContext; toString
 * prints Market(component=...) without the Item suffix.
 */
package app.screens2

import app.account.flow.FlowController
import app.navigation9.ChildStackContext
import component.ComponentInfo

data class MarketItem(val component: FlowController) : OverviewAction, ChildStackContext {
    override val componentContext: ComponentInfo
        get() = component

    override fun toString(): String = "Market(component=$component)"
}

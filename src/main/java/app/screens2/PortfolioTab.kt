/*
 * Tab form of PortfolioItem: the FlowController doubles as componentContext, and toString yields
 * the same Portfolio(component=...) text as the item.
 */
package app.screens2

import app.account.flow.FlowController
import app.navigation9.ChildStackContext
import component.ComponentInfo

data class PortfolioTab(val component: FlowController) : Tab, ChildStackContext {
    override val componentContext: ComponentInfo
        get() = component

    override fun toString(): String = "Portfolio(component=$component)"
}

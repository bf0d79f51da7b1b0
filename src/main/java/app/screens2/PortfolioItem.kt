/*
 * Holds a FlowController as an OverviewAction and exposes it as componentContext, with data-class
 * equality and hashing based only on it.
 */
package app.screens2

import app.account.flow.FlowController
import app.navigation9.ChildStackContext
import component.ComponentInfo

data class PortfolioItem(val component: FlowController) : OverviewAction, ChildStackContext {
    override val componentContext: ComponentInfo
        get() = component

    override fun toString(): String = "Portfolio(component=$component)"
}

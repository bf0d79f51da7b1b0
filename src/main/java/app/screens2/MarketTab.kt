/*
 * Tab counterpart of MarketItem, with the same FlowController serving as componentContext and the
 * same Market(component=...) text.
 */
package app.screens2

import app.account.flow.FlowController
import app.navigation9.ChildStackContext
import component.ComponentInfo

data class MarketTab(val component: FlowController) : Tab, ChildStackContext {
    override val componentContext: ComponentInfo
        get() = component

    override fun toString(): String = "Market(component=$component)"
}

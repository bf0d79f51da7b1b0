/*
 * Tab counterpart of TradersItem, exposing its FlowController as componentContext and printing the
 * same Traders(component=...) text.
 */
package app.screens2

import app.account.flow.FlowController
import app.navigation9.ChildStackContext
import component.ComponentInfo

data class TradersTab(val component: FlowController) : Tab, ChildStackContext {
    override val componentContext: ComponentInfo
        get() = component

    override fun toString(): String = "Traders(component=$component)"
}

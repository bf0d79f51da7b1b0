/*
 * Wraps a FlowController as an OverviewAction; componentContext returns the controller itself, and
 * toString prints More(component=...).
 */
package app.screens2

import app.account.flow.FlowController
import app.navigation9.ChildStackContext
import component.ComponentInfo

data class MoreItem(val component: FlowController) : OverviewAction, ChildStackContext {
    override val componentContext: ComponentInfo
        get() = component

    override fun toString(): String = "More(component=$component)"
}

/*
 * Holds a FlowController as an OverviewAction; the componentContext getter returns that
 * controller, and data-class equality and hashing compare only it.
 */
package app.screens2

import app.account.flow.FlowController
import app.navigation9.ChildStackContext
import component.ComponentInfo

data class GlobalSearchScreen(val component: FlowController) : OverviewAction,
    ChildStackContext {
    override val componentContext: ComponentInfo
        get() = component

    override fun toString(): String = "GlobalSearch(component=$component)"
}

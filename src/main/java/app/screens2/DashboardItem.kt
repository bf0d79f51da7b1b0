/*
 * Wraps a ScreenModel as an OverviewAction and returns it, read on each access, as the child
 * stack's componentContext, so no separate copy is stored.
 */
package app.screens2

import app.navigation3.ScreenModel
import app.navigation9.ChildStackContext
import component.ComponentInfo

data class DashboardItem(val component: ScreenModel) : OverviewAction, ChildStackContext {
    override val componentContext: ComponentInfo
        get() = component

    override fun toString(): String = "Dashboard(component=$component)"
}

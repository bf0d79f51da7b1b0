/*
 * Wraps a ScreenModel as a Tab whose componentContext is that model; toString gives the same
 * Dashboard(component=...) text as DashboardItem.
 */
package app.screens2

import app.navigation3.ScreenModel
import app.navigation9.ChildStackContext
import component.ComponentInfo

data class DashboardTab(val component: ScreenModel) : Tab, ChildStackContext {
    override val componentContext: ComponentInfo
        get() = component

    override fun toString(): String = "Dashboard(component=$component)"
}

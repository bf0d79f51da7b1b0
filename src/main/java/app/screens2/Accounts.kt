/*
 * Wraps a StateViewModel as an OverviewAction child whose componentContext is that same component.
 */
package app.screens2

import app.component.ComponentInfo
import app.navigation9.ChildStackContext

internal data class Accounts(
    val component: StateViewModel
) : OverviewAction, ChildStackContext {
    override val componentContext: ComponentInfo
        get() = component
}

/*
 * Wraps a FlowController as a CacheEntry that also acts as a ChildStackContext.
 */
package app.payment

import app.account.flow.FlowController
import app.navigation9.ChildStackContext

data class AccountReplenishment(
    val component: FlowController,
) : CacheEntry, ChildStackContext {
    override fun getComponentContext() = component
}

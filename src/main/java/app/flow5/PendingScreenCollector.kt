/*
 * Reads the view model's current pending screen and, if there is one, attaches a
 * ScreenResultWaiter of the given kind to it as a result handler. With no pending screen, nothing
 * happens.
 */
package app.flow5

import app.di6.FinancesComponent
import kotlinx.coroutines.CoroutineScope

class PendingScreenCollector(
    private val viewModel: AuthorizedViewModel,
    private val screen: FinancesComponent,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pending = viewModel.pendingScreen.current()
        if (pending != null) {
            val block = ScreenResultWaiter(screen, kind)
            pending.addResult(block)
        }
    }
}

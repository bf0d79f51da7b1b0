/*
 * Runs one of several suspend bodies, selected by index, against an untyped argument. Each branch
 * casts arg to the type it expects, so a mismatched pair throws ClassCastException. Most branches
 * return Unit, but indexes 2, 4 and 8 return whatever their callee returns.
 */
package app.calendar.jobs

import androidx.compose.runtime.snapshotFlow
import app.calendar.EconomicCalendarSync
import app.finance.history.HistoryFilterLoader
import app.googleauth2.GoogleAuthRepository
import app.openpositions.OpenPositionsSyncer
import app.sync.WidgetUpdateCollector
import app.widget.profitloss.ProfitLossRepository
import app.widget.quotes.QuotesWidgetUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import partnership.PartnershipFormViewModel

/**
 * Bodies of several suspend lambdas, selected by [index].
 */
@Suppress("UNCHECKED_CAST")
internal class DispatchLambda(
    private val index: Int,
    private val arg: Any,
) {
    suspend operator fun invoke(): Any? {
        // Any index outside 0 through 8, negative ones included, falls through to the profit-loss
        // sync.
        return when (index) {
            0 -> {
                (arg as QuotesWidgetUpdater).periodicRefresh(false)
                Unit
            }
            1 -> {
                val collector = arg as WidgetUpdateCollector
                // The flow re-emits whenever the Compose snapshot state read inside currentState
                // changes.
                snapshotFlow { collector.currentState() }.collect { collector.onState(it) }
                Unit
            }
            2 -> {
                val syncer = arg as OpenPositionsSyncer
                // withTimeout throws a timeout cancellation if the sync runs past SYNC_TIMEOUT.
                withTimeout(OpenPositionsSyncer.SYNC_TIMEOUT) { syncer.sync() }
            }
            3 -> {
                // A null block makes this branch do nothing and return Unit.
                val pair = arg as Pair<Any?, (suspend (Any?) -> Any?)?>
                val block = pair.second
                if (block != null) {
                    block(pair.first)
                }
                Unit
            }
            4 -> {
                val loader = arg as HistoryFilterLoader
                val filterStore = loader.filterStore
                // The filter is taken from the UI state at invocation time, and the save then runs
                // on the IO dispatcher.
                val filter = loader.uiState.value.filter
                withContext(Dispatchers.IO) { filterStore.saveFilter(filter) }
            }
            5 -> {
                (arg as PartnershipFormViewModel).formInteractor.load()
                Unit
            }
            6 -> {
                (arg as EconomicCalendarSync).refresh(false)
                Unit
            }
            7 -> {
                (arg as OpenPositionsSyncer).refresh(false)
                Unit
            }
            8 -> (arg as GoogleAuthRepository).authenticate()
            else -> {
                (arg as ProfitLossRepository).syncSnapshot()
                Unit
            }
        }
    }
}

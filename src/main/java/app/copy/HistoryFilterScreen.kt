/*
 * Screen value pairing an AccountId with a TradeHistoryViewModel, which it returns as root
 * component.
 */
package app.copy

import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.tradehistory.TradeHistoryViewModel
import cache.model.AccountId

data class HistoryFilterScreen(
    val accountId: AccountId,
    val viewModel: TradeHistoryViewModel
) : CopyingEvent,
    ScreenComponent{
    override  val rootComponent : ViewModel? get() = viewModel

    /**
     * Label drops the Screen suffix; both fields still drive equality.
     */
    override fun toString(): String =
        "HistoryFilter(accountId=$accountId, viewModel=$viewModel)"
}

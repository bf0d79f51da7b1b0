/*
 * Screen value pairing an AccountId with the app.history3 TradeViewModel, exposed as root
 * component.
 */
package app.copy

import app.coroutine.ViewModel
import app.history3.TradeViewModel
import app.navigation9.ScreenComponent
import cache.model.AccountId

data class HistoryScreen(
    val accountId: AccountId,
    val viewModel: TradeViewModel
) : CopyingEvent,
ScreenComponent {
    override  val rootComponent : ViewModel? get() = viewModel

    /**
     * Label drops the Screen suffix.
     */
    override fun toString(): String =
        "History(accountId=$accountId, viewModel=$viewModel)"
}

/*
 * Adapts a nullable stream of quote updates for one fixed [portfolio], in a way chosen once by
 * mode. Mode 0 filters the updates and passes them on. Any other mode turns each update into a new
 * portfolio snapshot, always repriced from the original [portfolio] rather than from the previous
 * emission.
 */
package app.copiers

import app.ralvovo.model.TraderPortfolio

import com.garmetor.common.websocket.data.entity.QuoteUpdateNetworkModel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Mode 0 forwards only quote updates that touch a pending trade of [portfolio];
 * any other mode emits [portfolio] with the pending prices taken from the update.
 */
class QuoteFilteringCollector(
    val downstream: FlowCollector<Any?>,
    val portfolio: TraderPortfolio?,
    val mode: Int,
) : FlowCollector<QuoteUpdateNetworkModel?> {

    override suspend fun emit(value: QuoteUpdateNetworkModel?) {
        when (mode) {
            0 -> {
                if (value != null) {
                    val pendingTrades = portfolio?.pendingTrades ?: emptyList()
                    // A null portfolio gives an empty list, so every non-null update is dropped. A
                    // null update skips this check and is forwarded.
                    if (!pendingTrades.any { value.quotes.containsKey(it.symbol) }) {
                        return
                    }
                }
                downstream.emit(value)
            }
            else -> {
                var result = portfolio
                if (value != null) {
                    result = if (result != null) {
                        TraderPortfolio(
                            pendingTrades = result.pendingTrades.map {
                                val quoteValue = value.quotes[it.symbol]
                                // Both the symbol and the server must match, and only the ask is
                                // used. For example, a quote for the trade's symbol from another
                                // server leaves that trade unchanged.
                                if (quoteValue != null && it.accountId.server == value.server)
                                    it.copy(pendingPrice = quoteValue.ask)
                                else it
                            },
                            openedTrades = result.openedTrades,
                            copyingTrades = result.copyingTrades,
                        )
                    } else null
                }
                downstream.emit(result)
            }
        }
    }
}

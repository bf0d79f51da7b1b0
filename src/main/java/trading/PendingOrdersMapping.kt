package trading

import androidx.datastore.preferences.core.Preferences
import app.pendingorders.PendingOrdersKeys
import app.state6.ViewState
import com.garmetor.common.websocket.data.calculation.buyingCmds
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrderItem
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrdersSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * The pending orders widget's snapshots: the account's pending orders at each new trading init or
 * quotes. The quotes are read anew for each trading init, so it is paired with the quotes that the
 * socket set with it, not with those from before it.
 */
fun pendingOrdersSnapshots(
    positions: Flow<TradingInitNetworkModel>,
    quotes: Flow<Map<String, QuoteNetworkModel>>,
): Flow<PendingOrdersSnapshot> = positions.flatMapLatest { init -> quotes.map { pendingOrdersSnapshot(init, it) } }

/** The pending orders widget's snapshot of the account's pending orders at the live quotes. */
fun pendingOrdersSnapshot(init: TradingInitNetworkModel, quotes: Map<String, QuoteNetworkModel>): PendingOrdersSnapshot {
    val account = init.account
    // Keep only trades whose type lies in the pending-order range
    val orders = account.trades.filter { it.cmd in 2..7 }
    val items = orders.map { trade ->
        val instrument = init.selectInstrument(trade.symbol)
        // Without instrument data, the open price's own decimal places are used, and a
        // negative scale becomes 0.
        val digits = instrument?.digits ?: trade.openPrice.scale().coerceAtLeast(0)
        // With no quote for the symbol, the open price stands in, so every order still
        // gets a price. Buying orders are priced at the bid, selling ones at the ask.
        val currentPrice = quotes[trade.symbol]?.let { if (trade.cmd in buyingCmds) it.bid else it.ask } ?: trade.openPrice
        PendingOrderItem(
            trade.order,
            trade.symbol,
            instrument?.symbolOriginal ?: trade.symbol,
            instrument?.category,
            trade.cmd,
            digits,
            trade.openPrice,
            currentPrice
        )
    }
    // The state is Empty when no pending orders remain, and the timestamp is taken at
    // emission.
    return PendingOrdersSnapshot(
        if (items.isEmpty()) ViewState.Empty else ViewState.Content,
        items,
        System.currentTimeMillis(),
        account.login.toString(),
        account.server.toString()
    )
}

/** The symbols the pending orders widget's configuration stores, comma-separated, blanks dropped. */
fun pendingOrdersSymbols(config: Flow<Preferences>): Flow<List<String>> =
    config.map { it[PendingOrdersKeys.SYMBOLS_KEY].orEmpty().split(',').map { symbol -> symbol.trim() }.filter { symbol -> symbol.isNotEmpty() } }
        .distinctUntilChanged()

/*
 * Holds the fixed inputs for one limits calculator session: stop kind, symbol, side, initial trade
 * values, an optional account, group and order, and the coroutine scope.
 */
package app.limits

import app.chart.model.OrderSide
import app.chart.model.OrderSnapshot
import app.chart.model.StopKind
import app.chart.model.TradeOrder
import cache.model.AccountId
import cache.model.Symbol
import app.common.model.ChartData
import app.coroutine.state.CoroutineScope

internal data class LimitsConfigParams(
    val type: StopKind,
    val initialPrice: ChartData?,
    val symbol: String,
    val active: Boolean,
    val direction: OrderSide,
    val initialTradeMode: OrderSnapshot,
    val initialTradeVolume: ChartData,
    val accountId: AccountId?,
    val group: String?,
    val order: TradeOrder?,
    val initialTradeOpeningPrice: ChartData?,
    val coroutineScope: CoroutineScope,
) {
    /**
     * The text is labelled LimitsConfigurationEngineParams and prints active as isActive. It
     * passes symbol through Symbol.describe instead of printing it directly.
     */
    override fun toString(): String =
        "LimitsConfigurationEngineParams(type=$type, initialPrice=$initialPrice, symbol=${
            Symbol.describe(symbol)
        }, isActive=$active, direction=$direction, initialTradeMode=$initialTradeMode, initialTradeVolume=$initialTradeVolume, accountId=$accountId, group=$group, order=$order, initialTradeOpeningPrice=$initialTradeOpeningPrice, coroutineScope=$coroutineScope)"
}

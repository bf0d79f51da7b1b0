/*
 * Presents a pending order as a Position, keeping most constructor values private and reaching
 * them through the Position accessors. orderId, symbol, currentPrice, the Money amounts, digits
 * and type stay public Java fields. The net result is summed once at construction and returned by
 * profit(). kind() is found by passing the whole order to ComposeUtils.toRequestKind.
 */
package app.chart.model

import app.compose.util.ComposeUtils
import cache.model.AccountId
import cache.model.OriginalSymbol
import cache.model.Symbol
import account.model.Icon2
import currency2.Money
import java.math.BigDecimal
import java.time.LocalDateTime

data class PendingOrder(
    private val accountId: AccountId,
    @JvmField val orderId: OrderId,
    override val icon: Icon2?,
    @JvmField val symbol: Symbol,
    private val symbolOriginal: OriginalSymbol?,
    private val direction: OrderSide,
    private val volume: BigDecimal,
    private val openTime: LocalDateTime,
    private val openPrice: BigDecimal,
    @JvmField val currentPrice: BigDecimal,
    private val stopLoss: BigDecimal?,
    private val takeProfit: BigDecimal?,
    @JvmField val profit: Money,
    @JvmField val swaps: Money,
    @JvmField val commission: Money,
    @JvmField val digits: Int?,
    @JvmField val type: OrderType,
) : Position {

    /**
     * Sum of profit, swaps and commission, taken once at construction from val fields, so profit()
     * returns this net amount rather than the raw profit field.
     */
    private val netResult = profit.plus(swaps).plus(commission)

    override fun profit() = netResult
    override fun quantity() = volume
    override fun instrument() = accountId
    override fun symbol() = symbolOriginal
    override fun openPrice() = stopLoss
    override fun side() = direction
    /**
     * The whole order is passed, so the result can depend on any of its fields.
     */
    override fun kind() = ComposeUtils.toRequestKind(this)
    override fun stopLoss() = takeProfit
    override fun openTime() = openTime
    override fun orderNumber() = orderId
    override fun comment() = symbol
    override fun commission() = openPrice

    /**
     * Prints every constructor field, private ones included, under the label Pending.
     */
    override fun toString() =
        "Pending(accountId=$accountId, order=$orderId, icon=$icon, symbol=$symbol, " +
            "symbolOriginal=$symbolOriginal, direction=$direction, volume=$volume, openTime=$openTime, " +
            "openPrice=$openPrice, currentPrice=$currentPrice, stopLoss=$stopLoss, takeProfit=$takeProfit, " +
            "profit=$profit, swaps=$swaps, commission=$commission, digits=$digits, type=$type)"
}

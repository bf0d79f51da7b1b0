/*
 * An AccountStatus whose reason defaults to MarketOpen and whose isReadonly() returns
 * accountIsReadonly, false by default.
 */
package app.chart.model

data class Unavailable(
    @JvmField val reason: TradeTag = MarketOpen,
    private val accountIsReadonly: Boolean = false
) : AccountStatus {

    override fun isReadonly() = accountIsReadonly
}

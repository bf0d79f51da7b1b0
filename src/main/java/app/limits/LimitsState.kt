/*
 * Snapshot of the limits calculator inputs, restrictions and account data, whose init derives four
 * flags that tell whether the price change and the price may be stepped down or up.
 */
package app.limits

import app.chart.model.OrderSnapshot
import app.chart.model.Restrictions
import app.chart.model.StopKind
import app.chart.model.TradeOrder
import app.chart.model.ValueKind
import cache.model.AccountId
import app.common.model.ChartData
import app.common.util.parseDecimalOrZero
import app.flowutil.DecimalMath
import java.math.BigDecimal

internal data class LimitsState(
    val margin: ChartData,
    val priceChange: ChartData,
    val price: ChartData,
    val type: StopKind,
    val tradeMode: OrderSnapshot,
    val tradeVolume: ChartData,
    val tradeOpeningPrice: ChartData?,
    val active: Boolean,
    val threshold: ValueKind,
    val priceChangeStep: BigDecimal,
    val restrictions: Restrictions?,
    val mode: InputMode,
    val balance: BigDecimal,
    val accountId: AccountId?,
    val order: TradeOrder?,
    val trueMargin: BigDecimal,
    val truePriceChange: BigDecimal,
    val truePrice: BigDecimal,
) {
    val canDecreasePriceChange: Boolean

    val canIncreasePriceChange: Boolean

    val canDecreasePrice: Boolean

    val canIncreasePrice: Boolean

    val priceSteps = listOf(
        BigDecimal(5),
        BigDecimal(10),
        BigDecimal(15),
        BigDecimal(20),
        BigDecimal(25),
    )

    init {
        // While all inputs are still untouched, the restriction bounds are not applied.
        val isUnset = margin == CalculatorDefaults.placeholder &&
            DecimalMath.isZero(priceChange.parseDecimalOrZero()) &&
            price == CalculatorDefaults.placeholder
        // All four flags are false unless the step is positive and restrictions are present; past
        // that check, untouched inputs make every flag true.
        val hasRestrictions = priceChangeStep > BigDecimal.ZERO && restrictions != null

        // A null priceChangeMax leaves this flag true; otherwise priceChange must be strictly
        // below it, so a max of 50 allows 49.9 but not 50.
        canDecreasePriceChange = hasRestrictions &&
            (isUnset ||
                restrictions!!.priceChangeMax == null ||
                priceChange.parseDecimalOrZero() < restrictions.priceChangeMax!!)

        // Strict comparison against priceChangeMin, which has no null case here: with a min of 1,
        // a price change of 1 gives false and 1.5 gives true.
        canIncreasePriceChange = hasRestrictions &&
            (isUnset || priceChange.parseDecimalOrZero() > restrictions!!.priceChangeMin)

        canDecreasePrice = hasRestrictions &&
            (isUnset ||
                restrictions!!.priceMax == null ||
                price.parseDecimalOrZero() < restrictions.priceMax!!)

        // The price flags mirror the price change ones using priceMax and priceMin; with a
        // priceMin of 10, a price of 12 gives true and 10 gives false.
        canIncreasePrice = hasRestrictions &&
            (isUnset || price.parseDecimalOrZero() > restrictions!!.priceMin)
    }

    override fun toString(): String =
        "State(margin=$margin, priceChange=$priceChange, price=$price, type=$type, tradeMode=$tradeMode, tradeVolume=$tradeVolume, tradeOpeningPrice=$tradeOpeningPrice, isActive=$active, threshold=$threshold, priceChangeStep=$priceChangeStep, restrictions=$restrictions, mode=$mode, balance=$balance, accountId=$accountId, order=$order, trueMargin=$trueMargin, truePriceChange=$truePriceChange, truePrice=$truePrice)"
}

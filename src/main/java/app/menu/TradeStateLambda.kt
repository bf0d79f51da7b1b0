/*
 * Implements a two-argument suspend function whose behaviour is picked by an integer variant fixed
 * at construction, with three captured values that each variant reads differently. Variant 0 turns
 * a Result into a state through a callback, unless a selector already reports SuccessState.
 * Variant 1 recomputes a TradeLimit from the chosen ValueKind, clamped to the price restrictions.
 * The remaining branches compute a position value in the account currency as Money. Every argument
 * is cast unchecked, so callers must pass exactly the types each variant expects, or a
 * ClassCastException is thrown when the function is invoked.
 */
package app.menu

import app.chart.model.CalculationParams
import app.chart.model.OrderSide
import app.chart.model.StopKind
import app.chart.model.TradeLimit
import app.chart.model.ValueKind
import app.error.presentation.ErrorStateMapper
import app.portfolio.PortfolioCalculator
import app.portfolio.QuoteConverter
import app.telemetry.RestrictionsCalculator
import com.google.android.gms.internal.measurement.e4_2
import com.garmetor.common.websocket.data.entity.InstrumentDetails
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import currency2.Money
import java.math.BigDecimal
import java.math.BigDecimal.ONE
import java.math.BigDecimal.ZERO
import java.math.RoundingMode.HALF_UP
import money.currencyFor
import result.Failure
import result.Result
import result.Success

/**
 * Suspend transformations over combined trading data; [variant] selects which one runs
 * and decides how the captured [first], [second] and [third] values are read.
 */
@Suppress("UNCHECKED_CAST")
class TradeStateLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val variant: Int
) : suspend (Any?, Any?) -> Any? {
    /**
     * p1 and p2 are the values supplied by the caller; their types depend on variant, as the casts
     * in each branch show.
     */
    override suspend fun invoke(p1: Any?, p2: Any?): Any? =
        when (variant) {
            // Variant 0: first is a selector over p1. When it already maps p1 to SuccessState, p1
            // is returned unchanged and p2 is ignored.
            0 -> {
                val selector = first as (Any?) -> Any?
                if (selector(p1) == SuccessState) p1
                else {
                    // second builds the result from p1 and the derived state; the a and b fields
                    // of third are cast to the () -> Unit and (Throwable) -> Unit arguments handed
                    // to the mapper.
                    val callback = second as (Any?, Any?) -> Any?
                    val actionCallback = third as e4_2

                    // Success maps straight to SuccessState, while a Failure has its throwable
                    // turned into an Error state by ErrorStateMapper.
                    val state: State = when (val value = p2 as Result<*>) {
                        is Success<*> -> SuccessState
                        is Failure<*> -> Error(
                            ErrorStateMapper.toErrorState(
                                value.throwable as Throwable,
                                actionCallback.a as () -> Unit,
                                actionCallback.b as (Throwable) -> Unit
                            )
                        )
                    }
                    // Whatever the callback returns becomes the result of this branch.
                    callback(p1, state)
                }
            }
            // Variant 1: p1 is the instrument and p2 maps symbols to quotes. first supplies the
            // account, second the current CalculationParams, and third the ValueKind that decides
            // how the new price is found.
            1 -> {
                val details = p1 as InstrumentDetails
                val market = p2 as Map<String, QuoteNetworkModel>
                val account = (first as TradingInitNetworkModel).account

                val params = second as CalculationParams
                val direction = params.direction
                val mode = params.mode
                val volume = params.volume
                val openingPrice = params.openingPrice
                val tl = params.limit

                val kind = third as ValueKind
                // Here sign is +1 for Buying and -1 for Selling; below it flips both the
                // margin-derived offset and the price distance used for the margin value.
                val sign = if (direction == OrderSide.Buying) ONE else ONE.negate()

                // Without an opening price the current quote is taken from the side that closes the order
                val currentPrice = openingPrice ?: run {
                    val limitType = tl.type
                    market[details.symbol]?.let { q ->
                        val bid = q.bid
                        val ask = q.ask

                        // Buying reads bid for a Price limit and ask for a Shift limit, and
                        // Selling mirrors this. A missing quote or a missing side falls back to
                        // ZERO.
                        when (direction) {
                            OrderSide.Buying -> when (limitType) {
                                StopKind.Price -> bid
                                StopKind.Shift -> ask
                            }

                            OrderSide.Selling -> when (limitType) {
                                StopKind.Price -> ask
                                StopKind.Shift -> bid
                            }
                        } ?: ZERO
                    } ?: ZERO
                }

                // Restrictions receive the raw openingPrice, which may be null, not currentPrice.
                // When they are null, the whole branch returns the original tl unchanged.
                RestrictionsCalculator.restrictionsFor(
                    state = account,
                    details = details,
                    marketData = market,
                    type = direction,
                    mode = mode,
                    volume = volume,
                    price = openingPrice,
                    limitType = tl.type
                )?.let { restrictions ->
                    val priceMin = restrictions.priceMin
                    val priceMax = restrictions.priceMax
                    val digits = details.digits

                    // Each kind yields a candidate price, which is then clamped to
                    // priceMin..priceMax and rounded to the instrument's digits; coerceIn throws
                    // if priceMin exceeds priceMax.
                    val priceValue = when (kind) {
                        // Converts a margin amount into a price offset. marginValue is divided by
                        // the account-currency value of the lot at digits scale, multiplied by
                        // point, then signed. For example, 50 / 10 = 5, and 5 × 0.00001 = 0.00005,
                        // which is added for Buying. A lot value of zero or less gives a zero
                        // offset and avoids dividing by zero.
                        ValueKind.Margin -> {
                            val balance = account.currency
                            val value = tl.marginValue

                            currentPrice + QuoteConverter.valueInAccountCurrency(
                                details = details,
                                quotes = market,
                                lotSize = volume,
                                account = balance
                            ).let { money ->
                                if (money > ZERO) value.divide(
                                    money,
                                    digits,
                                    HALF_UP
                                ).multiply(details.point) else ZERO
                            } * sign
                        }

                        // Shift adds the stored price change to the current price, while Price
                        // takes the stored absolute price as it is.
                        ValueKind.Shift -> currentPrice + tl.priceChange
                        ValueKind.Price -> tl.priceValue
                    }.coerceIn(priceMin, priceMax).setScale(digits, HALF_UP)

                    // The currency built from the account currency and its cent flag supplies the
                    // minor-unit exponent used to round the margin value.
                    val marginCurrency = currencyFor(
                        original = account.currency,
                        defaultScale = 100,
                        isCent = account.isCent == true
                    )

                    val scale = marginCurrency.minorUnitExponent
                    // This is the signed distance from currentPrice to the clamped price. It
                    // becomes priceChange directly, and after multiplying by sign it is the price
                    // passed to the margin conversion.
                    val transformedValue = priceValue - currentPrice

                    // Builds the new limit; priceChangeStep and type are carried over unchanged
                    // from tl.
                    TradeLimit(
                        marginValue = QuoteConverter.scaledValue(
                            details = details,
                            quotes = market,
                            lotSize = volume,
                            account = account.currency,
                            price = transformedValue * sign
                        ).setScale(scale, HALF_UP),
                        priceChange = transformedValue.setScale(digits, HALF_UP),
                        priceValue = priceValue,
                        priceChangeStep = tl.priceChangeStep,
                        type = tl.type,
                        isBigger = when (direction) {
                            // isBigger compares the clamped price with currentPrice. For Buying it
                            // is true when the price is above for Price and below for Shift;
                            // Selling is the reverse, and equal prices always give false.
                            OrderSide.Buying -> when (tl.type) {
                                StopKind.Price -> priceValue > currentPrice
                                StopKind.Shift -> priceValue < currentPrice
                            }

                            OrderSide.Selling -> when (tl.type) {
                                StopKind.Price -> priceValue < currentPrice
                                StopKind.Shift -> priceValue > currentPrice
                            }
                        }
                    )
                } ?: tl
            }
            // Variant 2: first is the trading model, second the volume and third the order side.
            2 -> {
                val details = p1 as InstrumentDetails
                val market = p2 as Map<String, QuoteNetworkModel>
                val trade = first as TradingInitNetworkModel
                val account = trade.account
                val volume = second as BigDecimal

                // The open price is ask for Buying and bid for Selling, or ZERO when the quote or
                // that side is missing.
                val openPrice = when (third as OrderSide) {
                    OrderSide.Buying -> market[details.symbol]?.ask
                    OrderSide.Selling -> market[details.symbol]?.bid
                } ?: ZERO

                // The position value is computed in the instrument's margin currency, then
                // converted to the account currency using the same quote map.
                val value = QuoteConverter.convertCurrency(
                    quotes = market,
                    from = details.currencyMargin,
                    to = account.currency,
                    value = PortfolioCalculator.positionValue(
                        details = details,
                        volume = volume,
                        leverage = account.leverage,
                        openPrice = openPrice
                    )
                )

                // The result is wrapped as Money whose currency comes from the account currency
                // and its cent flag, built the same way as in variant 1.
                Money(
                    value = value,
                    currency = currencyFor(
                        original = trade.account.currency,
                        defaultScale = 100,
                        isCent = trade.account.isCent == true
                    )
                )
            }
            // Variant 3 works like variant 2 but takes the open price directly from third instead
            // of reading the quote map, so p2 is used only for currency conversion.
            3 -> {
                val details = p1 as InstrumentDetails
                val trade = first as TradingInitNetworkModel
                val account = trade.account
                val positionValue = PortfolioCalculator.positionValue(
                    details = details,
                    volume = second as BigDecimal,
                    leverage = account.leverage,
                    openPrice = third as BigDecimal
                )

                Money(
                    value = QuoteConverter.convertCurrency(
                        quotes = p2 as Map<String, QuoteNetworkModel>,
                        from = details.currencyMargin,
                        to = account.currency,
                        value = positionValue
                    ),
                    currency = currencyFor(
                        original = trade.account.currency,
                        defaultScale = 100,
                        isCent = trade.account.isCent == true
                    )
                )
            }
            else -> {
                // Any other variant: p1 is the whole trading model, and the instrument is looked
                // up by the String in first. When none is found, the branch returns null.
                val trade = p1 as TradingInitNetworkModel
                val market = p2 as Map<String, QuoteNetworkModel>
                val details = trade.findInstrument(first as String)
                val account = trade.account

                details?.let { d ->
                    val symbol = d.symbol
                    val volume = second as BigDecimal

                    val openPrice = when (third as OrderSide) {
                        OrderSide.Buying -> market[symbol]?.ask
                        OrderSide.Selling -> market[symbol]?.bid
                    } ?: ZERO

                    // Uses instrumentPositionValue on the found instrument, not positionValue on
                    // InstrumentDetails, and then converts from its margin currency to the account
                    // currency.
                    val value = QuoteConverter.convertCurrency(
                        quotes = market,
                        from = d.currencyMargin,
                        to = account.currency,
                        value = PortfolioCalculator.instrumentPositionValue(
                            instrument = d,
                            volume = volume,
                            leverage = account.leverage,
                            openPrice = openPrice
                        )
                    )

                    Money(
                        value = value,
                        currency = currencyFor(
                            original = account.currency,
                            defaultScale = 100,
                            isCent = account.isCent == true
                        )
                    )
                }
            }
        }
}

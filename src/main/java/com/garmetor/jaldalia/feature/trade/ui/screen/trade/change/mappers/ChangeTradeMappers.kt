/*
 * Maps the trade domain model to and from the trade change screen. Each instrument, opened or
 * pending, is turned into titled blocks of label/value entries and an optional trailing stop
 * control state. The screen's edited ViewState is turned back into UpdateTradeParams for saving.
 * The direction and tab helpers resolve string resources for these mappers and the screen. Every
 * mapper branches exhaustively on Opened versus Pending, so adding another instrument kind means
 * updating each `when` here.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change.mappers

import androidx.annotation.StringRes
import com.garmetor.common.ui.entity.formatter.MoneyFormatter
import com.garmetor.core.domain.entity.TimeZone
import com.garmetor.core.domain.formatter.format
import com.garmetor.core.translations.R
import com.garmetor.core.ui.formatter.UI_DATE_FORMATTER_DAY_MONTH_SHORT_YEAR_TIME
import com.garmetor.core.ui.formatter.formatWithTimeZone
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.UpdateTradeParams
import com.garmetor.jaldalia.feature.trade.domain.entity.UpdateTrailingStopParams
import com.garmetor.jaldalia.feature.trade.domain.entity.trailingStopMin
import com.garmetor.jaldalia.feature.trade.ui.entity.TrailingStopState
import com.garmetor.jaldalia.feature.trade.ui.mapper.formattedOpenPriceTextRef
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.change.ViewState
import com.garmetor.uikit.component.textfield.toBigDecimal
import com.garmetor.uikit.component.textfield.toTextFieldValue
import java.math.BigDecimal
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.append
import ru.evlarex.resources.resQtyRef
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef
import com.garmetor.common.ui.entity.formatter.formatMoney

/**
 * Shown in place of any unset limit: take profit, stop loss or trailing stop.
 */
private const val LIMITS_EMPTY_VALUE = "—"

/**
 * Gives the label for the Direction entry in both branches of readDetails; it covers both
 * directions, so it never falls through.
 */
@StringRes
fun ActiveTrade.Instrument.Direction.getResId(): Int = when (this) {
    ActiveTrade.Instrument.Direction.Buying -> R.string.purchase
    ActiveTrade.Instrument.Direction.Selling -> R.string.sale
}

/**
 * Resolves each tab's title to a resource-backed TextRef, so it is localized when rendered rather
 * than here.
 */
fun ViewState.Tab.getTitleRef(): TextRef = when(this) {
    ViewState.Tab.Change -> resRef(R.string.change)
    ViewState.Tab.Information -> resRef(R.string.information)
}

/**
 * Builds the information tab as an ordered list of blocks; the list order is the display order,
 * and a block with no title is shown without a header.
 */
fun ActiveTrade.Instrument.readDetails(
    moneyFormatter: MoneyFormatter,
    timeZone: TimeZone,
    onTradeNumberClick: (Long) -> Unit,
): List<ViewState.TradeDetailsBlock>  {
    // The plural quantity for the volume's "lots" suffix is the first character of the plain
    // volume string read as a digit, or 3 if that character is not a digit. For example, "0.5"
    // gives 0, "2.00" gives 2, "12" gives 1 and "-1" gives 3.
    return when (this) {
        is ActiveTrade.Instrument.Opened -> {
            // An opened trade gets three blocks: money totals, then limits including trailing
            // stop, then opening details. The deal number entry is clickable here, and the price
            // is the raw openPrice in plain notation.
            listOf(
                ViewState.TradeDetailsBlock(
                    entries = listOf(
                        ViewState.TradeDetailsBlock.Entry(
                            title = resRef(R.string.total),
                            description = strRef(
                                moneyFormatter.format(profit, true)
                            )
                        ),
                        ViewState.TradeDetailsBlock.Entry(
                            title = resRef(R.string.commission),
                            description = strRef(
                                moneyFormatter.format(commission, true)
                            )
                        ),
                        ViewState.TradeDetailsBlock.Entry(
                            title = resRef(R.string.swap),
                            description = strRef(
                                moneyFormatter.format(swaps, true)
                            )
                        ),
                        ViewState.TradeDetailsBlock.Entry(
                            title = resRef(R.string.profit),
                            description = strRef(
                                moneyFormatter.format(fullProfit, true)
                            )
                        )
                    )
                ),
                ViewState.TradeDetailsBlock(
                    entries = listOf(
                        ViewState.TradeDetailsBlock.Entry(
                            title = resRef(R.string.takeProfit),
                            description = strRef(takeProfit?.format() ?: LIMITS_EMPTY_VALUE)
                        ),
                        ViewState.TradeDetailsBlock.Entry(
                            title = resRef(R.string.stopLoss),
                            description = strRef(stopLoss?.format() ?: LIMITS_EMPTY_VALUE)
                        ),
                        ViewState.TradeDetailsBlock.Entry(
                            title = resRef(R.string.trailingStop),
                            description = strRef(trailingStop?.points?.toString() ?: LIMITS_EMPTY_VALUE)
                        ),
                    ),
                    title = resRef(R.string.limits)
                ),
                ViewState.TradeDetailsBlock(
                    entries = listOf(
                        ViewState.TradeDetailsBlock.Entry(
                            title = resRef(R.string.dealNumber),
                            description = strRef("#$order"),
                            action = { onTradeNumberClick(order.value) }
                        ),
                        ViewState.TradeDetailsBlock.Entry(
                            title = resRef(R.string.date),
                            description = strRef(
                                openTime.formatWithTimeZone(
                                    UI_DATE_FORMATTER_DAY_MONTH_SHORT_YEAR_TIME,
                                    timeZone,
                                    true
                                )
                            )
                        ),
                        ViewState.TradeDetailsBlock.Entry(
                            title = resRef(R.string.trade_change_info_title_direction),
                            description = resRef(direction.getResId())
                        ),
                        ViewState.TradeDetailsBlock.Entry(
                            title = resRef(R.string.price),
                            description = strRef(openPrice.toPlainString())
                        ),
                        ViewState.TradeDetailsBlock.Entry(
                            title = resRef(R.string.volume),
                            description = strRef(volume.toPlainString())
                                .append(strRef(" "))
                                .append(
                                    resQtyRef(
                                        R.plurals.lots,
                                        volume.toPlainString().firstOrNull()?.digitToIntOrNull() ?: 3
                                    )
                                )
                        ),
                    ),
                    title = resRef(R.string.opening)
                )
            )
        }
        is ActiveTrade.Instrument.Pending -> {
            // A pending trade gets two blocks: opening details first, then limits without a
            // trailing stop entry. Here the deal number has no action, and the price comes from
            // formattedOpenPriceTextRef rather than the raw openPrice.
            listOf(
                ViewState.TradeDetailsBlock(
                    entries = listOf(
                        ViewState.TradeDetailsBlock.Entry(
                            title = resRef(R.string.dealNumber),
                            description = strRef("#${order}")
                        ),
                        ViewState.TradeDetailsBlock.Entry(
                            title = resRef(R.string.date),
                            description = strRef(
                                openTime.formatWithTimeZone(
                                    UI_DATE_FORMATTER_DAY_MONTH_SHORT_YEAR_TIME,
                                    timeZone,
                                    true
                                )
                            )
                        ),
                        ViewState.TradeDetailsBlock.Entry(
                            title = resRef(R.string.trade_change_info_title_direction),
                            description = resRef(direction.getResId())
                        ),
                        ViewState.TradeDetailsBlock.Entry(
                            title = resRef(R.string.price),
                            description = formattedOpenPriceTextRef
                        ),
                        ViewState.TradeDetailsBlock.Entry(
                            title = resRef(R.string.volume),
                            description = strRef(volume.toPlainString())
                                .append(strRef(" "))
                                .append(
                                    resQtyRef(
                                        R.plurals.lots,
                                        volume.toPlainString().firstOrNull()?.digitToIntOrNull() ?: 3
                                    )
                                )
                        ),
                    )
                ),
                ViewState.TradeDetailsBlock(
                    entries = listOf(
                        ViewState.TradeDetailsBlock.Entry(
                            title = resRef(R.string.takeProfit),
                            description = strRef(takeProfit?.format() ?: LIMITS_EMPTY_VALUE)
                        ),
                        ViewState.TradeDetailsBlock.Entry(
                            title = resRef(R.string.stopLoss),
                            description = strRef(stopLoss?.format() ?: LIMITS_EMPTY_VALUE)
                        ),
                    ),
                    title = resRef(R.string.limits)
                ),
            )
        }
    }
}

/**
 * Seeds the trailing stop control; the text field always holds a number, even when no trailing
 * stop is set.
 */
fun ActiveTrade.Instrument.extractTrailingStopState(): TrailingStopState? {
    return when(this) {
        is ActiveTrade.Instrument.Opened -> {
            // If no trailing stop exists, the field is prefilled with trailingStopMin but left
            // unchecked. This means the stored value is only acted on once the user ticks the box.
            TrailingStopState(
                value = (trailingStop?.let { it.points.toBigDecimal() } ?: trailingStopMin)
                    .toTextFieldValue(),
                isChecked = trailingStop != null,
            )
        }
        is ActiveTrade.Instrument.Pending -> {
            // Pending trades get no trailing stop control; a null state also makes
            // toUpdateTradeParams send no trailing stop params.
            null
        }
    }
}

/**
 * Takes the edited screen state plus the already-parsed limit prices and builds the update
 * request. Volume and opening price are parsed from their text field values, and mode is Trade for
 * an opened trade and Order for a pending one.
 */
fun ViewState.toUpdateTradeParams(
    takeProfit: BigDecimal?,
    stopLoss: BigDecimal?,
): UpdateTradeParams {
    // The order id is sent as a string here but as a TradeOrder in the trailing stop params.
    return UpdateTradeParams(
        accountId = trade.accountId,
        orderId = trade.order.value.toString(),
        mode = when (trade) {
            is ActiveTrade.Instrument.Opened -> ActiveTrade.Instrument.Mode.Trade
            is ActiveTrade.Instrument.Pending -> ActiveTrade.Instrument.Mode.Order
        },
        volume = volumeState.volume.toBigDecimal(),
        openingPrice = openingPrice.toBigDecimal(),
        direction = trade.direction,
        stopLossClosePrice = stopLoss,
        takeProfitClosePrice = takeProfit,
        trailingStopParams = if (trailingStopState != null && trailingStopState.isChecked && instrument != null && trade is ActiveTrade.Instrument.Opened) {
            // toInt drops any fraction, so an entry of "25.7" becomes 25 points. That truncated
            // value is used both for points and for the stop level below.
            val trailingPoints = trailingStopState.value.toBigDecimal().toInt()
            // Params are built only when the control exists and is checked, the instrument is
            // known, and the trade is opened. The null and type checks in the condition are what
            // allow the state, instrument.point and trade.openPrice to be used without further
            // checks here.
            UpdateTrailingStopParams(
                accountId = trade.accountId,
                order = trade.order,
                points = trailingPoints,
                extreme = when (trade.direction) {
                    // For a buy, the level is above the open price by points times the
                    // instrument's point size. For example, open 1.10000, point 0.00001 and 25
                    // points give 1.10000 + 0.00025 = 1.10025.
                    ActiveTrade.Instrument.Direction.Buying -> {
                        trade.openPrice.add(trailingPoints.toBigDecimal().multiply(instrument.point))
                    }
                    // For a sell, the level is the same distance below the open price, so the same
                    // example gives 1.09975.
                    ActiveTrade.Instrument.Direction.Selling -> {
                        trade.openPrice.subtract(trailingPoints.toBigDecimal().multiply(instrument.point))
                    }
                }
            )
        } else {
            // Any failed condition (unchecked box, pending trade, missing instrument or missing
            // state) sends no trailing stop params at all.
            null
        }
    )
}

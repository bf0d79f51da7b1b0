/*
 * Picks the string resource that labels a pending order's open price, based on the trade direction
 * and order type, and fills it with the price as a plain string. Buying Limit and Selling Stop use
 * the max label; Buying Stop and Selling Limit use the min label. The composable variants resolve
 * the text immediately, while the TextRef variant returns a reference that is resolved later.
 */
package com.garmetor.jaldalia.feature.trade.ui.mapper

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import java.math.BigDecimal
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef

/**
 * Repeats the openPriceResId mapping for callers that hold separate values instead of a Pending
 * order, so the two tables must stay in step.
 */
@Composable
public fun formattedOrderOpenPrice(
    openPriceDecimal: BigDecimal,
    direction: ActiveTrade.Instrument.Direction,
    type: ActiveTrade.Instrument.Pending.Type,
): String =
    stringResource(
        when (direction) {
            ActiveTrade.Instrument.Direction.Buying -> when (type) {
                ActiveTrade.Instrument.Pending.Type.Limit -> R.string.pendingOrder_maxLimit
                ActiveTrade.Instrument.Pending.Type.Stop -> R.string.pendingOrder_minLimit
            }

            ActiveTrade.Instrument.Direction.Selling -> when (type) {
                ActiveTrade.Instrument.Pending.Type.Limit -> R.string.pendingOrder_minLimit
                ActiveTrade.Instrument.Pending.Type.Stop -> R.string.pendingOrder_maxLimit
            }
        },
        openPriceDecimal.toPlainString()
    )

@get:Composable
@get:JvmName("getFormattedOpenPrice")
public val ActiveTrade.Instrument.Pending.formattedOpenPrice: String
    get() = stringResource(openPriceResId, openPrice.toPlainString())

/**
 * Not composable, so it can be built outside composition and resolved later.
 */
public val ActiveTrade.Instrument.Pending.formattedOpenPriceTextRef: TextRef
    get() = resRef(openPriceResId, openPrice.toPlainString())

/**
 * Shared by both Pending accessors. For example, a Buying Limit order at 1.2345 gets
 * pendingOrder_maxLimit with "1.2345" as its argument.
 */
@get:StringRes
private val ActiveTrade.Instrument.Pending.openPriceResId: Int
    get() = when (direction) {
        ActiveTrade.Instrument.Direction.Buying -> {
            when (type) {
                ActiveTrade.Instrument.Pending.Type.Limit -> R.string.pendingOrder_maxLimit
                ActiveTrade.Instrument.Pending.Type.Stop -> R.string.pendingOrder_minLimit
            }
        }

        ActiveTrade.Instrument.Direction.Selling -> {
            when (type) {
                ActiveTrade.Instrument.Pending.Type.Limit -> R.string.pendingOrder_minLimit
                ActiveTrade.Instrument.Pending.Type.Stop -> R.string.pendingOrder_maxLimit
            }
        }
    }

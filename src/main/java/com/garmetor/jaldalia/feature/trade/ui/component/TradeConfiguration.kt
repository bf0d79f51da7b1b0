/*
 * Lays out a trade form as a full-width column spaced 16dp apart, with an opening-price field, a
 * volume field, a divider and take-profit and stop-loss limit sections, each padded 16dp
 * horizontally. The composables hold no state of their own: text and engines come from the caller,
 * and edits go back through the given callbacks. OrderConfiguration makes the price editable,
 * while TradeConfiguration shows it read-only and can add a trailing-stop section. One ScrollState
 * is passed to every expandable section below the divider.
 */
package com.garmetor.jaldalia.feature.trade.ui.component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.domain.entity.money.format
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.jaldalia.feature.trade.ui.entity.TrailingStopCallbacks
import com.garmetor.jaldalia.feature.trade.ui.entity.TrailingStopState
import com.garmetor.jaldalia.feature.trade.ui.limits.LimitsConfigurationEngine
import com.garmetor.uikit.component.SurfaceDivider
import com.garmetor.uikit.component.textfield.toBigDecimal
import java.math.BigDecimal

/**
 * Editable-price variant. The caller supplies the decimal places and the price bounds, and each
 * price edit is sent to onPriceChange.
 */
@Composable
fun OrderConfiguration(
    money: Money,
    value: TextFieldValue,
    scale: Int,
    volumeHint: String,
    minimumPrice: BigDecimal?,
    maximumPrice: BigDecimal?,
    volumeState: TradeVolumeState,
    onVolumeChange: (TextFieldValue) -> Unit,
    onPriceChange: (TextFieldValue) -> Unit,
    isVolumeEnabled: Boolean,
    isPriceLocked: Boolean,
    scrollState: ScrollState,
    limitsEngine: LimitsConfigurationEngine,
    priceLimitsEngine: LimitsConfigurationEngine,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The minimum and maximum prices are passed on as the bid and ask prices.
        OpeningPrice(
            value = value,
            onValueChange = onPriceChange,
            decimalPlaces = scale,
            bidPrice = minimumPrice,
            askPrice = maximumPrice,
            isError = !isPriceLocked,
            isReadOnly = false,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        // The label comes from Money.format(), while TradeConfiguration uses formatMoney() for the
        // same field.
        TradeVolumeField(
            state = volumeState,
            onVolumeChange = onVolumeChange,
            isError = isVolumeEnabled,
            modifier = Modifier.padding(horizontal = 16.dp),
            label = money.format(),
            percent = volumeHint,
        )
        SurfaceDivider()
        // limitsEngine drives the take-profit section and priceLimitsEngine drives the stop-loss
        // section. Swapping these two arguments would swap which engine each section edits.
        TradeLimits(
            takeProfitLimitEngine = limitsEngine,
            stopLossLimitEngine = priceLimitsEngine,
            expansionScrollState = scrollState,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        )
    }
}

/**
 * Read-only variant. A null value hides the price field entirely, and the trailing-stop section is
 * optional.
 */
@Composable
fun TradeConfiguration(
    money: Money,
    value: TextFieldValue?,
    volumeHint: String,
    volumeState: TradeVolumeState,
    onVolumeChange: (TextFieldValue) -> Unit,
    isVolumeEnabled: Boolean,
    scrollState: ScrollState,
    limitsEngine: LimitsConfigurationEngine,
    priceLimitsEngine: LimitsConfigurationEngine,
    trailingStopState: TrailingStopState? = null,
    trailingStopCallbacks: TrailingStopCallbacks? = null,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        if (value != null) {
            // The number of decimals shown comes from the scale of the parsed text. For example, a
            // value that parses to 1.2500 has scale 4, so four decimal places are shown.
            val scale = value.toBigDecimal().scale()
            OpeningPrice(
                value = value,
                onValueChange = {},
                decimalPlaces = scale,
                bidPrice = null,
                askPrice = null,
                isError = false,
                isReadOnly = true,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
        TradeVolumeField(
            state = volumeState,
            onVolumeChange = onVolumeChange,
            isError = isVolumeEnabled,
            modifier = Modifier.padding(horizontal = 16.dp),
            label = money.formatMoney(),
            percent = volumeHint,
        )
        SurfaceDivider()
        TradeLimits(
            takeProfitLimitEngine = limitsEngine,
            stopLossLimitEngine = priceLimitsEngine,
            expansionScrollState = scrollState,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        )

        // The trailing-stop section needs both its state and its callbacks; if either one is null,
        // the section is not shown.
        if (trailingStopState != null && trailingStopCallbacks != null) {
            TrailingStopConfiguration(
                state = trailingStopState,
                callbacks = trailingStopCallbacks,
                expansionScrollState = scrollState,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
            )
        }
    }
}

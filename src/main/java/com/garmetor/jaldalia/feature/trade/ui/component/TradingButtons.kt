/*
 * Renders a sell button and a buy button side by side for a trade screen. Each button is enabled
 * only when the availability is Available and its own flag is true. The buttons have equal weight
 * in a Row with a 12dp gap. Each button shows a localized label above a caption passed in by the
 * caller.
 */
package com.garmetor.jaldalia.feature.trade.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability.Available
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.NegativeButton
import com.garmetor.uikit.component.PositiveButton
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun TradingButtons(
    availability: TradingAvailability,
    sellCaption: String,
    buyCaption: String,
    onBuyClick: () -> Unit,
    onSellClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Any availability that is not Available gives false, and so does an Available with
    // sellingAvailable false.
    val state = (availability as? Available)?.sellingAvailable ?: false
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The enabled expression tests for Available a second time, so its result always equals
        // state.
        NegativeButton(
            onSellClick,
            modifier = Modifier.weight(1F),
            enabled = if (availability is Available) state else false,
            size = ButtonSize.Small,
            content = { SellButtonContent(sellCaption) }
        )

        // Buy is enabled only for Available with buyingAvailable true. With weight 1F on both
        // buttons, each takes half of the width left after the gap.
        PositiveButton(
            onBuyClick,
            modifier = Modifier.weight(1F),
            enabled = (availability as? Available)?.buyingAvailable ?: false,
            size = ButtonSize.Small,
            content = { BuyButtonContent(buyCaption) }
        )
    }
}

@Composable
private fun ButtonScope.SellButtonContent(caption: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Qualifying the call with this@SellButtonContent calls Text on the ButtonScope receiver
        // rather than on the inner ColumnScope.
        this@SellButtonContent.Text(
            stringResource(R.string.sell_button),
            style = AppTheme.typography.subhead2
        )
        // The caller's caption sits under the label in the smaller caption2 style.
        this@SellButtonContent.Text(
            caption,
            style = AppTheme.typography.caption2,
        )
    }
}

/**
 * Same layout as the sell content, with the buy label instead.
 */
@Composable
private fun ButtonScope.BuyButtonContent(caption: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        this@BuyButtonContent.Text(
            stringResource(R.string.buy_button),
            style = AppTheme.typography.subhead2
        )
        this@BuyButtonContent.Text(
            caption,
            style = AppTheme.typography.caption2,
        )
    }
}

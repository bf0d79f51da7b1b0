/*
 * Renders a full-screen quick-trade bottom sheet for one direction (buying or selling). It shows a
 * title and subtitle, a volume input, take-profit and stop-loss limit controls, and one action
 * button. All state is hoisted: the caller supplies the volume state, limit engines and loading
 * flag, and every user action goes back out through a callback. One scroll state is shared between
 * the scrolling column and the limits block, so the limits can scroll the same column when they
 * expand.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist.component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade.Instrument.Direction
import com.garmetor.jaldalia.feature.trade.ui.component.TradeLimits
import com.garmetor.jaldalia.feature.trade.ui.component.TradeVolumeField
import com.garmetor.jaldalia.feature.trade.ui.component.TradeVolumeState
import com.garmetor.jaldalia.feature.trade.ui.limits.LimitsConfigurationEngine
import com.garmetor.uikit.component.Button
import com.garmetor.uikit.component.ButtonAppearance
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.ModalBottomSheet
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.textfield.toBigDecimal
import com.garmetor.uikit.theme.AppTheme

/**
 * Public entry point. It picks the action label for the current direction and hosts the scrollable
 * content inside a modal sheet that fills the screen; dismissing the sheet calls onDismiss.
 */
@Composable
public fun FastTradeBottomSheet(
    direction: Direction,
    symbol: String,
    state: TradeVolumeState,
    money: Money,
    sellName: String,
    buyName: String,
    isLoading: Boolean,
    isPrimaryMode: Boolean,
    primaryLimits: LimitsConfigurationEngine,
    secondaryLimits: LimitsConfigurationEngine,
    onDismiss: () -> Unit,
    onButtonClick: () -> Unit,
    onVolumeChange: (TextFieldValue) -> Unit,
    onPrimaryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ModalBottomSheet(onDismissRequest = onDismiss, modifier = modifier.fillMaxSize()) {
        // The scroll state is created inside the sheet content and used twice below: by
        // verticalScroll and as TradeLimits' expansionScrollState. Both need the same instance so
        // that the limits block scrolls the column the user actually sees.
        val scrollState = rememberScrollState()

        // Only the name matching the direction is passed on, so the content sees a single action
        // string. For example, Direction.Selling uses sellName, and buyName is ignored.
        val action = when (direction) {
            Direction.Buying -> buyName
            Direction.Selling -> sellName
        }

        FastTradeSheetContent(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(horizontal = 16.dp),
            state = state,
            action = action,
            symbol = symbol,
            isPrimaryMode = isPrimaryMode,
            money = money,
            primaryLimits = primaryLimits,
            secondaryLimits = secondaryLimits,
            onPrimaryClick = onPrimaryClick,
            onVolumeChange = onVolumeChange,
            onButtonClick = onButtonClick,
            isLoading = isLoading,
            direction = direction,
            scrollState = scrollState,
        )
    }
}

/**
 * Builds the sheet body top to bottom. isPrimaryMode decides whether the footer is a deposit
 * button or a direction-coloured trade button whose enabled state depends on the entered volume.
 */
@Composable
private fun FastTradeSheetContent(
    state: TradeVolumeState,
    symbol: String,
    isPrimaryMode: Boolean,
    money: Money,
    isLoading: Boolean,
    direction: Direction,
    action: String,
    scrollState: ScrollState,
    primaryLimits: LimitsConfigurationEngine,
    secondaryLimits: LimitsConfigurationEngine,
    onButtonClick: () -> Unit,
    onPrimaryClick: () -> Unit,
    onVolumeChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val title = when (direction) {
            Direction.Buying -> stringResource(R.string.purchase)
            Direction.Selling -> stringResource(R.string.sale)
        }
        // The title comes from the direction alone, unlike the subtitle below, which also embeds
        // the action name.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.headline5
        )
        VSpacer(8.dp)
        // The chosen action name is the format argument of the direction-specific subtitle string.
        val subtitle = when (direction) {
            Direction.Buying -> stringResource(R.string.quickTrade_buy_subtitle, action)
            Direction.Selling -> stringResource(R.string.quickTrade_sell_subtitle, action)
        }
        Text(
            text = subtitle,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body2
        )
        VSpacer(24.dp)

        // The field is never shown in error state here; out-of-range input only disables the trade
        // button. Its label is the formatted money value.
        TradeVolumeField(
            state = state,
            onVolumeChange = onVolumeChange,
            isError = false,
            label = money.formatMoney(),
            modifier = Modifier.fillMaxWidth()
        )
        VSpacer(height = 8.dp)
        // primaryLimits drives take profit and secondaryLimits drives stop loss.
        TradeLimits(
            takeProfitLimitEngine = primaryLimits,
            stopLossLimitEngine = secondaryLimits,
            expansionScrollState = scrollState,
            modifier = Modifier.fillMaxWidth()
        )
        VSpacer(height = 24.dp)
        // In primary mode the trade button is not built at all, so no range check runs and the
        // only action is onPrimaryClick.
        if (isPrimaryMode) {
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onPrimaryClick,
            ) {
                Text(text = stringResource(R.string.deposit))
            }
        } else {
            // The check is recomputed only when the volume, min or max changes. The range is
            // inclusive: with min 1 and max 100, "100" enables the button and "100.5" disables it.
            val isValueIsInRange = remember(state.volume, state.min, state.max) {
                val volumeValue = state.volume.toBigDecimal()
                volumeValue in state.min..state.max
            }
            // The button is styled positive for buying and negative for selling, matching the
            // label chosen inside it.
            val buttonAppearance = when (direction) {
                Direction.Buying -> ButtonAppearance.Positive
                Direction.Selling -> ButtonAppearance.Negative
            }
            // The button is enabled only when the volume is within range. isLoading switches it
            // into its loading state while the caller works on the trade.
            Button(
                appearance = buttonAppearance,
                modifier = Modifier.fillMaxWidth(),
                size = ButtonSize.Large,
                enabled = isValueIsInRange,
                loading = isLoading,
                onClick = onButtonClick,
            ) {
                val res = when (direction) {
                    Direction.Buying -> stringResource(R.string.buy_button)
                    Direction.Selling -> stringResource(R.string.sell_button)
                }
                Text(text = res)
            }
        }
        VSpacer(16.dp)
    }
}

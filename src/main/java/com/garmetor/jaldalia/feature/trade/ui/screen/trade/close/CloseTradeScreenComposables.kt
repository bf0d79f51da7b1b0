/*
 * Builds the close-trade screen from a ViewState and forwards every user action to a ViewIntents
 * lambda, keeping no state of its own besides the scroll position. The content runs top to bottom:
 * the back bar, a title and subtitle, the trade's details, a volume field, an optional
 * partial-close button and a full-close button. The two in-progress flags, closeInProgress and
 * partialCloseInProgress, work together. While one close is loading, the other close action and
 * volume editing are disabled. The file also defines the minus and plus contents for volume step
 * buttons.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.close

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.close.component.TradeDetails
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.NegativeButton
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.SurfaceDivider
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.component.textfield.toBigDecimal
import com.garmetor.uikit.theme.AppTheme
import java.math.BigDecimal

@Composable
internal fun screenContent(
    state: ViewState,
    intents: ViewIntents,
) {
    // Runs on every composition of this screen with false as its argument.
    BottomBarStateRestoreEffect(false)
    // The system back press goes to the same navigateBack intent as the top bar's back action, so
    // both exits behave alike.
    OnBackPressedHandler(intents.navigateBack)

    // This one value sets the side insets, the first vertical gap and the corner radius of both
    // rounded surfaces. Changing it moves all three together.
    val horizontalPadding = 16.dp

    // The column scrolls vertically, so the details, the volume field and the buttons stay
    // reachable when they are taller than the screen. The navigation-bar padding keeps the content
    // clear of the system bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarPaddings()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            navigationIcon = {
                TopAppBar.BackAction(
                    onClick = intents.navigateBack,
                )
            }
        )

        VSpacer(horizontalPadding)

        Text(
            text = stringResource(R.string.trade_close_title),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.headline5,
            modifier = Modifier.padding(horizontal = horizontalPadding),
        )

        VSpacer(8.dp)

        Text(
            text = stringResource(R.string.trade_close_subtitle),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body2,
            modifier = Modifier.padding(horizontal = horizontalPadding),
        )

        VSpacer(24.dp)

        // Only an Opened instrument carries a profit percent, so any other trade shows zero
        // percent. The money figure still comes from fullProfit, so a non-opened trade can show a
        // nonzero amount next to 0 percent.
        TradeDetails(
            instrument = state.trade,
            money = state.trade.fullProfit,
            profitPercent = (state.trade as? ActiveTrade.Instrument.Opened)?.profitPercent
                ?: BigDecimal.ZERO,
            modifier = Modifier
                .padding(horizontal = horizontalPadding)
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(horizontalPadding),
                ),
        )

        SurfaceDivider()

        // The field gets the same close intents as the buttons below, with matching rules. Its
        // primary action is blocked only by a running partial close, and its secondary action
        // needs closePartiallyEnabled and no running full close. Editing and input are off while
        // either close runs. Its own buttons appear only when a partial close is available.
        TradeVolumeField(
            value = state.volume,
            onValueChange = intents.changeVolume,
            scale = state.volumeScale,
            maxVolume = state.maxVolume,
            onPrimaryClick = intents.closeCompletely,
            onSecondaryClick = intents.closePartially,
            primaryEnabled = !state.partialCloseInProgress,
            secondaryEnabled = state.closePartiallyEnabled && !state.closeInProgress,
            enabled = !state.closeInProgress && !state.partialCloseInProgress,
            canEdit = !state.closeInProgress && !state.partialCloseInProgress,
            showButtons = state.partialCloseAvailable,
            modifier = Modifier
                .padding(horizontal = horizontalPadding),
        )

        // The separate partial-close block is added only when the state allows a partial close.
        // When it is not allowed, the screen has no partial-close action at all.
        if (state.partialCloseAvailable) {
            VSpacer(8.dp)

            Box(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding)
                    .fillMaxWidth()
                    .surface(
                        color = AppTheme.colors.surfaceLayer1,
                        shape = RoundedCornerShape(horizontalPadding),
                    )
                    .padding(12.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // Shows a loading state during a partial close. The recoloring keeps the label in
                // the negative color, drawn at 40% alpha when the button is disabled.
                SecondaryButton(
                    onClick = intents.closePartially,
                    enabled = state.closePartiallyEnabled && !state.closeInProgress,
                    loading = state.partialCloseInProgress,
                    size = ButtonSize.Medium,
                    modifier = Modifier.fillMaxWidth(),
                    colors = {
                        it.copy(
                            contentColor = AppTheme.colors.contentNegative,
                            disabledContentColor = AppTheme.colors.contentNegative.copy(alpha = 0.4f),
                        )
                    },
                ) {
                    Text(stringResource(R.string.trade_close_button_partially))
                }
            }
        }

        WSpacer()

        // This button is disabled only during a partial close. While its own full close is loading
        // it stays enabled and shows loading, so taps during that time still reach
        // closeCompletely.
        NegativeButton(
            onClick = intents.closeCompletely,
            enabled = !state.partialCloseInProgress,
            loading = state.closeInProgress,
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarPaddings()
                .padding(horizontalPadding),
        ) {
            Text(stringResource(R.string.trade_close_button_completely))
        }
    }
}

// Content of the volume decrement button
internal val decrementVolumeButtonContent: @Composable ButtonScope.() -> Unit = {
    Text("–", color = AppTheme.colors.contentSecondary, style = AppTheme.typography.subhead1)
}

// Content of the volume increment button
internal val incrementVolumeButtonContent: @Composable ButtonScope.() -> Unit = {
    Text("+", color = AppTheme.colors.contentSecondary, style = AppTheme.typography.subhead1)
}

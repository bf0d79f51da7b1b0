/*
 * Renders the take-profit or stop-loss screen for copying a trader: a toolbar with the trader's
 * name, a title and description picked by type, an editable limit row, and submit and optional
 * apply buttons. All data comes from the Trader2 and CopyingViewState arguments, and each user
 * action is forwarded to a TradeLimitsIntents callback rather than handled here. The screen keeps
 * no state of its own beyond a remembered callbacks object.
 */
package app.cabinet.copying

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cards.ProfitLossRow
import app.copy.config.CopyLimitCallbacks
import app.ralvovo.model.StopOrderType
import app.ralvovo.model.Trader2
import app.screen3.Text
import app.ui.common.BackPressHandler
import app.ui.common.rememberScrollPosition
import app.ui.common.screenInsetsPadding
import app.ui.common.verticalScrollWith
import app.ui.compose2.FixedSpacer
import app.ui.compose2.PrimaryButton
import app.ui.compose2.SecondaryButton
import app.ui.compose2.SettingsItem
import app.ui.compose2.WeightedSpacer
import app.ui.screen.ScreenSetup
import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTypography
import app.ui2.ActionButton
import com.litefinance.cabinet.R

/**
 * The type argument only selects the title and description text, while the limit row and its
 * callbacks follow viewState.limit.
 */
@Composable
fun StopLossTakeProfitContent(
    state: Trader2,
    viewState: CopyingViewState,
    intents: TradeLimitsIntents,
    type: StopOrderType,
    applyButton: Boolean
) {
    ScreenSetup(false)
    // The system back press goes to the same navigateBackIntent as the toolbar's navigation
    // button.
    BackPressHandler(intents.navigateBackIntent, false)
    Column(Modifier.fillMaxSize().screenInsetsPadding().verticalScrollWith(rememberScrollPosition())) {
        SettingsItem(
            title = state.username,
            navigationIcon = { ActionButton(navigationIntent = intents.navigateBackIntent) }
        )
        FixedSpacer(height = 16.dp)
        Text(
            text =
                when (type) {
                    StopOrderType.TakeProfit -> stringResource(id = R.string.takeProfit)
                    StopOrderType.StopLoss -> stringResource(id = R.string.stopLoss)
                },
            modifier = Modifier.padding(horizontal = 16.dp),
            color = LocalThemeColors.current.textPrimary,
            style = LocalThemeTypography.current.title
        )
        FixedSpacer(height = 8.dp)
        Text(
            text =
                when (type) {
                    StopOrderType.TakeProfit -> stringResource(id = R.string.copying_takeProfit_description)
                    StopOrderType.StopLoss -> stringResource(id = R.string.copying_stopLoss_description)
                },
            modifier = Modifier.padding(horizontal = 16.dp),
            color = LocalThemeColors.current.textSecondary,
            style = LocalThemeTypography.current.body
        )
        FixedSpacer(height = 24.dp)
        ProfitLossRow(
            limit = viewState.activeConfig,
            currency = viewState.copyingConfig.currency ?: state.currency,
            callbacks =
                remember(viewState.limit, intents) {
                    when (viewState.limit) {
                        StopOrderType.TakeProfit ->
                            CopyLimitCallbacks(
                                toggleIntent = intents.toggleTakeProfitIntent,
                                changeIntent = intents.changeOrderLimitIntent
                            )

                        StopOrderType.StopLoss ->
                            CopyLimitCallbacks(
                                toggleIntent = intents.stopLossIntent,
                                changeIntent = intents.changeOrderLimitIntent
                            )
                    }
                },
            incrementValues = viewState.activeConfig.amountIncrementValues,
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()
        )
        WeightedSpacer()
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The apply button appears only when applyButton is true. It and the submit button
            // each take weight 1, so with both shown they split the row width equally, and
            // otherwise submit fills it.
            if (applyButton) {
                SecondaryButton(
                    onClick = intents.applyLimitsIntent,
                    modifier = Modifier.weight(1f),
                    inProgress = viewState.limitInProgress
                ) {
                    Text(text = stringResource(R.string.apply))
                }
            }
            // Submit is clickable only while viewState.enabled holds, and both buttons show
            // progress from the same limitInProgress flag.
            PrimaryButton(
                onClick = intents.submitLimitsIntent,
                modifier = Modifier.weight(1f),
                enabled = viewState.enabled,
                inProgress = viewState.limitInProgress
            ) {
                Text(text = stringResource(R.string.submit))
            }
        }
    }
}

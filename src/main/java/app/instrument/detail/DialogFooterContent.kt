/*
 * Renders a dialog footer as a column of an optional price range card above a close button, spaced
 * 12 dp apart. Each of the five callbacks is passed through rememberGuardedAction together with
 * target before it reaches the UI. The card reads the risk level, order, rate range and
 * trailing-stop price from config. Both parts treat the user as authenticated only when target is
 * a TradingPermission.
 */
package app.instrument.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chart.model.AccountStatus
import app.chart.model.Opened
import app.chart.model.TradingPermission
import app.trading.ui.TradeOrderRows
import com.litefinance.cabinet.R

/**
 * Dialog footer: the price range card (only when [enabled]) followed by the close button.
 */
class DialogFooterContent(
    val enabled: Boolean,
    val config: Opened,
    val target: AccountStatus,
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit,
    val onRetry: () -> Unit,
    val onCloseClick: () -> Unit,
    val onDismiss: () -> Unit
) {
    @Composable
    operator fun BoxScope.invoke() {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            if (enabled) {
                // currentPrice is null when config has no trailing stop, and the card receives
                // that null as is.
                TradeOrderRows.PriceRangeCard(
                    riskLevel = config.riskLevel,
                    order = config.order,
                    rateRange = config.rateRange,
                    onConfirm = rememberGuardedAction(target, onConfirm),
                    onCancel = rememberGuardedAction(target, onCancel),
                    isAuthenticated = target is TradingPermission,
                    currentPrice = config.trailingStop?.currentPrice,
                    onRetry = rememberGuardedAction(target, onRetry)
                )
            }
            // The close button is rendered whatever enabled is, and sits below the card when the
            // card is shown.
            TradeOrderRows.CloseButton(
                text = stringResource(R.string.close),
                onClick = rememberGuardedAction(target, onCloseClick),
                onDismiss = rememberGuardedAction(target, onDismiss),
                modifier = Modifier.fillMaxWidth(),
                isAuthenticated = target is TradingPermission
            )
        }
    }
}

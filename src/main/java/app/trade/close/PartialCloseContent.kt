/*
 * Renders the partial-close screen and its volume form. PartialCloseScreen gets a
 * TradeCloseViewModel from the injected factory, passes it to TradeCloseScaffold, and forwards
 * each item from the view model's closeRequests channel to the navigation flow's command while it
 * stays in composition. PartialCloseForm holds no state of its own: it shows the volume stepper
 * and two close buttons and filters typed input before handing it up through onVolumeChange.
 * Whether each control is enabled comes only from the flags its caller passes.
 * buildCloseAlertState describes a confirmation dialog whose confirm action runs the given
 * callback.
 */
package app.trade.close

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.chart.model.Position
import app.common.util.NumericStepper
import app.common.util.lotsCountText
import app.common.util.parseDecimalOrZero
import app.common.util.rememberFieldState
import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTypography
import button.ActionButton
import com.litefinance.cabinet.R
import dialog.StateObject
import java.math.BigDecimal
import kotlinx.coroutines.flow.receiveAsFlow
import navigation.LocalFlowScope
import navigation.LocalViewModelFlow
import navigation.scopeKey
import screen.TradeCloseScaffold
import settings.LocalEmbedded
import util.ResourcesStringResource
import util.shapedBackground
import viewmodel.LocalViewModelFactory

@Composable
fun PartialCloseScreen(
    trade: Position,
    viewModel: TradeCloseViewModel = run {
        val factory = LocalViewModelFactory.current
        val key = scopeKey(LocalFlowScope.current)
        // The view model is created once per factory, keyed by the current flow scope.
        remember(factory) {
            // The trade is read only at creation, so a different trade arriving later with the
            // same factory keeps the first view model.
            factory.create(key, TradeCloseViewModel::class, false, trade) as TradeCloseViewModel
        }
    },
) {
    val flow = LocalViewModelFlow.current
    // The scaffold gets an empty content lambda, and its second argument is true only when the
    // screen is not embedded.
    TradeCloseScaffold(viewModel, !LocalEmbedded.current) {}
    LaunchedEffect(viewModel) {
        // The effect restarts only when the view model changes, and collection stops once it
        // leaves composition.
        viewModel.closeRequests.receiveAsFlow().collect(flow.command::invoke)
    }
}

@Composable
fun PartialCloseForm(
    volume: TextFieldValue,
    onVolumeChange: (TextFieldValue) -> Unit,
    volumeScale: Int,
    maxVolume: BigDecimal,
    onFullClose: () -> Unit,
    onPartialClose: () -> Unit,
    canCloseFully: Boolean,
    canClosePartially: Boolean,
    isVolumeError: Boolean,
    isEnabled: Boolean,
    isPartialCloseButtonVisible: Boolean,
    modifier: Modifier,
) {
    val horizontalPadding = 16.dp
    val verticalSpacing = 8.dp
    val theme = LocalThemeColors.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .shapedBackground(theme.surface, RoundedCornerShape(horizontalPadding))
            .padding(horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(verticalSpacing),
    ) {
        Text(
            text = stringResource(R.string.tradeVolume),
            modifier = Modifier.padding(horizontal = horizontalPadding),
            color = theme.textSecondary,
            style = LocalThemeTypography.current.label,
        )
        // The unit label is derived from the parsed amount, so it can change as the number is
        // typed.
        val lotsText = lotsCountText(volume.parseDecimalOrZero())
        // The non-breaking space keeps the placeholder number and its unit together.
        val placeholder = "0\u00a0$lotsText"
        // An empty field shows the placeholder as is; otherwise the transformation remembered for
        // lotsText is applied.
        val visualTransformation = if (volume.text.isEmpty()) {
            VisualTransformation.None
        } else {
            rememberFieldState(lotsText)
        }
        // Rebuilt only when the scale, callback or maximum changes, so the stepper keeps the same
        // lambda across other recompositions.
        val onValueChange = remember(volumeScale, onVolumeChange, maxVolume) {
            { newValue: TextFieldValue ->
                val parsed = newValue.text.toBigDecimalOrNull()
                // Accepts a cleared field, or a number with no more decimals than volumeScale and
                // not above maxVolume; anything else is dropped, so the field keeps its old value.
                // With scale 2 and max 5, 1.25 passes, while 1.255 and 6 are rejected. No minimum
                // is checked here.
                if (newValue.text.isEmpty() ||
                    parsed != null && parsed.scale() <= volumeScale && parsed <= maxVolume
                ) {
                    onVolumeChange(newValue)
                }
            }
        }
        // Editing is possible only when the buttons are shown and the form is enabled; isError is
        // passed through unchanged.
        NumericStepper(
            value = volume,
            onValueChange = onValueChange,
            enabled = isPartialCloseButtonVisible && isEnabled,
            placeholder = placeholder,
            isError = isVolumeError,
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            backgroundColor = theme.surface,
            textColor = theme.textPrimary,
        )
        // When this is false, neither button appears and the stepper above is disabled as well.
        if (isPartialCloseButtonVisible) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(verticalSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both buttons take weight 1f, so they share the row width equally.
                ActionButton(
                    onClick = onPartialClose,
                    modifier = Modifier.weight(1f),
                    enabled = canClosePartially && isEnabled,
                ) {
                    Text(text = stringResource(R.string.partialClose))
                }
                // Full close is governed by canCloseFully alone and does not depend on the typed
                // volume.
                ActionButton(
                    onClick = onFullClose,
                    modifier = Modifier.weight(1f),
                    enabled = canCloseFully && isEnabled,
                ) {
                    Text(text = stringResource(R.string.fullClose))
                }
            }
        }
    }
}

/**
 * Every dialog text is a resource ID wrapped in ResourcesStringResource, and only the confirm
 * button is given an action.
 */
fun buildCloseAlertState(onConfirm: () -> Unit) = StateObject(
    title = ResourcesStringResource(R.string.order_close_alert_title),
    message = ResourcesStringResource(R.string.order_close_alert_subtitle),
    confirmText = ResourcesStringResource(R.string.order_close_alert_action_button),
    dismissText = ResourcesStringResource(R.string.close),
    onConfirm = onConfirm,
)

/*
 * Renders the close-trade screen and its trade volume input. CloseTradeScreen takes its view model
 * from the current flow's store, hands state and intents to MviScreen for drawing, and forwards
 * the view model's screen events to the flow engine. TradeVolumeField shows a titled volume text
 * field with a plural lots suffix. Each edit is reformatted to the given scale and clamped between
 * zero and the maximum volume before the caller receives it. Two optional buttons below the field
 * trigger partial and complete close.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.close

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
import com.garmetor.core.translations.R as CoreTrRes
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.textfield.TextField
import com.garmetor.uikit.component.textfield.formatDecimal
import com.garmetor.uikit.component.textfield.rememberResUnits
import com.garmetor.uikit.component.textfield.rememberUnitsVisualTransformation
import com.garmetor.uikit.component.textfield.toBigDecimal
import com.garmetor.uikit.theme.AppTheme
import java.math.BigDecimal
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
internal fun CloseTradeScreen(
    instrument: ActiveTrade.Instrument,
    viewModel: CloseTradeViewModel = run {
        // View model is taken from the store of the current flow, created with the instrument as argument
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // Keyed only on the store, so the same view model is kept across recompositions; a new
        // instrument with an unchanged store does not create a new instance.
        remember(store) {
            store.get(flowKey, CloseTradeViewModel::class, false, instrument) as CloseTradeViewModel
        }
    },
) {
    val flowEngine = LocalFlowEngine.current

    // Drawing is delegated to screenContent, which gets the current state and the intent sink.
    MviScreen(
        model = viewModel,
        screenContent = { state, intents -> screenContent(state, intents) }
    )

    // Keyed on the view model, so event collection restarts only when a different instance is
    // passed in.
    LaunchedEffect(key1 = viewModel) {
        viewModel.screenEvents
            .collectLatest {
                // ScreenResult goes to the flow engine and NavigateBack pops the flow; other event
                // types are ignored.
                when (it) {
                    is ScreenResult -> flowEngine.accept(it)
                    is NavigateBack -> flowEngine.navigateBack()
                }
            }
    }
}

@Composable
internal fun TradeVolumeField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    scale: Int,
    maxVolume: BigDecimal,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    primaryEnabled: Boolean,
    secondaryEnabled: Boolean,
    enabled: Boolean,
    canEdit: Boolean,
    showButtons: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .surface(shape = RoundedCornerShape(16.dp), color = AppTheme.colors.surfaceLayer1)
            .padding(16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(CoreTrRes.string.tradeVolume),
            style = AppTheme.typography.subhead2,
            color = AppTheme.colors.contentSecondary
        )

        // The parsed field value is passed in so the lots plural can follow the entered quantity.
        val unit = rememberResUnits(
            id = CoreTrRes.plurals.lots,
            decimal = value.toBigDecimal()
        )

        TextField(
            value = value,
            onValueChange = remember(onValueChange, scale, maxVolume) {
                { onValueChange(it.formatDecimal(scale, BigDecimal.ZERO, maxVolume)) }
            },
            placeholder = "0\u00A0$unit",
            readOnly = !(showButtons && canEdit),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            visualTransformation = if (value.text.isEmpty()) {
                VisualTransformation.None
            } else {
                rememberUnitsVisualTransformation(
                    units = unit,
                )
            },
            enabled = enabled,
            backgroundColor = AppTheme.colors.surfaceLayer1,
            borderColor = AppTheme.colors.borderRegular,
        )

        // Without buttons the card shows just the title and the field.
        if (showButtons) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Partial close; like the complete-close button it needs both its own flag and
                // canEdit to be enabled.
                SecondaryButton(
                    onClick = onSecondaryClick,
                    modifier = Modifier
                        .weight(1f),
                    enabled = secondaryEnabled && canEdit,
                ) {
                    Text(text = stringResource(CoreTrRes.string.partialClose))
                }
                SecondaryButton(
                    onClick = onPrimaryClick,
                    modifier = Modifier
                        .weight(1f),
                    enabled = primaryEnabled && canEdit,
                ) {
                    Text(text = stringResource(CoreTrRes.string.closeCompletely))
                }
            }
        }
    }
}

/*
 * Shows a modal sheet for editing one take-profit or stop-loss limit, driven entirely by a
 * LimitsConfigurationEngine. The sheet collects the engine's state and picks its title and
 * description from the limit type. It embeds LimitConfiguration with the same engine, so the form
 * fields and the buttons here read one shared state. Close calls onDismiss, while Clear and Apply
 * only report the current type to onSecondary and onPrimary. The caller decides what those
 * callbacks commit and whether the sheet closes.
 */
package com.garmetor.jaldalia.feature.trade.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit
import com.garmetor.jaldalia.feature.trade.ui.limits.LimitsConfigurationEngine
import com.garmetor.uikit.component.BottomSheetHandle
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.ModalBottomSheet
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
private fun ButtonScope.clearLabel() = Text(stringResource(R.string.clear))

@Composable
private fun ButtonScope.closeLabel() = Text(stringResource(R.string.close))

@Composable
private fun bottomSheetHandle() = BottomSheetHandle()

@Composable
private fun ButtonScope.applyLabel() = Text(stringResource(R.string.apply_trade_condition))

@Composable
private fun hSpacer48() = HSpacer(48.dp)

@Composable
fun QuickLimitsBottomSheet(
    engine: LimitsConfigurationEngine,
    onDismiss: () -> Unit,
    onSecondary: (TradeLimit.Type) -> Unit,
    onPrimary: (TradeLimit.Type) -> Unit,
) {
    // showDragHandle is false, so the Close text button and onDismissRequest are the ways out of
    // the sheet.
    ModalBottomSheet(onDismissRequest = onDismiss, showDragHandle = false) {
        // clearFocusOnClick on this column means a tap on empty sheet space drops focus from any
        // text field. Through LimitConfiguration's focus callbacks, that puts the engine back into
        // Calculation mode.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .verticalScroll(rememberScrollState())
                .clearFocusOnClick(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // State is collected inside the sheet content, so an engine emission recomposes only
            // this content; the type read from it decides the texts and the value handed to the
            // buttons.
            val state by engine.state.collectAsState()
            // The title is empty and a 48dp spacer fills the actions slot, so the bar holds only
            // the Close text button on the leading side.
            TopAppBar(
                title = {},
                navigationIcon = {
                    TextButton(onClick = onDismiss, size = ButtonSize.Medium) {
                        Text(text = stringResource(R.string.close))
                    }
                },
                actions = { Spacer(Modifier.width(48.dp)) },
            )
            VSpacer(16.dp)
            // This when and the description's when are both exhaustive over TradeLimit.Type, so a
            // new type will not compile until it gets a title and a description here.
            val title = when (state.type) {
                TradeLimit.Type.TakeProfit -> stringResource(R.string.takeProfit)
                TradeLimit.Type.StopLoss -> stringResource(R.string.stopLoss)
            }
            Text(
                text = title,
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.headline5,
            )
            VSpacer(8.dp)
            val description = when (state.type) {
                TradeLimit.Type.TakeProfit -> stringResource(R.string.takeProfit_description)
                TradeLimit.Type.StopLoss -> stringResource(R.string.stopLoss_description)
            }
            Text(
                text = description,
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.body2,
            )
            VSpacer(24.dp)
            // Shares the engine with this sheet; the margin, movement and stop-price fields it
            // renders write straight into the engine.
            LimitConfiguration(
                engine = engine,
                modifier = Modifier
                    .fillMaxWidth(),
            )
            VSpacer(24.dp)

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The lambda reads the delegated state when it is invoked, so onSecondary gets the
                // type current at the press, not at composition.
                SecondaryButton(
                    onClick = { onSecondary(state.type) },
                    modifier = Modifier
                        .weight(1f),
                ) {
                    Text(text = stringResource(R.string.clear))
                }
                // Apply only reports the type; committing the engine's values is left to
                // onPrimary.
                PrimaryButton(
                    onClick = { onPrimary(state.type) },
                    modifier = Modifier
                        .weight(1f),
                ) {
                    Text(text = stringResource(R.string.apply))
                }
            }
        }
    }
}

/*
 * Renders the copy-trading take-profit and stop-loss settings. Each shown limit gets a switch and,
 * while the limit is enabled, an animated panel where the user types an amount or taps increment
 * chips. LimitConfiguration keeps its own editable copy of the limit it receives. It applies every
 * edit to that copy first and then passes the updated copy to the limit's onLimitChange callback.
 * Both typing and chip taps hold take-profit amounts at or above zero and stop-loss amounts at or
 * below it.
 */
package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.core.domain.formatter.formatLargeValueWithSign
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyLimit.Type
import com.garmetor.jaldalia.feature.traders.ui.entity.CopyLimit
import com.garmetor.jaldalia.feature.traders.ui.entity.CopyLimitCallbacks
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.component.CopySwitch
import com.garmetor.uikit.component.textfield.TextField
import com.garmetor.uikit.component.textfield.formatInteger
import com.garmetor.uikit.component.textfield.rememberUnitsVisualTransformation
import com.garmetor.uikit.component.textfield.toBigDecimal
import com.garmetor.uikit.component.textfield.toTextFieldValue
import com.garmetor.uikit.theme.AppTheme

import java.math.BigDecimal

/**
 * A section is drawn only when its show flag is true, and both flags default to true. Both
 * sections use the one currency, whose code is shown as the unit inside each amount field.
 */
@Composable
fun CopyLimits(
    takeProfitLimit: CopyLimit,
    stopLossLimit: CopyLimit,
    takeProfitCallbacks: CopyLimitCallbacks,
    stopLossCallbacks: CopyLimitCallbacks,
    currency: Currency,
    showTakeProfit: Boolean = true,
    showStopLoss: Boolean = true
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        if (showTakeProfit) {
            CopySwitch(
                checked = takeProfitLimit.isEnabled,
                title = stringResource(R.string.takeProfit),
                subtitle = stringResource(R.string.copying_takeProfit_description),
                onClick = takeProfitCallbacks.onToggle
            )

            // The switch only calls onToggle, so this panel appears or disappears only after the
            // caller passes back a limit whose isEnabled has changed.
            AnimatedVisibility(visible = takeProfitLimit.isEnabled) {
                LimitConfiguration(
                    limit = takeProfitLimit,
                    currency = currency,
                    callbacks = takeProfitCallbacks,
                    amountIncrementValues = takeProfitLimit.amountIncrementValues,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }

        // Mirrors the take-profit section, using the stop-loss limit and its own callbacks.
        if (showStopLoss) {
            CopySwitch(
                checked = stopLossLimit.isEnabled,
                title = stringResource(R.string.stopLoss),
                subtitle = stringResource(R.string.copying_stopLoss_description),
                onClick = stopLossCallbacks.onToggle
            )

            AnimatedVisibility(visible = stopLossLimit.isEnabled) {
                LimitConfiguration(
                    limit = stopLossLimit,
                    currency = currency,
                    callbacks = stopLossCallbacks,
                    amountIncrementValues = stopLossLimit.amountIncrementValues,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

@Composable
fun LimitConfiguration(
    limit: CopyLimit,
    currency: Currency,
    callbacks: CopyLimitCallbacks,
    amountIncrementValues: List<BigDecimal>,
    modifier: Modifier = Modifier
) {
    // Keyed on limit, so a different limit from the caller rebuilds this local copy and drops any
    // local edits. Between such changes, the typed amount lives only here.
    val limitState = remember(limit) { mutableStateOf(limit) }

    // The type is read from the local copy and picks the label, the bounds, the border colour and
    // the chip rules below.
    val type = limitState.value.type
    val colors = AppTheme.colors

    Column(
        modifier = modifier
            .surface(color = AppTheme.colors.surfaceLayer1, shape = RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = when (type) {
                Type.TakeProfit -> stringResource(R.string.profit)
                Type.StopLoss -> stringResource(R.string.loss)
            },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = colors.contentSecondary,
            style = AppTheme.typography.subhead2
        )

        // Take profit amounts may not go below zero, stop loss amounts may not go above it
        val minValue = remember(type.ordinal) {
            // Keyed on the type's ordinal, so each bound is recomputed only when the type changes.
            // Only one side gets a bound for a given type, and the other stays null.
            if (type == Type.TakeProfit) BigDecimal.ZERO else null
        }
        val maxValue = remember(type.ordinal) {
            if (type == Type.StopLoss) BigDecimal.ZERO else null
        }

        // Raw input goes through formatInteger with the type's bounds before it is stored. The
        // callback therefore receives the formatted amount, not what was typed.
        TextField(
            value = limitState.value.amount,
            onValueChange = { value ->
                limitState.value = limitState.value.copy(amount = value.formatInteger(minValue, maxValue))
                callbacks.onLimitChange(limitState.value)
            },
            visualTransformation = rememberUnitsVisualTransformation(
                units = currency.code
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            backgroundColor = colors.surfaceLayer1,
            borderColor = colors.borderRegular,
            focusedBorderColor = when (type) {
                // The focused border is coloured by direction, positive for take profit and
                // negative for stop loss.
                Type.TakeProfit -> AppTheme.colors.contentPositive
                Type.StopLoss -> AppTheme.colors.contentNegative
            },
            isError = limitState.value.hasError
        )

        // Amount increment buttons
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // One chip is drawn per increment value, in list order. An empty list draws no chips.
            items(amountIncrementValues) { value ->
                val isEnabled = remember(value, limitState.value) {
                    // A chip is disabled only when the amount is zero and the chip points the
                    // wrong way. For example, take profit at 0 with a -100 chip would just be
                    // clamped back to 0. Any non-zero amount leaves every chip enabled. The result
                    // is recomputed whenever the chip value or the local limit changes.
                    with(limitState.value.amount.toBigDecimal()) {
                        when (limitState.value.type) {
                            Type.TakeProfit -> BigDecimal.ZERO != this || value > BigDecimal.ZERO
                            Type.StopLoss -> BigDecimal.ZERO != this || value < BigDecimal.ZERO
                        }
                    }
                }

                // The remembered lambda reads limitState.value when tapped rather than capturing
                // the amount. Repeated taps therefore build on the latest amount.
                val onClick = remember(limitState, value, callbacks) {
                    {
                        // The chip value is added first and the sum is clamped afterwards. Take
                        // profit 50 plus -100 gives -50, which is coerced to 0. Stop loss -50 plus
                        // 100 gives 50, which is coerced to 0.
                        with(limitState.value.amount.toBigDecimal().add(value)) {
                            val newAmount = when (limitState.value.type) {
                                Type.TakeProfit -> coerceAtLeast(BigDecimal.ZERO)
                                Type.StopLoss -> coerceAtMost(BigDecimal.ZERO)
                            }
                            // The local state is updated before the callback runs, so the callback
                            // sees the new amount and the field shows it at once.
                            limitState.value = limitState.value.copy(amount = newAmount.toTextFieldValue())
                            callbacks.onLimitChange(limitState.value)
                        }
                    }
                }

                // A disabled chip gets the disabled background and a null onClick, so tapping it
                // does nothing. The label shows the chip value with its sign.
                Text(
                    modifier = Modifier
                        .surface(
                            color = if (isEnabled) AppTheme.colors.surfaceLayerTranslucent
                            else AppTheme.colors.interactiveLayerTranslucentDisabled,
                            shape = RoundedCornerShape(12.dp),
                            onClick = if (isEnabled) onClick else null
                        )
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    text = value.formatLargeValueWithSign(),
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.body2
                )
            }
        }
    }
}

/*
 * Renders the trade volume editor from a TradeVolumeState: a header with an optional funds
 * percentage, a numeric field with a lots unit suffix, and a row of volume controls. Every change,
 * typed or from a button, leaves through onVolumeChange as a TextFieldValue. The caller owns the
 * state and must feed the new volume back. The controls come in two modes: step buttons when
 * useTradeVolumeStepIncrements is set, with typing disabled, or a scrolling row of preset signed
 * increments. Button results are clamped to state.min and state.max.
 */
package com.garmetor.jaldalia.feature.trade.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.core.domain.formatter.formatWithSign
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.component.textfield.TextField
import com.garmetor.uikit.component.textfield.formatDecimal
import com.garmetor.uikit.component.textfield.rememberResUnits
import com.garmetor.uikit.component.textfield.rememberUnitsVisualTransformation
import com.garmetor.uikit.component.textfield.toBigDecimal
import com.garmetor.uikit.component.textfield.toTextFieldValue
import com.garmetor.uikit.theme.AppTheme
import java.math.BigDecimal

@Composable
private fun ButtonScope.plusLabel() = Text("+")

@Composable
private fun ButtonScope.minusLabel() = Text("-")

/**
 * Picks the control set by mode. Both modes parse state.volume on every use, so the TextFieldValue
 * is the single source of the current amount.
 */
@Composable
private fun Increments(
    onVolumeChange: (TextFieldValue) -> Unit,
    state: TradeVolumeState,
    modifier: Modifier = Modifier,
) = when {
    state.useTradeVolumeStepIncrements -> {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SecondaryButton(
                // One step down, never below the minimum volume
                onClick = remember(state, onVolumeChange) {
                    {
                        // Example: volume 0.05, step 0.01 and min 0.01 give 0.04; volume 0.015
                        // would give 0.005, which is raised to 0.01.
                        onVolumeChange(
                            (state.volume.toBigDecimal() - state.tradeVolumeStep)
                                .coerceAtLeast(state.min)
                                .toTextFieldValue()
                        )
                    }
                },
                enabled = remember(state.volume, state.min) {
                    // Keyed on volume and min only. The step size plays no part in enabling, and
                    // the clamp above keeps any press within bounds.
                    state.volume.toBigDecimal() > state.min
                },
                size = ButtonSize.Small,
                colors = {
                    it.copy(
                        contentColor = AppTheme.colors.contentSecondary,
                        disabledContentColor = AppTheme.colors.contentSecondary,
                    )
                },
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_minus),
                        contentDescription = stringResource(R.string.minusButtonLabel),
                    )
                },
                modifier = Modifier.weight(1f),
            )
            SecondaryButton(
                // One step up, never above the maximum volume
                onClick = remember(state, onVolumeChange) {
                    {
                        // Example: volume 99.995, step 0.01 and max 100 give 100.005, which is
                        // lowered to 100; at 100 this button is disabled.
                        onVolumeChange(
                            (state.volume.toBigDecimal() + state.tradeVolumeStep)
                                .coerceAtMost(state.max)
                                .toTextFieldValue()
                        )
                    }
                },
                enabled = remember(state.volume, state.max) {
                    state.volume.toBigDecimal() < state.max
                },
                size = ButtonSize.Small,
                colors = {
                    it.copy(
                        contentColor = AppTheme.colors.contentSecondary,
                        disabledContentColor = AppTheme.colors.contentSecondary,
                    )
                },
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_plus),
                        contentDescription = stringResource(R.string.plusButtonLabel),
                    )
                },
                modifier = Modifier.weight(1f),
            )
        }
    }
    else -> {
        // The whole item block is remembered per state and callback, so a new state instance
        // rebuilds the list content.
        LazyRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = remember<LazyListScope.() -> Unit>(state, onVolumeChange) {
                {
                    items(state.increments) { increment ->
                        // A negative increment needs room above the minimum, a positive one room below the maximum
                        val enabled = remember(increment, state) {
                            val volume = state.volume.toBigDecimal()
                            // A zero increment satisfies neither side, so its chip is always
                            // disabled.
                            increment < BigDecimal.ZERO && volume > state.min ||
                                increment > BigDecimal.ZERO && volume < state.max
                        }
                        // A disabled chip gets the disabled translucent background, and takeIf
                        // turns its click handler into null.
                        Text(
                            text = increment.formatWithSign(),
                            modifier = Modifier
                                .surface(
                                    color = when {
                                        enabled -> AppTheme.colors.surfaceLayerTranslucent
                                        else -> AppTheme.colors.interactiveLayerTranslucentDisabled
                                    },
                                    shape = RoundedCornerShape(12.dp),
                                    onClick = remember(state, increment, onVolumeChange) {
                                        {
                                            // Clamped both ways: volume 1, increment +1 and max
                                            // 1.5 give 1.5; volume 0.3, increment -0.5 and min 0.1
                                            // give 0.1.
                                            onVolumeChange(
                                                (state.volume.toBigDecimal() + increment)
                                                    .coerceIn(state.min, state.max)
                                                    .toTextFieldValue()
                                            )
                                        }
                                    }.takeIf { enabled },
                                )
                                .padding(horizontal = 12.dp, vertical = 8.dp),
                            color = AppTheme.colors.contentPrimary,
                            style = AppTheme.typography.body2,
                        )
                    }
                }
            },
        )
    }
}

/**
 * isError colors the header texts; the field itself shows an error when either isError or
 * state.hasError is set.
 */
@Composable
fun TradeVolumeField(
    state: TradeVolumeState,
    onVolumeChange: (TextFieldValue) -> Unit,
    isError: Boolean,
    modifier: Modifier = Modifier,
    label: String? = null,
    percent: String? = null,
) = Column(
    modifier = modifier
        .fillMaxWidth()
        .surface(
            color = AppTheme.colors.surfaceLayer1,
            shape = RoundedCornerShape(16.dp),
        )
        .padding(16.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.Start,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(R.string.tradeVolume),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = when {
                isError -> AppTheme.colors.contentNegative
                else -> AppTheme.colors.contentSecondary
            },
            style = AppTheme.typography.subhead2,
        )

        WSpacer()

        when {
            // The percent text appears only for free typing: a non-blank percent, a state that is
            // not read-only, and no step mode.
            percent.isNullOrBlank() || state.readOnly || state.useTradeVolumeStepIncrements -> Unit
            else -> {
                Text(
                    text = stringResource(R.string.percentAmountOfFunds, percent),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = when {
                        isError -> AppTheme.colors.contentNegative
                        else -> AppTheme.colors.contentSecondary
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body2,
                )
            }
        }
    }
    // The parsed volume picks the plural form of the lots unit, so the suffix agrees with the
    // amount in the field.
    val result = state.volume.toBigDecimal()
    val unit = rememberResUnits(R.plurals.lots, result)
    // Typed input goes through formatDecimal with state.scale and the bounds zero and state.max
    // before it reaches onVolumeChange.
    TextField(
        value = state.volume,
        onValueChange = remember(onVolumeChange, state) {
            { value: TextFieldValue ->
                onVolumeChange(value.formatDecimal(state.scale, BigDecimal.ZERO, state.max))
            }
        },
        placeholder = run {
            // A non-breaking space joins 0 and the unit so the placeholder never wraps between
            // them.
            val result2 = "0\u00a0"
            "$result2$unit"
        },
        visualTransformation = when {
            // With empty text no suffix is added; otherwise the unit is appended visually and
            // never enters the value.
            state.volume.text.isEmpty() -> VisualTransformation.None
            else -> rememberUnitsVisualTransformation(unit)
        },
        backgroundColor = AppTheme.colors.surfaceLayer1,
        borderColor = AppTheme.colors.borderRegular,
        isError = isError || state.hasError,
        label = when {
            // The same rule as for the percent text decides whether the label is passed at all.
            label.isNullOrBlank() || state.readOnly || state.useTradeVolumeStepIncrements -> null
            else -> label
        },
        readOnly = state.readOnly,
        // Typed, as the label and percent show, unless the volume goes by preset increments.
        enabled = !state.readOnly && !state.useTradeVolumeStepIncrements,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
        ),
        maxLines = 1,
    )
    when {
        // A read-only volume gets no controls.
        state.readOnly -> Unit
        else -> Increments(onVolumeChange, state, Modifier.fillMaxWidth())
    }
}

/*
 * Builds the take-profit and stop-loss editors on top of LimitsConfigurationEngine, which owns
 * every value and the input mode. TradeLimits stacks a switch and an animated LimitConfiguration
 * for each engine. When a section expands, it scrolls the caller's ScrollState by the section's
 * height so the new content comes into view. LimitConfiguration renders a margin field, percentage
 * chips and two stepper fields. Every edit goes into the engine, and focus changes toggle the
 * engine between Input and Calculation modes. Step buttons and chips clear focus before they call
 * the engine. clearFocusOnClick lets surrounding containers drop focus on a tap.
 */
package com.garmetor.jaldalia.feature.trade.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.domain.entity.money.format
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.account.ui.LocalAccountsModel
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit
import com.garmetor.jaldalia.feature.trade.ui.limits.LimitsConfigurationEngine
import com.garmetor.jaldalia.feature.trade.ui.limits.emptyLimitFieldValue
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.textfield.TextField
import com.garmetor.uikit.component.textfield.formatDecimal
import com.garmetor.uikit.component.textfield.rememberUnitsVisualTransformation
import com.garmetor.uikit.component.textfield.toBigDecimal
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
private fun ButtonScope.minusSign() = Text(
    text = "–",
    color = AppTheme.colors.contentSecondary,
    style = AppTheme.typography.subhead1
)

@Composable
private fun ButtonScope.plusSign() = Text(
    text = "+",
    color = AppTheme.colors.contentSecondary,
    style = AppTheme.typography.subhead1
)

/**
 * Each section is visible only while its engine reports isActive, so activate and deactivate drive
 * both the switch and the animation. Both sections share one coroutine scope for their scroll
 * animations.
 */
@Composable
fun TradeLimits(
    takeProfitLimitEngine: LimitsConfigurationEngine,
    stopLossLimitEngine: LimitsConfigurationEngine,
    expansionScrollState: ScrollState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.clearFocusOnClick(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // collectAsState returns a State object here, not a delegate. The remembered toggle lambda
        // therefore reads .value at click time and sees the current isActive.
        val takeProfitState = takeProfitLimitEngine.state.collectAsState()

        LimitOrderSwitch(
            enabled = takeProfitState.value.isActive,
            title = stringResource(R.string.takeProfit),
            subtitle = stringResource(R.string.takeProfit_description),
            onToggle = remember(takeProfitLimitEngine, takeProfitState) {
                {
                    takeProfitState.value.isActive.let { isActive ->
                        if (isActive) {
                            takeProfitLimitEngine.deactivate()
                        } else {
                            takeProfitLimitEngine.activate()
                        }
                    }
                }
            },
        )

        val coroutineScope = rememberCoroutineScope()
        // Initialised once from the first isActive seen. Later toggles do not reset it, and
        // takeProfitContent only ever sets it to true.
        val isShrink = remember { mutableStateOf(takeProfitState.value.isActive.not()) }
        AnimatedVisibility(
            modifier = Modifier.fillMaxWidth(),
            visible = takeProfitState.value.isActive,
            content = { takeProfitContent(coroutineScope, expansionScrollState, takeProfitLimitEngine, isShrink, this) },
        )

        VSpacer(16.dp)

        val stopLossState = stopLossLimitEngine.state.collectAsState()

        LimitOrderSwitch(
            enabled = stopLossState.value.isActive,
            title = stringResource(R.string.stopLoss),
            subtitle = stringResource(R.string.stopLoss_description),
            onToggle = remember(stopLossLimitEngine, stopLossState) {
                {
                    stopLossState.value.isActive.let { isActive ->
                        if (isActive) {
                            stopLossLimitEngine.deactivate()
                        } else {
                            stopLossLimitEngine.activate()
                        }
                    }
                }
            },
        )

        // A separate flag for stop loss, so scrolling for this section does not depend on what the
        // take-profit section has done.
        val isShrinkSL = remember { mutableStateOf(stopLossState.value.isActive.not()) }
        AnimatedVisibility(
            modifier = Modifier.fillMaxWidth(),
            visible = stopLossState.value.isActive,
            content = { stopLossContent(coroutineScope, expansionScrollState, stopLossLimitEngine, isShrinkSL, this) },
        )
    }
}

/**
 * Places the take-profit engine's LimitConfiguration with 8dp top padding and forwards every size
 * change to the local handler.
 */
@Composable
private fun takeProfitContent(
    coroutineScope: CoroutineScope,
    expansionScrollState: ScrollState,
    takeProfitLimitEngine: LimitsConfigurationEngine,
    isShrink: MutableState<Boolean>,
    animatedVisibilityScope: AnimatedVisibilityScope,
) {
    // The first measurement of a section that starts expanded only arms the flag; later ones scroll by its height.
    fun IntSize.onTakeProfitSizeChanged(isShrink: MutableState<Boolean>, coroutineScope: CoroutineScope, scrollableState: ScrollState) {
        if (isShrink.value) {
            coroutineScope.launch {
                scrollableState.animateScrollBy(height.toFloat())
            }
        } else {
            isShrink.value = true
        }
    }

    // onSizeChanged is outermost, so the reported height includes the 8dp top padding. For
    // example, content 300px tall at density 2 reports 316px and scrolls by 316. Any later size
    // change, not only the expansion, scrolls again by the full new height.
    LimitConfiguration(
        engine = takeProfitLimitEngine,
        modifier = Modifier
            .onSizeChanged(remember(coroutineScope, expansionScrollState) {
                { size ->
                    size.onTakeProfitSizeChanged(isShrink, coroutineScope, expansionScrollState)
                }
            })
            .padding(top = 8.dp)
            .fillMaxWidth(),
    )
}

/**
 * Same as takeProfitContent, for the stop-loss engine and its own flag.
 */
@Composable
private fun stopLossContent(
    coroutineScope: CoroutineScope,
    expansionScrollState: ScrollState,
    stopLossLimitEngine: LimitsConfigurationEngine,
    isShrink: MutableState<Boolean>,
    animatedVisibilityScope: AnimatedVisibilityScope,
) {
    // The first measurement of a section that starts expanded only arms the flag; later ones scroll by its height.
    fun IntSize.onStopLossSizeChanged(isShrink: MutableState<Boolean>, coroutineScope: CoroutineScope, scrollableState: ScrollState) {
        if (isShrink.value) {
            coroutineScope.launch {
                scrollableState.animateScrollBy(height.toFloat())
            }
        } else {
            isShrink.value = true
        }
    }

    LimitConfiguration(
        engine = stopLossLimitEngine,
        modifier = Modifier
            .onSizeChanged(remember(coroutineScope, expansionScrollState) {
                { size ->
                    size.onStopLossSizeChanged(isShrink, coroutineScope, expansionScrollState)
                }
            })
            .padding(top = 8.dp)
            .fillMaxWidth(),
    )
}

/**
 * Renders the form for one limit. Every input is a thin wrapper over an engine call, and every
 * displayed value comes from engine.state.
 */
@Composable
fun LimitConfiguration(
    engine: LimitsConfigurationEngine,
    modifier: Modifier = Modifier,
) {
    // Until the accounts flow emits, the initial zero-USD balance supplies the currency, so the
    // margin's unit suffix uses USD's formatted currency at first.
    val creditBalance = LocalAccountsModel.current.creditBalance.collectAsState(initial = Money(0L, Currency.USD))
    Column(
        modifier = modifier
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
            )
            .padding(all = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val state = engine.state.collectAsState()

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = when (state.value.type) {
                // Exhaustive over TradeLimit.Type, so the header is Profit for take profit and
                // Loss for stop loss.
                TradeLimit.Type.TakeProfit -> stringResource(R.string.profit)
                TradeLimit.Type.StopLoss -> stringResource(R.string.loss)
            },
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.subhead2,
        )

        VSpacer(8.dp)

        val focusManager = LocalFocusManager.current
        val focusRequester = remember { FocusRequester() }
        val keyboardController = LocalSoftwareKeyboardController.current
        // Gaining focus sets Input mode and losing it sets Calculation mode. Typed text goes
        // through formatDecimal with no scale argument before it reaches the engine as the Margin
        // threshold.
        TextField(
            modifier = Modifier
                .onFocusChanged(remember(engine) {
                    { focusState ->
                        engine.setMode(
                            if (focusState.hasFocus) {
                                LimitsConfigurationEngine.Mode.Input
                            } else {
                                LimitsConfigurationEngine.Mode.Calculation
                            }
                        )
                    }
                })
                .focusRequester(focusRequester),
            value = state.value.margin,
            onValueChange = remember(engine) {
                { value: TextFieldValue -> engine.setValue(value.formatDecimal(), TradeLimit.Threshold.Margin) }
            },
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus(force = true) },
            ),
            visualTransformation = if (state.value.margin == emptyLimitFieldValue) {
                // An empty margin is shown with no transformation; otherwise the currency text is
                // appended visually as a unit, not stored in the value.
                VisualTransformation.None
            } else {
                rememberUnitsVisualTransformation(
                    creditBalance.value.currency.format()
                )
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            focusedBorderColor = AppTheme.colors.surfaceLayer1,
            borderColor = AppTheme.colors.borderRegular,
            contentColor = when (state.value.margin.toBigDecimal().signum()) {
                -1 -> AppTheme.colors.contentNegative
                // The color follows the margin's sign: negative is negative-colored, positive is
                // positive-colored, and zero falls to contentPrimary.
                1 -> AppTheme.colors.contentPositive
                else -> AppTheme.colors.contentPrimary
            },
        ) {
            // The trailing lambda given to TextField focuses the field, shows the keyboard and
            // sets the margin to an empty TextFieldValue, bypassing formatDecimal.
            focusRequester.requestFocus()
            keyboardController?.show()
            engine.setValue(TextFieldValue(), TradeLimit.Threshold.Margin)
        }

        VSpacer(8.dp)

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // One chip per engine-provided percentage. A click first clears focus, so the margin
            // field's focus callback leaves Input mode, and then it applies that percentage.
            items(state.value.marginPercentageReplacements) { percentage ->
                Text(
                    modifier = Modifier
                        .surface(
                            color = AppTheme.colors.surfaceLayerTranslucent,
                            shape = RoundedCornerShape(12.dp),
                            onClick = remember(focusManager, engine, percentage) {
                                {
                                    focusManager.clearFocus(force = true)
                                    engine.setMarginPercentage(percentage)
                                }
                            },
                        )
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    text = percentage.formatPercent(),
                    color = AppTheme.colors.contentSecondary,
                    style = AppTheme.typography.body2,
                )
            }
        }

        VSpacer(16.dp)

        // Movement field, bound to the PriceChange threshold. decimalPlaces is the scale of
        // priceChangeStep, so a step of 0.001 allows 3 decimal places.
        ValueField(
            title = stringResource(R.string.movement),
            value = state.value.priceChange,
            onValueChange = remember(engine) {
                { value -> engine.setValue(value, TradeLimit.Threshold.PriceChange) }
            },
            onFocusChange = remember(engine) {
                { isFocused ->
                    engine.setMode(
                        if (isFocused) {
                            LimitsConfigurationEngine.Mode.Input
                        } else {
                            LimitsConfigurationEngine.Mode.Calculation
                        }
                    )
                }
            },
            decimalPlaces = state.value.priceChangeStep.scale(),
            onIncrement = remember(focusManager, engine) {
                {
                    // Clearing focus before the step moves the engine to Calculation first, the
                    // same order the percentage chips use.
                    focusManager.clearFocus(force = true)
                    engine.increment(TradeLimit.Threshold.PriceChange)
                }
            },
            onDecrement = remember(focusManager, engine) {
                {
                    focusManager.clearFocus(force = true)
                    engine.decrement(TradeLimit.Threshold.PriceChange)
                }
            },
            isIncrementButtonActive = state.value.priceChangeIncrementEnabled,
            isDecrementButtonActive = state.value.priceChangeDecrementEnabled,
        )

        VSpacer(16.dp)

        // The stop price reuses priceChangeStep's scale for its decimal places, so both fields
        // accept the same number of digits; its edits and steps go to the Price threshold.
        ValueField(
            title = stringResource(R.string.stopPrice),
            value = state.value.price,
            onValueChange = remember(engine) {
                { value -> engine.setValue(value, TradeLimit.Threshold.Price) }
            },
            onFocusChange = remember(engine) {
                { isFocused ->
                    engine.setMode(
                        if (isFocused) {
                            LimitsConfigurationEngine.Mode.Input
                        } else {
                            LimitsConfigurationEngine.Mode.Calculation
                        }
                    )
                }
            },
            decimalPlaces = state.value.priceChangeStep.scale(),
            onIncrement = remember(focusManager, engine) {
                {
                    focusManager.clearFocus(force = true)
                    engine.increment(TradeLimit.Threshold.Price)
                }
            },
            onDecrement = remember(focusManager, engine) {
                {
                    focusManager.clearFocus(force = true)
                    engine.decrement(TradeLimit.Threshold.Price)
                }
            },
            isIncrementButtonActive = state.value.priceIncrementEnabled,
            isDecrementButtonActive = state.value.priceDecrementEnabled,
        )
    }
}

/**
 * A titled numeric field with equal-width minus and plus buttons below it. Each typed value is cut
 * to decimalPlaces by formatDecimal before onValueChange. The remember key includes decimalPlaces,
 * so a new scale replaces the lambda.
 */
@Composable
private fun ValueField(
    title: String,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    decimalPlaces: Int,
    onIncrement: () -> Unit,
    onDecrement: () -> Unit,
    isIncrementButtonActive: Boolean,
    isDecrementButtonActive: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = title,
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.subhead2,
        )

        val focusManager = LocalFocusManager.current
        val focusRequester = remember { FocusRequester() }
        val keyboardController = LocalSoftwareKeyboardController.current
        // The focus lambda is remembered per onFocusChange. The trailing lambda focuses the field,
        // shows the keyboard and sends an empty TextFieldValue straight to onValueChange, without
        // formatDecimal.
        TextField(
            modifier = Modifier
                .onFocusChanged(remember(onFocusChange) { { onFocusChange(it.hasFocus) } })
                .focusRequester(focusRequester),
            value = value,
            onValueChange = remember(onValueChange, decimalPlaces) {
                { value: TextFieldValue ->
                    onValueChange(
                        value.formatDecimal(decimalPlaces)
                    )
                }
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus(force = true) }),
            focusedBorderColor = AppTheme.colors.surfaceLayer1,
            borderColor = AppTheme.colors.borderRegular,
        ) {
            focusRequester.requestFocus()
            keyboardController?.show()
            onValueChange(TextFieldValue())
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The enabled flags come from the caller; the text field itself has no enabled flag
            // and stays editable even when both buttons are off.
            SecondaryButton(
                modifier = Modifier.weight(1f),
                onClick = onDecrement,
                enabled = isDecrementButtonActive,
                size = ButtonSize.Small,
            ) {
                Text(text = "-")
            }

            SecondaryButton(
                modifier = Modifier.weight(1f),
                onClick = onIncrement,
                enabled = isIncrementButtonActive,
                size = ButtonSize.Small,
            ) {
                Text(text = "+")
            }
        }
    }
}

/**
 * Makes a container clickable without ripple, so a tap on it clears focus. force = true clears
 * focus even if the focused node would otherwise keep it. A child that handles the tap itself
 * keeps it, so only taps on otherwise inert areas reach this handler.
 */
@Composable
fun Modifier.clearFocusOnClick(): Modifier {
    val focusManager = LocalFocusManager.current
    return clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = remember(focusManager) { { focusManager.clearFocus(force = true) } },
    )
}

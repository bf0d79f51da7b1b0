/*
 * Provides the trailing-stop editor in two forms: a switch with an expanding input inside a
 * scrollable screen, and a bottom sheet with the same input plus Clear and Confirm. The input is
 * an integer field with minus and plus buttons. Minus is bounded below by trailingStopMin, while
 * plus adds trailingStopStep with no bound in this code. All state lives with the caller: every
 * edit leaves through onValueChange, and the new value must be passed back in.
 */
package com.garmetor.jaldalia.feature.trade.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.trade.domain.entity.trailingStopMin
import com.garmetor.jaldalia.feature.trade.domain.entity.trailingStopStep
import com.garmetor.jaldalia.feature.trade.ui.entity.TrailingStopCallbacks
import com.garmetor.jaldalia.feature.trade.ui.entity.TrailingStopState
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
import com.garmetor.uikit.component.textfield.TextField
import com.garmetor.uikit.component.textfield.formatInteger
import com.garmetor.uikit.component.textfield.toBigDecimal
import com.garmetor.uikit.component.textfield.toTextFieldValue
import com.garmetor.uikit.theme.AppTheme
import java.math.BigDecimal
import kotlin.ranges.coerceAtLeast
import kotlinx.coroutines.launch

@Composable
private fun ButtonScope.plusLabel() = Text(
    text = "+",
    color = AppTheme.colors.contentSecondary,
    style = AppTheme.typography.subhead1
)

@Composable
private fun ButtonScope.applyLabel() = Text(stringResource(R.string.apply_trade_condition))

@Composable
private fun bottomSheetHandle() = BottomSheetHandle()

@Composable
private fun ButtonScope.clearLabel() = Text(stringResource(R.string.clear))

@Composable
private fun ButtonScope.closeLabel() = Text(stringResource(R.string.close))

@Composable
private fun ButtonScope.minusLabel() = Text(
    text = "–",
    color = AppTheme.colors.contentSecondary,
    style = AppTheme.typography.subhead1
)

@Composable
private fun hSpacer48() = HSpacer(48.dp)

/**
 * Works like one section of TradeLimits. It reads isChecked, value and isError from a
 * TrailingStopState and wires the toggle and value callbacks from TrailingStopCallbacks.
 */
@Composable
internal fun TrailingStopConfiguration(
    state: TrailingStopState,
    callbacks: TrailingStopCallbacks,
    expansionScrollState: ScrollState,
    modifier: Modifier = Modifier,
) {
    // with(callbacks) brings onToggleClick into scope; onValueChange is still named explicitly
    // below.
    with(callbacks) {
        Column(modifier = modifier) {
            LimitOrderSwitch(
                title = stringResource(R.string.trailingStop),
                subtitle = stringResource(R.string.trailingStop_description),
                enabled = state.isChecked,
                onToggle = onToggleClick,
                modifier = Modifier.fillMaxWidth()
            )
            val scope = rememberCoroutineScope()
            // The first size change after an initially checked state only arms the scroll
            val isExpanded = remember { mutableStateOf(!state.isChecked) }
            AnimatedVisibility(
                visible = state.isChecked,
                modifier = Modifier.fillMaxWidth()
            ) {
                TrailingStopInput(
                    value = state.value,
                    onValueChange = callbacks.onValueChange,
                    isError = state.isError,
                    modifier = Modifier
                        .onSizeChanged {
                            // Unlike the limit sections, this lambda is not remembered. After the
                            // flag is armed, every size change scrolls by the full height,
                            // including the 8dp top padding.
                            if (isExpanded.value) scope.launch { expansionScrollState.animateScrollBy(it.height.toFloat()) }
                            else {
                                isExpanded.value = true
                            }
                        }
                        .padding(top = 8.dp)
                        .fillMaxWidth()
                )
            }
        }
    }
}

/**
 * The field has no unit suffix and no trailing clear action, and Done clears focus without force.
 */
@Composable
fun TrailingStopInput(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    isError: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .background(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.point),
            style = AppTheme.typography.subhead2,
            color = AppTheme.colors.contentSecondary
        )
        VSpacer(8.dp)

        val focusManager = LocalFocusManager.current
        val keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        )
        val keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
        // Each typed value goes through formatInteger with BigDecimal.ONE before it reaches
        // onValueChange.
        TextField(
            value = value,
            onValueChange = { onValueChange(it.formatInteger(BigDecimal.ONE)) },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            isError = isError,
            maxLines = 1
        )

        VSpacer(8.dp)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This is recomputed only when value changes. Minus is disabled once the value is at
            // or below trailingStopMin, and the subtract helper also clamps.
            val isMinusEnable = remember(value) { value.toBigDecimal() > trailingStopMin }
            SecondaryButton(
                modifier = Modifier.weight(1f),
                enabled = isMinusEnable,
                size = ButtonSize.Small,
                onClick = { subtractTrailingStopStep(value, onValueChange) }
            ) { Text(text = "-") }
            // Plus has no enabled flag, so it is always active, and this code sets no maximum.
            SecondaryButton(
                modifier = Modifier.weight(1f),
                size = ButtonSize.Small,
                onClick = { addTrailingStepForInput(value, onValueChange) }
            ) { Text(text = "+") }
        }
    }
}

/**
 * Adds trailingStopStep to the parsed value with no clamp, so the caller receives the raw sum.
 */
private fun addTrailingStepForInput(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit) {
    onValueChange(
        value.toBigDecimal()
            .add(trailingStopStep)
            .toTextFieldValue()
    )
}

/**
 * Subtracting and then clamping means the result is never below trailingStopMin. A value one step
 * above the minimum lands exactly on it, and anything closer to the minimum is raised to it.
 */
private fun subtractTrailingStopStep(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit) {
    onValueChange(value.toBigDecimal()
        .subtract(trailingStopStep)
        .coerceAtLeast(trailingStopMin)
        .toTextFieldValue())
}

/**
 * This is a sheet for editing a trailing stop. Confirm is blocked while the value is under
 * trailingStopMin, and Clear and Cancel are always enabled.
 */
@Composable
fun TrailingStopBottomSheet(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    onDismiss: () -> Unit,
    onClear: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Dismissing the sheet and pressing the top bar's Cancel both call onDismiss.
    ModalBottomSheet(onDismiss, Modifier, false) {
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopAppBar(
                title = {},
                navigationIcon = {
                    TextButton(
                        onClick = onDismiss,
                        size = ButtonSize.Medium
                    ) { Text(text = stringResource(R.string.cancel)) }
                },
                actions = {}
            )
            VSpacer(16.dp)

            Text(
                text = stringResource(R.string.trailingStop),
                style = AppTheme.typography.headline5,
                color = AppTheme.colors.contentPrimary
            )
            VSpacer(8.dp)

            Text(
                text = stringResource(R.string.trailingStop_description),
                style = AppTheme.typography.body2,
                color = AppTheme.colors.contentSecondary
            )
            VSpacer(24.dp)

            // Values below trailingStopMin mark the field as an error and disable Confirm. A value
            // equal to the minimum is accepted.
            val isError = remember(value) { value.toBigDecimal() < trailingStopMin }
            // The sheet computes its own error from value instead of taking one from the caller.
            TrailingStopInput(
                value = value,
                onValueChange = onValueChange,
                isError = isError,
                modifier = Modifier.fillMaxWidth()
            )
            VSpacer(24.dp)

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Clear and Confirm only call back; changing or committing the value is left to
                // the caller.
                SecondaryButton(modifier = Modifier.weight(1f),
                    onClick = { onClear() },
                    content = { Text(text = stringResource(R.string.clear)) })
                PrimaryButton(modifier = Modifier.weight(1f),
                    enabled = !isError,
                    onClick = { onConfirm() },
                    content = { Text(text = stringResource(R.string.confirm)) })
            }
        }
    }
}

/*
 * Renders an amount entry field with a currency picker in its trailing slot, an optional
 * minimum-amount hint below it, and a horizontally snapping row of preset amount chips. Typed text
 * goes through sanitizeAmountInput before reaching onAmountValueChange, while a tapped chip sends
 * its preset string to the same callback unchanged. The dropdown's open flag is one MutableState
 * created in AmountWithCurrency and handed down to CurrencySelectorContent, which flips it on row
 * click, on option pick and on dismiss. The component holds no selection itself: it reads the
 * current currency from selector.value and reports picks upward through onSelectCurrency.
 */
package com.garmetor.common.feature.finances.ui.deposit.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.finances.ui.component.transformation.AmountVisualTransformation
import com.garmetor.common.feature.finances.ui.component.transformation.formatToAmount
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Rule
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.common.feature.form.domain.entity.helperText
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.DropdownMenu
import com.garmetor.uikit.component.DropdownMenuItem
import com.garmetor.uikit.component.SelectorIcon
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.textfield.TextField
import com.garmetor.uikit.theme.AppTheme

@Composable
fun AmountWithCurrency(
    input: Input,
    selector: Selector,
    presetAmounts: List<String>,
    minAmount: String?,
    onAmountValueChange: (String) -> Unit,
    onSelectCurrency: (Selector.Option.Id) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on selector.value, so when the parent reports a different currency the state is
    // recreated and the menu starts closed again.
    val expanded = remember(selector.value) { mutableStateOf(false) }
    // Remembered without keys, so one transformation instance is reused across recompositions
    // instead of being rebuilt on each one.
    val transformation = remember { AmountVisualTransformation() }

    Column(modifier = modifier) {
        TextField(
            value = input.value.text,
            onValueChange = { amount -> sanitizeAmountInput(onAmountValueChange, amount) },
            enabled = input.enabled,
            readOnly = input.readOnly,
            label = input.label,
            supportingText = input.helperText(),
            counter = input.maxLength,
            trailingIcon = { _ ->
                CurrencySelectorContent(expanded, selector, onSelectCurrency)
            },
            isError = input.hasError,
            visualTransformation = transformation,
            keyboardOptions = when (input.attribute) {
                // The Phone attribute takes priority. For any other attribute, the keyboard
                // depends only on whether input.rules holds a Numeric rule anywhere in the list.
                FormField.Attribute.Phone -> KeyboardOptions(keyboardType = KeyboardType.Phone)
                else -> KeyboardOptions.Default.copy(
                    keyboardType = if (input.rules.any { it is Rule.StringRule.Numeric }) {
                        KeyboardType.Number
                    } else {
                        KeyboardType.Text
                    },
                )
            },
            maxLines = 1,
            backgroundColor = AppTheme.colors.surfaceLayer1,
        )
        // Shown only when minAmount is non-null, and its colour follows input.hasError.
        MinAmountHint(minAmount, input)

        VSpacer(8.dp)

        val listState = rememberLazyListState()
        // After a fling, the row settles with an item's start edge aligned to the list start. It
        // uses the same listState that the LazyRow reads.
        val snapFlingBehavior = rememberSnapFlingBehavior(
            snapLayoutInfoProvider = SnapLayoutInfoProvider(
                lazyListState = listState,
                snapPosition = SnapPosition.Start,
            ),
        )
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            flingBehavior = snapFlingBehavior,
        ) {
            // presetAmounts must hold distinct strings. Each item key is built from the string
            // alone, and LazyRow requires unique keys.
            addPresetAmounts(presetAmounts, onAmountValueChange)
        }
    }
}

@Composable
private fun CurrencySelectorContent(
    expanded: MutableState<Boolean>,
    selector: Selector,
    onSelectCurrency: (Selector.Option.Id) -> Unit,
) {
    Box(contentAlignment = Alignment.TopStart) {
        Row(
            modifier = Modifier.clickable {
                // Clicking the shown currency flips the shared flag, so a second click closes a
                // menu that is already open.
                expanded.toggleCurrencyMenu()
            },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // When nothing is selected, the label is empty and only the selector icon remains
            // visible.
            Text(
                text = when (val value = selector.value) {
                    is Selector.Option.Id -> value.value
                    is Selector.Option.NotSelected -> ""
                },
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.body1,
            )
            SelectorIcon(
                color = AppTheme.colors.contentSecondary,
            )
        }

        // A pick first reports the id upward and then flips the flag to close the menu. Dismiss
        // also flips it, so both rely on the menu being open when they fire.
        Dropdown(
            expanded = expanded.value,
            selector = selector,
            onOptionSelect = {
                onSelectCurrency(it)
                expanded.toggleCurrencyMenu()
            },
            onDismiss = { expanded.toggleCurrencyMenu() },
        )
    }
}

@Composable
private fun Dropdown(
    expanded: Boolean,
    selector: Selector,
    onOptionSelect: (Selector.Option.Id) -> Unit,
    onDismiss: () -> Unit,
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
    ) {
        DropdownContent(selector, onOptionSelect)
    }
}

@Composable
private fun DropdownContent(
    selector: Selector,
    onOptionSelect: (Selector.Option.Id) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Each option is wrapped in key(option.id), so its composition state follows the id rather
        // than its position in selector.values.
        selector.values.forEach { option ->
            key(option.id) {
                DropdownMenuItem(onClick = { onOptionSelect(option.id) }) {
                    DropdownOptionContent(option, selector)
                }
            }
        }
    }
}

@Composable
private fun DropdownOptionContent(
    option: Selector.Option,
    selector: Selector,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = option.description,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1,
            textAlign = TextAlign.Start,
        )
        // Only the option whose id equals selector.value gets the checkmark.
        if (option.id == selector.value) {
            Icon(
                painter = painterResource(id = com.garmetor.uikit.R.drawable.ic_checkmark_20),
                contentDescription = "option icon",
                tint = AppTheme.colors.contentPrimary,
            )
        }
    }
}

/**
 * This toggles rather than setting a fixed value, so a call meant to close the menu gives the
 * right result only while the flag is true.
 */
private fun MutableState<Boolean>.toggleCurrencyMenu() {
    this.value = !this.value
}

@Composable
private fun MinAmountHint(minAmount: String?, input: Input) {
    if (minAmount != null) {
        Text(
            text = stringResource(R.string.payment_minAmount, minAmount),
            color = when {
                input.hasError -> AppTheme.colors.contentNegative
                else -> AppTheme.colors.contentSecondary
            },
            style = AppTheme.typography.body2,
        )
    }
}

private inline fun LazyListScope.addPresetAmounts(
    presetAmounts: List<String>,
    crossinline onAmountValueChange: (String) -> Unit,
) {
    // The preset string bypasses sanitizeAmountInput on its way to onAmountValueChange.
    // formatToAmount changes only the label that is displayed.
    items(
        items = presetAmounts,
        key = { preselectedAmountKey(it) },
    ) { preselectedAmount ->
        Box(
            modifier = Modifier
                .surface(
                    color = AppTheme.colors.surfaceLayerTranslucent,
                    shape = RoundedCornerShape(12.dp),
                    onClick = { onAmountValueChange(preselectedAmount) },
                )
                .padding(horizontal = 12.dp, vertical = 8.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = preselectedAmount.formatToAmount(),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body2,
            )
        }
    }
}

/**
 * The prefix keeps these keys distinct from other keys in the row; for example, "100" becomes
 * "preselected_amount_100".
 */
private fun preselectedAmountKey(amount: String) =
    "preselected_amount_$amount"

// Keeps digits and separators, turns commas into dots and drops every dot after the first one.
private fun sanitizeAmountInput(
    onAmountValueChange: (String) -> Unit,
    amount: String
) {
    // Example: "1,2.3a4" filters to "1,2.34" and then becomes "1.2.34". An input with no digits or
    // separators becomes an empty string.
    val filtered = amount.filter { character ->
        character.isDigit() || character == '.' || character == ','
    }.replace(',', '.')
    // For "1.2.34" this is 1. It is -1 when no separator was typed, and in that case every
    // character is kept.
    val firstDot = filtered.indexOf('.')
    val sanitized = buildString {
        // A character is kept if no dot exists, if it sits at or before the first dot, or if it is
        // not a dot. For "1.2.34", the dot at index 3 is dropped, giving "1.234".
        filtered.forEachIndexed { index, character ->
            if (firstDot == -1 || index <= firstDot || character != '.') {
                append(character)
            }
        }
    }
    // Called on every edit, even when the result is empty or equals the previous text. The field
    // then shows whatever the parent writes back into input.value.
    onAmountValueChange(sanitized)
}

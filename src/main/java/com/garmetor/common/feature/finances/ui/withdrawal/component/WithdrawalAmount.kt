/*
 * Renders the withdrawal amount block: a debit field, an optional minimum-sum caption, a "you will
 * receive" field with an optional currency picker, and a fixed commission note. Each field takes
 * its text, flags, limits and validation from an Input, and every value, whether displayed or
 * reported, first goes through filterAmount. The composable keeps one piece of local state,
 * whether the currency menu is open. Dropdown lists the selector's options and returns the chosen
 * id through onSelectAmountToReceiveCurrency. Values live with the caller and must come back
 * through amount and receiveAmount to be seen.
 */
package com.garmetor.common.feature.finances.ui.withdrawal.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.finances.ui.component.transformation.AmountVisualTransformation
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Rule
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.uikit.R
import com.garmetor.uikit.component.DropdownMenu
import com.garmetor.uikit.component.DropdownMenuItem
import com.garmetor.uikit.component.SelectorIcon
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.textfield.TextField
import com.garmetor.uikit.theme.AppTheme

/**
 * Stateless apart from the menu flag: edits are only reported through onAmountChanged and
 * onReceiveAmountChanged, so the fields show new text only when the caller passes updated Inputs
 * back.
 */
@Composable
fun WithdrawalAmount(
    amount: Input,
    trailingText: String?,
    minSum: String?,
    receiveAmount: Input,
    selector: Selector?,
    onAmountChanged: (String) -> Unit,
    onReceiveAmountChanged: (String) -> Unit,
    onSelectAmountToReceiveCurrency: (Selector.Option.Id) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // The stored text is filtered both on display and on change, so a stored "1,5" shows as
        // "1.5". supportingText shows a message only when externalValidation is an Error, while
        // the red error state follows hasError on its own.
        TextField(
            value = amount.value.text.filterAmount(),
            onValueChange = { onAmountChanged(it.filterAmount()) },
            enabled = amount.enabled,
            readOnly = amount.readOnly,
            label = stringResource(com.garmetor.core.translations.R.string.debitFromAccount),
            supportingText = (amount.externalValidation as? FormField.ValidationState.Error)?.message,
            counter = amount.maxLength,
            trailingIcon = {
                if (trailingText != null) {
                    // The trailing text is drawn only when trailingText is non-null; otherwise the
                    // slot is an empty lambda.
                    Box(contentAlignment = Alignment.Center) {
                        Text(
                            text = trailingText,
                            color = AppTheme.colors.contentSecondary,
                            style = AppTheme.typography.body1
                        )
                    }
                }
            },
            isError = amount.hasError,
            visualTransformation = AmountVisualTransformation(),
            keyboardOptions = when (amount.attribute) {
                // Phone fields get the phone keyboard. Any other field gets a number keyboard when
                // at least one rule is Rule.StringRule.Numeric, and a text keyboard otherwise.
                FormField.Attribute.Phone -> KeyboardOptions(keyboardType = KeyboardType.Phone)
                else -> KeyboardOptions.Default.copy(
                    keyboardType = if (amount.rules.any { it is Rule.StringRule.Numeric }) {
                        KeyboardType.Number
                    } else {
                        KeyboardType.Text
                    }
                )
            },
            maxLines = 1,
            backgroundColor = AppTheme.colors.surfaceLayer1
        )

        // Without a minimum sum, the caption and its 8dp spacer are both left out, so the 16dp
        // spacer follows the field directly.
        if (minSum != null) {
            VSpacer(height = 8.dp)

            Text(
                text = stringResource(id = com.garmetor.core.translations.R.string.minSum_template, minSum),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1
            )
        }

        VSpacer(height = 16.dp)

        // Keyed on the selected value, so any change of selection, or of selector to or from null,
        // recreates the flag as false and closes the menu.
        var currencySelectorExpanded by remember(selector?.value) { mutableStateOf(false) }

        TextField(
            value = receiveAmount.value.text.filterAmount(),
            onValueChange = { onReceiveAmountChanged(it.filterAmount()) },
            enabled = receiveAmount.enabled,
            readOnly = receiveAmount.readOnly,
            label = stringResource(com.garmetor.core.translations.R.string.youWillReceive),
            supportingText = (receiveAmount.externalValidation as? FormField.ValidationState.Error)?.message,
            counter = receiveAmount.maxLength,
            trailingIcon = {
                if (selector != null) {
                    // The Row and the Dropdown sit in one Box, so the menu is declared beside the
                    // label that opens it.
                    Box(contentAlignment = Alignment.TopStart) {
                        // A tap on the currency label and arrow flips the menu flag, so a second
                        // tap closes an open menu.
                        Row(
                            modifier = Modifier.clickable { currencySelectorExpanded = !currencySelectorExpanded },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A selected option shows the raw value of its id. NotSelected shows
                            // an empty string, leaving only the selector icon.
                            Text(
                                text = when (val value = selector.value) {
                                    is Selector.Option.Id -> value.value
                                    is Selector.Option.NotSelected -> ""
                                },
                                color = AppTheme.colors.contentSecondary,
                                style = AppTheme.typography.body1
                            )

                            SelectorIcon(color = AppTheme.colors.contentSecondary)
                        }

                        // Selecting and dismissing both flip the flag rather than set it to false,
                        // which relies on the menu being open whenever they fire. After a new
                        // selection the keyed remember also resets the flag to false.
                        Dropdown(
                            expanded = currencySelectorExpanded,
                            selector = selector,
                            onSelect = {
                                onSelectAmountToReceiveCurrency(it)
                                currencySelectorExpanded = !currencySelectorExpanded
                            },
                            onDismissRequest = { currencySelectorExpanded = !currencySelectorExpanded }
                        )
                    }
                }
            },
            isError = receiveAmount.hasError,
            visualTransformation = AmountVisualTransformation(),
            keyboardOptions = when (receiveAmount.attribute) {
                // Same keyboard choice as the debit field, based on receiveAmount's attribute and
                // rules.
                FormField.Attribute.Phone -> KeyboardOptions(keyboardType = KeyboardType.Phone)
                else -> KeyboardOptions.Default.copy(
                    keyboardType = if (receiveAmount.rules.any { it is Rule.StringRule.Numeric }) {
                        KeyboardType.Number
                    } else {
                        KeyboardType.Text
                    }
                )
            },
            maxLines = 1,
            backgroundColor = AppTheme.colors.surfaceLayer1
        )

        VSpacer(height = 8.dp)

        // The commission note is always shown, whatever the inputs or selector hold.
        Text(
            text = stringResource(id = com.garmetor.core.translations.R.string.payment_withCommission),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.caption1
        )
    }
}

/**
 * Shows one item per option with its description, and a checkmark on the option whose id equals
 * the current selection. A click passes that id to onSelect and leaves closing to the caller.
 */
@Composable
private fun Dropdown(
    expanded: Boolean,
    selector: Selector,
    onSelect: (Selector.Option.Id) -> Unit,
    onDismissRequest: () -> Unit
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // key(option.id) ties each item's composition to its id, so a reordered list does not
            // mix up item state.
            selector.values.forEach { option ->
                key(option.id) {
                    DropdownMenuItem(
                        onClick = { onSelect(option.id) },
                        content = {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = option.description,
                                    textAlign = TextAlign.Start,
                                    color = AppTheme.colors.contentPrimary,
                                    style = AppTheme.typography.body1
                                )

                                // The id is compared with selector.value, which may also be
                                // Selector.Option.NotSelected.
                                if (option.id == selector.value) {
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_checkmark_20),
                                        contentDescription = "option icon",
                                        tint = AppTheme.colors.contentPrimary
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}

// Keeps digits and separators, turns ',' into '.', and drops every '.' after the first one.
private fun String.filterAmount(): String {
    // Example: "1 234,5.6" keeps "1234,5.6" after filtering and becomes "1234.5.6" once commas
    // turn into dots. Empty or all-letter input gives "".
    val filtered = filter { it.isDigit() || it == '.' || it == ',' }.replace(',', '.')
    // This is the index of the dot that is kept. It is -1 when there is no separator at all.
    val firstDot = filtered.indexOf('.')
    // For "1234.5.6", firstDot is 4, so the dot at index 6 is dropped and the result is "1234.56".
    // With firstDot -1 every character is kept.
    return filtered.filterIndexed { index, char -> firstDot == -1 || index <= firstDot || char != '.' }
}

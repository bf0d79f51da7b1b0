/*
 * Renders a card entry form with the number on top, expiry and CVV side by side, and the holder
 * name last. BankCard routes every edit through one onFieldChange callback, pairing the
 * sub-field's id with the text wrapped in Input.InputValue. Each private input normalises its text
 * before that callback: number and expiry keep only digits and use a mask for display, CVV is cut
 * to CVV_LENGTH characters, and the holder name is upper-cased. The camera button only invokes
 * onScan.
 */
package com.garmetor.common.feature.finances.ui.deposit.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.finances.ui.component.form.InputField
import com.garmetor.common.feature.finances.ui.component.transformation.MaskedVisualTransformation
import com.garmetor.common.feature.finances.ui.deposit.entity.BankCardField
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.VSpacer

/**
 * Stateless: shown values come from field, so typed text appears only once the caller passes the
 * updated field back in.
 */
@Composable
fun BankCard(
    field: BankCardField,
    onFieldChange: (FormField.Id, FormField.Value) -> Unit,
    onScan: () -> Unit,
    modifier: Modifier = Modifier
) = Column(
    modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // The lambda captures field.number.id, so an edit here changes only the number entry in the
    // form.
    CardNumber(
        field.number,
        onScan,
        onValueChange = { onFieldChange(field.number.id, Input.InputValue(it)) },
        Modifier.fillMaxWidth()
    )
    VSpacer(16.dp)
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Expiry and CVV each get weight 1f, so they split the row width left after the 16.dp
        // spacer equally.
        ExpirationDate(
            field.expirationDate,
            onValueChange = { onFieldChange(field.expirationDate.id, Input.InputValue(it)) },
            Modifier.weight(1f)
        )
        HSpacer(16.dp)
        CVV(
            field.cvv,
            onValueChange = { onFieldChange(field.cvv.id, Input.InputValue(it)) },
            Modifier.weight(1f)
        )
    }
    VSpacer(16.dp)
    CardHolder(
        field.holder,
        onValueChange = { onFieldChange(field.holder.id, Input.InputValue(it)) },
        Modifier.fillMaxWidth()
    )
}

@Composable
private fun CardNumber(
    input: Input,
    onScan: () -> Unit,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The mask only changes what is shown. Every non-digit is stripped before onValueChange, so the form
    // keeps a bare string such as "4111111111111111" rather than the grouped form.
    val visualTransformation = MaskedVisualTransformation("0000 0000 0000 0000", '0')

    // The input is passed in unchanged, and only the outgoing text is filtered.
    InputField(
        input = input,
        placeholder = stringResource(R.string.cardNumber_placeholder),
        onValueChange = { v: String -> onValueChange(v.filter(Char::isDigit)) },
        modifier = modifier,
        // Button that starts card scanning
        trailingIcon = { _: Dp ->
            IconButton(onClick = onScan) {
                // With contentDescription null, the icon gives no label to accessibility services.
                Icon(Icons.Filled.PhotoCamera, contentDescription = null)
            }
        },
        visualTransformation = visualTransformation
    )
}

@Composable
private fun ExpirationDate(
    input: Input,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Shows four digits as two pairs around a slash. Typing "12/25" reaches the form as "1225"
    // because the digit filter below drops the slash.
    val visualTransformation = MaskedVisualTransformation("00/00", '0')

    InputField(
        input = input,
        placeholder = stringResource(R.string.expiryDate_placeholder),
        onValueChange = { v: String -> onValueChange(v.filter(Char::isDigit)) },
        modifier = modifier,
        visualTransformation = visualTransformation
    )
}

/**
 * Truncates without filtering, so "12a45" becomes "12a": letters are kept and no mask applies.
 */
@Composable
private fun CVV(
    input: Input,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier
) = InputField(
    input,
    stringResource(R.string.cvv_placeholder),
    onValueChange = { onValueChange(it.take(CVV_LENGTH)) },
    modifier = modifier
)

/**
 * Upper-cases each edit, so "abc" is stored as "ABC", with no length limit or filtering.
 */
@Composable
private fun CardHolder(
    input: Input,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier
) = InputField(
    input,
    stringResource(R.string.cardHolder_placeholder),
    onValueChange = { onValueChange(it.uppercase()) },
    modifier = modifier
)

/**
 * The most characters CVV keeps. Longer input is cut, and shorter input passes unchanged.
 */
private const val CVV_LENGTH = 3

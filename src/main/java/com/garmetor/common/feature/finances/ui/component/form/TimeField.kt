package com.garmetor.common.feature.finances.ui.component.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.garmetor.common.feature.finances.ui.component.transformation.MaskedVisualTransformation
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Input

/**
 * Time form field: the user types the digits "hhmm", shown as "hh:mm"; the form keeps the digits.
 */
@Composable
internal fun TimeField(
    time: Input,
    onValueChanged: (FormField.Value) -> Unit,
    modifier: Modifier = Modifier,
) {
    val visualTransformation = remember { MaskedVisualTransformation("00:00", '0') }
    InputField(
        input = time,
        placeholder = time.label,
        onValueChange = { value -> onValueChanged(Input.InputValue(value.filter(Char::isDigit))) },
        modifier = modifier,
        visualTransformation = visualTransformation,
    )
}

/*
 * Converts between a TextFieldValue's text and a BigDecimal. Text that fails to parse, such as
 * "1,5", gives the fallback instead of throwing, and the reverse mapping places the cursor after
 * the last digit.
 */
package com.garmetor.uikit.component.textfield

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import java.math.BigDecimal

fun TextFieldValue.toBigDecimal(fallback: BigDecimal = BigDecimal.ZERO): BigDecimal = runCatching {
    BigDecimal(this.text)
}.getOrDefault(fallback)

@Suppress("unused")
fun BigDecimal.toTextFieldValue() = TextFieldValue(
    text = this.toPlainString(),
    selection = TextRange(this.toPlainString().length)
)

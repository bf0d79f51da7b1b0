package com.garmetor.uikit

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.graphics.Color
import com.garmetor.uikit.component.textfield.UnitsVisualTransformation
import com.garmetor.uikit.component.textfield.formatDecimal
import com.garmetor.uikit.component.textfield.formatInteger
import java.math.BigDecimal
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class TextFieldFormattersTest {
    private fun typed(text: String) = TextFieldValue(text, TextRange(text.length))

    @Test
    fun `a decimal input keeps one sign and separator, gains a leading zero, and is cut to its scale and bounds`() {
        assertEquals(TextFieldValue("7", TextRange(1)), typed("0a07").formatDecimal())
        assertEquals("-0.5", typed("-.5").formatDecimal().text)
        assertEquals("1.23", typed("1.2.345").formatDecimal(scale = 2).text)
        assertEquals(TextFieldValue("100", TextRange(3)), typed("150").formatDecimal(max = BigDecimal(100)))
        assertEquals("10", typed("3").formatDecimal(min = BigDecimal(10)).text)
    }

    @Test
    fun `a comma-separated decimal is clamped to its bounds`() {
        val initial = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            assertEquals("100", typed("150,5").formatDecimal(max = BigDecimal(100)).text)
            assertEquals("10", typed("3,5").formatDecimal(min = BigDecimal(10)).text)
        } finally {
            Locale.setDefault(initial)
        }
    }

    @Test
    fun `an integer input drops the separator and clamps to bounds rounded to whole numbers`() {
        assertEquals("125", typed("12.5").formatInteger().text)
        assertEquals("10", typed("12").formatInteger(max = BigDecimal("9.5")).text)
    }

    @Test
    fun `units follow the text and a cursor inside them stays at the text's end`() {
        val transformed = UnitsVisualTransformation("kg", TextStyle(), Color.Black).filter(AnnotatedString("12"))
        assertEquals("12 kg", transformed.text.text)
        assertEquals(2, transformed.offsetMapping.transformedToOriginal(4))
    }
}

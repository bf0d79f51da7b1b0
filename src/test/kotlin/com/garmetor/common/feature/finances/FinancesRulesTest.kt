package com.garmetor.common.feature.finances

import androidx.compose.ui.text.AnnotatedString
import com.garmetor.common.feature.finances.data.entity.UploadDocumentInfoResponse
import com.garmetor.common.feature.finances.domain.deposit.entity.PaymentResultId
import com.garmetor.common.feature.finances.domain.deposit.entity.PaymentResultType
import com.garmetor.common.feature.finances.ui.component.transformation.AmountVisualTransformation
import com.garmetor.common.feature.finances.ui.component.transformation.MaskedVisualTransformation
import com.garmetor.common.feature.finances.ui.component.transformation.formatToAmount
import com.garmetor.common.feature.finances.ui.deposit.result.webview.extractIdFromLink
import com.garmetor.common.feature.finances.ui.deposit.result.webview.shouldInterceptRedirect
import com.garmetor.common.feature.finances.ui.deposit.result.webview.toPaymentResult
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FinancesRulesTest {

    @Test
    fun `only the deposit's closing redirects are taken from the payment page`() {
        val done = "https://pay.example.com/deposit/result?id=77&x=1"
        assertTrue(done.shouldInterceptRedirect())
        assertEquals(PaymentResultType.Success, done.toPaymentResult())
        assertEquals(PaymentResultId("77"), done.extractIdFromLink())

        val cancelled = "https://pay.example.com/deposit/cancel"
        assertEquals(PaymentResultType.Cancel, cancelled.toPaymentResult())
        assertNull(cancelled.extractIdFromLink())
        assertFalse("https://pay.example.com/checkout/result?id=1".shouldInterceptRedirect())
        assertFalse("not a url at all".shouldInterceptRedirect())
    }

    @Test
    fun `amounts are grouped by thousands and the cursor keeps its digit`() {
        assertEquals("1 234 567.89", "1234567.89".formatToAmount())
        assertEquals("999", "999".formatToAmount())
        val shown = AmountVisualTransformation().filter(AnnotatedString("12345"))
        assertEquals("12 345", shown.text.text)
        assertEquals(3, shown.offsetMapping.originalToTransformed(2))
        assertEquals(2, shown.offsetMapping.transformedToOriginal(3))
        assertEquals(5, shown.offsetMapping.transformedToOriginal(6))
    }

    @Test
    fun `a card expiry is shown through its mask and cut at its length`() {
        val shown = MaskedVisualTransformation("00/00", '0').filter(AnnotatedString("122599"))
        assertEquals("12/25", shown.text.text)
        assertEquals(3, shown.offsetMapping.originalToTransformed(2))
        assertEquals(2, shown.offsetMapping.transformedToOriginal(3))
    }

    @Test
    fun `document hints read their text from a string or from a list`() {
        val json = Json { ignoreUnknownKeys = true }
        val response = json.decodeFromString(
            UploadDocumentInfoResponse.serializer(),
            """{"hint":[{"type":"a","content":"one","link":null},{"type":"b","content":["x","y"],"link":"l"},{"type":"c","content":null,"link":null}]}""",
        )
        assertEquals(listOf(listOf("one"), listOf("x", "y"), emptyList<String>()), response.hints.map { it.content })
    }
}

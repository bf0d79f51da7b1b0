package com.garmetor.common.feature.finances

import androidx.compose.ui.text.AnnotatedString
import app.deposit2.DepositUrlFilter
import com.garmetor.common.feature.finances.data.entity.UploadDocumentInfoResponse
import com.garmetor.common.feature.finances.domain.common.API_ERROR_RETRIES
import com.garmetor.common.feature.finances.domain.common.retryOnRequestFailed
import com.garmetor.common.feature.finances.domain.deposit.entity.PaymentResultId
import com.garmetor.common.feature.finances.domain.deposit.entity.PaymentResultType
import com.garmetor.common.feature.finances.ui.component.transformation.AmountVisualTransformation
import com.garmetor.common.feature.finances.ui.component.transformation.MaskedVisualTransformation
import com.garmetor.common.feature.finances.ui.component.transformation.formatToAmount
import com.garmetor.common.feature.finances.ui.deposit.result.webview.extractIdFromLink
import com.garmetor.common.feature.finances.ui.deposit.result.webview.ViewIntents
import com.garmetor.common.feature.finances.ui.deposit.result.webview.toPaymentResult
import com.garmetor.core.domain.entity.ApiError
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FinancesRulesTest {

    @Test
    fun `only the listed hosts' closing redirects are taken from the payment page, and an unknown ending counts as a cancel`() {
        val filter = DepositUrlFilter(ViewIntents(), 1)
        val done = "https://my.brokerone.example/deposit/result?id=77&x=1"
        assertEquals(true, filter.invoke(done))
        assertEquals(PaymentResultType.Success, done.toPaymentResult())
        assertEquals(PaymentResultId("77"), done.extractIdFromLink())

        val cancelled = "https://api.brokertwo.example/deposit/cancel"
        assertEquals(true, filter.invoke(cancelled))
        assertEquals(PaymentResultType.Cancel, cancelled.toPaymentResult())
        assertNull(cancelled.extractIdFromLink())
        assertEquals(false, filter.invoke("https://pay.example.com/deposit/result?id=1"))
        assertEquals(false, filter.invoke("https://my.brokerone.example/checkout/result?id=1"))
        assertEquals(PaymentResultType.Cancel, "https://my.brokerone.example/deposit/other".toPaymentResult())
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

    @Test
    fun `a request that the server keeps refusing with an API error ends with that error after the last retry`() {
        val refusal = ApiError.Generic("BAD_PAY_METHOD", null, "Unknown method", null)
        var asked = 0
        // The stand-in of a backend in an outage refuses every time; the 100th ask ends a loop that would go on.
        val thrown = runCatching {
            retryOnRequestFailed<Unit> {
                check(++asked < 100) { "asked $asked times" }
                throw refusal
            }
        }.exceptionOrNull()
        assertEquals(refusal, thrown)
        assertEquals(1 + API_ERROR_RETRIES, asked)
    }
}

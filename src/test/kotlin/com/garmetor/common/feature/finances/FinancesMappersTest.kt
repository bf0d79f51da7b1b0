package com.garmetor.common.feature.finances

import com.garmetor.common.feature.finances.data.entity.PostDepositRequestResponse
import com.garmetor.common.feature.finances.data.mappers.toDomainModel
import com.garmetor.common.feature.finances.domain.deposit.entity.SubmitDepositResult
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FinancesMappersTest {
    private val json = Json { ignoreUnknownKeys = true }

    private fun submitResult(type: String, data: String): SubmitDepositResult =
        json.decodeFromString<PostDepositRequestResponse>("""{"result":{"type":"$type","data":$data}}""").toDomainModel()

    private fun data(method: String?, url: String?, params: String = "null") =
        """{"amount":null,"address":null,"method":${method?.let { "\"$it\"" }},"url":${url?.let { "\"$it\"" }},""" +
            """"text":null,"params":$params,"description":null}"""

    @Test
    fun `a deposit form is posted with its params or opened by GET with them in its query`() {
        val params = """{"order":"7","sum":"100"}"""
        assertEquals(
            SubmitDepositResult.Form("https://pay.example/form", isPostMethod = true, params = mapOf("order" to "7", "sum" to "100")),
            submitResult("form", data("post", "https://pay.example/form", params)),
        )
        // A single object stands for a one-item list; without a method the form is opened by GET.
        assertEquals(
            SubmitDepositResult.Form("https://pay.example/form?lang=en&order=7&sum=100", isPostMethod = false, params = null),
            submitResult("form", data(null, "https://pay.example/form?lang=en", params)),
        )
    }

    @Test
    fun `bank details keep their labelled items and an unknown result type fails`() {
        val description = """[{"group":"Bank","items":[{"label":"IBAN","value":"DE00"},{"label":null,"value":"x"}]}]"""
        val details = submitResult("bank", """[{"amount":null,"address":null,"method":null,"url":null,"text":null,"params":null,"description":$description}]""")
        details as SubmitDepositResult.AccountDetails
        assertEquals("Bank", details.description)
        assertEquals(listOf("IBAN" to "DE00"), details.entries.single().details.map { it.title to it.value })

        assertTrue(runCatching { submitResult("voucher", data(null, null)) }.exceptionOrNull() is IllegalStateException)
    }
}

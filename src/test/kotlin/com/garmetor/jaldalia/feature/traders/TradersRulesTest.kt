package com.garmetor.jaldalia.feature.traders

import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.traders.data.entity.GetTradersCountResponse
import com.garmetor.jaldalia.feature.traders.data.entity.ReferralModel
import com.garmetor.jaldalia.feature.traders.data.mapper.mapToCategory
import com.garmetor.jaldalia.feature.traders.data.mapper.toDomainModel
import com.garmetor.jaldalia.feature.traders.data.mapper.toNetworkModel
import com.garmetor.jaldalia.feature.traders.domain.entity.Filter
import com.garmetor.jaldalia.feature.traders.domain.entity.Partner
import com.garmetor.jaldalia.feature.traders.data.mapper.mapToDomainPeriod
import com.garmetor.jaldalia.feature.traders.data.mapper.mapToDomainSort
import com.garmetor.jaldalia.feature.traders.data.mapper.getStorageValue
import com.garmetor.jaldalia.feature.traders.data.mapper.storageValue
import com.garmetor.jaldalia.feature.traders.data.serializer.GraphSerializer
import com.garmetor.jaldalia.feature.traders.data.serializer.SpecialDateSerializer
import com.garmetor.jaldalia.feature.traders.domain.entity.Period
import com.garmetor.jaldalia.feature.traders.domain.entity.Sort
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
import com.garmetor.jaldalia.feature.traders.ui.mappers.tradersRoundStrategy
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.YearMonth
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class TradersRulesTest {

    @Test
    fun `stored list choices read back as they were saved and unknown ones are refused`() {
        Sort.entries.forEach { assertEquals(it, it.getStorageValue().mapToDomainSort()) }
        assertEquals(listOf("default", "total_equity", "profit", "investors_count", "date", "risk"), Sort.entries.map { it.getStorageValue() })
        Period.entries.forEach { assertEquals(it, mapToDomainPeriod(it.storageValue)) }
        TradersCategory.entries.forEach { assertEquals(it, mapToCategory(it.storageValue)) }
        assertEquals("unknown sort: TotalEquity", assertThrows(IllegalStateException::class.java) { "TotalEquity".mapToDomainSort() }.message)
        assertThrows(IllegalStateException::class.java) { mapToDomainPeriod("2y") }
    }

    @Test
    fun `statistics months and profit graphs are decoded from the server's forms`() {
        val json = Json
        assertEquals(YearMonth.of(2024, 3), json.decodeFromString(SpecialDateSerializer, "\"2024-03\""))
        assertEquals(YearMonth.of(2024, 3), json.decodeFromString(SpecialDateSerializer, "\"2024-03-31\""))
        assertEquals("\"2025-11\"", json.encodeToString(SpecialDateSerializer, YearMonth.of(2025, 11)))
        assertEquals(listOf(1.5f, -2f, 0f), json.decodeFromString(GraphSerializer, "[1.5,-2,\"x\",0]"))
    }

    @Test
    fun `amounts round up to tens below a thousand and to thousands above`() {
        assertEquals(BigDecimal(1000), tradersRoundStrategy(BigDecimal(993)))
        assertEquals(BigDecimal(20), tradersRoundStrategy(BigDecimal(11)))
        assertEquals(BigDecimal(1000), tradersRoundStrategy(BigDecimal(1000)))
        assertEquals(BigDecimal(2000), tradersRoundStrategy(BigDecimal(1001)))
    }

    @Test
    fun `count filters keep the server's defaults, drop empty selects and unknown sliders, and go back as query keys`() {
        val response = Json.decodeFromString<GetTradersCountResponse>(
            """{"count":7,"filters":[
            {"name":"country","type":"select","items":{"DE":"Germany","FR":"France"},"title":"Country","label":"Country"},
            {"name":"empty","type":"select","items":{},"title":"Empty","label":"Empty"},
            {"name":"risk","type":"slider","title":"Risk","label":"Risk","min":1,"max":10,"step":1,"digits":0,"min_default":3,"max_default":null},
            {"name":"odd","type":"range","title":"Odd","label":"Odd","min":0,"max":1,"step":1,"digits":0,"min_default":null,"max_default":null}]}""",
        )
        val count = response.toDomainModel()
        assertEquals(7, count.count)
        assertEquals(listOf("country", "risk"), count.filters.map { it.name })
        assertEquals("DE", (count.filters[0] as Filter.Select).selected.code)
        val risk = count.filters[1] as Filter.Slider.MinMax
        assertEquals(3 to 10, risk.selectedMin to risk.selectedMax)
        assertEquals(mapOf("filter[risk][to]" to "10", "filter[risk][from]" to "3"), risk.toNetworkModel())
    }

    @Test
    fun `a referral's trading result keeps the server's cents and cuts only a third decimal`() {
        fun result(profit: Double) = ReferralModel(
            "1001", UserId(5), false, "ana", null, "AN", LocalDateTime.of(2026, 1, 2, 3, 4), 10, "proportional",
            20.0, false, 0.0, 100.0, profit, 1.5, 9,
        ).toDomainModel("USD", Partner.ClientId("p1"))!!.tradingResult.value.toBigDecimal()

        assertEquals(BigDecimal("0.29"), result(0.29))
        assertEquals(BigDecimal("12.34"), result(12.349))
        assertEquals(BigDecimal("-12.34"), result(-12.349))
    }
}

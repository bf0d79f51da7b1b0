package com.garmetor.common.data

import com.garmetor.common.data.entity.UserAboutResponse
import com.garmetor.common.data.mappers.mapEuCountriesNotAvailableError
import com.garmetor.common.data.mappers.toDomainModel
import com.garmetor.core.domain.entity.ApiError
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import java.math.BigDecimal
import java.time.YearMonth

class DataMappersTest {
    private fun about(dayChange: String) = """{"about":{"data":{"about":"","days":3,"profit":"42.5","equity":"100",
        "can_be_trader":true,"show_name":true,"profit_sharing":null,"public_link":"","investors_equity":null,
        "trader_equity":null,"investors_count":null,"risk":null,"min_investment":null,"profit_partner_sharing":null,
        "profit_day_change":$dayChange,"currency":"USD"},
        "bars":[{"month":"2024-01","profit":"1.5","investors":2,"risk":3},{"month":"2024-03-01","profit":"-2","investors":null,"risk":null}],
        "trades":{"popularity":[],"type":{"total":0,"list":null}}}}"""

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun `user statistics read the day change as a percentage and list the latest month first`() {
        val about = json.decodeFromString<UserAboutResponse>(about("\"12.50\"")).toDomainModel()
        assertEquals(BigDecimal("0.13"), about.dayProfitPercent)
        assertEquals(BigDecimal("42.5"), about.profitPercent)
        assertEquals(listOf(YearMonth.of(2024, 3), YearMonth.of(2024, 1)), about.statistics.map { it.month })
        assertEquals(BigDecimal.ZERO, json.decodeFromString<UserAboutResponse>(about("null")).toDomainModel().dayProfitPercent)
    }

    @Test
    fun `only the eu-countries code becomes its own error`() {
        assertNotNull(ApiError.Generic("EU_COUNTRIES_NOT_AVAILABLE", null, null, null).mapEuCountriesNotAvailableError())
        assertNull(ApiError.Generic("WRONG_CREDENTIALS", null, null, null).mapEuCountriesNotAvailableError())
    }
}

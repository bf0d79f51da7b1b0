package com.garmetor.jaldalia.feature.more

import com.garmetor.jaldalia.feature.more.data.entity.PartnerLinksResponse
import com.garmetor.jaldalia.feature.more.data.mapper.toBannerFromId
import com.garmetor.jaldalia.feature.more.data.mapper.toDomainModel
import com.garmetor.jaldalia.feature.more.domain.entity.PartnersLinks
import com.garmetor.jaldalia.feature.more.domain.floorToMonday
import com.garmetor.jaldalia.feature.more.domain.transformFirstWeek
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.LocalDate

class MoreMappersTest {
    @Test
    fun `only the terms id gives a referral banner`() {
        assertEquals("terms", toBannerFromId("terms")?.type)
        assertNull(toBannerFromId("rules"))
    }

    @Test
    fun `partner links keep each platform's link, a missing one stays null`() {
        val answer = """{"terminal_links":{"mt4_android":"a4","mt5_android":"a5","partner_android":"p"}}"""
        val links = Json { explicitNulls = false }.decodeFromString<PartnerLinksResponse>(answer).toDomainModel()
        assertEquals(PartnersLinks("a4", "a5", null, "p"), links)
    }

    @Test
    fun `a week starts on its monday, and the year's first week on the first of january`() {
        assertEquals(LocalDate.of(2026, 12, 7), LocalDate.of(2026, 12, 13).floorToMonday())
        assertEquals(LocalDate.of(2026, 12, 7), LocalDate.of(2026, 12, 7).floorToMonday())
        assertEquals(LocalDate.of(2026, 1, 1), LocalDate.of(2026, 1, 5).transformFirstWeek())
        assertEquals(LocalDate.of(2026, 1, 8), LocalDate.of(2026, 1, 8).transformFirstWeek())
    }
}

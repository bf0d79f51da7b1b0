package com.garmetor.jaldalia.feature.more

import com.garmetor.jaldalia.feature.more.data.entity.PartnerLinksResponse
import com.garmetor.jaldalia.feature.more.data.mapper.toBannerFromId
import com.garmetor.jaldalia.feature.more.data.mapper.toDomainModel
import com.garmetor.jaldalia.feature.more.domain.entity.PartnersLinks
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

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
}

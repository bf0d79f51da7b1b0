package com.garmetor.jaldalia.feature.more

import androidx.datastore.preferences.core.preferencesOf
import com.garmetor.jaldalia.feature.more.data.BANNERS_KEY
import com.garmetor.jaldalia.feature.more.data.ReferralBannerFlow
import com.garmetor.jaldalia.feature.more.data.entity.PartnerLinksResponse
import com.garmetor.jaldalia.feature.more.data.entity.SocialNetwork
import com.garmetor.jaldalia.feature.more.data.mapper.toBannerFromId
import com.garmetor.jaldalia.feature.more.data.mapper.toDomainModel
import com.garmetor.jaldalia.feature.more.domain.entity.PartnersLinks
import com.garmetor.jaldalia.feature.more.domain.floorToMonday
import com.garmetor.jaldalia.feature.more.domain.transformFirstWeek
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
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
    fun `the referral banner is the first closed-banner id that names one`() = runBlocking {
        val banner = ReferralBannerFlow(flowOf(preferencesOf(BANNERS_KEY to "rules,terms,"))).first()
        assertEquals("terms", banner?.type)
        assertNull(ReferralBannerFlow(flowOf(preferencesOf())).first())
    }

    @Test
    fun `a social network's icon is fetched over https`() {
        val social = SocialNetwork("cdn.example.org/tg.png", "https://t.me/x", "Telegram").toDomainModel()
        assertEquals("https://cdn.example.org/tg.png", social.iconUrl?.value)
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

package com.garmetor.jaldalia.feature.more

import androidx.datastore.preferences.core.preferencesOf
import com.garmetor.jaldalia.feature.more.data.BANNERS_KEY
import com.garmetor.jaldalia.feature.more.data.ReferralBannerFlow
import com.garmetor.jaldalia.feature.more.data.entity.ContestsResponse
import com.garmetor.jaldalia.feature.more.data.entity.PartnerLinksResponse
import com.garmetor.jaldalia.feature.more.data.entity.SocialNetwork
import com.garmetor.jaldalia.feature.more.data.mapper.toBannerFromId
import com.garmetor.jaldalia.feature.more.data.mapper.toDomainModel
import com.garmetor.jaldalia.feature.more.domain.entity.Contest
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

    @Test
    fun `contests without dates are dropped and unknown markers and statuses kept as unknown`() {
        fun contest(marker: String, end: String?, status: String) = """{"competition_title":"$marker","competition_description":"d",
            "label_prize_fund":"Fund","label_prizes":"Prizes","prize_fund":1000,"prizes":4,"days_left":null,
            "start_date":"2026-12-01 00:00:00","end_date":${end?.let { "\"$it\"" }},"new_prise_label":null,
            "date_to_new_prise":null,"marker":"$marker","is_new":false,"type_account":"Classic","image":"i.png","status":"$status"}"""
        val response = Json.decodeFromString<ContestsResponse>(
            """{"contests":[${contest("best-of-the-best", "2026-12-31 23:59:59", "active")},
                ${contest("20-years", null, "active")},${contest("quiz", "2026-12-31 23:59", "planned")}]}""",
        )

        val contests = response.toDomainModel()

        assertEquals(2, contests.size)
        val best = contests[0] as Contest.BestOfTheBest
        assertEquals(listOf("Classic", "4", "0"), listOf(best.accountType, best.prizePlaces.toString(), best.daysLeft.toString()))
        assertEquals(Contest.Status.Active, best.status)
        assertEquals(Contest.Status.Undefined, (contests[1] as Contest.Unknown).status)
    }
}

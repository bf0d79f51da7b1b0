package com.garmetor.jaldalia.feature.more

import backend.MoreStore
import backend.StandInBackend
import com.garmetor.jaldalia.feature.more.data.entity.BringFriendResponse
import kotlinx.serialization.json.Json
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal
import java.time.LocalDateTime

class MoreEndpointsTest {
    private val client = OkHttpClient()
    private val json = Json { ignoreUnknownKeys = true }
    private val base = StandInBackend.start()
    private val user = StandInBackend.store.addUser("friends", "friends@example.com", "Pass12345")
    private val token = StandInBackend.store.newToken(user)

    private fun bringFriend(query: String) = client.newCall(Request.Builder().url("${base}v3/bring-friend?$query").header("token", token).build())
        .execute().use { json.decodeFromString(BringFriendResponse.serializer(), it.body!!.string()).result }

    @Test
    fun `the referral program counts the friends of the period and drops the agreement once signed`() {
        MoreStore.referralsOf(user.id) += MoreStore.Referral("ann", LocalDateTime.of(2026, 1, 5, 10, 0), true, true, BigDecimal("25"))
        MoreStore.referralsOf(user.id) += MoreStore.Referral("bob", LocalDateTime.of(2025, 12, 30, 9, 0), false, false, BigDecimal("10"))

        // An unpadded month ("2026-1-01", as the app used to send) is read too.
        val january = bringFriend("date_from=2026-1-01&date_to=2026-01-31")
        assertEquals(listOf("ann"), january.bringFriends!!.map { it.userName })
        assertEquals(1L, january.statistics!!.activations)
        assertEquals(true, january.needPartnershipAgreement)

        client.newCall(Request.Builder().url("${base}v3/switch/partner").header("token", token).post(FormBody.Builder().add("agree", "1").build()).build()).execute().close()
        assertEquals(false, bringFriend("date_from=2025-12-01&date_to=2026-01-31").needPartnershipAgreement)
        assertEquals(2, bringFriend("date_from=2025-12-01&date_to=2026-01-31").bringFriends!!.size)
    }
}

package com.garmetor.jaldalia.feature.account

import com.garmetor.jaldalia.feature.account.data.entity.AccountActionSerializer
import com.garmetor.jaldalia.feature.account.data.entity.AccountActionType
import com.garmetor.jaldalia.feature.account.data.entity.AccountsStatusResponse
import com.garmetor.jaldalia.feature.account.data.entity.CreateAccountResponse
import com.garmetor.jaldalia.feature.account.data.mappers.toDomainModel
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.domain.entity.AccountsAvailability
import com.garmetor.jaldalia.feature.account.domain.entity.AccountsAvailability.Category.Platform
import com.garmetor.jaldalia.feature.account.domain.entity.AccountsAvailability.Category.Type
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AccountEntitiesTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun actionsComeAsAnArrayOrAsTheValuesOfAnObject() {
        val expected = listOf(AccountActionType.TopUp, AccountActionType.Withdraw)
        assertEquals(expected, json.decodeFromString(AccountActionSerializer, """["TopUp","Withdraw"]"""))
        assertEquals(expected, json.decodeFromString(AccountActionSerializer, """{"1":"TopUp","7":"Withdraw"}"""))
    }

    @Test
    fun offeredTypeCodesBecomeCategoriesByPlatformAndUnknownPlatformsAreDropped() {
        val availability = json.decodeFromString(
            AccountsStatusResponse.serializer(),
            """{"new_availability":{"demo_accounts_count":1,"demo_accounts_limit":5,"real_accounts_count":3,
               "real_accounts_limit":3,"real_new_available":[],
               "demo_new_available":["ct_ecn","mt5_cent","mt4_live","xx_classic","mt4_pro"]}}""",
        ).toDomainModel()
        assertEquals(AccountsAvailability.Availability(3, 3, emptyMap()), availability.real)
        val demo = availability.demo.available.mapValues { (_, categories) -> categories.map { it.code.value to it.type } }
        // Grouped in the platforms' order; "live" is a classic account, a word the app doesn't know is Unknown.
        assertEquals(
            mapOf(
                Platform.MetaTrader4 to listOf("mt4_live" to Type.Classic, "mt4_pro" to Type.Unknown),
                Platform.MetaTrader5 to listOf("mt5_cent" to Type.Cent),
                Platform.CTrader to listOf("ct_ecn" to Type.Ecn),
            ),
            demo,
        )
        assertEquals(listOf(Platform.MetaTrader4, Platform.MetaTrader5, Platform.CTrader), demo.keys.toList())
        assertEquals(setOf(Account.Mode.Demo), availability.demo.available.values.flatten().map { it.mode }.toSet())
    }

    @Test
    fun aCreatedAccountWithoutALoginHasNoId() {
        val created = json.decodeFromString(CreateAccountResponse.serializer(), """{"login":null,"server":2,"label":"7001"}""")
        assertNull(created.toDomainModel().accountId)
    }
}

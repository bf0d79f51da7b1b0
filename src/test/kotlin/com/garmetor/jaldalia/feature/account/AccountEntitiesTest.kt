package com.garmetor.jaldalia.feature.account

import com.garmetor.jaldalia.feature.account.data.entity.AccountActionSerializer
import com.garmetor.jaldalia.feature.account.data.entity.AccountActionType
import com.garmetor.jaldalia.feature.account.data.entity.AccountsStatusResponse
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class AccountEntitiesTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun actionsComeAsAnArrayOrAsTheValuesOfAnObject() {
        val expected = listOf(AccountActionType.TopUp, AccountActionType.Withdraw)
        assertEquals(expected, json.decodeFromString(AccountActionSerializer, """["TopUp","Withdraw"]"""))
        assertEquals(expected, json.decodeFromString(AccountActionSerializer, """{"1":"TopUp","7":"Withdraw"}"""))
    }

    @Test(expected = SerializationException::class)
    fun availabilityWithAnUnknownActionFailsToDecode() {
        json.decodeFromString(
            AccountsStatusResponse.serializer(),
            """{"new_availability":{"demo_accounts_count":1,"demo_accounts_limit":5,"real_accounts_count":0,
               "real_accounts_limit":3,"real_new_available":["Bogus"],"demo_new_available":[]}}""",
        )
    }
}

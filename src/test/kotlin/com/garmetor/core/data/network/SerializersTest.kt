package com.garmetor.core.data.network

import com.garmetor.core.data.network.entity.ErrorResponse
import com.garmetor.core.data.network.entity.PolymorphicValue
import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import com.garmetor.core.data.network.serialization.ExpectedBooleanSerializer
import com.garmetor.core.data.network.serialization.ExpectedIntSerializer
import com.garmetor.core.data.network.serialization.IsoLocalDateSerializer
import com.garmetor.core.data.network.serialization.LocalDateSerializer
import com.garmetor.core.data.network.serialization.LocalDateTimeSerializer
import com.garmetor.core.data.network.serialization.PolymorphicValueListSerializer
import com.garmetor.core.data.network.serialization.UserIdSerializer
import com.garmetor.common.websocket.data.serializer.LocalDateTimeHMSerializer
import com.garmetor.core.domain.entity.UserId
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Locale
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SerializersTest {

    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun errorResponseReadsPolymorphicCodeAndFirstStringOfFieldErrors() {
        val response = json.decodeFromString(
            ErrorResponse.serializer(),
            """{"code":"TIME_OUT","message":"m","errors":{"email":["bad",1],"name":"empty"}}""",
        )
        assertEquals(PolymorphicValue.StringValue("TIME_OUT"), response.code)
        assertEquals(mapOf("email" to "bad", "name" to "empty"), response.errors)
        assertEquals(
            PolymorphicValue.LongValue(42),
            json.decodeFromString(ErrorResponse.serializer(), """{"code":42}""").code,
        )
    }

    @Test
    fun polymorphicListTakesABareValueAsAOneElementList() {
        assertEquals(
            listOf(PolymorphicValue.BooleanValue(true)),
            json.decodeFromString(PolymorphicValueListSerializer, "true"),
        )
        assertEquals(
            listOf(PolymorphicValue.DoubleValue(1.5), PolymorphicValue.StringValue("x")),
            json.decodeFromString(PolymorphicValueListSerializer, """[1.5,"x"]"""),
        )
    }

    @Test
    fun expectedSerializersAcceptQuotedValues() {
        assertEquals(42, json.decodeFromString(ExpectedIntSerializer, "\"42\""))
        assertEquals(true, json.decodeFromString(ExpectedBooleanSerializer, "\"2\""))
        assertEquals(false, json.decodeFromString(ExpectedBooleanSerializer, "0"))
        assertEquals(BigDecimal("1.50"), json.decodeFromString(BigDecimalSerializer, "\"1.50\""))
        assertEquals("\"1000\"", json.encodeToString(BigDecimalSerializer, BigDecimal("1E+3")))
    }

    @Test
    fun localDateIsDayFirstAndUnreadableTextIsNull() {
        assertEquals(LocalDate.of(2024, 3, 5), json.decodeFromString(LocalDateSerializer, "\"05-03-2024\""))
        assertNull(json.decodeFromString(LocalDateSerializer, "\"2024-03-05\""))
    }

    @Test
    fun userIdIsReadFromANumberOrItsTextAndWrittenAsANumber() {
        assertEquals(UserId(7), json.decodeFromString(UserIdSerializer, "\"7\""))
        assertEquals(UserId(7), json.decodeFromString(UserIdSerializer, "7"))
        assertEquals("7", json.encodeToString(UserIdSerializer, UserId(7)))
    }

    @Test
    fun datesAreWrittenInAsciiDigitsOnADeviceWithNativeDigits() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.forLanguageTag("ar-EG"))
        try {
            assertEquals("\"05-03-2024\"", json.encodeToString(LocalDateSerializer, LocalDate.of(2024, 3, 5)))
            assertEquals("\"2024-03-05\"", json.encodeToString(IsoLocalDateSerializer, LocalDate.of(2024, 3, 5)))
            assertEquals(
                "\"2024-03-05 10:30:00\"",
                json.encodeToString(LocalDateTimeSerializer, LocalDateTime.of(2024, 3, 5, 10, 30)),
            )
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun aNullDateIsWrittenAsNullAndReadBack() {
        listOf(LocalDateTimeHMSerializer, LocalDateTimeSerializer).forEach { serializer ->
            assertEquals("null", json.encodeToString(serializer, null))
            assertNull(json.decodeFromString(serializer, "null"))
        }
        listOf(LocalDateSerializer, IsoLocalDateSerializer).forEach { serializer ->
            assertEquals("null", json.encodeToString(serializer, null))
            assertNull(json.decodeFromString(serializer, "null"))
        }
        assertEquals(
            LocalDateTime.of(2024, 3, 5, 10, 30),
            json.decodeFromString(LocalDateTimeHMSerializer, "\"2024-03-05 10:30\""),
        )
    }
}

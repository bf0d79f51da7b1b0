package com.garmetor.common.data.mappers

import com.garmetor.common.domain.entity.InstrumentIcon
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.domain.configuration.BaseUrlRepository
import com.garmetor.core.domain.configuration.BuildConfiguration
import com.garmetor.core.domain.configuration.Environment
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test

class InstrumentIconRulesTest {
    private val icons = InstrumentIconCreator(BaseUrlProvider(BuildConfiguration.Production("release", "1", "files"), object : BaseUrlRepository {
        override suspend fun read(): String? = null
        override val current = emptyFlow<Environment?>()
        override suspend fun set(url: Environment) = Unit
    }))

    private fun isPair(symbol: String, category: Int?) = icons.create(symbol, null, category) is InstrumentIcon.Pair

    @Test
    fun `six-letter symbols of paired categories show two currencies, the exchanges' stocks and indices their own symbol`() {
        // Currency, commodities, forex call/put and an unknown category are paired.
        assertEquals(listOf(true, true, true, true), listOf(1, 3, 4, null).map { isPair("EURUSD", it) })
        // Crypto, the NYSE, NASDAQ, EPA and HKEX CFDs and indices are not, whatever their symbol's length.
        assertEquals(listOf(false, false, false, false, false, false), listOf(2, 5, 6, 7, 8, 9).map { isPair("TENCNT", it) })
    }
}

/*
 * Declares a search contract: a suspending fetch keyed by a query string, observable trader and
 * instrument lists, and a clear call.
 */
package com.garmetor.jaldalia.feature.globalsearch.domain

import com.garmetor.jaldalia.feature.globalsearch.domain.entity.Trader
import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument
import kotlinx.coroutines.flow.Flow

interface GlobalSearchRepository {
    suspend fun fetchInstrumentsAndTraders(query: String)
    fun traders(): Flow<List<Trader>>
    fun instruments(): Flow<List<Instrument>>
    fun clearInstrumentsAndTraders()
}

/*
 * Maps a flow of caches to a flow of the cached New Year details, emitting once for each upstream
 * value.
 */
package com.garmetor.jaldalia.feature.more.data

import com.garmetor.core.data.storage.Cache
import com.garmetor.jaldalia.feature.more.domain.entity.NewYearDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NewYearDetailsFlow(
    private val flow: Flow<Cache<*>?>,
) : Flow<NewYearDetails?> {

    override suspend fun collect(collector: FlowCollector<NewYearDetails?>) {
        flow.collect { cache ->
            val result = cache?.value as NewYearDetails?
            collector.emit(result)
        }
    }

}

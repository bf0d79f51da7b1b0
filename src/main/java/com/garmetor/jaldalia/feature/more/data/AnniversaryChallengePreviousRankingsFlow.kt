/*
 * Turns a flow of rankings grouped by type into a flow of the plain ranking list for one type,
 * emitting once for each upstream value.
 */
package com.garmetor.jaldalia.feature.more.data

import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRankingType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AnniversaryChallengePreviousRankingsFlow(
    private val flow: Flow<Map<ChallengePreviousRankingType, Map<*, ChallengePreviousRanking>?>>,
    private val type: ChallengePreviousRankingType,
) : Flow<List<ChallengePreviousRanking>> {

    override suspend fun collect(collector: FlowCollector<List<ChallengePreviousRanking>>) {
        flow.collect { value ->
            val result = value[type]
                ?.values
                ?.toList()
                ?: emptyList()
            collector.emit(result)
        }
    }

}

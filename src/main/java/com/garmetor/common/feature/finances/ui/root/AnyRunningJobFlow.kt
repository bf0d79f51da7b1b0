/*
 * Merges several job-state flows into one flag that is true whenever at least one of them is
 * JobState.Running.
 */
package com.garmetor.common.feature.finances.ui.root

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import ru.evlarex.remo.JobState

class AnyRunningJobFlow(
    private val flowArray: Array<Flow<JobState>>,
) : Flow<Boolean> {

    // Emits true while any of the combined jobs is running
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Nothing is emitted until every flow has emitted once, and an empty array emits nothing.
        combine(*flowArray) { states ->
            states.any { it == JobState.Running }
        }.collect(collector)
    }
}

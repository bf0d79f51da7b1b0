/*
 * Implements a suspend function taking a collector and a value, and chooses its work by the
 * caseIndex fixed at construction. Cases 0 and 1 combine a uiState-derived flow with two non-null
 * repository flows and hand the result to SwitchedFlowCollector. Case 2 does the same with the
 * repository stateFlow run through FlowOperator. All other indices collect a transformed uiState
 * flow into a CollectorSwitch that wraps an ActionEntry built from the collector and value.
 */
package app.feedback

import app.actions.CollectorSwitch
import app.feature.SwitchedFlowCollector
import app.flowutil.flatTransform
import app.flowutil.transformFlow
import app.profile.settings.FlowOperator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull

// Switches the collector to the flow picked by caseIndex; cases 0-2 only emit while value is true.
class WithdrawalSuspendLambda(
    private val caseIndex: Int,
    private val deps: FeedbackTriggerViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (caseIndex) {

            0, 1 -> {
                val repo = deps.repository

                // value is cast unchecked, so a null or non-Boolean value throws here in cases 0
                // to 2.
                val next: Flow<Any?> = if (value as Boolean) {
                    // combine waits until every source has emitted once, so filterNotNull holds
                    // back output until both repository values are non-null.
                    val combined = if (caseIndex == 0) {
                        combine(
                            deps.uiState.flatTransform(AppStateLambda(2, null, 0)),
                            repo.limitFlow.filterNotNull(),
                            repo.balanceFlow.filterNotNull(),
                            LimitStateCombiner,
                        )
                    } else {
                        combine(
                            deps.uiState.flatTransform(AppStateLambda(2, null, 1)),
                            repo.statusFlow.filterNotNull(),
                            repo.statusBalanceFlow.filterNotNull(),
                            StatusStateCombiner,
                        )
                    }
                    // caseIndex is passed on so CombinedStateAction receives the same 0 or 1 that
                    // chose the sources.
                    SwitchedFlowCollector(15, combined, CombinedStateAction(caseIndex, deps, null))
                } else emptyFlow()

                // With false, emitAll of emptyFlow returns at once without emitting anything.
                collector.emitAll(next)
            }

            2 -> {
                val next: Flow<Any?> = if (value as Boolean) {
                    val source = FlowOperator(deps.repository.stateFlow, 8)
                    SwitchedFlowCollector(15, source, RepositoryStateAction(deps, null))
                } else emptyFlow()

                collector.emitAll(next)
            }

            else -> {
                // Unlike cases 0 to 2, value is passed through without a Boolean cast.
                val switchVal = value

                // For example, caseIndex 3 gives caseId 5, emitTarget 1 and inner 6; any index not
                // listed, such as 7 or -1, takes the else triple.
                val (caseId, emitTarget, inner) = when (caseIndex) {
                    3 -> Triple(5, 1, 6)
                    4 -> Triple(4, 0, 5)
                    5 -> Triple(6, 2, 9)
                    6 -> Triple(7, 3, 11)
                    else -> Triple(8, 4, 13)
                }
                val collect = deps.uiState.transformFlow(AppStateLambda(2, null, caseId))
                val entry = ActionEntry(collector, switchVal, emitTarget)
                // collect suspends until the transformed uiState flow completes.
                collect.collect(CollectorSwitch(entry, inner))
            }
        }
    }
}

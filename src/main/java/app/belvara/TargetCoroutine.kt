/*
 * Runs one piece of work for a single Target, chosen by id: reducing config events, reading the
 * symbol's data source, or running a task.
 */
package app.belvara

import app.continuation.NetworkEventReducer
import app.coroutine.state.Coroutines
import app.flow.FlowUtils
import app.task.TaskContinuation

/**
 * Work of [BelvaRaRepository] for a single [Target], selected by [id].
 */
class TargetCoroutine(
    private val repository: BelvaRaRepository,
    private val target: Target,
    private val id: Int,
) {
    /**
     * Returns Any? because the three branches produce different result types.
     */
    suspend operator fun invoke(): Any? = when (id) {
        0 -> FlowUtils.reduceFlow(
            repository.configReader.configHolder,
            NetworkEventReducer(target, null, 14),
        )
        1 -> {
            val api = repository.api
            // A Target without a symbol makes id 1 throw before the API source is touched.
            val symbol: String = target.symbol
                ?: throw IllegalArgumentException("Required value was null.")
            FlowUtils.collectTagged(SymbolFlow(api.source.flow, symbol, 0))
        }
        else -> Coroutines.runTask(TaskContinuation(repository, target, null, 1))
    }
}

/*
 * Runs a suspendable navigation chain against a Backstack held in a state flow, and reruns it
 * whenever a refresh is signalled. goBack trims results and nodes, emits a backward Transition and
 * refreshes, or hands back to the parent observer when nothing would be left. addResult appends
 * results while the chain runs. execute runs an action with an extra placeholder result, then
 * restores the earlier snapshot minus its last node and refreshes.
 */
package app.flow

import app.coroutine.ResultWrapper
import app.flowutil.withLastValue
import app.ui2.ActionRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update

class BackstackNavigator(
    private val parent: FlowObserver,
    results: List<ResultWrapper>,
    scope: CoroutineScope,
    chain: suspend FlowController.() -> Unit
): FlowObserver {
    val instanceId = ActionRunner.generateId()

    private val state = MutableStateFlow(Backstack(results = results))
    val nav = FlowControllerImpl(this)

    private val transitions = MutableSharedFlow<Transition>(
        extraBufferCapacity = 5
    )

    private val refreshSignal = MutableSharedFlow<Unit>(
        extraBufferCapacity = 3
    )

    val transitionFlow = transitions.asSharedFlow()

    init {
        // every refresh restarts the chain, cancelling the previous run
        refreshSignal.withLastValue(Unit)
            .mapLatest { chain(nav) }
            .launchIn(scope)
    }

    override fun goBack(step: Int) {
        val currentNode = state.value.currentNode
        val totalDepth = state.value.nodes.size

        // Removing at least as many nodes as exist leaves nowhere to return to, so the parent goes
        // back one step instead.
        if (totalDepth <= step) {
            parent.goBack(1)
            return
        }

        state.update { it.copy(results = it.results.dropLast(step), nodes = it.nodes.dropLast(step)) }

        val previousNode = state.value.nodes.lastOrNull()

        if (previousNode != null) {
            // results of steps between the two nodes that were not removed with the nodes
            val internalLeftover = if (currentNode != null) {
                // Example: current flowStep 5, previous flowStep 2, step 1 gives diff 3 and 2
                // extra results dropped.
                val diff = currentNode.flowStep - previousNode.flowStep
                val leftover = diff - step
                leftover
            } else {
                0
            }

            if (internalLeftover > 0) {
                state.update { it.copy(results = it.results.dropLast(internalLeftover)) }
            }

            transitions.tryEmit(
                Transition(
                    from = currentNode,
                    to = previousNode,
                    direction = Direction.Backward
                )
            )
            // Restarts the chain so it runs again against the trimmed backstack.
            refreshSignal.tryEmit(Unit)
        } else {
            parent.goBack(1)
        }
    }

    override fun addResult(result: ResultWrapper) {
        state.update { it.copy(results = it.results + result) }
    }

    suspend fun execute(action: suspend FlowController.() -> Unit) {
        val backstack = state.value

        state.update { it.copy(results = it.results + ResultWrapper(null)) }

        action(nav)

        // Built from the snapshot taken before the action, so results added during the action are
        // discarded.
        val reset = backstack.copy(nodes = backstack.nodes.dropLast(1))
        state.value = reset

        refreshSignal.emit(Unit)
    }
}

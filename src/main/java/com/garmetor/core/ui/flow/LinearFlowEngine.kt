/*
 * Drives a multi-screen flow by running a suspend script that calls pushAndAwait once per screen,
 * and replays that script from the start whenever the backstack is edited. Backstack holds the
 * results collected so far, the step the replay has reached and the nodes shown. pushAndAwait
 * returns recorded results at once and suspends only at the first step with no result, until
 * accept appends one. Navigation calls trim results and nodes, emit Transition events for the UI
 * and restart the script through invalidationEvents or the exception thrown from the scope.
 */
package com.garmetor.core.ui.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import com.garmetor.core.domain.mapDistinctNotNullChanges
import com.garmetor.core.domain.onEachLatest
import com.garmetor.core.domain.onStartEmit
import com.garmetor.core.domain.randomUuid
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import ru.evlarex.mvi.ScreenResult
import timber.log.Timber

@Stable
open class LinearFlowEngine(
    val id: String = randomUuid(),
    private val parent: FlowEngine,
    private val initialState: List<ScreenResult> = emptyList(),
    private val coroutineScope: CoroutineScope,
    script: suspend ScreenFlowScope.() -> Unit
) : FlowEngine {

    /**
     * Results grow through accept, execute and replace, and shrink through the pop and drop
     * helpers; step goes back to ROOT_STEP before each replay.
     */
    internal val backstack = MutableStateFlow(
        Backstack(results = initialState)
    )

    /**
     * With replay = 1, a collector that subscribes late still gets the last transition, and the
     * extra buffer lets tryEmit succeed without suspending.
     */
    internal val transitionEvents = MutableSharedFlow<Transition>(
        replay = 1,
        extraBufferCapacity = 5
    )

    private val invalidationEvents = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 3
    )

    private val scope = object : ScreenFlowScope {

        override suspend fun pushAndAwait(
            content: @Composable () -> Unit,
            animation: NodeAnimation,
            dropBeforePush: Int
        ): ScreenResult {
            // flowStep is computed before advance, so it equals the step that advance moves to.
            val node = FlowNode(
                flowStep = backstack.value.step + 1,
                content = content,
                animation = animation
            )
            val last = backstack.value.nodes.lastOrNull()
            advance()
            // A non-null result here means this step was already answered, so the script is only
            // replaying and gets the recorded result straight away.
            return backstack.value.currentResult
                ?.also {
                    // Adds the node back only when nodes end one short of this step; for example,
                    // after the stack is cleared, nodes is empty and step 0 gets its node again.
                    if (backstack.value.nodes.size == node.flowStep) {
                        backstack.update { stack ->
                            stack.copy(
                                nodes = stack.nodes + node
                            )
                        }
                    }
                }
                ?: run {
                    // Skips the transition and the push when the last node already has this step,
                    // so a restart while waiting neither animates nor duplicates it.
                    if (last == null || last.flowStep != node.flowStep) {
                        transitionEvents.tryEmit(
                            Transition(
                                from = last,
                                to = node,
                                direction = Transition.Direction.Forward
                            )
                        )
                        backstack.update { stack ->
                            stack.copy(
                                nodes = stack.nodes.dropLast(dropBeforePush) + node
                            )
                        }
                    }
                    // Suspends until an entry exists at this step with a non-null result, so a
                    // placeholder whose result is null does not wake it.
                    backstack
                        .mapDistinctNotNullChanges { stack ->
                            stack.results.getOrNull(node.flowStep)
                        }
                        .filter { it.result != null }
                        .first()
                }
        }

        override suspend fun replace(
            count: Int,
            results: List<ScreenResult>
        ): Nothing {
            // Example: results [a,b,c] with replace(1, [x]) give [a,b,x], and the last node is
            // dropped.
            backstack.update { stack ->
                stack.copy(
                    results = stack.results.dropLast(count) + results,
                    nodes = stack.nodes.dropLast(count)
                )
            }
            // Aborts the current script run; the init loop catches it and starts the script again
            // over the edited stack.
            throw InvalidateScriptException
        }

        override suspend fun popTo(
            result: Any,
            inclusive: Boolean
        ): Nothing {
            this@LinearFlowEngine.popTo(result, inclusive)
            throw InvalidateScriptException
        }

        override suspend fun navigateUp(count: Int): Nothing {
            this@LinearFlowEngine.navigateUp(count)
            throw InvalidateScriptException
        }

        override suspend fun navigateToRoot(): Nothing {
            reset()
            throw InvalidateScriptException
        }

    }

    // Runs after scope is set: with an immediate dispatcher the script starts inside the
    // constructor.
    init {
        invalidationEvents
            .onStartEmit(Unit)
            .onEachLatest {
                // The script is started again after it completes or fails, until it signals the end of the flow
                while (true) {
                    val error = try {
                        // Every run replays from ROOT_STEP, so pushAndAwait walks the recorded
                        // results from index 0.
                        updateStack { copy(step = ROOT_STEP) }
                        scope.script()
                        // A script that returns normally clears all results, so the next pass of
                        // the loop starts the flow from the beginning.
                        updateStack { Backstack() }
                        null
                    } catch (cause: CancellationException) {
                        throw cause
                    } catch (cause: Throwable) {
                        cause
                    }
                    // Only this exception ends the loop; any other failure is logged and the
                    // script runs again.
                    if (error is LinearFlowFinishException) return@onEachLatest
                    Timber.e(error)
                }
            }
            .launchIn(coroutineScope)
    }

    @Immutable
    data class Backstack(
        val step: Int = ROOT_STEP,
        val results: List<ScreenResult> = emptyList(),
        val nodes: List<FlowNode> = emptyList()
    ) {
        /**
         * Yields null at ROOT_STEP and at any step past the end of results.
         */
        val currentResult: ScreenResult? = results.getOrNull(step)

        val currentNode: FlowNode? = nodes.firstOrNull { node -> node.flowStep == step }
    }

    val transitions: Flow<Transition> = transitionEvents.asSharedFlow()

    companion object {
        // -1 makes the first advance land on index 0 of results.
        private const val ROOT_STEP = -1
    }

    private fun updateStack(transform: Backstack.() -> Backstack) {
        backstack.update(transform)
    }

    private fun advance() {
        updateStack { copy(step = step + 1) }
    }

    private fun drop(count: Int) {
        updateStack {
            copy(
                results = results.dropLast(count),
                nodes = nodes.dropLast(count)
            )
        }
    }

    private fun popTo(result: Any?, inclusive: Boolean) {
        updateStack {
            // Keeps everything up to and including the last entry whose result equals the target.
            // Example: [a,b,c,d] with popTo(b, false) keeps [a,b] and drops 2 nodes; inclusive
            // keeps [a] and drops 3. With no match, every result and node is dropped.
            val nextResults = results.dropLastWhile { it.result != result }
            copy(
                results = if (inclusive) nextResults.dropLast(1) else nextResults,
                nodes = nodes.dropLast(if (inclusive) results.size - nextResults.size + 1 else results.size - nextResults.size)
            )
        }
    }

    override fun accept(result: ScreenResult) {
        updateStack { copy(results = results + result) }
    }

    /**
     * Runs action while a placeholder result with a null value sits at the end of results. It then
     * restores the earlier stack minus its last node and restarts the script. The restore and the
     * restart happen only if action returns; the scope's navigation methods throw instead.
     */
    suspend fun execute(action: suspend ScreenFlowScope.() -> Unit) {
        val previousState = backstack.value
        updateStack {
            copy(results = results + ScreenResult(null))
        }
        action(scope)
        backstack.value = previousState.copy(nodes = previousState.nodes.dropLast(1))
        invalidationEvents.emit(Unit)
    }

    override fun navigateUp(count: Int) {
        val currentNode = backstack.value.currentNode
        // Taken before the drop, so that going back from the starting results is handed to the
        // parent.
        val isDone = backstack.value.results == initialState
        drop(count)
        // With no node left, or when the results were the initial ones, parent.navigateUp runs
        // instead.
        backstack.value.nodes.lastOrNull()
            ?.takeIf { !isDone }
            ?.let { nodes ->
                if (currentNode != null) {
                    // Removes extra results when nodes were removed by dropBeforePush. Example:
                    // current node at step 4, count 1 and a remaining last node at step 2 give
                    // diff 1, so one more result is dropped.
                    val diff = currentNode.flowStep - nodes.flowStep - count
                    if (diff > 0) {
                        updateStack { copy(results = results.dropLast(diff)) }
                    }
                }
                transitionEvents.tryEmit(
                    Transition(
                        from = currentNode,
                        to = nodes,
                        direction = Transition.Direction.Backward
                    )
                )

                invalidationEvents.tryEmit(Unit)
            } ?: parent.navigateUp()
    }

    fun reset() {
        updateStack { Backstack() }
    }
}

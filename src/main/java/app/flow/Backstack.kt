/*
 * Immutable navigation snapshot: step indexes the current result and selects the node whose
 * flowStep equals it.
 */
package app.flow

import app.coroutine.ResultWrapper

data class Backstack(
    val step: Int = -1,
    val results: List<ResultWrapper> = listOf(),
    val nodes: List<FlowNode> = listOf()
) {
    val currentResult = results.getOrNull(step)
    val currentNode = nodes.firstOrNull { it.flowStep == step }
}

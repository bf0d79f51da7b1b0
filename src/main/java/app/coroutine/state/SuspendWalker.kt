/*
 * Yields the child of each SendChannel found from the owner's entry in DeferredJob.map: the entry
 * itself if it is one, otherwise every SendChannel node in its node list.
 */
package app.coroutine.state

/** Yields the child jobs of [owner] into the given sequence. */
class SuspendWalker(val owner: DeferredJob) {

    suspend fun walk(scope: SequenceScope<DeferredJob>) {
        val state = DeferredJob.map[owner]
        if (state is SendChannel) {
            scope.yield(state.child)
            return
        }

        val incomplete = state as? RatesResponseCompanion ?: return
        val start = incomplete.nodeList() ?: return

        var current = Node.map[start] as Node
        // The walk starts at Node.map's entry for start and stops on reaching start again, so
        // start itself is never yielded.
        while (current != start) {
            if (current is SendChannel) {
                scope.yield(current.child)
            }
            current = current.nextNode()
        }
    }
}

/*
 * Sends the store's executor a DefaultMapper whose kind is 21 for kind 0, 22 for kind 1 and 23 for
 * any other kind.
 */
package app.fendemex

import app.events.DefaultMapper

class ResetMockAction internal constructor(
    private val kind: Int,
    private val store: NewYearMockFeature,
) {
    suspend fun run() {
        store.executor.execute(
            DefaultMapper(
                kind = when (kind) {
                    0 -> 21
                    1 -> 22
                    else -> 23
                },
            )
        )
    }
}

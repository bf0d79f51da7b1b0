/*
 * Sends the store's executor a ProfitLossConfigMapper that carries the given value as mode, with
 * index 6 when kind is 0 and 7 otherwise.
 */
package app.fendemex

import app.navigation3.ProfitLossConfigMapper

class TicketCountAction internal constructor(
    private val kind: Int,
    private val store: NewYearMockFeature,
) {
    suspend fun run(value: Int) {
        store.executor.execute(
            ProfitLossConfigMapper(
                mode = value,
                index = if (kind == 0) 6 else 7,
            )
        )
    }
}

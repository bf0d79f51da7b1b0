/*
 * Sends Long ids to scope in three passes: every id in state.d when it is non-null, then state.c
 * plus each set bit position of state.b, then state.c plus 64 plus each set bit position of
 * state.a.
 */
package app.state.snapshot

class BitSetIterationCoroutine(
    val state: m2.m_2
) {
    suspend operator fun invoke(scope: za0.j_2<Long>) {
        val primprovider = state.d
        if (primprovider != null) {
            for (currentid in primprovider) {
                scope.a(currentid)
            }
        }

        val currentsortID = state.b
        if (currentsortID != 0L) {
            for (currentid in 0 until 64) {
                // A bit counts when masking with 1 shl i leaves a nonzero value; e.g. c = 100 and
                // b = 0b101 yield 100 and 102.
                if ((1L shl currentid) and currentsortID != 0L) {
                    scope.a(state.c + currentid.toLong())
                }
            }
        }

        val currentSubCatID = state.a
        if (currentSubCatID != 0L) {
            for (currentid in 0 until 64) {
                if ((1L shl currentid) and currentSubCatID != 0L) {
                    scope.a(state.c + currentid + 64)
                }
            }
        }
    }
}

package lifecycle.constraints

import b8.t_2
import app.sync2.i_2
import work.constraints.b_2
import app.common.p_2
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

internal val TAG = t_2.f("ConstraintTrkngWrkr")

// Suspends until the first b_2 state is emitted for the given spec and returns its value.
internal suspend fun countConstraintMatches(
    appStateManager: i_2,
    match: p_2
): Int =
    appStateManager.C(match)
        .onEach { }
        .filterIsInstance<b_2>()
        .first()
        .a

/*
 * Sets paymentIsLoading to true only while the job state equals Running; any other state clears
 * it.
 */
package com.garmetor.common.feature.finances.ui.deposit

import ru.evlarex.remo.JobState

internal object RunningStateReducer {
    suspend operator fun invoke(state: ViewState, jobState: JobState): ViewState =
        state.copy(paymentIsLoading = jobState == JobState.Running)
}

/*
 * Sets paymentIsLoading to true only while the job state equals JobState.Running, and false
 * otherwise.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

import ru.evlarex.remo.JobState

private suspend fun setJobRunning(
    viewState: ViewState,
    jobState: JobState,
): ViewState =
    viewState.copy(
        paymentIsLoading = jobState == JobState.Running,
    )

/*
 * Feeds a job's state, error and success streams into a state machine's view state, applying
 * changes only while the content reads as Ready. The Task and JobFlow overloads derive the three
 * streams and pass them to the stream-based version, which registers one handler per stream. Each
 * handler first computes a new state and, for errors and results, then runs a callback under the
 * same Ready check. When content is not Ready, no stream changes the state and no callback fires.
 */
package com.garmetor.core.ui.content

import com.garmetor.core.domain.model.jobErrors
import kotlinx.coroutines.flow.Flow
import ru.lorrovo.unicorn2.MachineDsl
import ru.evlarex.remo.JobFlow
import ru.evlarex.remo.JobState
import ru.evlarex.remo.Task
import ru.evlarex.remo.successResults

/**
 * contentStateRead and onSuccess must be given here, unlike in the Task overload.
 */
fun <VS : Any, P> MachineDsl<VS>.configureContentAction(
    flow: JobFlow<P>,
    onError: (VS, Throwable) -> Unit = { _, _ -> },
    errorStateWrite: (VS, Throwable) -> VS = { vs, _ -> vs },
    contentStateRead: (VS) -> ContentLoadState,
    loadingStateWrite: (VS, Boolean) -> VS,
    onSuccess: (VS, VS, P) -> Unit,
    successStateWrite: (VS, P) -> VS = { vs, _ -> vs },
) {
    configureContentAction(
        jobStateChanges = flow.state,
        jobErrors = flow.jobErrors(),
        jobSuccessResults = flow.successResults(),
        onError = onError,
        errorStateWrite = errorStateWrite,
        contentStateRead = contentStateRead,
        loadingStateWrite = loadingStateWrite,
        onSuccess = onSuccess,
        successStateWrite = successStateWrite,
    )
}

/**
 * contentStateRead defaults to always Ready, so by default every update and callback is applied.
 */
fun <VS : Any, P> MachineDsl<VS>.configureContentAction(
    task: Task<P>,
    onError: (VS, Throwable) -> Unit = { _, _ -> },
    errorStateWrite: (VS, Throwable) -> VS = { vs, _ -> vs },
    contentStateRead: (VS) -> ContentLoadState = { ContentLoadState.Ready },
    loadingStateWrite: (VS, Boolean) -> VS,
    onSuccess: (VS, VS, P) -> Unit = { _, _, _ -> },
    successStateWrite: (VS, P) -> VS = { vs, _ -> vs },
) {
    configureContentAction(
        flow = task.jobFlow,
        onError = onError,
        errorStateWrite = errorStateWrite,
        contentStateRead = contentStateRead,
        loadingStateWrite = loadingStateWrite,
        onSuccess = onSuccess,
        successStateWrite = successStateWrite,
    )
}

fun <VS : Any, P> MachineDsl<VS>.configureContentAction(
    jobStateChanges: Flow<JobState>,
    jobErrors: Flow<Throwable>,
    jobSuccessResults: Flow<P>,
    onError: (VS, Throwable) -> Unit,
    errorStateWrite: (VS, Throwable) -> VS,
    contentStateRead: (VS) -> ContentLoadState,
    loadingStateWrite: (VS, Boolean) -> VS,
    onSuccess: (VS, VS, P) -> Unit,
    successStateWrite: (VS, P) -> VS,
) {
    // Toggle loading state
    onEach(jobStateChanges) {
        // The Ready check runs on each incoming job state, so loading is never toggled while
        // content is in another load state.
        transitionTo { vs, jobState ->
            if (contentStateRead(vs) != ContentLoadState.Ready) {
                vs
            } else {
                // Only Running counts as loading, so any other job state writes false and clears
                // the flag.
                val isLoading = jobState == JobState.Running
                loadingStateWrite(vs, isLoading)
            }
        }
    }

    // Callbacks are checked against the state before the transition
    onEach(jobErrors) {
        transitionTo { vs, e ->
            if (contentStateRead(vs) != ContentLoadState.Ready) {
                vs
            } else {
                errorStateWrite(vs, e)
            }
        }
        // onError gets the state from before errorStateWrite, not its result.
        action { prevState, _, e ->
            if (contentStateRead(prevState) == ContentLoadState.Ready) {
                onError(prevState, e)
            }
        }
    }

    onEach(jobSuccessResults) {
        transitionTo { vs, result ->
            if (contentStateRead(vs) == ContentLoadState.Ready) {
                successStateWrite(vs, result)
            } else {
                vs
            }
        }
        // onSuccess receives the prior and new states, and the same Ready check on the prior state
        // gates both the write and the callback.
        action { prevState, newState, result ->
            if (contentStateRead(prevState) == ContentLoadState.Ready) {
                onSuccess(prevState, newState, result)
            }
        }
    }
}

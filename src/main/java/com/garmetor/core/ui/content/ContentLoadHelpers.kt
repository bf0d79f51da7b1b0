/*
 * Keeps a view state's ContentLoadState in step with a task inside a state machine. Both public
 * overloads forward to one private function, which subscribes to the task's job state and to its
 * job results. A running job moves the state to Loading, and each result moves it to Ready or to
 * an Error built with errorActions. The caller supplies how to read and copy the load state within
 * VS, and Ready is final for both subscriptions.
 */
package com.garmetor.core.ui.content

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.fold
import com.garmetor.core.domain.model.jobResults
import com.garmetor.core.ui.mapper.toAppUiError
import ru.lorrovo.unicorn2.MachineDsl
import ru.evlarex.remo.JobState
import ru.evlarex.remo.Task
import ru.evlarex.remo.Task0

/**
 * Both overloads differ only in the task type they accept and pass their arguments through
 * unchanged.
 */
fun <VS : Any> MachineDsl<VS>.configureContentLoadTransitions(
    task: Task0<*>,
    contentLoadState: (VS) -> ContentLoadState,
    onContentLoadStateChange: (VS, ContentLoadState) -> VS,
    errorActions: ErrorActions,
    considerLastResult: Boolean = true,
    onError: (Throwable) -> Unit = {},
) {
    contentLoadTransitions(
        task,
        contentLoadState,
        onContentLoadStateChange,
        onError,
        considerLastResult,
        errorActions,
    )
}

fun <VS : Any> MachineDsl<VS>.configureContentLoadTransitions(
    task: Task<*>,
    contentLoadState: (VS) -> ContentLoadState,
    onContentLoadStateChange: (VS, ContentLoadState) -> VS,
    errorActions: ErrorActions,
    considerLastResult: Boolean = true,
    onError: (Throwable) -> Unit = {},
) {
    contentLoadTransitions(
        task,
        contentLoadState,
        onContentLoadStateChange,
        onError,
        considerLastResult,
        errorActions,
    )
}

/**
 * considerLastResult is handed unchanged to jobResults, and onError is only called for failed
 * results.
 */
private fun <VS : Any> MachineDsl<VS>.contentLoadTransitions(
    task: Task<*>,

    contentLoadState: (VS) -> ContentLoadState,
    onContentLoadStateChange: (VS, ContentLoadState) -> VS,

    onError: (Throwable) -> Unit,
    considerLastResult: Boolean,

    errorActions: ErrorActions,
) {
    onEach(task.jobFlow.state) {
        // For example, NotStarted with a Running job becomes Loading, while any other job state
        // keeps the current value, so Loading lasts until a result arrives.
        transitionTo { state, jobState ->
            val current = contentLoadState(state)
            // Once content is ready, job updates no longer change the load state
            if (current != ContentLoadState.Ready) {
                onContentLoadStateChange(
                    state,
                    if (jobState == JobState.Running) ContentLoadState.Loading else current,
                )
            } else {
                state
            }
        }
    }

    onEach(task.jobFlow.jobResults(considerLastResult)) {
        // Error is not Ready, so a later success still replaces it with Ready, and a later failure
        // replaces it with a new Error.
        transitionTo { state, result ->
            if (contentLoadState(state) != ContentLoadState.Ready) {
                onContentLoadStateChange(
                    state,
                    result.fold(
                        success = { ContentLoadState.Ready },
                        failure = { throwable ->
                            ContentLoadState.Error(
                                throwable.toAppUiError(
                                    errorActions.retry,
                                    errorActions.mapper,
                                ),
                            )
                        },
                    ),
                )
            } else {
                state
            }
        }
        // This callback is not guarded by the Ready check, so failures are reported even after
        // content is ready.
        action { _, _, result ->
            if (result is Err) {
                onError(result.error)
            }
        }
    }
}

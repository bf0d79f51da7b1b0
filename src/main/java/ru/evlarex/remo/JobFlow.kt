package ru.evlarex.remo

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The state and the results of one task's jobs.
 */
class JobFlow<R> internal constructor() {
  internal val mutableState = MutableStateFlow(JobState.Idle)
  val state: StateFlow<JobState> = mutableState.asStateFlow()

  internal val resultsRelay = MutableSharedFlow<Result<R, Throwable>>(replay = 1, extraBufferCapacity = 16)

  /**
   * Each job's result. With [replayLast] a new collector first gets the last result, if any.
   */
  fun results(replayLast: Boolean = true): Flow<Result<R, Throwable>> =
    if (replayLast) resultsRelay else flow { emitAll(resultsRelay.drop(resultsRelay.replayCache.size)) }
}

fun <R> JobFlow<R>.successResults(replayLast: Boolean = false): Flow<R> =
  results(replayLast).filterIsInstance<Ok<R>>().map { it.value }

fun <R> JobFlow<R>.errors(replayLast: Boolean = false): Flow<Throwable> =
  results(replayLast).filterIsInstance<Err<Throwable>>().map { it.error }

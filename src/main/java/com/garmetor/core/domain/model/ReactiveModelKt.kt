/*
 * Helpers over remo: two of them filter a job's result flow so that BlockingError failures are
 * dropped, and four overloads start tasks of zero to three arguments with one shared lazy
 * schedule.
 */
package com.garmetor.core.domain.model

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.getError
import com.garmetor.core.domain.entity.BlockingError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map
import ru.evlarex.remo.JobFlow
import ru.evlarex.remo.StartScheduled
import ru.evlarex.remo.Task0
import ru.evlarex.remo.Task1
import ru.evlarex.remo.Task2
import ru.evlarex.remo.Task3

/**
 * Keeps only failures and unwraps each Err to its Throwable; a null error fails the flow with
 * IllegalStateException.
 */
fun <R> JobFlow<R>.jobErrors(replayLast: Boolean = false): Flow<Throwable> =
    results(replayLast)
        .filterIsInstance<Err<Throwable>>()
        .map { it.getError() ?: error("internal error: null result") }
        .filterNot { it is BlockingError }

/**
 * Unlike jobErrors, successes pass through here, and the latest result is replayed by default.
 */
fun <R> JobFlow<R>.jobResults(replayLast: Boolean = true): Flow<Result<R, Throwable>> =
    results(replayLast)
        .filterNot { it is Err && it.error is BlockingError }

fun Task0<*>.startOnSubscribe(): Job {
    // Every overload passes the same Lazily(1, 1) value, so all four start the same way.
    return start(StartScheduled.Lazily(1, 1))
}

fun <P1, R> Task1<P1, R>.startOnSubscribe(argument: P1): Job {
    return start(argument, StartScheduled.Lazily(1, 1))
}

fun <P1, P2, R> Task2<P1, P2, R>.startOnSubscribe(argument1: P1, argument2: P2): Job {
    return start(argument1, argument2, StartScheduled.Lazily(1, 1))
}

fun <P1, P2, P3, R> Task3<P1, P2, P3, R>.startOnSubscribe(argument1: P1, argument2: P2, argument3: P3): Job {
    return start(argument1, argument2, argument3, StartScheduled.Lazily(1, 1))
}

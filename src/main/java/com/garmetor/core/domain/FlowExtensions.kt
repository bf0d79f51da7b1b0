package com.garmetor.core.domain

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

/**
 * Maps each value and emits a mapped value only when it differs from the one emitted before.
 */
fun <T, R> Flow<T>.mapDistinctChanges(transform: suspend (T) -> R): Flow<R> =
    map(transform).distinctUntilChanged()

/**
 * Like [mapDistinctChanges], but null results are skipped, so a value that maps to null neither
 * emits nor resets the comparison.
 */
fun <T, R : Any> Flow<T>.mapDistinctNotNullChanges(transform: suspend (T) -> R?): Flow<R> =
    mapNotNull(transform).distinctUntilChanged()

/**
 * Emits [value] first, before the values of this flow.
 */
fun <T> Flow<T>.onStartEmit(value: T): Flow<T> = onStart { emit(value) }

/**
 * Runs [action] for each value, cancelling the action still running for the previous value; the
 * value is emitted downstream once its action completes.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Flow<T>.onEachLatest(action: suspend (T) -> Unit): Flow<T> = transformLatest { value ->
    action(value)
    emit(value)
}

/**
 * Emits each value paired with the one before it; the first value alone emits nothing.
 */
fun <T> Flow<T>.pairwise(): Flow<Pair<T, T>> = flow {
    var hasPrevious = false
    var previous: T? = null
    collect { value ->
        @Suppress("UNCHECKED_CAST")
        if (hasPrevious) emit(previous as T to value)
        previous = value
        hasPrevious = true
    }
}

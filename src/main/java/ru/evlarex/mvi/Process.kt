package ru.evlarex.mvi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

/**
 * A block started for each value of a source; [endProcess] gives its results. Each value runs the
 * block once, however many flows read the results.
 */
public class Process<T, O> internal constructor(source: Flow<T>, block: suspend (T) -> O, scope: CoroutineScope) {

  public val endProcess: ProcessFlow<O> = ProcessFlow(
    flow {
      source.collect { value ->
        emit(ProcessFlow.Event.Started)
        emit(ProcessFlow.Event.Done(block(value)))
      }
    }.shareIn(scope, SharingStarted.Eagerly),
  )
}

/**
 * The results of a [Process]; [events] also tells when each run starts.
 */
public class ProcessFlow<O> internal constructor(internal val events: Flow<Event>) : Flow<O> {
  internal sealed interface Event {
    object Started : Event
    class Done<O>(val result: O) : Event
  }

  @Suppress("UNCHECKED_CAST")
  override suspend fun collect(collector: FlowCollector<O>) {
    events.filterIsInstance<Event.Done<*>>().map { it.result as O }.collect(collector)
  }
}

package ru.evlarex.remo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * A model whose work runs as tasks in [scope]. Task failures that no one collects come out of
 * [uncaughtExceptions], after [errorMapper].
 */
open class ReactiveModel(
  val scope: CoroutineScope,
  private val errorMapper: ((Throwable) -> Throwable)? = null,
) {
  private val uncaught = MutableSharedFlow<Throwable>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)
  val uncaughtExceptions: Flow<Throwable> = uncaught

  init {
    scope.launch { onPostStart() }
  }

  /**
   * Runs once in [scope] after the model is built.
   */
  open fun onPostStart() {}

  internal fun mapError(error: Throwable): Throwable = errorMapper?.invoke(error) ?: error

  internal fun reportUncaught(error: Throwable) {
    uncaught.tryEmit(error)
  }

  fun <R> task(block: suspend () -> R): Task0<R> = Task0(this, block)

  // Extensions of the model, so that a lambda without parameters picks the Task0 member above.
  fun <P1, R> ReactiveModel.task(block: suspend (P1) -> R): Task1<P1, R> = Task1(this, block)

  fun <P1, P2, R> ReactiveModel.task(block: suspend (P1, P2) -> R): Task2<P1, P2, R> = Task2(this, block)

  fun <P1, P2, P3, R> ReactiveModel.task(block: suspend (P1, P2, P3) -> R): Task3<P1, P2, P3, R> = Task3(this, block)
}

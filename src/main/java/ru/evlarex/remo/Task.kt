package ru.evlarex.remo

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A piece of a model's work that runs as jobs in the model's scope, one at a time; each job's
 * result goes to [jobFlow].
 */
abstract class Task<R> internal constructor(private val model: ReactiveModel) {
  val jobFlow: JobFlow<R> = JobFlow()
  private val mutex = Mutex()

  internal fun launch(scheduled: StartScheduled, queueing: QueueingStrategy, block: suspend () -> R): Job =
    model.scope.launch {
      if (scheduled is StartScheduled.Lazily) {
        combine(jobFlow.resultsRelay.subscriptionCount, jobFlow.mutableState.subscriptionCount) { results, states ->
          results >= scheduled.resultSubscribers || states >= scheduled.stateSubscribers
        }.first { it }
      }
      if (queueing == QueueingStrategy.SkipNew && mutex.isLocked) return@launch
      mutex.withLock {
        jobFlow.mutableState.value = JobState.Running
        val result: Result<R, Throwable> = try {
          Ok(block())
        } catch (e: CancellationException) {
          jobFlow.mutableState.value = JobState.Idle
          throw e
        } catch (e: Throwable) {
          Err(model.mapError(e))
        }
        if (result is Err && jobFlow.resultsRelay.subscriptionCount.value == 0) model.reportUncaught(result.error)
        jobFlow.resultsRelay.emit(result)
        jobFlow.mutableState.value = JobState.Idle
      }
    }
}

class Task0<R> internal constructor(model: ReactiveModel, private val block: suspend () -> R) : Task<R>(model) {
  fun start(
    startScheduled: StartScheduled = StartScheduled.Eagerly,
    queueingStrategy: QueueingStrategy = QueueingStrategy.Queue,
  ): Job = launch(startScheduled, queueingStrategy) { block() }
}

class Task1<P1, R> internal constructor(model: ReactiveModel, private val block: suspend (P1) -> R) : Task<R>(model) {
  fun start(
    argument: P1,
    startScheduled: StartScheduled = StartScheduled.Eagerly,
    queueingStrategy: QueueingStrategy = QueueingStrategy.Queue,
  ): Job = launch(startScheduled, queueingStrategy) { block(argument) }

  /**
   * Starts a job as [start] does and suspends until it ends; its own result (also sent to
   * [jobFlow]), so that callers can run several and gather their errors.
   */
  suspend fun startDeferred(argument: P1): Result<R, Throwable> {
    var result: Result<R, Throwable>? = null
    launch(StartScheduled.Eagerly, QueueingStrategy.Queue) {
      try {
        block(argument).also { result = Ok(it) }
      } catch (e: Throwable) {
        if (e !is CancellationException) result = Err(e)
        throw e
      }
    }.join()
    return result ?: throw CancellationException("the job was cancelled")
  }
}

class Task2<P1, P2, R> internal constructor(model: ReactiveModel, private val block: suspend (P1, P2) -> R) : Task<R>(model) {
  fun start(
    argument1: P1,
    argument2: P2,
    startScheduled: StartScheduled = StartScheduled.Eagerly,
    queueingStrategy: QueueingStrategy = QueueingStrategy.Queue,
  ): Job = launch(startScheduled, queueingStrategy) { block(argument1, argument2) }
}

class Task3<P1, P2, P3, R> internal constructor(model: ReactiveModel, private val block: suspend (P1, P2, P3) -> R) : Task<R>(model) {
  fun start(
    argument1: P1,
    argument2: P2,
    argument3: P3,
    startScheduled: StartScheduled = StartScheduled.Eagerly,
    queueingStrategy: QueueingStrategy = QueueingStrategy.Queue,
  ): Job = launch(startScheduled, queueingStrategy) { block(argument1, argument2, argument3) }
}

package ru.evlarex.remo

/**
 * Whether a task's job is running now.
 */
enum class JobState { Idle, Running }

/**
 * What a start does while the task is still running: Queue waits for the running job, SkipNew
 * drops the new start.
 */
enum class QueueingStrategy { Queue, SkipNew }

/**
 * When a started job runs: at once, or once enough collectors watch the task's results and
 * state.
 */
sealed interface StartScheduled {
  object Eagerly : StartScheduled

  /**
   * The job waits until its results have [resultSubscribers] collectors or its state has
   * [stateSubscribers].
   */
  data class Lazily(val resultSubscribers: Int, val stateSubscribers: Int) : StartScheduled
}

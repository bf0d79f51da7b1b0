package ru.evlarex.remo

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric, as runTest reaches the Android main dispatcher of kotlinx-coroutines-android.
@RunWith(RobolectricTestRunner::class)
class TaskTest {
  @Test
  fun skip_new_drops_a_start_while_running_and_failures_become_results() = runTest(UnconfinedTestDispatcher()) {
    val gate = CompletableDeferred<Unit>()
    val model = object : ReactiveModel(backgroundScope) {
      val load: Task1<Int, Int> = task { n: Int -> gate.await(); if (n < 0) error("negative") else n * 2 }
    }
    val results = mutableListOf<Any>()
    model.load.jobFlow.results(false).onEach { results += it }.launchIn(backgroundScope)

    model.load.start(1)
    model.load.start(2, queueingStrategy = QueueingStrategy.SkipNew)
    assertEquals(JobState.Running, model.load.jobFlow.state.value)
    gate.complete(Unit)
    model.load.start(-1)

    assertEquals(Ok(2), results[0])
    assertEquals("negative", (results[1] as Err<Throwable>).error.message)
    assertEquals(2, results.size)
    assertEquals(JobState.Idle, model.load.jobFlow.state.value)
  }
}

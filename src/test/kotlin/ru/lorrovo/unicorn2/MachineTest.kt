package ru.lorrovo.unicorn2

import kotlinx.coroutines.flow.MutableSharedFlow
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
class MachineTest {
  private sealed interface Door {
    data object Open : Door
    data class Closed(val knocks: Int) : Door
  }

  @Test
  fun transitions_apply_in_their_state_and_actions_see_both_states() = runTest(UnconfinedTestDispatcher()) {
    val knock = MutableSharedFlow<Int>()
    val bolt = MutableSharedFlow<Unit>()
    val seen = mutableListOf<String>()
    val dsl = MachineDsl(Door::class)
    dsl.initial = Door.Closed(0) to { seen += "start $it" }
    dsl.onEach(knock) {
      transitionTo { _, n -> if (n > 2) Door.Open else Door.Closed(knocks = n) }
      action { before, after, _ -> seen += "$before -> $after" }
    }
    // Filed under Closed only, so it does nothing once the door is open.
    dsl.transitions.getOrPut(Door.Closed::class) { ArrayList() }
      .add(TransitionDsl<Door, Door, Unit>(bolt).apply { action { _, _, _ -> seen += "bolted" } })
    val states = mutableListOf<Door>()
    val job = buildMachine(createMachineConfig(dsl)).run()
      .onEach { states += it.state; it.action?.invoke() }
      .launchIn(this)

    knock.emit(1)
    bolt.emit(Unit)
    knock.emit(3)
    bolt.emit(Unit)
    job.cancel()

    assertEquals(listOf(Door.Closed(0), Door.Closed(1), Door.Closed(1), Door.Open), states)
    assertEquals(
      listOf(
        "start Closed(knocks=0)", "Closed(knocks=0) -> Closed(knocks=1)", "bolted", "Closed(knocks=1) -> Open",
      ),
      seen,
    )
  }
}

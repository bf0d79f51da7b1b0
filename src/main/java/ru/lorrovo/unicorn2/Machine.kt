package ru.lorrovo.unicorn2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.yield

/**
 * A state machine: it starts in the initial state and moves on each value of a transition's flow,
 * taking only the transitions filed under a class of the current state.
 */
class Machine<S> internal constructor(private val config: MachineConfig<S>) {

  val initialState: S get() = config.initial.first

  /**
   * Runs the machine from the initial state. Each step emits the new state with the action it
   * brings; the caller decides where actions run. Values are handled one at a time, in order.
   */
  fun run(): Flow<TransitionResult<S>> = flow {
    var state = config.initial.first
    val onEnter = config.initial.second
    val start = state
    // The action first yields, so that the transitions below listen before its results come.
    emit(TransitionResult(state, onEnter?.let { action -> suspend { yield(); action(start) } }))

    val steps = config.transitions.flatMap { (klass, list) ->
      list.map { transition -> transition.eventPayloads.map { payload -> Step(klass, transition, payload) } }
    }
    steps.merge().collect { step ->
      if (!step.klass.isInstance(state)) return@collect
      @Suppress("UNCHECKED_CAST")
      val transition = step.transition as TransitionDsl<S, S, Any?>
      val previous = state
      val next = transition.transition?.invoke(previous, step.payload) ?: previous
      state = next
      emit(TransitionResult(next, transition.action?.let { action -> suspend { action(previous, next, step.payload) } }))
    }
  }

  private class Step(val klass: kotlin.reflect.KClass<*>, val transition: TransitionDsl<*, *, *>, val payload: Any?)
}

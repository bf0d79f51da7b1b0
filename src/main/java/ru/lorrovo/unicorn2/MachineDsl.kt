package ru.lorrovo.unicorn2

import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Collects the initial state and the transitions of a machine whose states are of [klass].
 * Transitions are filed under the state class they apply in.
 */
@StateMachineDsl
class MachineDsl<S>(val klass: KClass<S & Any>) {

  /**
   * The first state, with the action that runs once when the machine enters it.
   */
  var initial: Pair<S, (suspend (S) -> Unit)?>? = null

  @JvmName("putInitial")
  fun setInitial(initial: Pair<S, (suspend (S) -> Unit)?>) {
    this.initial = initial
  }

  val transitions: MutableMap<KClass<*>, MutableList<TransitionDsl<*, S, *>>> = LinkedHashMap()

  /**
   * Each value of [flow] runs the transition and then the action given in [body].
   */
  inline fun <P> onEach(flow: Flow<P>, body: TransitionDsl<S, S, P>.() -> Unit) {
    transitions.getOrPut(klass) { ArrayList() }.add(TransitionDsl<S, S, P>(flow).apply(body))
  }

  inline fun <P> on(flow: Flow<P>, body: TransitionDsl<S, S, P>.() -> Unit) = onEach(flow, body)
}

class MachineConfig<S>(
  val initial: Pair<S, (suspend (S) -> Unit)?>,
  val transitions: Map<KClass<*>, List<TransitionDsl<*, S, *>>>,
)

fun <S> createMachineConfig(dsl: MachineDsl<S>): MachineConfig<S> =
  MachineConfig(checkNotNull(dsl.initial) { "initial state of ${dsl.klass} is not set" }, dsl.transitions)

inline fun <reified S : Any> createMachineConfig(body: MachineDsl<S>.() -> Unit): MachineConfig<S> =
  createMachineConfig(MachineDsl(S::class).apply(body))

fun <S> buildMachine(config: MachineConfig<S>): Machine<S> = Machine(config)

inline fun <reified S : Any> buildMachine(body: MachineDsl<S>.() -> Unit): Machine<S> =
  buildMachine(createMachineConfig(body))

inline fun <reified S : Any> machine(body: MachineDsl<S>.() -> Unit): Machine<S> =
  buildMachine(createMachineConfig(body))

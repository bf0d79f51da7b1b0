package ru.evlarex.mvi

import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.evlarex.mvi.event.ViewEvent
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineConfig
import ru.lorrovo.unicorn2.buildMachine
import kotlinx.coroutines.flow.map as mapFlow
import kotlinx.coroutines.flow.merge as mergeFlows

/**
 * Base of the screens' view models: the intents of [intents] become flows, the machine built by
 * [buildMachine] turns them into the view state, its actions run in [viewModelScope], and screen
 * and view events go out to the screen.
 */
public abstract class BaseViewModel<VS, VI : BaseViewIntents, R>() {

  private var initialState: VS? = null
  private var hasInitialState = false

  /**
   * For view models that build their state with the intent operators below instead of a machine.
   */
  public constructor(initialState: VS) : this() {
    this.initialState = initialState
    hasInitialState = true
  }

  public val viewModelScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

  public abstract val intents: VI

  /**
   * When false, detaching stops the machine and the next attach starts it again from the
   * initial state.
   */
  public open val keepStateOnDetach: Boolean = false

  // Shared, as the routing reads back navigation and results from this flow through separate
  // collectors.
  private val screenEventsRelay = MutableSharedFlow<ScreenEvent>(extraBufferCapacity = 16)
  public val screenEvents: Flow<ScreenEvent> = screenEventsRelay.asSharedFlow()

  private val viewEventsChannel = Channel<ViewEvent>(Channel.UNLIMITED)
  public val viewEventsFlow: Flow<ViewEvent> = viewEventsChannel.receiveAsFlow()

  private val machine: Machine<VS> by lazy { buildMachine() }
  private val viewState: MutableStateFlow<VS> by lazy { MutableStateFlow(machine.initialState) }
  public val viewStateFlow: StateFlow<VS> get() = viewState.asStateFlow()
  public val stateFlow: StateFlow<VS> get() = viewStateFlow

  private var machineJob: Job? = null

  /**
   * Without an override the machine only holds the state given to the constructor.
   */
  protected open fun buildMachine(): Machine<VS> {
    check(hasInitialState) { "${this::class.simpleName} builds no machine and has no initial state" }
    @Suppress("UNCHECKED_CAST")
    return buildMachine(MachineConfig(initialState as VS to null, emptyMap()))
  }

  public fun attach() {
    if (machineJob == null) {
      // A restarted machine begins again from its initial state.
      viewState.value = machine.initialState
      machineJob = machine.run()
        .onEach { step ->
          viewState.value = step.state
          step.action?.let { action -> viewModelScope.launch { action() } }
        }
        .launchIn(viewModelScope)
    }
    postAttach()
  }

  public fun detach() {
    preDetach()
    if (!keepStateOnDetach) {
      machineJob?.cancel()
      machineJob = null
    }
    postDetach()
  }

  public fun destroy() {
    viewModelScope.cancel()
  }

  protected open fun postAttach() {}
  protected open fun preDetach() {}
  protected open fun postDetach() {}

  public fun intent0(factory: VI.() -> UiIntentFactory0): Flow<Unit> = intents.factory().payloads()

  public fun <T> intent1(factory: VI.() -> UiIntentFactory1<T>): Flow<T> = intents.factory().payloads()

  @JvmName("intentOf0")
  public fun intent(factory: VI.() -> UiIntentFactory0): Flow<Unit> = intent0(factory)

  @JvmName("intentOf1")
  public fun <T> intent(factory: VI.() -> UiIntentFactory1<T>): Flow<T> = intent1(factory)

  public fun navigateBack() {
    sendScreenEvent(NavigateBack)
  }

  public fun emitResult(result: R) {
    sendScreenEvent(ScreenResult(result))
  }

  public fun sendScreenEvent(event: ScreenEvent) {
    screenEventsRelay.tryEmit(event)
  }

  public fun sendViewEvent(event: ViewEvent) {
    viewEventsChannel.trySend(event)
  }

  //region Intent operators
  /** The view's intents, for the operators below. */
  public val intent: VI get() = intents

  /** The current view state. */
  public val state: VS get() = viewState.value

  private fun UiIntentFactory0.payloads(): Flow<Unit> = intents.stream.filter { isOwnerOf(it) }.mapFlow { }

  @Suppress("UNCHECKED_CAST")
  private fun <T> UiIntentFactory1<T>.payloads(): Flow<T> = intents.stream.filter { isOwnerOf(it) }.mapFlow { it.payload as T }

  /** Runs [effect] in [viewModelScope] for each value. */
  public infix fun <T> Flow<T>.through(effect: suspend (T) -> Unit): Job =
    onEach { effect(it) }.launchIn(viewModelScope)

  public infix fun UiIntentFactory0.through(effect: suspend (Unit) -> Unit): Job = payloads() through effect

  public infix fun <T, O> Flow<T>.map(transform: suspend (T) -> O): Flow<O> = mapFlow(transform)

  public infix fun <O> UiIntentFactory0.map(transform: suspend (Unit) -> O): Flow<O> = payloads().mapFlow(transform)

  public infix fun <T, O> UiIntentFactory1<T>.map(transform: suspend (T) -> O): Flow<O> = payloads().mapFlow(transform)

  /** Drops the values that match [predicate]; the others pass on. */
  public infix fun <T> Flow<T>.dropIf(predicate: suspend (T) -> Boolean): Flow<T> = filter { !predicate(it) }

  public infix fun <T> UiIntentFactory1<T>.dropIf(predicate: suspend (T) -> Boolean): Flow<T> = payloads() dropIf predicate

  /** Passes on only the values of [type]. */
  public infix fun <O : Any> Flow<*>.filterByType(type: KClass<O>): Flow<O> =
    filter { type.isInstance(it) }.mapFlow { type.javaObjectType.cast(it) }

  public fun <T> merge(vararg flows: Flow<T>): Flow<T> = mergeFlows(*flows)

  /** Each value becomes the view state of [model]. */
  public infix fun Flow<VS>.buildViewState(model: BaseViewModel<VS, VI, R>): Job =
    onEach { model.viewState.value = it }.launchIn(model.viewModelScope)

  /** Starts [block] for each value; the results come out of [Process.endProcess]. */
  public fun <T, O> Flow<T>.startProcess(block: suspend (T) -> O): Process<T, O> = Process(this, block, viewModelScope)

  public fun <O> UiIntentFactory0.startProcess(block: suspend (Unit) -> O): Process<Unit, O> = payloads().startProcess(block)

  /** Emits when a run of [process] starts. */
  public fun pendingOf(process: ProcessFlow<*>): Flow<Unit> = process.events.filterIsInstance<ProcessFlow.Event.Started>().mapFlow { }

  /** Emits when a run of [process] ends. */
  public fun doneOf(process: ProcessFlow<*>): Flow<Unit> = process.events.filterIsInstance<ProcessFlow.Event.Done<*>>().mapFlow { }
  //endregion
}

/*
 * Packs many unrelated suspend bodies into one callable. The integer given at construction picks a
 * branch in invoke, and each branch casts the three stored values and the call input to the types
 * it expects. The branches cover several jobs: forwarding snapshot-derived values into collectors,
 * bridging a suspend block into a future completer, registering socket or network callbacks inside
 * a producer and running cleanup on close, and deciding auth recovery and trading refreshes.
 * Branches 10 and 21 construct new instances with variants 9 and 20 and run them through another
 * call.
 */
package app.animation

import android.accounts.Account
import android.net.NetworkRequest
import android.os.Build
import androidx.compose.runtime.snapshotFlow
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.auth.fields.fieldMap
import app.auth.fields.fieldValue
import app.auth.form.AuthForm
import app.auth.form.FormField
import app.auth.login.prepareLogin
import app.auth.recovery.AlternateRecovery
import app.auth.recovery.DefaultRecovery
import app.auth.remote.AuthRepository
import app.auth.remote.ConstraintTimeoutTask
import app.auth.result.RecoveryResult
import app.config.AppConfig
import app.events.AppEvent
import app.events.EventContext
import app.events.EventHandlerGroup
import app.events.handling.EventProcessor
import app.events.handling.handleEvent
import app.flow.MappingCollector
import app.selection.ContextCollectTask
import app.selection.SelectionViewModel
import app.selection.model.SelectionItem
import app.trading.SocketEventListener
import app.trading.SocketListenerRemover
import app.trading.TradingSocketClient
import app.trading.TradingStateRefresher
import com.garmetor.common.feature.auth.data.entity.PasswordRecoveryResponse
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import app.dispatch2.b2_2
import app.dispatch2.z1_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Suspend lambda whose body is selected by [variant].
 */
class StateMachineTask(
    private val variant: Int,
    private val receiver: Any?,
    private val argument: Any?,
    private val extra: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Every field is typed Any?, so each branch casts. A mismatch between the variant and the
     * stored values shows up as a ClassCastException only when invoke runs, not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(input: Any?): Any? {
        // Most branches yield Unit. Branch 14 returns the invoked object's result, 16 returns the
        // value of its final call, and 19 returns a RecoveryResult.
        return when (variant) {
            // Collects a snapshotFlow built from a StateProbe over the source and forwards each
            // value through ForwardingCollector mode 0. The call suspends for as long as
            // collection continues.
            0 -> {
                val scope = input as c2.n1_2
                val source = argument as b1.o1_2
                snapshotFlow(StateProbe(source, 0))
                    .collect(ForwardingCollector(0, scope, source, extra as c2.z0_2))
                Unit
            }
            // The scope in extra is cancelled only after the block returns normally; an exception
            // from the block skips the cancel.
            1 -> {
                (argument as suspend (Any?) -> Any?)(receiver)
                (extra as CoroutineScope).cancel(a2.h_2())
                Unit
            }
            2 -> {
                val scope = input as CoroutineScope
                // A new ObjectRef is created on each invocation and handed to the collector, so
                // whatever is stored there does not carry over between invocations.
                val latest = Ref.ObjectRef<Any?>()
                snapshotFlow(argument as () -> Any?)
                    .collect(ForwardingCollector(1, latest, scope, extra))
                Unit
            }
            // Calls the two-argument block with field n of extra and the input. Branch 4 does the
            // same but unpacks a Pair input and passes its second element as a third argument.
            3 -> {
                val target = input as a2.s0_2
                (argument as suspend (a2.u_2, a2.s0_2) -> Any?)((extra as a2.x_2).n, target)
                Unit
            }
            4 -> {
                val pair = input as Pair<a2.s0_2, Any?>
                val target = pair.first
                val payload = pair.second
                (argument as suspend (a2.u_2, a2.s0_2, Any?) -> Any?)((extra as a2.x_2).n, target, payload)
                Unit
            }
            5 -> {
                // The pair's first element is ignored; only the SelectionItem in second position
                // is applied.
                val item = (input as Pair<*, *>).second as SelectionItem
                (argument as SelectionViewModel).applyItem(item)
                (extra as SelectionViewModel).state.update { it.copy(pendingCount = 0) }
                Unit
            }
            6 -> {
                // Refreshes once when the balance drops while the account and its open trades stay the same.
                val lastRefreshed = argument as Ref.ObjectRef<Pair<Int, Long>?>
                val pair = input as Pair<TradingInitNetworkModel, TradingInitNetworkModel>
                val previousAccount = pair.first.account
                val currentAccount = pair.second.account
                // An account switch (different id or login) clears the remembered key, so a later
                // drop can refresh again even on an account that was refreshed before.
                if (previousAccount.id != currentAccount.id || previousAccount.login != currentAccount.login) {
                    lastRefreshed.element = null
                    return Unit
                }
                // Only a strictly lower balance counts; an equal balance is not a drop.
                val balanceDropped = currentAccount.balance.compareTo(previousAccount.balance) < 0
                val previousTradeIds = previousAccount.trades.map { it.id }
                val currentTradeIds = currentAccount.trades.map { it.id }
                // List equality is order-sensitive, so the same ids in a different order count as
                // different trades, as does any trade opening or closing.
                val sameTrades = previousTradeIds == currentTradeIds
                val key = Pair(currentAccount.id, currentAccount.login)
                // Example: the balance goes from 100 to 90 with trades [1, 2] both times on
                // account (7, L), so refresh runs and (7, L) is stored. A further drop to 80 on
                // the same account does nothing because the key already matches, until an account
                // change clears it.
                if (balanceDropped && sameTrades && lastRefreshed.element != key) {
                    lastRefreshed.element = key
                    (extra as TradingStateRefresher).refresh()
                }
                Unit
            }
            7 -> {
                val socket = argument as f70.q_2
                val producer = input as ProducerScope<Any?>
                val client = extra as TradingSocketClient
                // Four named events each get a listener with a distinct mode number, while a fifth
                // listener is added directly to socket.l instead of to a named event.
                val onConnect = SocketEventListener(socket, client, producer, 3)
                val onConnectError = SocketEventListener(socket, client, producer, 2)
                val onDisconnect = SocketEventListener(socket, client, producer, 4)
                val onAuthFailed = SocketEventListener(socket, client, producer, 1)
                val onAnyIncoming = SocketEventListener(client, producer, socket)
                socket.Z0("connect", onConnect)
                socket.Z0("connect_error", onConnectError)
                socket.Z0("disconnect", onDisconnect)
                socket.Z0("auth_failed", onAuthFailed)
                socket.l.add(onAnyIncoming)
                // awaitClose keeps the producer suspended until the channel is closed or
                // cancelled, then runs SocketListenerRemover with all five listeners.
                producer.awaitClose(
                    SocketListenerRemover(socket, onConnect, onConnectError, onDisconnect, onAuthFailed, onAnyIncoming),
                )
                Unit
            }
            8 -> {
                // Completes the future with the block's outcome.
                val completer = extra as CallbackToFutureAdapter.Completer<Any?>
                val scope = input as CoroutineScope
                try {
                    val result = (argument as suspend (CoroutineScope) -> Any?)(scope)
                    completer.set(result)
                } catch (e: CancellationException) {
                    completer.setCancelled()
                } catch (e: Throwable) {
                    completer.setException(e)
                }
                Unit
            }
            9 -> {
                val activeState = (argument as k8.i_2).e
                // The flag is true only while the block runs; the finally resets it to false even
                // when the block throws or is cancelled.
                activeState.value = true
                try {
                    (extra as suspend (bc0.d_2) -> Any?)(input as bc0.d_2)
                } finally {
                    activeState.value = false
                }
                Unit
            }
            10 -> {
                val state = receiver as k8.i_2
                val mutex = state.d as c1.e1_2
                val scope = state.c as bc0.d_2
                val priority = argument as c1.b1_2
                // Wraps the same state and stored block in a variant-9 task and passes it, with
                // the priority and the state's d and c fields, to c1.d1_2. coroutineScope returns
                // only after that scope and its children finish.
                val block = StateMachineTask(9, null, state, extra)
                coroutineScope(c1.d1_2(priority, mutex, block, scope, null))
                Unit
            }
            11 -> {
                val detector = extra as bc0.z_2
                (input as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED, block = bc0.x_2(detector, null))
                val pointerScope = argument as h3.t_2
                val first = bc0.y_2(detector, 0)
                val second = bc0.y_2(detector, 1)
                val third = bc0.y_2(detector, 2)
                // The three values built from one detector with indices 0, 1 and 2 are passed in
                // the order first, third, second.
                e1.v1_2.f(pointerScope, bc0.w_2(first, null, null, pointerScope, third, second, null))
                Unit
            }
            12 -> {
                val detector = extra as bc0.h0_2
                val scope = input as CoroutineScope
                // Same undispatched launch as branch 11, but here the scope itself is also handed
                // to the block with mode 0.
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = bc0.e0_2(detector, null))
                val pointerScope = argument as h3.t_2
                e1.v1_2.f(pointerScope, bc0.f0_2(detector, scope, null, 0))
                Unit
            }
            13 -> {
                (receiver as g1.l).a(argument as g1.k_2)
                // extra may be null, in which case the call on it is skipped after receiver has
                // already been called with argument.
                val handle = extra as gb0.s0_2?
                handle?.a()
                Unit
            }
            14 -> (argument as c2.v1_2).invoke(input as CoroutineScope, extra as c2.v0_2)
            15 -> {
                val flow = extra as Flow<Any?>
                val context = argument as CoroutineContext
                val scope = input as c2.n1_2
                // With an empty context the flow is collected directly in the current coroutine.
                // Any other context makes withContext switch to it and collect there through
                // ContextCollectTask mode 25.
                if (context == EmptyCoroutineContext) {
                    flow.collect(c2.n2_2(scope, 0))
                } else {
                    withContext(context, ContextCollectTask(flow, scope, null, 25))
                }
                Unit
            }
            16 -> {
                val worker = argument as b8.s_2
                val wrapper = receiver as c8.g0_2
                val workSpec = wrapper.a
                val context = wrapper.b
                val foregroundUpdater = extra as l8.l
                val taskExecutor = wrapper.d
                // Before Android 12 the foreground setup runs on the main thread executor first.
                if (workSpec.q && Build.VERSION.SDK_INT < 31) {
                    // withContext suspends until that setup block completes, so the log line and
                    // the worker start below always follow it.
                    withContext(
                        taskExecutor.d.asCoroutineDispatcher(),
                        androidx.lifecycle.t0_2(worker, workSpec, foregroundUpdater, context, null, 14),
                    )
                }
                b8.t_2.d().a(c8.h0_2.a, "Starting work for " + workSpec.c)
                // The worker is started only after the optional setup, and the result of c8.h0_2.a
                // with the future and worker is this branch's return value.
                val future = worker.b()
                c8.h0_2.a(future, worker)
            }
            17 -> {
                // Runs the matching handlers in order until one reports the event as handled.
                val event = input as AppEvent
                // Groups pass through s70.d0_2.a0 before filtering. Handlers are flattened group
                // by group, so the order follows the groups as returned there and then each
                // group's own handler order.
                val groups = s70.d0_2.a0(extra as List<EventHandlerGroup>)
                // canHandle is evaluated for every handler before any handle call, so side effects
                // of handling cannot change which handlers were selected.
                val handlers = groups.flatMap { group -> group.handlers.filter { it.canHandle(event) } }
                // If no handler returns true, every matching handler runs; an empty list does
                // nothing.
                for (handler in handlers) {
                    if (handler.handle(event)) {
                        break
                    }
                }
                Unit
            }
            18 -> {
                val collector = input as FlowCollector<Any?>
                (argument as Flow<Any?>).collect(MappingCollector(2, collector, extra as Account))
                Unit
            }
            19 -> {
                val form = argument as AuthForm
                // A missing login field becomes an empty string rather than failing here.
                val login = fieldValue(form, FormField.Login) ?: ""
                val api = (extra as AuthRepository).api
                val preparedLogin = prepareLogin(login)
                val fields = fieldMap(form)
                val response: PasswordRecoveryResponse = api.recoverPassword(fields, preparedLogin)
                // The case is chosen by enum ordinal, so reordering the enum's constants would
                // swap the recovery types. Ordinal 0 gives DefaultRecovery, 1 gives
                // AlternateRecovery, and any other ordinal throws.
                val recovery = when (response.method.ordinal) {
                    0 -> DefaultRecovery(response.requestId, response.destination)
                    1 -> AlternateRecovery(response.requestId, response.destination)
                    else -> throw NoWhenBranchMatchedException()
                }
                // The destination is passed both inside the recovery object and alongside it.
                RecoveryResult(recovery, response.destination)
            }
            20 -> {
                val activeState = (argument as e1.k_2).d
                activeState.value = true
                try {
                    (extra as suspend (e1.i1_2) -> Any?)(input as e1.i1_2)
                } finally {
                    activeState.value = false
                }
                Unit
            }
            21 -> {
                // Same pattern as branch 10 but over e1.k_2, whose c and b fields are used without
                // casts, and the block is wrapped in variant 20.
                val state = receiver as e1.k_2
                val mutex = state.c
                val scope = state.b
                val priority = argument as c1.b1_2
                val block = StateMachineTask(20, null, state, extra)
                coroutineScope(c1.d1_2(priority, mutex, block, scope, null))
                Unit
            }
            22 -> {
                (argument as e1.h0_2).invoke(ScopedAction(27, input as a2.w_2, extra as e1.m0_2))
                Unit
            }
            23 -> {
                (argument as e1.h0_2).invoke(ScopedAction(28, input as z1_2, extra as b2_2))
                Unit
            }
            24 -> {
                val state = argument as b2_2
                // The assignment precedes the call and stays in place whether the block returns or
                // throws.
                state.j = input as e1.i1_2
                (extra as suspend (z1_2) -> Any?)(state.k)
                Unit
            }
            25 -> {
                // Here the block is held in receiver, not argument; it gets argument and a value
                // built from extra's c field.
                val position = u2.a_2((extra as h3.q_2).c)
                (receiver as suspend (e1.f1_2, u2.a_2) -> Any?)(argument as e1.f1_2, position)
                Unit
            }
            26 -> {
                val scope = input as CoroutineScope
                (argument as Job).join()
                (extra as suspend (CoroutineScope) -> Any?)(scope)
                Unit
            }
            27 -> {
                handleEvent(input as EventContext, argument as EventProcessor, extra as AppConfig)
                Unit
            }
            28 -> {
                val controller = extra as g8.e_2
                val producer = input as ProducerScope<Any?>
                val request: NetworkRequest? = (argument as b8.d_2).a()
                // Without a request, l0(null) is called on the producer and the branch returns at
                // once, so no timeout job, callback or awaitClose is set up.
                if (request == null) {
                    (producer as ib0.u_2).l0(null)
                    return Unit
                }
                // The timeout job is launched before registration and handed to the callback.
                val timeoutJob = producer.launch(block = ConstraintTimeoutTask(controller, producer, null, 15))
                val callback = g8.d_2(timeoutJob, producer)
                b8.t_2.d().a(g8.i_2.a, "NetworkRequestConstraintController register callback")
                controller.a.registerNetworkCallback(request, callback)
                // Suspends until the channel is closed or cancelled, then runs a2.c_2 mode 9 with
                // the controller and callback.
                producer.awaitClose(a2.c_2(9, controller, callback))
                Unit
            }
            else -> {
                // Every variant not matched above lands here, including negative values. It asks
                // receiver for a flow for the workSpec and collects it with MappingCollector mode
                // 11.
                val workSpec = argument as k8.p_2
                val flow = (receiver as cc.i_2).C(workSpec)
                flow.collect(MappingCollector(11, extra as g8.g_2, workSpec))
                Unit
            }
        }
    }
}

/*
 * Keeps two unrelated kinds of state in one set of untyped fields, and the constructor that ran
 * decides how each field is cast. In the abandoning-set form, insertPendingEntry defers entries
 * into three parallel stores or hands them on. pushMax moves deferred entries into the forgetting
 * store in sorted order. dispatchObserverEvents flushes them all before notifying entries,
 * removing each from the abandoning set so dispatchAbandons skips it. In the trading form, the
 * constructor builds session, state, preferences and status flows, and initTrading loads
 * instruments and sends socket requests.
 */
package app.trading

import android.content.Context
import android.net.ConnectivityManager
import android.os.Trace
import app.actions.SessionAction
import app.auth.remote.CombinedSessionFlow
import app.auth.remote.SessionRepository
import app.flow.FlowUtils
import app.flow.derived.DerivedFlow
import app.flow.mapping.MappingFlow
import app.flow.operators.OperatorFlow
import app.mappers.SessionMapper
import cache.model.Symbol
import app.providers.FlowProvider
import app.selectors.SessionSelector
import app.flow9.AccountPreferences
import app.trading.api.InstrumentsApi
import app.task.i_2
import app.task.x1
import app.task.y1_2
import e2.e_2
import f80.i0_2
import app.coroutine.state.e0_2
import app.coroutine.state.q0_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import y0.j0_2

/**
 * Serves two roles depending on the constructor: remember-observer bookkeeping built from an
 * abandoning set, or the trading session flows built from the socket, API and preferences.
 */
class TradingSessionState {

    /**
     * This is either the set drained by dispatchAbandons or the TradingChatState whose connecting
     * value gates initTrading.
     */
    @JvmField
    val abandoningOrSocket: Any?

    @JvmField
    val rememberingOrInstrumentsApi: Any?

    @JvmField
    var currentRememberingOrStateHolder: Any?

    @JvmField
    val forgettingOrPreferences: Any?

    @JvmField
    val sideEffectsOrConnectivity: Any?

    @JvmField
    var releasingOrSelectedFlow: Any? = null

    /**
     * In the abandoning-set form, this pending list stays parallel with slotIndicesOrStateFlow and
     * ordersOrPreferencesFlow, so one position describes one entry in all three.
     */
    @JvmField
    val pendingOrCombinedFlow: Any?

    @JvmField
    val slotIndicesOrStateFlow: Any?

    @JvmField
    val ordersOrPreferencesFlow: Any?

    @JvmField
    var statusFlow: Any? = null

    constructor(
        context: Context,
        socket: TradingChatState,
        instrumentsApi: InstrumentsApi,
        stateSource: TradingChatState,
        sessionRepository: SessionRepository,
        accountPreferences: AccountPreferences,
    ) {
        abandoningOrSocket = socket
        rememberingOrInstrumentsApi = instrumentsApi
        currentRememberingOrStateHolder = stateSource
        forgettingOrPreferences = accountPreferences
        // The as? cast leaves this null if the service is absent or of another type.
        sideEffectsOrConnectivity =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val scope = e0_2.b(e0_2.d() + q0_2.a)
        val firstSelection = jb0.u_2.p(sessionRepository.observe(SessionSelector(6)))
        releasingOrSelectedFlow = DerivedFlow(firstSelection, 9)
        val sessionUpdates = FlowUtils.transform(sessionRepository.updates, SessionMapper(2, null, 14))
        val secondSelection = jb0.u_2.p(sessionRepository.observe(SessionSelector(7)))
        val secondSelectedFlow = DerivedFlow(secondSelection, 9)
        pendingOrCombinedFlow = CombinedSessionFlow(sessionUpdates, secondSelectedFlow, SessionCombiner, 1)
        slotIndicesOrStateFlow = MappingFlow(stateSource.events, 4)
        val preferencesFlow = FlowUtils.share(MappingFlow(accountPreferences.data, 5))
        ordersOrPreferencesFlow = FlowProvider(1, FlowSelector(preferencesFlow, 0))
        // This object is passed only after every other field except statusFlow is assigned. The
        // shared connection flow is then combined with the status source into statusFlow.
        val statusSource = jb0.u_2.i(TradingFlowBlock(this, null, 1))
        val connectionFlow = FlowUtils.share(jb0.u_2.i(TradingFlowBlock(this, null, 0)))
        statusFlow = jb0.u_2.E(statusSource, FlowProvider(2, FlowSelector(connectionFlow, 1)))
        val ref = i0_2()
        val messages = FlowUtils.share(stateSource.messages)
        jb0.u_2.B(OperatorFlow(15, messages, SessionAction(ref, this, null, 6)), scope)
    }

    constructor(abandoning: MutableSet<Any?>) {
        abandoningOrSocket = abandoning
        rememberingOrInstrumentsApi = e_2(arrayOfNulls<y1_2>(16))
        // Both remembering fields start as the same object.
        currentRememberingOrStateHolder = rememberingOrInstrumentsApi
        forgettingOrPreferences = e_2(arrayOfNulls<Any>(16))
        sideEffectsOrConnectivity = e_2(arrayOfNulls<Function0<Unit>>(16))
        pendingOrCombinedFlow = ArrayList<Any?>()
        slotIndicesOrStateFlow = y0.u_2()
        ordersOrPreferencesFlow = y0.u_2()
    }

    /**
     * Each instance leaves the set before its a() runs, and the trace section closes in finally
     * even if a() throws.
     */
    fun dispatchAbandons() {
        val abandoning = abandoningOrSocket as MutableSet<Any?>
        if (abandoning.isNotEmpty()) {
            Trace.beginSection("Compose:abandons")
            try {
                val iterator = abandoning.iterator()
                while (iterator.hasNext()) {
                    val instance = iterator.next() as x1
                    iterator.remove()
                    instance.a()
                }
            } finally {
                Trace.endSection()
            }
        }
    }

    fun dispatchObserverEvents() {
        val remembering = rememberingOrInstrumentsApi as e_2<Any?>
        val thisAbandoning = abandoningOrSocket as MutableSet<Any?>
        // Every order is at least Int.MIN_VALUE, so this moves all pending entries into the
        // forgetting store before it is walked.
        pushMax(Int.MIN_VALUE)
        val forgetting = forgettingOrPreferences as e_2<Any?>
        if (forgetting.c != 0) {
            Trace.beginSection("Compose:onForgotten")
            try {
                val releasing = releasingOrSelectedFlow as j0_2<Any?>?
                for (index in forgetting.c - 1 downTo 0) {
                    val instance = forgetting.a[index]
                    if (instance is y1_2) {
                        val wrapped = instance.a
                        thisAbandoning.remove(wrapped)
                        wrapped.b()
                    }
                    if (instance is i_2) {
                        if (releasing != null && releasing.c(instance)) {
                            instance.a()
                        } else {
                            instance.b()
                        }
                    }
                }
            } finally {
                Trace.endSection()
            }
        }
        if (remembering.c != 0) {
            Trace.beginSection("Compose:onRemembered")
            try {
                val content = remembering.a
                val size = remembering.c
                // Each remembered entry leaves the abandoning set before c() runs, so a later
                // dispatchAbandons skips it.
                for (index in 0 until size) {
                    val wrapped = (content[index] as y1_2).a
                    thisAbandoning.remove(wrapped)
                    wrapped.c()
                }
            } finally {
                Trace.endSection()
            }
        }
    }

    /**
     * Loads the instruments into the trading state, then, if the socket holds a connection
     * token, sends the trading init and statistics requests.
     */
    suspend fun initTrading() {
        val socket = abandoningOrSocket as TradingChatState
        val instruments: List<Symbol> = try {
            val response = (rememberingOrInstrumentsApi as InstrumentsApi).fetchInstruments()
            response.instruments.map { instrument ->
                Symbol(instrument.symbol)
            }
        } catch (e: CancellationException) {
            // Rethrowing lets cancellation stop the caller instead of becoming an empty instrument
            // list.
            throw e
        } catch (e: Throwable) {
            // Any other failure, including a malformed response, yields an empty list, and the
            // update below still replaces the stored instruments with it.
            emptyList()
        }
        (currentRememberingOrStateHolder as TradingStateHolder).state.update { state ->
            state.copy(instruments = instruments)
        }
        // A null token stops here, after the instruments are stored, so neither request is sent.
        if (socket.connecting.value == null) return
        socket.log("trading_init")
        socket.send("trading_init", JSONObject())
        val period = (forgettingOrPreferences as AccountPreferences).get(SocketLogger.periodKey) as String?
        val statisticsRequest = JSONObject()
        // A missing period preference falls back to "1d".
        statisticsRequest.put("period", period ?: "1d")
        socket.send("trading_statistics", statisticsRequest)
    }

    /**
     * Moves every pending entry whose order is at least index into forgetting, sorted. For
     * example, with orders 5, 2 and 7 and index 3, the entries with 7 then 5 are passed on, and
     * the one with 2 stays pending.
     */
    fun pushMax(index: Int) {
        val pendingOrders = ordersOrPreferencesFlow as y0.u_2
        val pending = pendingOrCombinedFlow as ArrayList<Any?>
        if (pending.isNotEmpty()) {
            var pendingUpto: MutableList<Any?>? = null
            var i = 0
            var pendingUptoSlotIndices: y0.u_2? = null
            var pendingUptoOrders: y0.u_2? = null
            while (i < pendingOrders.b) {
                // i advances only when an entry stays, because removeAt shifts the next entry into
                // position i.
                if (index <= pendingOrders.c(i)) {
                    val item = pending.removeAt(i)
                    val itemOrder = pendingOrders.f(i)
                    val itemSlotIndex = (slotIndicesOrStateFlow as y0.u_2).f(i)
                    if (pendingUpto == null) {
                        pendingUpto = mutableListOf(item)
                        pendingUptoOrders = y0.u_2()
                        pendingUptoOrders.a(itemOrder)
                        pendingUptoSlotIndices = y0.u_2()
                        pendingUptoSlotIndices.a(itemSlotIndex)
                    } else {
                        pendingUpto.add(item)
                        pendingUptoOrders!!.a(itemOrder)
                        pendingUptoSlotIndices!!.a(itemSlotIndex)
                    }
                } else {
                    i++
                }
            }
            if (pendingUpto != null) {
                // Orders the taken entries by descending order value, then by descending slot index.
                for (first in 0 until pendingUpto.size - 1) {
                    for (second in first + 1 until pendingUpto.size) {
                        val firstOrder = pendingUptoOrders!!.c(first)
                        val secondOrder = pendingUptoOrders.c(second)
                        // Entry, slot index and order swap together so the three lists stay
                        // aligned. For equal orders with slot indices 1 and 3, the slot-3 entry
                        // ends up first.
                        if (firstOrder < secondOrder ||
                            secondOrder == firstOrder &&
                            pendingUptoSlotIndices!!.c(first) < pendingUptoSlotIndices.c(second)
                        ) {
                            val pendingUptoValue = pendingUpto[first]
                            pendingUpto[first] = pendingUpto[second]
                            pendingUpto[second] = pendingUptoValue
                            val slotIndex = pendingUptoSlotIndices!!.c(first)
                            pendingUptoSlotIndices.g(first, pendingUptoSlotIndices.c(second))
                            pendingUptoSlotIndices.g(second, slotIndex)
                            val order = pendingUptoOrders.c(first)
                            pendingUptoOrders.g(first, pendingUptoOrders.c(second))
                            pendingUptoOrders.g(second, order)
                        }
                    }
                }
                val forgetting = forgettingOrPreferences as e_2<Any?>
                forgetting.e(forgetting.c, pendingUpto)
            }
        }
    }

    /**
     * First flushes entries ordered at or above nodeIndex. The entry is deferred only when
     * endRelativeOrder lies in 0 until nodeIndex, and otherwise goes to forgetting.c. For example,
     * with nodeIndex 4, order 2 is deferred, while -1 or 4 is passed on.
     */
    fun insertPendingEntry(instance: Any?, nodeIndex: Int, slotIndex: Int, endRelativeOrder: Int) {
        pushMax(nodeIndex)
        if (endRelativeOrder in 0 until nodeIndex) {
            (pendingOrCombinedFlow as ArrayList<Any?>).add(instance)
            (slotIndicesOrStateFlow as y0.u_2).a(slotIndex)
            (ordersOrPreferencesFlow as y0.u_2).a(endRelativeOrder)
            return
        }
        (forgettingOrPreferences as e_2<Any?>).c(instance)
    }
}

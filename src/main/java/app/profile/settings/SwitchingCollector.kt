/*
 * Routes each value from an upstream flow to one of about thirty behaviours, picked by the integer
 * kind fixed at construction. Each branch casts downstream and state to the types that kind
 * expects, so a mismatch surfaces as a ClassCastException at the first emit. Most branches build a
 * value from the incoming one plus state and emit it to downstream as a FlowCollector, while
 * others call a syncer, listener, event queue or animation driver directly. The collector keeps no
 * mutable fields of its own; the FlagHolder passed as state carries the only flag it writes.
 */
package app.profile.settings

import android.accounts.Account
import app.analytics3.InstrumentCategory
import app.attachment.DocumentUploadViewModel
import app.attachment.PickerState2
import app.attachment.PickerViewModel
import app.category.CategoryPagingState
import app.chart.flow.OffsetAnimationBlock
import app.chart.model.AccountStatus
import app.chart.model.Copying
import app.chart.model.InstrumentDetails2
import app.chart.model.Opened
import app.chart.model.PendingOrder
import app.chat5.ChatRoomViewModel
import app.collections.PluralRules
import app.common.ConstraintsInfo
import app.config3.AnalyticsTracker
import app.ralvovo.model.Trader2
import app.ralvovo.model.TraderDetails
import app.coroutine.DormantOption
import app.coroutine.NamedMatcher
import app.coroutine.ViewModel
import app.coroutine.flow.FlowUtils
import app.coroutine.state.Coroutines
import app.dashboard.DashboardViewModel
import app.events.EventQueue
import app.feature.SwitchedFlowCollector
import app.feature.screen.FeatureScreenState
import app.filters.ui.TraderFeatureModel
import app.flow.transform.FlowItem
import app.flow.transform.IntentBound
import app.geometry.OffsetUtils
import app.lifecycle.FlagHolder
import app.belvara.BelvaRaRepository
import app.openpositions.OpenPositionsSyncer
import app.pendingorders.PendingOrdersSyncer
import app.store.SnapshotRepository
import app.trade.flow.ClearAllEvent
import app.trade.flow.PendingEvent
import app.trade.flow.ReadCancelledEvent
import app.trade.flow.ReadEndedEvent
import app.trade.flow.ReadStartedEvent
import app.trade.flow.RemoveItemEvent
import app.trade.flow.ResetEvent
import app.trade.flow.ResetItemEvent
import app.trades.TradesViewModel
import app.transitions.TransitionConfig
import app.widget.profitloss.ProfitLossConfigRepository
import animation2.AnimationDriver
import debug.tokens.DebugSettings
import debug.tokens.TokenStore
import features.config.ConfigSource
import com.garmetor.jaldalia.feature.widget.domain.belvara.entity.BelvaRaSnapshot
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrdersSnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import work.constraints.ConstraintsChange
import work.constraints.ConstraintsListener

/**
 * kind selects the branch in emit and in handlePair; downstream and state are untyped, so callers
 * must pair each kind with the matching object types.
 */
internal class SwitchingCollector(
    val kind: Int,
    val downstream: Any?,
    val state: Any?,
) : FlowCollector<Any?> {
    companion object {
        // Packed offset with both coordinates NaN, i.e. an unspecified position
        private const val UNSPECIFIED_PACKED = 9205357640488583168L
    }

    /**
     * Builds the kind 18 variant, which turns a count stream into a one-shot SharingCommand.START
     * through startOnce.
     */
    constructor(flag: FlagHolder, downstream: FlowCollector<Any?>) : this(18, downstream, flag)

    /**
     * Emits START only for the first positive total seen by this FlagHolder; zero or negative
     * totals, and any total after the first start, emit nothing.
     */
    suspend fun startOnce(total: Int) {
        if (total > 0) {
            val holder = state as FlagHolder
            if (!holder.started) {
                // The flag is set before the emit suspends, so a second positive total arriving
                // during that emit still cannot send START again.
                holder.started = true
                (downstream as FlowCollector<Any?>).emit(SharingCommand.START)
                return
            }
        }
    }

    /**
     * Only kinds 4 and 9 reach here: kind 4 feeds the open-positions syncer and any other kind (in
     * practice 9) feeds the pending-orders syncer, with state as the String argument and the
     * pair's second value widened to Long.
     */
    suspend fun handlePair(pair: Pair<*, *>) {
        if (kind != 4) {
            val pendingSyncer = downstream as PendingOrdersSyncer
            pendingSyncer.saveSnapshot(
                pair.first as PendingOrdersSnapshot,
                state as String,
                (pair.second as Number).toLong(),
            )
            // Syncing runs only after saveSnapshot has stored the new snapshot.
            pendingSyncer.syncPendingOrdersIfNeeded()
            return
        }
        val openSyncer = downstream as OpenPositionsSyncer
        openSyncer.saveSnapshot(
            pair.first as OpenPositionsSnapshot,
            state as String,
            (pair.second as Number).toLong(),
        )
        openSyncer.syncIfNeeded()
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Kinds 0, 7 and 8 pass a pair through only when its first element equals an
                // identifier read from state at the moment of emission; otherwise the value is
                // dropped silently.
                if ((value as Pair<*, *>).first == (state as SettingsViewModel).currentSessionId) {
                    (downstream as FlowCollector<Any?>).emit(value)
                }
            }
            1 -> {
                (downstream as FlowCollector<Any?>).emit((value as BelvaRaSnapshot).let {
                    Pair(
                        it,
                        (state as BelvaRaRepository).cache.get()
                    )
                })
            }
            2 -> {
                (downstream as FlowCollector<Any?>).emit(state as Account)
            }
            // Suspends until FlowUtils.awaitValue returns for this trader's flow, so upstream
            // values are handled one at a time; kind 26 and the final else branch follow the same
            // pattern with other ids and sources.
            3 -> {
                (downstream as FlowCollector<Any?>).emit(
                    FlowUtils.awaitValue(
                        SwitchedFlowCollector(
                            (state as TraderFeatureModel).dependencies.flowFor((value as Trader2).id),
                            9
                        )
                    )
                )
            }
            // Kinds 4 and 9 share handlePair, which splits them again by kind.
            4 -> handlePair(value as Pair<*, *>)
            5 -> {
                (downstream as FlowCollector<Any?>).emit(
                    Pair(
                        value as OpenPositionsSnapshot,
                        (state as OpenPositionsSyncer).openSnapshotsCache.get()
                    )
                )
            }
            6 -> {
                (downstream as FlowCollector<Any?>).emit(Pair(value, state as TransitionConfig))
            }
            7 -> {
                if ((value as Pair<*, *>).first == (state as DocumentUploadViewModel).pickerContextPresenter.value.somePayload) {
                    (downstream as FlowCollector<Any?>).emit(value)
                }
            }
            8 -> {
                if ((value as Pair<*, *>).first == (state as PickerViewModel).somePayload.value.somePayload) {
                    (downstream as FlowCollector<Any?>).emit(value)
                }
            }
            9 -> handlePair(value as Pair<*, *>)
            10 -> {
                (downstream as FlowCollector<Any?>).emit(Pair(
                    value as PendingOrdersSnapshot,
                    (state as PendingOrdersSyncer).pendingSnapshotsCache.get()
                ))
            }
            // Calls the listener directly instead of emitting, so nothing is sent to any collector
            // for kind 11.
            11 -> {
                (downstream as ConstraintsListener).onConstraintsChanged(
                    state as ConstraintsInfo,
                    value as ConstraintsChange
                )
            }
            12 -> {
                val repository = state as ProfitLossConfigRepository
                (downstream as FlowCollector<Any?>).emit(
                    repository.parseConfig(
                        (value as AnalyticsTracker).preferencesMap[
                            ProfitLossConfigRepository.CONFIG_KEY
                        ] as String?
                    )
                )
            }
            13 -> {
                (downstream as FlowCollector<Any?>).emit((value as Map<*, *>).get(state as ConfigSource))
            }
            // A category absent from the map, or mapped to null, emits null rather than throwing.
            14 -> {
                (downstream as FlowCollector<Any?>).emit(
                    ((value as Map<*, *>).get(state as InstrumentCategory) as CategoryPagingState?)?.pagination
                )
            }
            15 -> {
                (downstream as FlowCollector<Any?>).emit(
                    Pair(
                        state as Opened,
                        value as AccountStatus
                    )
                )
            }
            16 -> {
                (downstream as FlowCollector<Any?>).emit(
                    Pair(
                        state as PendingOrder,
                        value as AccountStatus
                    )
                )
            }
            // Kinds 17 and 23 both apply the suspending function held in state and emit its
            // result.
            17 -> {
                (downstream as FlowCollector<Any?>).emit(
                    (state as suspend (Any?) -> Any?).invoke(value)
                )
            }
            // The upstream value must be a Number; its Int value is the total checked by
            // startOnce.
            18 -> startOnce((value as Number).toInt())
            19 -> {
                if ((state as NamedMatcher).matches(value as DormantOption)) {
                    (downstream as FlowCollector<Any?>).emit(value)
                }
            }
            20 -> {
                var item = value as FlowItem
                // Only IntentBound items are rebound to the ViewModel's intents; every other
                // FlowItem is forwarded unchanged.
                if (item is IntentBound) {
                    item = item.bindTo((state as ViewModel).intents)
                }
                (downstream as FlowCollector<Any?>).emit(item)
            }
            21 -> {
                (downstream as FlowCollector<Any?>).emit(
                    Pair(
                        state as InstrumentDetails2,
                        value as Boolean
                    )
                )
            }
            22 -> {
                val repository = state as SnapshotRepository
                val snapshotStr = (value as AnalyticsTracker).preferencesMap[
                    SnapshotRepository.SNAPSHOT_KEY
                ] as String?
                var parsed: Any? = repository.defaultValue
                // A missing key keeps the repository default; a decode that throws is caught by
                // runCatching and also leaves the default.
                if (snapshotStr != null) {
                    val decoded = runCatching {
                        SnapshotRepository.JSON_FORMAT.decodeFromString(
                            repository.serializer,
                            snapshotStr
                        )
                    }
                    // On success getOrNull returns the decoded value, which replaces the default
                    // even when that value is null.
                    if (decoded.isSuccess) {
                        parsed = decoded.getOrNull()
                    }
                }
                (downstream as FlowCollector<Any?>).emit(parsed)
            }
            23 -> {
                (downstream as FlowCollector<Any?>).emit(
                    (state as suspend (Any?) -> Any?).invoke(value)
                )
            }
            // Reset, clear-all and read-started events are tracked as they are, while the other
            // handled event types enqueue a value they carry; any other event type changes nothing
            // in the queue but still triggers the recount below.
            24 -> {
                val event = value as PendingEvent
                val sink = (state as FeatureScreenState).sink
                val queue2 = downstream as EventQueue
                if (event is ResetEvent || event is ClearAllEvent || event is ReadStartedEvent) {
                    queue2.track(event)
                } else if (event is ResetItemEvent) {
                    queue2.enqueue(event.reset)
                } else if (event is RemoveItemEvent) {
                    queue2.enqueue(event.clearAll)
                } else if (event is ReadEndedEvent) {
                    queue2.enqueue(event.target)
                } else if (event is ReadCancelledEvent) {
                    queue2.enqueue(event.target)
                }
                val buffer = queue2.buffer
                val len = queue2.size
                var bits = 0
                // The flags are recomputed over the whole queued buffer, not just the new event:
                // ResetEvent sets 2, ClearAllEvent sets 1 and ReadStartedEvent sets 4, so a queue
                // holding a ClearAllEvent and a ReadStartedEvent yields 5.
                for (i in 0 until len) {
                    val current = buffer[i] as PendingEvent
                    bits = if (current is ResetEvent) {
                        bits or 2
                    } else if (current is ClearAllEvent) {
                        bits or 1
                    } else if (current is ReadStartedEvent) {
                        bits or 4
                    } else {
                        bits
                    }
                }
                // The sink receives the combined mask after every event, including 0 when none of
                // the three types is queued.
                sink.update(bits)
            }
            25 -> {
                (downstream as FlowCollector<Any?>).emit(
                    (
                        (state as ChatRoomViewModel).store.stateFlow.value as PickerState2
                    ).selectedImages
                )
            }
            26 -> {
                (downstream as FlowCollector<Any?>).emit(
                    FlowUtils.awaitValue(
                        SwitchedFlowCollector(
                            (state as TradesViewModel).traderRepository.flowFor((value as Copying).userId),
                            9
                        )
                    )
                )
            }
            // A missing key or a parse that returns null falls back to PluralRules.EMPTY_OPS, so
            // downstream never receives null for kind 27.
            27 -> {
                val store = state as TokenStore
                val key = DebugSettings.tokensKey
                val str2 = (value as AnalyticsTracker).preferencesMap[key] as String?
                var parsed = if (str2 != null) TokenStore.parseTokens(store, str2) else null
                if (parsed == null) {
                    parsed = PluralRules.EMPTY_OPS
                }
                (downstream as FlowCollector<Any?>).emit(parsed)
            }
            28 -> {
                // Kind 28 uses downstream as an AnimationDriver and state as the CoroutineScope
                // that runs the animation.
                val rawPos = (value as OffsetUtils).packedValue
                val anim = downstream as AnimationDriver
                val currentPacked = (anim.current() as OffsetUtils).packedValue
                // The mask clears the sign bit of each 32-bit float half, so NaN coordinates match
                // UNSPECIFIED_PACKED whatever their sign.
                val currentSpecified = (currentPacked and 0x7fffffff7fffffffL) != UNSPECIFIED_PACKED
                val targetSpecified = (rawPos and 0x7fffffff7fffffffL) != UNSPECIFIED_PACKED
                // Only the low 32 bits, read as the Y float, are compared; a change in the high
                // half alone does not animate.
                val currentY = Float.fromBits((currentPacked and 0xffffffffL).toInt())
                val targetY = Float.fromBits((rawPos and 0xffffffffL).toInt())
                // Animates only when both positions are specified and Y differs: current Y 10 with
                // target Y 25 launches OffsetAnimationBlock in the scope, while target Y 10 with a
                // different high half snaps instead.
                if (currentSpecified && targetSpecified && currentY != targetY) {
                    val scope = state as CoroutineScope
                    Coroutines.launch(
                        scope,
                        null,
                        null,
                        OffsetAnimationBlock(anim, rawPos, null, 7),
                        3
                    )
                } else {
                    // Any other case, including either position being unspecified or an unchanged
                    // Y, snaps the driver straight to the target.
                    anim.snapTo(OffsetUtils(rawPos))
                }
            }
            else -> {
                (downstream as FlowCollector<Any?>).emit(
                    FlowUtils.awaitValue(
                        SwitchedFlowCollector(
                            (state as DashboardViewModel).statsSource.flowFor((value as TraderDetails).id),
                            9
                        )
                    )
                )
            }
        }
    }
}

/*
 * Reacts to each value a flow emits in one of several ways picked by kind, casting both the
 * emitted value and the shared state object to the types that kind expects. A wrong pairing fails
 * with ClassCastException at emit time. Kinds 1, 2 and 4 go to handleSnapshot, which switches on
 * kind again to choose a repository, then reads an account and a generation, computes a snapshot
 * on that repository's work context, and saves it. The remaining kinds pass the value to focus, a
 * rooms tab intent, an animation target, a settings store, a view update or a UI state holder.
 */
package app.sync

import android.os.Build
import android.view.View
import app.animation.SpecialEffectsUtil
import app.compose.util.ComposeUtils
import app.focus.FocusStateMapper
import app.belvara.BelvaRaRepository
import app.belvara.Target
import app.belvara.TargetCoroutine
import app.openpositions.OpenPositionsSyncer
import app.openpositions.SyncStepJob
import app.pendingorders.OrderSyncLambda
import app.pendingorders.PendingOrdersSyncer
import app.rooms2.RoomsIntents
import app.state.UiStateModel
import app.store2.PendingSettings
import app.store2.SettingsStore
import app.ui.ChatsTab
import text.input.DisposableRef
import app.ui2.StateColorUtils
import app.viewmodel.UiStateHolder
import com.garmetor.common.websocket.data.entity.QuoteUpdateNetworkModel
import com.garmetor.jaldalia.feature.widget.domain.belvara.entity.BelvaRaSnapshot
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrdersSnapshot
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * Flow collector whose reaction to each emitted value is picked by [kind].
 * Kinds 1, 2 and 4 refresh the mini chart, open positions and pending orders
 * widgets respectively.
 */
class WidgetUpdateCollector(
    val kind: Int,
    val state: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                value as Boolean
                val w = state as WidgetFlowCache
                // Skips the focus request while the cache's enabled value is false. The emitted
                // Boolean only passes a type check and is not otherwise read.
                if (!(w.enabled.value as Boolean)) return
                w.focusRequester.request(
                    FocusStateMapper(1, 3)
                )
            }
            1 -> handleSnapshot(value as Boolean)
            2 -> handleSnapshot(value as Boolean)
            3 -> {
                // Merges the quote update into the current map.
                val flow = state as MutableStateFlow<Map<String, Any?>>
                flow.apply {
                    val model = value as QuoteUpdateNetworkModel
                    var prev: Map<String, Any?>
                    // compareAndSet is retried until no other writer has changed the map between
                    // the read and the write. prev + quotes keeps existing keys and lets the
                    // update win on clashes, so {A:1,B:2} plus {B:3} gives {A:1,B:3}.
                    do {
                        prev = this.value
                    } while (!compareAndSet(
                            prev,
                            prev + model.quotes
                        )
                    )
                }
            }
            // Kind 4 reaches handleSnapshot's else branch, so it is served by PendingOrdersSyncer.
            4 -> handleSnapshot(value as Boolean)
            5 -> {
                // The emitted number is an index into ChatsTab.entries: 1 selects the second tab,
                // and an index outside the entries throws IndexOutOfBoundsException.
                val idx = (value as Number).toInt()
                (state as RoomsIntents).changeRoomsTab.accept(
                    ChatsTab.entries[idx]
                )
            }
            6 -> (state as SpecialEffectsUtil).target.update((value as Number).toFloat())
            7 -> (state as SettingsStore).pending.set(value as PendingSettings)
            8 -> {
                value as Unit
                val ref = state as DisposableRef
                // The update runs only on API level 34 or higher. On older devices the emitted
                // Unit is accepted and nothing happens.
                if (Build.VERSION.SDK_INT >= 34) {
                    ComposeUtils.updateForApi34(
                        ref.host(),
                        ref.target as View
                    )
                }
            }
            else -> {
                // Any kind outside 0 to 8, including negative ones, lands here and publishes the
                // value as the holder's current state.
                val f = value as UiStateModel
                (state as UiStateHolder).current.value = f
            }
        }
    }

    /**
     * Kind 1 refreshes the mini chart, kind 2 the open positions, and any other kind the pending
     * orders. Each branch returns without writing anything when the account, identifier or fetched
     * snapshot is missing.
     */
    suspend fun handleSnapshot(
        flag: Boolean,
    ) {
        when (kind) {
            1 -> {
                val mc = state as BelvaRaRepository
                if (!mc.hasAccount()) return
                // No work is done unless a mini_chart widget is registered as active.
                if (!mc.widgetRegistry.isWidgetActive("mini_chart")) return
                val userId = mc.userIdProvider.current() ?: return
                val config = mc.configRepository.loadConfig()
                // A blank configured symbol is treated like a missing one and ends the refresh.
                val symbol = StateColorUtils.nullIfBlank(config.symbol) ?: return
                // The generation is read before the fetch, so the target carries the value seen
                // when the request started, even if it changes while the work runs.
                val generation = mc.generation.get()
                val target = Target(generation, userId, symbol)
                // Runs TargetCoroutine for the target on BelvaRaRepository.workContext and
                // suspends until it finishes. A null result ends the refresh.
                val snapshot = withContext(
                    BelvaRaRepository.workContext,
                    TargetCoroutine(
                        mc,
                        target,
                        2
                    )
                ) as BelvaRaSnapshot? ?: return
                // flushPending runs only when persistSnapshot returns true.
                if (mc.persistSnapshot(snapshot, target)) {
                    mc.flushPending()
                }
            }
            2 -> {
                val store = state as OpenPositionsSyncer
                if (!store.hasAccount()) return
                val accountId = store.accountId.current() ?: return
                // As in the mini chart branch, the generation is read before the fetch and passed
                // to saveSnapshot together with the account id.
                val generation = store.generation.get()
                val snapshot = withContext(
                    OpenPositionsSyncer.workContext,
                    SyncStepJob(store, 0)
                ) as OpenPositionsSnapshot?
                if (snapshot === null) {
                    return
                }
                store.saveSnapshot(
                    snapshot, accountId, generation
                )

                store.persistState()
            }
            else -> {
                val syncer = state as PendingOrdersSyncer
                if (!syncer.hasAccount()) return
                val accountId = syncer.accountId.current() ?: return
                val generation = syncer.generation.get()
                val snapshot = withContext(
                    PendingOrdersSyncer.workContext,
                    OrderSyncLambda(syncer, 0)
                ) as PendingOrdersSnapshot?
                if (snapshot === null) return
                syncer.saveSnapshot(snapshot, accountId, generation)
                syncer.persistState()
            }
        }
    }
}

/*
 * When a syncer's widget is not placed, bumps one of its atomic counters and replaces its stored
 * snapshot with a fresh one, picking the open-positions or pending-orders syncer by id. Each
 * branch casts the gateway, then does the check and both writes under that syncer's mutex.
 */
package app.openpositions

import app.gateway.SuspendGateway
import app.pendingorders.PendingOrdersSyncer
import app.state6.ViewState
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrdersSnapshot
import kotlinx.coroutines.sync.withLock

internal class OrderSnapshotLoader(private val id: Int, private val owner: SuspendGateway) {

    // id 0 handles open positions, any other id handles pending orders
    suspend fun run() {
        when (id) {
            0 -> {
                // Any other gateway type throws ClassCastException here.
                owner as OpenPositionsSyncer

                owner.selected.withLock {
                    if (!owner.themeSource.placed("open_positions")) {
                        owner.requestGate.incrementAndGet()

                        owner.store.updateAndGet(
                            OpenPositionsFactory.create()
                        )

                    }
                }
            }

            else -> {
                owner as PendingOrdersSyncer

                owner.tracker.withLock {
                    if (!owner.themeSource.placed("pending_orders")) {
                        owner.baseTileHeightPx.incrementAndGet()

                        // The pending-orders snapshot is reset to the Empty view state.
                        owner.store.updateAndGet(
                            PendingOrdersSnapshot(
                                ViewState.Empty
                            )
                        )

                    }
                }
            }

        }
    }
}

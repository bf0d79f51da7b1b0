package app.widget.openpositions.di

import app.gateway.SuspendGateway
import com.garmetor.common.feature.widget.domain.WidgetSnapshotStore
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot

/** The entry point through which the open positions widget reaches its stored positions. */
interface OpenPositionsComponent {
    fun openPositionsSnapshots(): WidgetSnapshotStore<OpenPositionsSnapshot>

    /** The work that fetches the positions; null when none is set up. */
    fun openPositionsSyncer(): SuspendGateway?
}

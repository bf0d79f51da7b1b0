package app.widget.openpositions

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import app.widget.openpositions.model.openPositionSymbols
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot
import com.garmetor.jaldalia.feature.widget.ui.quotes.WidgetInstrumentIcons
import com.garmetor.jaldalia.feature.widget.ui.quotes.loadInstrumentIcons

/**
 * Loads instrument icons for the symbols of the current snapshot and adds them to the produced icons.
 * Mode 0 reads an open positions snapshot, any other mode a quotes snapshot.
 */
internal class PositionIconsLoader(
    private val iconsRepository: WidgetInstrumentIcons?,
    private val snapshotFlow: State<*>,
    private val mode: Int,
) {
    suspend operator fun invoke(scope: ProduceStateScope<Map<String, Any?>>) {
        // Without a repository the produced icons are left unchanged.
        if (iconsRepository == null) return
        val base = scope.value
        val loaded = when (mode) {
            // The cast throws if the state does not hold the snapshot type that matches mode.
            0 -> loadPositionIcons(
                openPositionSymbols(snapshotFlow.value as OpenPositionsSnapshot),
                iconsRepository::load
            )
            else -> loadInstrumentIcons((snapshotFlow.value as QuotesSnapshot).quotes, iconsRepository::load)
        }
        // Map addition lets a loaded icon replace an entry for the same key in base.
        scope.value = base + loaded
    }
}

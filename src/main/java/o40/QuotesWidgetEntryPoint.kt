package o40

import com.garmetor.common.feature.widget.domain.WidgetSnapshotStore
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot

/** The entry point through which the quotes widget reaches its stored snapshots. */
interface QuotesWidgetEntryPoint {
    fun quotesRepository(): WidgetSnapshotStore<QuotesSnapshot>
}

package o40

import com.garmetor.common.feature.widget.domain.WidgetSnapshotStore
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarSnapshot

/** The entry point through which the economic calendar widget reaches its stored events. */
interface EconomicCalendarEntryPoint {
    fun economicCalendarRepository(): WidgetSnapshotStore<EconomicCalendarSnapshot>
}

/*
 * Exposes the widget user config kept in the application context's data store, either as a
 * continuous stream or as a single current read.
 */
package app.calendar

import com.garmetor.jaldalia.app.CabinetApplicationDelegate
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarWidgetUserConfig
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class CalendarSettingsProvider(
    private val application: CabinetApplicationDelegate,
) {
    fun getDataStore() = application.applicationContext.dataStore

    /**
     * Each stored value is mapped through toTracker, and equal consecutive results are dropped, so
     * collectors react only to real changes.
     */
    val settingsFlow = getDataStore().data.map {
        it.toTracker()
    }.distinctUntilChanged()

    /**
     * Takes only the current stored value and converts it once, with no ongoing subscription.
     */
    suspend fun loadSettings(): EconomicCalendarWidgetUserConfig = getDataStore().data.first().toTracker()
}

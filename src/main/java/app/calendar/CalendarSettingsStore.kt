package app.calendar

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarWidgetUserConfig
import kotlinx.serialization.json.Json

/** The economic-calendar widget's configuration store, which CalendarSettingsProvider reads. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore("economic_calendar_widget_user_config")

/** The configuration, kept as JSON under one key. */
val calendarConfigKey = stringPreferencesKey("config")

/** The stored configuration; none stored, or one that no longer decodes, gives the default one. */
fun Preferences.toTracker(): EconomicCalendarWidgetUserConfig =
    this[calendarConfigKey]
        ?.let { runCatching { Json.decodeFromString(EconomicCalendarWidgetUserConfig.serializer(), it) }.getOrNull() }
        ?: EconomicCalendarWidgetUserConfig()

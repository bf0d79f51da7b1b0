/*
 * Defines the string preference keys for attribution values, a stored URL and a one-time event
 * marker, plus helpers built on them. Both applyWhenChanged functions read the stored marker and
 * return early when it equals the given event. Otherwise they run the callback and then store the
 * event. They differ only in the store type they take.
 */
package app.config4

import androidx.datastore.preferences.core.stringPreferencesKey
import app.flow9.AccountPreferences
import cache.model.CacheMode

object AttributionKeys {
    val appsFlyerId = stringPreferencesKey("APPSFLYER_ID")
    val promoCode = stringPreferencesKey("APPSFLYER_PROMO_CODE")

    // Registration attribution
    val regAction = stringPreferencesKey("APPSFLYER_REG_ACTION")
    val regUid = stringPreferencesKey("APPSFLYER_REG_UID")
    val regCid = stringPreferencesKey("APPSFLYER_REG_CID")
    val regRtkClickIdApp = stringPreferencesKey("APPSFLYER_REG_RTKCLICKID_APP")

    // Organic install mark
    val organicInstall = stringPreferencesKey("APPSFLYER_ORGANIC_INSTALL")

    val url = stringPreferencesKey("url")

    val oneTimeEventsKey = stringPreferencesKey("one_time_events_key")

    /** Does nothing when the stored one-time event equals [oneTimeEvent]; otherwise runs [onChange] and updates the store. */
    suspend fun applyWhenChanged(store: PreferenceStore, oneTimeEvent: String, onChange: suspend () -> Unit) {
        val current = store.readPreference(oneTimeEventsKey) ?: ""
        // The comparison is case-sensitive, so "Open" and "open" count as different events.
        val hit = oneTimeEvent.equals(current, false)
        if (hit) return
        // The callback runs before the save, so if it throws, the marker stays unchanged and the
        // next call runs it again.
        onChange()
        store.saveUpdate { preferences ->
            preferences[oneTimeEventsKey] = oneTimeEvent
        }
    }

    suspend fun applyWhenChangedAsync(store: AccountPreferences, oneTimeEvent: String, onChange: suspend () -> Unit) {
        val current = store.readCurrentPreference(oneTimeEventsKey) ?: ""
        val hit = oneTimeEvent.equals(current, false)
        if (hit) return
        onChange()
        store.saveUpdate { preferences ->
            preferences[oneTimeEventsKey] = oneTimeEvent
        }
    }

    /** True when the cached entry can't be used for [remoteKey]. */
    fun isCacheMiss(cache: KeyValue?, remoteKey: String, cacheMode: CacheMode): Boolean =
        cache == null || cacheMode == CacheMode.SkipCache || remoteKey != cache.key
}

// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase, an AAR that no registry
// here serves): records the events, user id and user properties it is given, in order, for the app
// and its tests to read back; nothing leaves the device.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    data class Event(val name: String, val params: Map<String, Any?>)

    private val recorded = ArrayList<Event>()
    private val properties = LinkedHashMap<String, String?>()

    var userId: String? = null
        private set

    val events: List<Event>
        get() = synchronized(recorded) { recorded.toList() }

    val userProperties: Map<String, String?>
        get() = synchronized(properties) { properties.toMap() }

    fun logEvent(name: String, params: Bundle?) {
        @Suppress("DEPRECATION")
        val values = params?.keySet()?.associateWith { params.get(it) }.orEmpty()
        synchronized(recorded) { recorded += Event(name, values) }
    }

    fun setUserId(id: String?) {
        userId = id
    }

    fun setUserProperty(name: String, value: String?) {
        synchronized(properties) { properties[name] = value }
    }

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {}

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}

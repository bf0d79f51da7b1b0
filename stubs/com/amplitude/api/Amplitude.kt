// Stand-in for the Amplitude Android SDK (com.amplitude:android-sdk, an AAR that no registry here
// serves): the client records the events, user id and identify operations it is given, for the app
// and its tests to read back; nothing leaves the device.
package com.amplitude.api

import android.content.Context
import org.json.JSONObject

object Amplitude {
    private val instances = HashMap<String, AmplitudeClient>()

    @JvmStatic
    fun getInstance(): AmplitudeClient = getInstance(null)

    @JvmStatic
    @Synchronized
    fun getInstance(instance: String?): AmplitudeClient =
        instances.getOrPut(instance?.ifEmpty { null } ?: "\$default_instance") { AmplitudeClient() }
}

class AmplitudeClient internal constructor() {
    data class Event(val type: String, val properties: JSONObject?)

    private val recorded = ArrayList<Event>()
    private val userProperties = LinkedHashMap<String, Any?>()

    var apiKey: String? = null
        private set

    var userId: String? = null
        private set

    val events: List<Event>
        get() = synchronized(recorded) { recorded.toList() }

    val identifiedProperties: Map<String, Any?>
        get() = synchronized(userProperties) { userProperties.toMap() }

    fun initialize(context: Context, apiKey: String): AmplitudeClient = apply { this.apiKey = apiKey }

    fun useAdvertisingIdForDeviceId(): AmplitudeClient = this

    fun enableForegroundTracking(app: android.app.Application): AmplitudeClient = this

    fun trackSessionEvents(trackingSessionEvents: Boolean): AmplitudeClient = this

    fun logEvent(eventType: String) = logEvent(eventType, null)

    fun logEvent(eventType: String, eventProperties: JSONObject?) {
        synchronized(recorded) { recorded += Event(eventType, eventProperties) }
    }

    fun setUserId(userId: String?): AmplitudeClient = apply { this.userId = userId }

    fun identify(identify: Identify) {
        synchronized(userProperties) { userProperties.putAll(identify.operations) }
    }
}

class Identify {
    internal val operations = LinkedHashMap<String, Any?>()

    fun set(property: String, value: String?): Identify = apply { operations[property] = value }
    fun set(property: String, value: Boolean): Identify = apply { operations[property] = value }
    fun set(property: String, value: Int): Identify = apply { operations[property] = value }
    fun set(property: String, value: Long): Identify = apply { operations[property] = value }
    fun set(property: String, value: Double): Identify = apply { operations[property] = value }
    fun unset(property: String): Identify = apply { operations[property] = null }
}

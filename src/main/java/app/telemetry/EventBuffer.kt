/*
 * Holds events until a flush and caps buffered plus pending events at 1000, counting each event it
 * refuses. addEvent, eventCount, drainEvents and the first half of flushEvents all lock on the
 * instance. flushEvents moves buffered events into pendingEvents, keeps those whose checksum still
 * matches, and writes them into the request it is given as a JSON array.
 */
package app.telemetry

import android.content.Context
import app.telemetry.e_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class EventBuffer(
    @JvmField val backingStore: ya.b_2,
    @JvmField val applicationId: String
) {
    @JvmField
    var eventBuffer: ArrayList<e_2> = ArrayList()
    @JvmField
    val pendingEvents: ArrayList<e_2> = ArrayList()
    @JvmField
    var droppedEventCount = 0

    /**
     * Pending events count toward the cap too: with 600 buffered and 400 pending, a new event is
     * dropped and droppedEventCount goes up.
     */
    @Synchronized
    fun addEvent(e: e_2) {
        if (eventBuffer.size + pendingEvents.size >= 1000) {
            droppedEventCount++
        } else {
            eventBuffer.add(e)
        }
    }

    @get:Synchronized
    val eventCount: Int
        get() = eventBuffer.size

    /**
     * Returns the current list object and installs a new one, so later adds never reach the
     * returned list.
     */
    @Synchronized
    fun drainEvents(): List<e_2> {
        val events = eventBuffer
        eventBuffer = ArrayList()
        return events
    }

    /**
     * Returns how many events were written into request, or 0 with request left unchanged when
     * none qualify. Events whose b is true are left out unless requestError is true.
     */
    fun flushEvents(
        request: ia.u_2,
        context: Context,
        requestError: Boolean,
        eagerFlushingEvent: Boolean
    ): Int {
        val skippedCount: Int
        val accumulatedAppEvents: JSONArray
        synchronized(this) {
            skippedCount = droppedEventCount
            oa.b_2.a(eventBuffer)
            pendingEvents.addAll(eventBuffer)
            eventBuffer.clear()
            accumulatedAppEvents = JSONArray()
            for (event in pendingEvents) {
                val currentChecksum = event.e
                // Events whose checksum no longer matches their payload are not sent.
                if (currentChecksum == null || ie.e_2.p(event.a.toString()) == currentChecksum) {
                    if (!requestError && event.b) {
                        continue
                    }
                    accumulatedAppEvents.put(event.a)
                }
            }
            if (accumulatedAppEvents.length() == 0) {
                return 0
            }
        }
        var numSkippedEventsJson: JSONObject
        try {
            numSkippedEventsJson = ra.e_2.a(
                ra.d_2.CUSTOM_APP_EVENTS,
                backingStore,
                applicationId,
                eagerFlushingEvent,
                context
            )

            // The value written is the count taken under the lock, not the live field.
            if (droppedEventCount > 0) {
                numSkippedEventsJson.put("num_skipped_events", skippedCount)
            }
        } catch (e: JSONException) {
            // A JSONException replaces the whole parameter object, skipped count included, with an
            // empty one.
            numSkippedEventsJson = JSONObject()
        }
        request.c = numSkippedEventsJson
        val requestParameters = request.d
        val jsonString = accumulatedAppEvents.toString()
        requestParameters.putString("custom_events", jsonString)
        request.e = jsonString
        request.d = requestParameters
        return accumulatedAppEvents.length()
    }
}

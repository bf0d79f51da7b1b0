package app.recording

import app.ui2.InputValidators
import app.ui2.StateChecks
import android.app.Activity
import android.hardware.camera2.CameraDevice
import android.os.Trace
import android.text.TextUtils
import androidx.camera.core.ImageCapture
import androidx.camera.core.Logger
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.processing.h_2
import androidx.lifecycle.i1_2
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import sdkcore.AccountKind
import sdkcore.AppContextProvider
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Collections
import o3.v_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import platform.PointerInputHandler
import platform.SemanticsNodeEntry
import platform.SemanticsNodeSnapshot
import camera.CameraSessionController
import camera.CameraStateCallback
import camera.PendingRequestSession
import camera.ProcessingSession
import camera.SessionStateListener
import camera.StringConcat
import camera.SyncCaptureSession
import viewevents.ViewEventRecorder
import jalrinia.JalriNiaStore
import jalrinia.EventSchema
import jalrinia.ConversionKey
import jalrinia.EventCategory
import jalrinia.CustomKey
import jalrinia.FieldType
import jalrinia.ParamName
import app.common.CacheStore
import common.ProviderConnection
import sdkinternal.SdkHolder
import sdkinternal.JsonUtils
import app.ui.ProviderOperator
import app.util.CaptureEvent
import app.util.CaptureEventType
import flow.markers.StateMarkerC
import animation.AnimationHelper
import animation.ClearTextIconHelper
import appevents.BackgroundTask
import audio.AudioCapture
import errors.ExceptionFactory
import handlers.ResponseHandler
import holders.ObjectHolder
import network.HttpStreamConnection
import providers.ProviderClient
import semantics.SemanticsKey
import semantics.SemanticsKeys
import suggestions.ViewScanState
import suggestions.ViewScanTask
import suggestions.ViewTraversal
import tasks.DeferredWork
import telemetry.TelemetryEvent
import telemetry.TelemetryReporter
import text.StyledText
import viewhierarchy.ActivityViews
import viewtext.ViewText

// 0x8080808080808080: the high bit of every byte in a hash table metadata word.
private const val HIGH_BITS_MASK = -0x7f7f7f7f7f7f7f80L

/**
 * Runs one of several small tasks on [target], selected by [kind].
 */
class DispatchRunnable(val kind: Int, val target: Any) : Runnable {
    constructor(cacheStore: CacheStore, skipExecute: Boolean) : this(8, cacheStore)

    override fun run() {
        when (kind) {
            0 -> (target as AccessibilityCallback).notifyReset()
            1 -> (target as AccessibilityStateHolder).callbacks.notify(null)
            2 -> TelemetryReporter.report(target as TelemetryEvent)
            3 -> {
                val task = target as SheetSettleTask
                task.pending = false
                // While j is still settling, settle is called again with the same target state.
                // Otherwise the state is applied only when i is 2.
                val child = task.sheet as SideSheetBehavior<*>
                val dragHost = child.j
                if (dragHost != null && dragHost.isSettling()) {
                    task.settle(task.targetState)
                } else if (child.i == 2) {
                    child.setStateInternal(task.targetState)
                }
            }
            4 -> sendJalriNiaEvents()
            5 -> (target as ClearTextIconHelper).animateIcon(true)
            6 -> {
                val arrow = target as AnimationHelper
                val shown = arrow.autoCompleteView.isPopupShowing
                arrow.animateIcon(shown)
                arrow.popupShowing = shown
            }
            7 -> stopAudio()
            8 -> target as CacheStore
            9 -> {
                val dispatcher = (target as ObjectHolder).value as AudioCapture
                // isReady is set even when state is not 2. onReady runs only in state 2.
                dispatcher.isReady = true
                if (dispatcher.state == 2) dispatcher.onReady()
            }
            10 -> (target as BackgroundTask).execute()
            11 -> {
                val view = target as v_2
                view.W0 = false
                val event = view.Q0
                // Q0 must still hold a hover-exit event (action 10). Otherwise this throws, and W0
                // has already been cleared by then.
                if (event.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                view.H(event)
            }
            12 -> {
                val handler = target as PointerInputHandler
                // Each trace section is closed in finally, so a throw cannot leave it open.
                // changeCheckPending is reset only when both steps finish without throwing.
                Trace.beginSection("measureAndLayout")
                try {
                    handler.view.t(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    handler.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                handler.changeCheckPending = false
            }
            13 -> closeConnection()
            14 -> (target as DeferredWork).flush()
            15 -> updateSemantics()
            16 -> (target as CarouselLayoutManager).n0()
            17 -> (target as ImageCapture.ScreenFlashListener).onCompleted()
            18 -> (target as h_2).c()
            19 -> {
                val handler = target as ProviderConnection
                (handler.client as ProviderClient).enqueue(ProviderOperator(0, handler))
            }
            20 -> {
                val activityRef = (target as ViewScanTask).activityRef
                try {
                    val rootView = ActivityViews.rootViewOf(activityRef.get() as Activity?)
                    val activity = activityRef.get() as Activity?
                    if (rootView != null && activity != null) {
                        for (child in ViewTraversal.childViews(rootView)) {
                            // Sensitive views are never recorded.
                            if (InputValidators.isSensitive(child)) {
                                continue
                            }
                            var text = ViewText.textOf(child)
                            // A view with no text of its own falls back to the texts of its
                            // children, joined with single spaces.
                            if (text.length <= 0) {
                                text = TextUtils.join(" ", ViewTraversal.childTexts(child))
                            }
                            // Only texts of 1 to 300 characters are recorded.
                            if (text.length > 0 && text.length <= 300) {
                                ViewScanState.processedViews
                                ViewEventRecorder.record(child, rootView, activity.localClassName)
                            }
                        }
                    }
                } catch (e: Exception) {}
            }
            21 -> (target as CameraDevice).close()
            22 -> retryOpenCamera()
            23 -> (target as CameraSessionController).captureSession.close()
            24 -> (target as ImageCapture.ScreenFlash).clear()
            25 -> flushPendingItems()
            26 -> {
                for (session in target as LinkedHashSet<*>) {
                    val listener = session as SessionStateListener
                    (listener as SyncCaptureSession).notifyClosed(listener)
                }
            }
            27 -> deInitCaptureSession()
            28 -> removeDeferrableSurface()
            else -> {
                val session = target as SyncCaptureSession
                session.onClosed(session)
            }
        }
    }

    private fun retryOpenCamera() {
        val reopen = target as i1_2
        if (!reopen.b) {
            val callback = reopen.d as CameraStateCallback
            // The camera state must be 7 or 6 here.
            StateChecks.checkState(null, callback.camera.state == 7 || callback.camera.state == 6)
            // Open the device with forceOpenDevice when canForceOpen allows it; otherwise use
            // openDevice.
            if (callback.canForceOpen()) {
                callback.camera.forceOpenDevice(true)
                return
            }
            callback.camera.openDevice(true)
        }
    }

    private fun flushPendingItems() {
        val session = target as PendingRequestSession
        // Requests are submitted and cleared under session.lock. The finally clears them even when
        // submitRequests throws, so failed requests are not retried here.
        synchronized(session.lock) {
            if (!session.pendingRequests.isEmpty()) {
                try {
                    session.submitRequests(session.pendingRequests)
                } finally {
                    session.pendingRequests.clear()
                }
                return
            }
        }
    }

    private fun deInitCaptureSession() {
        val session = target as ProcessingSession
        Logger.d("ProcessingCaptureSession", "== deInitSession (id=${session.instanceId})")
        session.sessionProcessor.deInitSession()
    }

    private fun removeDeferrableSurface() {
        val surface = target as DeferrableSurface
        ProcessingSession.sessionSurfaces.remove(surface)
    }

    private fun sendJalriNiaEvents() {
        val connectionInfo = target as AccountKind
        // graphPath must split into exactly two parts on "/". Anything else, including null, is
        // logged and nothing is sent.
        val parts = connectionInfo.graphPath?.split("/")
        if (parts == null || parts.size != 2) {
            SdkHolder.sdk
            AppContextProvider.log()
            return
        }
        val eventsUrl: String
        // Reading credentials before they are set throws UninitializedPropertyAccessException. The
        // send is then skipped, and the queue is left unchanged.
        try {
            val creds = JalriNiaStore.credentials
            eventsUrl = "${creds.jalriNiaUrl}/capi/${creds.datasetId}/events"
        } catch (e: UninitializedPropertyAccessException) {
            SdkHolder.sdk
            AppContextProvider.log()
            return
        }

        var mappedEvents: List<Map<String, Any?>>? = null
        val parameters = connectionInfo.parameters
        if (parameters != null) {
            mappedEvents = eventsToJson(connectionInfo, parameters)
        }

        if (mappedEvents != null) {
            JalriNiaStore.pendingEvents.addAll(mappedEvents)

            // The queue keeps at most 1000 events by dropping the oldest. With 1003 queued, the
            // first 3 are discarded.
            if (JalriNiaStore.pendingEvents.size > 1000) {
                val overflow = JalriNiaStore.pendingEvents.size - 1000
                if (overflow > 0) {
                    JalriNiaStore.pendingEvents =
                        JalriNiaStore.pendingEvents.drop(overflow) as MutableList<Map<String, Any?>>
                }
            }
            // At most 10 events go out per request. With 25 queued, the first 10 are sent and 15
            // stay queued for a later run.
            var sendCount = JalriNiaStore.pendingEvents.size
            if (sendCount > 10) {
                sendCount = 10
            }

            val toSend = JalriNiaStore.pendingEvents.slice(IntRange(0, sendCount - 1))
            // Sent events leave the queue before the request is made. toSend is handed to
            // onComplete, so the handler sees which events this request carried.
            JalriNiaStore.pendingEvents.subList(0, sendCount).clear()

            val payloadList = JSONArray(toSend)
            val bodyFields = mutableMapOf<String, Any?>(
                "data" to payloadList,
                "accessKey" to JalriNiaStore.credentials.accessKey
            )
            val payload = JSONObject(bodyFields)
            SdkHolder.sdk
            payload.toString(2)
            AppContextProvider.log()
            val payloadStr = payload.toString()
            val contentHeaders = Collections.singletonMap("Content-Type", "application/json")
            val onComplete = ResponseHandler(1, toSend)
            try {
                val conn = URL(eventsUrl).openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                for (key in contentHeaders.keys) {
                    conn.setRequestProperty(key, contentHeaders[key])
                }
                val method = conn.requestMethod
                // Output is enabled only for POST or PUT; this request is always POST, so the body
                // can be written.
                conn.doOutput = method == "POST" || method == "PUT"
                // Only the connect timeout is set, to 60 seconds.
                conn.connectTimeout = 60000
                val out = BufferedOutputStream(conn.outputStream)
                val writer = BufferedWriter(OutputStreamWriter(out, "UTF-8"))
                writer.write(payloadStr)
                writer.flush()
                writer.close()
                out.close()
                val result = java.lang.StringBuilder()
                // The body is read only for codes listed in successCodes. Any other code reaches
                // onComplete with an empty string.
                if (JalriNiaStore.successCodes.contains(conn.responseCode)) {
                    BufferedReader(InputStreamReader(conn.inputStream, "UTF-8")).use { bufferedReader -> while (true) { val line = bufferedReader.readLine() ?: break; result.append(line) } }
                }
                val resultStr = result.toString()
                SdkHolder.sdk
                conn.responseCode
                AppContextProvider.log()
                onComplete.invoke(resultStr, conn.responseCode)
            } catch (e: UnknownHostException) {
                SdkHolder.sdk
                e.toString()
                AppContextProvider.log()
                onComplete.invoke(null, 503)
            } catch (e: IOException) {
                SdkHolder.sdk
                e.toString()
                AppContextProvider.log()
            }
        }
    }

    // Turns the app event parameters into Conversions API events; null when there is nothing to send.
    private fun eventsToJson(connectionInfo: AccountKind, parameters: JSONObject): List<Map<String, Any?>>? {
        val params = JsonUtils.toMap(parameters)
        val convertedParams = LinkedHashMap<String, Any?>(params)
        // Any existing "custom_events" parameter is replaced, so the loop below sees
        // connectionInfo.customEvents under that key.
        convertedParams["custom_events"] = connectionInfo.customEvents as Any
        for (key in convertedParams.keys) {
            convertedParams[key].toString()
            System.getProperty("line.separator")
        }
        SdkHolder.sdk
        synchronized(AppContextProvider.lock) {}
        EventSchema.topLevelMappings
        val userData = LinkedHashMap<String, Any?>()
        val appData = LinkedHashMap<String, Any?>()
        val customEventList = ArrayList<Map<String, Any?>>()
        val serverSideFields = LinkedHashMap<String, Any?>()
        // "event" must be present as a String, or this cast throws. Only two values give a
        // category other than OTHER, and OTHER returns null.
        val eventType = convertedParams["event"] as String
        val category = when (eventType) {
            "MOBILE_APP_INSTALL" -> EventCategory.MOBILE_APP_INSTALL
            "CUSTOM_APP_EVENTS" -> EventCategory.CUSTOM
            else -> EventCategory.OTHER
        }
        if (category != EventCategory.OTHER) {
            // Keys matching a ConversionKey go into user_data or app_data and then skip the
            // custom-key handling below.
            for ((key, value) in convertedParams) {
                val conversionKey = ConversionKey.values().firstOrNull { it.rawValue == key }
                if (conversionKey != null) {
                    val mapping = EventSchema.topLevelMappings[conversionKey]
                    if (mapping != null) {
                        when (mapping.section.ordinal) {
                            0 -> if (conversionKey == ConversionKey.USER_DATA) {
                                try {
                                    // USER_DATA holds a JSON object string whose fields are merged
                                    // into user_data. Malformed JSON is logged and contributes
                                    // nothing.
                                    userData.putAll(JsonUtils.toMap(JSONObject(value as String?)))
                                } catch (e: JSONException) {
                                    SdkHolder.sdk
                                    AppContextProvider.log()
                                }
                            } else {
                                val field = EventSchema.topLevelMappings[conversionKey]?.field
                                if (field != null) {
                                    userData[field.rawValue] = value
                                }
                            }
                            1 -> {
                                val field = EventSchema.topLevelMappings[conversionKey]?.field
                                if (field != null) {
                                    appData[field.rawValue] = value
                                }
                            }
                        }
                    }
                    continue
                }
                val isCustomEventsKey = key == "custom_events"
                val isString = value is String
                // Only a String "custom_events" in the CUSTOM category is parsed as events. Every
                // other key is kept in serverSideFields only when it names a CustomKey.
                if (category != EventCategory.CUSTOM || !isCustomEventsKey || !isString) {
                    val customKey = CustomKey.values().firstOrNull { it.rawValue == key }
                    if (customKey != null) {
                        serverSideFields[key] = value
                    }
                    continue
                }
                val customEventMaps = ArrayList<Map<String, Any?>>()
                var parsed = true
                try {
                    // custom_events must be a JSON array of JSON object strings. One bad item
                    // clears parsed, and then none of the items are used.
                    for (item in JsonUtils.toList(JSONArray(value as String))) {
                        customEventMaps.add(JsonUtils.toMap(JSONObject(item as String)))
                    }
                } catch (e: JSONException) {
                    SdkHolder.sdk
                    AppContextProvider.log()
                    parsed = false
                }
                if (parsed && customEventMaps.isNotEmpty()) {
                    val converted = ArrayList<Map<String, Any?>>()
                    for (eventMap in customEventMaps) {
                        val customData = LinkedHashMap<String, Any>()
                        val event = LinkedHashMap<String, Any?>()
                        for (paramKey in eventMap.keys) {
                            val paramName = ParamName.values().firstOrNull { it.rawValue == paramKey }
                            val eventMapping = paramName?.let { EventSchema.customEventMappings[it] }
                            if (paramName != null && eventMapping != null) {
                                val field = eventMapping.field
                                val type = eventMapping.type
                                // Typed mappings feed custom_data only when the type is
                                // CUSTOM_DATA. Untyped mappings set only the event name and event
                                // time.
                                if (type != null) {
                                    if (type == FieldType.CUSTOM_DATA) {
                                        customData[field.rawValue] =
                                            EventSchema.normalizeValue(eventMap[paramKey] as Any, paramKey) as Any
                                    }
                                } else {
                                    try {
                                        val fieldKey = field.rawValue
                                        if (paramName == ParamName.EVENT_NAME && eventMap[paramKey] as String? != null) {
                                            var eventName = eventMap[paramKey] as String
                                            // Standard names are replaced by their mapped value,
                                            // or by "" when that value is null. Other names pass
                                            // through unchanged.
                                            if (EventSchema.standardEventNames.containsKey(eventName)) {
                                                eventName = EventSchema.standardEventNames[eventName]?.value ?: ""
                                            }
                                            event[fieldKey] = eventName
                                        } else if (paramName == ParamName.EVENT_TIME && eventMap[paramKey] as Int? != null) {
                                            event[fieldKey] =
                                                EventSchema.normalizeValue(eventMap[paramKey] as Any, paramKey) as Any
                                        }
                                    } catch (e: ClassCastException) {
                                        SdkHolder.sdk
                                        e.stackTraceToString()
                                        AppContextProvider.log()
                                    }
                                }
                            }
                        }
                        // custom_data is attached only when at least one field mapped into it.
                        if (customData.isNotEmpty()) {
                            event["custom_data"] = customData
                        }
                        converted.add(event)
                    }
                    customEventList.addAll(converted)
                }
            }
        }
        if (category == EventCategory.OTHER) {
            return null
        }
        val installTimestamp = convertedParams["install_timestamp"]
        val commonFields = LinkedHashMap<String, Any?>()
        commonFields["action_source"] = "app"
        commonFields["user_data"] = userData
        commonFields["app_data"] = appData
        // Server-side fields are added after the fixed fields, so one with the same name replaces
        // the fixed value.
        commonFields.putAll(serverSideFields)
        return when (category.ordinal) {
            // The install event is built only when install_timestamp is present; otherwise there
            // is nothing to send.
            0 -> if (installTimestamp != null) {
                val installEvent = LinkedHashMap<String, Any?>()
                installEvent.putAll(commonFields)
                installEvent["event_name"] = "MobileAppInstall"
                installEvent["event_time"] = installTimestamp
                listOf(installEvent)
            } else {
                null
            }
            1 -> if (customEventList.isNotEmpty()) {
                val events = ArrayList<Map<String, Any?>>()
                for (customEvent in customEventList) {
                    val merged = LinkedHashMap<String, Any?>()
                    merged.putAll(commonFields)
                    // Fields of each custom event override common fields that have the same name.
                    merged.putAll(customEvent)
                    events.add(merged)
                }
                events
            } else {
                null
            }
            else -> null
        }
    }

    private fun stopAudio() {
        val dispatcher = target as AudioCapture
        // Ordinal 0 does nothing. Ordinal 1 sets state 1 and updates capture. Ordinal 2 means the
        // source is already released, so only a warning is logged.
        when (StringConcat.ordinalOf(dispatcher.state)) {
            0 -> {}
            1 -> {
                dispatcher.setState(1)
                dispatcher.updateCapture()
            }
            2 -> Logger.w("AudioSource", "AudioSource is released. Calling stop() is a no-op.")
        }
    }

    private fun updateSemantics() {
        val holder = target as StateMarkerC
        val enabled = holder.isEnabled()
        val previousNodes = holder.previousNodes
        val view = holder.view
        if (enabled) {
            // Layout runs first so the current semantics nodes reflect this frame before they are
            // compared with previousNodes.
            view.t(true)
            forEachFullSlot(previousNodes.metadata) { slot ->
                val id = previousNodes.keys[slot]
                // Ids present last time but missing now are reported as disappeared.
                if (!holder.currentSemanticsNodes().containsKey(id)) {
                    holder.bufferedEvents.add(
                        CaptureEvent(id, holder.eventTime, CaptureEventType.VIEW_DISAPPEAR, null)
                    )
                    holder.boundsUpdates.offer(Unit)
                }
            }
            holder.sendSubtreeChanges(view.semanticsOwner.rootNode(), holder.previousRoot)
            val currentNodes = holder.currentSemanticsNodes()
            forEachFullSlot(currentNodes.metadata) { slot ->
                val id = currentNodes.keys[slot]
                val old = previousNodes.get(id) as SemanticsNodeSnapshot?
                val entry = currentNodes.get(id) as SemanticsNodeEntry?
                val node = entry?.node ?: throw ExceptionFactory.create("no value for specified key")
                val nodeId = node.id
                val props = node.config.props
                // A node not seen before sends its text unconditionally. An empty text list yields
                // null, and null.toString() gives "null".
                if (old == null) {
                    forEachFullSlot(props.metadata) { propSlot ->
                        val key = props.keys[propSlot] as SemanticsKey
                        val textKey = SemanticsKeys.text
                        if (key == textKey) {
                            val list = props.get(textKey) as List<*>?
                            holder.sendTextChange(nodeId, (list?.firstOrNull() as StyledText?).toString())
                        }
                    }
                } else {
                    forEachFullSlot(props.metadata) { propSlot ->
                        val key = props.keys[propSlot] as SemanticsKey
                        val textKey = SemanticsKeys.text
                        if (key == textKey) {
                            val oldList = old.config.props.get(textKey) as List<*>?
                            val oldText = oldList?.firstOrNull() as StyledText?
                            val newList = props.get(textKey) as List<*>?
                            val newText = newList?.firstOrNull() as StyledText?
                            if (oldText != newText) {
                                holder.sendTextChange(nodeId, newText.toString())
                            }
                        }
                    }
                }
            }
            // The snapshot map is rebuilt after the comparison so the next run diffs against this
            // pass.
            previousNodes.clear()
            val nodes = holder.currentSemanticsNodes()
            forEachFullSlot(nodes.metadata) { slot ->
                val id = nodes.keys[slot]
                val entry = nodes.values[slot] as SemanticsNodeEntry
                previousNodes.set(id, SemanticsNodeSnapshot(entry.node, holder.currentSemanticsNodes()))
            }
            holder.previousRoot = SemanticsNodeSnapshot(view.semanticsOwner.rootNode(), holder.currentSemanticsNodes())
            // The flag is cleared only when enabled. When disabled, nothing here runs and the flag
            // keeps its value.
            holder.checkingForChanges = false
        }
    }

    // Calls block with the index of every occupied slot described by a hash table's metadata words.
    private inline fun forEachFullSlot(metadata: LongArray, block: (Int) -> Unit) {
        // The final metadata word is never read; scanning stops at the word before it.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var word = metadata[i]
                // The masked value equals HIGH_BITS_MASK only when every byte has its high bit set
                // and its low bit clear. Such a word has no byte below 128, so it holds no full
                // slot and is skipped without a byte-by-byte scan.
                if (((word.inv() shl 7) and word and HIGH_BITS_MASK) != HIGH_BITS_MASK) {
                    // Gives 8 for every word before lastIndex and 7 for the word at lastIndex: (i
                    // - lastIndex).inv() is non-negative while i < lastIndex and -1 when i ==
                    // lastIndex. With 3 metadata words, lastIndex is 1, so word 0 scans 8 bytes
                    // and word 1 scans 7.
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        // A byte below 128 has its high bit clear, which marks a full slot. The
                        // slot index is the word index times 8 plus the byte position, so byte 3
                        // of word 2 is slot 19.
                        if ((word and 0xffL) < 128L) {
                            block((i shl 3) + j)
                        }
                        // The shift is arithmetic, but only the low byte is tested, so the sign
                        // bits it copies in are never looked at.
                        word = word shr 8
                    }
                    // Only the last scanned word has a count other than 8, so this ends the walk
                    // after it.
                    if (count != 8) {
                        return
                    }
                }
                if (i == lastIndex) {
                    return
                }
                i++
            }
        }
    }

    private fun closeConnection() {
        val dispatcher = target as HttpStreamConnection
        // The connection is disconnected before its streams are closed. IOException and
        // IllegalStateException from closing are ignored, so this never throws for them.
        dispatcher.connection.disconnect()
        try {
            dispatcher.connection.inputStream.close()
            // errorStream is null when the server sent no error body.
            if (dispatcher.connection.errorStream != null) {
                dispatcher.connection.errorStream.close()
            }
        } catch (e: IOException) {}
        catch (e: IllegalStateException) {}
    }
}

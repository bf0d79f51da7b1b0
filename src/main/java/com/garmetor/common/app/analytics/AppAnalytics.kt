/*
 * Forwards analytics calls to each engine in the list. Most calls launch a coroutine on a
 * background scope and return at once, and the engines are called in list order inside it. Timed
 * events keep the event and its start time in memory under a random id until they are ended.
 * One-time events are gated by a stored preference key, and per-session events by an in-memory
 * list of names.
 */
package com.garmetor.common.app.analytics

import com.garmetor.core.data.storage.AppPreferences
import com.garmetor.core.data.storage.oneTimeEvent
import com.garmetor.core.domain.randomUuid
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.evlarex.analytics.Analytics
import ru.evlarex.analytics.AnalyticsEngine
import ru.evlarex.analytics.entity.AnalyticsEvent
import ru.evlarex.analytics.entity.AnalyticsIdentity
import ru.evlarex.analytics.entity.EventId
import ru.evlarex.analytics.entity.withParams

class AppAnalytics(
    private val engines: List<AnalyticsEngine>,
    private val appPreferences: AppPreferences,
) : Analytics {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope's other coroutines.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Entries are removed only by endTimedEvent.
     */
    private val timers = ConcurrentHashMap<EventId, Pair<AnalyticsEvent, Long>>()
    private val sentEventNames = MutableStateFlow<List<String>>(emptyList())

    override fun initialize() {
        scope.launch {
            engines.forEach { engine ->
                engine.initialize()
            }
        }
    }

    override fun startTimedEvent(event: AnalyticsEvent): EventId {
        val id = EventId(randomUuid())
        timers[id] = event to System.currentTimeMillis()
        return id
    }

    override fun endTimedEvent(id: EventId, modifyEvent: (AnalyticsEvent) -> AnalyticsEvent) {
        // An unknown or already-ended id returns silently, so ending the same id twice sends one
        // event.
        val (event, startTime) = timers.remove(id) ?: return
        // Example: a timer started at 1000 ms and ended at 3500 ms gives a duration of 2500. That
        // value is added before modifyEvent runs, so modifyEvent sees it.
        val duration = System.currentTimeMillis() - startTime
        sendEvent(
            modifyEvent(
                event.withParams {
                    this + ("duration" to duration)
                },
            ),
        )
    }

    override fun sendEvent(event: AnalyticsEvent) {
        scope.launch {
            engines.forEach { engine ->
                engine.sendEvent(event)
            }
        }
    }

    override fun sendOneTimeEvent(event: AnalyticsEvent) {
        scope.launch {
            // The key uses only the name, so events with the same name but different params share
            // one gate.
            val key = "one_time_analytics_event_${event.name}"
            appPreferences.oneTimeEvent(key) {
                engines.forEach { engine ->
                    engine.sendEvent(event)
                }
            }
        }
    }

    override fun sendOneTimePerSessionEvent(event: AnalyticsEvent) {
        // getAndUpdate atomically returns the list as it was before the update. Only the caller
        // that found the name absent sends, so concurrent duplicates go out once.
        val previous = sentEventNames.getAndUpdate { list ->
            if (event.name in list) list else list + event.name
        }
        if (event.name !in previous) {
            // Runs on the caller's thread, unlike the other sends.
            engines.forEach { engine -> engine.sendEvent(event) }
        }
    }

    override fun sendIdentity(identity: AnalyticsIdentity) {
        scope.launch {
            engines.forEach { engine ->
                engine.sendIdentity(identity = identity)
            }
        }
    }

    override fun updateIdentity(params: Map<String, String>) {
        scope.launch {
            engines.forEach { engine ->
                engine.updateIdentity(params)
            }
        }
    }
}

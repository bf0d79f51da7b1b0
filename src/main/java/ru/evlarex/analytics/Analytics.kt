/*
 * Declares the app-facing analytics contract: plain, one-time, once-per-session and timed events,
 * plus sending and updating identity. The deprecated overloads have default bodies that wrap their
 * arguments in an AnalyticsEvent or a one-entry map and delegate to the current methods, so
 * implementers supply only the abstract members.
 */
package ru.evlarex.analytics

import ru.evlarex.analytics.entity.AnalyticsEvent
import ru.evlarex.analytics.entity.AnalyticsIdentity
import ru.evlarex.analytics.entity.EventId

interface Analytics {
  fun initialize()
  fun sendEvent(event: AnalyticsEvent)
  fun sendIdentity(identity: AnalyticsIdentity)
  fun updateIdentity(params: Map<String, String>)

  fun sendOneTimeEvent(event: AnalyticsEvent)
  fun sendOneTimePerSessionEvent(event: AnalyticsEvent)
  /**
   * The returned EventId is the handle later passed to endTimedEvent for the same event.
   */
  fun startTimedEvent(event: AnalyticsEvent): EventId
  /**
   * By default modifyEvent returns its receiver, so the event ends unchanged; callers can return a
   * modified copy, for example via withParams.
   */
  fun endTimedEvent(id: EventId, modifyEvent: AnalyticsEvent.() -> AnalyticsEvent = { this })

  //region Deprecated
  @Deprecated("Please use sendEvent(AnalyticsEvent)")
  fun sendEvent(name: String, params: Map<String, String>) {
    sendEvent(AnalyticsEvent(name, params))
  }

  @Deprecated("Please use sendEvent(AnalyticsEvent)")
  fun sendEvent(name: String, parameterName: String, parameterValue: String) {
    sendEvent(AnalyticsEvent(name, mapOf(parameterName to parameterValue)))
  }

  @Deprecated("Please use sendEvent(AnalyticsEvent)")
  fun sendEvent(name: String) {
    sendEvent(AnalyticsEvent(name))
  }

  @Deprecated("Please use sendIdentity(AnalyticsIdentity)")
  fun updateIdentity(name: String, value: String) {
    updateIdentity(mapOf(name to value))
  }
  //endregion
}

/*
 * Backend contract with only basic event and identity calls, whose initialize suspends, unlike
 * Analytics.initialize.
 */
package ru.evlarex.analytics

import ru.evlarex.analytics.entity.AnalyticsEvent
import ru.evlarex.analytics.entity.AnalyticsIdentity

interface AnalyticsEngine {
  suspend fun initialize()
  fun sendEvent(event: AnalyticsEvent)
  fun sendIdentity(identity: AnalyticsIdentity)
  fun updateIdentity(params: Map<String, String>)
}

package ru.evlarex.analytics.entity

/**
 * The user that analytics events are attributed to, with the user properties to set.
 */
data class AnalyticsIdentity(
  val id: String,
  val params: Map<String, String> = emptyMap(),
)

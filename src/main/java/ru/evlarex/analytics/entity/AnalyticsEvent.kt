/*
 * Event name plus parameters, empty by default, both open for subclasses.
 */
package ru.evlarex.analytics.entity

open class AnalyticsEvent(
  open val name: String,
  open val params: Map<String, Any> = emptyMap()
)

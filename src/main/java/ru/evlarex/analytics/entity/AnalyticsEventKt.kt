/*
 * Adds a timed-duration key and a parameter-editing copy helper.
 */
@file:JvmName("AnalyticsEventKt")

package ru.evlarex.analytics.entity

const val TIMED_EVENT_DURATION_KEY: String = "duration"

fun AnalyticsEvent.withParams(editParams: Map<String, Any>.() -> Map<String, Any>): AnalyticsEvent {
  // Always builds a plain AnalyticsEvent, even from a subclass.
  return AnalyticsEvent(name = name, params = editParams(params))
}

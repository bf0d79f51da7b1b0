/*
 * Inline wrapper giving timed-event ids a type distinct from strings.
 */
package ru.evlarex.analytics.entity

@JvmInline
value class EventId(val value: String)

/*
 * Immutable record of one emitted intent, tagged with its source factory.
 */
package ru.evlarex.mvi

data class UiIntent internal constructor(
  val id: Long,
  val factoryId: String,
  val name: String,
  val payload: Any?,
)

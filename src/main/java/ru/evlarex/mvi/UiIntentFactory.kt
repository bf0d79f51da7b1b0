/*
 * Common contract for intent factories: a display name plus a test for which intents they
 * produced.
 */
package ru.evlarex.mvi

interface UiIntentFactory {
  val name: String
  fun isOwnerOf(intent: UiIntent): Boolean

  override fun equals(other: Any?): Boolean
  override fun hashCode(): Int
}

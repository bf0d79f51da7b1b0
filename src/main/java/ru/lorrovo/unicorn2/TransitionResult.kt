/*
 * Pairs the next state with an optional suspend side effect.
 */
package ru.lorrovo.unicorn2

data class TransitionResult<S>(
  val state: S,
  val action: (suspend () -> Unit)?
)

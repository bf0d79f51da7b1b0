/*
 * Builder for one state-machine edge: it stores an optional side-effect action and an optional
 * next-state function, each replaced by a later call.
 */
package ru.lorrovo.unicorn2

import kotlinx.coroutines.flow.Flow

@StateMachineDsl
class TransitionDsl<S : PS, PS, P> @PublishedApi internal constructor(
  @PublishedApi internal val eventPayloads: Flow<P>
) {
  internal var action: (suspend (S, PS, P) -> Unit)? = null
  internal var transition: (suspend (S, P) -> PS)? = null

  fun action(body: suspend (S, PS, P) -> Unit) {
    action = body
  }

  fun transitionTo(body: suspend (S, P) -> PS) {
    transition = body
  }
}

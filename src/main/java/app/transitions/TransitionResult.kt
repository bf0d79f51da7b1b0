/*
 * Holds a state and an optional action. The public constructor takes the action first, and the
 * private one takes the state first.
 */
package app.transitions

data class TransitionResult private constructor(
    val state: Any,
    val action: Function1<*, *>?,
) {
    constructor(action: Function1<*, *>?, state: Any) : this(state, action)
}

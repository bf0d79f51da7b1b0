/*
 * Holds the active child and its back stack, plus a cache of capacity backStack.size + 1 whose
 * validator checks membership in the back stack.
 */
package app.nav.stack

import lifecycle.state.Created
import lifecycle.state.StateCache

data class ChildStack(
    val active: Created,
    val backStack: List<Any>
) {
    val backStackCache: StateCache =
        StateCache(
            capacity = backStack.size + 1,
            validator = { it in backStack }
        )
}

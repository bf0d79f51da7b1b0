/*
 * A State variant that carries a UiError describing a failure.
 */
package app.menu

data class Error(
    val error: UiError
) : State()

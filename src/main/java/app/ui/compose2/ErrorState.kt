/*
 * A SearchScreen state carrying an error message as UiText; toString labels it Error.
 */
package app.ui.compose2

import resource2.UiText

data class ErrorState(
    val message: UiText
) : SearchScreen() {
    override fun toString(): String = "Error(message=$message)"
}

/*
 * Error content whose title and message are both optional UiText values.
 */
package app.calendar2

import resource2.UiText

data class TitledError(
    val title: UiText?,
    val message: UiText?,
) : ErrorContent {
    override fun toString(): String = "Error(title=$title, message=$message)"
}

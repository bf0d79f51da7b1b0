/*
 * Error view content with an optional UiText title and an optional plain string message.
 */
package app.calendar2

import resource2.UiText

data class MessageError(
    val title: UiText?,
    val message: String?,
) : ViewContent {
    override fun toString(): String = "Error(title=$title, message=$message)"
}

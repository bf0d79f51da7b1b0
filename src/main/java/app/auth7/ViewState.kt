/*
 * Pairs an error flag with an optional UiText message for display.
 */
package app.auth7

import resource2.UiText

data class ViewState(
    val hasError: Boolean,
    val errorMessage: UiText?,
)

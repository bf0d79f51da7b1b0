/*
 * A UiAction with a caller-supplied name and a no-argument listener to run.
 */
package app.menu

import resource2.UiText

data class Generic(
    override val name: UiText,
    val listener: () -> Unit
) : UiAction

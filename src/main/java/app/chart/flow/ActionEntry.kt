/*
 * Groups a title resource, description text and an optional no-argument callback.
 */
package app.chart.flow

import resource2.Res
import resource2.UiText

data class Entry(
    val title: Res,
    val description: UiText,
    val action: (() -> Unit)?
)

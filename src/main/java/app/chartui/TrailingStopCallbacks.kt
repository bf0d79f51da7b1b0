/*
 * Bundles the two handlers through which a trailing-stop control reports input.
 */
package app.chartui

data class TrailingStopCallbacks(
    val onValueChange: (String) -> Unit,
    val onToggleClick: () -> Unit,
)

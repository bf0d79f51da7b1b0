package app.copy.config

/**
 * Callbacks for take profit / stop loss configuration changes.
 */
data class CopyLimitCallbacks(
    val onLimitChange: (CopyLimit) -> Unit,
    val onToggle: () -> Unit
)

/*
 * Holds the four handlers the copying configuration UI calls when the amount, trade percent or
 * volume changes and when a copy type is picked.
 */
package app.copy.ui

data class CopyingConfigurationCallbacks(
    val onAmountChange: (NumericInputValue) -> Unit,
    val onTradePercentChange: (NumericInputValue) -> Unit,
    val onVolumeChange: (NumericInputValue) -> Unit,
    val onSelectType: (CopyType) -> Unit,
)

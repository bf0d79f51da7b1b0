/*
 * Holds the state for one copying limit screen: the copying configuration, whether a limit update
 * is running, and which stop order type is shown, from which it derives the active limit and a
 * button flag.
 */
package app.cabinet.copying

import app.copy.config.CopyLimit
import app.copy.config.CopyingConfiguration
import app.ralvovo.model.StopOrderType

data class CopyingViewState(
    val copyingConfig: CopyingConfiguration,
    val limitInProgress: Boolean,
    val limit: StopOrderType
) {
    val activeConfig: CopyLimit =
        when (limit) {
            StopOrderType.TakeProfit -> copyingConfig.takeProfit
            StopOrderType.StopLoss -> copyingConfig.stopLoss
        }

    val enabled: Boolean =
        copyingConfig.takeProfit.isValid.not() &&
            copyingConfig.stopLoss.isValid.not()

    override fun toString(): String =
        "ViewState(copyingConfig=$copyingConfig, setLimitInProgress=$limitInProgress, limit=$limit)"
}

/*
 * Collects a whole copy-trading setup in one immutable value. It holds the amount, volume and
 * trade-volume-percent text fields, the currency (null by default) and the copy mode, plus whether
 * open trades are copied, the pause state, and one take-profit and one stop-loss CopyLimit.
 */
package app.copy.config

import androidx.compose.ui.text.input.TextFieldValue
import app.common.util.toTextFieldValue
import app.ralvovo.model.CopyType
import app.ralvovo.model.StopOrderType
import currency2.Currency

data class CopyingConfiguration(
    val amount: TextFieldValue = TextFieldValue(""),
    val volume: TextFieldValue = MoneyConstants.cent.toTextFieldValue(),
    val tradeVolumePercent: TextFieldValue = MoneyConstants.ten.toTextFieldValue(),
    val currency: Currency? = null,
    val copyType: CopyType = CopyType.Proportional,
    val copyOpenedTrades: Boolean = false,
    val takeProfit: CopyLimit = CopyLimit(type = StopOrderType.TakeProfit),
    val stopLoss: CopyLimit = CopyLimit(type = StopOrderType.StopLoss),
    val isPause: Boolean = false
)

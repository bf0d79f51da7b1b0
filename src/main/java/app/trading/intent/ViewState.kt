package app.trading.intent

import app.account5.Investor

/** Current UI state of the screen. */
data class ViewState(
    val investor: Investor?,
    val showBecomeTraderBanner: Boolean,
    val showCTraderBanner: Boolean,
    val general: List<AccountInfoField>,
    val trading: List<AccountInfoField>,
    val details: List<AccountInfoField>,
    val operationRunning: Boolean
)

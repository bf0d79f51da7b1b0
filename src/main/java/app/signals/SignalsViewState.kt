package app.signals

import app.menu.UiMessage
import signaltabs.SignalsTab

/**
 * Screen state of the trading signals screen.
 */
public data class SignalsViewState(
    val currentSignalsTab: SignalsTab?,
    val signals: Map<SignalsTab, List<Signal>>?,
    val favoriteCount: Int?,
    val error: UiMessage?,
    val filterChanged: Boolean
)

/*
 * A ScreenDestination built from an Account2 and a TraderScreen held as navigateFrom; data-class
 * equality compares both values.
 */
package app.screens2

import app.account5.Account2
import app.trader2.TraderScreen

data class TradingActivation2(val account: Account2, val navigateFrom: TraderScreen) :
    ScreenDestination {
    override fun toString(): String =
        "TradingActivation(account=$account, navigateFrom=$navigateFrom)"
}

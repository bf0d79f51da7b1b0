/*
 * Event carrying a single Wallet; equality compares only that wallet.
 */
package app.wallet

import app.finance.model.Wallet
import app.trading.nav.Event

data class VerifyRequested(
    val wallet: Wallet
) : Event

/*
 * Intent carrying account settings, printed as Settings(settings=…).
 */
package app.trading.intent

import app.account5.AccountSettings

data class SettingsState(val settings: AccountSettings) : AccountDetailsIntent {
    override fun toString(): String = "Settings(settings=$settings)"
}

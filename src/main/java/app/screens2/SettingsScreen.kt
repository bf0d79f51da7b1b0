/*
 * Carries AccountSettings as a ScreenDestination, compared by value and printed as
 * Settings(settings=...).
 */
package app.screens2

import app.account5.AccountSettings

data class SettingsScreen(val settings: AccountSettings) : ScreenDestination {
    override fun toString(): String = "Settings(settings=$settings)"
}

/*
 * Marker type for the account details screen's intents; SettingsState implements it.
 */
package app.trading.intent

sealed interface AccountDetailsIntent

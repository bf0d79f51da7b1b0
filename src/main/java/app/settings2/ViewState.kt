/*
 * Data class with value equality; ttsEnabled may be null, accountSettingsAvailable cannot.
 */
package app.settings2

data class ViewState(
    val settings: Map<*, *>,
    val ttsEnabled: Boolean?,
    val accountSettingsAvailable: Boolean
)

/*
 * Settings action carrying the load status of a partner change.
 */
package app.profile.settings

import account.ContentLoadStatus

data class PartnerChange(val status: ContentLoadStatus) : SettingsAction

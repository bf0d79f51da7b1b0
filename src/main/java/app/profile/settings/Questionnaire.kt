/*
 * Settings action carrying the load status of the questionnaire.
 */
package app.profile.settings

import account.ContentLoadStatus

data class Questionnaire(val status: ContentLoadStatus) : SettingsAction

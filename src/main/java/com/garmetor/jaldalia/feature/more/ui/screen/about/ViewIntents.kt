/*
 * Holds a screen's user actions, each created by the inherited intent helper from a string name,
 * so a screen can trigger them and a handler can subscribe to them.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.about

import ru.evlarex.mvi.BaseViewIntents

class ViewIntents : BaseViewIntents() {
    val navigateBack = intent("navigateBack")
    val shareApp = intent("shareApp")
    val openAmlPolicy = intent("openAmlPolicy")
    val openRiskDisclosure = intent("openRiskDisclosure")
    val openPrivacyPolicy = intent("openRiskDisclosure")
    val openTermsOfUse = intent("openRiskDisclosure")
}

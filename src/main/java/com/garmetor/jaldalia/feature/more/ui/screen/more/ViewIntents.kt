/*
 * Declares the More screen's user actions as named intents built by BaseViewIntents.intent; every
 * intent takes no argument except performFinanceAction, which carries the chosen FinanceAction.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.more

import com.garmetor.jaldalia.feature.more.ui.screen.more.entity.FinanceAction

import ru.evlarex.mvi.BaseViewIntents

class ViewIntents : BaseViewIntents() {
    val navigateBack = intent("navigateBack")
    val openProfile = intent("openProfile")
    val openAllFinancesActions = intent("openAllFinancesActions")
    val performFinanceAction = intent<FinanceAction>("performFinanceAction")
    val openReferralProgram = intent("openReferralProgram")
    val openContests = intent("openContests")
    /**
     * The string label passed to intent differs from the property name, so anything looking this
     * intent up by label must use applicationsAndPartners.
     */
    val openApplicationsAndPartners = intent("applicationsAndPartners")
    val openSocialNetworks = intent("openSocialNetworks")
    val openRateApp = intent("openRateApp")
    val resetRateAppData = intent("resetRateAppData")
    val openAboutAttachment = intent("openSocialNetworks")
    val openTwentyYearsChallengeDetails = intent("openTwentyYearsChallengeDetails")
    val openNewYearContent = intent("openNewYearContent")
}

/*
 * Declares the named intents the contest screen can send, each built through the base class's
 * intent function with a string key.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest

import com.garmetor.jaldalia.feature.more.domain.entity.Participant

import ru.evlarex.mvi.BaseViewIntents

class ViewIntents : BaseViewIntents() {
    val refresh = intent("refresh")
    val navigateBack = intent("navigateBack")
    val openApplication = intent("openApplication")
    val openPreviousRating = intent("openPreviousRating")
    val openCurrentRating = intent("openCurrentRating")
    /**
     * The key "openConditionsFromDetail" differs from the property name.
     */
    val openConditions = intent("openConditionsFromDetail")
    /**
     * This is the only intent declared with a type argument, Participant.AccountNumber.
     */
    val openParticipantDetails = intent<Participant.AccountNumber>("openParticipantDetails")
    val requestNextPage = intent("requestNextPage")
    val openMyRating = intent("openMyRating")
}

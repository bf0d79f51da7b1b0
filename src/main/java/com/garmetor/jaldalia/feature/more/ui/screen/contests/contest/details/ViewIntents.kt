/*
 * Declares the named intents the contest details screen can send to its view model, each created
 * once per ViewIntents instance; only openParticipantDetails carries a payload, a participant
 * account number.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details

import com.garmetor.jaldalia.feature.more.domain.entity.Participant

import ru.evlarex.mvi.BaseViewIntents

class ViewIntents : BaseViewIntents() {
    val refresh = intent("refresh")

    val navigateBack = intent("navigateBack")

    val sentApplication = intent("sentApplication")

    val openPreviousRating = intent("openPreviousRating")

    val openCurrentRating = intent("openCurrentRating")

    /**
     * The name string differs from the property name.
     */
    val openConditions = intent("openConditionsFromDetail")

    val openParticipantDetails = intent<Participant.AccountNumber>("openParticipantDetails")

    val requestNextPage = intent("requestNextPage")

    val openMyRating = intent("openMyRating")
}

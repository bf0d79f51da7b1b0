/*
 * Declares the named user actions for the withdrawal UI, each built with the intent helper
 * inherited from BaseViewIntents and named by a string equal to its property name. Untyped intents
 * stand for a bare action, while typed ones carry a payload such as an option id, bank details, a
 * deposit, a string or a card method.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit
import com.garmetor.common.feature.finances.domain.entity.Bank
import com.garmetor.common.feature.finances.domain.entity.CardMethod
import com.garmetor.common.feature.form.domain.entity.Selector
import ru.evlarex.mvi.BaseViewIntents

class ViewIntents : BaseViewIntents() {

    val navigateBack = intent("navigateBack")

    val changeSource = intent("changeSource")
    val changeDestination = intent("changeDestination")
    /**
     * Carries the id of an option, which ties to the Selector held as source in ViewState.
     */
    val selectSource = intent<Selector.Option.Id>("selectSource")

    val showAgentInformation = intent("showAgentInformation")
    val showAccountRequisites = intent("showAccountRequisites")

    val next = intent("next")
    val copy = intent<Bank.Detail>("copy")
    /**
     * Takes the whole list of details, whereas copy takes a single one.
     */
    val share = intent<List<Bank.Detail>>("share")

    val openProfile = intent("openProfile")

    val replenishMethod = intent<Deposit>("replenishMethod")
    val verifyCard = intent("verifyCard")
    val verifyProfile = intent("verifyProfile")
    val addWallet = intent<String>("addWallet")

    val changeCardMethod = intent("changeCardMethod")
    val selectCardMethod = intent<CardMethod>("selectCardMethod")

    val contactSupport = intent("contactSupport")
}

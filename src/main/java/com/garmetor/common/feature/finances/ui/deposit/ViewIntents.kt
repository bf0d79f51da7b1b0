/*
 * Declares every deposit-screen action as a property built by the inherited intent helper from a
 * string equal to the property name. Actions without input use UiIntentFactory0, and the others
 * use UiIntentFactory1 typed by the value they carry.
 */
package com.garmetor.common.feature.finances.ui.deposit

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.finances.domain.entity.Bank
import com.garmetor.common.feature.finances.domain.entity.CardMethod
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Selector
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

/**
 * Marked stable so Compose may skip recomposing composables whose only change would be this
 * instance.
 */
@Stable
class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val changeSource: UiIntentFactory0 = intent("changeSource")
    val changeDestination: UiIntentFactory0 = intent("changeDestination")
    /**
     * Carries the chosen option id, while changeDestination carries nothing.
     */
    val selectDestination: UiIntentFactory1<Selector.Option.Id> = intent<Selector.Option.Id>("selectDestination")
    val showAgentInformation: UiIntentFactory0 = intent("showAgentInformation")
    val showAccountRequisites: UiIntentFactory0 = intent("showAccountRequisites")
    val showCommissionCoveredByCompanyMessage: UiIntentFactory0 = intent("showCommissionCoveredByCompanyMessage")
    val changePromoCode: UiIntentFactory0 = intent("changePromoCode")
    val next: UiIntentFactory0 = intent("next")

    /**
     * Carries the entered promo code value, unlike changePromoCode.
     */
    val applyPromoCode: UiIntentFactory1<Input.InputValue> = intent<Input.InputValue>("applyPromoCode")
    val copy: UiIntentFactory1<Bank.Detail> = intent<Bank.Detail>("copy")
    /**
     * Takes the whole detail list, whereas copy takes a single detail.
     */
    val share: UiIntentFactory1<List<Bank.Detail>> = intent<List<Bank.Detail>>("share")

    val openProfile: UiIntentFactory0 = intent("openProfile")
    val verifyProfile: UiIntentFactory0 = intent("verifyProfile")
    val changeCardMethod: UiIntentFactory0 = intent("changeCardMethod")
    /**
     * Carries the picked CardMethod, following changeCardMethod.
     */
    val selectCardMethod: UiIntentFactory1<CardMethod> = intent<CardMethod>("selectCardMethod")
    val scanCard: UiIntentFactory0 = intent("scanCard")
    val contactSupport: UiIntentFactory0 = intent("contactSupport")
}

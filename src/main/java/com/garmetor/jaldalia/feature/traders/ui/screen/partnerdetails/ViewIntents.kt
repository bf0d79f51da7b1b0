/*
 * Declares the named intents the partner details screen sends; its view model maps each one to a
 * state transition or an action.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.partnerdetails

import com.garmetor.core.domain.entity.UserId
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    /**
     * Carries the referral's id; an id not in the referral list leaves the state unchanged.
     */
    val openReferralDetails: UiIntentFactory1<UserId> = intent<UserId>("openReferralDetails")
    val changeCopyingStatus: UiIntentFactory0 = intent("changeCopyingStatus")
    val onCloseCopierDetails: UiIntentFactory0 = intent("onCloseCopierDetails")
}

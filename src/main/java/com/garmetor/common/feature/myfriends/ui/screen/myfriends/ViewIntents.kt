/*
 * Declares the my-friends screen's user actions as intent factories, each registered under a
 * string name through BaseViewIntents.intent. Actions with no payload use UiIntentFactory0, while
 * actions that carry a value, such as a referral, a filter choice or a date, use UiIntentFactory1
 * with that type.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

import androidx.compose.runtime.internal.StabilityInferred

import com.garmetor.common.feature.myfriends.domain.entity.Referral
import com.garmetor.common.feature.myfriends.domain.entity.ReferralFilter

import java.time.LocalDate

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

@StabilityInferred(parameters = 0)
public class ViewIntents : BaseViewIntents() {
    public val navigateBack: UiIntentFactory0 = intent("navigateBack")

    public val openFilterContent: UiIntentFactory0 = intent("openFilterContent")

    public val openConditions: UiIntentFactory0 = intent("openConditions")

    public val inviteFriend: UiIntentFactory0 = intent("inviteFriend")

    public val hideBottomSheet: UiIntentFactory0 = intent("hideBottomSheet")

    /**
     * Registered under the name friendDetails, which differs from the property name.
     */
    public val openFriendDetails: UiIntentFactory1<Referral> = intent<Referral>("friendDetails")

    public val hideTermsBanner: UiIntentFactory0 = intent("hideTermsBanner")

    /**
     * Registered under the name changeFilterStatus, which differs from the property's select
     * prefix.
     */
    public val selectFilterStatus: UiIntentFactory1<ReferralFilter.ReceiveStatus> =
        intent<ReferralFilter.ReceiveStatus>("changeFilterStatus")

    public val selectPeriodFilter: UiIntentFactory1<ReferralFilter.Period> =
        intent<ReferralFilter.Period>("selectPeriodFilter")

    public val applyChanges: UiIntentFactory0 = intent("applyChanges")

    public val resetChanges: UiIntentFactory0 = intent("resetChanges")

    /**
     * Carries no date. The picked LocalDate arrives separately through selectDateFrom, and the To
     * pair below works the same way.
     */
    public val changeDateFrom: UiIntentFactory0 = intent("changeDateFrom")

    public val changeDateTo: UiIntentFactory0 = intent("changeDateTo")

    public val selectDateFrom: UiIntentFactory1<LocalDate> = intent<LocalDate>("selectDateFrom")

    public val selectDateTo: UiIntentFactory1<LocalDate> = intent<LocalDate>("selectDateTo")

    /**
     * Registered under the name hideDialog, which differs from the property name.
     */
    public val hideDatePicker: UiIntentFactory0 = intent("hideDialog")
}

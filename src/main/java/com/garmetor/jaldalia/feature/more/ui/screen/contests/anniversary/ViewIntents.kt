/*
 * Declares the anniversary challenge screen's user actions as named intent factories, one per
 * action, each made by intent with a string key; the UiIntentFactory1 ones are typed by a tab, a
 * challenge type or a domain AnniversaryChallenge value.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary

import com.garmetor.jaldalia.feature.more.domain.entity.AnniversaryChallenge
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val openAllTerms: UiIntentFactory0 = intent("openAllTerms")
    val subscribe: UiIntentFactory1<AnniversaryChallenge.Subscribe> =
        intent<AnniversaryChallenge.Subscribe>("subscribe")
    val openSocialNetwork: UiIntentFactory1<AnniversaryChallenge.SocialNetworkTask.SocialNetwork> =
        intent<AnniversaryChallenge.SocialNetworkTask.SocialNetwork>("openSocialNetwork")
    val selectTab: UiIntentFactory1<ViewState.Tab> = intent<ViewState.Tab>("selectTab")
    /**
     * Its key is "selectChallengeType", not the property name.
     */
    val selectChallenge: UiIntentFactory1<ChallengeType> = intent<ChallengeType>("selectChallengeType")
    val selectCompletedChallenge: UiIntentFactory1<ChallengeType> =
        intent<ChallengeType>("selectCompletedChallenge")
}

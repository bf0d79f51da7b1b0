/*
 * Declares the intents the view model reacts to, each a factory registered under a string name.
 * The zero-argument factories carry no payload, and the others carry a subscribe item, a social
 * network, a tab or a challenge type. selectChallenge is registered as selectChallengeType, so its
 * registered name differs from the property name.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.challenges

import com.garmetor.jaldalia.feature.more.domain.entity.Challenge
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

internal class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val openAllTerms: UiIntentFactory0 = intent("openAllTerms")
    val subscribe: UiIntentFactory1<Challenge.Subscribe> = intent<Challenge.Subscribe>("subscribe")
    val openSocialNetwork: UiIntentFactory1<Challenge.SocialNetworkTask.SocialNetwork> =
        intent<Challenge.SocialNetworkTask.SocialNetwork>("openSocialNetwork")
    val selectTab: UiIntentFactory1<ViewState.Tab> = intent<ViewState.Tab>("selectTab")
    val selectChallenge: UiIntentFactory1<ChallengeType> = intent<ChallengeType>("selectChallengeType")
    val selectCompletedChallenge: UiIntentFactory1<ChallengeType> = intent<ChallengeType>("selectCompletedChallenge")
}

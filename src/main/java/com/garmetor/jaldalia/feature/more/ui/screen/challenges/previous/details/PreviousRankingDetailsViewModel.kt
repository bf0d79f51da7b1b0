/*
 * Holds the state of a screen that shows one past challenge ranking. The challenge and a
 * successful ranking are passed in when the view model is created and go straight into the initial
 * state. No handler shown here changes that state, and the only intent handled, navigateBack,
 * triggers navigation back.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.challenges.previous.details

import androidx.compose.runtime.Stable
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.more.domain.di.MoreScope
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.entity.Challenge
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@ViewModel(scope = MoreScope::class)
@Stable
class PreviousRankingDetailsViewModel @Inject constructor(
    @param:Assisted private val challenge: Challenge,
    @param:Assisted private val ranking: ChallengePreviousRanking.Success,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override fun buildMachine(): Machine<ViewState> {
        return machine<ViewState> {
            initial = ViewState(challenge, ranking) to null

            onEach(intent0(ViewIntents::navigateBack)) {
                action { _, _, _ ->
                    navigateBack()
                }
            }
        }
    }
}

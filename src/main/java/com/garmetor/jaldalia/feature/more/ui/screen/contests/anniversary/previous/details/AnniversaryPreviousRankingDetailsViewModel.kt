/*
 * Backs a screen that shows a challenge alongside a previous ranking of the Success kind, both
 * passed in as assisted arguments at creation. They go into the initial state once. The only
 * handler reacts to the back intent, so the state never changes afterwards.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.previous.details

import androidx.compose.runtime.Stable

import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.more.domain.di.MoreScope
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.entity.AnniversaryChallenge

import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject

import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@ViewModel(MoreScope::class)
@Stable
class AnniversaryPreviousRankingDetailsViewModel @Inject constructor(
    @Assisted
    private val challenge: AnniversaryChallenge,
    @Assisted
    private val ranking: ChallengePreviousRanking.Success
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        initial = ViewState(challenge, ranking) to null

        // This handler is only an action: its three arguments are ignored, and navigateBack() runs
        // while the state stays untouched.
        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                navigateBack()
            }
        }
    }
}

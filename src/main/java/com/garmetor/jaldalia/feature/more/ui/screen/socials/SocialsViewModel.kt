/*
 * Drives the socials screen as a state machine over ViewState. Starting the machine launches
 * moreModel.fetchSocials, and each list that moreModel.socials emits is copied into state. The
 * fetch's progress is mirrored into contentLoadState, with a retry that restarts the same fetch.
 * The two intents either go back or open a social link through AppLauncher. All transitions are
 * registered on the ViewState class before the DSL is built into a Machine.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.socials

import androidx.compose.runtime.Stable

import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.more.domain.MoreModel
import com.garmetor.jaldalia.feature.more.domain.di.MoreScope
import com.garmetor.jaldalia.feature.more.domain.entity.Social

import me.tatarka.inject.annotations.Inject

import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.TransitionDsl
import ru.lorrovo.unicorn2.buildMachine
import ru.lorrovo.unicorn2.createMachineConfig
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.strRef

@ViewModel(scope = MoreScope::class)
@Stable
class SocialsViewModel @Inject constructor(
    private val moreModel: MoreModel,
    private val appLauncher: AppLauncher
) : BaseViewModel<ViewState, ViewIntents, Unit>() {
    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> {
        val machine = MachineDsl(ViewState::class)

        // Socials are fetched as soon as the machine starts
        val onInitial: suspend (ViewState) -> Unit = {
            moreModel.fetchSocials.start()
        }
        machine.initial = ViewState() to onInitial

        val navigateBackTransition = TransitionDsl<ViewState, ViewState, Unit>(intent0(ViewIntents::navigateBack))
        navigateBackTransition.action { _, _, _ ->
            navigateBack()
        }
        // getOrPut creates the transition list for ViewState on first use, and later registrations
        // append to that same list, so transitions build up in registration order.
        machine.transitions.getOrPut(machine.klass) { ArrayList() }.add(navigateBackTransition)

        val openSocialTransition = TransitionDsl<ViewState, ViewState, String>(intent1(ViewIntents::openSocial))
        // The String payload of openSocial arrives as url and is wrapped with strRef before being
        // handed to openWebsite.
        openSocialTransition.action { _, _, url ->
            appLauncher.openWebsite(url.strRef())
        }
        machine.transitions.getOrPut(machine.klass) { ArrayList() }.add(openSocialTransition)

        // No intent drives this transition. It fires on each value the socials source emits and
        // replaces the whole list instead of merging it.
        val socialsTransition = TransitionDsl<ViewState, ViewState, List<Social>>(moreModel.socials)
        socialsTransition.transitionTo { state, socials ->
            state.copy(socials = socials)
        }
        machine.transitions.getOrPut(machine.klass) { ArrayList() }.add(socialsTransition)

        // Links the fetch's lifecycle to contentLoadState through a getter and a copy-based
        // setter. The error action retries by restarting the same fetch that the initial action
        // started.
        machine.configureContentLoadTransitions(
            moreModel.fetchSocials,
            { state -> state.contentLoadState },
            { state, contentLoadState -> state.copy(contentLoadState = contentLoadState) },
            ErrorActions({ moreModel.fetchSocials.start() })
        )

        return buildMachine(createMachineConfig(machine))
    }
}

/*
 * Drives the partners screen as a state machine. Building it starts loading the partner links, and
 * each successful result is copied into ViewState.links. configureContentLoadTransitions tracks
 * the loading and error state and offers a retry that restarts the same load. Back intents call
 * navigateBack, and Play Store intents pass a non-null URL to appLauncher.openWebsite.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.partners

import androidx.compose.runtime.Stable

import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.more.domain.MoreModel
import com.garmetor.jaldalia.feature.more.domain.di.MoreScope

import me.tatarka.inject.annotations.Inject

import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.remo.successResults
import ru.evlarex.resources.strRef

@Stable
@ViewModel(scope = MoreScope::class)
class PartnersViewModel @Inject constructor(
    private val appLauncher: AppLauncher,
    private val moreModel: MoreModel
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> {
        return machine {
            // Loading the links starts as soon as the machine starts; links stays at its
            // default until the first success.
            initial = ViewState() to { moreModel.readPartnersLinks.start() }

            onEach(intent0(ViewIntents::navigateBack)) {
                action { _, _, _ -> navigateBack() }
            }
            onEach(intent1(ViewIntents::openPlayStore)) {
                // A null url is dropped, so a tap made before the link is read opens nothing.
                action { _, _, url -> url?.let { appLauncher.openWebsite(it.strRef()) } }
            }
            // Only successful results reach links; load and error states are set by
            // configureContentLoadTransitions below.
            onEach(moreModel.readPartnersLinks.jobFlow.successResults()) {
                // Each success replaces links as a whole, so a later result overwrites earlier
                // data rather than merging with it.
                transitionTo { state, links -> state.copy(links = links) }
            }
            // The retry reruns readPartnersLinks.start(), the same job whose results feed links
            // above, so a successful retry also updates links.
            configureContentLoadTransitions(
                moreModel.readPartnersLinks,
                { it.contentLoadState },
                { state, loadState -> state.copy(contentLoadState = loadState) },
                ErrorActions({ moreModel.readPartnersLinks.start() })
            )
        }
    }
}

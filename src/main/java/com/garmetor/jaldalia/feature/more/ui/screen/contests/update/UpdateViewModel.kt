/*
 * Backs a screen that holds no data: its state machine starts in the single ViewState, and no
 * action reads or replaces it. Each of the two intents only fires a side effect, either going back
 * or opening the injected target app's Google Play page through the app launcher.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.update

import androidx.compose.runtime.Stable
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.core.domain.AppLauncher
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.more.domain.di.MoreScope
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@ViewModel(scope = MoreScope::class)
@Stable
class UpdateViewModel @Inject constructor(
    private val appLauncher: AppLauncher,
    private val targetApp: TargetApp,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {
    override val intents = ViewIntents()
    override val keepStateOnDetach: Boolean = true

    override fun buildMachine(): Machine<ViewState> {
        return machine {
            // The second part of the pair is null, and the actions below never read or replace the
            // state.
            initial = ViewState to null

            onEach(intent0(ViewIntents::navigateBack)) {
                action { _, _, _ ->
                    navigateBack()
                }
            }

            onEach(intent0(ViewIntents::update)) {
                action { _, _, _ ->
                    appLauncher.openAppInGooglePlay(targetApp.id)
                }
            }
        }
    }
}

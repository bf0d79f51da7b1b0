/*
 * Drives the night-mode settings screen. The stored night mode from settingsModel fills selected.
 * A user pick that differs from it starts settingsModel.setNightMode. While that save runs,
 * listenersEnabled is off, and when it succeeds the screen navigates back.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.themesettings

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.settings.domain.SettingsModel
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.profile.domain.di.ProfileScope
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.buildMachine
import ru.evlarex.mvi.BaseViewModel

@ViewModel(scope = ProfileScope::class)
@Stable
internal class ThemeSettingsViewModel @Inject constructor(
    private val settingsModel: SettingsModel,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override fun buildMachine(): Machine<ViewState> = buildMachine<ViewState> {
        initial = ViewState() to null

        on(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }

        // Each emitted night mode replaces selected, so the screen shows the stored value rather
        // than the last tap.
        on(settingsModel.nightMode) {
            transitionTo { state, value ->
                state.copy(selected = value)
            }
        }

        on(intent1(ViewIntents::changeNightMode)) {
            action { state, _, mode ->
                if (state.selected != mode) {
                    settingsModel.setNightMode.start(mode)
                }
            }
        }

        configureContentAction(
            settingsModel.setNightMode,
            // listeners stay disabled while the night mode is being saved
            updateState = { state, inProgress -> state.copy(listenersEnabled = !inProgress) },
            onSuccess = { _, _, _ -> navigateBack() },
        )
    }
}

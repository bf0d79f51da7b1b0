/*
 * Runs the theme settings screen as a state machine. Each night mode emitted by the settings model
 * is copied into the selected field. A chosen mode that differs from it starts the settings
 * model's set-night-mode action. While that action is loading, listenersEnabled is false, and once
 * it succeeds the screen navigates back.
 */
package com.garmetor.common.feature.profile.ui.screen.themesettings

import androidx.compose.runtime.Stable

import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.settings.domain.SettingsModel
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.lib.annotation.ViewModel

import me.tatarka.inject.annotations.Inject

import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.buildMachine
import ru.lorrovo.unicorn2.createMachineConfig
import ru.evlarex.mvi.BaseViewModel

@ViewModel(scope = ProfileScope::class)
@Stable
class ThemeSettingsViewModel @Inject constructor(
    private val settingsModel: SettingsModel,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> {
        val machineDsl = MachineDsl(ViewState::class).apply {
            // Nothing is selected at first; selected is filled only when settingsModel.nightMode
            // delivers a value.
            initial = ViewState() to null

            // Back
            on(intent0(ViewIntents::navigateBack)) {
                action { _, _, _ ->
                    navigateBack()
                }
            }

            // Set mode
            on(settingsModel.nightMode) {
                transitionTo { state, mode ->
                    state.copy(selected = mode)
                }
            }

            on(intent1(ViewIntents::changeNightMode)) {
                action { state, _, mode ->
                    if (state.selected != mode)
                        // Choosing the mode that is already selected does nothing, so no save runs
                        // and the screen stays open. For example, if Night is selected and Night
                        // is tapped again, the start call is skipped.
                        settingsModel.setNightMode.start(mode)
                }
            }

            // Settings mode state
            configureContentAction(
                settingsModel.setNightMode,
                loadingStateWrite = { state, isLoading ->
                    state.copy(listenersEnabled = !isLoading)
                },
                onSuccess = { _, _, _ ->
                    navigateBack()
                },
            )
        }
        return buildMachine(createMachineConfig(machineDsl))
    }
}

/*
 * Runs the time zone settings screen as a state machine. It starts from an empty ViewState, then
 * fills category and setting from the time zone mode selector it finds in the settings stream. It
 * passes the back intent to navigation and the apply intent to SettingsModel.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.timezonesettings

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.settings.domain.SettingsModel
import com.garmetor.common.feature.settings.domain.entity.SelectorSettings
import com.garmetor.common.feature.settings.domain.findSelectorSetting
import com.garmetor.core.domain.mapDistinctNotNullChanges
import com.garmetor.lib.annotation.ViewModel
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@ViewModel(scope = ProfileScope::class)
@Stable
class TimeZoneSettingsViewModel @Inject constructor(
    private val settingsModel: SettingsModel,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // Both fields start as null, and only the selector transition below sets them. The screen
        // has nothing to show until a matching selector arrives.
        initial = ViewState() to null

        onEach(intent(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                navigateBack()
            }
        }

        // Keeps the state in sync with the current time zone mode selector
        onEach(
            settingsModel.settings
                .mapDistinctNotNullChanges {
                    it.findSelectorSetting(SelectorSettings.TimeZoneMode.key)
                }
        ) {
            // The category is copied from the selector itself, so the two state fields always
            // change together.
            transitionTo { state, selector ->
                state.copy(category = selector.category, setting = selector)
            }
        }

        onEach(intent(ViewIntents::applySettings)) {
            // Applying does not edit the state directly. The screen changes only if the settings
            // stream emits again and the selector transition runs.
            action { _, _, settings ->
                settingsModel.applySettings(settings)
            }
        }
    }
}

/*
 * Builds the settings screen's state from the stored settings and the user mode, keeping only the
 * categories this instance was created with. Each new result of the combined flow replaces the
 * settings in the state. Intents to go back or apply a setting run as side actions and leave the
 * state unchanged.
 */
package com.garmetor.common.feature.profile.ui.screen.settings

import androidx.compose.runtime.Stable

import com.garmetor.common.domain.UserModeModel
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.ui.screen.settings.mappers.filterTradingSettings
import com.garmetor.common.feature.profile.ui.screen.settings.mappers.groupedByCategory
import com.garmetor.common.feature.settings.domain.SettingsModel
import com.garmetor.common.feature.settings.domain.entity.Settings
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.lib.annotation.ViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject

import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@Stable
@ViewModel(scope = ProfileScope::class)
class SettingsViewModel @Inject constructor(
    @Assisted private val categories: List<Settings.Category>,
    private val settingsModel: SettingsModel,
    userModeModel: UserModeModel,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents = ViewIntents()

    /**
     * combine emits a pair whenever either source emits. For example, with categories [Copying, X]
     * and an EU user, only X settings remain before grouping.
     */
    private val settings: Flow<Map<Settings.Category, List<Settings>>> = combine(
        settingsModel.settings,
        userModeModel.userMode,
        ::Pair
    ).mapDistinctChanges { (settings, mode) ->
        // Copying settings are hidden for EU users
        settings
            .filter { it.category in categories && !(mode.isEu && it.category == Settings.Category.Copying) }
            .groupedByCategory()
            .filterTradingSettings()
    }

    override fun buildMachine(): Machine<ViewState> = machine {
        // Starts with an empty settings map, so nothing is shown until the settings flow first
        // emits.
        initial = ViewState() to null

        onEach(intent(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }

        onEach(settings) {
            transitionTo { s, settings -> s.copy(settings = settings) }
        }

        onEach(intent(ViewIntents::applySettings)) {
            // Forwards the intent's Settings payload to settingsModel. The state only changes if
            // settingsModel.settings later emits again.
            action { _, _, settings -> settingsModel.applySettings(settings) }
        }
    }
}

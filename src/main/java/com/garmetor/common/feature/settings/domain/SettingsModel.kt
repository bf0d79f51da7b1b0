/*
 * SettingsModel turns the stored settings list into app-wide flows and writes changes back through
 * the settings repository. The theme and time zone flows combine a stored selection with either
 * the system dark-mode flag or the user's server offset. Writes run as coroutines on the model's
 * scope, or as a task that first reads the current list. The top-level extensions find entries in
 * a settings list by key and serve the model's flows and task.
 */
package com.garmetor.common.feature.settings.domain

import com.garmetor.common.app.domain.configuration.SystemConfigurationRepository
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.feature.settings.domain.entity.NightMode
import com.garmetor.common.feature.settings.domain.entity.SelectorSettings
import com.garmetor.common.feature.settings.domain.entity.Settings
import com.garmetor.core.domain.di.AppScope
import com.garmetor.core.domain.entity.TimeZone
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.mapDistinctNotNullChanges
import com.garmetor.core.domain.model.ReactiveModel
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import me.tatarka.inject.annotations.Inject
import ru.evlarex.remo.Task1
import com.garmetor.common.feature.settings.domain.entity.Selector
import com.garmetor.common.feature.settings.domain.entity.Toggle
import com.garmetor.common.feature.settings.domain.entity.ToggleSettings

@SingleIn(AppScope::class)
class SettingsModel @Inject constructor(
    systemConfigurationRepository: SystemConfigurationRepository,
    private val settingsRepository: SettingsRepository,
    private val commonRepository: CommonRepository,
    @FlowCoroutineScope(AppScope::class) coroutineScope: CoroutineScope,
) : ReactiveModel(coroutineScope) {

    /**
     * A getter, so each access reads the repository's settings again instead of reusing one flow.
     */
    val settings: Flow<List<Settings>>
        get() = settingsRepository.settings

    /**
     * Auto follows the system dark-mode flag; any other entry counts as dark only when it is
     * Night.
     */
    val isDarkThemeEnabled: Flow<Boolean> =
        settingsRepository.selectedNightMode.combine(
            systemConfigurationRepository.isDarkModeEnabled
        ) { entry, isDarkModeEnabled ->
            when (entry) {
                NightMode.Auto -> isDarkModeEnabled
                else -> entry == NightMode.Night
            }
        }

    /**
     * Emissions that are not NightMode instances are dropped rather than mapped, so this flow may
     * emit fewer values than its source.
     */
    val nightMode: Flow<NightMode> = settingsRepository.selectedNightMode.filterIsInstance()

    /**
     * The combined flow emits nothing until both the user offset and the time zone selection have
     * emitted at least once.
     */
    val timeZone: Flow<TimeZone> = combine(
        commonRepository.user().mapDistinctChanges { it.serverZoneOffset },
        settings.mapDistinctNotNullChanges { it.selectorSettingSelected(SelectorSettings.TimeZoneMode) },
    ) { zoneOffset, entry ->
        when (entry) {
            // Server and Local both carry the same offset; only the variant tells consumers how to
            // use it.
            com.garmetor.common.feature.settings.domain.entity.TimeZone.Server -> TimeZone.Server(zoneOffset)
            com.garmetor.common.feature.settings.domain.entity.TimeZone.Local -> TimeZone.Local(zoneOffset)
            else -> TimeZone.Undefined
        }
    }

    val tutorialViewed: Flow<Boolean> = settingsRepository.tutorialViewed
        .distinctUntilChanged()

    /**
     * Takes a single snapshot of the list, replaces the theme selector's selection with a copy and
     * stores it; if no selector has that key, error throws, so the task fails.
     */
    val setNightMode: Task1<NightMode, Unit> =
        task<NightMode, Unit> { entry ->
            settings.first()
                .findSelectorSetting(SelectorSettings.AppThemeMode.key)
                ?.copy(selected = entry)
                ?.also { settingsRepository.update(it) }
                ?: error("Didn't found night mode settings")
        }

    fun applySettings(settings: Settings) {
        // Fire-and-forget: this returns before the update finishes.
        scope.launch { settingsRepository.update(settings) }
    }

    fun markTutorialViewed() {
        scope.launch { settingsRepository.markTutorialViewed() }
    }

}


/**
 * A null key matches only entries whose key value is null; with no match the result is null.
 */
fun List<Settings>.findSetting(key: String?): Settings? {
  return filterIsInstance<Settings>().firstOrNull { it.key.value == key }
}

fun List<Settings>.findSelectorSetting(key: String?): Selector? {
  return filterIsInstance<Selector>().firstOrNull { it.key.value == key }
}

/**
 * Returns null both when the selector is missing and when its selection is null.
 */
fun List<Settings>.selectorSettingSelected(setting: SelectorSettings): Selector.Entry? {
  return filterIsInstance<Selector>()
      .firstOrNull { setting.key == it.key.value }
      ?.selected
}

fun List<Settings>.toggleSettingToggled(settings: ToggleSettings): Boolean {
  // A toggle that is absent from the list reads as true, so a missing setting counts as on.
  return filterIsInstance<Toggle>().firstOrNull { it.key.value == settings.key }?.isToggled ?: true
}

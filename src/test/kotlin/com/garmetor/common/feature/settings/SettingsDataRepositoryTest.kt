package com.garmetor.common.feature.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.garmetor.common.feature.settings.data.SettingsDataRepository
import com.garmetor.common.feature.settings.domain.entity.NightMode
import com.garmetor.common.feature.settings.domain.entity.Toggle
import com.garmetor.common.feature.settings.domain.entity.ToggleSettings
import com.garmetor.common.feature.settings.domain.toggleSettingToggled
import com.garmetor.core.data.storage.AppPreferences
import com.garmetor.core.data.storage.UserPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsDataRepositoryTest {
  private val stored = MutableStateFlow<Preferences>(emptyPreferences())
  private val appPreferences = object : AppPreferences {
    override val data = stored
    override suspend fun <T> get(key: Preferences.Key<T>): T? = stored.value[key]
    override suspend fun edit(block: suspend MutablePreferences.() -> Unit) {
      val edited = stored.value.toMutablePreferences()
      edited.block()
      stored.value = edited
    }
  }
  private val userPreferences = object : UserPreferences {
    override val data = stored
    override suspend fun edit(transform: suspend (MutablePreferences) -> Unit) = appPreferences.edit { transform(this) }
    override suspend fun <T> get(key: Preferences.Key<T>): T? = stored.value[key]
  }

  @Test
  fun toggles_read_back_what_was_stored_and_an_unknown_theme_reads_as_none() = runTest {
    val repository = SettingsDataRepository(appPreferences, userPreferences)
    val chart = repository.settings.first().filterIsInstance<Toggle>().first { it.key.value == ToggleSettings.TradingChart.key }
    assertEquals(true, chart.isToggled)
    assertEquals(NightMode.Auto, repository.selectedNightMode.first())

    repository.update(chart.copy(isToggled = false))
    assertEquals(false, repository.settings.first().toggleSettingToggled(ToggleSettings.TradingChart))
    assertEquals(true, repository.settings.first().toggleSettingToggled(ToggleSettings.TradingControls))

    appPreferences.edit { this[stringPreferencesKey("NightMode")] = "sepia" }
    assertNull(repository.selectedNightMode.first())
  }
}

package com.garmetor.jaldalia.feature.profile

import com.garmetor.common.app.domain.configuration.SystemConfigurationRepository
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.feature.settings.domain.SettingsModel
import com.garmetor.common.feature.settings.domain.SettingsRepository
import com.garmetor.common.feature.settings.domain.entity.Selector
import com.garmetor.common.feature.settings.domain.entity.Settings
import com.garmetor.common.feature.settings.domain.entity.TimeZone
import com.garmetor.jaldalia.feature.account.fake
import com.garmetor.jaldalia.feature.profile.ui.screen.timezonesettings.TimeZoneSettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.resources.strRef

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class TimeZoneSettingsViewModelTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun the_time_zone_selector_is_shown_a_choice_is_saved_and_back_leaves() {
        val scope = CoroutineScope(Dispatchers.Main)
        val selector = Selector(
            Settings.Key.Selector("time_zone"), strRef("Time zone"), null, Settings.Category.TradingAndCopying,
            TimeZone.entries.first(), TimeZone.entries, { TimeZone.entries.first() },
        )
        val calls = mutableListOf<String>()
        val settings = fake<SettingsRepository>("getSettings" to flowOf(listOf(selector)), calls = calls)
        val viewModel = TimeZoneSettingsViewModel(SettingsModel(fake<SystemConfigurationRepository>(), settings, fake<CommonRepository>(), scope))
        val events = mutableListOf<ScreenEvent>()
        viewModel.screenEvents.onEach { events += it }.launchIn(scope)
        viewModel.attach()

        assertEquals(selector, viewModel.state.setting)
        assertEquals(Settings.Category.TradingAndCopying, viewModel.state.category)
        viewModel.intents.applySettings(selector.copy(selected = TimeZone.entries.last()))
        assertEquals(1, calls.count { it == "update" })
        viewModel.intents.navigateBack()
        assertEquals(listOf<ScreenEvent>(NavigateBack), events)
    }
}

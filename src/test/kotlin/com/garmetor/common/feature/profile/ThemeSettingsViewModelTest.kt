package com.garmetor.common.feature.profile

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import com.garmetor.common.app.data.configuration.SystemConfigurationDataRepository
import com.garmetor.common.data.CommonDataRepository
import com.garmetor.common.data.UserApi
import com.garmetor.common.data.VerificationApi
import com.garmetor.common.feature.auth.data.AccountManagerSessionStore
import com.garmetor.common.feature.profile.ui.screen.themesettings.ThemeSettingsViewModel
import com.garmetor.common.feature.profile.ui.screen.settings.SettingsViewModel
import com.garmetor.common.domain.UserModeModel
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.entity.UserMode
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import com.garmetor.common.feature.settings.domain.entity.Settings
import com.garmetor.common.feature.settings.domain.entity.Toggle
import com.garmetor.common.feature.settings.data.SettingsDataRepository
import com.garmetor.common.feature.settings.domain.SettingsModel
import com.garmetor.common.feature.settings.domain.entity.NightMode
import com.garmetor.core.data.storage.AppPreferences
import com.garmetor.core.data.storage.UserPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.create
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ThemeSettingsViewModelTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    private val stored = MutableStateFlow<Preferences>(emptyPreferences())
    private val appPreferences = object : AppPreferences {
        override val data = stored
        override suspend fun <T> get(key: Preferences.Key<T>): T? = stored.value[key]
        override suspend fun edit(block: suspend MutablePreferences.() -> Unit) {
            stored.value = stored.value.toMutablePreferences().apply { block() }
        }
    }
    private val userPreferences = object : UserPreferences {
        override val data = stored
        override suspend fun edit(transform: suspend (MutablePreferences) -> Unit) = appPreferences.edit { transform(this) }
        override suspend fun <T> get(key: Preferences.Key<T>): T? = stored.value[key]
    }

    private val common by lazy {
        val retrofit = Retrofit.Builder().baseUrl("http://localhost/").build()
        val sessionStore = AccountManagerSessionStore(RuntimeEnvironment.getApplication(), Json { ignoreUnknownKeys = true })
        CommonDataRepository(retrofit.create<UserApi>(), retrofit.create<VerificationApi>(), sessionStore)
    }
    private val settingsRepository = SettingsDataRepository(appPreferences, userPreferences)
    private val settingsModel by lazy {
        SettingsModel(SystemConfigurationDataRepository(), settingsRepository, common, CoroutineScope(UnconfinedTestDispatcher()))
    }

    @Test
    fun `an EU user sees no copying settings and a flipped toggle is saved`() {
        val euUser = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CommonRepository::class.java)) { _, _, _ ->
            flowOf(UserMode.Onboarding(isEu = true))
        } as CommonRepository
        val categories = listOf(Settings.Category.Trading, Settings.Category.Copying)
        val model = SettingsViewModel(categories, settingsModel, UserModeModel(euUser))
        val events = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
        model.attach()
        runBlocking { withTimeout(30_000) { while (model.state.settings.isEmpty()) delay(10) } }
        assertEquals(setOf(Settings.Category.Trading), model.state.settings.keys)

        val toggle = model.state.settings.values.flatten().filterIsInstance<Toggle>().first()
        model.intents.applySettings(toggle.copy(isToggled = !toggle.isToggled))
        runBlocking {
            withTimeout(30_000) {
                while (model.state.settings.values.flatten().none { it is Toggle && it.key == toggle.key && it.isToggled != toggle.isToggled }) delay(10)
            }
        }
        model.intents.navigateBack()
        runBlocking { withTimeout(30_000) { while (events.isEmpty()) delay(10) } }
        assertEquals(listOf<ScreenEvent>(NavigateBack), events)
    }

    @Test
    fun `a new theme is saved and closes the screen, the selected one is left alone`() {
        val model = ThemeSettingsViewModel(settingsModel)
        val events = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { events += it }.launchIn(model.viewModelScope)
        model.attach()
        assertEquals(NightMode.Auto, model.state.selected)

        model.intents.changeNightMode(NightMode.Auto)
        assertEquals(emptyList<ScreenEvent>(), events)

        model.intents.changeNightMode(NightMode.Night)
        // The setting is written on the IO dispatcher; the screen closes once it is.
        runBlocking { withTimeout(30_000) { while (events.isEmpty()) delay(10) } }
        assertEquals(NightMode.Night, runBlocking { settingsRepository.selectedNightMode.first() })
        assertEquals(NightMode.Night, model.state.selected)
        assertEquals(listOf<ScreenEvent>(NavigateBack), events)
    }
}

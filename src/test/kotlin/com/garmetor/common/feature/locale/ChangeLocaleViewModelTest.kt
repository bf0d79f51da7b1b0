package com.garmetor.common.feature.locale

import android.app.Activity
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import app.cabinet3.cabinetLocals
import com.garmetor.common.app.component.screen.AppSystemBarsController
import com.garmetor.common.app.domain.configuration.entity.SystemConfiguration
import com.garmetor.common.app.domain.configuration.SystemConfigurationRepository
import com.garmetor.common.app.domain.locale.AppLocaleModel
import com.garmetor.common.feature.locale.change.routing.ChangeLocaleFlow
import com.garmetor.common.feature.locale.change.ui.changelocale.ChangeLocaleViewModel
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.flow.LocalFlowEventSource
import com.garmetor.core.routing.navigation.AppFlowEventSink
import com.garmetor.jaldalia.app.CabinetActivity
import com.garmetor.jaldalia.app.CabinetApplicationDelegate
import com.garmetor.uikit.theme.AppTheme
import java.time.Duration
import java.util.Locale
import com.garmetor.lib.multilanguage.AppLocaleRepository
import com.garmetor.lib.multilanguage.LocaleSynchronizer
import com.garmetor.lib.multilanguage.entity.AppLocale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.isActive
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evlarex.mvi.event.ViewEventsHostMediator

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class ChangeLocaleViewModelTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun `the list leaves the system choice out, search opens and closes, and a pick is stored`() {
        val stored = mutableListOf<AppLocale>()
        val locales = object : AppLocaleRepository {
            override val current = flowOf(AppLocale.System)
            override val available = flowOf(AppLocale.entries.toList())
            override suspend fun fetch() = Unit
            override suspend fun read(): AppLocale? = AppLocale.System
            override suspend fun set(locale: AppLocale) = synchronized(stored) { stored += locale; Unit }
            override suspend fun readLocaleCodeOrDefault() = "en"
        }
        val configuration = object : SystemConfigurationRepository {
            override val isDarkModeEnabled = emptyFlow<Boolean>()
            override val localeConfiguration = emptyFlow<Nothing>()
            override fun updateSystemConfiguration(transform: SystemConfiguration?.() -> SystemConfiguration) = Unit
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val model = ChangeLocaleViewModel(activity, AppLocaleModel(locales, configuration, LocaleSynchronizer()))
        model.attach()

        assertEquals(AppLocale.System, model.state.currentLocale?.locale)
        assertEquals(listOf(AppLocale.English, AppLocale.Indonesian), model.state.locales.map { it.locale })
        model.intents.searchLocales()
        assertEquals(true, model.state.searchActive)
        model.intents.cancelLocalesSearch()
        assertEquals(false, model.state.searchActive)

        // The model stores the pick on its own background scope.
        model.intents.selectLocale(model.state.locales.first())
        repeat(1500) { if (synchronized(stored) { stored.isEmpty() }) Thread.sleep(20) }
        assertEquals(listOf(AppLocale.English), synchronized(stored) { stored.toList() })
    }

    @Test
    fun `a new event source while the flow is shown keeps its view model and its scope`() {
        val activity = Robolectric.buildActivity(CabinetActivity::class.java).setup().get()
        val app = (activity.application as CabinetApplicationDelegate).appComponent
        val foreground = activity.foregroundComponent
        val component = foreground.authorizedFlowComponent().profileFlowComponent().changeLocaleFlowComponent()
        var source by mutableStateOf<FlowEventSource>(AppFlowEventSink())
        val view = ComposeView(activity)
        view.setContent {
            AppTheme(darkTheme = false) {
                CompositionLocalProvider(
                    *cabinetLocals(activity, app, foreground, ViewEventsHostMediator(), AppSystemBarsController(), activity.resources.configuration, Locale.ENGLISH),
                    LocalFlowEventSource provides source,
                ) { ChangeLocaleFlow(component) }
            }
        }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val shown = foreground.viewModelStore().viewModels.values.filterIsInstance<ChangeLocaleViewModel>()
        assertEquals(1, shown.size)

        source = AppFlowEventSink()
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(component.coroutineScope().isActive)
        assertEquals(shown, foreground.viewModelStore().viewModels.values.filterIsInstance<ChangeLocaleViewModel>())
    }
}

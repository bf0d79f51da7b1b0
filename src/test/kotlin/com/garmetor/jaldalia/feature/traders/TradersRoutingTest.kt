package com.garmetor.jaldalia.feature.traders

import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Recomposer
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.core.ui.flow.NodeAnimation
import com.garmetor.core.ui.flow.ScreenFlowScope
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.core.ui.viewmodel.ViewModelStore
import com.garmetor.jaldalia.feature.traders.domain.entity.CopiersType
import com.garmetor.jaldalia.feature.traders.routing.TradersFlowResult
import com.garmetor.jaldalia.feature.traders.routing.TradersFlowState
import com.garmetor.jaldalia.feature.traders.routing.di.TradersFlowComponent
import com.garmetor.jaldalia.feature.traders.routing.quateVelScreenFlow
import com.garmetor.jaldalia.feature.traders.routing.settingsScreenFlow
import com.garmetor.jaldalia.feature.traders.ui.entity.StatisticTab
import com.garmetor.jaldalia.feature.traders.ui.navigation.ToAllStatisticsNavigateFrom
import com.garmetor.jaldalia.feature.traders.ui.screen.allstatistics.AllStatisticsViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.ProfileResult as MyProfileResult
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings.SettingsResult
import com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.ProfileResult
import java.lang.reflect.Proxy
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.evlarex.mvi.ScreenResult

class TradersRoutingTest {
    /** Answers each push with the next result; the push after the last one ends the script. */
    private class Script(vararg results: Any) : ScreenFlowScope {
        private val results = results.toMutableList()
        val pushed = mutableListOf<@Composable () -> Unit>()
        override suspend fun pushAndAwait(content: @Composable () -> Unit, animation: NodeAnimation, dropBeforePush: Int): ScreenResult {
            pushed += content
            return ScreenResult(results.removeFirstOrNull() ?: throw CancellationStop)
        }
        override suspend fun navigateUp(count: Int) = Unit
        override suspend fun replace(count: Int, results: List<ScreenResult>) = Unit
        override suspend fun navigateToRoot() = Unit
        override suspend fun popTo(result: Any, inclusive: Boolean) = Unit
    }

    private object CancellationStop : RuntimeException()

    /** Composes a pushed screen over an empty view-model store: the store names the model it was asked for. */
    private fun requestedModel(content: @Composable () -> Unit): String? {
        val applier = object : AbstractApplier<Unit>(Unit) {
            override fun insertTopDown(index: Int, instance: Unit) = Unit
            override fun insertBottomUp(index: Int, instance: Unit) = Unit
            override fun remove(index: Int, count: Int) = Unit
            override fun move(from: Int, to: Int, count: Int) = Unit
            override fun onClear() = Unit
        }
        val composition = Composition(applier, Recomposer(EmptyCoroutineContext))
        return runCatching {
            composition.setContent { CompositionLocalProvider(LocalViewModelStore provides ViewModelStore()) { content() } }
        }.exceptionOrNull()?.message
    }

    @Test
    fun `a trader profile's statistics result pushes all statistics of that trader on the chosen tab`() {
        val script = Script(ProfileResult.Statistics(StatisticTab.Risk))
        runBlocking { runCatching { script.quateVelScreenFlow(UserId(7), chatButtonEnabled = true) } }

        assertEquals(2, script.pushed.size)
        val params = arrayOf<Any>(StatisticTab.Risk, ToAllStatisticsNavigateFrom.QuateVel(UserId(7))).contentHashCode()
        val requested = requestedModel(script.pushed[1]).orEmpty()
        assertTrue(requested, requested.contains("modelKey=${AllStatisticsViewModel::class.qualifiedName}, paramsHash=$params"))
    }

    @Test
    fun `the profile that settings lead to opens the copying list picked there`() {
        val script = Script(SettingsResult.Profile, MyProfileResult.Copying(CopiersType.Now))
        @Suppress("UNCHECKED_CAST")
        val flow = Proxy.newProxyInstance(FlowScope::class.java.classLoader, arrayOf(FlowScope::class.java)) { _, _, _ -> null }
            as FlowScope<TradersFlowState, TradersFlowResult, TradersFlowComponent>
        runBlocking { runCatching { CombinedScreenFlowScope(flow, script).settingsScreenFlow(navigateFromProfile = false) } }

        // Settings, the profile that replaces them, then the copying list picked there.
        assertEquals(3, script.pushed.size)
    }
}

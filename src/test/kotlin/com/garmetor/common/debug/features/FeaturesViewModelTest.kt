package com.garmetor.common.debug.features

import androidx.compose.ui.text.input.TextFieldValue
import com.garmetor.common.debug.navigation.DebugFlowEvent
import com.garmetor.common.feature.toggle.FeatureManager
import com.garmetor.common.feature.toggle.config.DefaultFeatureConfiguration
import com.garmetor.common.feature.toggle.config.FeatureConfigurationManager
import com.garmetor.common.feature.toggle.debug.DebugConfigRepository
import com.garmetor.common.feature.toggle.debug.DebugFeatureConfiguration
import com.garmetor.common.feature.toggle.entity.Feature
import com.garmetor.common.feature.toggle.entity.appFeatures
import com.garmetor.core.ui.events.FlowEvent
import com.garmetor.core.ui.events.FlowEventSink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class FeaturesViewModelTest {
  private class MemoryRepository : DebugConfigRepository {
    val values = MutableStateFlow<Map<Feature, Boolean>>(emptyMap())
    override suspend fun set(feature: Feature, isEnabled: Boolean) { values.value += feature to isEnabled }
    override fun isEnabled(feature: Feature) = values.map { it[feature] }
    override suspend fun readIsEnabled(feature: Feature) = values.value[feature]
  }

  @Before
  fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

  @After
  fun tearDown() = Dispatchers.resetMain()

  @Test
  fun search_toggle_clear_and_back_follow_the_intents() {
    val debug = DebugFeatureConfiguration(MemoryRepository())
    val events = mutableListOf<FlowEvent>()
    val model = FeaturesViewModel(
      FeatureManager(FeatureConfigurationManager(listOf(DefaultFeatureConfiguration, debug))),
      debug,
      object : FlowEventSink { override fun accept(event: FlowEvent) { events += event } },
    )
    model.attach()
    assertEquals(appFeatures.size, model.state.filteredFeatures.size)

    model.intents.search(TextFieldValue("Facebook"))
    assertEquals(listOf(Feature.Common.EnableFacebookSignIn), model.state.filteredFeatures.map { it.feature })
    // The toggle goes through the debug configuration and comes back with the search still applied.
    model.intents.toggleFeature(Feature.Common.EnableFacebookSignIn)
    assertEquals(true, model.state.features.single { it.feature == Feature.Common.EnableFacebookSignIn }.isEnabled)
    assertEquals(1, model.state.filteredFeatures.size)

    model.intents.clearSearch()
    assertEquals(appFeatures.size, model.state.filteredFeatures.size)
    model.intents.navigateBack()
    assertEquals(listOf<FlowEvent>(DebugFlowEvent.MainRequested), events)
  }
}

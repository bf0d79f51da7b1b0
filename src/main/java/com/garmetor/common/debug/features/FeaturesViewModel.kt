/*
 * Keeps the debug toggle list in a state machine. The FeatureManager flow becomes title-sorted UI
 * models, and search intents narrow those into filteredFeatures. Toggle intents write the flipped
 * value through DebugFeatureConfiguration without changing state. Back sends MainRequested to the
 * flow event sink.
 */
package com.garmetor.common.debug.features

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.input.TextFieldValue
import com.garmetor.common.debug.di.DebugFlowScope
import com.garmetor.common.debug.navigation.DebugFlowEvent
import com.garmetor.common.feature.toggle.FeatureManager
import com.garmetor.common.feature.toggle.debug.DebugFeatureConfiguration
import com.garmetor.common.feature.toggle.entity.FeatureState
import com.garmetor.common.feature.toggle.entity.appFeatures
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.lib.annotation.ViewModel
import kotlinx.coroutines.flow.map
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

/**
 * Expects a query that is already lowercased. It keeps toggles whose lowercased title or
 * description contains the query, so pay keeps Payments, and an empty query keeps every toggle.
 * The inner call passes a lambda, so it resolves to the standard predicate filter rather than this
 * function.
 */
private fun List<FeatureToggle>.filter(query: String): List<FeatureToggle> =
  filter { toggle ->
    query in toggle.title.lowercase() || query in toggle.description.lowercase()
  }


@ViewModel(scope = DebugFlowScope::class)
@Stable
class FeaturesViewModel @Inject internal constructor(
    private val featuresManager: FeatureManager,
    private val debugFeatureConfiguration: DebugFeatureConfiguration,
    private val flowEvents: FlowEventSink
) : BaseViewModel<ViewState, ViewIntents, Unit>() {
    override val intents: ViewIntents = ViewIntents()

    /**
     * Each emission rebuilds and re-sorts the whole list by title, which is case-sensitive string
     * order.
     */
    private fun getFeatures() = featuresManager.isEnabled(appFeatures)
        .map { features -> features.map { (feature, isEnabled) -> feature.toUiModel(isEnabled) } }
        .map { features -> features.sortedBy { feature -> feature.title } }

    override fun buildMachine(): Machine<ViewState> = machine<ViewState> {
        initial = ViewState() to null
        // The current query is applied again so that a fresh feature list still matches an active
        // search.
        onEach(getFeatures()) {
            transitionTo { state, features ->
                state.copy(
                    features = features,
                    filteredFeatures = features.filter(state.query.text.lowercase())
                )
            }
        }
        onEach(intent1(ViewIntents::toggleFeature)) {
            action { _, state, feature ->
                // Flip the current state of the toggled feature
                val isEnabled = state.features.firstOrNull { f -> f.feature == feature }?.isEnabled ?: false
                val newState = when {
                    isEnabled -> FeatureState.Disabled
                    else -> FeatureState.Enabled
                }

                debugFeatureConfiguration.set(feature, newState)
            }
        }
        onEach(intent1(ViewIntents::search)) {
            // The whole TextFieldValue is stored, but matching uses only its lowercased text.
            transitionTo { state, query ->
                state.copy(
                    query = query,
                    filteredFeatures = state.features.filter(query.text.lowercase())
                )
            }
        }
        onEach(intent0(ViewIntents::clearSearch)) {
            // This has the same effect as searching for an empty string: the query is cleared and
            // the full list is shown.
            transitionTo { state, _ ->
                state.copy(
                    query = TextFieldValue(),
                    filteredFeatures = state.features
                )
            }
        }
        onEach(intent0(ViewIntents::navigateBack)) {
            // Back is sent through the flow event sink as MainRequested, not as a screen event.
            action { _, _, _ ->
                flowEvents.accept(DebugFlowEvent.MainRequested)
            }
        }
    }
}

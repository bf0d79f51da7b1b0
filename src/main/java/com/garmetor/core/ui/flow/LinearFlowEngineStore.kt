/*
 * Keeps LinearFlowEngine instances by string id in a concurrent map, each stamped with its
 * registration time in milliseconds.
 */
package com.garmetor.core.ui.flow

import androidx.compose.runtime.Stable
import me.tatarka.inject.annotations.Inject
import java.util.concurrent.ConcurrentHashMap

@Inject
@Stable
class LinearFlowEngineStore {

    private val flowEngines = ConcurrentHashMap<String, FlowEngineRegistration>()

    /**
     * The newest registration wins; null when the map is empty.
     */
    val lastEngine: LinearFlowEngine?
        get() = flowEngines.values.maxByOrNull { it.timestamp }?.engine

    fun register(id: String, engine: LinearFlowEngine) {
        val item = FlowEngineRegistration(
            timestamp = System.currentTimeMillis(),
            engine = engine
        )
        // Registering an existing id replaces its entry and refreshes its timestamp.
        flowEngines[id] = item
    }

    fun unregister(id: String) {
        flowEngines.keys.remove(id)
    }
}

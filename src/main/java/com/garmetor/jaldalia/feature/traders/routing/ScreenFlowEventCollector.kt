package com.garmetor.jaldalia.feature.traders.routing

import com.google.firebase.remoteconfig.c
import com.garmetor.core.ui.flow.FlowEngine
import kotlinx.coroutines.CoroutineScope

// Hands the launching scope and the engine to the shared helper.
suspend fun CoroutineScope.collectScreenFlow(flowEngine: FlowEngine<*>) {
    // Suspends for as long as c.t does.
    c.t(this, flowEngine)
}

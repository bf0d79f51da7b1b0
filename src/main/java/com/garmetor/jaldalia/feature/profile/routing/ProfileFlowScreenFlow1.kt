package com.garmetor.jaldalia.feature.profile.routing

import com.google.firebase.remoteconfig.c
import com.garmetor.core.ui.flow.FlowEngine

import kotlinx.coroutines.CoroutineScope

/**
 * Runs in whatever scope the caller passes; the engine is fixed at construction.
 */
class ProfileFlowScreenFlow1(
    private val flowEngine: FlowEngine
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(flowScope: CoroutineScope) {
        c.t(flowScope, this.flowEngine)
    }
}

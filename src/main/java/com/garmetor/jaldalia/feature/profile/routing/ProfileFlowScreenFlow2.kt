package com.garmetor.jaldalia.feature.profile.routing

import com.garmetor.core.routing.di.FlowComponent

import kotlinx.coroutines.CoroutineScope

/**
 * Stateless, so one shared instance serves every FlowComponent lookup.
 */
object ProfileFlowScreenFlow2 : Function1<FlowComponent, CoroutineScope> {
    override fun invoke(it: FlowComponent): CoroutineScope {
        return it.coroutineScope()
    }
}

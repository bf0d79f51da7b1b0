/*
 * Component interface for the debug flow, typed on DebugFlowState and DebugFlowResult, that also
 * exposes a FlowEventSource from its graph.
 */
package com.garmetor.common.debug.navigation

import androidx.compose.runtime.Stable
import com.garmetor.common.debug.di.DebugFlowScope
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.lib.annotation.MergeSubcomponent

@Stable
@MergeSubcomponent(DebugFlowScope::class)
interface DebugFlowComponent : FlowComponent<DebugFlowState, DebugFlowResult> {

    fun flowEventSource(): FlowEventSource
}

/*
 * Declares the dependency-injection subcomponent for the global search flow, typed by the flow's
 * state and result and bound to GlobalSearchScope; @Stable lets Compose treat its instances as
 * stable.
 */
package com.garmetor.jaldalia.feature.globalsearch.routing.di

import androidx.compose.runtime.Stable
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.lib.annotation.MergeSubcomponent
import com.garmetor.jaldalia.feature.globalsearch.domain.di.GlobalSearchScope
import com.garmetor.jaldalia.feature.globalsearch.routing.GlobalSearchFlowResult
import com.garmetor.jaldalia.feature.globalsearch.routing.GlobalSearchFlowState

@MergeSubcomponent(
    scope = GlobalSearchScope::class,
)
@Stable
interface GlobalSearchFlowComponent :
    FlowComponent<GlobalSearchFlowState, GlobalSearchFlowResult>

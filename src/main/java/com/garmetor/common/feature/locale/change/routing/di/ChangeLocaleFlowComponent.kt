/*
 * Merged subcomponent for ChangeLocaleScope, so contributions to that scope join it, such as the
 * coroutine scope, the coordinator factory and the view model provider. It types the generic flow
 * component with this flow's state and result.
 */
package com.garmetor.common.feature.locale.change.routing.di

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.locale.change.domain.di.ChangeLocaleScope
import com.garmetor.common.feature.locale.change.routing.ChangeLocaleFlowResult
import com.garmetor.common.feature.locale.change.routing.ChangeLocaleFlowState
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.lib.annotation.MergeSubcomponent

@MergeSubcomponent(ChangeLocaleScope::class)
@Stable
public interface ChangeLocaleFlowComponent :
    FlowComponent<ChangeLocaleFlowState, ChangeLocaleFlowResult>

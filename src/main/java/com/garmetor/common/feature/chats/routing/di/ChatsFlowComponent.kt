/*
 * Declares the chats flow subcomponent, merged for ChatsScope, which carries the flow's state and
 * result types through FlowComponent.
 */
package com.garmetor.common.feature.chats.routing.di

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.chats.domain.ChatsModel
import com.garmetor.common.feature.chats.domain.di.ChatsScope
import com.garmetor.common.feature.chats.routing.ChatsFlowResult
import com.garmetor.common.feature.chats.routing.ChatsFlowState
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.lib.annotation.MergeSubcomponent

@Stable
@MergeSubcomponent(ChatsScope::class)
interface ChatsFlowComponent : FlowComponent<ChatsFlowState, ChatsFlowResult> {
    /**
     * Gives callers the ChatsModel provided inside this subcomponent's scope.
     */
    fun chatsModel(): ChatsModel
}

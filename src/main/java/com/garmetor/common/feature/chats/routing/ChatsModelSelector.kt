/*
 * Pulls the ChatsModel out of a ChatsFlowComponent, for use wherever a (ChatsFlowComponent) ->
 * ChatsModel function is expected.
 */
package com.garmetor.common.feature.chats.routing

import com.garmetor.common.feature.chats.domain.ChatsModel
import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent

private object ChatsModelSelector : (ChatsFlowComponent) -> ChatsModel {

    override fun invoke(component: ChatsFlowComponent): ChatsModel {
        return component.chatsModel()
    }
}

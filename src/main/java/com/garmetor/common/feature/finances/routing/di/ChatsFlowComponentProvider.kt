package com.garmetor.common.feature.finances.routing.di

import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent

/**
 * The chats flow of the finances flow: a new chats child component from the finances component's
 * factory, for the components that provide it under this name.
 */
object ChatsFlowComponentProvider {
    fun provideChatsFlowComponent(component: Any, factory: ChatsInFinances.Factory): ChatsFlowComponent =
        factory.createChatsInFinances()

    fun provide(component: Any, factory: ChatsInFinances.Factory): ChatsFlowComponent =
        factory.createChatsInFinances()
}

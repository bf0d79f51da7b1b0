package com.garmetor.common.feature.finances.routing.di

import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.jaldalia.feature.authorized.routing.di.FinancesInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent

/**
 * Creates the chats child of the finances component opened from the authorized flow; that
 * component is the factory, and the child's parent.
 */
object ChatsInFinancesBinding {
    fun createChatsInFinances(factory: ChatsInFinancesFinalFinancesInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent.Factory): ChatsInFinances =
        ChatsInFinancesFinalFinancesInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(factory as FinancesInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent)

    fun provideChatsFlowComponent(component: ChatsInFinancesFinalFinancesInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent.Factory, factory: ChatsInFinances.Factory): ChatsFlowComponent =
        factory.createChatsInFinances()
}

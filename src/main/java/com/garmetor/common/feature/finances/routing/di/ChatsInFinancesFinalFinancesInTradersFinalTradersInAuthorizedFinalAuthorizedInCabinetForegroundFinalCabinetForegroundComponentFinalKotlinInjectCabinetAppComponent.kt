package com.garmetor.common.feature.finances.routing.di

import com.garmetor.common.feature.chats.domain.di.ChatsScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.traders.routing.di.FinancesInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import me.tatarka.inject.annotations.Component
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * This mirrors the More variant, but the parent comes from the Traders route. ChatsScope instances
 * are therefore held per instance of this separate component.
 */
@SingleIn(ChatsScope::class)
@Component
@MergeComponent(ChatsScope::class)
@Origin(ChatsInFinances::class)
abstract class ChatsInFinancesFinalFinancesInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    @Component
    val parentComponent: FinancesInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
) : ChatsInFinances, ChatsInFinancesFinalFinancesInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {

    interface Factory : ChatsInFinances.Factory {

        /**
         * Unlike the More variant, this delegates to ChatsInFinancesBinder instead of
         * ChatsInFinancesComponentProvider.
         */
        override fun createChatsInFinances(): ChatsInFinances =
            ChatsInFinancesFinalFinancesInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(this as FinancesInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent)
    }
}

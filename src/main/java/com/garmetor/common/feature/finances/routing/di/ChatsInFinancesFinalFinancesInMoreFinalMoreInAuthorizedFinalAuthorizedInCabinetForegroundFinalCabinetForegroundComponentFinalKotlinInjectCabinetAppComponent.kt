package com.garmetor.common.feature.finances.routing.di

import com.garmetor.common.feature.chats.domain.di.ChatsScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.more.routing.di.FinancesInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import me.tatarka.inject.annotations.Component
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@SingleIn(ChatsScope::class)
@Component
@MergeComponent(ChatsScope::class)
@Origin(ChatsInFinances::class)
abstract class ChatsInFinancesFinalFinancesInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    @Component
    val parentComponent: FinancesInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
) : ChatsInFinances, ChatsInFinancesFinalFinancesInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {

    /**
     * The default body means an implementer gets createChatsInFinances without writing it. The
     * factory itself is passed along as this.
     */
    interface Factory : ChatsInFinances.Factory {

        override fun createChatsInFinances(): ChatsInFinances =
            ChatsInFinancesFinalFinancesInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(this as FinancesInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent)
    }
}

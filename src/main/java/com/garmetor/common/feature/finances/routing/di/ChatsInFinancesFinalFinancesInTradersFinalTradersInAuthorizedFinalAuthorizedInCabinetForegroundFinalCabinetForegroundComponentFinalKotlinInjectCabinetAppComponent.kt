/*
 * Builds the Chats dependency scope as a child of the Finances component reached through Traders,
 * giving Chats code access to that parent's bindings plus its own. One ChatsScope-qualified
 * coroutine scope is provided and then consumed by the coordinator-factory provider, so the
 * qualifiers on the two methods must stay matched. Both provider bodies call straight into the
 * ChatsInFinances defaults.
 */
package com.garmetor.common.feature.finances.routing.di

import com.garmetor.common.feature.chats.routing.ChatsFlowResult
import com.garmetor.common.feature.chats.routing.ChatsFlowState
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.lib.annotation.FlowCoroutineScope
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Provides
import com.garmetor.common.feature.chats.domain.di.ChatsScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.traders.routing.di.FinancesInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import me.tatarka.inject.annotations.Component
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@SingleIn(ChatsScope::class)
@Component
@MergeComponent(ChatsScope::class)
@Origin(ChatsInFinances::class)
abstract class ChatsInFinancesFinalFinancesInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    @Component
    val parentComponent: FinancesInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
) : ChatsInFinances, ChatsInFinancesFinalFinancesInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {

    @SingleIn(ChatsScope::class)
    @Provides
    override fun coordinatorFactoryProvider(
        @FlowCoroutineScope(ChatsScope::class) scope: CoroutineScope,
        factory: CoordinatorFactory<ChatsFlowState, ChatsFlowResult>?,
    ): CoordinatorFactory<ChatsFlowState, ChatsFlowResult> = super<ChatsInFinances>.coordinatorFactoryProvider(scope, factory)

    /**
     * Only one instance exists per component, and consumers receive it through the
     * FlowCoroutineScope(ChatsScope) qualifier.
     */
    @SingleIn(ChatsScope::class)
    @FlowCoroutineScope(ChatsScope::class)
    @Provides
    override fun providesChatsScopeCoroutineScope(): CoroutineScope = super<ChatsInFinances>.providesChatsScopeCoroutineScope()

    interface Factory : ChatsInFinances.Factory {

        // Creation goes through ChatsInFinancesBinder, which receives this Factory.
        override fun createChatsInFinances(): ChatsInFinances =
            ChatsInFinancesBinder.createChatsInFinances(this)
    }
}

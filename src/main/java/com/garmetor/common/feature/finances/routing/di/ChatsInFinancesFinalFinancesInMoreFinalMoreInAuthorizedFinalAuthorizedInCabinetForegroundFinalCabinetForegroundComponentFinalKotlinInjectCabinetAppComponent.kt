/*
 * Builds the Chats dependency scope as a child of the Finances component that sits under More, so
 * Chats code can resolve that parent's bindings as well as its own. The coroutine-scope provider
 * produces the ChatsScope-qualified scope, and the coordinator-factory provider consumes it, so
 * both must keep the same qualifier. Both provider bodies defer to the defaults declared in
 * ChatsInFinances.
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
     * Cached per component instance, so every consumer in this scope shares one coordinator
     * factory. The nullable factory argument is passed on unchanged to the ChatsInFinances
     * default.
     */
    @SingleIn(ChatsScope::class)
    @Provides
    override fun coordinatorFactoryProvider(
        @FlowCoroutineScope(ChatsScope::class) scope: CoroutineScope,
        factory: CoordinatorFactory<ChatsFlowState, ChatsFlowResult>?,
    ): CoordinatorFactory<ChatsFlowState, ChatsFlowResult> = super<ChatsInFinances>.coordinatorFactoryProvider(scope, factory)

    @SingleIn(ChatsScope::class)
    @FlowCoroutineScope(ChatsScope::class)
    @Provides
    override fun providesChatsScopeCoroutineScope(): CoroutineScope = super<ChatsInFinances>.providesChatsScopeCoroutineScope()

    /**
     * Callers create this Chats component through this Factory, not by constructing the class
     * directly.
     */
    interface Factory : ChatsInFinances.Factory {

        // Hands the Factory itself to ChatsInFinancesComponentProvider to obtain the instance.
        override fun createChatsInFinances(): ChatsInFinances =
            ChatsInFinancesComponentProvider.createChatsInFinances(this)
    }
}

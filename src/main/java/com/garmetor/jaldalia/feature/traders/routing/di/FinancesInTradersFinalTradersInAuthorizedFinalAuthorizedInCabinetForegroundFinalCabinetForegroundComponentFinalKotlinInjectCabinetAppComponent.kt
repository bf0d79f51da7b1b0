/*
 * Declares the concrete merged component for FinancesScope, whose kotlin-inject parent is the
 * traders component. The Factory's default body lets that parent create the component by passing
 * itself in as the parent.
 */
package com.garmetor.jaldalia.feature.traders.routing.di

import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.authorized.routing.di.TradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import me.tatarka.inject.annotations.Component
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@SingleIn(FinancesScope::class)
@Component
@MergeComponent(scope = FinancesScope::class)
@Origin(FinancesInTraders::class)
abstract class FinancesInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    @Component val parentComponent: TradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : FinancesInTraders, FinancesInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {

    /**
     * The cast below succeeds only when the object implementing this Factory is that parent
     * component class; any other implementer fails with ClassCastException when it creates the
     * child.
     */
    interface Factory : FinancesInTraders.Factory {
        // The parent component implements this factory and becomes the parent of the created component.
        override fun createFinancesInTraders(): FinancesInTraders {
            // Each call builds a separate component, so nothing cached by an earlier finances
            // child is reused.
            return FinancesInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(
                this as TradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
            )
        }
    }
}

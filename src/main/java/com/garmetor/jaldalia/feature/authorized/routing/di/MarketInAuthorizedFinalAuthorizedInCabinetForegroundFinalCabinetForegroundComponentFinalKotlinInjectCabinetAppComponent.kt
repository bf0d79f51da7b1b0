/*
 * Concrete market component bound to one authorized parent component, taking the market-scope
 * contributions through the Merged interface. Its Factory makes the authorized component that
 * implements it the parent of a new market component.
 */
package com.garmetor.jaldalia.feature.authorized.routing.di

import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.app.di.AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import com.garmetor.jaldalia.feature.market.domain.di.MarketScope
import me.tatarka.inject.annotations.Component
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@SingleIn(MarketScope::class)
@Component
@MergeComponent(MarketScope::class)
@Origin(MarketInAuthorized::class)
abstract class MarketInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    @Component val parentComponent: AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
) : MarketInAuthorized, MarketInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {

    interface Factory : MarketInAuthorized.Factory {
        /**
         * The cast throws ClassCastException if the Factory is implemented by anything other than
         * this authorized component type.
         */
        override fun createMarketInAuthorized(): MarketInAuthorized =
            MarketInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(
                this as AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
            )
    }
}

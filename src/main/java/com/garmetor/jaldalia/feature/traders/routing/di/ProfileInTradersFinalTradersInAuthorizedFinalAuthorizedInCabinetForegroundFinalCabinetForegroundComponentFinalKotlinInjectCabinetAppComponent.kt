/*
 * Concrete kotlin-inject component for ProfileScope, built as a child of the traders-in-authorized
 * component passed to its constructor. It implements ProfileInTraders together with the merged
 * interface, which gives it the bindings contributed to ProfileScope. Its nested Factory overrides
 * createProfileInTraders so that the parent traders component can build this child.
 */
package com.garmetor.jaldalia.feature.traders.routing.di

import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.authorized.routing.di.TradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import me.tatarka.inject.annotations.Component
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * SingleIn on ProfileScope keeps one instance per scoped binding for the life of this component.
 */
@SingleIn(ProfileScope::class)
@MergeComponent(ProfileScope::class)
@Component
@Origin(ProfileInTraders::class)
abstract class ProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
  @Component val parentComponent: TradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : ProfileInTraders,
    ProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {

    /**
     * The cast in createProfileInTraders means only the traders-in-authorized component may
     * implement this Factory, and any other implementer fails with ClassCastException when it
     * calls the method.
     */
    interface Factory : ProfileInTraders.Factory {
        /**
         * Creation goes through the generated create, with this factory as the parent.
         */
        override fun createProfileInTraders(): ProfileInTraders = ProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(this as TradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent)
    }
}

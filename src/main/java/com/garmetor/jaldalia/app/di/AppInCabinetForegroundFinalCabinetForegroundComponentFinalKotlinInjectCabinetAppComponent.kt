/*
 * Concrete kotlin-inject component for AppFlowScope, merged with the contributions for that scope
 * and built on top of the cabinet foreground component passed in as parentComponent. Its nested
 * Factory implements createAppInCabinetForeground by treating the implementing object as that
 * parent component, so the factory only works when it is implemented by
 * CabinetForegroundComponentFinalKotlinInjectCabinetAppComponent.
 */
package com.garmetor.jaldalia.app.di

import com.garmetor.core.domain.di.AppFlowScope
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Component
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@SingleIn(AppFlowScope::class)
@Component
@MergeComponent(scope = AppFlowScope::class)
@Origin(AppInCabinetForeground::class)
abstract class AppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    @Component
    val parentComponent: CabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : AppInCabinetForeground,
    AppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {
    interface Factory : AppInCabinetForeground.Factory {
        /**
         * The cast throws ClassCastException if the implementer is any other type.
         */
        override fun createAppInCabinetForeground(): AppInCabinetForeground =
            AppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(
                this as CabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
            )
    }
}

/*
 * Builds the registration scope on top of the cabinet app component, which implements the nested
 * Factory. The resulting component satisfies RegistrationInApp and takes in the merged
 * registration interfaces.
 */
package com.garmetor.common.app.routing.di

import androidx.compose.runtime.internal.StabilityInferred
import com.garmetor.common.feature.registration.domain.RegistrationScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.app.di.AppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import me.tatarka.inject.annotations.Component
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * One instance of each RegistrationScope singleton is kept per component instance, so a new
 * registration scope starts with fresh scoped objects. Parent bindings come through
 * parentComponent.
 */
@Component
@SingleIn(RegistrationScope::class)
@MergeComponent(RegistrationScope::class)
@StabilityInferred(parameters = 1)
@Origin(RegistrationInApp::class)
abstract class RegistrationInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    @Component val parentComponent: AppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : RegistrationInApp,
    RegistrationInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {

    /**
     * Implemented by the parent component, which passes itself in as the parent. Each call to
     * createRegistrationInApp returns a new scope instance.
     */
    interface Factory :
        RegistrationInApp.Factory {
        /**
         * Casting this fails with ClassCastException unless the implementer is that parent
         * component type.
         */
        override fun createRegistrationInApp(): RegistrationInApp = RegistrationInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(
            this as AppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
        )
    }
}

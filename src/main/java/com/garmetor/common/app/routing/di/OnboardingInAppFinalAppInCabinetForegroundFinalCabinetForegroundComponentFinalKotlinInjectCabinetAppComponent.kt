/*
 * Builds the onboarding scope as a child of the cabinet app component. The parent implements the
 * nested Factory, and createOnboardingInApp hands the parent to create. The resulting component
 * satisfies OnboardingInApp and inherits the merged onboarding interfaces.
 */
package com.garmetor.common.app.routing.di

import androidx.compose.runtime.internal.StabilityInferred
import com.garmetor.common.feature.onboarding.domain.di.OnboardingScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.app.di.AppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import me.tatarka.inject.annotations.Component
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * Bindings scoped with SingleIn(OnboardingScope) are held once per instance of this component, so
 * they live as long as one onboarding scope. Parent bindings stay reachable through
 * parentComponent.
 */
@Component
@SingleIn(OnboardingScope::class)
@MergeComponent(OnboardingScope::class)
@StabilityInferred(parameters = 1)
@Origin(OnboardingInApp::class)
abstract class OnboardingInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    @Component val parentComponent: AppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : OnboardingInApp,
    OnboardingInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {

    /**
     * Opening the onboarding scope goes through this factory, implemented by the parent component,
     * which passes itself in as the parent. Each call yields a new OnboardingInApp.
     */
    interface Factory :
        OnboardingInApp.Factory {

        /**
         * The cast succeeds only when the Factory is implemented by that parent component type;
         * any other implementer throws ClassCastException here.
         */
        override fun createOnboardingInApp(): OnboardingInApp = OnboardingInAppFinalAppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(
            this as AppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
        )
    }
}

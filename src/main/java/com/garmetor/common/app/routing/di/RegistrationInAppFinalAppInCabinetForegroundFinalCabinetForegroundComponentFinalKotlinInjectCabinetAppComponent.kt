package com.garmetor.common.app.routing.di

import androidx.compose.runtime.internal.StabilityInferred
import com.garmetor.common.feature.registration.domain.RegistrationScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.app.di.AppInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import e0.RegistrationInAppCreator
import me.tatarka.inject.annotations.Component
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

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
     * Each call to createRegistrationInApp passes the factory to RegistrationInAppCreator and
     * returns a new scope instance.
     */
    interface Factory :
        RegistrationInApp.Factory {
        override fun createRegistrationInApp(): RegistrationInApp = RegistrationInAppCreator.createRegistrationInApp(thisRef = this)
    }
}

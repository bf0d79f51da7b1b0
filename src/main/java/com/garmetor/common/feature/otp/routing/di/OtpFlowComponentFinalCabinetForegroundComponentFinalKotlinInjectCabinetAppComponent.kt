/*
 * Builds the concrete OTP flow component from its parent foreground component and an
 * OtpResultHandler, and exposes the handler as a binding. It implements OtpFlowComponent and the
 * merged interface, which together supply its bindings. Callers reach it through the nested
 * Factory.
 */
package com.garmetor.common.feature.otp.routing.di

import com.garmetor.common.feature.otp.domain.OtpResultHandler
import com.garmetor.common.feature.otp.domain.di.OtpScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.app.di.CabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import me.tatarka.inject.annotations.Component
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * SingleIn(OtpScope) keeps one instance of each scoped binding per component, and each create call
 * builds a new component.
 */
@Suppress("unused")
@Component
@MergeComponent(scope = OtpScope::class)
@SingleIn(OtpScope::class)
@Origin(OtpFlowComponent::class)
abstract class OtpFlowComponentFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    @Component
    val parentComponent: CabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
    @get:Provides
    val otpResultHandler: OtpResultHandler,
) : OtpFlowComponent,
    OtpFlowComponentFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {

    /**
     * The cast throws ClassCastException if any other type implements this interface.
     */
    interface Factory : OtpFlowComponent.Factory {
        // The factory is implemented by the parent component, which becomes the subcomponent's parent
        override fun create(otpResultHandler: OtpResultHandler): OtpFlowComponent =
            OtpFlowComponentFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(
                this as CabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
                otpResultHandler,
            )
    }
}

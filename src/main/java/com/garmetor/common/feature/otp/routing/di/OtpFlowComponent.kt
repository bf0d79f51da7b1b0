package com.garmetor.common.feature.otp.routing.di

import com.garmetor.common.feature.otp.domain.OtpResultHandler
import com.garmetor.common.feature.otp.domain.di.OtpScope
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.common.feature.otp.routing.OtpFlowResult
import com.garmetor.core.domain.di.ForegroundScope
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.core.routing.flow.Coordinator
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.ScopedViewModel
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesSubcomponent

/**
 * One instance per OtpScope component, so the coordinator factory and coroutine scope below are
 * shared by every screen in one OTP flow.
 */
@SingleIn(OtpScope::class)
@ContributesSubcomponent(scope = OtpScope::class)
interface OtpFlowComponent : FlowComponent<OtpScheme, OtpFlowResult> {

    @MergedViewModels(OtpScope::class)
    override fun flowViewModelProviders(): Set<ViewModelProvider>

    /**
     * The flow's own view models (its OTP screen's): the set that the flow registers when it starts.
     */
    @MergedViewModels(OtpScope::class)
    @Provides
    fun parentViewModelProviders(): Set<ViewModelProvider> = viewModelProviders()

    @ScopedViewModel(OtpScope::class)
    override fun viewModelProviders(): Set<ViewModelProvider>

    /**
     * With no factory bound, every coordinator holds the state alone on the flow coroutine scope.
     */
    @SingleIn(OtpScope::class)
    @Provides
    fun provideCoordinatorFactory(
        @FlowCoroutineScope(OtpScope::class)
        scope: CoroutineScope,
        factory: CoordinatorFactory<OtpScheme, OtpFlowResult>? = null,
    ): CoordinatorFactory<OtpScheme, OtpFlowResult> =
        factory ?: CoordinatorFactory { state -> Coordinator(scope, state) }

    @SingleIn(OtpScope::class)
    @Provides
    @FlowCoroutineScope(OtpScope::class)
    override fun coroutineScope(): CoroutineScope {
        // A SupervisorJob, so one failed child does not cancel the whole flow scope. Nothing here cancels it.
        return CoroutineScope(SupervisorJob())
    }

    @ContributesSubcomponent.Factory(ForegroundScope::class)
    interface Factory {
        /**
         * The handler is fixed per flow instance.
         */
        fun create(
            otpResultHandler: OtpResultHandler,
        ): OtpFlowComponent
    }
}

/*
 * Declares the app-flow subcomponent, merged for AppFlowScope, that acts as the FlowComponent for
 * AppFlowState and AppFlowResult. It hands out the qualified analytics engine, the user mode
 * model, and the onboarding, registration, auth and chats child flow components. It also adds the
 * placeholder entry to the view-model provider set.
 */
package com.garmetor.common.app.routing.di

import androidx.compose.runtime.Stable
import com.garmetor.common.app.routing.AppFlowResult
import com.garmetor.common.app.routing.AppFlowState
import com.garmetor.common.domain.UserModeModel
import com.garmetor.common.feature.auth.routing.di.AuthFlowComponent
import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.common.feature.onboarding.routing.di.OnboardingFlowComponent
import com.garmetor.common.feature.registration.routing.di.RegistrationFlowComponent
import com.garmetor.core.domain.analytics.AppsFlyerEngine
import com.garmetor.core.domain.di.AppFlowScope
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.core.ui.viewmodel.emptyViewModelProvider
import com.garmetor.lib.annotation.MergeSubcomponent
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import ru.evlarex.analytics.AnalyticsEngine

@MergeSubcomponent(scope = AppFlowScope::class)
@Stable
interface AppFlowComponent : FlowComponent<AppFlowState, AppFlowResult> {
    @AppsFlyerEngine
    fun appsFlyerEngine(): AnalyticsEngine
    fun userModeModel(): UserModeModel

    fun onboardingFlowComponent(): OnboardingFlowComponent
    fun registrationFlowComponent(): RegistrationFlowComponent
    /**
     * Bound by AuthInApp.Factory.provideAuthFlowComponent, which has no scope annotation, so every
     * call builds a new AuthInApp with its own AuthScope singletons.
     */
    fun authFlowComponent(): AuthFlowComponent
    fun chatsFlowComponent(): ChatsFlowComponent

    /**
     * Adds one entry to the Set<ViewModelProvider> multibinding, so the set is never empty.
     */
    @Provides
    @IntoSet
    fun emptyViewModelProviders(): ViewModelProvider {
        return emptyViewModelProvider
    }
}

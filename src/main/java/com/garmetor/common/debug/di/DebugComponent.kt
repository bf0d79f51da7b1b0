/*
 * Declares the activity-bound debug subcomponent. It is created from AppScope with the activity
 * and a view-events mediator, and it lists the objects debug screens read from it. It adds an
 * empty entry to the view-model provider set and builds the push test API once per DebugScope. It
 * also exposes flow navigation, events, image loading, settings and locale models.
 */
package com.garmetor.common.debug.di

import android.app.Activity
import coil.ImageLoaderFactory
import com.garmetor.common.app.domain.locale.AppLocaleModel
import com.garmetor.common.debug.navigation.DebugFlowComponent
import com.garmetor.common.debug.push.PushNotificationTestApi
import com.garmetor.common.feature.settings.domain.SettingsModel
import com.garmetor.core.data.network.di.Authorized
import com.garmetor.core.domain.di.AppScope
import com.garmetor.core.domain.scope.ActivityContext
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.core.ui.viewmodel.ViewModelStore
import com.garmetor.core.ui.viewmodel.emptyViewModelProvider
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import retrofit2.Retrofit
import ru.evlarex.mvi.event.ViewEventsHostMediator
import software.amazon.lastmile.kotlin.inject.anvil.ContributesSubcomponent

@SingleIn(DebugScope::class)
@ContributesSubcomponent(scope = DebugScope::class)
interface DebugComponent : ForegroundDebugModule {
    /**
     * Contributes the empty provider to the Set<ViewModelProvider> multibinding, so the set has at
     * least one entry even when no screen adds its own.
     */
    @IntoSet
    @Provides
    fun emptyMergedViewModelProviders(): ViewModelProvider = emptyViewModelProvider

    fun debugFlowComponent(): DebugFlowComponent

    fun eventSource(): FlowEventSource

    fun flowEventSink(): FlowEventSink

    fun viewModelStore(): ViewModelStore

    @Provides
    @SingleIn(DebugScope::class)
    fun bindNotificationsApi(@Authorized retrofit: Retrofit): PushNotificationTestApi {
        // Uses the Authorized Retrofit instance, so calls carry whatever that instance adds;
        // retrofit.create builds the implementation from the interface's annotations.
        return retrofit.create(PushNotificationTestApi::class.java)
    }

    fun imageLoaderFactory(): ImageLoaderFactory

    @ContributesSubcomponent.Factory(AppScope::class)
    interface Factory {
        fun createComponent(
            @ActivityContext activity: Activity,
            viewEventsHostMediator: ViewEventsHostMediator,
        ): DebugComponent
    }

    interface ParentComponent {
        fun debugComponentFactory(): Factory
    }

    fun settingsModel(): SettingsModel
    fun appLocaleModel(): AppLocaleModel
}

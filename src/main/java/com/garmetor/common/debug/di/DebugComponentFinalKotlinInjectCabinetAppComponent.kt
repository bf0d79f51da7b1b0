/*
 * Builds the concrete kotlin-inject component for DebugScope, merging every contribution to that
 * scope on top of the app component. The activity and mediator passed to the factory become
 * bindings of the graph, the activity under the ActivityContext qualifier. parentComponent makes
 * the app component's bindings available here.
 */
package com.garmetor.common.debug.di

import android.app.Activity
import com.garmetor.core.domain.scope.ActivityContext
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.app.di.KotlinInjectCabinetAppComponent
import me.tatarka.inject.annotations.Component
import me.tatarka.inject.annotations.Provides
import ru.evlarex.mvi.event.ViewEventsHostMediator
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Component
@MergeComponent(scope = DebugScope::class)
@SingleIn(DebugScope::class)
@Origin(DebugComponent::class)
abstract class DebugComponentFinalKotlinInjectCabinetAppComponent(
    @Component val parentComponent: KotlinInjectCabinetAppComponent,
    @get:Provides @get:ActivityContext val activity: Activity,
    @get:Provides val mediator: ViewEventsHostMediator,
) : DebugComponent, DebugComponentFinalKotlinInjectCabinetAppComponentMerged {

    /**
     * The default createComponent passes its arguments to create in constructor order; the cast
     * throws ClassCastException if the receiver is not a KotlinInjectCabinetAppComponent.
     */
    interface Factory : DebugComponent.Factory {
        // Implemented by the parent component, which passes itself in as the parent.
        override fun createComponent(
            @ActivityContext activity: Activity,
            mediator: ViewEventsHostMediator,
        ): DebugComponent = DebugComponentFinalKotlinInjectCabinetAppComponent::class.create(
            this as KotlinInjectCabinetAppComponent,
            activity,
            mediator,
        )
    }
}

package com.garmetor.jaldalia.app.di

import android.app.Activity
import com.garmetor.core.domain.di.ForegroundScope
import com.garmetor.core.domain.scope.ActivityContext
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Component
import me.tatarka.inject.annotations.Provides
import ru.evlarex.mvi.event.ViewEventsHostMediator
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@SingleIn(ForegroundScope::class)
@Component
@MergeComponent(scope = ForegroundScope::class)
@Origin(CabinetForegroundComponent::class)
abstract class CabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    @Component val parentComponent: KotlinInjectCabinetAppComponent,
    @get:Provides @get:ActivityContext val activity: Activity,
    @get:Provides val viewEventsHostMediator: ViewEventsHostMediator,
) : CabinetForegroundComponent, CabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {

    interface Factory : CabinetForegroundComponent.Factory {
        // Implemented by the app component, which passes itself in as the parent.
        override fun create(
            @ActivityContext activity: Activity,
            viewEventsHostMediator: ViewEventsHostMediator,
        ): CabinetForegroundComponent = CabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(
            this as KotlinInjectCabinetAppComponent,
            activity,
            viewEventsHostMediator,
        )
    }
}
